/*
 * Maps the JSON key "class" to cabinClass, which is null when the key is absent.
 */
package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Cabin(
  @SerialName("class")
  val cabinClass : String? = null
)
