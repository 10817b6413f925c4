package valnevik.com.listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * Hides a view while the list scrolls down and shows it again when the list scrolls back up, each
 * after more than [HIDE_THRESHOLD] pixels in one direction.
 */
abstract class RecyclerViewScroll : RecyclerView.OnScrollListener() {

    private var scrolledDistance = 0
    private var viewVisible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (scrolledDistance > HIDE_THRESHOLD && viewVisible) {
            hideView()
            viewVisible = false
            scrolledDistance = 0
        } else if (scrolledDistance < -HIDE_THRESHOLD && !viewVisible) {
            showView()
            viewVisible = true
            scrolledDistance = 0
        }
        if ((viewVisible && dy > 0) || (!viewVisible && dy < 0)) {
            scrolledDistance += dy
        }
    }

    abstract fun hideView()

    abstract fun showView()

    private companion object {
        const val HIDE_THRESHOLD = 20
    }
}
