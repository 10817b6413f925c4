/*
 * Drives checkPermission on a Robolectric activity and records in calls which of the three
 * callbacks each check runs. The same check leads to different callbacks depending on whether it
 * ran before, whether the system would show a rationale and whether the permission has been
 * granted.
 */
package com.galnemex.extensionkit

import android.Manifest
import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location screen's permission check: which of its three callbacks each state leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextExtensionTest {

    /**
     * Callback names in call order; JUnit makes a new list for each test.
     */
    private val calls = mutableListOf<String>()

    private fun Activity.check() = checkPermission(
        permissionKey = "location_permission",
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        onPermissionDenied = { calls += "denied" },
        onPermissionDeniedWithDontAskAgain = { calls += "dontAskAgain" },
        onPermissionGranted = { calls += "granted" }
    )

    @Test
    fun firstAskThenDontAskAgainThenGranted() {
        // setup() takes the activity through creation to the resumed state.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.check()
        // Asked before and the system shows no rationale: the user chose not to be asked again.
        activity.check()
        // Granting through the application's shadow makes the next check see the permission as
        // held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.check()
        assertEquals(listOf("denied", "dontAskAgain", "granted"), calls)
    }

    @Test
    fun aRationaleMeansTheUserMayStillBeAsked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.check()
        // With a rationale set, the second check after a first ask is denied again, not
        // dont-ask-again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_FINE_LOCATION, true
        )
        activity.check()
        assertEquals(listOf("denied", "denied"), calls)
    }
}
