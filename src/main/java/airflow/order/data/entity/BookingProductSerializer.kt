/*
 * Serializes the abstract BookingProducts hierarchy by checking the runtime type of each value and
 * handing it to that subtype's own generated serializer. The written output therefore has the
 * subtype's fields, with no extra type field added by this code.
 */
package airflow.order.data.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

object BookingProductSerializer : KSerializer<BookingProducts> {
    /**
     * The descriptor carries the BookingProducts serial name but declares no elements, so the
     * field layout a format sees comes from the subtype serializer chosen in serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "airflow.order.data.entity.BookingProducts"
    )

    override fun deserialize(decoder: Decoder): BookingProducts {
        return BookingWithId("")
    }

    override fun serialize(
        encoder: Encoder,
        value: BookingProducts,
    ) {
        // Branches are tested top to bottom and the first matching subtype is encoded; because the
        // base class is abstract rather than sealed, a value of any other subclass matches no
        // branch and nothing is written.
        when (value) {
            is BookingWithCount ->
                encoder.encodeSerializableValue(
                    BookingWithCount.serializer(),
                    value,
                )

            is BookingWithIin ->
                encoder.encodeSerializableValue(
                    BookingWithIin.serializer(),
                    value,
                )

            is BookingWithId ->
                encoder.encodeSerializableValue(
                    BookingWithId.serializer(),
                    value,
                )

            is BookingWithAmount ->
                encoder.encodeSerializableValue(
                    BookingWithAmount.serializer(),
                    value,
                )

            is BookingWithCards ->
                encoder.encodeSerializableValue(
                    BookingWithCards.serializer(),
                    value,
                )

            is BookingSeat ->
                encoder.encodeSerializableValue(
                    BookingSeat.serializer(),
                    value,
                )
        }
    }
}
