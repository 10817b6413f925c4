/*
 * Kinds of extra service, each with a lowercase snake-case string value.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.model

enum class ExtraServicesType(val value: String) {
    NAME_CORRECTION("name_correction"),
    ADD_CHILD("add_child"),
    UNKNOWN("unknown")

}
