/*
 * Checks CompositeAdapter with two recording delegates on a real RecyclerView. Each model class
 * goes to the delegate registered for it, and a row's view type is the index of that delegate. On
 * a second submitList, only rows whose content changed are bound again, with the payload the item
 * produced. submitAndWait waits for each list to commit and drains the main looper before anything
 * is asserted, so that list's binds have already happened.
 */
package valnevik.com.widgets.delegateadapter2

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valnevik.com.Jobs
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompositeAdapterTest {

    /**
     * id() is the key and content() the text, so Title(2, "b") followed by Title(2, "c") counts as
     * the same row with changed content, as the first test expects. payload gives TextChanged with
     * the other item's text, and None for anything that is not a Title.
     */
    data class Title(val key: Int, val text: String) : DelegateAdapterItem {
        override fun id(): Any = key
        override fun content(): Any = text
        override fun payload(other: Any): DelegateAdapterItem.Payloadable? =
            if (other is Title) TextChanged(other.text) else DelegateAdapterItem.ChangePayload.None
    }

    data class Counter(val count: Int) : DelegateAdapterItem {
        /**
         * Every Counter has the same id, so Counter(1) followed by Counter(2) is one row whose
         * content changed. With no payload override of its own, the second test expects None.
         */
        override fun id(): Any = "counter"
        override fun content(): Any = count
    }

    data class TextChanged(val text: String) : DelegateAdapterItem.Payloadable

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    /** Records each bind as "model|payloads". */
    class Recording<M : DelegateAdapterItem>(cls: Class<M>, private val binds: MutableList<String>) :
        DelegateAdapter<M, Holder>(cls) {
        /**
         * A bare TextView is enough, since binding only records and never writes into the view.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(TextView(parent.context))
        override fun bindViewHolder(model: M, viewHolder: Holder, payloads: List<DelegateAdapterItem.Payloadable>) {
            // Data-class toString gives entries such as "Counter(count=3)|[]", where the empty
            // brackets are the payload list on a first bind.
            binds.add("$model|$payloads")
        }
    }

    private fun show(adapter: CompositeAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return RecyclerView(activity).also {
            // Without a layout manager the RecyclerView lays out no rows, so no binds would be
            // recorded.
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            activity.setContentView(it)
        }
    }

    private fun submitAndWait(adapter: CompositeAdapter, items: List<DelegateAdapterItem>) {
        var committed = false
        adapter.submitList(items) { committed = true }
        // The flag is set by the commit callback, and takeIf returns null while it is false, so
        // the wait lasts until the list is committed.
        Jobs.await("the list committed") { committed.takeIf { it } }
        // Idling the main looper runs the pending layout pass, which makes the binds the
        // assertions then read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachModelGoesToItsDelegateAndAChangeOnlyBindsThePayload() {
        val titles = mutableListOf<String>()
        val counters = mutableListOf<String>()
        val adapter = CompositeAdapter.Builder()
            .add(Recording(Title::class.java, titles))
            .add(Recording(Counter::class.java, counters))
            .build()
        show(adapter)

        submitAndWait(adapter, listOf(Title(1, "a"), Counter(3), Title(2, "b")))
        // Title gets type 0 and Counter type 1, which is the index of each delegate in the order
        // it was added to the builder.
        assertEquals(listOf(0, 1, 0), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertEquals(listOf("Title(key=1, text=a)|[]", "Title(key=2, text=b)|[]"), titles)
        assertEquals(listOf("Counter(count=3)|[]"), counters)

        titles.clear(); counters.clear()
        // Only the second Title's text changes, while the first Title and the Counter are equal to
        // the previous list.
        submitAndWait(adapter, listOf(Title(1, "a"), Counter(3), Title(2, "c")))
        // Only the changed row is bound again, with the payload the old item made of the new one.
        assertEquals(listOf("Title(key=2, text=c)|[TextChanged(text=c)]"), titles)
        assertEquals(emptyList<String>(), counters)
    }

    @Test
    fun aChangeWithoutOwnPayloadGivesNone() {
        val counters = mutableListOf<String>()
        val adapter = CompositeAdapter.Builder().add(Recording(Counter::class.java, counters)).build()
        show(adapter)
        submitAndWait(adapter, listOf(Counter(1)))
        counters.clear()
        submitAndWait(adapter, listOf(Counter(2)))
        assertEquals(listOf("Counter(count=2)|[${DelegateAdapterItem.ChangePayload.None}]"), counters)
    }

    @Test
    fun bindListenerHearsEachBoundPosition() {
        val adapter = CompositeAdapter.Builder().add(Recording(Counter::class.java, mutableListOf())).build()
        val bound = mutableListOf<Int>()
        adapter.setOnBindViewHolderCalledListener { bound.add(it) }
        show(adapter)
        submitAndWait(adapter, listOf(Counter(1)))
        // One item gives exactly one bind, at position 0.
        assertEquals(listOf(0), bound)
    }
}
