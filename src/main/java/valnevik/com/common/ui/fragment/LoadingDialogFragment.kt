/*
 * Shows a transparent dialog with a rotating indicator and a label taken from the string resource
 * id given to getInstance. onCreateView inflates the layout and clears the window background, and
 * onViewCreated sets the text and starts the animation.
 */
package valnevik.com.common.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import valnevik.com.databinding.LayoutLoadingDialogFragmentBinding
import valnevik.com.util.AnimationUtils
import com.valnevik.R

class LoadingDialogFragment : DialogFragment() {

    private lateinit var binding: LayoutLoadingDialogFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_loading_dialog_fragment, container, false)
        // The !! throws if the fragment has no dialog window, so it must be shown as a dialog and
        // not embedded.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is stored as an Int resource id, so getString fails if the value is not a
        // valid string resource.
        binding.loadingLabel.text = getString(requireArguments()["label"] as Int)
        binding.loadingView.startAnimation(AnimationUtils.fastRotateAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getInstance(@StringRes label: Int): LoadingDialogFragment {
            return LoadingDialogFragment().apply {
                arguments = Bundle().also {
                    it.putInt("label", label)
                }
            }
        }
    }
}
