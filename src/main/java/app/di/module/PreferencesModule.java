package app.di.module;

import android.content.Context;

import app.data.pref.EqualizerPreferences;

import k.m.b.f_2;

public final class PreferencesModule {
    /**
     * Creates a new EqualizerPreferences on every call; a null context is rejected first.
     */
    public final EqualizerPreferences providePreferences(Context ctx) {

        if (ctx == null) {
            f_2.a("ctx");
            throw null;
        }

        return new EqualizerPreferences(ctx);
    }

}
