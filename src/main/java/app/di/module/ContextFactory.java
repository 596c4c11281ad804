/*
 * Supplies the graph's Context, which is the Application held by a ContextModule. get() throws
 * NullPointerException if that field is null.
 */
package app.di.module;

import dagger.internal.Factory;

import android.app.Application;

import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {

    public final ContextModule contextModule;

    public ContextFactory(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    @Override
    public Object get() {
        Application application = this.contextModule.application;
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
