/*
 * An adapter item with a fixed id and content of Int.MAX_VALUE, so any two instances compare
 * equal.
 */
package valnevik.com.cabinet.model

import valnevik.com.widgets.delegateadapter.IAdapterComparableItem

class LabelItem : IAdapterComparableItem {

    override fun id() = LABEL_ID

    override fun content() = LABEL_CONTENT

    companion object {
        private const val LABEL_ID = Int.MAX_VALUE
        private const val LABEL_CONTENT = Int.MAX_VALUE
    }
}
