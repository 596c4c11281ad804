package com.nortavex.music.features.nowplaying;

import android.view.View;

import app.data.MusicLibrary;
import app.nowplaying.NowPlayingView;
import app.nowplaying.ShufflePresenter;
import app.converters.Constants;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the now-playing buttons. obj must be a NowPlayingActivity or the cast
 * fails. Action 0 calls skipToNext2, 1 calls skipToPrevious, 2 cycles repeat and 3 acts as back.
 * Any other action throws a NullPointerException on click.
 */
public final class ControlClickListener implements View.OnClickListener {

    public final Object obj;

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0: {
                ((NowPlayingActivity) obj).skipToNext2();
                return;
            }
            case 1: {
                ((NowPlayingActivity) obj).skipToPrevious();
                return;
            }
            case 2: {
                // cycles the repeat mode: off -> all -> one -> off
                ShufflePresenter super_presenter = ((NowPlayingActivity) obj).getPresenter();
                int mode = super_presenter.dataManager.getRepeatMode();

                String hex = super_presenter.dataManager.getColorHex();
                    super_presenter.checkViewAttached();
                    int i = Constants.Analytics.repeatOff();
                    // Each step stores the new mode first, then forwards it and updates the icon.
                    // A null hex throws only after the store and forward, so the mode has already
                    // changed. A stored mode other than these three makes a click do nothing.
                    if (mode == i) {
                        MusicLibrary musicLibrary = super_presenter.dataManager;
                        Constants.Analytics.repeatAll();
                        musicLibrary.setRepeatMode(2);
                        NowPlayingView nowPlayingView = super_presenter.view;
                        if (nowPlayingView != null) {
                            nowPlayingView.finish2();
                        }
                        NowPlayingView nowPlayingView2 = super_presenter.view;
                        if (nowPlayingView2 != null) {
                            if (hex != null) {
                                nowPlayingView2.showTitle(hex);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        Constants.Analytics.repeatAll();
                        if (mode == 2) {
                            MusicLibrary musicLibrary2 = super_presenter.dataManager;
                            Constants.Analytics.repeatOne();
                            musicLibrary2.setRepeatMode(1);
                            NowPlayingView nowPlayingView3 = super_presenter.view;
                            if (nowPlayingView3 != null) {
                                nowPlayingView3.hideProgress();
                            }
                            NowPlayingView nowPlayingView4 = super_presenter.view;
                            if (nowPlayingView4 != null) {
                                if (hex != null) {
                                    nowPlayingView4.showAlbumArt(hex);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            Constants.Analytics.repeatOne();
                            if (mode == 1) {
                                super_presenter.dataManager.setRepeatMode(Constants.Analytics.repeatOff());
                                NowPlayingView nowPlayingView5 = super_presenter.view;
                                if (nowPlayingView5 != null) {
                                    nowPlayingView5.skipToNext();
                                }
                                NowPlayingView nowPlayingView6 = super_presenter.view;
                                if (nowPlayingView6 != null) {
                                    nowPlayingView6.showEmptyState();
                                }
                            }
                        }
                    }
                return;
            }
            case 3: {
                ((NowPlayingActivity) obj).onBackPressed();
                return;
            }
            default:
                throw null;
        }
    }

    public ControlClickListener(int action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public final int action;
}
