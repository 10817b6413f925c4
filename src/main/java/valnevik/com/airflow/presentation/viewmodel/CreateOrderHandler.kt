/*
 * Handles the result of creating an order. An error goes to the view model's order-error handler.
 * A created order is stored through dispatch and then posted as a success result.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.order.domain.model.Order
import base.Either
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import exceptions.model.ErrorDetails

class CreateOrderHandler(private val model: AirflowViewModel):  (Either<ErrorDetails, Order>)
-> Unit {
    override fun invoke(either: Either<ErrorDetails, Order>) {
        either.fold(
            onLeft = model::handleOrderCreationError,
            onRight = { order ->
                model.dispatch(AirflowAction.SaveOrder(order))
                model.airflowResultMutable.value = AirflowResult.CreateOrderStatus.OrderSuccess(order)
            })
        // Loading is cleared in both outcomes, and the flag chooses whether a products or a
        // create-order loading result carries it.
        if (model.newContactsDesignEnabled) {
            model.airflowResultMutable.value = AirflowResult.ProductsStatus.LoadingState(false)
        } else {
            model.airflowResultMutable.value = AirflowResult.CreateOrderStatus.LoadingState(false)
        }
    }
}
