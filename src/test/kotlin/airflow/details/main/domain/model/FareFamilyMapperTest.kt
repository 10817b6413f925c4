package airflow.details.main.domain.model

import airflow.details.main.data.entity.Choice
import airflow.search.domain.model.PromoType
import base.Price
import extension.defaultJson
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FareFamilyMapperTest {

    private val choices = defaultJson.decodeFromString(
        ListSerializer(Choice.serializer()),
        """
        [
          {"id": 1, "name": "Лайт", "price": {"amount": "45000", "currency": "KZT"},
           "descriptions": [
             {"name": "Ручная кладь 5 кг", "type": "hand_luggage", "state": "INCLUDE"},
             {"name": "Багаж", "type": "baggage", "state": "CHARGABLE"},
             {"name": "Возврат", "type": "refund", "state": "NOT OFFER"},
             {"name": "Выбор места", "type": "seat", "state": "UNKNOWN"}
           ],
           "loan_option": {"term": "12", "interest_rate": "0", "annuity_payment_amount": "3750"}},
          {"id": 2, "name": "Стандарт", "price": {"amount": "52000", "currency": "KZT"},
           "descriptions": null,
           "promotions": [{"recommended": false}, {"recommended": true}],
           "loan_option": {"term": "6", "interest_rate": "0.19", "annuity_payment_amount": "9500"},
           "promo": {"level": "fare", "value": "Скидка", "discount": "10%", "initial_amount": "57800.9", "type": "PERCENT"}}
        ]
        """
    )

    @Test
    fun fareFamilyChoicesBecomeFares() {
        val (light, standard) = choices.map(fareMapper)

        assertEquals(1, light.id)
        assertEquals(Price("45000", "KZT"), light.price)
        assertFalse(light.isRecommended)
        assertNull(light.promo)
        assertTrue(standard.isRecommended)
        assertEquals(listOf<FareDescription>(), standard.descriptions)
    }

    @Test
    fun descriptionsKeepOnlyKnownStatesAndNameTheirService() {
        val descriptions = fareMapper(choices[0]).descriptions

        assertEquals(
            listOf(
                FareDescription.Include(FamilyType.HandLuggage("Ручная кладь 5 кг")),
                FareDescription.Chargeable(FamilyType.Luggage("Багаж")),
                FareDescription.NotOffer(FamilyType.Refund("Возврат")),
            ),
            descriptions
        )
        assertEquals(
            FamilyType.Other("Выбор места"),
            familyTypeMapper(choices[0].descriptions!![3])
        )
    }

    @Test
    fun loanOptionIsAnInstallmentWithoutInterestAndPromoKeepsItsWholePrice() {
        val (light, standard) = choices.map(fareMapper)

        assertEquals(
            Fare.LoanOption(12, 0.0, 3750, Fare.LoanOption.LoanOptionType.INSTALLMENT),
            light.loanOption
        )
        assertEquals(
            Fare.LoanOption(6, 0.19, 9500, Fare.LoanOption.LoanOptionType.LOAN),
            standard.loanOption
        )
        assertEquals(Fare.Promo("Скидка", "10%", 57800, PromoType.PERCENT), standard.promo)
    }
}
