/*
 * Dagger factory that builds a new ColorPickerPresenter on every get call, using the MusicLibrary
 * the provider supplies at that moment.
 */
package app.colorpicker;

import app.data.MusicLibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorPickerPresenterFactory implements Factory {

    public final Provider<MusicLibrary> dataManagerProvider;

    public ColorPickerPresenterFactory(Provider<MusicLibrary> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public Object get() {
        return new ColorPickerPresenter(dataManagerProvider.get());
    }
}
