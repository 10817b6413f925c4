/*
 * Shows a paged, searchable list of the signed-in user's passengers, either for managing them or,
 * when opened from booking, for picking one to hand back to the caller. Query, filter criteria and
 * page number are shared state: search, filter, refresh and scroll events each reset or advance
 * the page and then call loadPassengers, which builds the request from that state and passes it to
 * the presenter. The presenter answers through onLoadPassengersComplete or onLoadPassengersError.
 * The response's total and limit decide whether scrolling may fetch another page. Adding or
 * editing a passenger runs in another activity under request code 0, and an OK result reloads the
 * list from page 1.
 */
package valnevik.com.cabinet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.cabinet.model.corporate.FilterCriterias
import valnevik.com.cabinet.model.request.PassengerSearchParams
import valnevik.com.cabinet.model.response.CabinetPassengerResponse
import valnevik.com.cabinet.presenter.LoadPassengersPresenter
import valnevik.com.cabinet.presenter.view.LoadPassengersView
import valnevik.com.cabinet.ui.adapter.CabinetPassengersAdapter
import valnevik.com.cabinet.ui.fragment.corporate.CorporateFilterDialogFragment
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityPassengersBinding
import valnevik.com.listeners.EndlessScrollListener
import valnevik.com.util.PassengerUtils
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.ViewUtils
import valnevik.com.widgets.city.search.SearchListener
import com.valnevik.R
import java.util.Date

