/*
 * A bottom sheet that lists citizenships from CitizenshipViewModel, filters them by the search
 * view's query, and passes the picked entry to a caller-supplied callback together with the
 * integer type stored in its arguments. getContentView inflates the binding, subscribes to the
 * full list and then wires up the recycler and search view. Only one LiveData source is observed
 * at a time: each new query or reset unsubscribes the previous source before observing the next
 * one.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import valnevik.com.common.ui.adapter.CitizenshipAdapter
import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment
import valnevik.com.databinding.FragmentCitizenshipBinding
import valnevik.com.util.hide
import valnevik.com.util.stringify
import valnevik.com.widgets.city.search.SearchListener
import com.valnevik.R
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.viewmodel.CitizenshipViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.hideKeyboard

class CitizenshipFragment : BaseBottomSheetDialogFragment(), SearchListener {

    /**
     * Falls back to 1 when the argument key is absent; requireArguments throws if the fragment has
     * no arguments at all.
     */
    val itemsType by lazy {
        requireArguments().getInt(EXTRA_NATIONALITY_ITEM_TO_SHOW, 1)
    }

    val citizenshipAdapter: CitizenshipAdapter by lazy {
        CitizenshipAdapter(itemsType) {
            onCitizenshipSelected(it)
        }
    }

    val citizenshipViewModel: CitizenshipViewModel by lazy {
        CitizenshipViewModel(requireActivity().application)
    }

    /**
     * Must be set by the caller before a selection happens; if it is null, the choice is dropped
     * but the sheet still dismisses.
     */
    var onCitizenshipChosen: ((citizenship: Citizenship, type: Int) -> Unit)? = null

    /**
     * Typed as LiveData<*> so that both the full list and a queried list can be held here and
     * unsubscribed later.
     */
    private var citizenshipsData: LiveData<*>? = null

    private var _binding: FragmentCitizenshipBinding? = null
    /**
     * Throws if read before getContentView inflates the layout or after onDestroyView clears it.
     */
    val binding get() = _binding!!

    companion object {

        const val EXTRA_NATIONALITY_ITEM_TO_SHOW = "nationalityItemToShow"

        fun newInstance(citizenshipItem: Int): CitizenshipFragment {
            val fragment = CitizenshipFragment()
            fragment.arguments = bundleOf(
                EXTRA_NATIONALITY_ITEM_TO_SHOW to citizenshipItem
            )
            return fragment
        }
    }

    override fun getContentView(): View {
        _binding = FragmentCitizenshipBinding.inflate(LayoutInflater.from(context))

        // This has to come after the inflation above, because loadAllCitizenships already touches
        // binding.emptyView.
        loadAllCitizenships()
        initViews()

        return binding.root
    }

    fun initViews() {
        binding.citizenshipRecycler.apply {
            adapter = citizenshipAdapter
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        binding.searchView.apply {
            setMinSymbolsToSearch(1)
            setSearchListener(this@CitizenshipFragment)
            setActivity(requireActivity())
            setHint(stringify(R.string.order_ticket_choose_nationality_hint))
        }

        binding.close.setOnClickListener { dismiss() }
    }

    fun loadAllCitizenships() {
        binding.emptyView.hide()

        // Detaching the old source stops a slower, stale list from overwriting the adapter after a
        // newer source is attached.
        citizenshipsData?.removeObservers(this)
        citizenshipsData = citizenshipViewModel.getAllCitizenships().also { liveData ->
            liveData.observe(this, Observer {
                citizenshipAdapter.setCitizenshipData(it)
            })
        }
    }

    fun onCitizenshipSelected(citizenship: Citizenship) {
        hideKeyboard()
        // Returns the same itemsType the sheet was created with, so one callback can serve several
        // sheets.
        onCitizenshipChosen?.invoke(citizenship, itemsType)
        dismiss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded, peeking over the whole screen height
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The view is looked up in the show listener, once the dialog's layout exists; the !!
            // throws if the material container id is not found.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference after the view is destroyed; any later binding access throws.
        _binding = null
    }

    override fun onQueryChanged(query: String?) {
        // A non-null query, whether blank or not, goes to getCitizenships; only null restores the
        // full list.
        if (query != null) {
            citizenshipsData?.removeObservers(this)
            citizenshipsData = citizenshipViewModel.getCitizenships(query).also { liveData ->
                liveData.observe(this, Observer { queriedCitizenships ->
                    binding.emptyView.visibility = if (queriedCitizenships.isEmpty()) View.VISIBLE else View.GONE
                    citizenshipAdapter.setCitizenshipData(queriedCitizenships)
                })
            }
        } else loadAllCitizenships()
    }

    /**
     * Left as a no-op because results are replaced on each query change.
     */
    override fun cleanResults() = Unit
}
