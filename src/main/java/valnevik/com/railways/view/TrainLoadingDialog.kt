/*
 * A dialog that shows a loading label and an animated preloader image. getInstance stores a string
 * resource id in the arguments. onCreateView clears the window background and inflates the layout.
 * onViewCreated then resolves the label and starts the animation.
 */
package valnevik.com.railways.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.valnevik.R

class TrainLoadingDialog : DialogFragment() {

    companion object {

        /**
         * label must be a string resource id. Keeping it in the arguments Bundle lets it survive
         * when the fragment is recreated.
         */
        fun getInstance(label: Int): TrainLoadingDialog {
            val dialog = TrainLoadingDialog()
            val args = Bundle()
            args.putInt("label", label)
            dialog.arguments = args

            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if there is no dialog window, which happens when the fragment is not shown
        // as a dialog.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.layout_train_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.loadingLabel).apply {
            // Requires creation through getInstance. Without arguments, the !! throws.
            text = getString(arguments!!["label"] as Int)
        }
        startAnimating()

    }

    fun startAnimating() {
        // Starts the animation only when none is attached, so calling this again does not restart
        // it.
        if (requireView().findViewById<ImageView>(R.id.loadingView).animation == null) {
            requireView().findViewById<ImageView>(R.id.loadingView)
                .startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.preloader_slide)
                )
        }
    }

}
