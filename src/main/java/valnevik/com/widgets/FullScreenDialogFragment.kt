/*
 * Base dialog fragment that applies a full-screen style and, on every start, stretches its window
 * to fill the parent and sets a custom window animation.
 */
package valnevik.com.widgets

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnevik.R

abstract class FullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Throws if the dialog has no window.
            val window = it.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(R.style.FullScreenDialogAnimation)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
