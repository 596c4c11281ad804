package com.nortavex.music

import android.app.Application
import android.content.Context
import app.di.component.AppComponent
import app.di.component.DaggerDataComponent
import app.di.module.ApplicationModule
import app.di.module.ContextModule
import app.di.module.DatabaseModule

class MusicPlayerApplication : Application() {


    companion object {
        fun getInstance(context: Context): MusicPlayerApplication {
            // Throws ClassCastException unless this class is the application class declared in the
            // manifest.
            return context.applicationContext as MusicPlayerApplication
        }
    }

    private var appComponent: AppComponent? = null


    /**
     * Builds the component on first call and returns the same instance afterwards.
     */
    fun getAppComponent(): AppComponent {
        if (appComponent == null) {
            appComponent = DaggerDataComponent.builder()
                    .applicationModule(ApplicationModule(this))
                    .contextModule(ContextModule(this))
                    .databaseModule(DatabaseModule(this))
                    .build()
        }
        return appComponent as AppComponent
    }

    override fun onCreate() {
        super.onCreate()
    }



}
