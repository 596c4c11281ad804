/*
 * Gives fragments the same per-instance component caching as the activities, using its own counter
 * and cache. onCreate assigns a fragment id from saved state or the counter, then reuses or builds
 * a ConfigPersistentComponent for it and derives a FragmentComponent. Subclasses call
 * fragmentComponent() to inject from later callbacks such as onViewCreated. onCreateView inflates
 * layoutId() and binds views, and onDestroy drops the cache entry unless the host activity is
 * changing configuration.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import app.di.component.ConfigPersistentComponent
import app.di.component.ConfigPersistentComponentImpl
import app.di.component.FragmentComponent
import app.di.module.FragmentModule
import butterknife.ButterKnife
import com.nortavex.music.MusicPlayerApplication
import timber.log.Timber
import java.util.concurrent.atomic.AtomicLong

/**
 * Abstract fragment that handles creation of Dagger components and makes sure that instances of
 * ConfigPersistentComponent survive across configuration changes.
 */

abstract class BaseFragment : Fragment() {
    @LayoutRes
    abstract fun layoutId(): Int
    var fragmentComponent: FragmentComponent? = null
    private var fragmentId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val fragmentView: View = inflater.inflate(layoutId(), container, false)
        ButterKnife.bind(this, fragmentView)
        return fragmentView
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // Bundle.getLong returns 0 rather than null for a missing key, so any non-null saved state
        // bypasses the counter.
        fragmentId = savedState?.getLong(KEY_FRAGMENT_ID) ?: fragmentIdGenerator.andIncrement
        var configPersistentComponent = componentCache[fragmentId]

        if (configPersistentComponent == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", fragmentId)
            // The fragment must already be attached here, since the host activity is used to reach
            // the application's data component.
            configPersistentComponent = ConfigPersistentComponentImpl.builder()
                .setDataComponent(
                    MusicPlayerApplication.get(activity as Context)
                        .dataComponent
                ).build()
            componentCache.put(fragmentId, configPersistentComponent)
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", fragmentId)
        }

        fragmentComponent =
            configPersistentComponent!!.fragmentComponent(FragmentModule(this))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate when the fragment is recreated, letting it find its cached
        // component again.
        outState.putLong(KEY_FRAGMENT_ID, fragmentId)
    }

    override fun onDestroy() {
        // The decision follows the host activity's state, so the activity must still be attached;
        // the entry survives only a configuration change.
        if (!activity!!.isChangingConfigurations) {
            Timber.d("Clearing ConfigPersistentComponent id=%d", fragmentId)
            componentCache.remove(fragmentId)
        }
        super.onDestroy()
    }

    /**
     * Throws if called before onCreate has set the component.
     */
    fun fragmentComponent() = fragmentComponent as FragmentComponent

    /**
     * Subclasses that cache looked-up views drop them here.
     */
    open fun clearViewCache() {
    }

    companion object {
        private const val KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID"
        private val fragmentIdGenerator = AtomicLong()
        private val componentCache = LongSparseArray<ConfigPersistentComponent>()
    }
}
