/*
 * Picks which rule view to show.
 */
package valnevik.com.airflow.presentation.model

enum class RuleType {
    MINI, BIG;

    companion object {
        /**
         * True gives BIG; false gives MINI.
         */
        fun show(show: Boolean) = if (show) BIG else MINI
    }
}
