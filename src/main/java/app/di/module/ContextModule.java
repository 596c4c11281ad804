package app.di.module;

import android.app.Application;

import k.m.b.f_2;

public final class ContextModule {

    public final Application application;


    /**
     * Null is rejected, reported under the name "context", before the field is set.
     */
    public ContextModule(Application application) {
        if (application == null) {
            f_2.a("context");
            throw null;
        }
        this.application = application;

    }
}
