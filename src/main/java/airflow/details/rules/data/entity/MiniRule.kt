/*
 * Serializable rule text with category and level as plain strings.
 */
package airflow.details.rules.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class MiniRule(
    val title: String,
    val description: String,
    val category: String,
    val level: String,
) {
    /**
     * Category "A", title "B" gives "A - B: ", newline, description.
     */
    override fun toString(): String = "$category - $title: \n$description"
}
