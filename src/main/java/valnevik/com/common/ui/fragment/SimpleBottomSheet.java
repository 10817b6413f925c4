/*
 * Shows a bottom sheet with a plain list of items passed in as arguments and forwards the tapped
 * item to a listener. All content is built in setupDialog: the layout is inflated, set as the
 * dialog content, and filled through an ArrayAdapter. Taps arrive in onItemClick and go to the
 * ItemSelectedListener set by the caller with setListener.
 */
package valnevik.com.common.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import valnevik.com.common.model.SimpleListItem;
import valnevik.com.databinding.LayoutSimpleBottomSheetBinding;
import valnevik.com.listeners.ItemSelectedListener;

import com.valnevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SimpleBottomSheet extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    public LayoutSimpleBottomSheetBinding mSimpleBottomSheetBinding;
    public ItemSelectedListener mListener;
    public List<SimpleListItem> mItemList;

    public static SimpleBottomSheet getInstance(List<SimpleListItem> items){
        SimpleBottomSheet simpleBottomSheet = new SimpleBottomSheet();
        Bundle args = new Bundle();
        // Copied into an ArrayList because Bundle.putParcelableArrayList accepts only that type.
        args.putParcelableArrayList("items", new ArrayList<>(items));
        simpleBottomSheet.setArguments(args);
        return simpleBottomSheet;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // setListener must be called before any tap; a click without a listener throws.
        if(mListener==null){
            throw new IllegalArgumentException("ItemSelectedListener cannot be null");
        }

        // The adapter is built over mItemList, so position maps directly to mItemList.get(position).
        SimpleListItem item = (SimpleListItem) adapterView.getItemAtPosition(position);
        mListener.onItemSelected(item);
    }

    public void setListener(ItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Missing arguments throw at once; a missing context only skips building, leaving the
        // dialog without this content.
        if(getArguments()==null){
            throw new IllegalArgumentException("Arg items is mandatory");
        }

        if(getContext()==null) return;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        mSimpleBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.layout_simple_bottom_sheet, null, false);
        dialog.setContentView(mSimpleBottomSheetBinding.getRoot());

        // Makes the standard bottom-sheet container transparent so only the inflated layout's
        // background shows.
        FrameLayout frameLayout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(android.R.color.transparent);

        mItemList = getArguments().getParcelableArrayList("items");

        // ArrayAdapter with simple_list_item_1 shows each item through its toString(), so
        // SimpleListItem's toString() decides the visible text.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, mItemList);
        mSimpleBottomSheetBinding.itemsList.setAdapter(arrayAdapter);
        mSimpleBottomSheetBinding.itemsList.setOnItemClickListener(this);
    }
}
