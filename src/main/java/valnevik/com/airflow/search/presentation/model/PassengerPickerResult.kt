package valnevik.com.airflow.search.presentation.model

import android.content.Context
import android.os.Parcelable

import valnevik.com.airflow.search.domain.model.SearchData

import com.valnevik.R

import kotlinx.parcelize.Parcelize

@Parcelize
data class PassengerPickerResult(
    var adultCount: Int = 1,
    var childCount: Int = 0,
    var infantCount: Int = 0,
    var youthCount: Int = 0,
    var cabinClass: CabinClass = CabinClass.ECONOMY,
    var segmentPosition: Int = 0,
    val errorMessage: Int? = null,
) : Parcelable {
    /**
     * Adults, children and infants share a cap of nine. Youth is counted separately with its own
     * cap.
     */
    val isAdultIncrementEnabled get() = (passengerCount < 9)
    val isAdultDecrementEnabled get() = adultCount > 1
    val isChildIncrementEnabled get() = (passengerCount < 9)
    val isChildDecrementEnabled get() = childCount >= 1
    /**
     * Infants may not outnumber adults, so there is at most one infant per adult.
     */
    val isInfantIncrementEnabled get() = (adultCount > infantCount) && passengerCount < 9
    val isInfantDecrementEnabled get() = infantCount >= 1
    val isYouthIncrementEnabled get() = youthCount < 9
    /**
     * Youth cannot be decreased below one.
     */
    val isYouthDecrementEnabled get() = youthCount > 1
    val passengerCount get() = adultCount + childCount + infantCount

    /**
     * Segment 1 shows only the youth count. Segment 0 lists the non-zero adult, child and infant
     * counts plus the cabin class. Any other value gives an empty string.
     */
    fun toString(context: Context): String =
        when (segmentPosition) {
            1 -> {
                context.resources.run {
                    getQuantityString(R.plurals.youth_amount_fmt, youthCount, youthCount)
                }
            }

            0 -> {
                mutableListOf<String>().apply {
                    with(context.resources) {
                        // For example, 2 adults, 0 children and 1 infant give three parts joined
                        // by ", ", with the child part left out.
                        if (adultCount != 0) add(getQuantityString(R.plurals.adult_amount_fmt, adultCount, adultCount))
                        if (childCount != 0) add(getQuantityString(R.plurals.child_amount_fmt, childCount, childCount))
                        if (infantCount != 0) add(getQuantityString(R.plurals.infant_amount_fmt, infantCount, infantCount))
                        add(cabinClass.toString(context))
                    }
                }.joinToString(separator = ", ")
            }
            else -> ""
        }

    companion object {
        fun create(searchData: SearchData): PassengerPickerResult = searchData.run {
            return PassengerPickerResult(
                adultCount,
                childCount,
                infantCount,
                youthCount,
                cabinClass,
                segmentPosition = if (youthCount > 0) 1 else 0
            )
        }
    }
}
