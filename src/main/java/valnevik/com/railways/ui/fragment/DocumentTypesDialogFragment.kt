/*
 * Shows a bottom sheet listing the document types passed in through the arguments and reports the
 * tapped one to a registered listener. getInstance stores the DocumentTypeValue list in the
 * arguments bundle. setupDialog inflates the layout, hides the title and progress views, unwraps
 * each value's documentType and binds them to an ArrayAdapter on the list view. onItemClick reads
 * the tapped item back from the adapter view and forwards it. The listener is held in a plain
 * field and must be set with setOnDocumentTypeClickedListener, otherwise taps are ignored.
 */
package valnevik.com.railways.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import valnevik.com.databinding.LayoutSimpleDialogFragmentBinding
import valnevik.com.railways.model.DocumentType
import valnevik.com.railways.model.search.DocumentTypeValue
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DocumentTypesDialogFragment : BottomSheetDialogFragment(), AdapterView.OnItemClickListener {

    /**
     * Stays null until setOnDocumentTypeClickedListener is called, and onItemClick does nothing
     * while it is null.
     */
    private var mOnDocumentTypeClickedListener: OnDocumentTypeClickedListener? = null
    private var mDocumentTypeAdapter: ArrayAdapter<DocumentType>? = null

    interface OnDocumentTypeClickedListener {
        fun onDocumentTypeClicked(documentType: DocumentType)
    }

    fun setOnDocumentTypeClickedListener(onDocumentTypeClickedListener: OnDocumentTypeClickedListener) {
        this.mOnDocumentTypeClickedListener = onDocumentTypeClickedListener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val binding = DataBindingUtil.inflate<LayoutSimpleDialogFragmentBinding>(
            LayoutInflater.from(context),
            R.layout.layout_simple_dialog_fragment,
            null,
            false
        )
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            // Makes the bottom sheet container transparent, so the visible background comes from
            // the inflated layout alone.
            val view: View? = window.findViewById(R.id.design_bottom_sheet)
            if (view != null) {
                view.setBackgroundResource(android.R.color.transparent)
            }
        }
        binding.title.visibility = View.GONE
        binding.progress.visibility = View.GONE
        val data: ArrayList<DocumentType> = arrayListOf()
        // arguments!! throws if no arguments bundle was set, as getInstance does. A missing list
        // under the key leaves data empty, so the sheet shows an empty list.
        val documentTypes = arguments!!.getParcelableArrayList<DocumentTypeValue>(Companion.DOCUMENT_TYPES)
        if (documentTypes != null) {
            for (documentTypeValue in documentTypes) {
                // Values whose documentType is null are dropped, so rows count only non-null
                // types; for example, three values with the middle one null give two rows.
                val documentType = documentTypeValue.documentType
                if (documentType != null) {
                    data.add(documentType)
                }
            }
        }
        mDocumentTypeAdapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_list_item_1,
            data
        )
        binding.bottomSheetCityList.onItemClickListener = this
        binding.bottomSheetCityList.adapter = mDocumentTypeAdapter
    }

    override fun onItemClick(adapterView: AdapterView<*>, itemView: View, index: Int, id: Long) {
        if (mOnDocumentTypeClickedListener != null) {
            // The position indexes the filtered data list held by the adapter, so the cast always
            // sees a DocumentType from that list.
            val documentType = adapterView.getItemAtPosition(index) as DocumentType
            mOnDocumentTypeClickedListener!!.onDocumentTypeClicked(documentType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val DOCUMENT_TYPES = "document_types"

        fun getInstance(documentTypeValues: List<DocumentTypeValue>): DocumentTypesDialogFragment {
            val dialogFragment = DocumentTypesDialogFragment()
            val arguments = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList accepts only an
            // ArrayList.
            arguments.putParcelableArrayList(DOCUMENT_TYPES, ArrayList(documentTypeValues))
            dialogFragment.arguments = arguments

            return dialogFragment
        }
    }
}
