package app.song;

import app.ui.base.BaseView;

/**
 * Adds nothing to BaseView. SongClickListener casts implementations to AlbumDetailFragment.
 */
public interface AlbumDetailView extends BaseView {
}
