/*
 * Holds the fixed string keys, tags and small ints the app passes around, each returned by a
 * static getter that rebuilds it from a literal on every call. DEFAULT is one shared Companion
 * whose methods forward to the matching static getter, so callers going through DEFAULT and direct
 * static callers see the same value, and a literal needs changing only in its getter. ZERO_A and
 * ZERO_B get their value of 0 in the static block, and Companion reads them directly. Analytics
 * gives fixed mode numbers and calls with empty bodies.
 */
package app.converters;

public final class Constants {
    /**
     * ZERO_A and ZERO_B are blank finals, both assigned 0 in the static block below; Companion's
     * getZeroA and getZeroB read them directly rather than through a getter.
     */
    public static final int ZERO_A;
    public static final int ZERO_B;
    /**
     * The single shared Companion, built in the static block; Companion holds no state, so a
     * separately constructed Companion returns exactly the same values.
     */
    public static final Constants.Companion DEFAULT;

    public static final class Companion {

        public Companion() {
        }

        /**
         * Each Companion method forwards to the static getter of the same meaning, so editing a
         * literal in that getter changes both ways of reading it.
         */
        public final String actionEqualizerEnabled() {
            return Constants.getActionEqualizerEnabled();
        }

        public final String albumIdKey() {
            return Constants.getAlbumIdKey();
        }

        public final String artistIdKey() {
            return Constants.getArtistIdKey();
        }

        public final String equalizerEnabledKey() {
            return Constants.getEqualizerEnabledKey();
        }

        public final String homeFragmentTag() {
            return Constants.getHomeFragmentTag();
        }

        public final String imageUrlKey() {
            return Constants.getImageUrlKey();
        }

        public final String mediaQueuePositionKey() {
            return Constants.getMediaQueuePositionKey();
        }

        public final String mainFragmentTag() {
            return Constants.getMainFragmentTag();
        }

        public final String playlistAlbumType() {
            return Constants.getPlaylistAlbumType();
        }

        public final String playlistAllSongsType() {
            return Constants.getPlaylistAllSongsType();
        }

        public final String playlistArtistType() {
            return Constants.getPlaylistArtistType();
        }

        public final String playlistPlaylistType() {
            return Constants.getPlaylistPlaylistType();
        }

        public final String playlistDetailsFragmentTag() {
            return Constants.getPlaylistDetailsFragmentTag();
        }

        public final String playlistIdKey() {
            return Constants.getPlaylistIdKey();
        }

        public final String playlistNameKey() {
            return Constants.getPlaylistNameKey();
        }

        public final String queueNewPlaylistAction() {
            return Constants.getQueueNewPlaylistAction();
        }

        /**
         * Returns 144 through getImageSize; it is one of the few int members here, next to intOne,
         * intOneAlt and intTwo.
         */
        public final int imageSize() {
            return Constants.getImageSize();
        }

        public final int intTwo() {
            return Constants.getIntTwo();
        }

        /**
         * intOne and intOneAlt both return 1 but through separate static getters, so changing
         * getIntOneAlt leaves intOne at 1 and the reverse.
         */
        public final int intOne() {
            return Constants.getIntOne();
        }

        public final int intOneAlt() {
            return Constants.getIntOneAlt();
        }

        public final String tabHomeKey() {
            return Constants.getTabHomeKey();
        }

        public final String tabPlaylistKey() {
            return Constants.getTabPlaylistKey();
        }

        public final String tabPrefsKey() {
            return Constants.getTabPrefsKey();
        }

        public final String tabRepoKey() {
            return Constants.getTabRepoKey();
        }

        /**
         * Unlike the other Companion methods, this reads the field itself; it gives 0 once the
         * static block has run.
         */
        public final int getZeroB() {
            return ZERO_B;
        }

        public final int getZeroA() {
            return ZERO_A;
        }
    }

    public static final int getIntTwo() {
        return 2;
    }

    public static final int getIntOne() {
        return 1;
    }

    /**
     * The three id keys end in a capital ID; strings compare exactly, so any reader must use this
     * getter or the same spelling.
     */
    public static final String getAlbumIdKey() {
        return "albumID";
    }

    public static final String getPlaylistIdKey() {
        return "playlistID";
    }

    public static final String getArtistIdKey() {
        return "artistID";
    }

    /**
     * The four playlist type values share the Playlist prefix and differ only in the suffix, so
     * telling them apart needs the whole string.
     */
    public static final String getPlaylistAlbumType() {
        return "PlaylistAlbum";
    }

