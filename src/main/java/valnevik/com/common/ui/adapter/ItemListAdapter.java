/*
 * Shows a list of SimpleListItem rows in a RecyclerView, each row inflated from a data-binding
 * layout and given its item. A click on a row goes to its holder, which reads the holder's current
 * adapter position, fetches that item from the shared list and passes it to the adapter's single
 * ItemSelectedListener. setListener must be called before any row is clicked, while binding works
 * without it.
 */
package valnevik.com.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.common.model.SimpleListItem;
import valnevik.com.databinding.LayoutItemListBinding;
import valnevik.com.listeners.ItemSelectedListener;

import com.valnevik.R;

import java.util.List;

/**
 * Адаптер автогенерируемых списков
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
	/**
	 * Held by reference as passed to the constructor, so the caller's list and this adapter see
	 * the same contents.
	 */
	public List<SimpleListItem> mListItems;
	public ItemSelectedListener mListener;


	public ItemListAdapter(List<SimpleListItem> listItems) {
		mListItems = listItems;
	}

	@Override
	public int getItemCount() {
		return mListItems.size();
	}

	public void setListener(ItemSelectedListener listener) {
		mListener = listener;
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public LayoutItemListBinding mListBinding;

		public ItemViewHolder(LayoutItemListBinding binding) {
			super(binding.getRoot());
			mListBinding = binding;
		}


		public void bindItem(SimpleListItem listItem) {
			mListBinding.setListItem(listItem);
			mListBinding.getRoot().setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// A missing listener is only detected on click, not on bind, so a list can be shown
			// before the listener is set.
			if (mListener == null) {
				throw new IllegalArgumentException("ItemSelectedListener cannot be null");
			}
			// The position is read at click time, since it can change after binding; NO_POSITION,
			// for a holder being removed or pending layout, is ignored instead of indexing the
			// list with -1.
			int position = getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) {
				return;
			}
			mListener.onItemSelected(mListItems.get(position));
		}
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		holder.bindItem(mListItems.get(position));

	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		LayoutItemListBinding listBinding =
				DataBindingUtil.inflate(layoutInflater, R.layout.layout_item_list, parent, false);
		return new ItemViewHolder(listBinding);
	}
}
