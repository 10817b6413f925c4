/*
 * Wraps an optional gender string as a field value whose equality and hash depend on that string
 * alone.
 */
package airflow.details.main.domain.model.field.passenger

class Gender(val gender: String? = null) : FieldType {
    override fun equals(other: Any?): Boolean =
        this === other || other is Gender && gender == other.gender

    override fun hashCode(): Int =
        gender.hashCode()

    override fun toString(): String =
        "Gender(gender=$gender)"
}
