/*
 * Decodes promotion data with kotlinx.serialization.
 */
package airflow.details.main.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Promotion(
	val recommended: Boolean? = false
)
