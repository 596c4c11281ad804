package app.ui.albumsong;

import app.ui.base.BaseView;

/**
 * View contract for the album screen. It adds nothing beyond BaseView.
 */
public interface AlbumView extends BaseView {

}
