/*
 * Serializable record pairing a type string and required flag with PassengerSchema entries keyed
 * by string.
 */
package airflow.details.main.data.entity

import java.util.HashMap
import kotlinx.serialization.Serializable

@Serializable
data class PassengerListSchema(
    val type : String,
    val required : Boolean,
    val schema : HashMap<String, PassengerSchema>
)
