package app.di.module;

import com.nortavex.music.service.MusicService;

import k.m.b.f_2;

public final class ServiceModule {
    /**
     * A null service ends construction with an exception.
     */
    public ServiceModule(MusicService service) {
        if (service == null) {
            f_2.a("service");
            throw null;
        }
    }
}
