package valnevik.com

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/**
 * The program's start (README, "Start the program"), not a test: the stand-in server comes up, the
 * launcher activity starts in Robolectric with the application the manifest names (ValnevikApp),
 * and each screen it leads to is run until it hands on to the next, as far as the home screen (the
 * first run passes the language onboarding with "skip"). Each screen's visible texts are printed;
 * the last one is also written to target/start.png where native graphics allow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        println("Stand-in server on ${StubServer.launch()}")
        var activity: Activity = launch(Intent().setClassName(PACKAGE, LAUNCHER))
        for (screen in 1..4) {
            show(activity)
            if (activity.javaClass.name == HOME) break
            val skip = activity.resources.getIdentifier("skip_button", "id", PACKAGE)
            if (activity.javaClass.name == ONBOARDING && skip != 0) activity.findViewById<View>(skip)?.performClick()
            activity = launch(runUntilNextScreen(activity) ?: break)
        }
        screenshot(activity, File("target/start.png"))
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper (and so the screen's network answers) until the screen starts another. */
    private fun runUntilNextScreen(activity: Activity): Intent? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(activity: Activity) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog }.orEmpty() +
            listOfNotNull(ShadowDialog.getLatestDialog()).filter { it.isShowing }
        dialogs.distinct().forEach { dialog: Dialog ->
            println("  [dialog]")
            texts(dialog.window!!.decorView).forEach { println("    $it") }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
        const val PACKAGE = "com.valnevik"
        const val LAUNCHER = "valnevik.com.common.ui.activity.SplashScreenActivity"
        const val ONBOARDING = "valnevik.com.cabinet.ui.activity.LanguageOnboardingActivity"
        const val HOME = "valnevik.com.common.ui.activity.HomeActivity"
    }
}
