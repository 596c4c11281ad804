/*
 * Static read-only view over QueueCache.metadata, giving lookups by media id, titles, and a list
 * of playable items for the media browser.
 */
package app.music.core.player.library;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import app.music.core.media.queue.QueueCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the queue in QueueCache to the service.
 */
public final class MusicProvider {

    /**
     * QueueCache is filled by the screens, so there is nothing to load.
     */
    public static void load() {
    }

    /**
     * Returns null for an id that is not in the queue.
     */
    public static MediaMetadataCompat getMetadata(String mediaId) {
        return QueueCache.metadata.get(mediaId);
    }

    public static List<MediaBrowserCompat.MediaItem> getMediaItems() {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // TreeMap values come in text order of the media ids, not in the order the queue was
        // filled.
        for (MediaMetadataCompat metadata : QueueCache.metadata.values()) {
            items.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(),
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return items;
    }

    public static String getTitle(String mediaId) {
        MediaMetadataCompat metadata = QueueCache.metadata.get(mediaId);
        // An unknown id gives null instead of a NullPointerException, and a known song with no
        // title also gives null.
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    private MusicProvider() {
    }
}
