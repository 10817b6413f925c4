/*
 * Maps a card number's leading digits to a brand drawable. A fixed table of digit-prefix
 * intervals, filled once when the object initialises, is scanned for every interval the number
 * falls into. Exactly one matching brand gives that brand, while no match or conflicting brands
 * give "unknown".
 */
package valnevik.com.util

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.core.util.Pair
import com.valnevik.R
import kotlin.math.min

object CardTypeHelper {

    private var intervalLookup: HashMap<Pair<String, String>, String>? = null

    init {
        intervalLookup = HashMap()
        intervalLookup!![getNewPair("2221", "2720")] = "mastercard"
        intervalLookup!![getNewPair("34", null)] = "american_express"
        intervalLookup!![getNewPair("37", null)] = "american_express"
        intervalLookup!![getNewPair("4", null)] = "visa"
        intervalLookup!![getNewPair("50", null)] = "maestro"
        intervalLookup!![getNewPair("51", "55")] = "mastercard"
        intervalLookup!![getNewPair("56", "59")] = "maestro"
        intervalLookup!![getNewPair("61", null)] = "maestro"
        intervalLookup!![getNewPair("63", null)] = "maestro"
        intervalLookup!![getNewPair("66", "69")] = "maestro"
    }

    @SuppressLint("WrongConstant")
    @DrawableRes
    @JvmStatic
    fun getImageByCard(cardNumber: String): Int {
        // Any type string with no branch here maps to -1.
        return when (getCardTypeFromNumber(cardNumber)) {
            "mastercard" -> R.drawable.mastercard
            "unknown" -> R.drawable.credit_card
            "visa" -> R.drawable.visa
            "maestro" -> R.drawable.moestro
            "american_express" -> R.drawable.american_express
            else -> -1
        }
    }

    /**
     * Extracts the card type from the card number
     */
    private fun getCardTypeFromNumber(cardNumber: String?): String {
        if (TextUtils.isEmpty(cardNumber)) {
            return "unknown"
        }

        // A set, so several intervals of one brand, such as 51-55 and 2221-2720, count as a single
        // match.
        val resultSet = hashSetOf<String>()

        // here we test that the card number is within each of the intervals
        // if it is, then that card type is added as a possible return value.
        intervalLookup!!.forEach { (key, cardType) ->
            if (isNumberInInterval(cardNumber!!, key.first!!, key.second!!)) {
                resultSet.add(cardType)
            }
        }

        // For example, "4111" matches only visa. "5" matches 50, 51-55 and 56-59, which gives both
        // maestro and mastercard, so the result is unknown.
        return if (resultSet.size == 1) {
            resultSet.iterator().next()
        } else {
            "unknown"
        }
    }

    /**
     * A null upper bound makes a one-prefix interval, so ("4", null) becomes ("4", "4").
     */
    private fun getNewPair(lowerValue: String, upperValue: String?): Pair<String, String> {
        return Pair(lowerValue, upperValue ?: lowerValue)
    }

    private fun isNumberInInterval(number: String, minCardNumber: String, maxCardNumber: String): Boolean {
        // Each bound is cut to the number's length before comparing, so a short prefix matches any
        // interval it could still grow into. For example, "22" against 2221-2720 checks 22>=22 and
        // 22<=27. Non-digit characters in the compared prefix make parseInt throw.
        val minCharsToTest = min(number.length, minCardNumber.length)
        val maxCharsToTest = min(number.length, maxCardNumber.length)
        return Integer.parseInt(number.substring(0, minCharsToTest)) >= Integer.parseInt(minCardNumber.substring(0, minCharsToTest)) &&
                Integer.parseInt(number.substring(0, maxCharsToTest)) <= Integer.parseInt(maxCardNumber.substring(0, maxCharsToTest))
    }

}
