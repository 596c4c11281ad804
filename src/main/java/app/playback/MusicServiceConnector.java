/*
 * Connects a client to a MediaBrowserServiceCompat and relays its session events to one
 * MusicServiceListener. start() builds a MediaBrowserCompat for the service class and connects. On
 * connection, BrowserCallback creates a MediaControllerCompat from the session token, registers
 * ControllerCallback, pushes the current metadata and playback state, notifies the listener and
 * subscribes to the browser root. ControllerCallback forwards metadata and state to the listener
 * and fans queue changes out to controllerCallbacks. ChildrenCallback queues loaded items, and
 * release() unregisters and disconnects. The listener must be set before the connection completes,
 * as onConnected calls it without a null check.
 */
package app.playback;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MusicServiceConnector {
    private static final String TAG = "MusicServiceConnector";

    public final BrowserCallback browserCallback;
    public MediaBrowserCompat browser;
    public MediaControllerCompat controller;

    /**
     * Returns null before onConnected has run or after release, so callers must check the result.
     */
    public MediaControllerCompat.TransportControls getTransportControls() {
        MediaControllerCompat mediaControllerCompat = this.controller;
        if (mediaControllerCompat != null) {
            return mediaControllerCompat.getTransportControls();
        }
        Log.d(TAG, "getTransportControls: MediaController is null!");
        return null;
    }

    public final ChildrenCallback childrenCallback;

    public final Context context;

    public final ControllerCallback controllerCallback;

    /**
     * Secondary callbacks, separate from the listener. They receive queue changes through
     * forEachCallback and a null playback state on release.
     */
    public final List<MediaControllerCompat.Callback> controllerCallbacks = new ArrayList<>();

    public MusicServiceListener listener;

    public final Class<? extends MediaBrowserServiceCompat> serviceClass;

    /**
     * While true, ChildrenCallback ignores loaded children entirely: nothing is queued and the
     * listener is not told.
     */
    public boolean started;

    public MusicServiceConnector(Context context, Class<? extends MediaBrowserServiceCompat> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.browserCallback = new BrowserCallback();
        this.childrenCallback = new ChildrenCallback();
        this.controllerCallback = new ControllerCallback();
    }

    /**
     * The flag is updated on every call, but a browser is built and connected only when none
     * exists, so an existing one is reused as is.
     */
    public void start(boolean started) {
        this.started = started;
        if (this.browser == null) {
            MediaBrowserCompat mediaBrowserCompat = new MediaBrowserCompat(this.context, new ComponentName(this.context, this.serviceClass), this.browserCallback, null);
            this.browser = mediaBrowserCompat;
            mediaBrowserCompat.connect();
        }
        Log.d(TAG, "onStart: CALLED: Creating MediaBrowser, and connecting");
    }

    public void release() {
        MediaControllerCompat mediaControllerCompat = this.controller;
        if (mediaControllerCompat != null) {
            // The callback is unregistered before the reference is dropped, so the old controller
            // stops delivering events to this connector.
            mediaControllerCompat.unregisterCallback(this.controllerCallback);
            this.controller = null;
        }
        MediaBrowserCompat mediaBrowserCompat = this.browser;
        // The browser field is cleared only when browser.isConnected() returns true. Otherwise it stays
        // set, and the next start reuses it instead of building a new one.
        if (mediaBrowserCompat != null && mediaBrowserCompat.isConnected()) {
            this.browser.disconnect();
            this.browser = null;
        }
        // Reset every registered callback to an empty playback state
        for (MediaControllerCompat.Callback callback : this.controllerCallbacks) {
            if (callback != null) {
                // A null state tells each callback that there is no current playback state.
                callback.onPlaybackStateChanged(null);
            }
        }
        Log.d(TAG, "resetState: ");
        Log.d(TAG, "onStop: Releasing MediaController, Disconnecting from MediaBrowser");
    }

    /**
     * Skips null entries. Iterates the live list, so adding or removing callbacks inside the
     * action makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public final void forEachCallback(ControllerAction action) {
        Iterator<MediaControllerCompat.Callback> it = this.controllerCallbacks.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            MediaControllerCompat.Callback callback = it.next();
            if (callback != null) {
                action.accept(callback);
            }
        }
    }

    public interface ControllerAction {
        void accept(MediaControllerCompat.Callback callback);
    }

    public class BrowserCallback extends MediaBrowserCompat.ConnectionCallback {
        private BrowserCallback() {
        }

        @Override
        public void onConnected() {
            try {
                // A RemoteException from building the controller is logged and rethrown unchecked,
                // so the subscribe step below is not reached.
                MusicServiceConnector.this.controller = new MediaControllerCompat(MusicServiceConnector.this.context, MusicServiceConnector.this.browser.getSessionToken());
                MusicServiceConnector.this.controller.registerCallback(MusicServiceConnector.this.controllerCallback);
                // The current metadata and state are pushed once at connect, so the listener has
                // them without waiting for the next change.
                MusicServiceConnector.this.controllerCallback.onMetadataChanged(MusicServiceConnector.this.controller.getMetadata());
                MusicServiceConnector.this.controllerCallback.onPlaybackStateChanged(MusicServiceConnector.this.controller.getPlaybackState());
                MusicServiceConnector.this.listener.onControllerConnected(MusicServiceConnector.this.controller);
            } catch (RemoteException e) {
                Log.d(TAG, String.format("onConnected: Problem: %s", e.toString()));
                throw new RuntimeException(e);
            }
            // Subscribes to the service's root id. The children arrive in
            // ChildrenCallback.onChildrenLoaded.
            MusicServiceConnector.this.browser.subscribe(MusicServiceConnector.this.browser.getRoot(), MusicServiceConnector.this.childrenCallback);
            MusicServiceConnector.this.listener.onControllerConnected(MusicServiceConnector.this.controller);
        }
    }

    public class ControllerCallback extends MediaControllerCompat.Callback {
        private ControllerCallback() {
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
            Log.d(TAG, "onMetadataChanged: CALLED");
            if (MusicServiceConnector.this.listener != null) {
                MusicServiceConnector.this.listener.onMetadataChanged(mediaMetadataCompat);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
            Log.d(TAG, "onPlaybackStateChanged: CALLED");
            if (MusicServiceConnector.this.listener != null) {
                MusicServiceConnector.this.listener.onPlaybackStateChanged(playbackStateCompat);
            }
        }

        @Override
        public void onRepeatModeChanged(int mode) {
            // Only defers to the base class, so repeat-mode changes reach neither the listener nor
            // controllerCallbacks.
            super.onRepeatModeChanged(mode);
        }

        @Override
        public void onQueueChanged(final List<MediaSessionCompat.QueueItem> list) {
            // Queue changes go to the secondary callbacks only, not to the listener.
            MusicServiceConnector.this.forEachCallback(new ControllerAction() {
                @Override
                public void accept(MediaControllerCompat.Callback callback) {
                    callback.onQueueChanged(list);
                }
            });
        }

        @Override
        public void onSessionDestroyed() {
            // Goes through this class's own handler, so the listener receives a null state.
            onPlaybackStateChanged(null);
        }
    }

    public class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> list) {
            Log.d(TAG, "onChildrenLoaded: CALLED: " + parentId + ", " + list.toString());
            if (!MusicServiceConnector.this.started) {
                for (MediaBrowserCompat.MediaItem mediaItem : list) {
                    Log.d(TAG, "onChildrenLoaded: CALLED: queue item: " + mediaItem.getMediaId());
                    if (MusicServiceConnector.this.controller != null) {
                        // Items are added in list order. If the controller is null they are
                        // silently skipped, but the listener is still notified.
                        MusicServiceConnector.this.controller.addQueueItem(mediaItem.getDescription());
                    }
                }
                MusicServiceConnector.this.listener.onChildrenLoaded(parentId, list);
            }
        }
    }
}
