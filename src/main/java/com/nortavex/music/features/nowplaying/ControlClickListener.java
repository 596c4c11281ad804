/*
 * Routes clicks from the now-playing screen's next, previous, repeat and back buttons to the
 * activity, using the action number given at construction. The repeat action reads the stored
 * repeat mode through the activity's presenter and stores the next mode. It then has the attached
 * view pass that mode to the player and redraw the repeat button. The stored value therefore
 * changes even when no view is attached.
 */
package com.nortavex.music.features.nowplaying;

import android.view.View;

import app.data.MusicLibrary;
import app.nowplaying.NowPlayingView;
import app.nowplaying.NowPlayingPresenter;
import app.converters.Constants;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the now-playing buttons. activity must be a NowPlayingActivity or the cast
 * fails. Action 0 calls skipToNext, 1 calls skipToPrevious, 2 cycles repeat and 3 acts as back.
 * Any other action throws a NullPointerException on click.
 */
public final class ControlClickListener implements View.OnClickListener {

    /**
     * Held as Object and cast on each click. The activity's presenter and media connector must
     * already exist, because every case reaches them through it.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0: {
                ((NowPlayingActivity) activity).skipToNext();
                return;
            }
            case 1: {
                ((NowPlayingActivity) activity).skipToPrevious();
                return;
            }
            case 2: {
                // cycles the repeat mode: off -> all -> one -> off
                NowPlayingPresenter presenter = ((NowPlayingActivity) activity).getPresenter();
                int mode = presenter.dataManager.getRepeatMode();

                // Read before any mode change. A null colour throws only when a view is attached
                // and the new mode is all or one, because showRepeatOff takes no colour.
                String hex = presenter.dataManager.getColorHex();
                presenter.checkViewAttached();
                int repeatOff = Constants.Analytics.repeatOff();
                if (mode == repeatOff) {
                    MusicLibrary musicLibrary = presenter.dataManager;
                    // The value returned here is not used. The mode stored is the literal 2, which
                    // the next click matches at the mode == 2 test.
                    Constants.Analytics.repeatAll();
                    musicLibrary.setRepeatMode(2);
                    NowPlayingView nowPlayingView = presenter.view;
                    // sendRepeatAll passes 2 to the player before the button is redrawn. With no
                    // view attached neither step happens, but the stored mode has already changed.
                    if (nowPlayingView != null) {
                        nowPlayingView.sendRepeatAll();
                    }
                    if (nowPlayingView != null) {
                        if (hex != null) {
                            nowPlayingView.showRepeatAll(hex);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    Constants.Analytics.repeatAll();
                    // For example, a stored 2 takes this branch: it stores 1, sends 1 to the
                    // player and shows the repeat-one icon tinted with hex.
                    if (mode == 2) {
                        MusicLibrary musicLibrary = presenter.dataManager;
                        Constants.Analytics.repeatOne();
                        musicLibrary.setRepeatMode(1);
                        NowPlayingView nowPlayingView = presenter.view;
                        if (nowPlayingView != null) {
                            nowPlayingView.sendRepeatOne();
                        }
                        if (nowPlayingView != null) {
                            if (hex != null) {
                                nowPlayingView.showRepeatOne(hex);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        Constants.Analytics.repeatOne();
                        // A stored 1 goes back to the repeatOff() value. A mode other than
                        // repeatOff(), 2 or 1 fails every test, so nothing is stored or shown and
                        // the click does nothing.
                        if (mode == 1) {
                            presenter.dataManager.setRepeatMode(Constants.Analytics.repeatOff());
                            NowPlayingView nowPlayingView = presenter.view;
                            if (nowPlayingView != null) {
                                nowPlayingView.sendRepeatOff();
                            }
                            if (nowPlayingView != null) {
                                nowPlayingView.showRepeatOff();
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                ((NowPlayingActivity) activity).onBackPressed();
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * action is not checked here. An unhandled value fails only when the button is clicked.
     */
    public ControlClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;
}
