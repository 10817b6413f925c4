/*
 * Carries the inputs of one birthday check: age category id, birthday, limit date and isLocal.
 */
package valnevik.com.util

import java.util.Date
import org.joda.time.DateTime

data class PassenegerValidationDto(
    val passengerAgeId: Int,
    val passengerBirthDay: DateTime,
    val limitDate: Date,
    val isLocal: Int,
)
