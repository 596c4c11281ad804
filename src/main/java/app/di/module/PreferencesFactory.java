package app.di.module;

import android.content.Context;

import app.data.pref.EqualizerPreferences;

import f.u.v;

public final class PreferencesFactory implements h.b.b_2 {


    public final PreferencesModule preferencesModule;

    public final j.a.a<Context> contextProvider;


    public PreferencesFactory(PreferencesModule preferencesModule, j.a.a<Context> contextProvider) {

        this.preferencesModule = preferencesModule;
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves the context on each call and passes it to the module, which builds a new
     * EqualizerPreferences every time.
     */
    @Override
    public Object get() {
        EqualizerPreferences preferences = this.preferencesModule.providePreferences(this.contextProvider.get());
        v.b(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

}
