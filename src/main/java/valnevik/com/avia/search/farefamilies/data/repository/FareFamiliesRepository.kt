/*
 * Fetches fare families from the API using the request's session and combination identifiers. It
 * awaits the deferred API call inside safeApiCall, so callers receive the response wrapped in a
 * Result instead of the raw response.
 */
package valnevik.com.avia.search.farefamilies.data.repository

import valnevik.com.avia.search.farefamilies.data.model.FareFamiliesResponseNew
import valnevik.com.avia.search.farefamilies.data.model.FareRequestParams
import valnevik.com.networking.api.AviaApi

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class FareFamiliesRepository(val api: AviaApi) : BaseRepository(), IFareFamiliesRepository {
    override suspend fun getFareFamilies(params: FareRequestParams): Result<FareFamiliesResponseNew> {
        return safeApiCall { api.getFareFamilies(params.sessionId, params.combinationId).await() }
    }
}
