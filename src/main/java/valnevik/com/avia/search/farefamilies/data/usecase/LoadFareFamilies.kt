/*
 * Adapts the repository's Result to the Either that the UseCase base expects. On success it
 * unwraps the response down to its plain fare list.
 */
package valnevik.com.avia.search.farefamilies.data.usecase

import valnevik.com.avia.search.farefamilies.data.model.FareData
import valnevik.com.avia.search.farefamilies.data.model.FareRequestParams
import valnevik.com.avia.search.farefamilies.data.repository.IFareFamiliesRepository
import valnevik.com.common.usecase.UseCase
import valnevik.com.util.functional.Either

import com.galnemex.networkkit.data.model.Result

open class LoadFareFamilies(private val repository: IFareFamiliesRepository) :
    UseCase<List<FareData>, FareRequestParams>() {

    // Loaded fares are returned as Left, failures as Right
    override suspend fun run(params: FareRequestParams): Either<List<FareData>, Throwable> =
        when (val result = repository.getFareFamilies(params)) {
            is Result.Success -> Either.Left(result.data.data)
            is Result.Error -> Either.Right(result.exception)
        }

}
