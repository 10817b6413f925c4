/*
 * Shows a bottom sheet that lists fare rules, fed by the activity-scoped AirflowViewModel's
 * airflowResult stream. When shown, the sheet is forced fully expanded. The view binding exists
 * only between onCreateView and onDestroyView. A FareRulesLoaded result fills the adapter, an
 * Error opens an alert that closes the host activity, and every other result is ignored.
 */
package valnevik.com.airflow.presentation.ui.fragment

import org.koin.androidx.viewmodel.ViewModelOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.ui.adapters.FareRulesAdapter
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentFareRulesBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FareRulesBottomSheet : RoundedBottomSheetDialogFragment() {

    private var _binding: FragmentFareRulesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this sheet observes the same instance the other fragments in that
     * activity dispatch to.
     */
    private val airflowViewModel: AirflowViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) }
    )

    private val fareRulesAdapter: FareRulesAdapter by lazy {
        FareRulesAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before the view is returned so it is in place before the dialog shows; if no
        // dialog exists yet, nothing is registered.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // Assumes the material dialog layout contains design_bottom_sheet; the !! crashes if
            // it is absent.
            val bottomSheet: View = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            // Opens at full height instead of the collapsed peek height.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentFareRulesBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        configureObservers()
    }

    private fun setupViews() {
        binding.contentList.apply {
            layoutManager = LinearLayoutManager(binding.contentList.context)
            adapter = fareRulesAdapter
        }
    }

    private fun configureObservers() {
        // Tied to the view lifecycle, so the observer is removed with the view and does not stack
        // up when the view is recreated.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is AirflowResult.OfferDetailsStatus.FareRulesLoaded -> {
                    fareRulesAdapter.setItems(it.rules)
                }
                is AirflowResult.OfferDetailsStatus.Error -> {
                    // The exception message can be null; showError then falls back to the generic
                    // error string.
                    showError(it.errorDetails.exception.message)
                }
                else -> {}
            }
        })
    }

    private fun showError(message:String?) {
        AlertManager.showOKAlert(requireContext(), message ?: getString(R.string.error_general), false) {
            // Pressing OK finishes the whole host activity, not just this sheet.
            activity?.finish()
        }
    }

    companion object {
        fun newInstance() = FareRulesBottomSheet()
    }
}
