/*
 * Holds one album's id, title, artist, song count and art path as an immutable value, and rejects
 * a null title or artist when it is built. Equality, hashing and the text form all cover the same
 * five fields in the same order. Two instances built from identical arguments therefore compare
 * equal, hash alike and print alike.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumRoomModel {
    public final String albumArtPath;
    public final String albumArtist;
    public final long albumId;
    public final int albumSongsCount;
    public final String albumTitle;

    /**
     * Title is checked before artist, so when both are null the error names albumTitle.
     * albumArtPath is not checked and may be stored as null.
     */
    public AlbumRoomModel(long albumId, String albumTitle, String albumArtist, int albumSongsCount, String albumArtPath) {
        if (albumTitle == null) {
            Intrinsics.checkParameterIsNotNull(albumTitle, "albumTitle");
            throw null;
        } else if (albumArtist != null) {
            this.albumId = albumId;
            this.albumTitle = albumTitle;
            this.albumArtist = albumArtist;
            this.albumSongsCount = albumSongsCount;
            this.albumArtPath = albumArtPath;
        } else {
            Intrinsics.checkParameterIsNotNull(albumArtist, "albumArtist");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AlbumRoomModel) {
                AlbumRoomModel albumRoomModel = (AlbumRoomModel) obj;
                // Intrinsics.areEqual is null-safe, so a null art path equals only another null
                // art path.
                return this.albumId == albumRoomModel.albumId && Intrinsics.areEqual(this.albumTitle, albumRoomModel.albumTitle) && Intrinsics.areEqual(this.albumArtist, albumRoomModel.albumArtist) && this.albumSongsCount == albumRoomModel.albumSongsCount && Intrinsics.areEqual(this.albumArtPath, albumRoomModel.albumArtPath);
            }
            return false;
        }
        return true;
    }

    public final String getAlbumArtist() {
        return this.albumArtist;
    }

    @Override
    public int hashCode() {
        long id = this.albumId;
        // The long id is folded to an int by XOR of its high and low halves. Each later field is
        // then added and the sum multiplied by 31. For example, id 1 gives 1 * 31 = 31 before the
        // title hash is added.
        int idHash = ((int) (id ^ (id >>> 32))) * 31;
        String title = this.albumTitle;
        int artPathHash = 0;
        int titleHash = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String artist = this.albumArtist;
        int countHash = (((titleHash + (artist != null ? artist.hashCode() : 0)) * 31) + this.albumSongsCount) * 31;
        String artPath = this.albumArtPath;
        // A null art path contributes 0 to the hash.
        if (artPath != null) {
            artPathHash = artPath.hashCode();
        }
        return countHash + artPathHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AlbumRoomModel(albumId=");
        sb.append(this.albumId);
        sb.append(", albumTitle=");
        sb.append(this.albumTitle);
        sb.append(", albumArtist=");
        sb.append(this.albumArtist);
        sb.append(", albumSongsCount=");
        sb.append(this.albumSongsCount);
        sb.append(", albumArtPath=");
        sb.append(this.albumArtPath);
        sb.append(")");
        return sb.toString();
    }
}
