/*
 * Maps a CommonSchema's bounds into BonusUsage as a (min, max) pair, using 0 for a missing bound.
 */
package airflow.details.main.domain.model

import airflow.details.main.data.entity.CommonSchema
import airflow.details.main.domain.model.field.bonuses.BonusUsage

val bonusSchemaMapper: (CommonSchema) -> BonusUsage = { schema ->
    BonusUsage((schema.min ?: 0) to (schema.max ?: 0))
}
