/*
 * Filters passengers by whether their birthday fits a chosen age category. Each birthday is
 * converted with StringUtil, parsed as yyyy-MM-dd, and wrapped with the category, limit date and
 * isLocal in a PassenegerValidationDto. isBirthdayValidForChosenAge then checks it against date
 * bounds computed by SortUtil.
 */
package valnevik.com.util

import valnevik.com.cabinet.model.CabinetPassenger
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatterBuilder

object PassengerUtils {

    /**
     * Keeps passengers whose birthday fits the category passengerAgeId; a passenger with no
     * birthday is always kept.
     */
    fun processPassengers(
        passengers: List<CabinetPassenger>,
        passengerAgeId: Int, isLocal: Int, limitDate: Date
    ): List<CabinetPassenger> {
        var listToDisplay: MutableList<CabinetPassenger> =
            mutableListOf<CabinetPassenger>();
        for (passenger in passengers) {

        if (passenger.birthday == null) {
            listToDisplay.add(passenger);
            continue;
        }
        // Overwrites the stored birthday on the caller's passenger object. The parse below runs
        // the stored value through getDateFromLong again and needs yyyy-MM-dd text, or Joda throws
        // IllegalArgumentException.
        passenger.birthday = StringUtil.getDateFromLong(passenger.birthday)
        val birthDay =
            DateTime.parse(
                StringUtil.getDateFromLong(passenger.birthday),
                DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd").toFormatter()
            )
        val passengerValidData = PassenegerValidationDto(
            passengerAgeId, birthDay,
            limitDate, isLocal
        )
        if (PassengerUtils.isBirthdayValidForChosenAge(passengerValidData)) {
            listToDisplay.add(passenger);
        }
    }
    return listToDisplay
}

    /**
     * Category 2 accepts birthdays strictly before SortUtil's min date for key 3. Category 3
     * accepts the range from min (inclusive, via equality) to max (exclusive) for key 3. Every
     * other id uses the same kind of range for key 4. limitDate and isLocal only feed SortUtil.
     */
    fun isBirthdayValidForChosenAge(dto: PassenegerValidationDto): Boolean {
        when (dto.passengerAgeId) {
            2 -> {//child
                val minTimeChild = SortUtil.getMinDateTimeForAge(3, dto.limitDate, dto.isLocal)
                return dto.passengerBirthDay.isBefore(minTimeChild)
            }
            3 -> {//baby
                val maxTimeChild = SortUtil.getMaxDateTimeForAge(3, dto.limitDate, dto.isLocal)
                val minTimeChild = SortUtil.getMinDateTimeForAge(3, dto.limitDate, dto.isLocal)
                return (dto.passengerBirthDay == minTimeChild
                        || dto.passengerBirthDay.isAfter(minTimeChild)) && dto.passengerBirthDay.isBefore(
                    maxTimeChild
                )
            }
            else -> {//adult
                val maxAdultTime = SortUtil.getMaxDateTimeForAge(4, dto.limitDate, dto.isLocal)
                val minAdultTime = SortUtil.getMinDateTimeForAge(4, dto.limitDate, dto.isLocal)
                return (dto.passengerBirthDay == minAdultTime
                        || dto.passengerBirthDay.isAfter(minAdultTime)) && dto.passengerBirthDay.isBefore(
                    maxAdultTime
                )
            }
        }
    }

}
