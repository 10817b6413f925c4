/*
 * Keys a MiniRule by category and title only, so description and level never split groups.
 */
@file:JvmName("MiniRuleKt")

package airflow.details.rules.data.entity

internal fun MiniRule.toKey(): MiniRuleGrouping = MiniRuleGrouping(category, title)
