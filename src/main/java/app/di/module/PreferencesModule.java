/*
 * Stateless module that builds a new EqualizerPreferences from a non-null Context on every call to
 * providePreferences.
 */
package app.di.module;

import android.content.Context;

import app.data.pref.EqualizerPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesModule {
    public final EqualizerPreferences providePreferences(Context ctx) {

        if (ctx == null) {
            Intrinsics.checkParameterIsNotNull(ctx, "ctx");
            throw null;
        }

        return new EqualizerPreferences(ctx);
    }

}
