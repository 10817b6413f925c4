package valnevik.com

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.AndroidKeyStore
import stubs.server.StubServer
import java.time.Duration

/**
 * What the start (StartProgram) and the job tests share: the stand-in server and the device key
 * store's stand-in, the app as the manifest names it (ValnevikApp, created by Robolectric), and the
 * program's screens launched with the intents it builds and run until they hand on.
 */
object Jobs {
    const val PACKAGE = "com.valnevik"
    const val LAUNCHER = "valnevik.com.common.ui.activity.SplashScreenActivity"

    fun prepare() {
        StubServer.launch()
        AndroidKeyStore.install()
        // Android creates the manifest's providers at start; Robolectric only on first query.
        // Picasso's gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.valnevik.com.squareup.picasso")
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Creates, starts and resumes the activity that the intent names. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper for a while in real time, so that network answers arrive and post. */
    fun idle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * Runs the main looper until [find] gives what comes next (a screen, a dialog, a view, a text), for up to
     * [seconds] of real time: a loaded machine answers late, so the bound is generous.
     */
    fun <T : Any> await(what: String, seconds: Long = 60, find: () -> T?): T {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (true) {
            find()?.let { return it }
            if (System.nanoTime() > end) throw AssertionError("no $what after $seconds s")
            idle(1)
        }
    }

    /** Runs the main looper (and so the screen's network answers) until the screen starts another, for up to [seconds]. */
    fun nextScreen(activity: Activity, seconds: Long = 60): Intent? =
        runCatching { await("next screen", seconds) { shadowOf(activity).nextStartedActivity } }.getOrNull()

    /** The start: the launcher screen, run on until the home screen (onboarding already seen). */
    fun startHome(): Activity {
        context.getSharedPreferences("onboarding", Context.MODE_PRIVATE).edit().putBoolean("onboarding_shown", true).commit()
        val splash = launch(Intent().setClassName(PACKAGE, LAUNCHER))
        // What an earlier home screen started meanwhile (its notification permission request) is passed over.
        val next = runCatching { await("the screen after the splash") { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } } }.getOrNull()
        return launch(next ?: throw AssertionError("the splash screen handed on to nothing"))
    }

    /** The texts a view shows, in layout order. */
    /**
     * The device's push registration, which only Google's servers hand out: its token is stored where
     * Firebase Instance ID keeps the token of the app's default sender (for this app version, just
     * issued), as after the app's first start on a phone. Firebase keeps its app and token store in
     * statics that outlive a test's application, so they are started afresh on this one first.
     */
    fun pushTokenIssued(token: String) {
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.google.firebase.iid.FirebaseInstanceId.clearInstancesForTest()
        val app = com.google.firebase.FirebaseApp.initializeApp(context)!!
        val sender = app.options.gcmSenderId ?: app.options.applicationId.split(':')[1]
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        context.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|$sender|*", """{"token":"$token","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""").commit()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}

/** A job test: the app starts as the program does; its Koin context ends with the test. */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    @Before
    fun prepare() = Jobs.prepare()

    @After
    fun stopApp() {
        stopKoin()
        // A push token issued to this test's app stays in Firebase's process-wide store: it goes with the test.
        Jobs.context.getSharedPreferences("com.google.android.gms.appid", 0).edit().clear().commit()
    }
}
