/*
 * Shows a splash screen that asks for read access to external storage and, once it is granted,
 * imports the library on a background coroutine. The presenter comes from the activity component
 * and is given this activity as its view. The get-started button and every onResume call
 * requestPermissions back through the presenter's view. Permission results are handed to
 * EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied and, through the
 * 144 annotation, reruns requestPermissions. openMainScreen starts MainActivity and finishes this
 * activity, so it leaves the back stack.
 */
package com.nortavex.music.features.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.converters.Constants.Analytics
import app.di.component.ConfigPersistentComponentImpl
import app.ui.base.BaseActivity
import app.ui.permission.SplashPresenter
import app.ui.permission.SplashView
import com.nortavex.music.R
import com.nortavex.music.features.main.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : BaseActivity(), SplashView, EasyPermissions.PermissionCallbacks {
    override fun getLayoutResId(): Int {
        return R.layout.activity_splash

    }

    lateinit var splashPresenter: SplashPresenter
    // The grant callback, the rerun of requestPermissions and onResume may each find access
    // granted; only the first starts the import.
    private var importJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view must be set here, before the button listener and onResume read
        // splashPresenter.view to reach requestPermissions.
        splashPresenter = (activityComponent as ConfigPersistentComponentImpl.ActivityComponentImpl).configPersistentComponent.splashPresenterProvider.get()
        splashPresenter.view = this
        findViewById<View>(R.id.getstarted)!!.setOnClickListener {
            splashPresenter.checkViewAttached()
            (splashPresenter.view as SplashView?)?.requestPermissions()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // After a permanent denial the system prompt no longer appears, so the user is sent to the
        // app settings dialog. An ordinary denial does nothing here, and the next onResume asks
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // GlobalScope.launch runs importLibrary off the main thread, with no lifecycle tie to this
        // activity.
        if (importJob == null) importJob = GlobalScope.launch {
            splashPresenter.importLibrary()
        }

    }

    override fun onResume() {
        super.onResume()
        splashPresenter.checkViewAttached()
        (splashPresenter.view as SplashView?)?.requestPermissions()

    }

    /**
     * Request code 144 matches the request made below, so EasyPermissions calls this method again
     * once every listed permission is granted.
     */
    @AfterPermissionGranted(144)
    override fun requestPermissions() {
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            if (importJob == null) importJob = GlobalScope.launch {
                splashPresenter.importLibrary()
            }
        } else {
            // Do not have permissions, request them now
            val rationale = getString(R.string.storage_rationale)

            Analytics.sendEvent()
            EasyPermissions.requestPermissions(this, rationale,
                    144, *perms)
        }
    }

    override fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
