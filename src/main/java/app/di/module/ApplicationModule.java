package app.di.module;

import android.app.Application;

import k.m.b.f_2;

public final class ApplicationModule {

    public final Application application;

    /**
     * The check runs before assignment, so application is never null.
     */
    public ApplicationModule(Application application) {
        if (application == null) {
            f_2.a("application");
            throw null;
        }
        this.application = application;

    }
}
