/*
 * Shows one referral bonus account for an order and lets the user apply part of the bonus or
 * cancel what was applied. getInstance packs the order id, account, used flag and used amount into
 * arguments, which onViewCreated reads back. The use button either opens an amount dialog that
 * calls useReferralBonuses, or calls voidReferralBonuses, depending on mIsUsed. The presenter
 * answers through the UseReferralBonusView callbacks, which stop the shimmer, flip mIsUsed, redraw
 * the balance and button label, and pass the amount to the host activity. The host must be an
 * OrderPaymentActivity, because onAttach casts the context to it.
 */
package valnevik.com.common.ui.fragment.orders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.orders.response.UseReferralBonusResponse;
import valnevik.com.cabinet.presenter.orders.UseReferralBonusPresenter;
import valnevik.com.cabinet.presenter.orders.view.UseReferralBonusView;
import valnevik.com.cabinet.ui.activity.OrderPaymentActivity;
import valnevik.com.common.model.referral.ReferralAccount;
import valnevik.com.common.ui.fragment.BaseFragment;
import valnevik.com.databinding.FragmentReferralBonusItemBinding;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

public class ReferralBonusItemFragment extends BaseFragment  implements View.OnClickListener, UseReferralBonusView {
    /**
     * True while a bonus amount is applied to the order. It picks the branch in onClick and
     * decides whether the button reads cancel or use.
     */
    public boolean mIsUsed;
    public ReferralAccount mReferralAccount;
    public OnReferralBonusUseListener mOnBonusUseListener;
    public UseReferralBonusPresenter mUseReferralBonusPresenter;
    public FragmentReferralBonusItemBinding mItemBinding;
    public String mOrderId;
    /**
     * Amount last applied to the order. It is -1 when the argument is absent, and is added back
     * onto the balance when the bonus is voided.
     */
    public int mUsedRef;

    /**
     * Stores every value in the arguments Bundle so it survives fragment recreation. The keys must
     * match the ones read in onViewCreated.
     */
    public static ReferralBonusItemFragment getInstance(String orderId, ReferralAccount referralAccount, boolean bonusUsed, int usedRef) {
        ReferralBonusItemFragment fragment = new ReferralBonusItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putParcelable("referral_account", referralAccount);
        bundle.putBoolean("bonus_used", bonusUsed);
        bundle.putInt("used_ref_amount", usedRef);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host. Because the assignment compiles,
        // OrderPaymentActivity implements OnReferralBonusUseListener.
        mOnBonusUseListener = (OrderPaymentActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Applied bonus means the button acts as cancel and voids at once, with no dialog.
        // Otherwise the user is first asked for an amount.
        if (mIsUsed) {
            mItemBinding.shimmerLayout.startShimmerAnimation();
            // Voiding identifies the user by id, while applying in the dialog sends the user's
            // email.
            mUseReferralBonusPresenter.voidReferralBonuses(mOrderId, PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id);
        } else {
            showAmountInputDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent is not attached here; the fragment manager adds the returned root view
        // itself.
        mItemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral_bonus_item, container, false);
        return mItemBinding.getRoot();
    }

    @Override
    public void onUseReferralBonusComplete(UseReferralBonusResponse response) {
        mItemBinding.shimmerLayout.stopShimmerAnimation();
        mIsUsed = true;
        mItemBinding.useButton.setText(R.string.cancel_label);
        // The applied amount comes from the server response, not from the typed text. The later
        // void adds back this value.
        mUsedRef = response.getAmount();
        // The balance is computed from the account's original bonus, not from the text shown. For
        // example, a bonus of 500 and a response amount of 200 shows 300 and reports "200" to the
        // host.
        String amount = String.valueOf(mReferralAccount.getBonusAmount().intValue() - response.getAmount());
        mItemBinding.bonusView.setText(amount);
        mOnBonusUseListener.onReferralBonusUse(String.valueOf(response.getAmount()));
    }

    @Override
    public void onUseReferralBonusError(Throwable e) {
        // Only the shimmer stops. mIsUsed and the button label stay as they were, so the user can
        // tap again.
        mItemBinding.shimmerLayout.stopShimmerAnimation();
    }

    @Override
    public void onVoidReferralBonusResponseComplete(UseReferralBonusResponse response) {
        mItemBinding.shimmerLayout.stopShimmerAnimation();
        mIsUsed = false;
        // Adds the stored applied amount onto the account's bonus. For example, a bonus of 300
        // with mUsedRef 200 shows 500.
        String amount = String.valueOf(mReferralAccount.getBonusAmount().intValue() + mUsedRef);
        mItemBinding.bonusView.setText(amount);
        mItemBinding.useButton.setText(R.string.use_btn_label);
        mOnBonusUseListener.onReferralBonusVoid(String.valueOf(mUsedRef));
    }

    @Override
    public void onVoidReferralBonusResponseError(Throwable e) {
        mItemBinding.shimmerLayout.stopShimmerAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, setup stops before the presenter and the click listener exist, so the
        // button does nothing.
        if (getArguments() == null) {
            return;
        }
        // The fragment is passed as the view, so the presenter's results come back to the
        // callbacks above.
        mUseReferralBonusPresenter = new UseReferralBonusPresenter(this);
        mOrderId = getArguments().getString("order_id");
        mIsUsed = getArguments().getBoolean("bonus_used", false);
        mReferralAccount = getArguments().getParcelable("referral_account");
        mUsedRef = getArguments().getInt("used_ref_amount", -1);
        // A missing account aborts setup with an exception. This happens before the listener is
        // attached and before any balance is shown.
        if (mReferralAccount == null) {
            throw new IllegalArgumentException("Referral Account cannot be null!");
        }
        mItemBinding.useButton.setOnClickListener(this);
        // Shows the string form of getBonusAmount itself, while the callbacks show its intValue.
        mItemBinding.bonusView.setText(String.valueOf(mReferralAccount.getBonusAmount()));
        // The cancel label is set only when the bonus is already used; otherwise the layout's own
        // label stays.
        if (mIsUsed) {
            mItemBinding.useButton.setText(R.string.cancel_label);
        }
    }

    public final void showAmountInputDialog() {
        // Without an order id, nothing could be applied, so no dialog is shown.
        if (mOrderId == null) {
            return;
        }
        // Inflated with a null root, because AlertDialog hosts the view once setView is called.
        View view = getLayoutInflater().inflate(R.layout.layout_amount_input_dialog ,null);
        EditText amountInput = view.findViewById(R.id.amount_input);

        // The listener passed to DialogFactory starts the shimmer and sends the typed text
        // unparsed and unchecked as the amount. The matching callback later stops the shimmer.
        AlertDialog.Builder builder = DialogFactory.buildDialog(getContext(), R.string.use_promocode, R.string.use_btn_label, R.string.dialog_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mItemBinding.shimmerLayout.startShimmerAnimation();
                String amount = amountInput.getText().toString();
                mUseReferralBonusPresenter.useReferralBonuses(amount, mOrderId, PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email);
            }
        }, null);

        builder.setView(view);
        builder.show();
    }

    /**
     * Implemented by the host activity. Amounts arrive as decimal strings of the integer applied
     * or voided.
     */
    public interface OnReferralBonusUseListener {
        void onReferralBonusUse(String amount);
        void onReferralBonusVoid(String amount);
    }
}
