/*
 * Runs the screen where the user enters an SMS code to refund one order. The order id comes from
 * the fragment arguments, and the view model's countdown starts when the view is inflated. The
 * code input and buttons call the view model's confirm and resend methods. Four LiveData streams
 * report back: a confirmed code opens the confirmation screen, a successful resend restarts the
 * timer, timer ticks update the countdown text, and the expiry flag swaps the countdown for the
 * resend link. A progress dialog is shown while either request loads and hidden on result or
 * error, and analytics events are sent along the way.
 */
package valnevik.com.railways.refunds.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import valnevik.com.common.extensions.secondsToMMSS
import valnevik.com.common.model.RequestStatus
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentRefundAuthBinding
import valnevik.com.railways.refunds.RefundsNavigation
import valnevik.com.railways.refunds.confirmation.presentation.RefundConfirmFragment
import valnevik.com.util.onTextChanged
import com.valnevik.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

class RefundAuthFragment : BaseFragment() {

    /**
     * Throws if the fragment was built without newInstance, because both the arguments bundle and
     * the order id are force-unwrapped.
     */
    val orderId: String by lazy { arguments!!.getString(ORDER_ID)!! }

    lateinit var binding: FragmentRefundAuthBinding
    val viewModel by lazy { getViewModel<RefundAuthViewModel>() }
    /**
     * Throws ClassCastException if the host activity does not implement RefundsNavigation; being
     * lazy, this is checked only on the first navigation.
     */
    val navigator by lazy { activity as RefundsNavigation }

    companion object {

        private const val ORDER_ID = "order_id"

        /**
         * Stores the order id under ORDER_ID so that orderId can read it back.
         */
        fun newInstance(orderId: String): RefundAuthFragment {

            return RefundAuthFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID, orderId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent("RWNoAuthRefundSmsCodePage")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_auth, container, false)
        // Runs on every view creation, so the countdown also restarts when the view is rebuilt.
        viewModel.startTimer()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has assigned binding, so the lateinit field is set here.
        binding.numberText.text = getString(R.string.fragment_refund_auth_order_number, orderId)
        initObservers()
        initListeners()
    }

    fun initListeners() {

        binding.run {

            smsInput.onTextChanged {
                // Input that is empty or only whitespace disables the button.
                continueButton.isEnabled = it.isNotBlank()
            }
            continueButton.setOnClickListener {
                viewModel.confirmCode(smsInput.text.toString(), orderId)

                sendEvent("RWNoAuthRefundSmsCodeNextButton")
            }

            resendText.setOnClickListener {
                viewModel.resendCode(orderId)

                sendEvent("RWNoAuthRefundResendSmsCode")
            }
        }
    }

    fun initObservers() {

        // Observing with viewLifecycleOwner detaches observers when the view is destroyed, so a
        // rebuilt view does not get duplicate observers.
        viewModel.confirmLD.observe(viewLifecycleOwner, Observer {

            when (it) {

                is RequestStatus.Loading -> showTrainProgressDialog(R.string.loading)
                is RequestStatus.Result -> {

                    hideTrainProgressDialog()
                    navigator.navigateTo(RefundConfirmFragment.newInstance(orderId, it.result))
                }
                is RequestStatus.Error -> {

                    hideTrainProgressDialog()
                    showError(it.error)
                    // The analytics event carries the error text under the key "Error".
                    sendEvent("RWNoAuthRefundSmsCodeError", Bundle().apply {
                        putString("Error", getErrorMessage(it.error))
                    })
                }
            }
        })

        viewModel.resendCodeLD.observe(viewLifecycleOwner, Observer {

            when (it) {
                is RequestStatus.Loading -> showTrainProgressDialog(R.string.loading)
                is RequestStatus.Result -> {
                    hideTrainProgressDialog()

                    // A successful resend restarts the countdown that feeds timeLD.
                    viewModel.startTimer()
                }
                is RequestStatus.Error -> {
                    hideTrainProgressDialog()

                    showError(it.error)
                }
            }
        })

        viewModel.timeLD.observe(viewLifecycleOwner, Observer {

            binding.leftTimeText.text = getString(R.string.fragment_refund_auth_resend_after, it.secondsToMMSS())
        })

        viewModel.timeExpiredLD.observe(viewLifecycleOwner, Observer {

            binding.run {
                // Exactly one of the countdown text and the resend link is visible at any time.
                if (it) {
                    leftTimeText.visibility = View.GONE
                    resendText.visibility = View.VISIBLE
                } else {
                    leftTimeText.visibility = View.VISIBLE
                    resendText.visibility = View.GONE
                }
            }
        })
    }
}
