/*
 * Declares what the activity-level graph offers: injection into a BaseActivity and direct access
 * to an EqualizerPresenter.
 */
package app.di.component;

import app.mvp.equalizer.EqualizerPresenter;
import app.ui.base.BaseActivity;

/**
 * Implemented by ActivityComponentImpl.
 */
public interface ActivityComponent
{
    void inject(BaseActivity activity);

    EqualizerPresenter equalizerPresenter();
}
