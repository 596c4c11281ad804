/*
 * Empty view contract for the song list presenter to hold.
 */
package app.playlist.song;

import app.ui.base.BaseView;

public interface SongListView extends BaseView {
}
