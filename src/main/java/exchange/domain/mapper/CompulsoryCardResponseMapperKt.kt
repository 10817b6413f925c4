/*
 * Turns compulsory-document card responses into domain cards. Each card's items pass through
 * compulsoryCardItemMapper, and each item's optional upload button passes through
 * compulsoryLoadingButtonInfoMapper.
 */
package exchange.domain.mapper

import exchange.data.model.CompulsoryCardResponse
import exchange.domain.model.CompulsoryCard

/**
 * The response title becomes the domain reason field.
 */
val compulsoryCardResponseMapper: (CompulsoryCardResponse) -> CompulsoryCard = {
    CompulsoryCard(
        type = it.type,
        reason = it.title,
        items = it.items.map(compulsoryCardItemMapper)
    )
}

/**
 * A missing button stays null, and sample is copied without change.
 */
val compulsoryCardItemMapper: (CompulsoryCardResponse.CompulsoryCardItem) -> CompulsoryCard.CompulsoryCardItem = {
    CompulsoryCard.CompulsoryCardItem(
        title = it.title,
        text = it.text,
        button = it.button?.let(compulsoryLoadingButtonInfoMapper),
        sample = it.sample
    )
}

val compulsoryLoadingButtonInfoMapper: (CompulsoryCardResponse.CompulsoryLoadingButtonInfo) -> CompulsoryCard.CompulsoryLoadingButtonInfo = {
    CompulsoryCard.CompulsoryLoadingButtonInfo(
        text = it.text,
        mimeTypes = it.mimeTypes
    )
}
