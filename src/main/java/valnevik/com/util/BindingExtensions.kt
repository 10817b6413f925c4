/*
 * Starts or stops the shimmer animation on each placeholder view of the payment loan bottom sheet,
 * so a caller toggles the whole loading skeleton with one call. Both functions cover the same six
 * views.
 */
package valnevik.com.util

import valnevik.com.databinding.LayoutPaymentLoanBottomSheetPlaceholderBinding

internal fun LayoutPaymentLoanBottomSheetPlaceholderBinding.startShimmer() {
    loanControlView.startShimmerAnimation()
    priceView.startShimmerAnimation()
    iinView.startShimmerAnimation()
    phoneNumberView.startShimmerAnimation()
    startScoringView.startShimmerAnimation()
    fastcashInfo.startShimmerAnimation()
}

internal fun LayoutPaymentLoanBottomSheetPlaceholderBinding.stopShimmer() {
    loanControlView.stopShimmerAnimation()
    priceView.stopShimmerAnimation()
    iinView.stopShimmerAnimation()
    phoneNumberView.stopShimmerAnimation()
    startScoringView.stopShimmerAnimation()
    fastcashInfo.stopShimmerAnimation()
}
