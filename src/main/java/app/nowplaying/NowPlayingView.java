/*
 * Declares the calls that show repeat and shuffle state on the now-playing screen, tint its
 * controls with a color code string, and send repeat-mode changes.
 */
package app.nowplaying;

import app.ui.base.BaseView;

public interface NowPlayingView extends BaseView {
    void showRepeatOff();
    void sendRepeatAll();
    void showRepeatAll(String colorCode);
    void tintBackButton(String colorCode);
    void tintSeekBarThumb(String colorCode);
    void showRepeatOne(String colorCode);
    void sendRepeatOne();
    void tintShuffleToggle(String colorCode);
    void setShuffleChecked(boolean checked);
    void sendRepeatOff();
}
