/*
 * Parcelable contact details whose derived properties read the optional citizenship to build names
 * and dialing codes.
 */
package valnevik.com.common.model

import android.os.Parcelable
import com.valnevik.database.entities.Citizenship
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Contacts(
    val email: String,
    val phoneNumber: String,
    val citizenship: Citizenship?
): Parcelable {
    val citizenshipName: String
        get() = citizenship?.name ?: ""

    /**
     * Falls back to 7 when citizenship or its phone code is null, so isKzNumber is also true then.
     */
    val phoneCode: Int
        get() = citizenship?.phoneCode?.toInt() ?: 7

    /**
     * With code 7 and number 7011234567 this yields "+77011234567"; it is empty without a code.
     */
    val phoneNumberWithCode: String
        get() = citizenship?.phoneCode?.let { code -> "+$code$phoneNumber" } ?: ""

    fun isKzNumber() = phoneCode == 7
}
