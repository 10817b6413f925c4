/*
 * onCreate reads the args from the intent before the action bar and views are set up, since both
 * read them. Query changes come from the search view into onQueryChanged and cleanResults. Railway
 * results arrive on the stations LiveData observed in setupViews; city results come from a
 * LiveData of the cities view model. Both paths go through showLocations, which filters with
 * allowed() and swaps the recent list out for the results list; showRecent swaps it back. A pick
 * saves railway stations as recent ones and finishes with the result.
 */
package valnevik.com.common.search.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import valnevik.com.common.adapter.LocationHeaderAdapter
import valnevik.com.common.adapter.LocationsAdapter
import valnevik.com.common.model.LocationHeader
import valnevik.com.common.search.data.SearchRepository
import valnevik.com.common.search.data.StationsService
import valnevik.com.common.ui.activity.args.SelectLocationActivityArgs
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivitySelectLocationBinding
import valnevik.com.railways.connection.RailPlatformNetworkConfig
import valnevik.com.util.PreferencesUtil
import valnevik.com.widgets.city.search.SearchListener

import com.valnevik.R
import com.valnevik.database.models.Location
import com.valnevik.database.viewmodel.CitiesViewModel
import com.galnemex.networkkit.NetworkKit

/**
 * Picks a departure or arrival point. Railways search stations on the server and show the recent
 * stations while the query is empty; otherwise cities and countries come from the bundled
 * database. The other chosen point is left out of the results. The pick is returned with result
 * code 1 under "point_type" and "city_item".
 */
class SelectLocationActivity : BaseUpActivity(), SearchListener {

    lateinit var binding: ActivitySelectLocationBinding
    lateinit var args: SelectLocationActivityArgs
    /**
     * One adapter lives for the whole screen; each search replaces its headers through
     * setLocationHeaders.
     */
    private val locationHeaderAdapter = LocationHeaderAdapter { onLocationSelected(it) }

    /**
     * Built on first access, and it is accessed only in railway branches, so other searches never
     * create the station API service.
     */
    private val stationsViewModel by lazy {
        val service = NetworkKit.apiClient.createApiService(
            RailPlatformNetworkConfig(), StationsService::class.java, null, null, emptyList()
        )
        ViewModelProvider(this, SearchViewModel.Factory(SearchRepository(service)))
            .get(SearchViewModel::class.java)
    }
    private val citiesViewModel by lazy { ViewModelProvider(this).get(CitiesViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location)
        // Must come before setupActionBar and setupViews, which read args.
        args = SelectLocationActivityArgs.deserializeFrom(intent)
        setupActionBar()
        setupViews(savedInstanceState)
    }

    override fun setupActionBar() {
        super.setupActionBar()
        // Any directionType other than "destination" gets the source title.
        supportActionBar?.title = getString(
            if (args.directionType == "destination") R.string.select_location_destination
            else R.string.select_location_source
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        binding.popularCitiesContainer.visibility = View.GONE
        binding.locationsView.layoutManager = LinearLayoutManager(this)
        binding.locationsView.adapter = locationHeaderAdapter
        binding.recentRequestView.layoutManager = LinearLayoutManager(this)
        binding.searchView.setActivity(this)
        binding.searchView.setSearchListener(this)

        if (args.isRailways) {
            binding.searchView.setMinSymbolsToSearch(2)
            stationsViewModel.stationsLD.observe(this, Observer {
                // Each station result replaces every shown section with one stations section; if
                // allowed() removes them all, the results list is shown empty.
                showLocations(listOf(LocationHeader(getString(R.string.select_location_stations), it)))
            })
            stationsViewModel.loadingStatusLD.observe(this, Observer {
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            })
            stationsViewModel.errorLD.observe(this, Observer { showError(it) })
        }
        // The screen opens on the recent list, before any query.
        showRecent()
    }

    private fun showRecent() {
        // Outside railways the recent list is always empty, so its title and list stay hidden.
        val recent = if (args.isRailways) allowed(PreferencesUtil.getRecentStations(this)) else emptyList()
        binding.recentRequestView.adapter = LocationsAdapter(recent) { onLocationSelected(it) }
        val visibility = if (recent.isEmpty()) View.GONE else View.VISIBLE
        binding.titleRecentRequests.visibility = visibility
        binding.recentRequestView.visibility = visibility
        // Hides the results list, so showRecent and showLocations toggle the two lists against
        // each other.
        binding.locationsView.visibility = View.GONE
    }

    private fun showLocations(headers: List<LocationHeader>) {
        // A section left empty after filtering is dropped; for example a stations section that
        // holds only the chosen source gives no sections at all.
        val shown = headers.map { LocationHeader(it.title, allowed(it.locations)) }.filter { it.locations.isNotEmpty() }
        locationHeaderAdapter.setLocationHeaders(shown)
        binding.titleRecentRequests.visibility = View.GONE
        binding.recentRequestView.visibility = View.GONE
        binding.locationsView.visibility = View.VISIBLE
    }

    /** Leaves out the point already chosen at the other end of the trip. */
    private fun allowed(locations: List<Location>): List<Location> {
        // When picking the destination the chosen source is excluded, otherwise the chosen
        // destination.
        val other = if (args.directionType == "destination") args.chosenSourceLocation
        else args.chosenDestinationLocation
        // Matching is by code only; with nothing chosen at the other end every location is kept.
        return locations.filter { other == null || it.code != other.code }
    }

    override fun onQueryChanged(query: String?) {
        // A null query and an empty one both return to the recent list.
        if (query.isNullOrEmpty()) {
            showRecent()
        } else if (args.isRailways) {
            stationsViewModel.findStations(query)
        } else {
            // The repository hands back one LiveData for every query, so it is observed once.
            val cities = citiesViewModel.getCitiesWithCountries(query)
            if (!cities.hasObservers()) cities.observe(this, Observer { result ->
                showLocations(listOf(
                    // The table's alternate names are old ones, kept to search by; the forms show a
                    // Location's alternateName first, so only the name picked is handed on.
                    LocationHeader(getString(R.string.select_location_cities),
                        result["city"].orEmpty().map {
                            Location(it.name, null, it.country, it.code, isCity = true)
                        }),
                    LocationHeader(getString(R.string.select_location_countries),
                        result["country"].orEmpty().map {
                            // Country rows use the country name as both the name and the country,
                            // and the country code as the code, so allowed() compares them by
                            // country code.
                            Location(it.country, null, it.country, it.countryCode, isCountry = true)
                        })
                ))
            })
        }
    }

    override fun cleanResults() {
        // A cleared search also returns to the recent list.
        showRecent()
    }

    private fun onLocationSelected(location: Location) {
        // Only railway picks are stored, and showRecent reads them back the next time this screen
        // opens.
        if (args.isRailways) PreferencesUtil.saveStation(this, location)
        val data = Intent()
            .putExtra("point_type", args.directionType)
            .putExtra("city_item", location)
        // The result code is the literal 1, equal to Activity.RESULT_FIRST_USER, so callers must
        // check for 1 rather than RESULT_OK.
        setResult(1, data)
        finish()
    }
}
