/*
 * Binds the use case contract to NearbyDateResponse results and a String parameter.
 */
package valnevik.com.railways.ui.activity.search.domain

import valnevik.com.common.usecase.BaseUseCase
import valnevik.com.railways.ui.activity.search.data.NearbyDateResponse

interface GetNearbyDatesUseCase : BaseUseCase<NearbyDateResponse, String>
