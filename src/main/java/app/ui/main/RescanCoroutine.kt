/*
 * Wraps MainPresenter's rescan so a caller can either await it inside a coroutine or start it and
 * keep the returned Job to join or cancel.
 */
package app.ui.main

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RescanCoroutine(private val presenter: MainPresenter) {

    /**
     * Suspends until the rescan and all its saves finish.
     */
    suspend fun rescan() {
        presenter.rescanMusic()
    }

    /**
     * Runs rescan on GlobalScope, so the rescan outlives the caller.
     */
    fun launch(): Job = GlobalScope.launch { rescan() }

}
