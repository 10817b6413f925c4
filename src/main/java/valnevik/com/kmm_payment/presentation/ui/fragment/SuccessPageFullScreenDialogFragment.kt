package valnevik.com.kmm_payment.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import valnevik.com.databinding.FragmentSuccessPageBinding
import valnevik.com.widgets.FullScreenDialogFragment

/**
 * The page shown over the screen once an order is paid: open the order details or go to the main
 * screen. Either choice, and the close button, dismiss the page.
 */
class SuccessPageFullScreenDialogFragment : FullScreenDialogFragment() {

    private var onGetDetails: (() -> Unit)? = null
    private var onGoToMain: (() -> Unit)? = null

    fun setOnGetDetails(action: () -> Unit) {
        onGetDetails = action
    }

    fun setOnGoToMain(action: () -> Unit) {
        onGoToMain = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSuccessPageBinding.inflate(inflater, container, false)
        binding.dismissImage.setOnClickListener { dismiss() }
        binding.showDetails.setOnClickListener {
            onGetDetails?.invoke()
            dismiss()
        }
        binding.goToMain.setOnClickListener {
            onGoToMain?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance() = SuccessPageFullScreenDialogFragment()
    }
}
