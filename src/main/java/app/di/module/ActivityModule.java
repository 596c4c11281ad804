/*
 * Module built from an activity; it only rejects a null one and keeps no reference to it.
 */
package app.di.module;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {

    public ActivityModule(Activity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
    }
}
