/*
 * Builds the placeholder hint for one passenger booking field from string resources. It chooses by
 * a numeric input type code and, for the age field, by passenger category, by whether the booking
 * is local and by the booking's youth settings. An unknown input code gives null, while an unknown
 * passenger type for the age field throws.
 */
package valnevik.com.util

import android.content.Context
import valnevik.com.avia.model.booking.BookingParams
import valnevik.com.cabinet.model.CabinetPassenger
import com.valnevik.R

class AviaBookingHintHelper {

    companion object {

        //hard code
        fun getInputHint(
            context: Context,
            inputType: Int,
            isLocal: Boolean,
            passengerType: Int,
            gender: String,
            bookingParams: BookingParams
        ): String? {
            // Codes 0, 1, 3, 5, 6 and 49 each format a string resource, and any other code falls
            // through to null.
            return when (inputType) {
                0 -> {
                    // The sample arrays are indexed by gender: exactly "male" picks index 1 and
                    // any other value picks index 0, so each array needs at least two entries.
                    val genderSurnames = context.resources.getStringArray(R.array.sample_surnames)
                    context.getString(
                        R.string.booking_surname_hint,
                        genderSurnames[if (gender == "male") 1 else 0]
                    )
                }
                1 -> {
                    val genderNames = context.resources.getStringArray(R.array.sample_names)
                    context.getString(R.string.booking_name_hint, genderNames[if (gender == "male") 1 else 0])
                }
                6 -> {
                    // The year passed to the date hint is the constant 2026, not one taken from
                    // the current date.
                    context.getString(R.string.booking_date_hint, 2026)
                }
                3 -> {
                    when (passengerType) {
                        CabinetPassenger.ADULT -> {
                            // Adults and teens both format with the minimum adult age, using the
                            // local value when isLocal is true.
                            context.getString(R.string.booking_adult_age_hint, if (isLocal) CabinetPassenger.MIN_ADULTS_YEARS_COUNT_LOCAL else CabinetPassenger.MIN_ADULTS_YEARS_COUNT)
                        }
                        CabinetPassenger.TEEN -> {
                            context.getString(R.string.booking_child_age_hint, if (isLocal) CabinetPassenger.MIN_ADULTS_YEARS_COUNT_LOCAL else CabinetPassenger.MIN_ADULTS_YEARS_COUNT)
                        }
                        CabinetPassenger.INFANT -> {
                            context.getString(R.string.booking_infant_age_hint)
                        }
                        CabinetPassenger.YOUTH -> {
                            // The youth age range appears only when the booking marks youth fares
                            // and has at least one youth passenger. Otherwise a youth gets the
                            // adult hint, so youthCount 0 falls back to the adult age text.
                            if (bookingParams.isYouth && bookingParams.youthCount > 0)
                                context.getString(
                                    R.string.booking_youth_age_hint,
                                    bookingParams.minYouthAge,
                                    bookingParams.maxYouthAge
                                )
                            else context.getString(R.string.booking_adult_age_hint, if (isLocal) CabinetPassenger.MIN_ADULTS_YEARS_COUNT_LOCAL else CabinetPassenger.MIN_ADULTS_YEARS_COUNT)
                        }
                        else -> {
                            throw IllegalArgumentException("Invalid passenger type $passengerType")
                        }
                    }
                }
                5 -> {
                    // Local bookings get their own document number hint.
                    context.getString(if (isLocal) R.string.booking_local_document_no_hint else R.string.booking_document_no_hint)
                }
                49 -> {
                    context.getString(R.string.booking_iin_hint)
                }
                else -> {
                    null
                }
            }
        }
    }
}