class PassengersActivity : BaseUpActivity(), LoadPassengersView, CabinetPassengersAdapter.OnPassengerClickedListener, SearchListener,
		SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.Listener, CorporateFilterDialogFragment.OnFilterApplyListener {

	val presenter: LoadPassengersPresenter by lazy { LoadPassengersPresenter(this) }

	val passengersAdapter: CabinetPassengersAdapter by lazy { CabinetPassengersAdapter().apply { setOnPassengerClickedListener(this@PassengersActivity) } }

	private lateinit var binding: ActivityPassengersBinding

	/**
	 * Both stay 0 until the first response arrives, so onNeedToLoadMore's check (0 > 1 * 0) fails
	 * and no extra page is requested before then.
	 */
	private var totalPassengers: Int = 0
	private var passengersLimit: Int = 0

	private var passengerSearchParams: PassengerSearchParams? = null
	private var searchQuery: String? = null
	private var page = 1

	private lateinit var filterDialogFragment: CorporateFilterDialogFragment
	private var filterCriterias: FilterCriterias? = null

	private var fromBookingScreen = false
	private var ageId: Int = 0

	/**
	 * Passed unchanged to PassengerUtils.processPassengers along with ageId and the limit date.
	 */
	private var isLocal: Int = 0

	/**
	 * True whenever the intent carries no limit date, as with start() and the two-argument
	 * getIntent.
	 */
	private var isRailways = false

	/**
	 * Each read builds fresh parameters from the current user, query, age, page and type, and
	 * records them in passengerSearchParams. The !! means it throws if no authorized user is
	 * stored. Filter criteria, when set, take precedence over the plain search parameters.
	 */
	val searchParams: Map<String, Any>
		get() {
			val params = PassengerSearchParams(PreferencesUtil.getAuthorizedUser(this)!!.id, searchQuery, ageId, page, type)
			passengerSearchParams = params
			return if (filterCriterias != null) {
				params.getFilterParams(filterCriterias!!.filterParams)
			} else {
				params.searchParams
			}
		}

	/**
	 * Because the first branch already covers every case where fromBookingScreen is true, this
	 * yields "airway" in booking mode and null otherwise.
	 */
	val type: String?
		get() {
			return if (fromBookingScreen) {
				"airway"
			} else if (isRailways && fromBookingScreen) {
				"railway"
			} else null
		}

	/**
	 * Clearing the search drops the filter too, because onRefresh resets all query state.
	 */
	override fun cleanResults() {
		onRefresh()
	}

	fun loadPassengers() {
		ViewUtils.showView(binding.progressBar)
		presenter.loadPassengers(searchParams)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request code 0 is used for both the add and the edit launches, so either change triggers
		// a full reload.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			resetParams()
			loadPassengers()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_passengers)

		// Extras are read before setupActionBar and loadPassengers because the title and the
		// request type both depend on fromBookingScreen.
		fromBookingScreen = intent.getBooleanExtra(ARG_FROM_BOOKING, false)
		ageId = intent.getIntExtra(ARG_PROVIDED_AGE_ID, CabinetPassenger.ADULT)
		isLocal = intent.getIntExtra(ARG_IS_LOCAL, 0)
		isRailways = intent.getSerializableExtra(ARG_LIMIT_DATE) == null

		setupActionBar()
		setupViews(savedInstanceState)
		loadPassengers()
		reportAnalyticsEvent(this, "passengers_window", Bundle())
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_passengers, menu)
		return true
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.onDestroy()
	}

	override fun onFilterApplied(filterCriterias: FilterCriterias) {
		// The page returns to 1 so the filtered results replace the list, while any search query
		// is kept. filterDialogFragment is already initialized here, since this listener is only
		// attached in showFilterDialogFragment.
		this.filterCriterias = filterCriterias
		page = 1
		filterDialogFragment.dismiss()
		loadPassengers()
	}

	override fun onLoadPassengersComplete(response: CabinetPassengerResponse) {
		ViewUtils.hideView(binding.progressBar)
		ViewUtils.showView(binding.passengersView)
		binding.layoutSwipeRefresh.isRefreshing = false

		// In booking mode with a limit date, passengers are run through PassengerUtils with the
		// age, locality and date. The cast is safe here because !isRailways means the extra was
		// present.
		val passengers = if (fromBookingScreen && !isRailways) {
			val limitDate = intent.getSerializableExtra(ARG_LIMIT_DATE) as Date
			PassengerUtils.processPassengers(response.passengers, ageId, isLocal, limitDate)
		} else {
			response.passengers
		}
		// Results are appended for later pages; page 1 goes through setCabinetPassengers instead.
		if (page > 1) {
			passengersAdapter.addCabinetPassengers(passengers)
		} else {
			passengersAdapter.setCabinetPassengers(passengers)
		}
		totalPassengers = response.passengersTotal.toInt()
		passengersLimit = response.passengersLimit
	}

	override fun onLoadPassengersError(throwable: Throwable) {
		ViewUtils.hideView(binding.passengersView)
		binding.layoutSwipeRefresh.isRefreshing = false
		showHttpError()
	}

	override fun onNeedToLoadMore() {
		// Paging continues only while the reported total exceeds the passengers loaded so far
		// (pages times the server's limit).
		if (totalPassengers > page * passengersLimit) {
			// Example: with a total of 45 and a limit of 20, page 1 advances to 2 (45 > 20) and
			// page 2 advances to 3 (45 > 40). On page 3 the check 45 > 60 fails, so loading stops.
			page++
			loadPassengers()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_add_passenger -> {
				startActivityForResult(AddEditPassengerActivity.getIntent(this), 0)
				return true
			}
			// No early return here, so the call falls through to super after the dialog is shown.
			R.id.action_show_filter -> showFilterDialogFragment()
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onPassengerClicked(cabinetPassenger: CabinetPassenger) {
		// In booking mode the chosen passenger goes back to the caller under ARG_PASSENGER.
		// Otherwise the editor opens, and its result is handled in onActivityResult.
		if (fromBookingScreen) {
			val data = Intent()
			data.putExtra(ARG_PASSENGER, cabinetPassenger)
			setResult(Activity.RESULT_OK, data)
			finish()
		} else {
			startActivityForResult(AddEditPassengerActivity.getIntent(this, cabinetPassenger), 0)
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		// The filter action is offered only to corporate accounts.
		if (!PreferencesUtil.isAccountCorporate(this)) {
			menu.removeItem(R.id.action_show_filter)
		}
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onQueryChanged(searchQuery: String?) {
		// The trim strips every leading and trailing character up to and including space, which
		// covers control characters. The active filter is kept.
		this.searchQuery = searchQuery?.trim { it <= ' ' }
		page = 1
		loadPassengers()
	}

	override fun onRefresh() {
		resetParams()
		loadPassengers()
	}

	/**
	 * Callers must follow this with loadPassengers, because it only clears state and does not
	 * refresh the list.
	 */
	fun resetParams() {
		searchQuery = null
		filterCriterias = null
		page = 1
	}

	override fun setupActionBar() {
		super.setupActionBar()
		if (fromBookingScreen) {
			supportActionBar!!.setTitle(R.string.choose_passengers_title)
		}
	}

	override fun setupViews(savedInstanceState: Bundle?) {
		super.setupViews(savedInstanceState)
		binding.passengersView.apply {
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
			adapter = passengersAdapter
		}
		binding.searchView.apply {
			setHint(getString(R.string.search))
			setActivity(this@PassengersActivity)
			setSearchListener(this@PassengersActivity)
			// A single typed character is enough to trigger onQueryChanged.
			setMinSymbolsToSearch(1)
		}
		binding.layoutSwipeRefresh.setOnRefreshListener(this)
	}

	fun showFilterDialogFragment() {
		// The current criteria are passed in so the dialog can show what is already applied.
		filterDialogFragment = CorporateFilterDialogFragment.getInstance(filterCriterias, true).apply {
			setOnFilterApplyListener(this@PassengersActivity)
			show(supportFragmentManager, tag)
		}
	}

	companion object {

		private const val ARG_FROM_BOOKING = "arg_from_booking"
		private const val ARG_LIMIT_DATE = "limitDate"
		private const val ARG_PROVIDED_AGE_ID = "provided_age_id"
		private const val ARG_IS_LOCAL = "is_local"
		private const val ARG_PASSENGER = "passenger"

		fun start(context: Context) {
			val intent = Intent(context, PassengersActivity::class.java)
			context.startActivity(intent)
		}

		fun getIntent(context: Context, fromBookingScreen: Boolean): Intent {
			val intent = Intent(context, PassengersActivity::class.java)
			intent.putExtra(ARG_FROM_BOOKING, fromBookingScreen)
			return intent
		}

		/**
		 * Only this overload sets the limit date, which turns off railway mode and enables
		 * passenger processing in onLoadPassengersComplete.
		 */
		fun getIntent(context: Context, limitDate: Date, isLocal: Int,
		              ageId: Int, fromBookingScreen: Boolean): Intent {
			val intent = Intent(context, PassengersActivity::class.java)
			intent.putExtra(ARG_LIMIT_DATE, limitDate)
			intent.putExtra(ARG_PROVIDED_AGE_ID, ageId)
			intent.putExtra(ARG_IS_LOCAL, isLocal)
			intent.putExtra(ARG_FROM_BOOKING, fromBookingScreen)
			return intent
		}
	}
}
