/*
 * Use case that loads ancillaries through the repository and turns the response into AncillaryInfo
 * entries, one per requested type whose key occurs among the returned items. run makes the call;
 * on success it removes null items and hands the rest to getAncillaryInfoList, on error it returns
 * the error details as Left.
 */
package airflow.details.ancillaries.domain.usecase

import airflow.details.ancillaries.data.entity.AncillariesRequestParams
import airflow.details.ancillaries.data.entity.AncillaryItem
import airflow.details.ancillaries.domain.model.AncillaryInfo
import airflow.details.ancillaries.domain.model.ancillaryItemToAncillaryMapper
import airflow.details.ancillaries.domain.repository.AncillaryRepository
import base.Either
import base.Result
import base.ScopedUseCase
import exceptions.model.ErrorDetails
import extension.conditionalMap

class LoadAncillaries constructor(
    val ancillaryRepository: AncillaryRepository
) : ScopedUseCase<AncillariesRequestParams, List<AncillaryInfo>>() {

    fun getAncillaryInfoList(
        params: AncillariesRequestParams,
        ancillaryItems: List<AncillaryItem>
    ): List<AncillaryInfo> {

        // With no items, the result is empty whatever types were requested.
        if (ancillaryItems.isEmpty()) return listOf()

        // Used only to check which type keys are present; the grouped lists are not read.
        val ancillaryMap = ancillaryItems.groupBy { it.type }

        return params.ancillaryTypes.conditionalMap(
            predicate = { ancillaryMap.containsKey(it.key) },
            transform = { ancillaryType ->
                AncillaryInfo.init(
                    ancillaries = ancillaryItems.map(ancillaryItemToAncillaryMapper),
                    flights = params.flights,
                    ancillaryType = ancillaryType
                )
            }
        )
    }

    override suspend fun run(params: AncillariesRequestParams): Either<ErrorDetails, List<AncillaryInfo>> {
        return when (val result = ancillaryRepository.getAncillaries(params)) {
            is Result.Success -> {
                Either.Right(getAncillaryInfoList(params, result.data.items.filterNotNull()))
            }
            is Result.Error -> Either.Left(result.errorDetails)
        }
    }
}
