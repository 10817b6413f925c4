/*
 * Shows one product's title, its selected state and a list of description rows in a bottom sheet
 * that opens fully expanded, then reports the user's choice through a callback. A caller builds
 * the fragment with newInstance, which puts the ProductDetail into the arguments. onViewCreated
 * reads that detail lazily, inflates one row per description string, and wires the switcher so a
 * selection invokes onProductAdded and then dismisses the sheet. The binding is valid from
 * onCreateView until onDismiss clears it.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.airflow.presentation.model.ProductDetail
import valnevik.com.databinding.FragmentBookingProductDetailsBinding
import valnevik.com.databinding.LayoutProductDescriptionBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProductDetailsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBookingProductDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDismiss has cleared _binding.
     */
    private val binding get() = _binding!!
    private val productDetail by lazy {
        // Resolved on first use in onViewCreated; the cast throws if the arguments hold no
        // ProductDetail under the key, for example when the fragment was not built through
        // newInstance.
        arguments?.getParcelable<ProductDetail>(PRODUCT_DETAILS_KEY) as ProductDetail
    }

    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Set by the host; when it is null, the switcher choice still dismisses the sheet but is
     * reported nowhere.
     */
    var onProductAdded: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the dialog is shown, so the sheet opens at STATE_EXPANDED instead of
        // its peek height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentBookingProductDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val service = productDetail.service
            titleTextView.text = productDetail.title
            // Position 1 means selected and 0 means not selected; the listener below maps the
            // selection back with the same rule.
            switcher.currentSelection = if (productDetail.isSelected) 1 else 0
            val descriptions = createDescriptionsLayout(
                root,
                getDescriptionList(service),
                service
            )
            descriptions.forEach(descriptionLayout::addView)
            switcher.setListener { selection ->
                onProductAdded?.invoke(selection == 1)
                dismiss()
            }
        }
    }

    private fun createDescriptionsLayout(
        parent: ViewGroup,
        descriptions: List<String>,
        service: String?
    ): List<View> {
        // Presized to the number of descriptions, since exactly one row is added per string.
        return ArrayList<View>(descriptions.size).apply {
            descriptions.forEachIndexed { index, value ->
                val descriptionBinding =
                    LayoutProductDescriptionBinding.inflate(LayoutInflater.from(parent.context))
                // For example, "Covers delays" is shown as " - Covers delays".
                descriptionBinding.descriptionText.text = " - $value"
                // The last insurance line is shown without the list dash
                if (service == SERVICE_INSURANCE && index == descriptions.lastIndex) {
                    descriptionBinding.descriptionText.text = value
                }
                add(descriptionBinding.root)
            }
        }
    }

    /**
     * Only the insurance service yields lines, eight string resources in this order; any other
     * service gives an empty list, so no rows are added.
     */
    private fun getDescriptionList(service: String) = when (service) {
        SERVICE_INSURANCE -> listOf(
            getString(R.string.insurance_description_one),
            getString(R.string.insurance_description_two),
            getString(R.string.insurance_description_three),
            getString(R.string.insurance_description_four),
            getString(R.string.insurance_description_five),
            getString(R.string.insurance_description_six),
            getString(R.string.insurance_description_seven),
            getString(R.string.insurance_description_eight)
        )
        else -> emptyList()
    }

    companion object {
        private const val PRODUCT_DETAILS_KEY = "product_details"
        private const val SERVICE_INSURANCE = "insurance"

        /**
         * Use this instead of the constructor so productDetail can find its argument.
         */
        fun newInstance(productDetail: ProductDetail) =
            ProductDetailsBottomSheetDialogFragment().apply {
                arguments = bundleOf(PRODUCT_DETAILS_KEY to productDetail)
            }
    }
}
