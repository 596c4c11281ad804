/*
 * Holds one song's ids, names, file path, art path and duration, plus the playlist it is currently
 * attached to. Every string except albumArtPath is rejected when null. Most fields are final, but
 * currentPlaylistId and currentPlaylistType are public and assignable, and both feed equals and
 * hashCode. If either changes while the object sits in a hash-based set or map, its hash changes,
 * and it is no longer found under its old hash.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class SongRoomModel {
    public final String albumArtPath;
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;
    /**
     * This field is not final and may be reassigned after construction, which changes equality and
     * the hash.
     */
    public long currentPlaylistId;
    public String currentPlaylistType;
    public final String songName;
    public final long songId;
    public final String songPath;
    public final long songTotalDuration;

    /**
     * Checks run in the order songName, albumName, artistName, songPath, currentPlaylistType, so
     * the first null in that order is the one reported. albumArtPath alone may be null. No range
     * check is made on the ids or the duration.
     */
    public SongRoomModel(long songId, String songName, long albumId, String albumName, long artistId, String artistName, String albumArtPath, String songPath, long songTotalDuration,
            long currentPlaylistId, String currentPlaylistType) {
        if (songName == null) {
            Intrinsics.checkParameterIsNotNull(songName, "songName");
            throw null;
        } else if (albumName == null) {
            Intrinsics.checkParameterIsNotNull(albumName, "albumName");
            throw null;
        } else if (artistName == null) {
            Intrinsics.checkParameterIsNotNull(artistName, "artistName");
            throw null;
        } else if (songPath == null) {
            Intrinsics.checkParameterIsNotNull(songPath, "songPath");
            throw null;
        } else if (currentPlaylistType != null) {
            this.songId = songId;
            this.songName = songName;
            this.albumId = albumId;
            this.albumName = albumName;
            this.artistId = artistId;
            this.artistName = artistName;
            this.albumArtPath = albumArtPath;
            this.songPath = songPath;
            this.songTotalDuration = songTotalDuration;
            this.currentPlaylistId = currentPlaylistId;
            this.currentPlaylistType = currentPlaylistType;
        } else {
            Intrinsics.checkParameterIsNotNull(currentPlaylistType, "currentPlaylistType");
            throw null;
        }
    }

    public final long getSongTotalDuration() {
        return this.songTotalDuration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SongRoomModel) {
                SongRoomModel songRoomModel = (SongRoomModel) obj;
                // All eleven fields must match. The longs compare by value, and the strings
                // compare through the null-safe Intrinsics.areEqual.
                return this.songId == songRoomModel.songId && Intrinsics.areEqual(this.songName, songRoomModel.songName) && this.albumId == songRoomModel.albumId
                        && Intrinsics.areEqual(this.albumName, songRoomModel.albumName) && this.artistId == songRoomModel.artistId
                        && Intrinsics.areEqual(this.artistName, songRoomModel.artistName) && Intrinsics.areEqual(this.albumArtPath, songRoomModel.albumArtPath)
                        && Intrinsics.areEqual(this.songPath, songRoomModel.songPath)
                        && this.songTotalDuration == songRoomModel.songTotalDuration
                        && this.currentPlaylistId == songRoomModel.currentPlaylistId
                        && Intrinsics.areEqual(this.currentPlaylistType, songRoomModel.currentPlaylistType);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.songId;
        // Each long (songId, albumId, artistId, duration, currentPlaylistId) is folded with x ^ (x
        // >>> 32). For example, a duration of 4294967297 (2^32 + 1) gives x ^ 1 = 2^32, whose low
        // 32 bits are 0, so it hashes like a duration of 0.
        int idHash = ((int) (id ^ (id >>> 32))) * 31;
        String name = this.songName;
        int typeHash = 0;
        int nameHash = (idHash + (name != null ? name.hashCode() : 0)) * 31;
        long album = this.albumId;
        int albumIdHash = (nameHash + ((int) (album ^ (album >>> 32)))) * 31;
        String albumTitle = this.albumName;
        int albumNameHash = (albumIdHash + (albumTitle != null ? albumTitle.hashCode() : 0)) * 31;
        long artist = this.artistId;
        int artistIdHash = (albumNameHash + ((int) (artist ^ (artist >>> 32)))) * 31;
        String artistTitle = this.artistName;
        int artistNameHash = (artistIdHash + (artistTitle != null ? artistTitle.hashCode() : 0)) * 31;
        String artPath = this.albumArtPath;
        // A null albumArtPath adds 0 at this step, as does a null currentPlaylistType at the end.
        int artPathHash = (artistNameHash + (artPath != null ? artPath.hashCode() : 0)) * 31;
        String path = this.songPath;
        int pathHash = (artPathHash + (path != null ? path.hashCode() : 0)) * 31;
        long duration = this.songTotalDuration;
        int durationHash = (pathHash + ((int) (duration ^ (duration >>> 32)))) * 31;
        long playlistId = this.currentPlaylistId;
        int playlistIdHash = (durationHash + ((int) (playlistId ^ (playlistId >>> 32)))) * 31;
        String playlistType = this.currentPlaylistType;
        if (playlistType != null) {
            typeHash = playlistType.hashCode();
        }
        // The type hash is added last with no trailing multiply by 31, as in the other models.
        return playlistIdHash + typeHash;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, including the two assignable playlist fields,
        // so the text shows their values at the moment of the call.
        StringBuilder sb = new StringBuilder("SongRoomModel(songId=");
        sb.append(this.songId);
        sb.append(", songName=");
        sb.append(this.songName);
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", albumName=");
        sb.append(this.albumName);
        sb.append(", artistId=");
        sb.append(this.artistId);
        sb.append(", artistName=");
        sb.append(this.artistName);
        sb.append(", albumArtPath=");
        sb.append(this.albumArtPath);
        sb.append(", songPath=");
        sb.append(this.songPath);
        sb.append(", songTotalDuration=");
        sb.append(this.songTotalDuration);
        sb.append(", currentPlaylistId=");
        sb.append(this.currentPlaylistId);
        sb.append(", currentPlaylistType=");
        sb.append(this.currentPlaylistType);
        sb.append(")");
        return sb.toString();
    }
}
