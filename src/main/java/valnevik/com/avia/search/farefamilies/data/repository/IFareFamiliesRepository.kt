/*
 * Declares the suspending fare-families lookup, so the use case depends on this contract rather
 * than on the API-backed repository.
 */
package valnevik.com.avia.search.farefamilies.data.repository

import valnevik.com.avia.search.farefamilies.data.model.FareFamiliesResponseNew
import valnevik.com.avia.search.farefamilies.data.model.FareRequestParams

import com.galnemex.networkkit.data.model.Result

interface IFareFamiliesRepository {
    suspend fun getFareFamilies(params: FareRequestParams): Result<FareFamiliesResponseNew>
}
