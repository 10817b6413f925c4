package valnevik.com.widgets

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import valnevik.com.JobTest
import java.io.File

/**
 * Every layout of the app inflates in an activity under the app's theme, so each custom view and
 * fragment in them is built from its layout attributes as on a device; each data-binding layout binds
 * through DataBindingUtil (its binding class finds its views with the types it casts to).
 */
class LayoutsInflateTest : JobTest() {

    @Test
    fun everyLayoutOfTheAppInflates() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = names.mapNotNull { name ->
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            runCatching {
                val parent = FrameLayout(activity)
                activity.layoutInflater.inflate(id, parent, true)
                val root = parent.getChildAt(0)
                if ((root?.tag as? String)?.startsWith("layout/") == true) {
                    parent.removeView(root)
                    checkNotNull(DataBindingUtil.bind<ViewDataBinding>(root)) { "no binding" }
                }
            }.exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
