/*
 * Converts one revenue response item into the domain RevenueProduct through a chain of stateless
 * function values. revenueProductMapper is the entry point: it calls the meta, price, choice,
 * schema and extra-data mappers, and these call the nested schema-section and card mappers in
 * turn. None of them shares state, so they can be invoked in any order. A missing schema or extra
 * data stays null on the product, and each of the four schema sections is mapped only when
 * present.
 */
package airflow.details.revenue.domain.model

import airflow.details.revenue.data.entity.RevenueResponse
import base.Price

/**
 * Choices are mapped one by one in their original order, so an empty choice list gives an empty
 * selector list.
 */
val revenueProductMapper: (RevenueResponse.RevenueItem) -> RevenueProduct = { item ->
    val meta = productMetaMapper.invoke(item.meta)
    val id = item.id
    val title = item.title
    val service = item.service
    val shortDescription = item.shortDescription
    val fullDescription = item.fullDescription
    val price = productPriceMapper.invoke(item.price)
    val selectorList = item.choices.map { productChoiceToSelectorMapper.invoke(it) }
    val schema =
        item.schema?.let { productSchemaMapper.invoke(it) }
    val extraData =
        item.extraData?.let { productExtraDataMapper.invoke(it) }

    RevenueProduct(
        meta = meta,
        productId = id,
        title = title,
        service = service,
        shortDescription = shortDescription,
        fullDescription = fullDescription,
        price = price,
        selector = selectorList,
        schema = schema,
        extraData = extraData
    )
}

val productMetaMapper: (RevenueResponse.RevenueItem.Meta) -> RevenueProduct.Meta = { meta ->
    RevenueProduct.Meta(
        service = meta.service,
        profileId = meta.profileId,
        selectByDefault = meta.selectByDefault
    )
}

val productPriceMapper: (RevenueResponse.RevenueItem.Price) -> Price = { price ->
    Price(
        amount = price.amount,
        currency = price.currency
    )
}

/**
 * Renames fields for the domain: the short and full descriptions become the title and selecting
 * description, and mainChoice becomes isAppendableToProduct.
 */
val productChoiceToSelectorMapper: (RevenueResponse.RevenueItem.Choice) -> RevenueProduct.Selector = { choice ->
    RevenueProduct.Selector(
        title = choice.shortDescription,
        selectingDescription = choice.fullDescription,
        isAppendableToProduct = choice.mainChoice,
        defaultChoice = choice.selectByDefault
    )
}

/**
 * Each section is mapped independently, so a schema offering only luggageCount yields a Schema
 * whose other three fields are null.
 */
val productSchemaMapper: (RevenueResponse.RevenueItem.Schema) -> RevenueProduct.Schema = { schema ->
    RevenueProduct.Schema(
        passengersIin = schema.passengersIin?.let { productPassengerIinMapper.invoke(it) },
        luggageCount = schema.luggageCount?.let { productLuggageCountMapper.invoke(it) },
        amount = schema.amount?.let { productAmountMapper.invoke(it) },
        cards = schema.cards?.let { productCardsMapper.invoke(it) }
    )
}

val productPassengerIinMapper: (RevenueResponse.RevenueItem.Schema.PassengersIin) -> RevenueProduct.Schema.PassengersIin =
    { passengersIin ->
        RevenueProduct.Schema.PassengersIin(
            type = passengersIin.type,
            required = passengersIin.required
        )
    }

val productLuggageCountMapper: (RevenueResponse.RevenueItem.Schema.LuggageCount) -> RevenueProduct.Schema.LuggageCount =
    { count ->
        RevenueProduct.Schema.LuggageCount(
            type = count.type,
            required = count.required,
            min = count.min,
            max = count.max
        )
    }
val productAmountMapper: (RevenueResponse.RevenueItem.Schema.Amount) -> RevenueProduct.Schema.Amount =
    { amount ->
        RevenueProduct.Schema.Amount(
            type = amount.type,
            required = amount.required,
            donationAmountList = amount.donationAmountList
        )
    }

/**
 * Flattens the doubly nested cards.schema.schema, keeping only the allowed card types and the
 * minimum count from it.
 */
val productCardsMapper: (RevenueResponse.RevenueItem.Schema.Cards) -> RevenueProduct.Schema.Cards = { cards ->
    RevenueProduct.Schema.Cards(
        type = cards.type,
        required = cards.required,
        allowed = cards.schema.schema.cardType.allowed,
        min = cards.schema.schema.count.min
    )
}

/**
 * Extra data therefore always carries a non-null map, so readers can look up card types without a
 * null check.
 */
val productExtraDataMapper: (RevenueResponse.RevenueItem.ExtraData) -> RevenueProduct.ExtraData = { extraData ->
    RevenueProduct.ExtraData(
        // Missing card types map to an empty map
        cardTypes = extraData.cardTypes?.let { productExtraDataCardTypesMapper(it) } ?: HashMap()
    )
}

/**
 * Builds a fresh HashMap with the same keys as the input and converts each value with
 * productExtraDataCardMapper; an empty input gives an empty map.
 */
val productExtraDataCardTypesMapper:
            (HashMap<String, RevenueResponse.RevenueItem.ExtraData.Card>) -> HashMap<String, RevenueProduct.ExtraData.Card> =
    { cards ->
        val resultMap = HashMap<String, RevenueProduct.ExtraData.Card>()

        for (entry in cards) {
            resultMap[entry.key] = productExtraDataCardMapper.invoke(entry.value)
        }

        resultMap
    }

val productExtraDataCardMapper: (RevenueResponse.RevenueItem.ExtraData.Card) -> RevenueProduct.ExtraData.Card =
    { card ->
        RevenueProduct.ExtraData.Card(
            price = card.price,
            cardDuration = card.cardDuration,
            cardType = card.cardType
        )
    }
