package app.di.module;

import android.app.Application;

import f.u.v;

public final class ApplicationFactory implements h.b.b_2 {

    public final ApplicationModule applicationModule;

    public ApplicationFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    /**
     * Returns the module's stored Application, which the module constructor already checked for
     * null.
     */
    @Override
    public Object get() {
        Application application = this.applicationModule.application;
        v.b(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
