package app.ui.main

class ViewReadyCoroutine(private val presenter: MainPresenter) {

    /**
     * Suspends until the rescan and all its saves finish.
     */
    suspend fun invokeSuspend() {
        presenter.rescanMusic()
    }

}
