/*
 * Validation failures that apply to every field kind, as InvalidCase values.
 */
package airflow.details.main.domain.model.field

sealed class GeneralCase: InvalidCase {
    object Regex : GeneralCase()
    object IsRequired : GeneralCase()
    data class MinLength(val minLength: Int) : GeneralCase()
    data class MaxLength(val maxLength: Int) : GeneralCase()
}
