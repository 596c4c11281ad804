package app.music.core.player;

import app.ui.base.BaseView;

/**
 * The service as its presenter's view; it shows nothing.
 */
public interface MusicServiceView extends BaseView {
}
