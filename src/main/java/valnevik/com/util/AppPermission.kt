/*
 * Closed set of runtime permissions, each pairing a manifest permission name with a request code
 * and string resources for the denied message.
 */
package valnevik.com.util

import android.Manifest
import androidx.annotation.StringRes
import com.valnevik.R

/**
 * The two string resource arguments are plain constructor parameters, not properties, so an
 * instance does not expose them.
 */
sealed class AppPermission(
    val permissionName: String,
    val requestCode: Int,
    @StringRes permissionDeniedTitle: Int,
    @StringRes permissionDeniedText: Int
) {
    companion object {
        /**
         * Built on first access and holds WriteExternalStorage alone.
         */
        val permissions: List<AppPermission> by lazy {
            listOf(WriteExternalStorage)
        }
    }

    object WriteExternalStorage: AppPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        42,
        R.string.permission_text,
        R.string.permission_text
    )
    object Camera: AppPermission(
        Manifest.permission.CAMERA,
        1997,
        R.string.permission_text,
        R.string.permission_text
    )
}
