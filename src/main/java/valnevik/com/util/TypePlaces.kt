/*
 * Turns a wagon seat-type code into up to four seat-group labels and two flags, all set once by
 * the constructor through one of four layout functions.
 */
package valnevik.com.util

// constant param with seat tyoe
class TypePlaces(seatType: String){
    /**
     * Labels a layout does not use stay null; for example, a coupe sets only the first two.
     */
    var seatNameFirst: String? = null
    var seatNameSecond: String? = null
    var seatNameThree: String? = null
    var seatNameFour: String? = null

    var hasMiddleSeats: Boolean = false
    var isCommonWagon: Boolean = false


    init {
        // Codes match case-sensitively; an empty code counts as a common wagon, and any unknown
        // code gets the four-label layout.
        when(seatType) {
            "tulpar_couchette" -> coupe()
            "tulpar_lux" -> coupe()
            "Tulpar_business_coupe" -> coupe()
            "KZ_couchette3" -> threeLevel()
            "KZ_coupeKZ" -> coupe()
            "Common_common" -> common()
            "" -> common()
            else -> otherWagons()
        }
    }

    fun common() {
        seatNameFirst = "Свободные места"
        hasMiddleSeats = false
        isCommonWagon = true
    }

    fun coupe() {
        seatNameFirst = "Нижние"
        seatNameSecond = "Верхние"
        hasMiddleSeats = false
    }

    fun threeLevel() {
        seatNameFirst = "Нижние"
        seatNameSecond = "Средние"
        seatNameThree = "Верхние"
        hasMiddleSeats = true
    }

    fun otherWagons() {
        seatNameFirst = "Нижние"
        seatNameSecond = "Верхние"
        seatNameThree = "Нижние боковые"
        seatNameFour = "Верхние боковые"
        hasMiddleSeats = false
    }
}
