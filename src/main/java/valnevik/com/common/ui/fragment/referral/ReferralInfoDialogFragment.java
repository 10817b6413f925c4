/*
 * Bottom sheet that shows the referral FAQ text with a close icon. getContentView supplies the
 * inflated layout, and setupDialog, after the base setup, fills in the text and wires the close
 * icon to dismiss the sheet.
 */
package valnevik.com.common.ui.fragment.referral;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment;

import com.valnevik.R;

public class ReferralInfoDialogFragment extends BaseBottomSheetDialogFragment {
    public TextView mInfoText;

    @Override
    public View getContentView() {
        // Inflated with no parent, because the base bottom-sheet class places the view itself.
        return View.inflate(getContext(), R.layout.layout_card_info_dialog_fragment, null);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mInfoText = mContentView.findViewById(R.id.text);
        // getText keeps any styling spans in the string resource, which getString would drop.
        mInfoText.setText(getText(R.string.referral_faq));
        mContentView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
