/*
 * Fetches ancillaries and revenue package products for the selected offer in parallel, bracketing
 * the work with loading-state results on airflowResultMutable. Ancillary failures are ignored, and
 * a success replaces ancillaryList. A revenue failure becomes an offer-expired or general error,
 * while a success is filtered, saved through dispatch, and turned into adapter models and the
 * products UI.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.revenue.data.entity.LoadRevenuePackagesProductsParams
import airflow.details.revenue.data.entity.RevenueRoute
import airflow.exception.OfferExpiredException

import androidx.lifecycle.viewModelScope

import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult

import kotlinx.coroutines.async

internal suspend fun AirflowViewModel.loadProductDetails() {
    airflowResultMutable.value = AirflowResult.ProductsStatus.LoadingState(true)

    // Both async blocks start before either is awaited, so the two requests overlap.
    val ancillariesDeferred = viewModelScope.async { loadAncillaries.run(getAncillariesRequestParams()) }
    val revenueDeferred =
        viewModelScope.async {
            // A missing selected offer sends an empty id.
            loadRevenuePackagesProducts.run(
                LoadRevenuePackagesProductsParams(offerId = state.selectedOffer?.id.orEmpty(), RevenueRoute(listOf()))
            )
        }

    ancillariesDeferred.await().fold({ }, {
        ancillaryList.clear()
        ancillaryList.addAll(it)
    })

    revenueDeferred.await().fold({
        airflowResultMutable.value = if (it.exception is OfferExpiredException) {
            AirflowResult.ProductsStatus.OfferExpiredError(it)
        } else {
            AirflowResult.ProductsStatus.Error(it)
        }
    }, {
        val revenueItems = getFilteredRevenueItems(it)
        dispatch(AirflowAction.SaveRevenueItems(revenueItems))
        configureAdapterModels(revenueItems)
        constructProductsUI()
    })
    airflowResultMutable.value = AirflowResult.ProductsStatus.LoadingState(false)
}
