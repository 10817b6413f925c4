/*
 * Turns a bill response and its payment methods into an OrderPayment. The bill amount and currency
 * become one Price, which is shared by the order and by internetPaymentMethodsMapper. Each
 * loan-organization method is expanded into term-only Options, with the other numeric fields left
 * at zero. Both mappers are function-typed values, so callers invoke them like functions.
 */
package payment.domain.model

import base.Price
import payment.data.entity.BillResponse
import payment.data.entity.PaymentMethodsResponse

/**
 * Throws NullPointerException if providerMetaData is null. All loan-option lists in its values are
 * flattened into one list.
 */
val loanOptionsToLoanCalculatorMap: (PaymentMethodsResponse.Item) -> List<Options> =
    { response ->
        val metaValues: Collection<List<PaymentMethodsResponse.LoanOption>> =
            response.providerMetaData!!.values

        val options: List<Options> = metaValues.flatMap {
            it.map { loanOption ->
                Options(
                    loanOption.term.toInt(),
                    0.0,
                    0.0,
                    0,
                    0,
                    loanOption.default
                )
            }
        }

        options.distinctBy {
            // Keeps the first option for each term, so terms 3, 6, 3 give options for 3 and 6.
            // Duplicates across separate loan methods survive the outer flatMap.
            it.term
        }
    }

val billResponseToPaymentOrderMapper: (BillResponse, PaymentMethodsResponse) -> OrderPayment =
    { response, methods ->

        val totalAmount = Price(response.amount, response.amountCurrency)

        OrderPayment(
            response.id,
            response.number,
            totalAmount,
            response.expiresIn,
            methods.filteredMethods().filter {
                // Only methods whose type is exactly this string contribute loan options.
                it.methodType == "LOAN_ORGANIZATION"
            }.flatMap {
                loanOptionsToLoanCalculatorMap(it)
            },
            internetPaymentMethodsMapper(methods.filteredMethods(), totalAmount)
        )
    }
