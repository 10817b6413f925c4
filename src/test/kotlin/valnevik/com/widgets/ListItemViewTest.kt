/*
 * Builds ListItemView directly from hand-made attribute sets. It checks that the title, value and
 * image attributes reach the title, value and icon views, and that leaving out the image hides the
 * icon.
 */
package valnevik.com.widgets

import android.app.Activity
import android.app.Application
import android.view.View
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain framework Application is used in place of the app's own application class, so that
 * class is not created for these view tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListItemViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun attributesOfTheLayoutFillTheRow() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.item_title, "Баланс")
            .addAttribute(R.attr.item_value, "1 000 ₸")
            .addAttribute(R.attr.item_image, "@drawable/ic_card")
            .build()

        val view = ListItemView(activity, attrs)

        assertEquals("Баланс", view.mTitle.text.toString())
        assertEquals("1 000 ₸", view.mValue.text.toString())
        assertEquals(View.VISIBLE, view.mImageView.visibility)
    }

    @Test
    fun aRowWithoutImageHidesTheIcon() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.item_title, "Баланс").build()

        // Only item_title is set, and the icon is expected to be GONE rather than INVISIBLE, so it
        // takes no space in the row.
        assertEquals(View.GONE, ListItemView(activity, attrs).mImageView.visibility)
    }
}
