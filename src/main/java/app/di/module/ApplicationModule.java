/*
 * Holds the Application for the graph. The constructor throws on null, so the stored field is
 * never null in a built module.
 */
package app.di.module;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {

    public final Application application;

    public ApplicationModule(Application application) {
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(application, "application");
            throw null;
        }
        this.application = application;

    }
}
