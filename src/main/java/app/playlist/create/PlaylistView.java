/*
 * Marker view interface for the playlist screen; it adds nothing to BaseView.
 */
package app.playlist.create;

import app.ui.base.BaseView;

public interface PlaylistView extends BaseView {

}
