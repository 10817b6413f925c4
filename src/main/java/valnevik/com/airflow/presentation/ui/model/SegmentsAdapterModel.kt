/*
 * Holds a mutable list of flight segments. It is a plain class, so equals, hashCode and toString
 * are written by hand and use only segmentList. id() is the class's simple name, so every instance
 * shares one id.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.search.domain.model.Flight
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class SegmentsAdapterModel : DelegateAdapterItem {
    var segmentList: List<Flight.Segment> = emptyList()

    override fun content() = segmentList

    override fun id() = SegmentsAdapterModel::class.java.simpleName

    override fun payload(other: Any): DelegateAdapterItem.Payloadable? = ProductsPayload.None

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentsAdapterModel) return false

        if (segmentList != other.segmentList) return false

        return true
    }

    /**
     * Because segmentList is a var, this hash changes whenever the list is reassigned.
     */
    override fun hashCode(): Int {
        return segmentList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SegmentsAdapterModel(segmentList=$segmentList)"
    }
}
