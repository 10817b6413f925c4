/*
 * Eight offer labels that combine the recommended, cheapest and fastest flags; Offer defaults to
 * OFFER_TYPE_SIMPLE.
 */
package airflow.search.domain.model

enum class OfferType {
    OFFER_TYPE_RECOMMENDED_CHEAPEST_FASTEST,
    OFFER_TYPE_RECOMMENDED_CHEAPEST,
    OFFER_TYPE_RECOMMENDED_FASTEST,
    OFFER_TYPE_RECOMMENDED,
    OFFER_TYPE_CHEAPEST_FASTEST,
    OFFER_TYPE_CHEAPEST,
    OFFER_TYPE_FASTEST,
    OFFER_TYPE_SIMPLE,
}
