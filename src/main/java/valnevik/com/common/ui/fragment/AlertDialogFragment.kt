/*
 * Builds an alert dialog from string resource ids stored in the fragment arguments, with an
 * optional negative button and an optional text input. A companion factory fills the Bundle, the
 * caller then sets any listeners, and onViewCreated reads the Bundle back to fill the layout and
 * wire the clicks. Every listener may stay unset: an unset negative listener dismisses, and the
 * positive button prefers positiveListener, then inputSubmitListener, then dismissal.
 */
package valnevik.com.common.ui.fragment

import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import valnevik.com.databinding.LayoutInfoAlertDialogFragmentBinding
import valnevik.com.util.hide
import valnevik.com.util.ViewUtils

import com.valnevik.R

open class AlertDialogFragment : DialogFragment() {

  companion object {

    /**
     * Storing "input_type" is what makes onViewCreated call setupInputDialog, which also reads
     * "hint" as an Int.
     */
    fun getInputInstance(@StringRes title: Int, @StringRes content: Int, @StringRes hint: Int,
                         @StringRes positiveButton: Int, @StringRes negativeButton: Int, inputType: Int): AlertDialogFragment {
      return AlertDialogFragment().apply {
        arguments = Bundle().apply {
          putInt("title", title)
          putInt("content", content)
          putInt("hint", hint)
          putInt("positive_button", positiveButton)
          putInt("negative_button", negativeButton)
          putInt("input_type", inputType)
        }
      }
    }

    fun getInstance(@StringRes title: Int, @StringRes content: Int, @StringRes positiveButton: Int, @StringRes negativeButton: Int) =
      AlertDialogFragment().apply {
        arguments = Bundle().apply {
          putInt("title", title)
          putInt("content", content)
          putInt("positive_button", positiveButton)
          putInt("negative_button", negativeButton)
        }
      }

    /**
     * Stores no "negative_button" key, so onViewCreated hides the negative button.
     */
    fun getInstance(@StringRes title: Int, @StringRes content: Int, @StringRes positiveButton: Int): AlertDialogFragment {
      return AlertDialogFragment().apply {
        arguments = Bundle().apply {
          putInt("title", title)
          putInt("content", content)
          putInt("positive_button", positiveButton)
        }
      }
    }
  }

  lateinit var binding: LayoutInfoAlertDialogFragmentBinding

  /**
   * Kept lateinit and tested with isInitialized, so each listener may be set or left unset before
   * the click.
   */
  private lateinit var inputSubmitListener: (String) -> Unit
  private lateinit var negativeListener: () -> Unit
  private lateinit var positiveListener: () -> Unit

  fun setInputSubmitListener(inputSubmitListener: (String) -> Unit) {
    this.inputSubmitListener = inputSubmitListener
  }

  fun setNegativeListener(negativeListener: () -> Unit) {
    this.negativeListener = negativeListener
  }

  fun setPositiveListener(positiveListener: () -> Unit) {
    this.positiveListener = positiveListener
  }

  override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?):
    View {
    binding = DataBindingUtil.inflate(inflater!!, R.layout.layout_info_alert_dialog_fragment, container, false)
    // Clears the window background so only the inflated layout's own drawing is visible.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return binding.root
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (activity == null || !isAdded) return

    // Title and content accept either a string resource id or a plain String; the factories here
    // store only ids.
    val title = arguments.get("title").let {
      if (it is Int) getString(it) else it as String
    }
    val content = arguments.get("content").let {
      if (it is Int) getString(it) else it as String
    }
    val positiveButton = arguments.get("positive_button") as Int

    binding.titleView.text = title
    binding.contentView.text = content

    // A positive_button value of -1 hides the button instead of resolving a string.
    if (positiveButton == -1) {
      binding.positiveButton.hide()
    } else binding.positiveButton.text = getString(positiveButton)

    if (!arguments.containsKey("negative_button")) {
      ViewUtils.hideView(binding.negativeButton, true)
    } else {
      binding.negativeButton.text = getString(arguments.get("negative_button") as Int)
      binding.negativeButton.setOnClickListener {
        if (!::negativeListener.isInitialized) dismiss() else negativeListener()
      }
    }

    binding.positiveButton.setOnClickListener {
      when {
        // Input is submitted only when no positiveListener is set, and the dialog is not
        // dismissed, so the caller can validate the text and call showInputError or dismiss.
        !::positiveListener.isInitialized && ::inputSubmitListener.isInitialized -> {
          inputSubmitListener(binding.inputView.text.toString())
        }
        ::positiveListener.isInitialized -> positiveListener()
        else -> dismiss()
      }
    }

    if (arguments.containsKey("input_type")) setupInputDialog()
  }

  fun setupInputDialog() {
    ViewUtils.showView(binding.inputView)
    with(binding.inputView) {
      // Called only when "input_type" exists; the same Bundle supplies the hint id.
      inputType = arguments.get("input_type") as Int
      hint = getString(arguments.get("hint") as Int)
    }
  }

  fun showInputError(@StringRes id: Int) {
    // getString needs an attached fragment, so errors arriving after detach are dropped.
    if (activity == null || !isAdded) return
    binding.inputView.error = getString(id)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
