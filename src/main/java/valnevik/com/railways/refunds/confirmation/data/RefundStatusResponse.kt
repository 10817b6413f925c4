/*
 * Gson-mapped status response: the action field fills refund, and error_msg stays private and is
 * reachable only through getError, which turns it into an exception. Equality, hashing and
 * toString all use both fields.
 */
package valnevik.com.railways.refunds.confirmation.data

import valnevik.com.cabinet.model.orders.Refund
import valnevik.com.common.error.Choco200Exception

import com.google.gson.annotations.SerializedName

class RefundStatusResponse() {
    @SerializedName("action")
    var refund: Refund? = null

    @SerializedName("error_msg")
    private var error: String? = null

    /**
     * A missing or empty error_msg gives the generic Exception.
     */
    fun getError() = when {
        // For example, error_msg "x" gives Choco200Exception("x"), while "" or null falls through
        // to the generic branch.
        !error.isNullOrEmpty() -> Choco200Exception(error!!)
        else -> Exception("Unknown error")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundStatusResponse) return false

        if (refund != other.refund) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refund?.hashCode() ?: 0
        // Combines the two fields with the usual 31 multiplier, and a null field contributes 0.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefundStatusResponse(refund=$refund, error=$error)"
    }
}
