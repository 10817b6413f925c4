/*
 * Fetches ancillaries for request params, returning a Result that holds either the response or
 * error details.
 */
package airflow.details.ancillaries.domain.repository

import airflow.details.ancillaries.data.entity.AncillariesRequestParams
import airflow.details.ancillaries.data.entity.AncillariesResponse
import base.Result

interface AncillaryRepository {

    suspend fun getAncillaries(params: AncillariesRequestParams): Result<AncillariesResponse>
}
