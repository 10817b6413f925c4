/*
 * Each subclass marks which kind of fare service an entry is, and name carries its text; a when
 * over FamilyType can cover all six kinds without an else branch.
 */
package airflow.details.main.domain.model

/**
 * Вид услуги в описании тарифа и её название
 */
sealed class FamilyType {
    abstract val name: String

    data class Refund(override val name: String) : FamilyType()

    data class Luggage(override val name: String) : FamilyType()

    data class Discount(override val name: String) : FamilyType()

    data class HandLuggage(override val name: String) : FamilyType()

    data class Exchange(override val name: String) : FamilyType()

    data class Other(override val name: String) : FamilyType()
}
