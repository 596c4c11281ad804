/*
 * Hands out the Application stored in an ApplicationModule. Each get() reads the field and throws
 * NullPointerException if it is null, which the module's constructor already rules out.
 */
package app.di.module;

import dagger.internal.Factory;

import android.app.Application;

import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {

    public final ApplicationModule applicationModule;

    public ApplicationFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public Object get() {
        Application application = this.applicationModule.application;
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
