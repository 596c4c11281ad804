/*
 * Static holder for the play queue; its three maps share the same media-id key and live as long as
 * the process.
 */
package app.music.core.media.queue;

import android.support.v4.media.MediaMetadataCompat;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * The queue the screens hand to the service, keyed by media id (the song id as text). MainActivity
 * fills the three maps together; the service reads them in the same process.
 */
public final class QueueCache {
    /**
     * A TreeMap, so its values iterate in text order of the ids, meaning "10" comes before "9".
     */
    public static final TreeMap<String, MediaMetadataCompat> metadata = new TreeMap<>();

    public static final HashMap<String, String> albumArtUris = new HashMap<>();

    /**
     * The song's file path by media id.
     */
    public static final HashMap<String, String> mediaUris = new HashMap<>();

    private QueueCache() {
    }
}
