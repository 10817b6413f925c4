/*
 * Shows a full-screen dialog where the user picks a city, airport, current location or past route
 * for one direction of a trip. Each pick is reported through one of three nullable callbacks, and
 * then the dialog closes. Typed text, the clear button and the result of the location permission
 * request are each turned into LocationSearchAction values for a view model that is built with the
 * direction type. The view model's state is observed and either submitted to a composite list
 * adapter or shown as the empty view. With permission and internet, the last known position is
 * turned into a city name that seeds the screen, and any failure inside that lookup falls back to
 * InitScreen. Instances must come from newInstance so that the direction argument exists.
 */
package valnevik.com.airflow.locationsearch.presentation.fragment

import airflow.cities.domain.model.City

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.locationsearch.presentation.adapter.CityDelegateAdapter
import valnevik.com.airflow.locationsearch.presentation.adapter.CurrentLocationDelegateAdapter
import valnevik.com.airflow.locationsearch.presentation.adapter.LabelDelegateAdapter
import valnevik.com.airflow.locationsearch.presentation.adapter.LocationHistoryItemDelegateAdapter
import valnevik.com.airflow.locationsearch.presentation.viewmodel.LocationSearchAction
import valnevik.com.airflow.locationsearch.presentation.viewmodel.LocationSearchState
import valnevik.com.airflow.locationsearch.presentation.viewmodel.LocationSearchViewModel
import valnevik.com.airflow.search.domain.model.LocationResult
import valnevik.com.databinding.FragmentLocationSearchBinding
import valnevik.com.util.showSnackbar
import valnevik.com.widgets.FullScreenDialogFragment
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.google.android.gms.location.LocationServices
import com.galnemex.extensionkit.checkInternetAvailablity
import com.galnemex.extensionkit.checkPermission
import com.galnemex.extensionkit.hideSoftKeyboard

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationSearchFullScreenDialogFragment : FullScreenDialogFragment() {

    /**
     * Callbacks set by the host. Each selection handler invokes at most one of them and then
     * dismisses the dialog; onDestroy clears all three.
     */
    var onLocationSelected: ((City) -> Unit)? = null
    var onRouteSelected: ((LocationResult.Route) -> Unit)? = null
    var onAirportSelected: ((City, City.Airport) -> Unit)? = null

    private var _binding: FragmentLocationSearchBinding? = null
    /**
     * Valid only between onCreateView and the end of the view's life; reading it while _binding is
     * null throws.
     */
    private val binding: FragmentLocationSearchBinding get() = _binding!!

    /**
     * City rows report either a plain city or a city with an airport; both handlers call back into
     * this fragment and dismiss it.
     */
    private val cityDelegateAdapter by lazy {
        CityDelegateAdapter(
            CityDelegateAdapterLocationSelected(this),
            CityDelegateAdapterAirportSelected(this)
        )
    }
    private val labelDelegateAdapter by lazy { LabelDelegateAdapter() }
    private val currentLocationDelegateAdapter by lazy {
        CurrentLocationDelegateAdapter { city ->
            onLocationSelected?.invoke(city)
            dismiss()
        }
    }
    /**
     * The first lambda reports a tapped route and closes the dialog. The second asks the view
     * model to drop the route at the given index, so the dialog stays open.
     */
    private val locationHistoryItemDelegateAdapter by lazy {
        LocationHistoryItemDelegateAdapter({ route ->
            onRouteSelected?.invoke(route)
            dismiss()
        }, { index -> viewModel.dispatch(LocationSearchAction.RemoveRoute(index)) })
    }

    /**
     * Registers all four row delegates with one adapter, which submitList fills with the items
     * from the view model's state.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter.Builder().apply {
            add(cityDelegateAdapter)
            add(labelDelegateAdapter)
            add(currentLocationDelegateAdapter)
            add(locationHistoryItemDelegateAdapter)
        }.build()
    }

    private val directionType by lazy {
        // Precondition: the argument must be present, because a missing bundle or key makes this
        // cast to a non-null type throw.
        arguments?.getParcelable<DirectionType>(DIRECTION_TYPE) as DirectionType
    }

    /**
     * The direction type is passed as a Koin parameter, so the first access to viewModel also
     * reads the fragment arguments.
     */
    private val viewModel by viewModel<LocationSearchViewModel> {
        parametersOf(directionType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationSearchBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Window settings are applied on every start so the dialog fills the screen with a white
     * status bar.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setWindowAnimations(R.style.FullScreenDialogAnimation)
                statusBarColor = Color.WHITE

                // The light status bar flag exists only from API 23, so older devices keep their
                // default status bar icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and the state observer are set up before the permission check, because that check
        // can dispatch actions right away.
        setupViews()
        configureObservers()
        checkLocationPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the host's lambdas means the destroyed fragment no longer holds references into
        // the host.
        onLocationSelected = null
        onRouteSelected = null
        onAirportSelected = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_LOCATION_CODE) {
            // An empty result array, as when the request is interrupted, is treated as a denial
            // and falls back to the default screen.
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                initLocationManager()
            } else {
                viewModel.dispatch(LocationSearchAction.InitScreen)
            }
        }
    }

    // Internal
    private fun setupViews() {
        // ARRIVAL labels the field with R.string.to and DEPARTURE with R.string.from.
        when (directionType) {
            DirectionType.ARRIVAL -> binding.direction.text = getString(R.string.to)
            DirectionType.DEPARTURE -> binding.direction.text = getString(R.string.from)
        }

        binding.locationSearchRecyclerView.apply {
            adapter = compositeAdapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // The keyboard is hidden as soon as the user starts dragging the list, so
                        // it does not cover the results.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            hideSoftKeyboard(context)
                        }
                    }
                }
            )
        }

        binding.backImage.setOnClickListener { dismiss() }

        binding.locationSearchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit dispatches a search with the full current text, including an empty
                // string after the field is cleared.
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.dispatch(
                        LocationSearchAction.SearchLocation(query = editable.toString())
                    )

                    binding.apply {
                        // Both views follow whether the field has text. For example, typing "a"
                        // hides the hint and shows the clear button, and deleting it reverses
                        // both.
                        hint.isGone = editable.isNullOrEmpty().not()
                        clearImage.isVisible = editable.isNullOrEmpty().not()
                    }
                }
            }
        )

        binding.clearImage.setOnClickListener {
            // Clearing the text fires afterTextChanged first, so SearchLocation with an empty
            // query is dispatched before the InitScreen below.
            binding.locationSearchEditText.text?.clear()
            binding.locationSearchEditText.hint = ""
            binding.hint.isGone = false

            viewModel.dispatch(LocationSearchAction.InitScreen)
        }
    }

    /**
     * The list and the empty view are kept mutually exclusive: exactly one of them is shown.
     */
    private fun configureViews(isListVisible: Boolean) {
        binding.apply {
            locationSearchRecyclerView.isVisible = isListVisible
            emptyLocationView.isGone = isListVisible
        }
    }

    /**
     * The observer is bound to the view's lifecycle, so updates stop when the view is destroyed.
     * SubmitList shows and fills the list, and EmptyList shows the empty view.
     */
    private fun configureObservers() {
        viewModel.locationSearchState.observe(
            viewLifecycleOwner,
            Observer { locationSearchState ->
                when (locationSearchState) {
                    is LocationSearchState.SubmitList -> submitList(list = locationSearchState.items)
                    is LocationSearchState.EmptyList -> configureViews(isListVisible = false)
                }
            }
        )
    }

    /**
     * Both kinds of denial lead to a fresh permission request, and a granted permission goes
     * straight to the location lookup.
     */
    private fun checkLocationPermission() {
        requireContext().checkPermission(
            permissionKey = LOCATION_PERMISSION_SETTINGS,
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            onPermissionDenied = ::requestLocationPermission,
            onPermissionDeniedWithDontAskAgain = ::requestLocationPermission,
            onPermissionGranted = ::initLocationManager
        )
    }

    private fun requestLocationPermission() {
        // The keyboard is hidden before the system permission dialog appears.
        binding.root.hideSoftKeyboard(requireContext())
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_PERMISSION_LOCATION_CODE
        )
    }

    /**
     * Lint's permission check is suppressed because both callers reach this only once
     * ACCESS_FINE_LOCATION is granted.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationManager() {
        // Without internet, only a snackbar is shown and no action is dispatched.
        if (requireActivity().checkInternetAvailablity()) {
            LocationServices.getFusedLocationProviderClient(requireContext()).apply {
                // Inside the listener, every outcome dispatches exactly one action: a null
                // location, a geocoder exception or no locality all lead to InitScreen.
                lastLocation.addOnSuccessListener { location ->
                    try {
                        if (location != null) {
                            val geocoder = Geocoder(requireContext())
                            // Asks for up to 5 addresses and uses the first one that has a
                            // locality. If none has one, the default screen is dispatched.
                            val addresses = geocoder.getFromLocation(
                                location.latitude,
                                location.longitude,
                                5
                            )

                            // For example, if the addresses are [locality null, locality "Paris"],
                            // the result is "Paris"; if the list is null or no entry has a
                            // locality, the result is null.
                            val cityName = addresses?.firstOrNull { it.locality != null }?.locality
                            if (cityName != null) {
                                viewModel.dispatch(
                                    LocationSearchAction.InitCurrentLocation(
                                        city = cityName
                                    )
                                )
                            } else {
                                viewModel.dispatch(LocationSearchAction.InitScreen)
                            }
                        } else {
                            viewModel.dispatch(LocationSearchAction.InitScreen)
                        }
                    } catch (exception: Exception) {
                        viewModel.dispatch(LocationSearchAction.InitScreen)
                    }
                }
            }
        } else {
            binding.root.showSnackbar(
                message = R.string.no_internet_label,
                duration = 5000
            )
        }
    }

    /**
     * The list is made visible before the new items are submitted, which reverses any earlier
     * EmptyList state.
     */
    private fun submitList(list: List<DelegateAdapterItem>) {
        configureViews(isListVisible = true)
        compositeAdapter.submitList(list)
    }

    companion object {

        private const val DIRECTION_TYPE = "direction_type"
        private const val LOCATION_PERMISSION_SETTINGS = "location_permission"
        /**
         * This code is matched in onRequestPermissionsResult to pick out the answer to the
         * location request.
         */
        private const val REQUEST_PERMISSION_LOCATION_CODE = 101

        /**
         * The direction is stored under DIRECTION_TYPE, the key that the lazy directionType reads
         * back.
         */
        fun newInstance(directionType: DirectionType) = LocationSearchFullScreenDialogFragment().apply {
            arguments = bundleOf(DIRECTION_TYPE to directionType)
        }
    }
}
