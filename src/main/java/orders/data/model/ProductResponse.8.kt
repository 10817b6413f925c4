package orders.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductResponse {
	@Serializable
	data class Passenger(
		val idx: Int,
		val document: Document,
		@SerialName("iin")
		val passengersIin: String? = null,
		@SerialName("full_name")
		val fullName: String,
		val ancillaries: List<Ancillary>,
		val refunded: Boolean,
		val exchanged: Boolean,
		val citizenship: Citizenship,
	) {
		@Serializable
		data class Ancillary(
			val type: String,
			val data: Data,
		) {
			/**
			 * Unit and value may be absent from the JSON and decode as null; a missing title,
			 * segments or pricing makes decoding fail.
			 */
			@Serializable
			data class Data(
				val unit: String? = null,
				val value: Int? = null,
				val title: String,
				val segments: List<Segment>,
				val pricing: Pricing,
			) {
				/**
				 * Reads the JSON keys "arr" and "dep" into Flight.Segment.City values.
				 */
				@Serializable
				data class Segment(
					@SerialName("arr")
					val arrival: Flight.Segment.City,
					@SerialName("dep")
					val departure: Flight.Segment.City,
				)
			}
		}
	}
}
