/*
 * Lists payment methods as tappable rows and sends a tap to the matching detail screen while
 * logging an analytics event. updateUI tags each row with a numeric type and gives every row one
 * click listener, which reads the tag back and calls showDetailedPaymentView. That method reads
 * the order data from the fragment arguments. Type 1 with arguments opens
 * CardPaymentDetailActivity and returns. Every other case fills an Intent for
 * PaymentDetailActivity, picks an event name from the type and the railways flag set in
 * onViewCreated, logs it and starts the activity.
 */
package valnevik.com.cabinet.ui.fragment.orders;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import valnevik.com.cabinet.ui.activity.CardPaymentDetailActivity;
import valnevik.com.cabinet.ui.activity.PaymentDetailActivity;
import valnevik.com.databinding.FragmentPaymentBinding;
import valnevik.com.util.AnalyticsHelper;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

public class PaymentFragment extends Fragment {

    public FragmentPaymentBinding mBinding;
    public ProgressDialog mProgressDialog;
    /**
     * Read from the is_railways argument in onViewCreated, which runs right after onCreateView has
     * wired the rows, so the flag is set before a row can be tapped.
     */
    public boolean mIsRailways;

    public View.OnClickListener paymentParentClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unboxes the tag set in updateUI; a row clicked without a tag would throw a
            // NullPointerException when the value is passed as int.
            Integer paymentType = (Integer) view.getTag();
            PaymentFragment.this.showDetailedPaymentView(paymentType);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false);

        updateUI();

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null) {
            mIsRailways = false;
        } else {
            mIsRailways = getArguments().getBoolean("is_railways", false);
        }

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getString(R.string.wait));

    }

    /**
     * Sends the same event name and bundle to both AnalyticsHelper back ends, Firebase and
     * AppMetrica.
     */
    public final void reportAnalyticsEvent(Context context, String event, Bundle bundle) {
        AnalyticsHelper.Companion.logFirebaseEvent(context, event, bundle);
        AnalyticsHelper.Companion.logAppMetricaEvent(event, bundle);
    }

    public final void showDetailedPaymentView(int chosenType) {
        Intent paymentIntent = new Intent(getActivity(), PaymentDetailActivity.class);
        paymentIntent.putExtra("paymentItem", chosenType);

        Bundle arguments = getArguments();

        // Without arguments the detail screen is told it cannot pay, and even type 1 goes there
        // instead of the card screen.
        if (arguments != null) {
            String payOrderId = arguments.getString("payOrderId", "");
            String userEmail = arguments.getString("userEmail");
            // The card path leaves before the analytics and startActivity steps below, so an event
            // for type 1 is logged only when there are no arguments.
            if (chosenType == 1) {
                CardPaymentDetailActivity.Companion.start(getContext(), payOrderId, userEmail, arguments.getBoolean("is_railways"), false);
                return;
            }
            paymentIntent.putExtra("payOrderId", payOrderId);
            paymentIntent.putExtra("paymentCouldPay", true);
            paymentIntent.putExtra("userEmail", userEmail);
            paymentIntent.putExtra("companyId", arguments.getString("companyId"));
            paymentIntent.putExtra("is_railways", arguments.getBoolean("is_railways", false));
        } else {
            paymentIntent.putExtra("paymentCouldPay", false);
        }

        // Starts as the railways bank card name and is replaced only where needed. Tag 4 with
        // mIsRailways false gives avia_order_internet_banking_pressed. Tag 7 matches none of 2, 3
        // or 4, so it keeps the railways card name for railways orders and becomes
        // avia_order_bank_card_chosen otherwise.
        String eventName = "railway_order_bank_card_chosen";
        if (chosenType != 1) {
            if (chosenType == 2) {
                eventName = mIsRailways ? "railway_order_cash_chosen" : "avia_order_cash_chosen";
            } else if (chosenType == 3) {
                eventName = mIsRailways ? "railway_order_qiwi_terminal_pressed" : "avia_order_qiwi_terminal_pressed";
            } else if (chosenType == 4) {
                eventName = mIsRailways ? "railway_order_internet_banking_pressed" : "avia_order_internet_banking_pressed";
            } else if (mIsRailways) {
            } else {
                eventName = "avia_order_bank_card_chosen";
            }
        } else if (mIsRailways) {
        } else {
            eventName = "avia_order_bank_card_chosen";
        }

        reportAnalyticsEvent(getContext(), eventName, new Bundle());
        startActivity(paymentIntent);
    }

    public final void updateUI() {

        // Tags 1, 4 and 7 are the types showDetailedPaymentView receives from this screen; types 2
        // and 3 have event names there but no row here.
        mBinding.cardParent.setTag(1);
        mBinding.cardParent.setOnClickListener(paymentParentClick);

        mBinding.bankingParent.setTag(4);
        mBinding.bankingParent.setOnClickListener(paymentParentClick);

        mBinding.depositParent.setTag(7);
        mBinding.depositParent.setOnClickListener(paymentParentClick);
        // The deposit row stays only for corporate accounts that are not marked as a
        // replenishment; a corporate account whose arguments carry replenishment true still loses
        // it.
        if (!PreferencesUtil.INSTANCE.isAccountCorporate(getContext())
                || (getArguments() != null && getArguments().getBoolean("replenishment", false))) {
            mBinding.depositParent.setVisibility(View.GONE);
        }
    }
}
