/*
 * Holds a bonus amount range as a pair, which defaults to zero to zero.
 */
package airflow.details.main.domain.model.field.bonuses

data class BonusUsage(
    val amountRange: Pair<Int, Int> = 0 to 0
)
