/*
 * Models the fare rules of an offer as immutable values. One OfferFareRule per route leg holds
 * plain text rules (OfferRule) and grouped mini rules (OfferMiniRule), and each mini rule carries
 * description lines marked with a severity Level. Every class writes its own equals, hashCode and
 * toString over its fields, so objects built from the same data compare equal, and nested lists
 * compare element by element through these same methods. Level.create turns a raw string into a
 * level, and MiniRuleDescription keeps that level private, so outside code sees it only through
 * equality and toString.
 */
package airflow.details.rules.domain.model

/**
 * Правило тарифа
 *
 * @property route Маршрут
 * @property fareBasis Код кондиции тарифа
 * @property airline Название авиакомпании
 * @property offerMiniRuleList Список мини правил
 * @property offerRuleList Список правил
 */
class OfferFareRule(
    /**
     * Маршрут
     */
    val route: String,

    /**
     * Код кондиции тарифа
     */
    val fareBasis: String,

    /**
     * Название авиакомпании
     */
    val airline: String,

    /**
     * Список мини правил
     */
    val offerMiniRuleList: List<OfferMiniRule>,

    /**
     * Список правил
     */
    val offerRuleList: List<OfferRule>
) {
    /**
     * Правило
     *
     * @property title Заголовок правила
     * @property description Правило
     */
    class OfferRule(
        /**
         * Заголовок правила
         */
        val title: String,

        /**
         * Правило
         */
        val description: String
    ) {
        /**
         * Equality is by value: two rules with the same title and description are equal even when
         * they are different instances, which keeps list comparison in OfferFareRule based on
         * content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferRule) return false

            if (title != other.title) return false
            if (description != other.description) return false

            return true
        }

        /**
         * Combines the field hashes with the multiplier 31, in the same fields equals checks, so
         * equal rules always give equal hashes; for example title hash h1 and description hash h2
         * give 31 * h1 + h2.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }

        override fun toString(): String {
            return "OfferRule(title=$title, description=$description)"
        }
    }

    /**
     * Уровень описания мини правила
     */
    enum class Level(val level: String) {
        /**
         * Информация
         */
        INFO("info"),

        /**
         * Критическая информация
         */
        CRITICAL("critical"),
        /**
         * The semicolon closes the entry list so the companion object can follow the entries.
         */
        ;

        companion object {
            /**
             * Создает уровень описания мини правила
             */
            fun create(level: String): Level {
                // Only the exact, case-sensitive string "critical" maps to CRITICAL; any other
                // value, such as "CRITICAL", "info" or an unknown word, falls back to INFO, so an
                // unexpected level never throws.
                return when (level) {
                    CRITICAL.level -> CRITICAL
                    else -> INFO
                }
            }
        }
    }

    /**
     * Описание мини правила
     *
     * @property description Описание
     * @property level Уровень
     */
    class MiniRuleDescription(
        /**
         * Описание
         */
        val description: String,

        /**
         * Уровень
         */
        private val level: Level
    ) {
        /**
         * The private level takes part in equality, so two descriptions with the same text but
         * different levels are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiniRuleDescription) return false

            if (description != other.description) return false
            if (level != other.level) return false

            return true
        }

        /**
         * The enum's hashCode is its identity hash, which is stable within one run but may differ
         * between runs, so this hash is not fit for storing.
         */
        override fun hashCode(): Int {
            var result = description.hashCode()
            result = 31 * result + level.hashCode()
            return result
        }

        /**
         * The private level is printed by its enum name, such as CRITICAL, not by its lowercase
         * level string.
         */
        override fun toString(): String {
            return "MiniRuleDescription(description=$description, level=$level)"
        }
    }

    /**
     * Базовое мини правило
     *
     * @property title Заголовок
     * @property descriptionList Список описаний мини правила
     */
    sealed class OfferMiniRule {
        /**
         * Заголовок
         */
        abstract val title: String

        /**
         * Список описаний мини правила
         */
        abstract val descriptionList: List<MiniRuleDescription>

        /**
         * Мини правило возврата платежей
         */
        class Refund(
            override val title: String,
            override val descriptionList: List<MiniRuleDescription>
        ) : OfferMiniRule() {
            // The three subclasses have the same fields but compare only within their own class: a
            // Refund and an Exchange with the same title and list are never equal, because the is
            // check fails.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Refund) return false

                if (title != other.title) return false
                if (descriptionList != other.descriptionList) return false

                return true
            }

            // List hashCode depends on element order, so the same descriptions in another order
            // give a different hash, which matches how List equality treats order.
            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + descriptionList.hashCode()
                return result
            }

            override fun toString(): String {
                return "Refund(title=$title, descriptionList=$descriptionList)"
            }
        }

        /**
         * Мини правило обмена
         */
        class Exchange(
            override val title: String,
            override val descriptionList: List<MiniRuleDescription>
        ) : OfferMiniRule() {
            /**
             * Mirrors Refund.equals; the is check keeps Exchange apart from Refund and Others that
             * hold the same data.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Exchange) return false

                if (title != other.title) return false
                if (descriptionList != other.descriptionList) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + descriptionList.hashCode()
                return result
            }

            override fun toString(): String {
                return "Exchange(title=$title, descriptionList=$descriptionList)"
            }
        }

        /**
         * Другие мини правила
         */
        class Others(
            override val title: String,
            override val descriptionList: List<MiniRuleDescription>
        ) : OfferMiniRule() {
            /**
             * Others receives every category the mapper does not treat as exchange or refund, yet
             * it compares exactly like the other two subclasses.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Others) return false

                if (title != other.title) return false
                if (descriptionList != other.descriptionList) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + descriptionList.hashCode()
                return result
            }

            override fun toString(): String {
                return "Others(title=$title, descriptionList=$descriptionList)"
            }
        }
    }

    /**
     * Compares all five fields; the two lists are compared in order through the nested classes'
     * equals, so the whole tree compares by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferFareRule) return false

        if (route != other.route) return false
        if (fareBasis != other.fareBasis) return false
        if (airline != other.airline) return false
        if (offerMiniRuleList != other.offerMiniRuleList) return false
        if (offerRuleList != other.offerRuleList) return false

        return true
    }

    /**
     * Folds the five field hashes in the same order as equals, which is ((((r * 31 + f) * 31 + a)
     * * 31 + m) * 31 + o); Int overflow wraps silently and is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + fareBasis.hashCode()
        result = 31 * result + airline.hashCode()
        result = 31 * result + offerMiniRuleList.hashCode()
        result = 31 * result + offerRuleList.hashCode()
        return result
    }

    /**
     * Nested lists print through their elements' toString, so the output shows the full tree of
     * rules and descriptions.
     */
    override fun toString(): String {
        return "OfferFareRule(route=$route, fareBasis=$fareBasis, airline=$airline, offerMiniRuleList=$offerMiniRuleList, offerRuleList=$offerRuleList)"
    }
}
