/*
 * Dialog click listener that dismisses the dialog whichever button was pressed.
 */
package valnevik.com.airflow.presentation.ui.fragment

import android.content.DialogInterface

object ScanErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
