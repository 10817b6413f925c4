/*
 * Shared base for fragments that forwards progress, error and analytics calls to the host activity
 * cast to BaseActivity. It also keeps one local ProgressDialog of its own. showProgressDialog
 * stores the dialog and hideProgressDialog dismisses and clears it. onDestroyView hides it before
 * the view goes away.
 */
package valnevik.com.common.ui.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import valnevik.com.common.ui.activity.base.BaseActivity
import com.valnevik.R
import com.galnemex.extensionkit.toast

/**
 * Общий базовый фрагмент
 */
open class BaseFragment : Fragment() {

    /**
     * Диалог прогресса запроса
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Показать диалог прогресса через активити
     */
    open fun showTrainProgressDialog(description: Int?) {
        (activity as BaseActivity?)?.showTrainProgressDialog(description)
    }

    /**
     * Скрыть диалог прогресса через активити
     */
    open fun hideTrainProgressDialog() {
        (activity as BaseActivity?)?.hideTrainProgressDialog()
    }

    /**
     * Обработчик ошибки
     */
    open fun showError(exception: Exception) {
        (activity as BaseActivity?)?.showError(exception)
    }

    /**
     * Интерпретация ошибки в сообщение, отоброжаемое пользователю
     */
    open fun getErrorMessage(error: Exception): String {
        // Unlike the other forwarders, this cast is not null-safe, so it throws when the fragment
        // is detached or hosted by another activity type.
        return (activity as BaseActivity).errorHandler.getMessage(error)
    }

    /**
     * Показать тост с сообщением об ошибке
     */
    fun showHttpError() {
        context?.toast(getString(R.string.stfErrorMessage))
    }

    /**
     * Показать спинер с сообщением
     */
    fun showProgressDialog(message: Int) {
        // Each call overwrites the field, so hideProgressDialog can only reach the most recently
        // created dialog.
        progressDialog = ProgressDialog(context).also {
            it.setMessage(getString(message))
            it.isIndeterminate = false
            it.setCancelable(true)

            it.show()
        }
    }

    /**
     * Скрыть спинер
     */
    fun hideProgressDialog() {
        progressDialog?.let {
            // Only a dialog that is still showing is dismissed and cleared. One the user cancelled
            // keeps its reference until the next show.
            if (it.isShowing) {
                it.hide()
                it.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * With the safe call, a missing activity skips the whole call, so requireContext is not
     * evaluated and cannot throw.
     */
    open fun sendEvent(event: String, params: Bundle = Bundle()) {
        (activity as BaseActivity?)?.reportAnalyticsEvent(requireContext(), event, params)
    }

    override fun onDestroyView() {
        hideProgressDialog()
        super.onDestroyView()
    }
}