    public static final String getPlaylistPlaylistType() {
        return "PlaylistPlaylist";
    }

    public static final String getPlaylistArtistType() {
        return "PlaylistArtist";
    }

    public static final String getPlaylistAllSongsType() {
        return "PlaylistAllSongs";
    }

    public static final String getPlaylistNameKey() {
        return "playlistName";
    }

    public static final String getQueueNewPlaylistAction() {
        return "QUEUE_NEW_PLAYLIST";
    }

    public static final int getIntOneAlt() {
        return 1;
    }

    /**
     * getActionEqualizerEnabled and getEqualizerEnabledKey return different strings, one with the
     * ACTION_ prefix, so one cannot stand in for the other.
     */
    public static final String getActionEqualizerEnabled()
    {
        return "ACTION_EQUALIZER_ENABLED";
    }

    public static final String getEqualizerEnabledKey()
    {
        return "EQUALIZER_ENABLED";
    }

    public static final String getHomeFragmentTag()
    {
        return "homeFragment";
    }

    public static final String getPlaylistDetailsFragmentTag()
    {
        return "playlistDetailsFragment";
    }

    public static final String getImageUrlKey()
    {
        return "IMAGE_URL_KEY";
    }

    public static final String getMediaQueuePositionKey()
    {
        return "MEDIA_QUEUE_POSITION";
    }

    public static final String getTabHomeKey()
    {
        return "tab_home";
    }

    public static final String getTabPlaylistKey()
    {
        return "tab_playlist";
    }

    public static final String getTabRepoKey()
    {
        return "tab_repo";
    }

    public static final String getTabPrefsKey()
    {
      return "tab_prefs";
    }

    static {
        // Each blank final must be assigned exactly once, and this block is where that happens,
        // when the class is first initialised.
        ZERO_A = 0;
        ZERO_B = 0;
        DEFAULT = new Constants.Companion();
    }

    public static final String getMainFragmentTag() {
        return "mainFragment";
    }

    public static final int getImageSize() {
        return 144;
    }

    /**
     * Calls left where constant getters once stood. The int members carry the repeat and shuffle
     * modes (off 0, one 1, all 2, as PlaybackStateCompat numbers them; shuffle off 0, on 1); the
     * others record nothing.
     */
    public static final class Analytics {
        /**
         * repeatOff, repeatOne and repeatAll give the mode numbers listed above; defaultRepeatMode
         * and getDefaultRepeatMode both give 0, the off mode.
         */
        public static int repeatOff() {
            return 0;
        }

        public static int repeatOne() {
            return 1;
        }

        public static int repeatAll() {
            return 2;
        }

        public static int shuffleOff() {
            return 0;
        }

        public static int shuffleOn() {
            return 1;
        }

        /**
         * Gives the same 0 as shuffleOff, but through a separate method, so changing one leaves
         * the other as it is.
         */
        public static int getShuffleOffMode() {
            return 0;
        }

        public static int getShowPlayerMode() {
            return 0;
        }

        public static int defaultRepeatMode() {
            return 0;
        }

        public static int getDefaultRepeatMode() {
            return 0;
        }

        /**
         * The default shuffle mode is 0, the off value, matching shuffleOff and getShuffleOffMode.
         */
        public static int getDefaultShuffleMode() {
            return 0;
        }

        /**
         * Like every void member after it, the body is empty, so it can be called any number of
         * times and in any order without effect.
         */
        public static void init() {
        }

        public static void logEvent() {
        }

        public static void getInstance() {
        }

        public static void trackCreatePlaylist() {
        }

        public static void trackHomeTab() {
        }

        public static void trackPlaylistTab() {
        }

        public static void trackRepoTab() {
        }

        public static void trackPrefsTab() {
        }

        public static void trackHomeFragment() {
        }

        public static void trackPlaceholderState() {
        }

        public static void trackHidePlayerState() {
        }

        public static void trackShuffleOn() {
        }

        public static void trackNowPlayingOpen() {
        }

        public static void trackQueuePosition() {
        }

        public static void trackQueueNewPlaylist() {
        }

        public static void trackEqualizer() {
        }

        public static void trackEqualizerAction() {
        }

        public static void logServiceCreated() {
        }

        public static void logPlayFromMediaId() {
        }

        public static void logQueuePosition() {
        }

        public static void logCustomAction() {
        }

        public static void logEqualizerToggle() {
        }

        public static void sendEvent() {
        }
    }
}
