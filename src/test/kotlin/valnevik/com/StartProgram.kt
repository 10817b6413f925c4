package valnevik.com

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start (README, "Start the program"), not a test: the stand-in server and the device
 * key store's stand-in come up, the launcher activity starts in Robolectric with the application
 * the manifest names (ValnevikApp), and each screen it leads to is run until it hands on to the next, as far as the home screen (the
 * first run passes the language onboarding with "skip"). Each screen's visible texts are printed;
 * the last one is also written to target/start.png where native graphics allow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        Jobs.prepare()
        var activity: Activity = Jobs.launch(Intent().setClassName(Jobs.PACKAGE, Jobs.LAUNCHER))
        for (screen in 1..4) {
            show(activity)
            if (activity.javaClass.name == HOME) break
            val skip = activity.resources.getIdentifier("skip_button", "id", Jobs.PACKAGE)
            if (activity.javaClass.name == ONBOARDING && skip != 0) activity.findViewById<View>(skip)?.performClick()
            activity = Jobs.launch(Jobs.nextScreen(activity) ?: break)
        }
        screenshot(activity, File("target/start.png"))
    }

    private fun show(activity: Activity) {
        Jobs.idle()
        println("== ${activity.javaClass.simpleName}")
        Jobs.texts(activity).forEach { println("  $it") }
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog }.orEmpty() +
            listOfNotNull(ShadowDialog.getLatestDialog()).filter { it.isShowing }
        dialogs.distinct().forEach { dialog: Dialog ->
            println("  [dialog]")
            Jobs.texts(dialog.window!!.decorView).forEach { println("    $it") }
        }
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        runCatching {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }.onFailure { println("No screenshot (${it.message})") }
    }

    companion object {
        const val ONBOARDING = "valnevik.com.cabinet.ui.activity.LanguageOnboardingActivity"
        const val HOME = "valnevik.com.common.ui.activity.HomeActivity"
    }
}
