/*
 * Converts the payment-methods response into a list of OrderPayment.Methods for one order price.
 * internetPaymentMethodsMapper makes two passes over the items. The first builds loan providers
 * from LOAN_ORGANIZATION items through configureLoanOptions. The second turns each item into a
 * method by its methodType and folds all providers into a single LoanOrganization entry. The small
 * mapper lambdas handle display texts, styles and promotions; they read one another only when
 * invoked, so their declaration order does not matter.
 */
package payment.domain.model

import base.Price
import payment.data.entity.PaymentMethodsResponse

/**
 * Passes the localized texts through unchanged and converts only the type and the display block,
 * so a promotion of any type other than INFORMATIONAL becomes a discount promo.
 */
@JvmField
val promoMapper: (PaymentMethodsResponse.Item.Promotion) -> OrderPayment.Methods.Promo =
    {
        OrderPayment.Methods.Promo(
            id = it.id,
            promoType = promoTypeMapper(it.promoType),
            text = it.text,
            textEng = it.textEng,
            textKaz = it.textKaz,
            textRus = it.textRus,
            style = displayMapper(it.display)
        )
    }

@JvmField
val displayAmountMapper: (PaymentMethodsResponse.Item.TextApi) -> OrderPayment.Methods.Text =
    {
        OrderPayment.Methods.Text(
            value = it.value,
            text = it.text,
            style = displayMapper(it.display)
        )
    }

/**
 * Text styles are mapped one by one in the same order, and an empty list stays empty; the other
 * style fields are copied as they are.
 */
@JvmField
val displayMapper: (PaymentMethodsResponse.Item.DisplayApi) -> OrderPayment.Methods.Style =
    {
        OrderPayment.Methods.Style(
            width = it.width,
            recommended = it.recommended,
            backgroundColor = it.backgroundColor,
            textStyle = it.textStyle.map { item ->
                textStyleMapper(item)
            },
            fontColor = it.fontColor,
            fontSize = it.fontSize
        )
    }

/**
 * Matching is exact and case-sensitive: "BOLD" gives BOLD, while "bold", an empty string or any
 * unknown value falls back to NORMAL.
 */
@JvmField
val textStyleMapper: (String) -> OrderPayment.Methods.TextStyle =
    {
        when (it) {
            "ITALIC" -> OrderPayment.Methods.TextStyle.ITALIC
            "STRIKETHROUGH" -> OrderPayment.Methods.TextStyle.STRIKETHROUGH
            "BOLD" -> OrderPayment.Methods.TextStyle.BOLD
            else -> OrderPayment.Methods.TextStyle.NORMAL
        }
    }

/**
 * Any value other than exactly INFORMATIONAL, including types added later, is treated as DISCOUNT.
 */
@JvmField
val promoTypeMapper: (String) -> OrderPayment.Methods.PromoType =
    {
        when (it) {
            "INFORMATIONAL" -> OrderPayment.Methods.PromoType.INFORMATIONAL
            else -> OrderPayment.Methods.PromoType.DISCOUNT
        }
    }

/**
 * Flattens every option list in the item's providerMetaData map into one list and derives each
 * option's monthly annuity and total overpayment from the order amount. providerMetaData must be
 * non-null or the call throws; an empty map gives an empty list.
 */
fun configureLoanOptions(
    item: PaymentMethodsResponse.Item,
    price: Price
): List<Options> {
    // Options follow the map's value order and then the order within each list, and the provider's
    // loanOptions keep that same order.
    return item.providerMetaData!!.values.map { options ->
        options.map { option ->
            Options(
                term = option.term.toInt(),
                interestRate = option.interestRate,
                insuranceRate = option.insuranceRate,
                annuityPaymentAmount = price.amount.calculateAnnuityAmount(
                    options = option
                ),
                overpayingAmount = price.amount.calculateOverpayment(
                    options = option
                ),
                selectedByDefault = option.default
            )
        }
    }.flatten()
}

/**
 * Returns the domain methods in the order of the response items and drops any item whose
 * methodType is not handled.
 */
