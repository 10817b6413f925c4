/*
 * Lists sort options, where each row is a pair of ascending and descending radio buttons whose
 * tags identify the sort. All rows share one AviaSortParams. Binding checks the button whose tag
 * equals selectedSort, and a user check writes that tag back into selectedSort before passing it
 * to checkListener. Only the radio group row type is supported; any other view type makes
 * onCreateViewHolder throw.
 */
package valnevik.com.avia.ui.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.avia.model.search.AviaSortParams
import valnevik.com.avia.ui.adapter.search.model.RadioGroupSortItem
import valnevik.com.avia.ui.adapter.search.model.SortItem
import valnevik.com.databinding.LayoutItemSortRadiogroupBinding

import com.valnevik.R

class AviaSortCriteriasAdapter(
    val mSortItems: List<SortItem>,
    val mAviaSortParams: AviaSortParams,
    val checkListener: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = mSortItems.size

    /**
     * The view type comes from the item, so it must be TYPE_RADIO_GROUP to get past
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = mSortItems[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        when (holder) {
            is RadioGroupViewHolder -> {
                holder.bindRadioGroup(mSortItems[position] as RadioGroupSortItem, checkListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            SortItem.TYPE_RADIO_GROUP -> {
                val binding = DataBindingUtil.inflate<LayoutItemSortRadiogroupBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_item_sort_radiogroup,
                    parent,
                    false
                )
                return RadioGroupViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type $viewType")
        }
    }

    fun setSelected(selected: Boolean) {
    }

    inner class RadioGroupViewHolder(val mSortRadiogroupBinding: LayoutItemSortRadiogroupBinding) :
        RecyclerView.ViewHolder(mSortRadiogroupBinding.root) {
        fun bindRadioGroup(radioGroupSortItem: RadioGroupSortItem, listener: (String) -> Unit) {
            mSortRadiogroupBinding.ascRadioButton.text = radioGroupSortItem.ascLabel
            mSortRadiogroupBinding.descRadioButton.text = radioGroupSortItem.descLabel

            // Selection is matched on the tags, and the listener reports the tags, not the labels.
            mSortRadiogroupBinding.ascRadioButton.tag = radioGroupSortItem.ascTag
            mSortRadiogroupBinding.descRadioButton.tag = radioGroupSortItem.descTag

            // The listener is removed before clearCheck and the pre-check below. This way these
            // changes made in code, and any old listener left on a recycled holder, neither change
            // selectedSort nor fire checkListener.
            mSortRadiogroupBinding.radiogroup.setOnCheckedChangeListener(null)
            mSortRadiogroupBinding.radiogroup.clearCheck()
            // Each child whose tag equals selectedSort gets checked; if neither button matches,
            // the group stays empty.
            for (i in 0 until mSortRadiogroupBinding.radiogroup.childCount) {
                if (mSortRadiogroupBinding.radiogroup.getChildAt(i).tag == mAviaSortParams.selectedSort) {
                    setSelected(true)
                    (mSortRadiogroupBinding.radiogroup.getChildAt(i) as RadioButton).isChecked =
                        true
                }
            }

            // Attached last, so only user taps reach it. The checked button's tag is stored in the
            // shared params, which every row compares against when it is next bound.
            mSortRadiogroupBinding.radiogroup.setOnCheckedChangeListener { group, checkedId ->
                val radioButton = group.findViewById<RadioButton>(checkedId)
                mAviaSortParams.selectedSort = radioButton.tag as String
                listener(radioButton.tag as String)
            }
        }
    }
}
