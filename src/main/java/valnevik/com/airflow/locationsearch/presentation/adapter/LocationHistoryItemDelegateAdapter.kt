/*
 * Renders one row of the search history. Each LocationHistoryItemAdapterModel carries a route
 * whose departure and arrival locations become localized labels, shown as "departure — arrival".
 * The delegate inflates the row binding, binds without using payloads, and wires two constructor
 * callbacks. Tapping the text passes the whole route to onRouteSelected, and tapping the clear
 * icon passes the model's index to onRouteRemoved. The departure and arrival labels follow the
 * same rules in two separate blocks, so a change to one usually needs the matching change in the
 * other.
 */
package valnevik.com.airflow.locationsearch.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.LocationHistoryItemAdapterModel
import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.cabinet.data.Languages
import valnevik.com.databinding.ItemLocationHistoryItemBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.zeugmasolutions.localehelper.LocaleHelper

/**
 * onRouteRemoved receives the index stored in the model, not the holder's adapter position, so
 * whoever builds the models decides what that number refers to.
 */
class LocationHistoryItemDelegateAdapter(
    val onRouteSelected: (LocationResult.Route) -> Unit,
    val onRouteRemoved: (Int) -> Unit
) : DelegateAdapter<LocationHistoryItemAdapterModel, LocationHistoryItemDelegateAdapter.ViewHolder>(
    LocationHistoryItemAdapterModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemLocationHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Payloads are ignored; every bind rebuilds the full label and both listeners.
     */
    override fun bindViewHolder(
        model: LocationHistoryItemAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(
        val binding: ItemLocationHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: LocationHistoryItemAdapterModel) {
            binding.apply {
                // With an airport, the label is "airport name, city name", joined by the default
                // ", " separator; without one, it is the city name alone. In either case a Russian
                // or Kazakh locale language picks the localized field and falls back to the
                // default one when it is null. Example: a RU locale, an airport with
                // airportNameRus set and a city with cityNameRus null gives "airportNameRus,
                // cityName".
                val departure = when {
                    // The !! reads below run only in this branch, after airport was found
                    // non-null.
                    model.route.departureLocation.airport != null -> {
                        when (LocaleHelper.getLocale(root.context).language) {
                            Languages.RU.value -> {
                                listOf(
                                    model.route.departureLocation.airport!!.airportNameRus
                                        ?: model.route.departureLocation.airport!!.airportName,
                                    model.route.departureLocation.cityNameRus
                                        ?: model.route.departureLocation.cityName
                                ).joinToString()
                            }
                            Languages.KK.value -> {
                                listOf(
                                    model.route.departureLocation.airport!!.airportNameKaz
                                        ?: model.route.departureLocation.airport!!.airportName,
                                    model.route.departureLocation.cityNameKaz
                                        ?: model.route.departureLocation.cityName
                                ).joinToString()
                            }
                            else -> {
                                listOf(
                                    model.route.departureLocation.airport!!.airportName,
                                    model.route.departureLocation.cityName
                                ).joinToString()
                            }
                        }
                    }
                    else -> {
                        // No airport: only the city name is used, localized by the same fallback
                        // rule.
                        when (LocaleHelper.getLocale(root.context).language) {
                            Languages.RU.value -> {
                                model.route.departureLocation.cityNameRus
                                    ?: model.route.departureLocation.cityName
                            }
                            Languages.KK.value -> {
                                model.route.departureLocation.cityNameKaz
                                    ?: model.route.departureLocation.cityName
                            }
                            else -> {
                                model.route.departureLocation.cityName
                            }
                        }
                    }
                }
                // This label is built exactly like departure, reading arrivalLocation instead; the
                // locale is looked up again here rather than shared with the departure block.
                val arrival = when {
                    model.route.arrivalLocation.airport != null -> {
                        when (LocaleHelper.getLocale(root.context).language) {
                            Languages.RU.value -> {
                                listOf(
                                    model.route.arrivalLocation.airport!!.airportNameRus
                                        ?: model.route.arrivalLocation.airport!!.airportName,
                                    model.route.arrivalLocation.cityNameRus
                                        ?: model.route.arrivalLocation.cityName
                                ).joinToString()
                            }
                            Languages.KK.value -> {
                                listOf(
                                    model.route.arrivalLocation.airport!!.airportNameKaz
                                        ?: model.route.arrivalLocation.airport!!.airportName,
                                    model.route.arrivalLocation.cityNameKaz
                                        ?: model.route.arrivalLocation.cityName
                                ).joinToString()
                            }
                            else -> {
                                listOf(
                                    model.route.arrivalLocation.airport!!.airportName,
                                    model.route.arrivalLocation.cityName
                                ).joinToString()
                            }
                        }
                    }
                    else -> {
                        when (LocaleHelper.getLocale(root.context).language) {
                            Languages.RU.value -> {
                                model.route.arrivalLocation.cityNameRus
                                    ?: model.route.arrivalLocation.cityName
                            }
                            Languages.KK.value -> {
                                model.route.arrivalLocation.cityNameKaz
                                    ?: model.route.arrivalLocation.cityName
                            }
                            else -> {
                                model.route.arrivalLocation.cityName
                            }
                        }
                    }
                }
                // A spaced em dash separates the two labels, so a departure with an airport and an
                // arrival without one reads like "airport, city — city".
                location.text = "$departure — $arrival"
                // Only the text view opens the route; no listener is set here on the rest of the
                // row. Each bind replaces the previous listeners, so a recycled holder reports the
                // route and index of the model it currently shows.
                location.setOnClickListener { onRouteSelected(model.route) }
                clearImage.setOnClickListener {
                    onRouteRemoved(model.index)
                }
            }
        }
    }
}
