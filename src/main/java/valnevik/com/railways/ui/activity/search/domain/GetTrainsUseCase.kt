/*
 * Binds the use case contract to NewSearchResponse results and TrainSearchParams input, as
 * implemented by GetTrains.
 */
package valnevik.com.railways.ui.activity.search.domain

import valnevik.com.common.usecase.BaseUseCase
import valnevik.com.railways.ui.activity.search.data.NewSearchResponse
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams

interface GetTrainsUseCase : BaseUseCase<NewSearchResponse,  TrainSearchParams>
