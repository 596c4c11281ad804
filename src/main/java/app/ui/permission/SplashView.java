/*
 * Two commands from the splash presenter: ask for permissions, or move on to the main screen.
 */
package app.ui.permission;

import app.ui.base.BaseView;

/**
 * View contract for the splash screen: it asks for storage access and opens the main screen.
 */
public interface SplashView extends BaseView {

    void requestPermissions();

    void openMainScreen();
}
