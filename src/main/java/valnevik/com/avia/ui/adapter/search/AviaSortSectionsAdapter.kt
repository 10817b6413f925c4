/*
 * Shows a list of sort sections, each with a label and its own nested list of sort criteria. Each
 * bind builds a fresh AviaSortCriteriasAdapter for the section and hands it the same
 * AviaSortParams this adapter received, so every section reads and changes one shared set of
 * params. When a criteria adapter fires its callback, the whole section list is refreshed, so all
 * sections rebind and pick up the new state.
 */
package valnevik.com.avia.ui.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.search.AviaSortParams
import valnevik.com.avia.ui.adapter.search.model.SortSectionItem
import valnevik.com.databinding.LayoutItemSortSectionBinding
import com.valnevik.R

class AviaSortSectionsAdapter(
    private val mSortSectionItems: List<SortSectionItem>,
    private val mAviaSortParams: AviaSortParams
) : RecyclerView.Adapter<AviaSortSectionsAdapter.SectionViewHolder>() {

    override fun getItemCount(): Int {
        return mSortSectionItems.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bindSection(mSortSectionItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemSortSectionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_sort_section,
            parent,
            false
        )

        return SectionViewHolder(binding)
    }

    inner class SectionViewHolder(private val mSortSectionBinding: LayoutItemSortSectionBinding) : RecyclerView.ViewHolder(mSortSectionBinding.root) {

        private lateinit var mCriteriasAdapter: AviaSortCriteriasAdapter

        fun bindSection(sectionItem: SortSectionItem) {
            with(mSortSectionBinding) {
                sectionLabel.text = sectionItem.label

                // The lambda ignores its argument and calls the outer adapter's
                // notifyDataSetChanged, since this is an inner class; that rebinds every section,
                // not just this one.
                mCriteriasAdapter = AviaSortCriteriasAdapter(
                    sectionItem.sortItems,
                    mAviaSortParams,
                    { _ -> notifyDataSetChanged() }
                )

                // A new layout manager and adapter are set on every bind because a recycled holder
                // may still show another section's criteria.
                sortItemsList.layoutManager = LinearLayoutManager(itemView.context)
                sortItemsList.adapter = mCriteriasAdapter

                // Links the header to the indicator and expandable body from the same item layout.
                headerContainer.expansionHeaderIndicator = mSortSectionBinding.headerIndicator
                headerContainer.expansionLayout = mSortSectionBinding.expansionLayout
            }
        }
    }
}
