/*
 * Keeps app state in one private SharedPreferences file: first-run flags, the air and rail search
 * forms, cached objects, and rail booking progress. Objects are stored as Gson JSON strings and
 * rebuilt with fromJson. Primitives use typed getters, and their defaults decide what a fresh
 * install sees. The air and rail forms use the same save methods, with the isRailways flag picking
 * a "railways_"-prefixed key, and retrieveSavedValues and retrieveRailwaysSavedValues read the
 * matching sets. Every write ends with apply(), so later reads in the process see it at once while
 * the disk write happens in the background.
 */
package valnevik.com.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import valnevik.com.avia.model.booking.CombinationDetail
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.cabinet.model.User
import valnevik.com.common.model.Contacts
import valnevik.com.common.model.SavedSearchState
import valnevik.com.common.model.SimpleListItem
import valnevik.com.railways.model.RailwaysBookingParams
import valnevik.com.railways.model.response.search.JourneySearchResponse
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.model.search.RailwaysSearchParams

import com.valnevik.database.models.Location
import com.google.gson.Gson

import org.joda.time.DateTime

object PreferencesUtil {

    @JvmField val BOOKING_TIME_RAILWAYS = "booking_time"
    @JvmField val ORDER_ID_RAILWAYS_BOOK = "order_id"
    @JvmField val COMBINATION_DETAIL = "combination_details"

