/*
 * A bottom sheet dialog that shows a card info layout and closes itself when its close icon is
 * tapped.
 */
package valnevik.com.cabinet.ui.fragment;

import android.app.Dialog;
import android.view.View;

import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment;

import com.valnevik.R;

public class CardInfoDialogFragment extends BaseBottomSheetDialogFragment {

    @Override
    public View getContentView() {
        return View.inflate(getContext(), R.layout.layout_card_info_dialog_fragment, null);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The lookup runs after super.setupDialog returns; mContentView must be non-null by then,
        // or this line throws.
        View closeView = mContentView.findViewById(R.id.close_iv);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