val internetPaymentMethodsMapper: (List<PaymentMethodsResponse.Item>, Price) -> List<OrderPayment.Methods> =
    { methodList, price ->
        val paymentMethodList = arrayListOf<OrderPayment.Methods>()
        val providers = arrayListOf<OrderPayment.Methods.LoanOrganization.Provider>()

        methodList
            .filter { it.methodType == "LOAN_ORGANIZATION" }
            .also { loanOrganizations ->
                loanOrganizations.forEach {
                    // Only the fastcash and alfa-loan services become providers. A loan item with
                    // any other or a null providerService is skipped and adds no options. For the
                    // two handled services providerId must be present.
                    if (it.providerService == "fastcash") {
                        providers.add(
                            OrderPayment.Methods.LoanOrganization.Provider.FastCash(
                                id = it.id,
                                title = it.title,
                                description = it.description,
                                providerId = it.providerId!!,
                                providerService = it.providerService,
                                loanOptions = configureLoanOptions(item = it, price = price)
                            )
                        )
                    } else if (it.providerService == "alfa-loan") {
                        providers.add(
                            OrderPayment.Methods.LoanOrganization.Provider.AlfaBank(
                                id = it.id,
                                title = it.title,
                                description = it.description,
                                providerId = it.providerId!!,
                                providerService = it.providerService,
                                loanOptions = configureLoanOptions(item = it, price = price)
                            )
                        )
                    }
                }
            }

        methodList.forEach {
            when (it.methodType) {
                "CASHBACK_SERVICE" -> {
                    // Cashback, acquiring and banking methods keep the order price unchanged; the
                    // fields read with !! must be non-null or mapping throws.
                    paymentMethodList.add(
                        OrderPayment.Methods.CashbackService(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            providerId = it.providerId!!,
                            price = price,
                            displayAmount = it.displayAmount?.let { displayAmountMapper(it) },
                            displayOldAmount = it.displayOldAmount?.let { displayAmountMapper(it) },
                            promotions = it.promotions.map { promoMapper(it) }
                        )
                    )
                }

                "LOAN_ORGANIZATION" -> {
                    // Each LOAN_ORGANIZATION item adds an entry built from all providers, and only
                    // its display amounts and promotions are its own. If no provider was
                    // recognised, the item is dropped.
                    if (providers.isNotEmpty()) {
                        val values = arrayListOf<Int>()
                        providers.forEach { provider ->
                            provider.loanOptions.forEach { option ->
                                values.add(option.annuityPaymentAmount)
                            }
                        }
                        // Shows the cheapest monthly payment across all providers: options with
                        // annuities 12000 and 8000 from one provider and 9500 from another give
                        // the amount "8000". If there are providers but no options, the order
                        // amount is used instead.
                        val minAmount = values.minOrNull()?.toString() ?: price.amount
                        // Id, title and description come from the first provider, so a second loan
                        // item yields an entry with the same id, which the dedup at the end
                        // removes. The currency is fixed to KZT and is not taken from price.
                        paymentMethodList.add(
                            OrderPayment.Methods.LoanOrganization(
                                id = providers.first().providerId,
                                title = providers.first().title,
                                description = providers.first().description,
                                price = Price(amount = minAmount, currency = "KZT"),
                                displayAmount = it.displayAmount?.let { item ->
                                    displayAmountMapper(item)
                                },
                                displayOldAmount = it.displayOldAmount?.let { item ->
                                    displayAmountMapper(item)
                                },
                                promotions = it.promotions.map { promoMapper(it) },
                                organizationList = providers
                            )
                        )
                    }
                }

                "INTERNET_ACQUIRING" -> {
                    paymentMethodList.add(
                        OrderPayment.Methods.InternetAcquiring(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            price = price,
                            providerId = it.providerId!!,
                            providerService = it.providerService!!,
                            displayAmount = it.displayAmount?.let { displayAmountMapper(it) },
                            displayOldAmount = it.displayOldAmount?.let { displayAmountMapper(it) },
                            promotions = it.promotions.map { promoMapper(it) }
                        )
                    )
                }

                "INTERNET_BANKING_DEEPLINK" -> {
                    paymentMethodList.add(
                        OrderPayment.Methods.InternetBankingDeeplink(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            price = price,
                            providerId = it.providerId!!,
                            providerService = it.providerService!!,
                            displayAmount = it.displayAmount?.let { displayAmountMapper(it) },
                            displayOldAmount = it.displayOldAmount?.let { displayAmountMapper(it) },
                            promotions = it.promotions.map { promoMapper(it) }
                        )
                    )
                }

                "INTERNET_BANKING" -> {
                    // Unlike the acquiring and deeplink methods, this one needs a non-null link
                    // instead of providerId and providerService.
                    paymentMethodList.add(
                        OrderPayment.Methods.InternetBanking(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            price = price,
                            link = it.link!!,
                            displayAmount = it.displayAmount?.let { displayAmountMapper(it) },
                            displayOldAmount = it.displayOldAmount?.let { displayAmountMapper(it) },
                            promotions = it.promotions.map { promoMapper(it) }
                        )
                    )
                }

                else -> {}
            }
        }

        // keep only the first method for each id
        val processedIdSet = hashSetOf<String>()
        paymentMethodList.filter { processedIdSet.add(it.id) }

    }
