/*
 * Renders one list row for a CurrentLocationAdapterModel. The delegate is registered for that
 * model class and builds a view holder from the inflated row binding. On each bind it fills in a
 * localized "city, country" line and the city's IATA code. Tapping the row hands the model's City
 * to the onLocationSelected callback.
 */
package valnevik.com.airflow.locationsearch.presentation.adapter

import airflow.cities.domain.model.City
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.CurrentLocationAdapterModel
import valnevik.com.cabinet.data.Languages
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemLocationCurrentCityBinding
import valnevik.com.util.color
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.zeugmasolutions.localehelper.LocaleHelper

class CurrentLocationDelegateAdapter(
    val onLocationSelected: (City) -> Unit
) : DelegateAdapter<CurrentLocationAdapterModel, CurrentLocationDelegateAdapter.ViewHolder>(
    CurrentLocationAdapterModel::class.java
) {
    /**
     * The row is inflated against parent so its layout params resolve, with attachToRoot false
     * because RecyclerView attaches holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemLocationCurrentCityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: CurrentLocationAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(
        val binding: ItemLocationCurrentCityBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CurrentLocationAdapterModel) {
            binding.apply {
                // The names are chosen by the locale's language code. For Languages.RU or
                // Languages.KK, each localized name falls back to the default one when it is null.
                // So a RU locale with cityNameRus null but countryNameRus set gives cityName plus
                // the Russian country name. Any other language uses the default names.
                val (cityName, countryName) = when (LocaleHelper.getLocale(root.context).language) {
                    Languages.RU.value -> {
                        with(model) {
                            (city.cityNameRus ?: city.cityName) to
                                (city.country.countryNameRus ?: city.country.countryName)
                        }
                    }
                    Languages.KK.value -> {
                        with(model) {
                            (city.cityNameKaz ?: city.cityName) to
                                (city.country.countryNameKaz ?: city.country.countryName)
                        }
                    }
                    else -> {
                        with(model) {
                            city.cityName to city.country.countryName
                        }
                    }
                }
                // The list always holds exactly two entries, so last() is the country even when
                // both names are equal.
                val locationTexts = listOf(cityName, countryName)
                // The country part is shown in a lighter colour
                location.text = spannable(locationTexts.joinToString()) {
                    +color(root.context.getCompatColor(R.color.color_gray_light), locationTexts.last())
                }
                cityCode.text = model.city.iataCode
                // Each bind replaces the old listener, so a recycled holder reports the city it
                // currently shows.
                root.setOnClickListener { onLocationSelected(model.city) }
            }
        }
    }
}
