/*
 * Holds plain value types for songs, albums and artists used by the playlist-building screens,
 * plus a presenter that keeps a MusicLibrary and a mutable album list. Song carries ids, display
 * strings, file paths and a mutable selection flag. Album and Artist each group a list of Song
 * objects under one id, name and optional art path. All three define equality, hashing and text
 * output over every field, so an Album or Artist equals another only when their song lists are
 * element-wise equal, including each song's selection state.
 */
package app.buildplaylist.ui;

import app.data.MusicLibrary;
import app.ui.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class LibraryPresenter extends BasePresenter<SongsView> {

    /**
     * Set by the constructor; LibraryPresenterFactory passes it from its provider.
     */
    public final app.data.MusicLibrary dataManager;
    /**
     * Starts as an empty list in the constructor, so it is not null unless reassigned; the field
     * is public and not final.
     */
    public List<LibraryPresenter.Album> albums;

    public LibraryPresenter(@NotNull MusicLibrary dataManager) {
        this.dataManager = dataManager;
        this.albums = new ArrayList();
    }

    /**
     * One track row. Every field but isSelected is final, so a Song's identity data is fixed at
     * construction while selection can be toggled in place; albumArtPath is the only string the
     * constructor accepts as null.
     */
    public static final class Song {
        public final long id;
        @NotNull
        public final String title;
        public final long albumId;
        @NotNull
        public final String album;
        @NotNull
        public final String artist;
        public final String albumArtPath;
        @NotNull
        public final String songPath;
        public final long artistId;
        /**
         * Mutable yet part of equals and hashCode, so flipping it changes how this Song compares
         * and hashes, and with it the hash of any Album or Artist whose list holds it.
         */
        public boolean isSelected;

        public Song(long id, @NotNull String title, long albumId, @NotNull String album, @NotNull String artist, @Nullable String albumArtPath, @NotNull String songPath, long artistId, boolean isSelected) {
            this.id = id;
            this.title = title;
            this.albumId = albumId;
            this.album = album;
            this.artist = artist;
            this.albumArtPath = albumArtPath;
            this.songPath = songPath;
            this.artistId = artistId;
            this.isSelected = isSelected;
        }

        @NotNull
        public final String getArtist() {
            return this.artist;
        }

        /**
         * Compares all nine fields; strings go through a null-safe equality, so two null art paths
         * count as equal.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            // The same reference returns true before any field is read.
            if (this != other) {
                if (other instanceof Song) {
                    Song song = (Song)other;
                    if (this.id == song.id && Intrinsics.areEqual(this.title, song.title) && this.albumId == song.albumId && Intrinsics.areEqual(this.album, song.album) && Intrinsics.areEqual(this.artist, song.artist) && Intrinsics.areEqual(this.albumArtPath, song.albumArtPath) && Intrinsics.areEqual(this.songPath, song.songPath) && this.artistId == song.artistId && this.isSelected == song.isSelected) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by xoring its high and low halves, as Long.hashCode
            // does; for id 0x100000002 the halves 1 and 2 give 3.
            long longValue = this.id;
            int field = (int)(longValue ^ longValue >>> 32);
            String text = this.title;
            int songPathHash = 0;
            int stringHash;
            // The steps below amount to h = h * 31 + fieldHash over id, title, albumId, album,
            // artist, albumArtPath, songPath, artistId and isSelected in that order, with null
            // strings contributing 0.
            int result;
            if (text != null) {
                result = text.hashCode();
            } else {
                result = 0;
            }

            // The trailing multiply pre-scales for the albumId term added next; a Song whose only
            // nonzero input is id 1 ends at 31 to the 8th power wrapped to int, since eight more
            // fields follow id.
            result = (field * 31 + result) * 31;
            longValue = this.albumId;
            field = (int)(longValue ^ longValue >>> 32);
            text = this.album;
            int partial;
            if (text != null) {
                partial = text.hashCode();
            } else {
                partial = 0;
            }

            partial = (result + field) * 31 + partial;
            text = this.artist;
            if (text != null) {
                stringHash = text.hashCode();
            } else {
                stringHash = 0;
            }

            result = (partial * 31 + stringHash) * 31;
            text = this.albumArtPath;
            if (text != null) {
                stringHash = text.hashCode();
            } else {
                stringHash = 0;
            }

            result = (result + stringHash) * 31;
            text = this.songPath;
            if (text != null) {
                songPathHash = text.hashCode();
            }

            result = (result + songPathHash) * 31;
            longValue = this.artistId;
            result = (result + (int)(longValue ^ longValue >>> 32)) * 31;
            boolean selected = this.isSelected;
            // The selection flag adds 1 or 0 as the last term, with no multiply after it.
            field = selected ? 1 : 0;

            return result + field;
        }

        @NotNull
        @Override
        public String toString() {
            // Output starts with "SongModel(" and lists every field as name=value, e.g.
            // "SongModel(id=7, title=..., isSelected=false)".
            StringBuilder builder = new StringBuilder("SongModel(id=");
            builder.append(this.id);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", albumId=");
            builder.append(this.albumId);
            builder.append(", album=");
            builder.append(this.album);
            builder.append(", artist=");
            builder.append(this.artist);
            builder.append(", albumArtPath=");
            builder.append(this.albumArtPath);
            builder.append(", songPath=");
            builder.append(this.songPath);
            builder.append(", artistId=");
            builder.append(this.artistId);
            builder.append(", isSelected=");
            builder.append(this.isSelected);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Groups songs under one album id; the song list is stored as passed, so later changes to that
     * list show through this object and alter its equals and hashCode.
     */
    public static final class Album {
        public final long albumId;
        @NotNull
        public final String albumName;
        @Nullable
        public final String albumArtPath;
        @NotNull
        public final List<LibraryPresenter.Song> allSongs;

        public Album(long albumId, @NotNull String albumName, @Nullable String albumArtPath, @NotNull List<LibraryPresenter.Song> allSongs) {
            this.albumId = albumId;
            this.albumName = albumName;
            this.albumArtPath = albumArtPath;
            this.allSongs = allSongs;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof LibraryPresenter.Album) {
                    LibraryPresenter.Album album = (LibraryPresenter.Album)other;
                    // allSongs uses List equality, which walks both lists in order with
                    // Song.equals, so the same songs in a different order make two albums unequal.
                    if (this.albumId == album.albumId && Intrinsics.areEqual(this.albumName, album.albumName) && Intrinsics.areEqual(this.albumArtPath, album.albumArtPath) && Intrinsics.areEqual(this.allSongs, album.allSongs)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Same h = h * 31 + fieldHash chain as Song over albumId, albumName, albumArtPath and
            // allSongs; the list hash combines every Song hash, so it costs one pass over the
            // songs.
            long longValue = this.albumId;
            int field = (int)(longValue ^ longValue >>> 32);
            String text = this.albumName;
            int songsHash = 0;
            int stringHash;
            int result;
            if (text != null) {
                stringHash = text.hashCode();
            } else {
                stringHash = 0;
            }

            result = (field * 31 + stringHash) * 31;
            text = this.albumArtPath;
            if (text != null) {
                stringHash = text.hashCode();
            } else {
                stringHash = 0;
            }

            result = (result + stringHash) * 31;
            List songs = this.allSongs;
            if (songs != null) {
                songsHash = songs.hashCode();
            }

            return result + songsHash;
        }

        @NotNull
        @Override
        public String toString() {
            // Appending allSongs prints each Song through its own toString, so the text grows with
            // the number of songs.
            StringBuilder builder = new StringBuilder("AlbumModel(albumId=");
            builder.append(this.albumId);
            builder.append(", albumName=");
            builder.append(this.albumName);
            builder.append(", albumArtPath=");
            builder.append(this.albumArtPath);
            builder.append(", allSongs=");
            builder.append(this.allSongs);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Same shape as Album, keyed by artist id and name instead.
     */
    public static final class Artist {
        public final long artistId;
        @NotNull
        public final String artistName;
        @Nullable
        public final String albumArtPath;
        @NotNull
        public final List<LibraryPresenter.Song> allSongs;

        public Artist(long artistId, @NotNull String artistName, @Nullable String albumArtPath, @NotNull List<LibraryPresenter.Song> allSongs) {
            this.artistId = artistId;
            this.artistName = artistName;
            this.albumArtPath = albumArtPath;
            this.allSongs = allSongs;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof LibraryPresenter.Artist) {
                    LibraryPresenter.Artist artist = (LibraryPresenter.Artist)other;
                    // As with Album, the song lists must match element by element and in order.
                    if (this.artistId == artist.artistId && Intrinsics.areEqual(this.artistName, artist.artistName) && Intrinsics.areEqual(this.albumArtPath, artist.albumArtPath) && Intrinsics.areEqual(this.allSongs, artist.allSongs)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Same chain as Album, with artistId and artistName in place of the album fields.
            long longValue = this.artistId;
            int field = (int)(longValue ^ longValue >>> 32);
            String text = this.artistName;
            int songsHash = 0;
            int stringHash;
            int result;
            if (text != null) {
                stringHash = text.hashCode();
            } else {
                stringHash = 0;
            }

            result = (field * 31 + stringHash) * 31;
            text = this.albumArtPath;
            if (text != null) {
                stringHash = text.hashCode();
            } else {
                stringHash = 0;
            }

            result = (result + stringHash) * 31;
            List songs = this.allSongs;
            if (songs != null) {
                songsHash = songs.hashCode();
            }

            return result + songsHash;
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ArtistModel(artistId=");
            builder.append(this.artistId);
            builder.append(", artistName=");
            builder.append(this.artistName);
            builder.append(", albumArtPath=");
            builder.append(this.albumArtPath);
            builder.append(", allSongs=");
            builder.append(this.allSongs);
            builder.append(")");
            return builder.toString();
        }
    }
}
