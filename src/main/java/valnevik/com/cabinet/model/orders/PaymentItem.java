/*
 * Holds one payment line: a title, a sum string, and a type code that decides how the sum is
 * shown.
 */
package valnevik.com.cabinet.model.orders;

import valnevik.com.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PaymentItem {
    public static final int TYPE_BONUS = 0;
    public static final int TYPE_REFERRAL_BONUS = 1;
    public static final int TYPE_PROMOCODE = 2;
    public static final int TYPE_TOTAL = 3;

    private String mTitle;
    private String mSum;
    private int mType;

    public PaymentItem(String title, String sum, int type) {
        mTitle = title;
        mSum = sum;
        mType = type;
    }

    /**
     * Only TYPE_TOTAL is shown plainly. Every other type, including codes outside the four
     * constants, gets a leading "- " before the formatted sum.
     */
    public String getFormattedSum() {
        if (mType == TYPE_TOTAL) {
            return StringUtil.splitAndReturnPrice(mSum);
        }
        else {
            return "- " + StringUtil.splitAndReturnPrice(mSum);
        }
    }

    public String getSum() {
        return mSum;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
