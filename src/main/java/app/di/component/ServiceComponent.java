package app.di.component;

import com.nortavex.music.service.MusicService;

/**
 * Implemented by ServiceComponentImpl inside ConfigPersistentComponentImpl.
 */
public interface ServiceComponent
{
    void inject(MusicService service);
}
