/*
 * View type for the all-songs screen; it adds nothing to BaseView.
 */
package app.playlist.all;

import app.ui.base.BaseView;

public interface PlaylistAllView extends BaseView {
}
