package airflow.search.data.entity

import kotlinx.serialization.Serializable

//Hand Luggage
@Serializable
data class HandLuggage(val free: HashMap<String, HandLuggagePassengerData?>)
