/*
 * Pre-payment screen for a single order. It lists the order total and any deductions (ordinary
 * bonuses, referral bonuses, promocode), and offers swipeable pages for applying them. Everything
 * starts from OrderPaymentActivityArgs read from the launching intent; the fragments on the pager
 * report apply and cancel actions through the listener interfaces. Each action updates three
 * things together: the mPaymentItems list with its matching rows in detailedContainer, the used
 * flag in the args, and the sum in the args, which then rewrites the final-sum label. The pay
 * button passes the order number and flags on to CardPaymentDetailActivity.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.orders.PagerItem;
import valnevik.com.cabinet.model.orders.PaymentItem;
import valnevik.com.cabinet.presenter.orders.GetPaymentLinkPresenter;
import valnevik.com.cabinet.ui.activity.args.OrderPaymentActivityArgs;
import valnevik.com.cabinet.ui.adapter.orders.PrePaymentItemsAdapter;
import valnevik.com.common.model.referral.response.ReferralAccountResponse;
import valnevik.com.common.presenter.referral.ReferralAccountDetailsPresenter;
import valnevik.com.common.presenter.referral.view.ReferralAccountDetailsView;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.fragment.orders.BonusItemFragment;
import valnevik.com.common.ui.fragment.orders.PromocodeItemFragment;
import valnevik.com.common.ui.fragment.orders.ReferralBonusItemFragment;
import valnevik.com.databinding.ActivityOrderPaymentBinding;
import valnevik.com.databinding.LayoutItemPaymentDetailBinding;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class OrderPaymentActivity extends BaseUpActivity implements ReferralAccountDetailsView,
        BonusItemFragment.OnBonusUseListener, PromocodeItemFragment.OnPromocodeListener,
        ReferralBonusItemFragment.OnReferralBonusUseListener, View.OnClickListener {

    /**
     * Mirrors the rows shown in detailedContainer, in the same order; removePaymentItem rebuilds
     * the container from this list.
     */
    public List<PaymentItem> mPaymentItems;
    public PrePaymentItemsAdapter mItemsAdapter;
    public ActivityOrderPaymentBinding mBinding;
    public OrderPaymentActivityArgs mActivityArgs;
    public ReferralAccountDetailsPresenter mReferralAccountDetailsPresenter;
    public GetPaymentLinkPresenter mGetPaymentLinkPresenter;

    /**
     * Set once from getTotalOrderSum in setupViews and used only for the "total" row; deductions
     * change the order sum in mActivityArgs, not this field.
     */
    public int mTotalSum;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_payment);
        mReferralAccountDetailsPresenter = new ReferralAccountDetailsPresenter(this);
        // Read before setupViews, which relies on it for every label, page and row.
        mActivityArgs = OrderPaymentActivityArgs.deserializeFrom(getIntent());
        mPaymentItems = new ArrayList<>();

        setupActionBar();
        setupViews(savedInstanceState);

        // Picks the analytics event: one event for railway orders, and for other orders a separate
        // event depending on whether the screen was opened from booking.
        if (mActivityArgs.isRailways()) {
            reportAnalyticsEvent(this, "rail_prepayment_window", new Bundle());
        } else {
            if (mActivityArgs.isFromBooking()) {
                reportAnalyticsEvent(this, "avia_prepayment_window_from_booking",
                        new Bundle());
            } else {
                reportAnalyticsEvent(this, "avia_prepayment_window", new Bundle());
            }
        }
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mTotalSum = mActivityArgs.getTotalOrderSum();
        mBinding.orderNoView.setText(getString(R.string.order_no_fmt, mActivityArgs.getOrderNo()));
        setupViewPager();

        // The value comes from Integer.parseInt of the order sum divided by 100, e.g. "45000"
        // gives 450. A non-numeric sum throws NumberFormatException here, during setup.
        mBinding.bonusWillGetView.setText(getString(R.string.bonus_will_get_label, (int) Math.ceil(
                Integer.parseInt(mActivityArgs.getOrderSum()) / 100)));

        // Railway orders hide the bonus block; setupViewPager likewise adds no bonus page for
        // them.
        if (mActivityArgs.isRailways()) {
            ViewUtils.Companion.hideView(mBinding.bonusGetContainer, true);
        }

        // Rows are added in a fixed order: total, ordinary bonus, referral bonus, promocode. Each
        // deduction row appears only when its flag in the args is already set, e.g. when the
        // screen is reopened with bonuses applied.
        addPaymentItem(getString(R.string.order_total_sum_label), String.valueOf(mTotalSum),
                PaymentItem.TYPE_TOTAL);

        if (mActivityArgs.isBonusUsed())
            addPaymentItem(getString(R.string.ordinary_bonuses_label),
                    String.valueOf(mActivityArgs.getUsedBonusAmount()),
                    PaymentItem.TYPE_BONUS);
        if (mActivityArgs.isRefBonusUsed())
            addPaymentItem(getString(R.string.referral_bonuses_label),
                    String.valueOf(mActivityArgs.getUsedRefPointAmount()),
                    PaymentItem.TYPE_REFERRAL_BONUS);
        if (mActivityArgs.isPromocodeUsed())
            addPaymentItem(getString(R.string.promocode_label),
                    String.valueOf(mActivityArgs.getPromocodeSum()),
                    PaymentItem.TYPE_PROMOCODE);

        // Formatted from getOrderSum, the same value updateOrderSum rewrites after each apply or
        // cancel.
        mBinding.totalSumView.setText(getString(R.string.final_sum_fmt,
                StringUtil.splitAndReturnPrice(mActivityArgs.getOrderSum())));

        mBinding.payButton.setOnClickListener(this);

    }

    /**
     * Adds a referral-bonus page to the pager only when the account reports bonuses. The page
     * carries the current used flag and used amount, so it can show an already applied state.
     */
    @Override
    public void onLoadReferralAccountDetailsComplete(ReferralAccountResponse accountResponse) {
        if (accountResponse.getAccount().hasBonuses()) {
            mItemsAdapter.addItem(
                    new PagerItem(mActivityArgs.getOrderNo(), mActivityArgs.isRefBonusUsed(),
                            PagerItem.TYPE_REFERRAL_BONUS, accountResponse.getAccount(),
                            mActivityArgs.getUsedRefPointAmount()));
        }
    }

    /**
     * Errors are ignored: no referral page is added and the rest of the screen is unchanged.
     */
    @Override
    public void onLoadReferralAccountDetailsError(Throwable throwable) {
    }

    /**
     * Builds the pager pages: a bonus page only for authorized users on non-railway orders, and a
     * promocode page in every case. The 56-pixel side padding with clipToPadding turned off lets
     * the neighbouring pages show at the edges, and the indicator is bound after the adapter is
     * set.
     */
    public final void setupViewPager() {
        List<PagerItem> pagerItems = new ArrayList<>();
        if (PreferencesUtil.INSTANCE.isUserAuthorized(this) && !mActivityArgs.isRailways()) {
            pagerItems.add(new PagerItem(mActivityArgs.getOrderNo(), mActivityArgs.isBonusUsed(),
                    PagerItem.TYPE_BONUS));
        }
        pagerItems.add(new PagerItem(mActivityArgs.getOrderNo(), mActivityArgs.isPromocodeUsed(),
                PagerItem.TYPE_PROMOCODE, String.valueOf(mActivityArgs.getPromocodeSum())));

        mItemsAdapter = new PrePaymentItemsAdapter(getSupportFragmentManager(), pagerItems);
        mBinding.paymentTypesPager.setAdapter(mItemsAdapter);
        mBinding.paymentTypesPager.measure(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mBinding.paymentTypesPager.setClipToPadding(false);
        mBinding.paymentTypesPager.setPadding(56, 0, 56, 0);
        mBinding.paymentTypesPager.setPageMargin(8);
        mBinding.indicator.setViewPager(mBinding.paymentTypesPager);
    }

    /**
     * Appends to mPaymentItems and inflates one row without rebuilding the others. The row is
     * bound to a new PaymentItem with the same values, not to the instance stored in the list.
     */
    public final void addPaymentItem(String header, String amount, int type) {
        mPaymentItems.add(new PaymentItem(header, amount, type));
        LayoutItemPaymentDetailBinding paymentDetailBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.layout_item_payment_detail, null, false);
        paymentDetailBinding.setItem(new PaymentItem(header, amount, type));
        mBinding.detailedContainer.addView(paymentDetailBinding.getRoot());
    }

    /**
     * The loop keeps overwriting removePosition, so if two rows share a type only the last one is
     * removed. If no row matches, the list and views stay untouched; otherwise the whole container
     * is rebuilt.
     */
    public final void removePaymentItem(int type) {
        int removePosition = -1;
        for (int i = 0; i < mPaymentItems.size(); i++) {
            if (mPaymentItems.get(i).getType() == type) {
                removePosition = i;
            }
        }
        if (removePosition != -1) {
            mPaymentItems.remove(removePosition);
            initPaymentItems();
        }
    }

    public final void initPaymentItems() {
        mBinding.detailedContainer.removeAllViews();
        for (PaymentItem item : mPaymentItems) {
            LayoutItemPaymentDetailBinding paymentDetailBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(this),
                            R.layout.layout_item_payment_detail, null, false);
            paymentDetailBinding.setItem(item);
            mBinding.detailedContainer.addView(paymentDetailBinding.getRoot());
        }
    }

    /**
     * The "use" callbacks pass include = false and the void/cancel callbacks pass true; the
     * arithmetic itself happens in the args object. A non-numeric amount makes parseInt throw
     * before anything changes.
     */
    public final void updateOrderSum(String userPoints, boolean include) {
        mActivityArgs.updateOrderSum(Integer.parseInt(userPoints), include);
        mBinding.totalSumView.setText(getString(R.string.final_sum_fmt,
                StringUtil.splitAndReturnPrice(mActivityArgs.getOrderSum())));

    }

    /**
     * Sets RESULT_OK before finishing, so the caller receives OK even when the user just backs
     * out.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * Order of steps: add the row, set the flag, then adjust the sum; onBonusVoid undoes them in
     * the same order.
     */
    @Override
    public void onBonusUse(String userPoints) {
        reportAnalyticsEvent(this, "avia_order_use_bonus_button_pressed", new Bundle());

        addPaymentItem(getString(R.string.ordinary_bonuses_label),
                userPoints, PaymentItem.TYPE_BONUS);
        mActivityArgs.setBonusUsed(true);
        updateOrderSum(userPoints, false);
    }

    @Override
    public void onBonusVoid(String amount) {
        removePaymentItem(PaymentItem.TYPE_BONUS);
        mActivityArgs.setBonusUsed(false);
        updateOrderSum(amount, true);
    }

    /**
     * Mirrors onBonusVoid for the promocode: the row is removed, the flag is cleared and the
     * amount goes back into the sum.
     */
    @Override
    public void onCancelPromocode(String amount) {
        removePaymentItem(PaymentItem.TYPE_PROMOCODE);
        mActivityArgs.setPromocodeUsed(false);
        updateOrderSum(amount, true);
    }

    @Override
    public void onUsePromocode(String sum) {
        if (mActivityArgs.isRailways()) {
            reportAnalyticsEvent(this, "railway_order_promocode_used", new Bundle());
        } else {
            reportAnalyticsEvent(this, "avia_order_promocode_used", new Bundle());
        }

        addPaymentItem(getString(R.string.promocode_label), sum, PaymentItem.TYPE_PROMOCODE);
        mActivityArgs.setPromocodeUsed(true);
        updateOrderSum(sum, false);
    }

    /**
     * No analytics event is sent here, unlike the ordinary bonus and promocode paths.
     */
    @Override
    public void onReferralBonusUse(String amount) {
        addPaymentItem(getString(R.string.referral_bonuses_label), amount,
                PaymentItem.TYPE_REFERRAL_BONUS);
        mActivityArgs.setRefBonusUsed(true);
        updateOrderSum(amount, false);
    }

    @Override
    public void onReferralBonusVoid(String amount) {
        removePaymentItem(PaymentItem.TYPE_REFERRAL_BONUS);
        mActivityArgs.setRefBonusUsed(false);
        updateOrderSum(amount, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReferralAccountDetailsPresenter != null) mReferralAccountDetailsPresenter.onDestroy();
        if (mGetPaymentLinkPresenter != null) mGetPaymentLinkPresenter.onDestroy();
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it also returns RESULT_OK.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only the pay button registers this listener in the shown code, so every click here means
     * pay.
     */
    @Override
    public void onClick(View v) {
        onPayClicked();
    }

    /**
     * Passes only the order number, railway, replenishment, credit and company id extras; the
     * applied deductions are not sent in the intent. This screen stays open under the card payment
     * screen.
     */
    public final void onPayClicked() {
        if (mActivityArgs.isRailways()) {
            reportAnalyticsEvent(this, "railway_order_pay_button_pressed", new Bundle());
        } else {
            reportAnalyticsEvent(this, "avia_order_pay_button_pressed", new Bundle());
        }
        final Intent intent = new Intent(this, CardPaymentDetailActivity.class);
        intent.putExtra("payOrderId", mActivityArgs.getOrderNo());
        intent.putExtra("is_railways", mActivityArgs.isRailways());
        intent.putExtra("replenishment", mActivityArgs.isReplenishment());
        intent.putExtra("has_credit", mActivityArgs.isHasCredit());
        intent.putExtra("companyId", mActivityArgs.getCompanyId());
        startActivity(intent);
    }
}
