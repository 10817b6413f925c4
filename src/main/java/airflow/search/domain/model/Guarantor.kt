package airflow.search.domain.model

enum class Guarantor(val guarantor: String) {
    AIRLINE("airline"),
    TENANT("tenant");

    companion object {
        /**
         * Exact, case-sensitive match on the lowercase codes; null or unknown input yields null.
         */
        fun create(new: String?): Guarantor? {
            return when (new) {
                AIRLINE.guarantor -> AIRLINE
                TENANT.guarantor -> TENANT
                else -> null
            }
        }
    }
}
