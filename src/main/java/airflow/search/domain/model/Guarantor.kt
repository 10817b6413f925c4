/*
 * Maps a lowercase code string to one of two guarantor constants, or to null.
 */
package airflow.search.domain.model

enum class Guarantor(val guarantor: String) {
    AIRLINE("airline"),
    TENANT("tenant");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or "Airline" returns null instead of
         * throwing.
         */
        fun create(code: String?): Guarantor? {
            return when (code) {
                AIRLINE.guarantor -> AIRLINE
                TENANT.guarantor -> TENANT
                else -> null
            }
        }
    }
}
