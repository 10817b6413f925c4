/*
 * Converts a flight item's fare family entities into domain models. The entry point maps each
 * choice through fareMapper, which hands descriptions, loan options and promos to the smaller
 * lambdas below. fareDescriptionMapper sorts each description by its state string, and
 * familyTypeMapper sorts it by its type string. Missing optional parts become null, false or an
 * empty list.
 */
package airflow.details.main.domain.model

import airflow.details.main.data.entity.Choice
import airflow.details.main.data.entity.FareFamilyDescription
import airflow.details.main.data.entity.LoanOption
import airflow.search.data.entity.FlightItem
import airflow.search.data.entity.Promo
import airflow.search.domain.model.PromoType
import base.Price

/**
 * A null fareFamily gives a null currentId and an empty fares list, as does a null choices list.
 */
val fareFamilyToOfferFareFamilyMapper: (FlightItem) -> OfferFareFamily = {
	OfferFareFamily(
		currentId = it.fareFamily?.currentId,
		fares = it.fareFamily?.choices?.map(fareMapper) ?: listOf()
	)
}

/**
 * isRecommended is true only if some promotion has recommended == true; missing promotions or
 * descriptions give false and an empty list.
 */
val fareMapper: (Choice) -> Fare = {
	Fare(
		id = it.id,
		name = it.name,
		price = Price(it.price.amount, it.price.currency),
		descriptions = it.descriptions?.let { item -> fareDescriptionMapper(item) }
			?: listOf(),
		loanOption = it.loanOption?.let(fareLoanOptionMapper),
		isRecommended = it.promotions?.find { item -> item.recommended == true }?.recommended
			?: false,
		promo = it.farePromo?.let(farePromoMapper)
	)
}

/**
 * initialAmount goes through Double before Int, so any fraction is truncated toward zero: 1499.9
 * becomes 1499.
 */
val farePromoMapper: (Promo) -> Fare.Promo = {
	Fare.Promo(
		title = it.value,
		discount = it.discount,
		initialPrice = it.initialAmount.toDouble().toInt(),
		promoType = PromoType.create(it.type)
	)
}

/**
 * The loan type is chosen from the same interest rate value that is stored in interestRate.
 */
val fareLoanOptionMapper: (LoanOption) -> Fare.LoanOption = {
	Fare.LoanOption(
		term = it.term.toInt(),
		interestRate = it.interestRate.toDouble(),
		annuityPaymentAmount = it.annuityPaymentAmount.toInt(),
		loanOptionType = Fare.LoanOption.LoanOptionType.create(it.interestRate.toDouble())
	)
}

/**
 * Input order is kept. A state other than the three exact strings adds nothing, so [INCLUDE, FREE,
 * CHARGABLE] yields two entries.
 */
val fareDescriptionMapper: (List<FareFamilyDescription>) -> List<FareDescription> = { descriptions ->
	val fareDescriptions = ArrayList<FareDescription>()
	descriptions.forEach {
		when (it.state) {
			"INCLUDE" -> fareDescriptions.add(
				FareDescription.Include(familyTypeMapper(it))
			)

			"NOT OFFER" -> fareDescriptions.add(
				FareDescription.NotOffer(familyTypeMapper(it))
			)

			"CHARGABLE" -> fareDescriptions.add(
				FareDescription.Chargeable(familyTypeMapper(it))
			)
		}
	}
	fareDescriptions
}

/**
 * Any unmatched type, including a different letter case, becomes Other and keeps the name.
 */
val familyTypeMapper: (FareFamilyDescription) -> FamilyType = {

	when (it.type) {
		"refund" -> FamilyType.Refund(it.name)
		"baggage" -> FamilyType.Luggage(it.name)
		"discount" -> FamilyType.Discount(it.name)
		"hand_luggage" -> FamilyType.HandLuggage(it.name)
		"exchange" -> FamilyType.Exchange(it.name)
		else -> FamilyType.Other(it.name)
	}
}
