/*
 * Gives every activity shared setup: its layout, an enter animation, ButterKnife bindings, a
 * loading dialog and Dagger injection. Each instance gets an id, restored from saved state after
 * recreation or drawn from a static counter, and that id keys a static cache of
 * ConfigPersistentComponent objects. onCreate reuses the cached component or builds one from the
 * application's data component, then derives an ActivityComponent and injects the activity.
 * onSaveInstanceState stores the id, and onDestroy drops the cache entry unless the activity is
 * being recreated for a configuration change.
 */
package app.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LongSparseArray
import app.di.component.ActivityComponent
import app.di.component.ConfigPersistentComponent
import app.di.component.ConfigPersistentComponentImpl
import app.di.module.ActivityModule
import butterknife.ButterKnife
import com.nortavex.music.MusicPlayerApplication
import com.nortavex.music.R
import timber.log.Timber
import java.util.concurrent.atomic.AtomicLong

/**
 * Abstract activity that handles creation of Dagger components and makes sure that instances of
 * ConfigPersistentComponent survive across configuration changes.
 */

abstract class BaseActivity : AppCompatActivity() {
    @LayoutRes
    abstract fun getLayoutResId(): Int

    var activityId: Long = 0
    var activityComponent: ActivityComponent? = null
    lateinit var loadingView: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        overridePendingTransition(R.anim.enter_bottom_to_top, R.anim.exit_bottom_to_top)
        ButterKnife.bind(this)

        loadingView = ProgressDialog(this)
        loadingView.isIndeterminate = true
        loadingView.setMessage(getString(R.string.loading))

        // Example: the first activity gets 0 and the counter moves to 1; after a rotation the
        // saved bundle yields 0 again, so the cache lookup below finds the existing component.
        activityId = if (savedInstanceState != null) {
            savedInstanceState.getLong(KEY_ACTIVITY_ID)
        } else {
            activityIdGenerator.getAndIncrement()
        }

        var configPersistentComponent: ConfigPersistentComponent? = componentCache.get(activityId)

        if (configPersistentComponent == null) {
            Timber.d("Creating new ConfigPersistentComponent id=%d", activityId)
            configPersistentComponent = ConfigPersistentComponentImpl.builder()
                .setDataComponent(MusicPlayerApplication.get(this).dataComponent)
                .build()
            componentCache.put(activityId, configPersistentComponent)
        } else {
            Timber.d("Reusing ConfigPersistentComponent id=%d", activityId)
        }

        activityComponent =
            configPersistentComponent!!.activityComponent(ActivityModule(this))
        activityComponent?.inject(this)
    }


    override fun onDestroy() {
        // During a configuration change the entry is kept for the recreated instance, which
        // restores the same id; otherwise it is removed so the cache stops holding this activity's
        // component.
        if (!isChangingConfigurations) {
            Timber.d("Clearing ConfigPersistentComponent id=%d", activityId)
            componentCache.remove(activityId)
        }
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button closes the activity, which also plays the reverse animation
            // set in finish.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_ACTIVITY_ID, activityId)
    }

    /**
     * Usable only after onCreate has built the component; while the field is null the cast throws.
     */
    fun activityComponent() = activityComponent as ActivityComponent

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_top_to_bottom, R.anim.exit_top_to_bottom)
    }

    companion object {
        private const val KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID"
        /**
         * Static, so one counter and one cache are shared by every BaseActivity subclass in the
         * process.
         */
        private val activityIdGenerator =
            AtomicLong()
        private val componentCache =
            LongSparseArray<ConfigPersistentComponent>()
    }
}
