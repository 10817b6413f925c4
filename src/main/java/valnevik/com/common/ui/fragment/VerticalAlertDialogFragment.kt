/*
 * Alert dialog variant that stacks its buttons vertically instead of using the inherited layout
 * unchanged. The two factories store the title and content under the same keys, as resource ids in
 * one and literal strings in the other, while button labels are resource ids in both. Only the
 * button container's orientation differs from the superclass.
 */
package valnevik.com.common.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

class VerticalAlertDialogFragment : AlertDialogFragment() {
    companion object {
        fun getInstance(title: Int, content: Int, positiveButton: Int, negativeButton: Int): VerticalAlertDialogFragment {
            return VerticalAlertDialogFragment().apply {
                val bundle = Bundle().apply {
                    putInt("title", title)
                    putInt("content", content)
                    putInt("positive_button", positiveButton)
                    putInt("negative_button", negativeButton)
                }

                arguments = bundle
            }
        }

        /**
         * Same keys as the overload above, but the title and content values are strings rather
         * than ints.
         */
        fun getInstance(title: String, content: String, positiveButton: Int, negativeButton: Int): VerticalAlertDialogFragment {
            return VerticalAlertDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putInt("positive_button", positiveButton)
                    putInt("negative_button", negativeButton)
                }

                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass setup, so the inherited binding is already in use here.
        binding.buttonContainer.orientation = LinearLayout.VERTICAL
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
