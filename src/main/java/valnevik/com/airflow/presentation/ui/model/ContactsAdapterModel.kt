/*
 * Holds a contact phone number and email for a list row. The adapter methods and equals disagree
 * here: id() and content() return the class object, so they never differ between instances, but
 * equals and hashCode compare the phone and email values.
 */
package valnevik.com.airflow.presentation.ui.model

import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem.ChangePayload

class ContactsAdapterModel(
    var phoneNumber: String? = null,
    var email: String? = null,
) : DelegateAdapterItem {

    override fun id(): Any = this::class.java

    override fun content(): Any = this::class.java

    override fun payload(other: Any) = ChangePayload.None

    /**
     * Either field may be null; two instances with both fields null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactsAdapterModel) return false

        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Null fields hash as 0, so both null gives 31 * 0 + 0 = 0. Because both fields are var, the
     * hash changes whenever either is reassigned.
     */
    override fun hashCode(): Int {
        var result = phoneNumber?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactsAdapterModel(phoneNumber=$phoneNumber, email=$email)"
    }
}
