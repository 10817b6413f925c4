/*
 * Classifies a link URL as a DeeplinkType. It strips the fixed host prefix to get urlPath, then
 * tests urlPath against the companion's patterns and prefixes in a fixed order. Each matching
 * branch calls a get…Type method that reads 36-character id segments or query parameters from the
 * same URL. If the id count is wrong, that method falls back to DeeplinkType.Unknown. Both type
 * and urlPath are lazy, so each is computed once on first read. Parceling carries only url.
 */
package valnevik.com.util

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import valnevik.com.airflow.search.domain.model.MainPageDeeplinkData
import com.galnemex.extensionkit.toDate
import java.util.regex.Pattern

class Deeplink(
    val url: String
) : Parcelable {

    /**
     * Regex.matches needs all of urlPath to match, so ORDER_LIST_PATTERN fits only exactly
     * "cabinet/orders" and longer order paths fall through to later checks. START_AV_PATH and
     * START_RW_PATH are tested before START_PATH because "deeplink/start" is a prefix of both and
     * would otherwise catch them as Start.
     */
    val type: DeeplinkType by lazy {
        when {
            REFUND_STATUS_PATTERN.matches(urlPath) -> getRefundStatusType()
            EXCHANGE_STATUS_PATTERN.matches(urlPath) -> getExchangeStatusType()
            ORDER_LIST_PATTERN.matches(urlPath) -> getOrderListType()
            ORDER_DETAILS_PATTERN.matches(urlPath) -> getOrderDetailsType()
            ORDER_CHAT_PATTERN.matches(urlPath) -> getChatType()
            REFUND_APPLICATION_PATTERN.matches(urlPath) -> getRefundApplicationType()
            EXCHANGE_APPLICATION_PATTERN.matches(urlPath) -> getExchangeApplicationType()
            urlPath.startsWith(START_AV_PATH) -> DeeplinkType.Marketing.SearchAvia
            urlPath.startsWith(START_RW_PATH) -> DeeplinkType.Marketing.SearchRailways
            urlPath.startsWith(START_PATH) -> DeeplinkType.Marketing.Start
            TRIPINFO_PATTERN.matches(urlPath) -> getTripInfoType()
            urlPath.startsWith(MAINPAGE_AV_PATH) -> getMainPageType()
            else -> DeeplinkType.Unknown
        }
    }

    fun getChatType(): DeeplinkType {
        // Drops one trailing slash, splits on "/" and keeps only segments of 36 letters, digits or
        // hyphens. A chat link needs exactly one such segment.
        val uuidList = urlPath.removeSuffixAndSplit().filter { it.isUUID() }
        return if (uuidList.size == 1) DeeplinkType.Cabinet.Chat(uuidList[0]) else DeeplinkType.Unknown
    }

    fun getExchangeApplicationType(): DeeplinkType {
        val uuidList = urlPath.removeSuffixAndSplit().filter { it.isUUID() }
        return if (uuidList.size == 2) DeeplinkType.Cabinet.ExchangeApplication(uuidList[0], uuidList[1]) else DeeplinkType.Unknown
    }

    /**
     * For ".../orders/A/bookings/B/requests/exchanges/C" the filter yields [A, B, C] in path
     * order, and these become the three ExchangeStatus arguments in that order.
     */
    fun getExchangeStatusType(): DeeplinkType {
        val uuidList = urlPath.removeSuffixAndSplit().filter { it.isUUID() }
        return if (uuidList.size == 3) DeeplinkType.Cabinet.ExchangeStatus(uuidList[0], uuidList[1], uuidList[2]) else DeeplinkType.Unknown
    }

    /**
     * Reads the query from the full url, not urlPath. Each absent parameter stays null, and the
     * two dates are parsed with the eight-digit yyyyMMdd layout.
     */
    fun getMainPageType(): DeeplinkType.Marketing.MainPage {
        val uri = Uri.parse(url)
        val originCity = uri.getQueryParameter("cityFrom")
        val arrivalCity = uri.getQueryParameter("cityTo")
        val startDate = uri.getQueryParameter("departureDate")?.toDate("yyyyMMdd")
        val endDate = uri.getQueryParameter("arrivalDate")?.toDate("yyyyMMdd")
        return DeeplinkType.Marketing.MainPage(MainPageDeeplinkData(startDate, endDate, originCity, arrivalCity))
    }

    fun getOrderDetailsType(): DeeplinkType {
        val uuidList = urlPath.removeSuffixAndSplit().filter { it.isUUID() }
        return if (uuidList.size == 1) DeeplinkType.Cabinet.OrderDetails(uuidList[0]) else DeeplinkType.Unknown
    }

    fun getOrderListType(): DeeplinkType = DeeplinkType.Cabinet.OrderList

    fun getRefundApplicationType(): DeeplinkType {
        val uuidList = urlPath.removeSuffixAndSplit().filter { it.isUUID() }
        return if (uuidList.size == 2) DeeplinkType.Cabinet.RefundApplication(uuidList[0], uuidList[1]) else DeeplinkType.Unknown
    }

    fun getRefundStatusType(): DeeplinkType {
        val uuidList = urlPath.removeSuffixAndSplit().filter { it.isUUID() }
        return if (uuidList.size == 3) DeeplinkType.Cabinet.RefundStatus(uuidList[0], uuidList[1], uuidList[2]) else DeeplinkType.Unknown
    }

    /**
     * find() on the java.util.regex copy of the pattern exposes group 1, the run of letters,
     * digits and hyphens right after "deeplink/av/search/".
     */
    fun getTripInfoType(): DeeplinkType {
        val matcher = TRIPINFO_MATCH_PATTERN.matcher(urlPath)
        return if (matcher.find()) {
            matcher.group(1)?.let { DeeplinkType.Marketing.TripInfo(it) }
                ?: DeeplinkType.Unknown
        } else DeeplinkType.Unknown
    }

    /**
     * Everything after the fixed host prefix. When url lacks that prefix, removePrefix leaves it
     * unchanged and the patterns are tested against the whole url.
     */
    val urlPath by lazy {
        (url.removePrefix("https://www.sample-host.example/"))
    }

    /**
     * Removes at most one trailing ending before splitting, so "a/b/" gives [a, b] with no
     * trailing empty segment.
     */
    fun String.removeSuffixAndSplit(ending: String = "/") = removeSuffix(ending).split("/")

    fun String.isUUID() = UUID_REGEX.matches(this)

    /**
     * Only url is written. type and urlPath are rebuilt lazily from it after createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Deeplink> {
        override fun createFromParcel(parcel: Parcel): Deeplink {
            return Deeplink(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Deeplink?> {
            return arrayOfNulls(size)
        }

        val REFUND_STATUS_PATTERN = Regex("cabinet/orders/[a-zA-Z0-9-]{36}/bookings/[a-zA-Z0-9-]{36}/requests/refunds/[a-zA-Z0-9-]{36}")
        val EXCHANGE_STATUS_PATTERN = Regex("cabinet/orders/[a-zA-Z0-9-]{36}/bookings/[a-zA-Z0-9-]{36}/requests/exchanges/[a-zA-Z0-9-]{36}")
        val ORDER_LIST_PATTERN = Regex("cabinet/orders")
        val ORDER_DETAILS_PATTERN = Regex("cabinet/orders/[a-zA-Z0-9-]{36}")
        val ORDER_CHAT_PATTERN = Regex("cabinet/orders/[a-zA-Z0-9-]{36}/support")
        val REFUND_APPLICATION_PATTERN = Regex("cabinet/orders/[a-zA-Z0-9-]{36}/bookings/[a-zA-Z0-9-]{36}/requests/refunds")
        val EXCHANGE_APPLICATION_PATTERN = Regex("cabinet/orders/[a-zA-Z0-9-]{36}/bookings/[a-zA-Z0-9-]{36}/requests/exchanges")
        const val START_AV_PATH = "deeplink/start/av"
        const val START_RW_PATH = "deeplink/start/rw"
        const val START_PATH = "deeplink/start"
        const val MAINPAGE_AV_PATH = "deeplink/mainpage/av"
        const val TRIPINFO_PATH = "deeplink/av/search"
        val TRIPINFO_PATTERN = Regex("$TRIPINFO_PATH/(?=(?:.{20}|.{35})*)([a-zA-Z0-9-]*)(?:.{0}|.)([/]*)(.*)")
        val TRIPINFO_MATCH_PATTERN = Pattern.compile("$TRIPINFO_PATH/(?=(?:.{20}|.{35})*)([a-zA-Z0-9-]*)(?:.{0}|.)([/]*)(.*)")
        /**
         * Accepts any 36-character run of letters, digits and hyphens, so isUUID checks the length
         * without checking where the hyphens sit.
         */
        val UUID_REGEX = Regex("[a-zA-Z0-9-]{36}")
    }

}
