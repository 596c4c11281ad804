/*
 * Dagger factory that builds a new MusicLibrary on every get(). Each call pulls the context,
 * preferences helper and repository from their providers at that moment.
 */
package app.data;

import android.content.Context;
import app.data.pref.EqualizerPreferences;
import app.data.pref.MusicRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MusicLibraryFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<EqualizerPreferences> preferencesHelperProvider;
    public final Provider<MusicRepository> dataSourceProvider;

    public MusicLibraryFactory(Provider<Context> contextProvider, Provider<EqualizerPreferences> preferencesHelperProvider, Provider<MusicRepository> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        // The providers are read here, not in the constructor, so each instance gets whatever the
        // providers supply at call time.
        return new MusicLibrary(this.contextProvider.get(), this.preferencesHelperProvider.get(), this.dataSourceProvider.get());
    }
}
