/*
 * Parses a promo kind from a string, with DEFAULT for any unrecognised value.
 */
package airflow.search.domain.model

enum class PromoType(val type: String?) {
    FIX("FIX"),
    PERCENT("PERCENT"),
    DEFAULT(null);

    companion object {
        /**
         * Matching is case-sensitive, so "fix" yields DEFAULT rather than FIX.
         */
        fun create(type: String): PromoType {
            return when (type) {
                FIX.type -> FIX
                PERCENT.type -> PERCENT
                else -> DEFAULT
            }
        }
    }
}
