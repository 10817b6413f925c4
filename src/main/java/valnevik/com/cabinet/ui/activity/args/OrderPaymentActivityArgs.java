/*
 * Carries the parameters of an order payment screen between activities. The constructor fills
 * public fields, getIntent writes each one into an Intent extra aimed at OrderPaymentActivity, and
 * deserializeFrom reads the same keys back into a new instance. The order sum is kept as a decimal
 * string. getTotalOrderSum parses it and adds back each discount whose flag is set, while
 * updateOrderSum rewrites the string in place. The setters change only the three discount flags
 * and leave the amounts alone, so a later total depends on which flags are set when it is called.
 */
package valnevik.com.cabinet.ui.activity.args;

import android.content.Context;
import android.content.Intent;

import valnevik.com.cabinet.ui.activity.OrderPaymentActivity;
import valnevik.com.common.ui.activity.args.ActivityArgs;

public class OrderPaymentActivityArgs extends ActivityArgs {
    public String mOrderNo;
    /**
     * Decimal integer string: getTotalOrderSum and updateOrderSum parse it with Integer.parseInt,
     * so a null or non-numeric value makes both of them throw NumberFormatException.
     */
    public String mOrderSum;
    public String mCompanyId;
    public boolean mIsBonusUsed;
    public boolean mIsPromocodeUsed;
    public boolean mIsRefBonusUsed;
    /**
     * The three amounts may be stored with either sign; their getters return the magnitude
     * narrowed to int.
     */
    public long mUsedBonusAmount;
    public long mPromocodeSum;
    public long mUsedRefPointAmount;
    public boolean mIsRailways;
    public boolean mIsReplenishment;
    public boolean mHasCredit;
    public boolean mIsFromBooking;

    public OrderPaymentActivityArgs(String orderNo,
                                    String orderSum,
                                    String companyId,
                                    long usedBonusAmount,
                                    long promocodeSum,
                                    long refPointAmount,
                                    boolean isBonusUsed,
                                    boolean isPromocodeUsed,
                                    boolean isRefBonusUsed,
                                    boolean isRailways,
                                    boolean isReplenishment,
                                    boolean hasCredit,
                                    boolean isFromBooking) {
        mOrderNo = orderNo;
        mOrderSum = orderSum;
        mCompanyId = companyId;
        mUsedBonusAmount = usedBonusAmount;
        mPromocodeSum = promocodeSum;
        mUsedRefPointAmount = refPointAmount;
        mIsBonusUsed = isBonusUsed;
        mIsPromocodeUsed = isPromocodeUsed;
        mIsRefBonusUsed = isRefBonusUsed;
        mIsRailways = isRailways;
        mIsReplenishment = isReplenishment;
        mHasCredit = hasCredit;
        mIsFromBooking = isFromBooking;
    }

