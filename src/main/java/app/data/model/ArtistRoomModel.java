/*
 * Holds one artist's id, title, album and track counts, key and a list of album ids as a value,
 * with title, key and list required to be non-null. equals, hashCode and toString all walk the six
 * fields in constructor order. A field added later has to go into all three, or equal objects may
 * stop hashing alike.
 */
package app.data.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistRoomModel {
    public final List<Long> artistAlbumIDList;
    public final long artistId;
    public final String artistKey;
    public final int artistNoOfAlbum;
    public final int artistNoOfTrack;
    public final String artistTitle;

    /**
     * Checks run in the order title, key, album id list, so the first null among them is the one
     * reported. The list reference is stored as given and not copied here, so later changes to
     * that list change equals and hashCode.
     */
    public ArtistRoomModel(long artistId, String artistTitle, int artistNoOfAlbum, int artistNoOfTrack, String artistKey, List<Long> artistAlbumIDList) {
        if (artistTitle == null) {
            Intrinsics.checkParameterIsNotNull(artistTitle, "artistTitle");
            throw null;
        } else if (artistKey == null) {
            Intrinsics.checkParameterIsNotNull(artistKey, "artistKey");
            throw null;
        } else if (artistAlbumIDList != null) {
            this.artistId = artistId;
            this.artistTitle = artistTitle;
            this.artistNoOfAlbum = artistNoOfAlbum;
            this.artistNoOfTrack = artistNoOfTrack;
            this.artistKey = artistKey;
            this.artistAlbumIDList = artistAlbumIDList;
        } else {
            Intrinsics.checkParameterIsNotNull(artistAlbumIDList, "artistAlbumIDList");
            throw null;
        }
    }

    public final List<Long> getArtistAlbumIDList() {
        return this.artistAlbumIDList;
    }

    public final String getArtistKey() {
        return this.artistKey;
    }

    public final int getArtistNoOfAlbum() {
        return this.artistNoOfAlbum;
    }

    public final int getArtistNoOfTrack() {
        return this.artistNoOfTrack;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArtistRoomModel) {
                ArtistRoomModel artistRoomModel = (ArtistRoomModel) obj;
                // The album id lists compare through List.equals, so they match only when they
                // hold the same ids in the same order. The counts compare as plain ints and are
                // not checked against the list's size.
                return this.artistId == artistRoomModel.artistId && Intrinsics.areEqual(this.artistTitle, artistRoomModel.artistTitle) && this.artistNoOfAlbum == artistRoomModel.artistNoOfAlbum && this.artistNoOfTrack == artistRoomModel.artistNoOfTrack && Intrinsics.areEqual(this.artistKey, artistRoomModel.artistKey) && Intrinsics.areEqual(this.artistAlbumIDList, artistRoomModel.artistAlbumIDList);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.artistId;
        int idHash = ((int) (id ^ (id >>> 32))) * 31;
        String title = this.artistTitle;
        int listHash = 0;
        // The album and track counts enter as raw ints between multiplications by 31. For example,
        // if idHash plus the title hash is 10, with 2 albums and 3 tracks: (10*31+2)*31+3 = 9675,
        // then 9675*31 = 299925. Overflow wraps silently.
        int countsHash = ((((idHash + (title != null ? title.hashCode() : 0)) * 31) + this.artistNoOfAlbum) * 31 + this.artistNoOfTrack) * 31;
        String key = this.artistKey;
        int keyHash = (countsHash + (key != null ? key.hashCode() : 0)) * 31;
        List<Long> list = this.artistAlbumIDList;
        if (list != null) {
            // List.hashCode depends on element order, which matches the order-sensitive equals
            // above.
            listHash = list.hashCode();
        }
        return keyHash + listHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ArtistRoomModel(artistId=");
        sb.append(this.artistId);
        sb.append(", artistTitle=");
        sb.append(this.artistTitle);
        sb.append(", artistNoOfAlbum=");
        sb.append(this.artistNoOfAlbum);
        sb.append(", artistNoOfTrack=");
        sb.append(this.artistNoOfTrack);
        sb.append(", artistKey=");
        sb.append(this.artistKey);
        sb.append(", artistAlbumIDList=");
        sb.append(this.artistAlbumIDList);
        sb.append(")");
        return sb.toString();
    }
}
