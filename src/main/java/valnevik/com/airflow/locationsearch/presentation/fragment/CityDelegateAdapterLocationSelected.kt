/*
 * Forwards a chosen city to the fragment's location callback, if one is set, and then always
 * dismisses the dialog.
 */
package valnevik.com.airflow.locationsearch.presentation.fragment

import airflow.cities.domain.model.City

internal class CityDelegateAdapterLocationSelected(
    private val fragment: LocationSearchFullScreenDialogFragment
) : Function1<City, Unit> {
    override fun invoke(city: City) {
        fragment.onLocationSelected?.invoke(city)
        fragment.dismiss()
    }
}
