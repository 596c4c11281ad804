/*
 * Holds a playlist's id, name, song count and list of song ids as a value whose name and list must
 * be non-null. The count is a separate field and takes part in equality and hashing alongside the
 * list. Two playlists with the same ids but different counts are therefore not equal.
 */
package app.data.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistRoomModel {
    public final long playlistId;
    public final String playlistName;
    public final List<Long> songsIdList;
    public final int totalSongs;

    /**
     * The name is checked before the list. The list is kept by reference, and no copy is made
     * here.
     */
    public PlaylistRoomModel(long playlistId, String playlistName, int totalSongs, List<Long> songsIdList) {
        if (playlistName == null) {
            Intrinsics.checkParameterIsNotNull(playlistName, "playlistName");
            throw null;
        } else if (songsIdList != null) {
            this.playlistId = playlistId;
            this.playlistName = playlistName;
            this.totalSongs = totalSongs;
            this.songsIdList = songsIdList;
        } else {
            Intrinsics.checkParameterIsNotNull(songsIdList, "songsIdList");
            throw null;
        }
    }

    public final int getTotalSongs() {
        return this.totalSongs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaylistRoomModel) {
                PlaylistRoomModel playlistRoomModel = (PlaylistRoomModel) obj;
                return this.playlistId == playlistRoomModel.playlistId && Intrinsics.areEqual(this.playlistName, playlistRoomModel.playlistName) && this.totalSongs == playlistRoomModel.totalSongs && Intrinsics.areEqual(this.songsIdList, playlistRoomModel.songsIdList);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.playlistId;
        int idHash = ((int) (id ^ (id >>> 32))) * 31;
        String name = this.playlistName;
        int listHash = 0;
        // Combines the id, name and count through the multiply-by-31 chain; for example, id 2
        // gives an idHash of 62. The song list hash is added last, with no further multiply.
        int totalHash = (((idHash + (name != null ? name.hashCode() : 0)) * 31) + this.totalSongs) * 31;
        List<Long> list = this.songsIdList;
        if (list != null) {
            listHash = list.hashCode();
        }
        return totalHash + listHash;
    }

    @Override
    public String toString() {
        // The label reads id= rather than playlistId=, so the printed text does not match the
        // field name.
        StringBuilder sb = new StringBuilder("PlaylistRoomModel(id=");
        sb.append(this.playlistId);
        sb.append(", playlistName=");
        sb.append(this.playlistName);
        sb.append(", totalSongs=");
        sb.append(this.totalSongs);
        sb.append(", songsIdList=");
        sb.append(this.songsIdList);
        sb.append(")");
        return sb.toString();
    }
}
