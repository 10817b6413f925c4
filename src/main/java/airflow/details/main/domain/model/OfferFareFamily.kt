/*
 * Pairs a nullable current fare id with the list of mapped fares.
 */
package airflow.details.main.domain.model

data class OfferFareFamily(
	val currentId: Int?,
	val fares: List<Fare>
)
