/*
 * Shows a bottom sheet listing the strings passed to getInstance and reports the tapped one to a
 * listener. setupDialog inflates the layout into the dialog, hides its progress bar and binds an
 * ArrayAdapter over the argument array. onItemClick forwards the item text to the listener set
 * through setSelectedListener, which must be set before the user taps a row.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import valnevik.com.databinding.LayoutSimpleDialogFragmentBinding;

import com.valnevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SimpleListDialogFragment extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    public LayoutSimpleDialogFragmentBinding mBinding;
    public ArrayAdapter<String> mArrayAdapter;
    public OnListItemSelectedListener mSelectedListener;
    public String[] mListArray;

    public static SimpleListDialogFragment getInstance(final String[] stringArray) {
        SimpleListDialogFragment simpleListDialogFragment = new SimpleListDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray("array", stringArray);
        simpleListDialogFragment.setArguments(args);
        return simpleListDialogFragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Passes the array element at the tapped position. This method does not dismiss the sheet
        // itself.
        mSelectedListener.onListItemSelected((String) parent.getItemAtPosition(position));
    }

    public interface OnListItemSelectedListener {
        void onListItemSelected(String item);
    }

    public void setSelectedListener(final OnListItemSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.layout_simple_dialog_fragment, null, false);
        dialog.setContentView(mBinding.getRoot());
        // Expects the "array" argument set by getInstance, because the adapter is built directly
        // over it.
        mListArray = getArguments().getStringArray("array");
        mBinding.title.setText(R.string.choose_hint);
        mBinding.progress.setVisibility(View.GONE);
        mArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mListArray);
        mBinding.bottomSheetCityList.setAdapter(mArrayAdapter);
        mBinding.bottomSheetCityList.setOnItemClickListener(SimpleListDialogFragment.this);
    }
}
