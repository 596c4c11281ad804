/*
 * Stores the Application used as the graph's Context. The constructor rejects null and reports the
 * parameter under the name "context".
 */
package app.di.module;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ContextModule {

    public final Application application;


    public ContextModule(Application application) {
        if (application == null) {
            Intrinsics.checkParameterIsNotNull(application, "context");
            throw null;
        }
        this.application = application;

    }
}
