package app.album;

import app.ui.base.BaseView;

/**
 * Contract between album view and presenter
 */
public interface AlbumsView extends BaseView {
}
