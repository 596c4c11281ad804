/*
 * Supplies EqualizerPreferences. get() pulls the Context from its provider, passes it to
 * PreferencesModule.providePreferences, and throws NullPointerException on a null result. Each
 * call here makes a new instance; DataComponentImpl's DoubleCheck wrapper keeps the first one.
 */
package app.di.module;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import app.data.pref.EqualizerPreferences;

import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory {


    public final PreferencesModule preferencesModule;

    public final Provider<Context> contextProvider;


    public PreferencesFactory(PreferencesModule preferencesModule, Provider<Context> contextProvider) {

        this.preferencesModule = preferencesModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        EqualizerPreferences preferences = this.preferencesModule.providePreferences(this.contextProvider.get());
        Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

}
