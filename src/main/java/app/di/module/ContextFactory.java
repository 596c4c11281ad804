package app.di.module;

import android.app.Application;

import f.u.v;

public final class ContextFactory implements h.b.b_2 {

    public final ContextModule contextModule;

    public ContextFactory(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /**
     * Supplies the module's Application as the Context; the module constructor rules out null.
     */
    @Override
    public Object get() {
        Application application = this.contextModule.application;
        v.b(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
