/*
 * Binds CityAdapterModel items into search-result rows for a delegate-based RecyclerView adapter.
 * Each row shows the city and country names in the app locale, with the country name tinted gray
 * and the matched part of the city name tinted blue. It also loads the country flag and, only for
 * cities with more than one airport, inflates one sub-row per airport. Taps go to the two
 * constructor callbacks: the whole row reports the city, and an airport sub-row reports the city
 * and that airport.
 */
package valnevik.com.airflow.locationsearch.presentation.adapter

import airflow.cities.domain.model.City

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.locationsearch.presentation.adaptermodel.CityAdapterModel
import valnevik.com.cabinet.data.Languages
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemLocationSearchBinding
import valnevik.com.databinding.LayoutLocationSearchAirportBinding
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.squareup.picasso.Picasso
import com.zeugmasolutions.localehelper.LocaleHelper

class CityDelegateAdapter(
    private val onLocationSelected: (City) -> Unit,
    private val onAirportSelected: (City, City.Airport) -> Unit
) : DelegateAdapter<CityAdapterModel, CityDelegateAdapter.ViewHolder>(CityAdapterModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemLocationSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun bindViewHolder(
        model: CityAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(private val binding: ItemLocationSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CityAdapterModel) = with(binding) {
            // Language comes from LocaleHelper. For Russian and Kazakh, a null localized field
            // falls back to the base name; any other language uses the base names.
            val (cityName, countryName) = when (LocaleHelper.getLocale(root.context).language) {
                Languages.RU.value -> Pair(
                    model.city.cityNameRus ?: model.city.cityName,
                    model.city.country.countryNameRus ?: model.city.country.countryName
                )
                Languages.KK.value -> Pair(
                    model.city.cityNameKaz ?: model.city.cityName,
                    model.city.country.countryNameKaz ?: model.city.country.countryName
                )
                else -> Pair(model.city.cityName, model.city.country.countryName)
            }

            val locationTexts = listOf(cityName, countryName)
            // Country name in gray, the part of the city name matching the query in blue
            location.text = locationTexts
                .joinToString(", ")
                .spannable {
                    +color(
                        root.context.getCompatColor(R.color.color_gray_light),
                        locationTexts.last()
                    )
                    // A null query adds no highlight. Only the first case-insensitive match is
                    // taken, and it keeps the city's own casing: for cityName "Almaty" and query
                    // "al", start is 0, end is 2 and matchedName is "Al". An empty query gives an
                    // empty matchedName.
                    model.query?.let { query ->
                        if (cityName.contains(query, true)) {
                            val start = cityName.indexOf(query, ignoreCase = true)
                            val end = start + query.length
                            val matchedName = cityName.substring(start, end)
                            +color(
                                root.context.getCompatColor(R.color.blue_main),
                                matchedName
                            )
                        }
                    }
                }

            cityCode.text = model.city.iataCode

            Picasso.get()
                .load(model.city.country.flagImagePNG)
                .into(flagImage)

            airportsLayout.visibility = if (model.city.airports.size > 1) View.VISIBLE else View.GONE

            // Holders are recycled, so earlier airport rows must be removed before adding new
            // ones. Otherwise a reused row would still show the previous city's airports.
            if (airportsLayout.childCount != 0) {
                airportsLayout.removeAllViews()
            }
            // A city with one airport or none gets no sub-rows; only the whole-row tap applies.
            if (model.city.airports.size > 1) {
                configureAirports(model.city, root)
                    .forEach { view ->
                        airportsLayout.addView(view)
                    }
            }

            // The listener is reset on every bind so that it captures the current model, not the
            // one the holder first showed.
            cityContainer.setOnClickListener {
                onLocationSelected.invoke(model.city)
            }
        }

        /**
         * Inflates each airport row unattached and returns the roots for the caller to add. Each
         * click listener captures its own airport.
         */
        fun configureAirports(city: City, group: ViewGroup): List<View> =
            city.airports.map { airport ->
                val binding = LayoutLocationSearchAirportBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                )
                with(binding) {
                    // Unlike the city name, there is no fallback here: Russian and Kazakh show the
                    // localized airport field as it is.
                    airportName.text = when (LocaleHelper.getLocale(group.context).language) {
                        Languages.RU.value -> airport.airportNameRus
                        Languages.KK.value -> airport.airportNameKaz
                        else -> airport.airportName
                    }
                    airportCode.text = airport.iata
                    root.setOnClickListener {
                        onAirportSelected.invoke(city, airport)
                    }
                }
                binding.root
            }
    }
}
