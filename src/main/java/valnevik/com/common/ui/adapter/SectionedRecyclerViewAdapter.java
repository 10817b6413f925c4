/*
 * Shows a list of Section entries, where each row holds a title and a nested RecyclerView driven
 * by its own ItemListAdapter over that section's items. The adapter's listener is copied into each
 * nested adapter at bind time, so it must be set before sections are bound; rows bound earlier
 * keep the old value. A null listener makes a click inside a section throw in ItemListAdapter.
 */
package valnevik.com.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.common.model.Section;
import valnevik.com.databinding.LayoutItemListSectionBinding;
import valnevik.com.listeners.ItemSelectedListener;

import com.valnevik.R;

import java.util.List;

/**
 * Адаптер автогенерируемых секционированных списков. Используется ItemListAdapter чтобы автоматом генерить секции
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<SectionedRecyclerViewAdapter.SectionViewHolder> {
	public List<Section> mSections;
	public ItemSelectedListener mListener;

	public SectionedRecyclerViewAdapter(List<Section> sections) {
		mSections = sections;
	}

	public void setListener(ItemSelectedListener listener) {
		mListener = listener;
	}

	public class SectionViewHolder extends RecyclerView.ViewHolder {
		public LayoutItemListSectionBinding mSectionBinding;
		/**
		 * Replaced on every bind, so it always belongs to the section last bound to this holder.
		 */
		public ItemListAdapter mAdapter;

		public SectionViewHolder(LayoutItemListSectionBinding binding) {
			super(binding.getRoot());
			mSectionBinding = binding;
		}

		public void bindSection(Section section) {
			mSectionBinding.title.setText(section.getTitle());
			// A new nested adapter is made on each bind, including when a recycled holder is
			// rebound to another section, so no items or listener from the earlier section remain.
			mAdapter = new ItemListAdapter(section.getListItems());
			mAdapter.setListener(mListener);

			// A fresh vertical LinearLayoutManager is set before the adapter so the nested list
			// can lay out its rows.
			mSectionBinding.itemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
			mSectionBinding.itemsList.setAdapter(mAdapter);
		}
	}

	@Override
	public int getItemCount() {
		return mSections.size();
	}

	@Override
	public void onBindViewHolder(SectionViewHolder holder, int position) {
		holder.bindSection(mSections.get(position));
	}

	@Override
	public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		LayoutItemListSectionBinding listSectionBinding =
				DataBindingUtil.inflate(layoutInflater, R.layout.layout_item_list_section, parent, false);
		return new SectionViewHolder(listSectionBinding);
	}
}
