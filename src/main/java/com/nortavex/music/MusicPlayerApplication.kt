/*
 * Holds a single DataComponent for the app process, built on first use and reached from any
 * Context through get, which casts the application context to this class.
 */
package com.nortavex.music

import android.app.Application
import android.content.Context
import app.di.component.DataComponent
import app.di.component.DataComponentImpl
import app.di.module.ApplicationModule
import app.di.module.ContextModule
import app.di.module.DatabaseModule

class MusicPlayerApplication : Application() {


    companion object {
        fun get(context: Context): MusicPlayerApplication {
            return context.applicationContext as MusicPlayerApplication
        }
    }

    private var component: DataComponent? = null


    val dataComponent: DataComponent
        get() {
        // The first read builds the component from three modules, each given this Application;
        // later reads return the stored instance.
        if (component == null) {
            component = DataComponentImpl.builder()
                    .applicationModule(ApplicationModule(this))
                    .contextModule(ContextModule(this))
                    .databaseModule(DatabaseModule(this))
                    .build()
        }
        return component as DataComponent
    }

    override fun onCreate() {
        super.onCreate()
    }



}
