/*
 * Cabin classes with the one-letter codes kept in search data, plus a localized label read from
 * string resources.
 */
package valnevik.com.airflow.search.presentation.model

import android.content.Context

import com.valnevik.R

enum class CabinClass(val cabinClass: String) {
    ECONOMY("E"),
    BUSINESS("B");

    fun toString(context: Context): String {
        return when (this) {
            ECONOMY -> context.getString(R.string.economy_class_fmt)
            BUSINESS -> context.getString(R.string.business_class_fmt)
        }
    }

    companion object {
        /**
         * Any code other than "B" maps to ECONOMY, so unrecognised input never fails.
         */
        fun configureCabinClass(value: String) = if (value == "B") BUSINESS else ECONOMY
    }

}
