/*
 * Builds the booking order request from the current AirflowState by turning passengers,
 * ancillaries and chosen products into order-entity objects. bookingOrderRequestMapper is the
 * entry point: it decides which products go into the order, picks where the contacts come from,
 * and hands each part to a smaller mapper lambda below. Products are sorted by subtype, and each
 * subtype has its own converter. Insurance products also carry passenger IINs. Dates are reordered
 * from day-first to year-first by configuredDate.
 */
package valnevik.com.airflow.presentation.model

import airflow.details.ancillaries.domain.model.Ancillary
import airflow.details.main.domain.model.field.passenger.Passenger
import airflow.order.data.entity.BookingOrderRequest
import airflow.order.data.entity.BookingPassenger
import airflow.order.data.entity.BookingPassengerDocument
import airflow.order.data.entity.BookingProducts
import airflow.order.data.entity.BookingWithCount
import airflow.order.data.entity.BookingWithId
import airflow.order.data.entity.BookingWithIin
import airflow.order.data.entity.BookingContacts
import airflow.order.data.entity.InsuranceIin
import airflow.order.data.entity.LuggageWrapCount

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.utils.RevenueNavigation

import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

/**
 * Pairs each monolith passenger with the airflow passenger at the same index, so airflowPassengers
 * needs at least as many entries as monolithPassengers. The result is keyed by that airflow
 * passenger's passengerType.
 */
internal val passengersToOrderPassengersMapper:
    (List<Passenger>, List<MonolithPassenger>) -> HashMap<String, BookingPassenger> =
    { airflowPassengers, monolithPassengers ->
        val map = hashMapOf<String, BookingPassenger>()
        monolithPassengers.forEachIndexed { i, monolithPassenger ->
            val passengerType = airflowPassengers[i].passengerType
            // Dates of birth are always reformatted, but the document expiry date is only
            // reformatted when it is present and otherwise stays null.
            val bookingPassenger = BookingPassenger(
                gender = monolithPassenger.gender,
                firstName = monolithPassenger.firstName,
                lastName = monolithPassenger.lastName,
                dateOfBirth = configuredDate(monolithPassenger.dateOfBirth),
                citizenship = monolithPassenger.citizenship,
                document = BookingPassengerDocument(
                    number = monolithPassenger.documentNumber,
                    expDate = monolithPassenger.documentExpirationDate?.let { configuredDate(it) }
                ),
                iin = monolithPassenger.iin
            )
            // Because the key is the passenger type, a later passenger of the same type replaces
            // the earlier entry, so the map can hold fewer entries than there are passengers.
            map[passengerType] = bookingPassenger
        }
        map
    }

/**
 * Keeps only each ancillary's id, in input order; an empty list gives an empty list.
 */
internal val bookingAncillariesToOrderProductsMapper: (List<Ancillary>) -> List<BookingWithId> =
    {
        it.map { ancillary ->
            BookingWithId(
                productId = ancillary.id
            )
        }
    }

/**
 * Reduces a simple product to its revenue product id.
 */
internal val bookingProductWithIdToOrderProductMapper: (BookingProduct.SimpleProduct) -> BookingWithId =
    {
        BookingWithId(
            productId = it.revenueProduct.productId
        )
    }

/**
 * Keeps every key and converts each list item by item, carrying over idx and iin. mapValues
 * returns a read-only Map, so the result is copied into a HashMap to match the declared type.
 */
internal val bookingInsuranceIinToOrderIinMapper: (HashMap<String, List<BookingData.InsuranceIin>>) -> HashMap<String, List<InsuranceIin>> =
    { bookingIin ->
        HashMap(bookingIin.mapValues {
            it.value.map { insuranceIin ->
                InsuranceIin(insuranceIin.idx, insuranceIin.iin)
            }
        })
    }

/**
 * Sends the product id together with the converted IIN map, for example {"passengers_iin" to
 * [...]} from the entry point.
 */
internal val bookingProductWithIinToOrderProductMapper: (BookingProduct.ProductWithIin) -> BookingWithIin =
    {
        BookingWithIin(
            productId = it.revenueProduct.productId,
            insuranceIin = bookingInsuranceIinToOrderIinMapper(it.insuranceIin)
        )
    }

/**
 * Wraps the selected count in LuggageWrapCount next to the product id.
 */
internal val bookingProductWithCountToOrderProductMapper: (BookingProduct.ProductWithCount) -> BookingWithCount =
    {
        BookingWithCount(
            productId = it.revenueProduct.productId,
            luggageWrapCount = LuggageWrapCount(it.count)
        )
    }

