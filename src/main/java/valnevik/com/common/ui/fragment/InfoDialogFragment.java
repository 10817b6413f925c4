package valnevik.com.common.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import valnevik.com.databinding.LayoutInfoDialogFragmentBinding;

import com.valnevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows a title and text in a bottom sheet with a transparent container. getInstance stores the
 * two strings in the arguments Bundle, and setupDialog reads them back into the data-bound layout,
 * so the fragment must be created through getInstance.
 */
public class InfoDialogFragment extends BottomSheetDialogFragment {

    public LayoutInfoDialogFragmentBinding mDialogFragmentBinding;

    public static InfoDialogFragment getInstance(String title, String content) {
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        Bundle bundle = new Bundle();
        // The "title" and "content" keys must match the ones read in setupDialog; a missing key
        // gives a null string there.
        bundle.putString("title", title);
        bundle.putString("content", content);
        infoDialogFragment.setArguments(bundle);
        return infoDialogFragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Without arguments there is nothing to show, so a fragment made with the plain
        // constructor fails here.
        if(getArguments() == null) {
            throw new IllegalArgumentException("Arguments title and content are mandatory");
        }

        mDialogFragmentBinding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.layout_info_dialog_fragment, null, false);
        dialog.setContentView(mDialogFragmentBinding.getRoot());
        // design_bottom_sheet is the Material sheet container; making it transparent lets the
        // layout's own background and shape show instead of the default sheet background.
        FrameLayout bottomSheet = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        mDialogFragmentBinding.setTitle(getArguments().getString("title"));
        mDialogFragmentBinding.setContent(getArguments().getString("content"));
    }
}
