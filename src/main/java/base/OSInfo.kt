/*
 * Reads device model and OS release from android.os.Build and reports a fixed platform name.
 */
package base

import android.os.Build

val operatingSystemModel: String
    get() = Build.MODEL

val operatingSystemVersion: String
    get() = Build.VERSION.RELEASE

val operatingSystem: String
    get() = "android"
