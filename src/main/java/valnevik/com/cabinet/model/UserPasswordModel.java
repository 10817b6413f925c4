/*
 * Collects the three password inputs of a password change, filled through setPasswordByItemType,
 * and checks them. isValid requires old and new passwords of at least six characters.
 * arePasswordsMatch compares the new password with its repetition, and isEmpty reports when
 * nothing was entered.
 */
package valnevik.com.cabinet.model;

import android.text.TextUtils;

public class UserPasswordModel {
    private static final int PASSWORD_MIN_LENGTH = 6;

    private String mOldPassword;
    private String mNewPassword;
    private String mRepeatedNewPassword;

    public UserPasswordModel() {

    }

    private boolean isValidNewPassword() {
        return mNewPassword != null && mNewPassword.length() >= PASSWORD_MIN_LENGTH;
    }

    private boolean isValidOldPassword() {
        return mOldPassword != null && mOldPassword.length() >= PASSWORD_MIN_LENGTH;
    }

    public boolean arePasswordsMatch() {
        // A null repeated value is handled safely. A null new password gives false, even when both
        // values are null.
        return mNewPassword != null && mNewPassword.equals(mRepeatedNewPassword);
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public String getOldPassword() {
        return mOldPassword;
    }

    public String getRepeatedNewPassword() {
        return mRepeatedNewPassword;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(mOldPassword) && TextUtils.isEmpty(mNewPassword) && TextUtils.isEmpty(mRepeatedNewPassword);
    }

    public boolean isValid() {
        // The repeated password is not checked here, so callers also need arePasswordsMatch.
        // "abc123" meets the length rule and "abc12" fails it.
        return isValidNewPassword() && isValidOldPassword();
    }

    public void setPasswordByItemType(int itemType, String password) {
        // Codes 10, 11 and 12 set the old, new and repeated passwords. Any other code is ignored.
        switch (itemType) {
            case 10:
                mOldPassword = password;
                break;
            case 11:
                mNewPassword = password;
                break;
            case 12:
                mRepeatedNewPassword = password;
                break;
        }
    }

    @Override
    public String toString() {
        return "UserPasswordModel{" +
                "mOldPassword='" + mOldPassword + '\'' +
                ", mNewPassword='" + mNewPassword + '\'' +
                ", mRepeatedNewPassword='" + mRepeatedNewPassword + '\'' +
                '}';
    }
}
