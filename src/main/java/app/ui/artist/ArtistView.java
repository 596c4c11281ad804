package app.ui.artist;

import app.ui.base.BaseView;

/**
 * View contract for the artist screen. It adds nothing beyond BaseView.
 */
public interface ArtistView extends BaseView {

}
