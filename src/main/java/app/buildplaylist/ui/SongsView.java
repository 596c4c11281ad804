/*
 * Marker view interface for the song list; it adds nothing to BaseView.
 */
package app.buildplaylist.ui;

import app.ui.base.BaseView;

public interface SongsView extends BaseView {

}
