/*
 * Koin wiring that builds FiltersViewModel from an injected FilterUseCase and exposes it as the
 * filters module list.
 */
package valnevik.com.airflow.filters.di

import airflow.search.domain.usecase.FilterUseCase
import valnevik.com.airflow.filters.presentation.viewmodel.FiltersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val filtersPresentationModule = module {
    viewModel { FiltersViewModel(get<FilterUseCase>()) }
}

val filtersModule = listOf(filtersPresentationModule)
