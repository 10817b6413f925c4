/*
 * Turns each fare rule item from the response into one OfferFareRule, using the requested offer's
 * flights to replace airport and airline codes with readable names. For each item it builds a
 * route label, groups the mini rules by key and sorts each group into Exchange, Refund or Others
 * by its category, and joins each rule's text lines. The output keeps the response's order and
 * size, while the request parameters only supply lookup data.
 */
package airflow.details.rules.domain.model

import airflow.details.main.data.entity.OfferFareRulesRequestParams
import airflow.details.rules.data.entity.FareRuleItem
import airflow.details.rules.data.entity.toKey
import airflow.search.domain.model.Flight

/**
 * Преобразует ответ с правилами тарифа в список [OfferFareRule]
 *
 * @param responseList Ответ с правилами тарифа
 * @param requestParams Параметры запроса
 *
 * @return Список правил тарифа
 */
val offerFareRuleMapper: (List<FareRuleItem>, OfferFareRulesRequestParams) -> List<OfferFareRule> =
    { responseList, requestParams ->
        responseList.map { fareRule ->
            val locationList: List<Flight.Segment.Location> = requestParams.offer.flights.flatMap { flight ->
                flight.segments.map { it.departureLocation } + flight.segments.map { it.arrivalLocation }
            }
            // Airline names are looked up among the segments of every flight in the offer, not
            // only the legs covered by this rule.
            val airlineList: List<Flight.AirlineInfo> = requestParams.offer.flights.flatMap { flight ->
                flight.segments.map { it.airline }
            }
            // Each end of the route uses the city name of the first location whose airport code
            // matches, otherwise the raw code; for example dep "AAA" matching a location in city
            // "Alpha" and arr "BBB" with no match give "Alpha → BBB".
            val route = "${locationList.firstOrNull { location ->
                location.airportCode == fareRule.dep
            }?.cityName ?: fareRule.dep} → ${locationList.firstOrNull { location ->
                location.airportCode == fareRule.arr
            }?.cityName ?: fareRule.arr}"

            // Items with equal keys from toKey merge into one mini rule whose descriptions keep
            // response order, and groupBy keeps first-seen key order; if miniRules is null the
            // chain yields null.
            val offerMiniRuleList = fareRule.miniRules?.groupBy { it.toKey() }?.map {
                // Categories must match exactly, in English or Russian; any other spelling or
                // casing becomes Others.
                when (it.key.category) {
                    "ChangesOrReissue", "Обмен" -> OfferFareRule.OfferMiniRule.Exchange(
                        title = it.key.title,
                        descriptionList = it.value.map {
                            // Each raw level string goes through Level.create, so unknown levels
                            // become INFO.
                            OfferFareRule.MiniRuleDescription(
                                description = it.description,
                                level = OfferFareRule.Level.create(it.level)
                            )
                        }
                    )

                    "Refund", "Возврат" -> OfferFareRule.OfferMiniRule.Refund(
                        title = it.key.title,
                        descriptionList = it.value.map {
                            OfferFareRule.MiniRuleDescription(
                                description = it.description,
                                level = OfferFareRule.Level.create(it.level)
                            )
                        }
                    )

                    else -> OfferFareRule.OfferMiniRule.Others(
                        title = it.key.title,
                        descriptionList = it.value.map {
                            OfferFareRule.MiniRuleDescription(
                                description = it.description,
                                level = OfferFareRule.Level.create(it.level)
                            )
                        }
                    )
                }
            }

            // A null fare basis, and an airline code that matches no segment, both end up as empty
            // strings because OfferFareRule takes only non-null strings.
            val fareBasis = fareRule.fareBasis ?: ""
            val airline = airlineList.firstOrNull { airline ->
                airline.airlineCode == fareRule.airline
            }?.airlineName ?: ""
            // A rule's lines are joined with a semicolon and a line break, so ["a", "b"] becomes
            // "a;\nb" and a single line stays unchanged.
            val offerRuleList = fareRule.rules.map {
                OfferFareRule.OfferRule(
                    title = it.title,
                    description = it.description.joinToString(";\n")
                )
            }

            // The mini rule list is null only when the item had no mini rules, and it becomes an
            // empty list here.
            OfferFareRule(
                route = route,
                fareBasis = fareBasis,
                airline = airline,
                offerMiniRuleList = offerMiniRuleList ?: emptyList(),
                offerRuleList = offerRuleList
            )
        }
    }
