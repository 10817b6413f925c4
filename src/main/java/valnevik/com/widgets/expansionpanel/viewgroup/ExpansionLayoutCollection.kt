package valnevik.com.widgets.expansionpanel.viewgroup

import valnevik.com.widgets.expansionpanel.ExpansionLayout

/**
 * A set of panels; with [openOnlyOne] on, expanding one panel collapses the others.
 */
class ExpansionLayoutCollection {

    private val expansions = mutableListOf<ExpansionLayout>()
    private var openOnlyOne = true

    private val listener = object : ExpansionLayout.Listener {
        override fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean) {
            if (expanded && openOnlyOne) {
                expansions.filter { it !== expansionLayout && it.isExpanded }
                    .forEach { it.collapse(true) }
            }
        }
    }

    fun add(expansionLayout: ExpansionLayout): ExpansionLayoutCollection {
        if (expansionLayout !in expansions) {
            expansions.add(expansionLayout)
            expansionLayout.addListener(listener)
        }
        return this
    }

    fun remove(expansionLayout: ExpansionLayout): ExpansionLayoutCollection {
        expansions.remove(expansionLayout)
        expansionLayout.removeListener(listener)
        return this
    }

    fun openOnlyOne(openOnlyOne: Boolean): ExpansionLayoutCollection {
        this.openOnlyOne = openOnlyOne
        return this
    }

    fun collapseAll() = expansions.forEach { it.collapse(true) }
}
