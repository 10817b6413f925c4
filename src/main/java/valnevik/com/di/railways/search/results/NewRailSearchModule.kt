/*
 * Registers the rail search screen in Koin: its view model takes two use cases, train search and
 * nearby dates, each built over a trains repository.
 */
package valnevik.com.di.railways.search.results

import valnevik.com.railways.ui.activity.search.data.TrainsRepository
import valnevik.com.railways.ui.activity.search.domain.GetNearbyDates
import valnevik.com.railways.ui.activity.search.domain.GetTrains
import valnevik.com.railways.ui.activity.search.presentation.RailSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newRailSearchModule = module {
    viewModel {
        RailSearchViewModel(
            searchTrains = get<GetTrains>(),
            getNearbyDates = get<GetNearbyDates>()
        )
    }

    factory {
        GetTrains(repository = get<TrainsRepository>())
    }

    factory {
        GetNearbyDates(repository = get<TrainsRepository>())
    }

    // Being a factory, this gives each of the two use cases its own repository instance instead of
    // a shared one.
    factory {
        TrainsRepository(apiService = get())
    }
}
