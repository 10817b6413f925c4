/*
 * Registers Koin definitions for the fare-families chain: the repository gets an injected api, the
 * use case gets the repository, and the view model gets the use case; each factory builds anew per
 * lookup.
 */
package valnevik.com.di

import valnevik.com.avia.search.farefamilies.data.repository.FareFamiliesRepository
import valnevik.com.avia.search.farefamilies.data.repository.IFareFamiliesRepository
import valnevik.com.avia.search.farefamilies.data.usecase.LoadFareFamilies
import valnevik.com.avia.search.farefamilies.data.viewmodel.FareFamiliesViewModel
import valnevik.com.common.usecase.UseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val aviaSearchRepoModule = module {
    factory<IFareFamiliesRepository> {
        FareFamiliesRepository(api = get())
    }
}

val aviaSearchUseCaseModule = module {
    // Bound under the star-projected UseCase type, so Koin finds it through that type, not as
    // LoadFareFamilies.
    factory<UseCase<*, *>> {
        LoadFareFamilies(
            repository = get()
        )
    }
}

val aviaSearchVmModule = module {
    viewModel {
        FareFamiliesViewModel(loadFareFamilies = get())
    }
}