    /**
     * This is the single preferences file for the whole object. Most methods repeat the name and
     * mode literally instead of calling this, so every copy of the name must change together.
     */
    fun getSharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)

    /**
     * Each call opens a new editor. Its changes are stored only when apply() runs on it, as every
     * caller here does.
     */
    fun getEditor(context: Context): SharedPreferences.Editor =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).edit()

    /**
     * Defaults to true, so a fresh install reports a first open until setFirstOpen stores false.
     */
    fun isFirstOpen(context: Context): Boolean = context
        .getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        .getBoolean("app_first_open", true)

    fun setFirstOpen(context: Context) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("app_first_open", false)
            .apply()
    }

    /**
     * Rebuilds the air search form from the unprefixed keys written by the save methods when
     * isRailways is false.
     */
    fun retrieveSavedValues(context: Context): SavedSearchState {
        val preferences = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        val gson = Gson()

        // An absent key gives a null string, and Gson.fromJson returns null for that rather than
        // throwing, so a missing city becomes a null location.
        val startLocation = gson.fromJson(preferences.getString("start_city", null), Location::class.java)
        val destinationLoc = gson.fromJson(preferences.getString("destination_city", null), Location::class.java)

        // A stored date is restored only if it is positive and not before today's midnight. The -1
        // that saveDateTo writes for a null date and any past date both give null. For example, a
        // date saved for yesterday is dropped, while one for later today is kept.
        val dateTo = preferences.getLong("date_to", -1).let {

            if (it > 0 && !DateTime().withMillis(it).isBefore(DateTime().withTimeAtStartOfDay())) {
                DateTime().withMillis(it)
            } else null
        }

        // The return date is filtered the same way but on its own, so a future return date can
        // survive while an outbound date already in the past is dropped.
        val dateBack = preferences.getLong("date_back", -1).let {

            if (it > 0 && !DateTime().withMillis(it).isBefore(DateTime().withTimeAtStartOfDay())) {
                DateTime().withMillis(it)
            } else null
        }

        // Until the matching save methods run, the form defaults to a return trip, one adult, no
        // other passengers and price class 2.
        val enabledDateBack = preferences.getBoolean("date_back_enabled", true)
        val adultAmount = preferences.getInt("adults", 1)
        val infantAmount = preferences.getInt("infants", 0)
        // The "children" key is loaded as teenAmount. It is then passed to SavedSearchState before
        // infantAmount, so the argument order differs from the order of these reads.
        val teenAmount = preferences.getInt("children", 0)
        val youthAmount = preferences.getInt("youths", 0)
        val priceClass = preferences.getInt("price_class", 2)

        return SavedSearchState(startLocation, destinationLoc, dateTo, dateBack,
                enabledDateBack, adultAmount, teenAmount, infantAmount, youthAmount, priceClass)
    }

    /**
     * isRailways picks the air or the rail key. The location is stored as JSON and read back by
     * retrieveSavedValues or retrieveRailwaysSavedValues.
     */
    fun saveStartLocation(activity: Context, startLocation: Location, isRailways: Boolean) =
        getEditor(activity).putString(if (isRailways) "railways_start_city" else "start_city", Gson().toJson(startLocation)).apply()

    fun saveDestinationLocation(activity: Context, destinationLocation: Location, isRailways: Boolean) =
        getEditor(activity).putString(if (isRailways) "railways_destination_city" else "destination_city", Gson().toJson(destinationLocation)).apply()

    /**
     * Removes only the air start key. The rail start city is cleared only by removeSavedCities.
     */
    fun removeStartLocation(activity: Context) =
        getEditor(activity).remove("start_city").apply()

    /**
     * Removes only the air destination key. The rail destination city is cleared only by
     * removeSavedCities.
     */
    fun removeDestinationLocation(activity: Context) =
        getEditor(activity).remove("destination_city").apply()

    /**
     * A null date is stored as -1, which both retrieve methods treat as no date.
     */
    fun saveDateTo(activity: Context, time: DateTime?, isRailways: Boolean) {
        getEditor(activity).putLong(if (isRailways) "railways_date_to" else "date_to", time?.millis ?: -1).apply()
    }

    /**
     * Uses the same -1 convention for a null return date.
     */
    fun saveDateBack(activity: Context, time: DateTime?, isRailways: Boolean) {
        getEditor(activity).putLong(if (isRailways) "railways_date_back" else "date_back", time?.millis ?: -1).apply()
    }

    /**
     * The matching retrieve method defaults this flag to true when it was never saved.
     */
    fun saveDateBackEnabled(activity: Context, value: Boolean, isRailways: Boolean) =
        getEditor(activity).putBoolean(if (isRailways) "railways_date_back_enabled" else "date_back_enabled", value).apply()

    /**
     * Passenger counts have no rail variant, and retrieveRailwaysSavedValues never reads them. The
     * "children" value comes back as the teen count.
     */
    fun savePassengersCount(activity: Context, adults: Int, children: Int, infants: Int, youths: Int) {
        getEditor(activity)
            .putInt("adults", adults)
            .putInt("children", children)
            .putInt("infants", infants)
            .putInt("youths", youths)
            .apply()
    }

    fun savePriceClass(activity: Activity, priceClass: Int) =
        getEditor(activity).putInt("price_class", priceClass).apply()

    /**
     * Clears the air, rail and best-prices locations in one batch. Dates, passenger counts and the
     * stay and flight periods are kept.
     */
    fun removeSavedCities(context: Context) {
        getEditor(context)
            .remove("start_city")
            .remove("destination_city")
            .remove("railways_start_city")
            .remove("railways_destination_city")
            .remove("best_prices_start_location")
            .remove("best_prices_destination_location")
            .apply()
    }

    fun saveVersionCode(context: Context, versionCode: Int) =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("version_code", versionCode)
                .apply()

    /**
     * Returns 211 when no version code has been saved yet.
     */
    fun getVersionCode(context: Context): Int =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getInt("version_code", 211)

    /**
     * contains() guards the read, so an absent key returns null. The JSON stored here comes from
     * saveJourneySearchResponse.
     */
    fun getJourneySearchResponse(context: Context): JourneySearchResponse? {
        val preferences = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (preferences.contains("search_response")) {
            Gson().fromJson(preferences.getString("search_response", ""), JourneySearchResponse::class.java)
        } else null
    }

    /**
     * A null journey is still written: Gson serializes it as the text "null". getJourney then sees
     * the key as present and parses that text back to null.
     */
    fun saveJourney(context: Context, journey: Journey?) =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString("journey", Gson().toJson(journey))
                .apply()

    /**
     * Returns null both when the key is absent and when a null journey was saved.
     */
    fun getJourney(context: Context): Journey? {
        val preferences = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (preferences.contains("journey")) {
            Gson().fromJson(preferences.getString("journey", ""), Journey::class.java)
        } else null
    }

    fun saveJourneySearchResponse(context: Context, response: JourneySearchResponse) =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString("search_response", Gson().toJson(response))
                .apply()

    /**
     * Follows the same absent-gives-null pattern, reading JSON written by
     * saveRailwaysSearchParams.
     */
    fun getRailwaysSearchParams(context: Context): RailwaysSearchParams? {
        val preferences = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (preferences.contains("search_params")) {
            Gson().fromJson(preferences.getString("search_params", ""), RailwaysSearchParams::class.java)
        } else null
    }

    fun saveRailwaysSearchParams(context: Context, searchParams: RailwaysSearchParams) =
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putString("search_params", Gson().toJson(searchParams))
                .apply()

    // Stations are stored oldest first, so the list is reversed to show the most recent first
    fun getRecentStations(context: Context): List<Location> {
        // A missing key yields a new empty list.
        val stations = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getString("recent_stations", null)
        return if (stations != null) {
            // The type token lets Gson build a list of Location elements for this generic list
            // type.
            val list: List<Location> = Gson().fromJson(stations, RecentStationsTypeToken().type)
            list.reversed()
        } else ArrayList()
    }

    /**
     * Writes the list in the order given. Callers must pass it oldest first, because
     * getRecentStations reverses it on every read.
     */
    fun saveRecentStations(context: Context, list: List<Location>) =
        getEditor(context).putString("recent_stations", Gson().toJson(list)).apply()

    fun isUserSubscribed(context: Context): Boolean =
            context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                    .getBoolean("subscribed", false)

    fun setUserSubscribed(context: Context, subscribed: Boolean) =
            context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("subscribed", subscribed)
                    .apply()

    /**
     * Requires both that the key exists and that it parses to a non-null user, so a stored empty
     * string counts as not authorized.
     */
    fun isUserAuthorized(context: Context): Boolean =
            context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                    .contains("authorized_user") && getAuthorizedUser(context) != null

    /**
     * A missing key returns the empty default, which maps to null without calling Gson.
     */
    fun getAuthorizedUser(context: Context): User? {
        val userJson = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getString("authorized_user", "")!!
        return if (userJson.isNotEmpty()) Gson().fromJson(userJson, User::class.java) else null
    }

    fun saveAuthorizedUser(context: Context, user: User) =
        getEditor(context).putString("authorized_user", Gson().toJson(user)).apply()

    fun removeAuthorizedUser(context: Context) =
        getEditor(context).remove("authorized_user").apply()

    /**
     * Uses the same empty-default pattern as getAuthorizedUser, so missing contacts give null.
     */
    fun getCachedContacts(context: Context): Contacts? {
        val contactsJson = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getString("cached_contacts", "")!!
        return if (contactsJson.isNotEmpty()) Gson().fromJson(contactsJson, Contacts::class.java) else null
    }

    fun setCachedContacts(context: Context, contacts: Contacts) =
            getEditor(context).putString("cached_contacts", Gson().toJson(contacts)).apply()

    fun isTopicSubscribed(context: Context): Boolean =
        context
            .getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .getBoolean("subscribed_to_topic", false)

    /**
     * Always stores true. Only setTopicUnsubscribed stores false, and isTopicSubscribed defaults
     * to false.
     */
    fun setTopicSubscribed(context: Context) =
            context
                .getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("subscribed_to_topic", true)
                .apply()

    fun setTopicUnsubscribed(context: Context) =
            context
                    .getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("subscribed_to_topic", false)
                    .apply()

    /**
     * Reports true until setFirstReferral has stored false.
     */
    fun isFirstReferral(context: Context): Boolean {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getBoolean("first_referral", true)
    }

    fun setFirstReferral(context: Context) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("first_referral", false)
                .apply()
    }

    /**
     * Moves a station to the front of the newest-first list, matching by name only, or inserts it
     * there if it is new. The list is reversed back to oldest first before saving. For example,
     * reading [C, B, A] and saving B gives [B, C, A], which is stored as [A, C, B].
     */
    fun saveStation(context: Context, location: Location) {
        val recentStations = getRecentStations(context).toMutableList()

        var alreadySaved = false
        // Removing an entry and then inserting one keeps the size unchanged, so the index range
        // computed once before the loop stays within bounds.
        for (i in 0 until recentStations.size) {
            if (recentStations[i].name == location.name) {
                recentStations.removeAt(i)
                recentStations.add(0, location)
                alreadySaved = true
            }
        }
        if (!alreadySaved) recentStations.add(0, location)
        saveRecentStations(context, recentStations.reversed())
    }

    /**
     * Reports true until setFirstLoad stores false.
     */
    fun isFirstLoad(context: Context): Boolean = context
        .getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        .getBoolean("is_new_db_version", true)

    fun setFirstLoad(context: Context) {
        getEditor(context).putBoolean("is_new_db_version", false).apply()
    }

    /**
     * Defaults to false when the flag was never saved.
     */
    fun hasCredit(context: Context): Boolean {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getBoolean("has_credit", false)
    }

    fun setHasCredit(context: Context, hasCredit: Boolean) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("has_credit", hasCredit)
                .apply()
    }

    /**
     * Defaults to false. It changes only through setDeviceRegistered and setDeviceUnregistered.
     */
    fun isDeviceRegistered(context: Context): Boolean {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .getBoolean("device_registered", false)
    }

    fun setDeviceRegistered(context: Context) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("device_registered", true)
            .apply()
    }

    fun setDeviceUnregistered(context: Context) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("device_registered", false)
            .apply()
    }

    fun removeFcmDeviceCreated(context: Context) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .edit()
            .remove("created_fcm_device_v1")
            .apply()
    }

    /**
     * Defaults to false until setAccountCorporate stores a value.
     */
    fun isAccountCorporate(context: Context): Boolean {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getBoolean("corporate_account", false)
    }

    fun setAccountCorporate(context: Context, isCorporate: Boolean) {
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("corporate_account", isCorporate)
                .apply()
    }

    /**
     * Passing null to putString removes the key, so this drops the saved user and contacts. After
     * it runs, isUserAuthorized returns false and getCachedContacts returns null.
     */
    fun removeSavedUserData(context: Context) {
        getEditor(context)
                .putString("authorized_user", null)
                .apply()

        getEditor(context)
                .putString("cached_contacts", null)
                .apply()

        // Setting clear_data to false makes dataClearNeeded, which defaults to true, stop
        // reporting that a clear is needed. Each of the three steps uses its own editor and
        // apply().
        getEditor(context)
                .putBoolean("clear_data", false)
                .apply()
    }

    /**
     * Returns true on an install until removeSavedUserData has run once.
     */
    fun dataClearNeeded(context: Context): Boolean =
        getSharedPrefs(context).getBoolean("clear_data", true)

    // ---CACHED PASSENGERS FOR AVIA---
    fun cacheAdults(context: Context, adultsList: List<CabinetPassenger>) {
        // Each air passenger group has its own key and is read back through
        // getStoredPassengersList. The teens list is stored under "cached_children".
        getEditor(context).putString("cached_adults", Gson().toJson(adultsList)).apply()
    }

    fun cacheTeens(context: Context, teensList: List<CabinetPassenger>) {
        getEditor(context).putString("cached_children", Gson().toJson(teensList)).apply()
    }

    fun cacheInfants(context: Context, infantsList: List<CabinetPassenger>) {
        getEditor(context).putString("cached_infants", Gson().toJson(infantsList)).apply()
    }

    /**
     * Always returns a mutable list, which is empty when nothing has been cached.
     */
    fun getCachedAdults(context: Context): MutableList<CabinetPassenger> {
        return getStoredPassengersList(context, "cached_adults")
    }

    fun getCachedTeens(context: Context): MutableList<CabinetPassenger> {
        return getStoredPassengersList(context, "cached_children")
    }

    fun getCachedInfants(context: Context): MutableList<CabinetPassenger> {
        return getStoredPassengersList(context, "cached_infants")
    }

    // -----CACHED PASSENGERS FOR RAILS------
    fun cacheRailPassengers(context: Context, passengers: List<CabinetPassenger>) {
        // Rail passengers are stored as one list under a key separate from the air groups.
        getEditor(context).putString("rail_cached_passengers", Gson().toJson(passengers)).apply()
    }

    fun getCachedRailPassengers(context: Context): MutableList<CabinetPassenger> {
        return getStoredPassengersList(context, "rail_cached_passengers")
    }

    /**
     * Empty or missing JSON gives a new empty mutable list. Otherwise StoredPassengersTypeToken
     * makes Gson build an ArrayList of CabinetPassenger, returned as MutableList.
     */
    fun getStoredPassengersList(context: Context, key: String): MutableList<CabinetPassenger> {
        val passengerListTypeToken = StoredPassengersTypeToken().type
        val passengersJson = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
                .getString(key, "")!!
        return if (passengersJson.isEmpty()) mutableListOf()
        else Gson().fromJson(passengersJson, passengerListTypeToken)
    }

    /**
     * Marks an order by storing its id under a key built from it, so order 42 is stored under
     * order_42. Only the key's presence matters to isOrderReviewed.
     */
    fun setOrderReviewed(context: Context, orderId: String) {
        getEditor(context).putString("order_$orderId", orderId).apply()
    }

    /**
     * Returns true for any stored value under the per-order key and false when the key is absent.
     */
    fun isOrderReviewed(context: Context, orderId: String): Boolean {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).getString("order_$orderId", null) != null
    }

    /**
     * Returns null when no interval has been saved.
     */
    fun getInvoicesInterval(context: Context): String? {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).getString("invoices_interval", null)
    }

    fun setInvoicesInterval(context: Context, invoicesInterval: String) {
        getEditor(context).putString("invoices_interval", invoicesInterval).apply()
    }

    /**
     * Returns -1 when no rail booking time is stored.
     */
    fun railwaysBookingTime(context: Context): Long{
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).getLong(BOOKING_TIME_RAILWAYS, -1)
    }

    /**
     * Removing the key makes railwaysBookingTime return -1 again.
     */
    fun removeBookingTime(context: Context){
        getEditor(context).remove(BOOKING_TIME_RAILWAYS).apply()
    }

    fun saveBookingTime(context: Context, bookingTime: Long?){
        // A null bookingTime throws NullPointerException at !! before anything is written.
        getEditor(context).putLong(BOOKING_TIME_RAILWAYS, bookingTime!!).apply()
    }

    /**
     * An absent key gives null through the safe call.
     */
    fun getCombinationDetails(context: Context): CombinationDetail? =
        getSharedPrefs(context).getString(COMBINATION_DETAIL, null)?.let {
            Gson().fromJson(it, CombinationDetail::class.java)
        }

    fun saveCombinationDetails(context: Context, combinationDetail: CombinationDetail) =
        getEditor(context)
            .putString(COMBINATION_DETAIL, combinationDetail.toJson())
            .apply()

    fun removeCombinationDetails(context: Context) =
        getEditor(context).remove(COMBINATION_DETAIL).apply()

    fun saveOrderId(context: Context, orderId: String) {
        getEditor(context).putString(ORDER_ID_RAILWAYS_BOOK, orderId).apply()
    }

    /**
     * Returns null when no rail order id is stored.
     */
    fun railwaysBookOrderId(context: Context): String? {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).getString(ORDER_ID_RAILWAYS_BOOK, null)
    }

    fun removeOrderId(context: Context) {
        getEditor(context).remove(ORDER_ID_RAILWAYS_BOOK).apply()
    }

    /**
     * Reads only the railways_ keys and filters dates exactly as retrieveSavedValues does.
     * Passenger counts and price class are not part of the rail state, so SavedSearchState is
     * called with five arguments.
     */
    fun retrieveRailwaysSavedValues(context: Context): SavedSearchState {
        val preferences = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        val gson = Gson()

        val startLocation = gson.fromJson(preferences.getString("railways_start_city", null), Location::class.java)
        val destinationLoc = gson.fromJson(preferences.getString("railways_destination_city", null), Location::class.java)

        val dateTo = preferences.getLong("railways_date_to", -1L).let {

            if (it > 0 && !DateTime().withMillis(it).isBefore(DateTime().withTimeAtStartOfDay())) {
                DateTime().withMillis(it)
            } else null
        }

        val dateBack = preferences.getLong("railways_date_back", -1L).let {
            if (it > 0 && !DateTime().withMillis(it).isBefore(DateTime().withTimeAtStartOfDay())) {
                DateTime().withMillis(it)
            } else null
        }

        // Like the air flag, this defaults to true when it was never saved.
        val enabledDateBack = preferences.getBoolean("railways_date_back_enabled", true)

        return SavedSearchState(startLocation, destinationLoc, dateTo, dateBack, enabledDateBack)
    }

    // ----Best Prices---

    fun saveBestPricesStartLocation(context: Context, location: Location) {
        // Best-prices locations use keys separate from the air and rail forms, but
        // removeSavedCities clears them too.
        getEditor(context).putString("best_prices_start_location", Gson().toJson(location)).apply()
    }

    /**
     * contains() decides between null and parsing the JSON written by saveBestPricesStartLocation.
     */
    fun getBestPricesStartLocation(context: Context): Location? {
        val sharedPrefs = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (!sharedPrefs.contains("best_prices_start_location")) {
            null
        } else Gson().fromJson(sharedPrefs.getString("best_prices_start_location", ""), Location::class.java)
    }

    fun saveBestPricesDestinationLocation(context: Context, location: Location) {
        getEditor(context).putString("best_prices_destination_location", Gson().toJson(location)).apply()
    }

    /**
     * Uses the same contains() guard for the destination key.
     */
    fun getBestPricesDestinationLocation(context: Context): Location? {
        val sharedPrefs = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (!sharedPrefs.contains("best_prices_destination_location")) {
            null
        } else Gson().fromJson(sharedPrefs.getString("best_prices_destination_location", ""), Location::class.java)
    }

    fun saveBestPricesStayPeriod(context: Context, simpleListItem: SimpleListItem) {
        getEditor(context).putString("stay_period", Gson().toJson(simpleListItem)).apply()
    }

    /**
     * Returns null when no stay period has been saved.
     */
    fun getBestPricesStayPeriod(context: Context): SimpleListItem? {
        val sharedPrefs = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (!sharedPrefs.contains("stay_period")) {
            null
        } else Gson().fromJson(sharedPrefs.getString("stay_period", ""), SimpleListItem::class.java)
    }

    fun saveBestPricesFlightPeriod(context: Context, simpleListItem: SimpleListItem) {
        getEditor(context).putString("flight_period", Gson().toJson(simpleListItem)).apply()
    }

    /**
     * Returns null when no flight period has been saved.
     */
    fun getBestPricesFlightPeriod(context: Context): SimpleListItem? {
        val sharedPrefs = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (!sharedPrefs.contains("flight_period")) {
            null
        } else Gson().fromJson(sharedPrefs.getString("flight_period", ""), SimpleListItem::class.java)
    }


    fun saveBestPricesBudget(context: Context, budget: String) {
        getEditor(context).putString("budget", budget).apply()
    }

    /**
     * Returns an empty string, not null, when no budget is stored.
     */
    fun getBestPricesBudget(context: Context): String? {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).getString("budget", "")
    }

    /**
     * Passing null removes the key, after which getBestPricesDirection returns its empty-string
     * default.
     */
    fun saveBestPricesDirection(context: Context, direction: String?) {
        getEditor(context).putString("direction", direction).apply()
    }

    fun getBestPricesDirection(context: Context): String? {
        return context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE).getString("direction", "")
    }

    fun saveBestPricesVisaBorder(context: Context, visaBorder: Boolean) {
        getEditor(context).putBoolean("visa_border", visaBorder).apply()
    }

    fun saveBestPricesNoVisa(context: Context, noVisa: Boolean) {
        getEditor(context).putBoolean("no_visa", noVisa).apply()
    }

    fun setPolthanoseEnabled(context: Context, enabled: Boolean) {
        getEditor(context).putBoolean("polthanose_enabled", enabled).apply()
    }

    /**
     * Returns false until setPolthanoseEnabled stores true.
     */
    fun polthanoseEnabled(context: Context): Boolean = getSharedPrefs(context)
        .getBoolean("polthanose_enabled", false)

    fun setProductAbEnabled(context: Context, enabled: Boolean) {
        getEditor(context).putBoolean("product_ab_enabled", enabled).apply()
    }

    /**
     * Returns false until setProductAbEnabled stores true.
     */
    fun productAbEnabled(context: Context): Boolean = getSharedPrefs(context)
        .getBoolean("product_ab_enabled", false)

    // a place to save the selection to continue with the booking
    fun getSelectionHandler(context: Context): RailwaysBookingParams? {
        // Reads the "place_handler" key that setPlaceHandler writes.
        val prefs = context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
        return if (prefs.contains("place_handler")) {
            prefs.getString("place_handler", "").run { Gson().fromJson(this, RailwaysBookingParams::class.java) }
        } else null
    }

    /**
     * A null params is stored as the JSON text "null". The key stays present, so
     * getSelectionHandler takes the parsing branch and gets null back.
     */
    fun setPlaceHandler(context: Context, params: RailwaysBookingParams?){
        context.getSharedPreferences("ValnevikPreferences", Context.MODE_PRIVATE)
            .edit()
            .putString("place_handler", Gson().toJson(params))
            .apply()
    }

}
