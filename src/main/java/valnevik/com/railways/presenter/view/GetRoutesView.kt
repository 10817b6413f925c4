/*
 * Callback contract that receives a loaded routes response or the error from the load.
 */
package valnevik.com.railways.presenter.view

import valnevik.com.railways.model.response.search.RoutesResponse

interface GetRoutesView {
    fun onLoadComplete(data: RoutesResponse)
    fun onLoadError(error: Throwable)
}
