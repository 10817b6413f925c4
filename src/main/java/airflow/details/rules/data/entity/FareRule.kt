/*
 * A serializable fare rule made of a title and its description lines, with equality, hashing and a
 * string form based on both fields.
 */
package airflow.details.rules.data.entity

import kotlinx.serialization.Serializable

@Serializable
class FareRule(
    val title: String,
    val description: List<String>
) {

    override fun toString(): String {
        // The lines are joined with semicolons, so title "Refund" with ["A", "B"] prints "Refund:
        // A;B".
        return "$title: ${description.joinToString(";")}"
    }

    override fun equals(other: Any?): Boolean {

        return if (this === other) {
            true
        } else if ((other is FareRule).not()) {
            false
        } else {
            val fareRule = other as FareRule
            // Lists are compared element by element, so the same lines in a different order are
            // not equal.
            return title == fareRule.title && description == fareRule.description
        }

    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // The hash uses the same two fields as equals, so equal rules always hash alike.
        result = 31 * result + description.hashCode()
        return result
    }

}
