/*
 * Classifies a fare feature, given by a FamilyType, as included, available for a fee, or not
 * offered. Because the hierarchy is sealed, a when over FareDescription can cover Include,
 * Chargeable and NotOffer without an else branch. Each subclass matches only its own class in
 * equals, so Include(x) and Chargeable(x) are unequal, although their hashCodes are the same.
 */
package airflow.details.main.domain.model

/**
 * Класс, описывающий данные о тарифе
 * @property types - тип тарифа
 */
sealed class FareDescription {
    /**
     * Each subclass overrides this as a constructor property, and it alone decides equality and
     * hash within that subclass.
     */
    abstract val types: FamilyType

    class Include(override val types: FamilyType) : FareDescription() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Include) return false

            if (types != other.types) return false

            return true
        }

        override fun hashCode(): Int {
            return types.hashCode()
        }

        override fun toString(): String {
            return "Include(types=$types)"
        }
    }

    class Chargeable(override val types: FamilyType) : FareDescription() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chargeable) return false

            if (types != other.types) return false

            return true
        }

        override fun hashCode(): Int {
            return types.hashCode()
        }

        override fun toString(): String {
            return "Chargeable(types=$types)"
        }
    }

    class NotOffer(override val types: FamilyType) : FareDescription() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotOffer) return false

            if (types != other.types) return false

            return true
        }

        override fun hashCode(): Int {
            return types.hashCode()
        }

        override fun toString(): String {
            return "NotOffer(types=$types)"
        }
    }
}
