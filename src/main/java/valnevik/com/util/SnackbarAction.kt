/*
 * Pairs a string resource id for a label with the callback to run.
 */
package valnevik.com.util

import androidx.annotation.StringRes

data class SnackbarAction(
    @StringRes
    val title: Int,
    val action: () -> Unit
)
