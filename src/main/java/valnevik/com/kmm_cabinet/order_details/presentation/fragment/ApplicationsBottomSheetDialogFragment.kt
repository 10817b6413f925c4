/*
 * Shows a rounded bottom sheet with one tappable row per application and hands the tapped one back
 * to the caller. newInstance stores the list in the fragment arguments, and the lazy applications
 * property reads it back. onCreateView inflates the binding and expands the sheet once it is
 * shown. onViewCreated then builds the rows from applications. A row click calls
 * onOpenApplication, which the caller sets, and then closes the sheet.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.DialogFragmentCabinetOrderDetailsApplicationsBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsApplicationBinding
import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationShortInfo
import valnevik.com.kmm_cabinet.order_details.presentation.model.ApplicationType
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ApplicationsBottomSheetDialogFragment :
    RoundedBottomSheetDialogFragment() {

    companion object {
        private const val KEY_APPLICATION_LIST = "applications_list"

        fun newInstance(
            applicationList: List<ApplicationShortInfo>
        ): ApplicationsBottomSheetDialogFragment {
            return ApplicationsBottomSheetDialogFragment().apply {
                // The list is stored under KEY_APPLICATION_LIST, the same key that applications
                // reads it back from.
                arguments = bundleOf(KEY_APPLICATION_LIST to applicationList)
            }
        }
    }

    private var _binding: DialogFragmentCabinetOrderDetailsApplicationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Lazy, so the arguments are read once, on first access; a missing argument gives an empty
     * list and the sheet shows no rows.
     */
    private val applications by lazy {
        arguments?.getParcelableArrayList<ApplicationShortInfo>(KEY_APPLICATION_LIST)
            ?: emptyList()
    }

    /**
     * It gets the application id, the product id and the type; it is never called for an
     * application without a productId.
     */
    var onOpenApplication: ((id: String, productId: String, type: ApplicationType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Open the sheet fully expanded once the dialog is shown
        dialog?.setOnShowListener { dialog ->
            behavior = BottomSheetBehavior.from(
                (dialog as BottomSheetDialog).findViewById<View>(
                    R.id.design_bottom_sheet
                ) as View
            )
            // Expanding skips the collapsed peek height, so a long list is fully visible when the
            // sheet opens.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding =
            DialogFragmentCabinetOrderDetailsApplicationsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.applicationsLayout) {
            // Clearing first means rows are never added on top of children the container already
            // holds.
            if (this.childCount != 0) {
                this.removeAllViews()
            }
            // One row per application, added in list order.
            createApplicationsLayout().forEach(::addView)
        }
        binding.dismissImage.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each row is inflated with binding.root as parent only for layout params (attachToRoot false)
     * and is attached by the caller.
     */
    private fun createApplicationsLayout() = applications.map {
        val applicationBinding = LayoutCabinetOrderDetailsApplicationBinding.inflate(
            layoutInflater,
            binding.root,
            false
        ).apply {
            // A cancelled state wins over the type, so a cancelled refund shows the error icon;
            // every other type that is not cancelled shows the exchange icon.
            if (it.isCancelled) {
                applicationImage.setImageResource(R.drawable.ic_application_error)
            } else if (it.type == ApplicationType.REFUND) {
                applicationImage.setImageResource(R.drawable.ic_application_refund)
            } else {
                applicationImage.setImageResource(R.drawable.ic_application_exchange)
            }

            // For example, title "Refund" with displayId "42" gives "Refund 42".
            title.text = "${it.title} ${it.displayId}"
            routes.text = it.route
            passengers.text = it.passengers
            root.setOnClickListener { _ ->
                it.productId?.let { id ->
                    onOpenApplication?.invoke(it.id, id, it.type)
                }
                // The sheet closes on every row click, even when the callback was skipped because
                // productId is null.
                dismiss()

            }
        }
        applicationBinding.root
    }

}
