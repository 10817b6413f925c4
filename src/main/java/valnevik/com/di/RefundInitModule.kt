/*
 * Registers with Koin the three refund view models and the objects they need. viewModel entries
 * are kept per ViewModel owner, and factory entries are built anew on each get, so each new view
 * model receives fresh repositories. CheckRefundStatus is resolved through its own factory, which
 * in turn pulls in RefundStatusRepository.
 */
package valnevik.com.di

import valnevik.com.railways.refunds.auth.data.RefundAuthRepository
import valnevik.com.railways.refunds.auth.presentation.RefundAuthViewModel
import valnevik.com.railways.refunds.confirmation.data.RefundConfirmRepository
import valnevik.com.railways.refunds.confirmation.data.RefundStatusRepository
import valnevik.com.railways.refunds.confirmation.domain.CheckRefundStatus
import valnevik.com.railways.refunds.confirmation.presentation.RefundSumViewModel
import valnevik.com.railways.refunds.number.data.RefundNumberRepository
import valnevik.com.railways.refunds.number.presentation.RefundNumberViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The railway refund steps: number, code confirmation and sum, each view model over its own
 * repository on the ValnevikService bound in appModule.
 */
val refundInitModule = module {
    viewModel { RefundNumberViewModel(repository = get<RefundNumberRepository>()) }
    viewModel { RefundAuthViewModel(repository = get<RefundAuthRepository>()) }
    viewModel {
        RefundSumViewModel(
            repository = get<RefundConfirmRepository>(),
            checkStatus = get<CheckRefundStatus>()
        )
    }
    // Each repository takes one constructor argument, resolved by type from another module. The
    // order of definitions here doesn't matter, because Koin resolves them at get time.
    factory { RefundNumberRepository(get()) }
    factory { RefundAuthRepository(get()) }
    factory { RefundConfirmRepository(get()) }
    factory { CheckRefundStatus(repository = get<RefundStatusRepository>()) }
    factory { RefundStatusRepository(get()) }
}
