/*
 * A serializable fare rule entry for one dep/arr pair, with an optional fare basis, airline and
 * mini rules. Its equals, hashCode and toString all cover the same six fields.
 */
package airflow.details.rules.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FareRuleItem(
    val dep: String,
    val arr: String,
    @SerialName("fare_basis")
    val fareBasis: String? = null,
    val airline: String? = null,
    val rules: List<FareRule>,
    @SerialName("mini_rules")
    val miniRules: List<MiniRule>? = emptyList()
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if ((other is FareRuleItem).not()) {
            false
        } else {
            val fareRuleItem = other as FareRuleItem
            // Rules are compared through FareRule.equals element by element, so their order
            // matters.
            return dep == fareRuleItem.dep && arr == fareRuleItem.arr && fareBasis == fareRuleItem.fareBasis && airline == fareRuleItem.airline && rules == fareRuleItem.rules && miniRules == fareRuleItem.miniRules
        }
    }

    override fun hashCode(): Int {
        var result = dep.hashCode()
        result = 31 * result + arr.hashCode()
        // A null optional field adds 0 before the next multiply by 31, which keeps the hash
        // consistent with equals.
        result = 31 * result + (fareBasis?.hashCode() ?: 0)
        result = 31 * result + (airline?.hashCode() ?: 0)
        result = 31 * result + rules.hashCode()
        result = 31 * result + (miniRules?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FareRuleItem(dep=$dep, arr=$arr, fareBasis=$fareBasis, airline=$airline, rules=$rules, miniRules=$miniRules)"
    }

}
