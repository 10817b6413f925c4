/*
 * Formats a warning for display as its message text, unchanged.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.order.data.exception.WarningExceptions

object WarningMessageFormatter: (WarningExceptions.WarningInfo) -> CharSequence  {
    override fun invoke(warning: WarningExceptions.WarningInfo): CharSequence = warning.message
}
