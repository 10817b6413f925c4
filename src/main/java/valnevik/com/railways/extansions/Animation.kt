/*
 * View extensions that fade a view out to GONE or in to VISIBLE over a given duration. Top-level
 * wrappers give Java callers distinct static names.
 */
package valnevik.com.railways.extansions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Visibility becomes GONE only once the fade ends, so until then the view keeps its layout space.
 */
fun View.hideView(duration: Long) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                clearAnimation()
                visibility = View.GONE
            }
        })
}

/**
 * Visibility turns VISIBLE before the fade starts, so a GONE view is seen while it fades in.
 */
fun View.showView(duration: Long) {
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                clearAnimation()
                visibility = View.VISIBLE
            }
        })
}

/**
 * Without JvmName this would clash with the extension, since both compile to a static (View, long)
 * method of the same name.
 */
@JvmName("hideViewOf")
fun hideView(view: View, duration: Long) = view.hideView(duration)

@JvmName("showViewOf")
fun showView(view: View, duration: Long) = view.showView(duration)
