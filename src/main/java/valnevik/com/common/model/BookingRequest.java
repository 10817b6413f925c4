/*
 * Abstract holder for a booking's contact phone code, number and e-mail, a terms-acceptance flag
 * and passenger data. Fields are filled either through the typed setters or through
 * setValueByItemType, which picks the field from a numeric form item type. The getters read the
 * same fields back, and the acceptance flag is kept as the string "1" or "0".
 */
package valnevik.com.common.model;

import android.annotation.SuppressLint;

import valnevik.com.cabinet.model.CabinetPassenger;

import java.util.List;

public abstract class BookingRequest {

    public static final String VALUE_SEPARATOR = ":";

    public String mConditions;
    public String mPhoneCode;
    public String mPhoneNumber;
    public String mEmail;

    public String mCitizenships;
    public String mNames;
    public String mSurnames;
    public String mDocumentNumbers;
    public String mGenders;
    public List<CabinetPassenger> mPassengers;

    /**
     * A flag that was never set reads as "0", so a missing value counts as not accepted.
     */
    public String getConditions() {
        return mConditions == null ? "0" : mConditions;
    }

    public String getEmail() {
        return mEmail;
    }

    /**
     * Joins code and number with a leading plus, e.g. "7" and "7011234567" give "+7 7011234567"; a
     * null part prints as "null".
     */
    public String getFullPhoneNumber() {
        return String.format("+%s %s", getPhoneCode(), getPhoneNumber());
    }

    public String getPhoneCode() {
        return mPhoneCode;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setConditions(boolean isAccepted) {
        mConditions = isAccepted ? "1" : "0";
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setPassengers(List<CabinetPassenger> passengers) {
        mPassengers = passengers;
    }

    public void setPhoneCode(String phoneCode) {
        mPhoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    // Item types: 7 = phone code, 8 = phone number, 9 = e-mail
    @SuppressLint("SwitchIntDef")
    public void setValueByItemType(final String value, final int itemType) {
        // Any other item type leaves every field unchanged.
        switch (itemType) {
            case 7:
                mPhoneCode = value;
                break;

            case 8:
                mPhoneNumber = value;
                break;

            case 9:
                mEmail = value;
                break;
        }
    }

    @Override
    public String toString() {
        return "BookingRequest{" +
                "mPhoneCode='" + mPhoneCode + '\'' +
                ", mPhoneNumber='" + mPhoneNumber + '\'' +
                '}';
    }

}
