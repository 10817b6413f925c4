/*
 * Hard-coded countries and cities used to build two fixed suggestion lists. Each city points at
 * one of the shared country objects, so the Kazakh cities all hold the same kazakhstan instance
 * rather than copies. Every city is given an empty airport list, so CityDelegateAdapter never
 * draws airport sub-rows for these entries.
 */
package valnevik.com.airflow.locationsearch.domain.model

import airflow.cities.domain.model.City

object SuggestedCities {

    val kazakhstan = City.Country(
        "KZ",
        "Казахстан",
        "Kazakhstan",
        "Казахстан",
        "Қазақстан",
        flagImagePNG = "https://cdn.example/countries/KZ.png"
    )

    val russia = City.Country(
        "RU",
        "Россия",
        "Russia",
        "Россия",
        "Ресей",
        flagImagePNG = "https://cdn.example/countries/RU.png"
    )

    val turkey = City.Country(
        "TR",
        "Турция",
        "Turkey",
        "Турция",
        "Түркия",
        flagImagePNG = "https://cdn.example/countries/TR.png"
    )

    /**
     * Object properties initialize from top to bottom, so the country vals must stay above the
     * cities that use them; a city declared first would read a null country.
     */
    val almaty = City(
        "ALA",
        "Алматы",
        "Almaty",
        "Алматы",
        "Алматы",
        kazakhstan,
        emptyList()
    )

    val astana = City(
        "NQZ",
        "Астана",
        "Astana",
        "Астана",
        "Астана",
        kazakhstan,
        emptyList()
    )

    val shymkent = City(
        "CIT",
        "Шымкент",
        "Shymkent",
        "Шымкент",
        "Шымкент",
        kazakhstan,
        emptyList()
    )

    val aqtau = City(
        "SCO",
        "Актау",
        "Aktau",
        "Актау",
        "Ақтау",
        kazakhstan,
        emptyList()
    )

    val atyrau = City(
        "GUW",
        "Атырау",
        "Atyrau",
        "Атырау",
        "Атырау",
        kazakhstan,
        emptyList()
    )

    val pavlodar = City(
        "PWQ",
        "Павлодар",
        "Pavlodar",
        "Павлодар",
        "Павлодар",
        kazakhstan,
        emptyList()
    )

    val moscow = City(
        "MOW",
        "Москва",
        "Moscow",
        "Москва",
        "Мәскеу",
        russia,
        emptyList()
    )

    val istambul = City(
        "IST",
        "Стамбул",
        "Istanbul",
        "Стамбул",
        "Ыстамбұл",
        turkey,
        emptyList()
    )

    /**
     * List order is kept exactly as written. The departure and arrival lists share four cities
     * (almaty, astana, shymkent, aqtau), and these are the same instances in both lists, not
     * duplicates.
     */
    val departureSuggestedStationsList = listOf(
        almaty, astana, shymkent, aqtau, atyrau, pavlodar
    )

    val arrivalSuggestedStationsList = listOf(
        astana, almaty, moscow, istambul, shymkent, aqtau
    )
}
