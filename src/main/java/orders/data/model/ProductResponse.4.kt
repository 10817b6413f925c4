package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductResponse(
    val cabinClass: String
) {
    @Serializable
    class Flight {
        /**
         * The null defaults let a segment decode when any of these keys is missing.
         */
        @Serializable
        data class Segment(
            val cabin: Cabin? = null,
            val baggage: Baggage? = null,
            val equipment: Equipment? = null
        ) {
            @Serializable
            data class Baggage(
                val unit: String?,
                val value: Int?
            )

            /**
             * The JSON key is "class", a Kotlin keyword, so the property takes another name.
             */
            @Serializable
            data class Cabin(
                @SerialName("class")
                val cabinClass: String
            )

            @Serializable
            data class Equipment(
                val code: String?,
                val name: String?
            )
        }
    }
}
