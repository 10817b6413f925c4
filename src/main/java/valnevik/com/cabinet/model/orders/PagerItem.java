/*
 * Describes one pager entry tied to an order: its type code, whether it is used, and, depending on
 * the type, a promo code amount or a referral account with the amount used from it. Each of the
 * three constructors sets only the fields its case needs and leaves the rest null or 0. The
 * Parcelable half writes and reads all six fields in the same order, so items survive being passed
 * between Android components.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import valnevik.com.common.model.referral.ReferralAccount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PagerItem implements Parcelable {

    /**
     * Type codes stored in mType. They repeat the values of PaymentItem's type constants, but
     * nothing here links the two sets.
     */
    public static final int TYPE_BONUS = 0;
    public static final int TYPE_REFERRAL_BONUS = 1;
    public static final int TYPE_PROMOCODE = 2;
    public static final int TYPE_TOTAL = 3;

    private String mOrderId;
    private boolean mIsUsed;
    private int mType;
    private String mPromocodeAmount;
    private int mUsedRefAmount;
    private ReferralAccount mReferralAccount;

    public PagerItem(String orderId, boolean isUsed, int type) {
        mOrderId = orderId;
        mIsUsed = isUsed;
        mType = type;
    }

    /**
     * Referral variant; mPromocodeAmount stays null.
     */
    public PagerItem(String orderId, boolean isUsed, int type, ReferralAccount referralAccount, int usedRefAmount) {
        mOrderId = orderId;
        mIsUsed = isUsed;
        mType = type;
        mReferralAccount = referralAccount;
        mUsedRefAmount = usedRefAmount;
    }

    /**
     * Promo code variant; mReferralAccount stays null and mUsedRefAmount stays 0.
     */
    public PagerItem(String orderId, boolean isUsed, int type, String promocodeAmount) {
        mOrderId = orderId;
        mIsUsed = isUsed;
        mType = type;
        mPromocodeAmount = promocodeAmount;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPromocodeAmount() {
        return mPromocodeAmount;
    }

    public ReferralAccount getReferralAccount() {
        return mReferralAccount;
    }

    public int getType() {
        return mType;
    }

    public int getUsedRefAmount() {
        return mUsedRefAmount;
    }

    public boolean isUsed() {
        return mIsUsed;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setPromocodeAmount(String promocodeAmount) {
        mPromocodeAmount = promocodeAmount;
    }

    public void setReferralAccount(ReferralAccount referralAccount) {
        mReferralAccount = referralAccount;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setUsed(boolean used) {
        mIsUsed = used;
    }

    public void setUsedRefAmount(int usedRefAmount) {
        mUsedRefAmount = usedRefAmount;
    }

    public PagerItem(Parcel in) {
        mOrderId = in.readString();
        // The used flag travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        mIsUsed = in.readByte() != 0;
        mType = in.readInt();
        mPromocodeAmount = in.readString();
        mUsedRefAmount = in.readInt();
        // readParcelable needs ReferralAccount's class loader to find its CREATOR. A null account
        // written by writeParcelable comes back as null.
        mReferralAccount = in.readParcelable(ReferralAccount.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mOrderId);
        out.writeByte((byte) (mIsUsed ? 1 : 0));
        out.writeInt(mType);
        out.writeString(mPromocodeAmount);
        out.writeInt(mUsedRefAmount);
        out.writeParcelable(mReferralAccount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PagerItem> CREATOR = new Creator<PagerItem>() {
        @Override
        public PagerItem createFromParcel(Parcel in) {
            return new PagerItem(in);
        }

        @Override
        public PagerItem[] newArray(int size) {
            return new PagerItem[size];
        }
    };

    /**
     * This empty marker is kept only in source, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
