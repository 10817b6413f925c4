/*
 * Checks under Robolectric, with a plain Application in place of the app's own, that the app's
 * resources load, by reading app_name.
 */
package valnevik.com

import android.app.Application
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostTest {
    @Test
    fun appResourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Вальневик", app.getString(R.string.app_name))
    }
}
