/*
 * Shows a confirmation after a refund request, using a message passed in through the fragment
 * arguments. The fragment must be created with getInstance, because onViewCreated throws when the
 * message is absent. Its button hands control back to the hosting activity so that activity can
 * finish with a result.
 */
package valnevik.com.cabinet.orders.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import valnevik.com.cabinet.orders.data.SuccessRefundMessage
import valnevik.com.cabinet.orders.ui.activity.CreateRefundExchangeActivity
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentSuccessRefundBinding
import valnevik.com.util.extrasOf
import valnevik.com.util.inflateBinding
import com.valnevik.R

class SuccessRefundFragment : BaseFragment() {

    companion object {

        fun getInstance(message: SuccessRefundMessage): SuccessRefundFragment {
            return SuccessRefundFragment().apply {
                arguments = extrasOf("refund_message" to message)
            }
        }
    }

    private lateinit var binding: FragmentSuccessRefundBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = container!!.inflateBinding(R.layout.fragment_success_refund)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument, or a fragment built without getInstance, ends in
        // IllegalArgumentException here.
        arguments?.getParcelable<SuccessRefundMessage>("refund_message")?.let {
            setupViews(it)
        } ?: throw IllegalArgumentException("Argument SuccessRefundMessage is not supplied")
    }

    fun setupViews(message: SuccessRefundMessage) {
        // The layout's data binding fills its views from this message.
        binding.message = message
        binding.goToOrderButton.setOnClickListener {
            (requireActivity() as CreateRefundExchangeActivity).finishWithResult()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