/**
 * Sends each product to the converter for its subtype and keeps the input order.
 */
internal val bookingProductsToOrderProductsMapper: (List<BookingProduct>) -> List<BookingProducts> =
    {
        val bookingProducts = arrayListOf<BookingProducts>()
        it.forEach { bookingProduct ->
            when (bookingProduct) {
                is BookingProduct.SimpleProduct -> {
                    bookingProducts.add(
                        bookingProductWithIdToOrderProductMapper.invoke(
                            bookingProduct
                        )
                    )
                }
                is BookingProduct.ProductWithIin -> {
                    bookingProducts.add(
                        bookingProductWithIinToOrderProductMapper.invoke(
                            bookingProduct
                        )
                    )
                }
                is BookingProduct.ProductWithCount -> {
                    bookingProducts.add(
                        bookingProductWithCountToOrderProductMapper.invoke(
                            bookingProduct
                        )
                    )
                }
            }
        }
        bookingProducts
    }

/**
 * The two Boolean flags are passed through unchanged, and the last one selects the contacts
 * source. Throws if selectedOffer or flightDetails is null. Package products are used only on the
 * new revenue page and only when the selected package is not "refusal_package". Otherwise the
 * order takes state.selectedProducts as they are.
 */
public val bookingOrderRequestMapper:
    (AirflowState, Boolean, Boolean, Boolean) -> BookingOrderRequest =
    { state, confirmWarning, cancelPreviousBooking, isContactPhoneFromAirflowState ->

        val productsAndServices = if (RevenueNavigation.isNewPage && state.selectedPackage != null && state.selectedPackage.id != "refusal_package") {
            val bookingProducts = arrayListOf<BookingProduct>()
            val genericPackage = state.selectedPackage
            val packageServices = genericPackage.products

            packageServices.forEach { packageService ->
                if (packageService.service == "insurance") {
                    val insuranceIin = arrayListOf<BookingData.InsuranceIin>()
                    val isAllPassengersKz = state.monolithPassengers.values.all { passenger ->
                        passenger.citizenship == "KZ" && !passenger.iin.isNullOrEmpty()
                    }
                    if (isAllPassengersKz) {
                        // Each IIN entry uses the passenger's map key as idx.
                        state.monolithPassengers.forEach { passenger ->
                            passenger.value.iin?.let { iin ->
                                insuranceIin.add(
                                    BookingData.InsuranceIin(
                                        idx = passenger.key,
                                        iin = iin
                                    )
                                )
                            }
                        }
                    }
                    bookingProducts.add(
                        BookingProduct.ProductWithIin(
                            revenueProduct = packageService,
                            insuranceIin = hashMapOf("passengers_iin" to insuranceIin)
                        )
                    )
                } else {
                    bookingProducts.add(BookingProduct.SimpleProduct(packageService))
                }
            }

            val onlySelectableProducts = state.selectedProducts
            // A separately selected product is added only when the package has no service with the
            // same name, so the package's copy takes precedence. For example, a selected
            // "insurance" is dropped if the package already includes insurance.
            onlySelectableProducts.forEach { onlySelectableProduct ->
                if (!packageServices.map { it.service }.contains(onlySelectableProduct.revenueProduct.service)) {
                    bookingProducts.add(onlySelectableProduct)
                }
            }
            bookingProducts
        } else {
            state.selectedProducts
        }

        BookingOrderRequest(
            offerId = state.selectedOffer!!.id,
            confirmWarning = confirmWarning,
            cancelPreviousBooking = cancelPreviousBooking,
            contacts = if (isContactPhoneFromAirflowState) {
                // The stored number gets a "+" prefix, and a missing email is replaced with an
                // empty value.
                BookingContacts(
                    phone = "+${state.phoneNumber}",
                    email = state.email ?: ""
                )
            } else {
                // Requires bookingContactsState to be non-null. fullNumber is sent as stored,
                // without adding a prefix.
                BookingContacts(
                    phone = state.bookingContactsState!!.fullNumber,
                    email = state.bookingContactsState.email
                )
            },
            passengers = passengersToOrderPassengersMapper.invoke(
                state.flightDetails!!.passengerList,
                state.monolithPassengers.values.toList()
            ),
            productList = bookingAncillariesToOrderProductsMapper(state.selectedAncillaries) +
                bookingProductsToOrderProductsMapper(productsAndServices)
        )
    }

/**
 * Parses a day-month-year string and rewrites it as year-month-day, for example "05-03-1990"
 * becomes "1990-03-05".
 */
fun configuredDate(date: String): String {
    return date.toDate("dd-MM-yyyy").toString("yyyy-MM-dd")
}
