/*
 * Forwards the chosen city and airport to the fragment's airport callback, if one is set, and then
 * always dismisses the dialog.
 */
package valnevik.com.airflow.locationsearch.presentation.fragment

import airflow.cities.domain.model.City

internal class CityDelegateAdapterAirportSelected(
    private val fragment: LocationSearchFullScreenDialogFragment
) : Function2<City, City.Airport, Unit> {
    override fun invoke(city: City, chosenAirport: City.Airport) {
        fragment.onAirportSelected?.invoke(city, chosenAirport)
        fragment.dismiss()
    }
}
