/*
 * Module built from a MusicService; it only rejects a null one and keeps no reference to it.
 */
package app.di.module;

import com.nortavex.music.service.MusicService;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceModule {
    public ServiceModule(MusicService service) {
        if (service == null) {
            Intrinsics.checkParameterIsNotNull(service, "service");
            throw null;
        }
    }
}
