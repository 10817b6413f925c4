/*
 * Category-title pair; data-class equality lets equal pairs group together as one key.
 */
package airflow.details.rules.data.entity

internal data class MiniRuleGrouping(val category: String, val title: String)
