/*
 * Jumps the given list to its first item, without animation, when run.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable(private val recyclerView: RecyclerView) : Runnable {

    override fun run() {
        recyclerView.scrollToPosition(0)
    }
}
