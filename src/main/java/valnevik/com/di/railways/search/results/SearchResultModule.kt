/*
 * Supplies Koin definitions for the journey search presenter and the repository it reads from.
 */
package valnevik.com.di.railways.search.results

import valnevik.com.railways.presenter.JourneySearchPresenter
import valnevik.com.railways.presenter.view.JourneySearchView
import valnevik.com.railways.repository.JourneySearchRepository
import org.koin.dsl.module

val searchResultsModule = module {
    // The caller must pass the view as a parameter, for example with parametersOf(view); each
    // request builds a new presenter.
    factory { (view: JourneySearchView) ->
        JourneySearchPresenter(
            view = view,
            repository = get<JourneySearchRepository>()
        )
    }
    factory {
        JourneySearchRepository(
            apiService = get(),
            chocoService = get()
        )
    }
}
