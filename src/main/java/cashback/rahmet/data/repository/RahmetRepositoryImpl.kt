/*
 * Passes the start request straight to RahmetService and returns its Result unchanged, so all
 * error handling lives in the service.
 */
package cashback.rahmet.data.repository

import base.Result

import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.data.entity.RahmetResponse
import cashback.rahmet.data.service.RahmetService
import cashback.rahmet.domain.repository.RahmetRepository

internal class RahmetRepositoryImpl(
    private val service: RahmetService
) : RahmetRepository {

    override suspend fun startRahmetProcessing(request: RahmetRequest): Result<RahmetResponse> {
        return service.startRahmetProcessing(request)
    }
}
