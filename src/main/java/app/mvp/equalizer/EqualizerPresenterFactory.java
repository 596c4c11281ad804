/*
 * Builds a new EqualizerPresenter on every get(), asking the provider for the library object at
 * that moment. Whether presenters share one library therefore depends on the provider.
 */
package app.mvp.equalizer;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EqualizerPresenterFactory implements Factory<EqualizerPresenter> {
    public final Provider<MusicLibrary> dataManagerProvider;

    @Override
    public EqualizerPresenter get() {
        return new EqualizerPresenter(dataManagerProvider.get());
    }

    public EqualizerPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }
}
