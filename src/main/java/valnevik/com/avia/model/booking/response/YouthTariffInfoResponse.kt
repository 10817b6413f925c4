/*
 * Gson fills these four fields from the age_adt_* and age_chd_* JSON keys, giving start and end
 * ages for adult and child fares.
 */
package valnevik.com.avia.model.booking.response

import com.google.gson.annotations.SerializedName

data class YouthTariffInfoResponse(@SerializedName("age_adt_start") val adultAgeStart: Int,
                                   @SerializedName("age_adt_end") val adultAgeEnd: Int,
                                   @SerializedName("age_chd_start") val childAgeStart: Int,
                                   @SerializedName("age_chd_end") val childAgeEnd: Int)
