package app.di.module;

import android.app.Activity;

import k.m.b.f_2;

public final class ActivityModule {

    /**
     * A null activity ends construction with an exception.
     */
    public ActivityModule(Activity activity) {
        if (activity == null) {
            f_2.a("activity");
            throw null;
        }
    }
}
