/*
 * Wires the rail calendar screen with Koin: the view model gets a prices use case, which in turn
 * gets a repository built over a service resolved from the graph.
 */
package valnevik.com.di.railways.search

import valnevik.com.railways.calendar.RailCalendarViewModel
import valnevik.com.railways.calendar.data.RailCalendarRepository
import valnevik.com.railways.calendar.domain.CalendarPricesUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val railCalendarModule = module {
    viewModel {
        RailCalendarViewModel(
            getCalendarPrices = get()
        )
    }

    // As factories, the use case and repository are built fresh each time a view model is created.
    factory {
        CalendarPricesUseCase(
            repository = get<RailCalendarRepository>()
        )
    }

    factory {
        RailCalendarRepository(
            service = get()
        )
    }
}
