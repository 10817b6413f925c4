/*
 * Lifecycle observer that records whether the observed lifecycle was last started or stopped. The
 * two annotated callbacks overwrite one shared appState field, so its value reflects only the
 * latest event.
 */
package valnevik.com.common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleListener : LifecycleObserver {
    /**
     * Reading this before either callback has run throws, because lateinit has no default.
     */
    lateinit var appState: AppState

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        appState = AppState.Background
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        appState = AppState.Foreground
    }
}
