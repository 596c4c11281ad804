// Robolectric host part: Robolectric's media session service is a stub, so a framework
// MediaController never reaches its MediaSession. This shadow links the two in-process: transport
// controls and commands go to the session's callback, metadata and state go to the controllers.
package app.testing;

import android.content.Context;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * This applies only to tests that list it in their shadows. Only the constructor is replaced;
 * every other MediaSession method runs the framework code against the swapped binder and token.
 */
@Implements(MediaSession.class)
public class ShadowLinkedMediaSession {
    @RealObject
    MediaSession real;

    /**
     * These are the controllers' callbacks, added and removed through the controller proxy. Each
     * receives every metadata and state change the session sets.
     */
    final List<ISessionControllerCallback> callbacks = new ArrayList<>();
    /**
     * One Binder per session is returned from asBinder, so every controller built from the token
     * sees the same binder.
     */
    final Binder binder = new Binder();
    /**
     * This holds the last value the session set, returned to controllers when they ask. It is null
     * until the first set call.
     */
    Object metadata;
    Object playbackState;
    long flags;

    @Implementation
    protected void __constructor__(Context context, String tag) {
        // The real constructor runs first, so the fields read next already exist.
        Shadow.invokeConstructor(MediaSession.class, real, ClassParameter.from(Context.class, context),
                ClassParameter.from(String.class, tag));
        // The original session binder and callback stub are kept so that calls the proxies do not
        // handle can be passed on to them.
        ISession session = ReflectionHelpers.getField(real, "mBinder");
        ISessionCallback sessionCallback = ReflectionHelpers.getField(real, "mCbStub");
        String packageName = context.getPackageName();
        ISessionController controller = (ISessionController) Proxy.newProxyInstance(
                ISessionController.class.getClassLoader(), new Class<?>[]{ISessionController.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return binder;
                        case "getPackageName": return packageName;
                        case "getMetadata": return metadata;
                        case "getPlaybackState": return playbackState;
                        case "getFlags": return flags;
                        // The callback is taken from the second argument on register but from the
                        // first on unregister.
                        case "registerCallback": callbacks.add((ISessionControllerCallback) args[1]); return null;
                        case "unregisterCallback": callbacks.remove(args[0]); return null;
                        // Everything else, such as transport controls and commands, is translated
                        // by forward into calls on the session's callback stub.
                        default: return forward(sessionCallback, method, args);
                    }
                });
        // The session proxy stores the metadata, state and flags the session sets, and pushes
        // metadata and state to the registered callbacks. All other calls go to the original
        // binder.
        ISession linked = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(),
                new Class<?>[]{ISession.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getController": return controller;
                        // The flags arrive boxed as Integer and are kept widened to long for
                        // getFlags.
                        case "setFlags": flags = (Integer) args[0]; return null;
                        case "setMetadata":
                            metadata = args[0];
                            // A copy is iterated, so a callback that unregisters while being
                            // notified does not disturb the loop.
                            for (ISessionControllerCallback cb : new ArrayList<>(callbacks)) cb.onMetadataChanged((android.media.MediaMetadata) args[0]);
                            return null;
                        case "setPlaybackState":
                            playbackState = args[0];
                            for (ISessionControllerCallback cb : new ArrayList<>(callbacks)) cb.onPlaybackStateChanged((android.media.session.PlaybackState) args[0]);
                            return null;
                        default: return invoke(session, method, args);
                    }
                });
        // The token wraps the controller proxy with this process's uid.
        MediaSession.Token token = new MediaSession.Token(Process.myUid(), controller);
        // The binder is swapped before the token and controller are built, so the session's own
        // controller also talks through the proxies.
        ReflectionHelpers.setField(real, "mBinder", linked);
        ReflectionHelpers.setField(real, "mSessionToken", token);
        ReflectionHelpers.setField(real, "mController", new MediaController(context, token));
    }

    /** play(pkg) -> onPlay(pkg, pid, uid), sendCustomAction -> onCustomAction, sendCommand -> onCommand. */
    static Object forward(ISessionCallback target, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        String to = name.equals("sendCustomAction") ? "onCustomAction" : name.equals("sendCommand") ? "onCommand"
                : "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : ISessionCallback.class.getMethods()) {
            // Calls made with null arguments are never forwarded.
            if (m.getName().equals(to) && args != null && m.getParameterCount() == args.length + 2) {
                Object[] full = new Object[args.length + 2];
                full[0] = args[0];
                full[1] = Process.myPid();
                full[2] = Process.myUid();
                System.arraycopy(args, 1, full, 3, args.length - 1);
                return invoke(target, m, full);
            }
        }
        // A call with no matching callback method gets the default for its return type, such as
        // null, 0 or false.
        return ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
    }

    /**
     * The InvocationTargetException is unwrapped, so callers see the exception the target itself
     * threw.
     */
    static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
