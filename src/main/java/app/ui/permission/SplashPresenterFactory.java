package app.ui.permission;

import app.data.MusicLibrary;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SplashPresenter on every get() call, using whatever MusicLibrary the provider
 * returns at that moment.
 */
public final class PermissionHostFactory implements Factory {
    public final Provider<MusicLibrary> repositoryProvider;

    public PermissionHostFactory(Provider<MusicLibrary> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new SplashPresenter(this.repositoryProvider.get());
    }
}
