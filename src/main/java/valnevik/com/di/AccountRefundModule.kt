/*
 * Wires the railway order details chain into Koin: view model, then GetRwOrderDetails, then
 * repository, with factories building a new instance on each request.
 */
package valnevik.com.di

import valnevik.com.railways.ui.activity.order.GetRwOrderDetails
import valnevik.com.railways.ui.activity.order.RailwayOrderDetailsRepository
import valnevik.com.railways.ui.activity.order.RailwaysOrderDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountRefundModule = module {
    viewModel { RailwaysOrderDetailsViewModel(get<GetRwOrderDetails>()) }
    factory { GetRwOrderDetails(get<RailwayOrderDetailsRepository>()) }
    // The untyped get() resolves whatever type the repository constructor expects.
    factory { RailwayOrderDetailsRepository(get()) }
}
