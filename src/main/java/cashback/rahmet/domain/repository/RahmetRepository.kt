/*
 * Declares the suspending call that starts processing for a RahmetRequest and returns the raw
 * RahmetResponse wrapped in a Result.
 */
package cashback.rahmet.domain.repository

import base.Result

import cashback.rahmet.data.entity.RahmetRequest
import cashback.rahmet.data.entity.RahmetResponse

interface RahmetRepository {
    suspend fun startRahmetProcessing(rahmetRequest: RahmetRequest): Result<RahmetResponse>
}
