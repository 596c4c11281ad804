package app.ui.permission;

import app.ui.base.BaseView;

/**
 * View contract for a screen that has to ask for permissions or explain why it needs them.
 */
public interface PermissionHost extends BaseView {

    void requestPermissions();

    void showPermissionRationale();
}