    /**
     * The keys written here must match the ones read in deserializeFrom; a key that differs is
     * simply absent there and falls back to null, 0 or false.
     */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, OrderPaymentActivity.class);
        intent.putExtra("order_no", mOrderNo);
        intent.putExtra("order_sum", mOrderSum);
        intent.putExtra("bonus_used", mIsBonusUsed);
        intent.putExtra("promocode_used", mIsPromocodeUsed);
        intent.putExtra("ref_bonus_used", mIsRefBonusUsed);
        intent.putExtra("used_bonus_amount", mUsedBonusAmount);
        intent.putExtra("used_promocode_amount", mPromocodeSum);
        intent.putExtra("used_ref_point_amount", mUsedRefPointAmount);
        intent.putExtra("is_railways", mIsRailways);
        intent.putExtra("is_replenishment", mIsReplenishment);
        intent.putExtra("has_credit", mHasCredit);
        intent.putExtra("company_id", mCompanyId);
        intent.putExtra("is_from_booking", mIsFromBooking);
        return intent;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getOrderSum() {
        return mOrderSum;
    }

    /**
     * Rebuilds the sum before discounts: the parsed stored sum plus each amount whose flag is set.
     * Example: mOrderSum "9000", bonus flag set with mUsedBonusAmount -500, and promocode flag
     * clear with mPromocodeSum 300 gives 9000 + 500 = 9500, because the promocode amount is
     * skipped.
     */
    public int getTotalOrderSum() {
        int orderSum = Integer.parseInt(mOrderSum);
        if (isBonusUsed()) {
            orderSum += getUsedBonusAmount();
        }
        if (isPromocodeUsed()) {
            orderSum += getPromocodeSum();
        }
        if (isRefBonusUsed()) {
            orderSum += getUsedRefPointAmount();
        }
        return orderSum;
    }

        /**
         * Adds amount when isAdded is true and subtracts it otherwise, then stores the result back
         * as a string. For example, "9000" with 500 and false becomes "8500".
         */
        public void updateOrderSum(int amount, boolean isAdded) {
        if (isAdded) {
            mOrderSum = String.valueOf(Integer.parseInt(mOrderSum) + amount);
        } else {
            mOrderSum = String.valueOf(Integer.parseInt(mOrderSum) - amount);
        }
    }

    /**
     * Returns the magnitude whatever sign was stored, so -500 and 500 both give 500.
     */
    public int getUsedBonusAmount() {
        return (int) Math.abs(mUsedBonusAmount);
    }

    public int getPromocodeSum() {
        // The ternary gives the same result as Math.abs: a negative sum is negated and any other
        // value passes through unchanged.
        return (int) ((mPromocodeSum < 0) ? Math.abs(mPromocodeSum) : mPromocodeSum);
    }

    public int getUsedRefPointAmount() {
        return (int) Math.abs(mUsedRefPointAmount);
    }

    public boolean isBonusUsed() {
        return mIsBonusUsed;
    }

    public boolean isPromocodeUsed() {
        return mIsPromocodeUsed;
    }

    public boolean isRefBonusUsed() {
        return mIsRefBonusUsed;
    }

    public boolean isRailways() {
        return mIsRailways;
    }

    public boolean isReplenishment() {
        return mIsReplenishment;
    }

    public boolean isHasCredit() {
        return mHasCredit;
    }

        /**
         * Reverses getIntent. Missing strings come back null, and missing numbers and flags come
         * back as 0 and false. The arguments follow the constructor order, with the amounts before
         * the flags.
         */
        public static OrderPaymentActivityArgs deserializeFrom(Intent intent) {
        return new OrderPaymentActivityArgs(intent.getStringExtra("order_no"),
                intent.getStringExtra("order_sum"),
                intent.getStringExtra("company_id"),
                intent.getLongExtra("used_bonus_amount", 0),
                intent.getLongExtra("used_promocode_amount", 0),
                intent.getLongExtra("used_ref_point_amount", 0),
                intent.getBooleanExtra("bonus_used", false),
                intent.getBooleanExtra("promocode_used", false),
                intent.getBooleanExtra("ref_bonus_used", false),
                intent.getBooleanExtra("is_railways", false),
                intent.getBooleanExtra("is_replenishment", false),
                intent.getBooleanExtra("has_credit", false),
                intent.getBooleanExtra("is_from_booking", false));
    }

    public boolean isFromBooking() {
        return mIsFromBooking;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    /**
     * Only the flag changes and the stored amount is kept, so setting it back to true restores the
     * same contribution in getTotalOrderSum.
     */
    public void setRefBonusUsed(boolean refBonusUsed) {
        mIsRefBonusUsed = refBonusUsed;
    }

    public void setBonusUsed(boolean bonusUsed) {
        mIsBonusUsed = bonusUsed;
    }

    public void setPromocodeUsed(boolean promocodeUsed) {
        mIsPromocodeUsed = promocodeUsed;
    }

    /**
     * Lists only the discount amounts and flags, not the order number, sum or company.
     */
    @Override
    public String toString() {
        return "OrderPaymentActivityArgs{" +
                "mUsedBonusAmount='" + mUsedBonusAmount + '\'' +
                ", mPromocodeSum='" + mPromocodeSum + '\'' +
                ", mIsBonusUsed=" + mIsBonusUsed +
                ", mIsPromocodeUsed=" + mIsPromocodeUsed +
                ", mIsRefBonusUsed=" + mIsRefBonusUsed +
                '}';
    }
}
