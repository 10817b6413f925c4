/*
 * Shows a dialog where the user subscribes to price alerts for the route in the given search. The
 * flow runs from the subscribe click through validation and parameter building to the presenter,
 * which answers through the success or error callback. The search params must be put into the
 * arguments by getInstance before aviaSearchParams is first read. The binding is set in
 * onCreateView, so every handler that reads it depends on the view having been created.
 */
package valnevik.com.avia.ui.fragment.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import valnevik.com.activities.TextWatcherAdapter
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.model.search.PriceSubscriptionParams
import valnevik.com.avia.model.search.response.PriceSubscriptionResponse
import valnevik.com.avia.presenter.search.PriceSubscriptionPresenter
import valnevik.com.avia.presenter.search.PriceSubscriptionView
import valnevik.com.databinding.LayoutPriceSubscriptionDialogFragmentBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import com.valnevik.R
import com.google.firebase.iid.FirebaseInstanceId

class PriceSubscriptionDialogFragment : DialogFragment(), PriceSubscriptionView {

    /**
     * Created lazily on first use, with this fragment as its view; onDestroy forwards the
     * lifecycle end to it.
     */
    val priceSubscriptionPresenter: PriceSubscriptionPresenter by lazy {
        PriceSubscriptionPresenter(this)
    }

    lateinit var binding: LayoutPriceSubscriptionDialogFragmentBinding

    /**
     * Read once from the arguments on first access and cached; it throws if the arguments or the
     * parcelable are missing.
     */
    val aviaSearchParams: AviaSearchParams by lazy {
        arguments!!.getParcelable<AviaSearchParams>(ARG_SEARCH_PARAMS)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_price_subscription_dialog_fragment, container, false)
        val window = dialog?.window
        // Makes the dialog window's own background transparent, so only the inflated layout's
        // drawing shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Authorized users already have an email on file, so the field is hidden; getErrorMessage
        // and onSubscribeButtonClicked branch on the same flag.
        if (PreferencesUtil.isUserAuthorized(context!!)) {
            ViewUtils.hideView(binding.emailInput)
        }
        binding.emailInput.addTextChangedListener(TextWatcherAdapter { })
        binding.subscribeButton.setOnClickListener { onSubscribeButtonClicked() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    fun onSubscribeButtonClicked() {
        if (!isAdded && activity == null) {
            return
        }
        val errorMessage = getErrorMessage()
        if (errorMessage != -1) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            return
        }
        // Without an instance token no request is built; the user gets the generic error toast
        // instead.
        val token = FirebaseInstanceId.getInstance().token
        if (token == null) {
            Toast.makeText(context, R.string.stfErrorMessage, Toast.LENGTH_SHORT).show()
            return
        }
        // While the request runs, the shimmer plays and cancel is disabled; only
        // onPriceSubscriptionError re-enables cancel, because success dismisses the dialog.
        binding.submitShimmer.startShimmerAnimation()
        binding.cancelButton.isEnabled = false
        // Authorized users send their stored email and the hidden field is ignored; otherwise the
        // typed text is sent.
        val email = if (PreferencesUtil.isUserAuthorized(context!!)) {
            PreferencesUtil.getAuthorizedUser(context!!)!!.email
        } else {
            binding.emailInput.text.toString()
        }
        // ticket type: 1 for one-way, 2 for round trip
        val priceSubscriptionParams = PriceSubscriptionParams(
            aviaSearchParams.sourceLocation?.code!!,
            aviaSearchParams.destinationLocation?.code!!,
            email,
            binding.priceInput.text.toString(),
            if (aviaSearchParams.isOneWay) 1 else 2,
            token = token)
        // Any missing source or destination code throws here, before the request is
        // sent, because of the !! above.
        priceSubscriptionPresenter.subscribeToPrice(priceSubscriptionParams)
    }

    override fun onPriceSubsriptionSuccess(response: PriceSubscriptionResponse) {
        // The shimmer is stopped before the guard, so it stops even when the rest of the callback
        // is skipped.
        binding.submitShimmer.stopShimmerAnimation()
        if (!isAdded && activity == null) {
            return
        }
        Toast.makeText(context,
            getString(R.string.price_subscription_success,
                aviaSearchParams.sourceLocation?.name,
                aviaSearchParams.destinationLocation?.name),
            Toast.LENGTH_LONG).show()
        reportAnalyticsEvent(context!!, "avia_search_price_subscription")
        dismiss()
    }

    override fun onPriceSubscriptionError(throwable: Throwable) {
        binding.submitShimmer.stopShimmerAnimation()
        // Re-enabling cancel lets the user close the dialog or retry after a failure.
        binding.cancelButton.isEnabled = true
        if (!isAdded && activity == null) {
            return
        }
        Toast.makeText(context, R.string.stfErrorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        priceSubscriptionPresenter.onDestroy()
    }

    /**
     * Returns a string resource id, or -1 when input is valid, and checks email before price.
     * Example: an unauthorized user with both fields empty gets input_email_hint, not the price
     * error.
     */
    fun getErrorMessage(): Int {
        if (!PreferencesUtil.isUserAuthorized(context!!)
            && TextUtils.isEmpty(binding.emailInput.text)) {
            return R.string.input_email_hint
        }
        if (TextUtils.isEmpty(binding.priceInput.text)) {
            return R.string.price_subscription_price_error
        }
        return -1
    }

    /**
     * Logs the same bundle to two analytics backends, with the route text and the price read from
     * the field at the time of reporting.
     */
    fun reportAnalyticsEvent(context: Context, event: String) {
        val analyticsProps = Bundle()
        analyticsProps.putString("direction",
            StringUtil.getCitiesInfo(aviaSearchParams.sourceLocation, aviaSearchParams.destinationLocation))
        analyticsProps.putString("price",
            binding.priceInput.text.toString())
        AnalyticsHelper.logFirebaseEvent(context, event, analyticsProps)
        AnalyticsHelper.logAppMetricaEvent(event, analyticsProps)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_SEARCH_PARAMS = "search_params"

        /**
         * Creates the dialog with the search params stored in its arguments, which the lazy
         * aviaSearchParams reads back.
         */
        fun getInstance(aviaSearchParams: AviaSearchParams): PriceSubscriptionDialogFragment {
            val dialogFragment = PriceSubscriptionDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_SEARCH_PARAMS, aviaSearchParams)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
