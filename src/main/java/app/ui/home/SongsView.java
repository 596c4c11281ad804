package app.ui.home;

import app.ui.base.BaseView;

/**
 * Carries no callbacks of its own beyond BaseView.
 */
public interface SongsView extends BaseView {
}
