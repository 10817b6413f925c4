/*
 * Variant of CardInfoDialogFragment that only changes the body view, inflated from the bonus info
 * layout with no parent.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.view.View;

import valnevik.com.cabinet.ui.fragment.CardInfoDialogFragment;

import com.valnevik.R;

public class BonusesInfoDialogFragment extends CardInfoDialogFragment {
    @Override
    public View getContentView() {
        return View.inflate(getContext(), R.layout.layout_bonus_info_dialog_fragment, null);
    }
}
