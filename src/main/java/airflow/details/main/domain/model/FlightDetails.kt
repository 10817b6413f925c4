/*
 * Collects an offer, its mapped fare family, flight meta, optional bonus usage, passengers and a
 * changedPrice pair of floats into one immutable value.
 */
package airflow.details.main.domain.model

import airflow.details.main.domain.model.field.bonuses.BonusUsage
import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.search.domain.model.FlightMeta
import airflow.search.domain.model.Offer

data class FlightDetails(
	val offer: Offer,
	val fareFamily: OfferFareFamily,
	val meta: FlightMeta,
	val bonusUsage: BonusUsage?,
	val passengerList: List<Passenger>,
	val changedPrice: Pair<Float, Float>,
)
