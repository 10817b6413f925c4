/*
 * Shows one product's title, price and description in a bottom sheet that opens fully expanded,
 * and reports whether the user chose to add or remove it. Callers create it through newInstance,
 * which stores the product and a package flag in the arguments that the lazy properties read back.
 * onCreateView inflates the binding, onViewCreated fills it, and onDismiss clears it. The action
 * button's look follows the product's current selection, and a tap passes the opposite selection
 * to onProductAdded before the sheet closes.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import valnevik.com.airflow.presentation.model.ProductDetail
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentRevenueProductDetailsBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.getPriceString

class RevenueProductDetailsDialogFragment : RoundedBottomSheetDialogFragment() {

    private var _binding: FragmentRevenueProductDetailsBinding? = null
    /**
     * Throws if read before onCreateView has run or after onDismiss has set the backing field to
     * null.
     */
    val binding: FragmentRevenueProductDetailsBinding
        get() = _binding!!

    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Throws when the arguments lack a ProductDetail, so the fragment must be built through
     * newInstance.
     */
    val productDetail: ProductDetail by lazy { arguments?.getParcelable(PRODUCT_DETAILS)!! }
    /**
     * Missing arguments give false, which leaves the action button visible.
     */
    val fromPackage: Boolean by lazy { arguments?.getBoolean(FROM_PACKAGE) ?: false }

    /**
     * Receives the requested selection: true means add and false means remove.
     */
    var onProductAdded: ((Boolean) -> Unit)? = null

    companion object {

        private const val PRODUCT_DETAILS = "product_details"
        private const val FROM_PACKAGE = "from_package"

        fun newInstance(
            productDetail: ProductDetail,
            fromPackage: Boolean
        ): RevenueProductDetailsDialogFragment {
            return RevenueProductDetailsDialogFragment().apply {
                arguments = bundleOf(
                    PRODUCT_DETAILS to productDetail,
                    FROM_PACKAGE to fromPackage
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet's container view is only found once the dialog is shown, so the expanded state
        // is set in this listener rather than straight away.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.valnevik.R.id.design_bottom_sheet) as View
            behavior = BottomSheetBehavior.from(parentLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        _binding = FragmentRevenueProductDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productTitle.text = productDetail.title
        binding.productPrice.text = productDetail.amount.getPriceString()
        binding.productDescription.text = productDetail.description
        // When fromPackage is true, the button is hidden, but its styling and click listener below
        // are still set.
        binding.actionButton.isVisible = !fromPackage

        binding.dismissImage.setOnClickListener {
            dismiss()
        }

        // A selected product gets an outlined button with orange remove text, and an unselected
        // one gets a filled add button with white text.
        if (productDetail.isSelected) {
            binding.actionButton.setBackgroundResource(com.valnevik.R.drawable.button_drawable_accent_stroke)
            binding.actionButton.text = getString(com.valnevik.R.string.remove)
            binding.actionButton.setTextColor(
                requireContext().getCompatColor(
                    com.valnevik.R.color.secondary_orange_main
                )
            )
        } else {
            binding.actionButton.setBackgroundResource(com.valnevik.R.drawable.button_accent_rounded)
            binding.actionButton.text = getString(com.valnevik.R.string.add_btn)
            binding.actionButton.setTextColor(
                requireContext().getCompatColor(
                    com.valnevik.R.color.white
                )
            )
        }

        binding.actionButton.setOnClickListener {
            // With isSelected true this passes false. If no callback is set, the call is skipped
            // and the sheet still closes.
            onProductAdded?.invoke(!productDetail.isSelected)

            dismiss()
        }
    }
}
