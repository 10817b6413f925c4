/*
 * Shows a form for requesting a refund on some of an order's products, taking the order id,
 * product list and auto-refund flag from the arguments that getInstance packs. onViewCreated fills
 * the views and product list, adds FAQ panels and subscribes to the view model's request state
 * before any request can be sent. The send button checks the input, starts a shimmer and passes
 * refund parameters to the view model. The observer stops the shimmer and handles success, error
 * or default error. On success, a remote-config JSON message decides whether the host activity
 * shows a success screen or finishes.
 */
package valnevik.com.cabinet.orders.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.SuccessRefundMessage
import valnevik.com.cabinet.orders.data.refundParams
import valnevik.com.cabinet.orders.ui.RefundViewModel
import valnevik.com.cabinet.orders.ui.activity.CreateRefundExchangeActivity
import valnevik.com.cabinet.ui.adapter.orders.ProductsAdapter
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentCreateRefundBinding
import valnevik.com.databinding.LayoutItemFaqBinding
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.inflateBinding
import valnevik.com.util.int_
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.valnevik.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galnemex.extensionkit.toast

class CreateRefundFragment : BaseFragment() {

    /**
     * Set in onCreateView; every later method uses it, so they may run only while the view exists.
     */
    private lateinit var binding: FragmentCreateRefundBinding

    private lateinit var orderId: String
    private lateinit var products: ArrayList<Product>
    /**
     * Copied from the arguments; it changes the message hint, is sent as isCompulsory and blocks
     * the success screen.
     */
    private var isAutoRefund = false

    val refundViewModel by lazy {
        ViewModelProviders.of(this).get(RefundViewModel::class.java)
    }

    /**
     * With openOnlyOne(true), opening one FAQ panel collapses the others.
     */
    val expansionLayoutCollection by lazy {
        ExpansionLayoutCollection().apply {
            openOnlyOne(true)
        }
    }
    val productsAdapter by lazy { ProductsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! means a null container throws here instead of returning no view.
        binding = container?.inflateBinding<FragmentCreateRefundBinding>(R.layout.fragment_create_refund)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Both ORDER_ID and PRODUCTS must be present or !! throws; orderId must also parse as
            // an integer for toInt below, so "1024" is shown through order_detail_fmt as 1024.
            orderId = getString(ORDER_ID)!!
            products = getParcelableArrayList<Product>(PRODUCTS)!!
            isAutoRefund = getBoolean(AUTO_REFUND)
        }
        binding.orderNoView.text = getString(R.string.order_detail_fmt, orderId.toInt())
        binding.chooseLabel.text = getString(R.string.exchange_product_choose_label)
        binding.sendRequestButton.setOnClickListener { makeRequest() }

        binding.refundProductsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productsAdapter
        }
        productsAdapter.setItems(products)

        if (isAutoRefund) {
            binding.messageView.setHint(R.string.autorefund_hint)
        }

        setupFaq()
        setupObservables()
    }

    fun setupFaq() {
        // The flag is read again from the arguments, not the field; the auto-refund question is
        // added first, so it sits above the money-refund one.
        val autoRefund = arguments!!.getBoolean(AUTO_REFUND)
        if (autoRefund) {
            addFaqItem(R.string.autorefund_question, R.string.autorefund_answer)
        }
        addFaqItem(R.string.money_refund_question, R.string.money_refund_answer)
    }

    fun addFaqItem(@StringRes question: Int, @StringRes answer: Int) {
        // If the fragment has no view, no item is added; added panels join the collection so they
        // behave as one group.
        val faqBinding = view?.inflateBinding<LayoutItemFaqBinding>(R.layout.layout_item_faq) ?: return
        faqBinding.headerContainer.apply {
            expansionLayout = faqBinding.expansionLayout
            expansionHeaderIndicator = faqBinding.headerIndicator
        }
        expansionLayoutCollection.add(faqBinding.expansionLayout)
        faqBinding.questionView.setText(question)
        faqBinding.answerView.setText(answer)
        binding.faqContainer.addView(faqBinding.root)
    }

    fun makeRequest() {
        // The message is checked before the selection, so when both are missing only the message
        // toast appears.
        if (binding.messageView.text.isNullOrEmpty()) {
            Toast.makeText(context, R.string.message_hint, Toast.LENGTH_SHORT).show()
            return
        }
        if (productsAdapter.getSelectedItems().isEmpty()) {
            Toast.makeText(context, R.string.refund_choice_error, Toast.LENGTH_SHORT).show()
            return
        }

        // The observer stops this shimmer for every emitted state, including the ones that reach
        // else.
        binding.loadingShimmer.startShimmerAnimation()
        val params = refundParams {
            // Needs an authorized user in preferences; without one, !! throws.
            userId = PreferencesUtil.getAuthorizedUser(context!!)!!.id
            this.orderId = this@CreateRefundFragment.orderId
            products = productsAdapter.getSelectedIdsAsString()
            message = binding.messageView.text.toString()
            isCompulsory = isAutoRefund.int_()
        }
        refundViewModel.createRefund(params)
    }

    fun setupObservables() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // not touched after that.
        refundViewModel.requestStateLD.observe(viewLifecycleOwner, Observer { state ->
            binding.loadingShimmer.stopShimmerAnimation()
            when (state) {
                is RequestState.Success<*> -> {
                    handleSuccess()
                }
                is RequestState.Error -> {
                    // Error carries its own text, while DefaultError falls back to the shared HTTP
                    // error display.
                    context?.toast(state.message)
                }
                is RequestState.DefaultError -> {
                    showHttpError()
                }
                else -> {}
            }
        })
    }

    fun handleSuccess() {
        val jsonResponse = FirebaseRemoteConfig.getInstance().getString("refund_create_message")
        // An empty config value means no message, which leads to closeActivity.
        val successMessage = if (jsonResponse.isNotEmpty()) {
            val gson = Gson()
            gson.fromJson(jsonResponse, SuccessRefundMessage::class.java)
        } else {
            null
        }
        if (successMessage != null) {
            // For example, isEnabled true with isAutoRefund true still closes the activity.
            if (successMessage.isEnabled && !isAutoRefund) {
                (requireActivity() as CreateRefundExchangeActivity).showSuccessRefundFragment(successMessage)
            } else {
                closeActivity()
            }
        } else {
            closeActivity()
        }
    }

    /**
     * The host must be CreateRefundExchangeActivity, or the cast throws.
     */
    fun closeActivity() {
        requireContext().toast(getString(R.string.make_refund_success))
        (requireActivity() as CreateRefundExchangeActivity).finishWithResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ORDER_ID = "order_id"
        private const val AUTO_REFUND = "is_autorefund"
        private const val PRODUCTS = "products"
        /**
         * Packs the argument keys that onViewCreated and setupFaq read back.
         */
        fun getInstance(orderId: String, products: ArrayList<Product>, isAutoRefund: Boolean) =
            CreateRefundFragment().apply {
                arguments = Bundle().apply {
                    putString(ORDER_ID, orderId)
                    putBoolean(AUTO_REFUND, isAutoRefund)
                    putParcelableArrayList(PRODUCTS, products)
                }
            }
    }
}
