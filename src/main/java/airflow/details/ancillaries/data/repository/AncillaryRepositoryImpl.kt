/*
 * Adapts the ancillary service to the domain repository interface by passing each request straight
 * through.
 */
package airflow.details.ancillaries.data.repository

import airflow.details.ancillaries.data.entity.AncillariesRequestParams
import airflow.details.ancillaries.data.entity.AncillariesResponse
import airflow.details.ancillaries.data.service.AncillaryService
import airflow.details.ancillaries.domain.repository.AncillaryRepository
import base.Result

internal class AncillaryRepositoryImpl(
    private val ancillaryService: AncillaryService
) : AncillaryRepository {

    /**
     * Adds no mapping or catching, so the service's Result, including any Error, is returned
     * unchanged.
     */
    override suspend fun getAncillaries(params: AncillariesRequestParams): Result<AncillariesResponse> =
        ancillaryService.getAncillaries(params)
}
