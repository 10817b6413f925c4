/*
 * Checks a user's required fields in a fixed order and returns the string resource for the first
 * empty one, or -1 when all are filled.
 */
package valnevik.com.util

import android.text.TextUtils
import androidx.annotation.StringRes
import valnevik.com.cabinet.model.User
import com.valnevik.R

object UserInfoValidator {

    @StringRes
    fun getErrorMessage(user: User): Int {
        // A one-character phone counts as empty too.
        return if (TextUtils.isEmpty(user.firstName)) R.string.empty_name_message
        else if (TextUtils.isEmpty(user.lastName)) R.string.empty_surname_message
        else if (TextUtils.isEmpty(user.birthday)) R.string.empty_birthday_message
        else if (TextUtils.isEmpty(user.phone) || user.phone.length == 1) R.string.empty_phone_message
        else -1
    }
}
