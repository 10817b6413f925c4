/*
 * Holds a customer profile as a response object and lets callers read or write it field by field
 * through integer item types. getItemValueByItemType and setItemValueByType share one numbering (0
 * last name, 1 first name, 2 gender, 3 birthday, 8 phone). Types 4 and 9 can be read but not
 * written. equals and hashCode use the same five fields, and getUserInfoParams flattens the
 * profile into a map of request parameters.
 */
package valnevik.com.cabinet.model;

import android.text.TextUtils;

import valnevik.com.common.model.response.BaseResponse;
import valnevik.com.util.StringUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class User extends BaseResponse {

    /**
     * isSubagent treats only the value 1 as true.
     */
    @SerializedName("is_subagent")
    private int mIsSubagent;
    @SerializedName("phone_country")
    private String mPhoneCountry;

    @Expose
    public String id;
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    public String birthday;
    @Expose
    public String phone;
    @Expose
    public String gender;
    @Expose
    public String email;
    @Expose
    public String citizenship;

    @Expose
    public String error;

    /**
     * Starting phone at "" keeps it non-null for equals and hashCode on a new object. The other
     * fields those methods compare still start out null.
     */
    public User() {
        phone = "";
    }

    /**
     * Copies the profile fields only. email, error, the subagent flag and the phone country keep
     * this object's current values.
     */
    public void copyFromUser(User user) {
        this.id          = user.id;
        this.firstName   = user.firstName;
        this.lastName    = user.lastName;
        this.birthday    = user.birthday;
        this.phone       = user.phone;
        this.gender      = user.gender;
        this.citizenship = user.citizenship;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Only firstName, lastName, birthday, phone and gender are compared; id, email and
        // citizenship are ignored. Each field is dereferenced on this side, so a null one throws
        // NullPointerException.
        if (!firstName.equals(user.firstName)) return false;
        if (!lastName.equals(user.lastName)) return false;
        if (!birthday.equals(user.birthday)) return false;
        if (!phone.equals(user.phone)) return false;
        return gender.equals(user.gender);
    }

    public String getItemValueByItemType(int itemType) {
        switch (itemType) {
            case 1:
                return firstName;
            case 0:
                return lastName;
            case 3:
                // A null birthday gives "" rather than null. Otherwise the stored string goes
                // through StringUtil.getReverseDate.
                return birthday != null ? StringUtil.getReverseDate(birthday) : "";
            case 8:
                // Strips the country code prefix depending on the phone length
                String cutPhone = this.phone;
                // Characters dropped depend on length: 11 drops 1, 12 drops 2, 13 drops 3, 14 drops 4. Any
                // other length is returned whole. For example, "77011234567" (11 characters)
                // yields "7011234567".
                int start = 0;
                if (!TextUtils.isEmpty(cutPhone) && cutPhone.length() != 1) {
                    if (phone.length() == 11) {
                        start = 1;
                    } else if (phone.length() == 12) {
                        start = 2;
                    } else if (phone.length() == 13) {
                        start = 3;
                    } else if (phone.length() == 14) {
                        start = 4;
                    }
                }
                // A null phone skips the length check and returns "" here.
                return cutPhone != null ? cutPhone.substring(start, cutPhone.length()) : "";
            case 2:
                return gender;
            case 4:
                return citizenship;
            case 9:
                return email;
        }
        // Any item type without a case, such as 5, returns "".
        return "";
    }

    public String getPhoneCountry() {
        return mPhoneCountry;
    }

    public Map<String, String> getUserInfoParams() {
        Map<String, String> params = new HashMap<>();
        // HashMap accepts null values, so fields that were never set go into the map as null
        // entries. The two passport keys get fixed literal values instead of field values.
        params.put("customer_id", id);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("birthday", birthday);
        params.put("phone", phone);
        params.put("gender", gender);
        params.put("citizenship", citizenship);
        params.put("passport_number", "123456789");
        params.put("passport_expiration_time", "01-09-2022");

        return params;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals with the usual 31 multiplier, so equal users hash
        // equally. A null field throws NullPointerException.
        int result = firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + birthday.hashCode();
        result = 31 * result + phone.hashCode();
        result = 31 * result + gender.hashCode();
        return result;
    }

    public boolean isSubagent() {
        return mIsSubagent == 1;
    }

    public void setItemValueByType(String value, int itemType) {
        // Only types 0, 1, 2, 3 and 8 are written. Type 4, type 9 or any other type leaves the
        // object unchanged.
        switch (itemType) {
            case 1:
                this.firstName = value;
                break;
            case 0:
                this.lastName = value;
                break;
            case 3:
                this.birthday = value;
                break;
            case 8:
                this.phone = value;
                break;
            case 2:
                this.gender = value;
                break;
        }
    }

    @Override
    public String toString() {
        // id and error are left out of the printed form.
        return "User{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", phone='" + phone + '\'' +
                ", gender='" + gender + '\'' +
                ", email='" + email + '\'' +
                ", citizenship='" + citizenship + '\'' +
                '}';
    }
}
