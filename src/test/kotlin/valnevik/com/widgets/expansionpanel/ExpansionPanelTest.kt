/*
 * Checks ExpansionLayout, ExpansionHeader and ExpansionLayoutCollection on views attached to an
 * activity. With openOnlyOne, a collection collapses the other panels when one expands, and
 * without it panels stay open until collapseAll. A header click toggles its panel and turns its
 * indicator, and a panel's height follows its state. Every expand and collapse is called with
 * false and read back at once, so the state is expected to change before the call returns.
 */
package valnevik.com.widgets.expansionpanel

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpansionPanelTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each panel holds one 10 by 10 child and starts with height 0 inside a vertical LinearLayout
     * set as the activity's content.
     */
    private fun panels(count: Int): List<ExpansionLayout> {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        activity.setContentView(root)
        return List(count) {
            ExpansionLayout(activity).also { panel ->
                panel.addView(View(activity), LinearLayout.LayoutParams(10, 10))
                root.addView(panel, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0))
            }
        }
    }

    @Test
    fun openOnlyOneCollapsesTheOthers() {
        val (first, second, third) = panels(3)
        // openOnlyOne and add both return the collection, so the calls can be chained, as the next
        // test does with add.
        val collection = ExpansionLayoutCollection().openOnlyOne(true)
        listOf(first, second, third).forEach { collection.add(it) }

        first.expand(false)
        second.expand(false)

        // Expanding the second panel collapsed the first, and the third was never opened.
        assertFalse(first.isExpanded)
        assertTrue(second.isExpanded)
        assertFalse(third.isExpanded)
    }

    @Test
    fun withoutOpenOnlyOneEveryPanelStaysOpenUntilCollapseAll() {
        val (first, second) = panels(2)
        val collection = ExpansionLayoutCollection().openOnlyOne(false)
        collection.add(first).add(second)

        first.expand(false)
        second.expand(false)
        assertTrue(first.isExpanded && second.isExpanded)

        collection.collapseAll()
        assertFalse(first.isExpanded || second.isExpanded)
    }

    @Test
    fun headerClickTogglesItsLayoutAndTurnsTheIndicator() {
        val (panel) = panels(1)
        val indicator = View(activity)
        // The header is given both the view it rotates and the panel it toggles.
        val header = ExpansionHeader(activity).apply {
            expansionHeaderIndicator = indicator
            expansionLayout = panel
        }
        val changes = mutableListOf<Boolean>()
        panel.addListener(object : ExpansionLayout.Listener {
            override fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean) {
                changes.add(expanded)
            }
        })

        header.performClick()
        assertTrue(panel.isExpanded)
        // Expanding turns the indicator to 180 degrees and collapsing returns it to 0, and each
        // value is already set right after the click.
        assertEquals(180f, indicator.rotation)
        header.performClick()
        assertFalse(panel.isExpanded)
        assertEquals(0f, indicator.rotation)
        // The listener hears each change exactly once, in order.
        assertEquals(listOf(true, false), changes)
    }

    @Test
    fun aCollapsedPanelHasNoHeight() {
        val (panel) = panels(1)
        panel.expand(false)
        // Expanded, the panel wraps its content, and collapsed, its height is 0.
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, panel.layoutParams.height)
        panel.collapse(false)
        assertEquals(0, panel.layoutParams.height)
    }
}
