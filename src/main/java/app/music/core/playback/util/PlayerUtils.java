/*
 * Maps a media id to the file path stored in QueueCache.mediaUris; an id missing from the map
 * yields null.
 */
package app.music.core.playback.util;

import app.music.core.media.queue.QueueCache;

public final class PlayerUtils {

    /**
     * Turns a media id into the song's file path, the MediaPlayer's data source.
     */
    public static String filePathOf(String mediaId) {
        return QueueCache.mediaUris.get(mediaId);
    }

    private PlayerUtils() {
    }
}
