/*
 * Builds the rail booking form as a RecyclerView adapter: one expandable header per passenger, a
 * conditions block, and whatever other item types the base BookingHeaderAdapter inflates. On
 * construction it creates one CabinetPassenger per selected place and sets a default phone code.
 * Each passenger header holds its own RailBookingItemsAdapter of field rows. Tariff, document-type
 * and citizenship changes go through this adapter, which adds or removes rows 49, 52 and 3 on the
 * passenger's item and then rebinds that header. mPassengerList is indexed by passenger id, and
 * header items find their passenger through that same id.
 */
package valnevik.com.railways.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.ui.adapter.booking.model.BookingListItem
import valnevik.com.avia.ui.adapter.booking.model.BookingListItem.BookingHeaderItem
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.common.adapter.BookingHeaderAdapter
import valnevik.com.common.adapter.BookingItemsAdapter.PassengerInfoUpdateListener
import valnevik.com.common.model.BookingRequest
import valnevik.com.databinding.LayoutItemConditionsBinding
import valnevik.com.databinding.LayoutItemRailBookingHeaderBinding
import valnevik.com.railways.model.DocumentType
import valnevik.com.railways.model.RailwaysBookingParams
import valnevik.com.railways.ui.adapter.RailBookingItemsAdapter.OnChooseDocumentTypeClickedListener
import valnevik.com.railways.ui.adapter.RailBookingItemsAdapter.OnDocumentFieldFocusChangeListener
import valnevik.com.railways.ui.adapter.RailBookingItemsAdapter.OnTariffChangeListener
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.railways.RailBookingPreferences
import valnevik.com.widgets.expansionpanel.ExpansionLayout
import com.valnevik.R
import com.valnevik.database.entities.Citizenship

class RailBookingHeaderAdapter(
    mBookingListItems: List<BookingListItem>,
    mBookingRequest: BookingRequest,
    private val mBookingParams: RailwaysBookingParams,
    private val mDefaultAdultDocument: DocumentType,
    private val mDefaultChildDocument: DocumentType,
    context: Context
) : BookingHeaderAdapter(mBookingListItems, mBookingRequest) {
    /**
     * Passed to every RailBookingItemsAdapter in bindHeader with `!!`, so it must be set before
     * any passenger header is bound.
     */
    private var mDocumentTypeClickedListener: OnChooseDocumentTypeClickedListener? = null
    /**
     * Same rule as the document-type listener: bindHeader dereferences it with `!!` and throws if
     * it is still null.
     */
    private var mOnDocumentFieldFocusChangeListener: OnDocumentFieldFocusChangeListener? = null

    init {
        // Runs before setDefaultPhoneCode, so the passenger list exists before the first contacts
        // refresh.
        fillPassengers(context)
        setDefaultPhoneCode()
    }

    /**
     * Replaces the list instead of appending to it. Each passenger's id is its place index, so
     * with three selected places the ids are 0, 1 and 2. Every passenger starts with the adult
     * default document, whatever the place.
     */
    fun fillPassengers(context: Context) {
        mPassengerList = ArrayList()
        val selectedPlaces = mBookingParams.selectedPlaces
        for ((i, selectedPlace) in selectedPlaces.withIndex()) {
            mPassengerList.add(CabinetPassenger(i,
                    RailBookingPreferences.getDefaultInstance(context),
                    mDefaultAdultDocument))
        }
    }

    fun getCabinetPassengers(): List<CabinetPassenger> {
        return mPassengerList
    }

    override fun getItemCount(): Int {
        return mBookingListItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return mBookingListItems[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RailBookingHeaderViewHolder) {
            // Only the passenger header type (0) creates this holder, so the item at that position
            // is assumed to be a BookingHeaderItem.
            holder.bindHeader(mBookingListItems[position] as BookingHeaderItem)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stores the context that setPassengers and updatePassengerDocumentType later pass to
        // addRow, so those calls rely on a holder having been created first.
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        run {
            return when (viewType) {
                // passenger header
                0 -> {
                    val binding: LayoutItemRailBookingHeaderBinding = DataBindingUtil.inflate(inflater,
                            R.layout.layout_item_rail_booking_header,
                            parent,
                            false)
                    RailBookingHeaderViewHolder(binding)
                }
                // conditions
                3 -> {
                    val dataBinding: LayoutItemConditionsBinding = DataBindingUtil.inflate(
                            inflater, R.layout.layout_item_conditions, parent, false)
                    RailConditionsViewHolder(dataBinding)
                }
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    fun setDefaultPhoneCode() {
        // Overwrites any phone code already on the request, and runs on every construction.
        mBookingRequest.phoneCode = "+7"
        updateContacts()
    }

    fun setDocumentTypeClickedListener(documentTypeClickedListener: OnChooseDocumentTypeClickedListener) {
        mDocumentTypeClickedListener = documentTypeClickedListener
    }

    fun setOnDocumentFieldFocusChangeListener(onDocumentFieldFocusChangeListener: OnDocumentFieldFocusChangeListener) {
        mOnDocumentFieldFocusChangeListener = onDocumentFieldFocusChangeListener
    }

    /**
     * Walks the selected places and updates only as many as the given list has entries. With three
     * places and two passengers, place 2 keeps its current data.
     */
    fun setPassengers(context: Context, passengers: List<CabinetPassenger>) {
        val selectedPlaces = mBookingParams.selectedPlaces
        for ((i, selectedPlace) in selectedPlaces.withIndex()) {
            if (passengers.size > i) {
                val passenger = passengers[i]
                // row 49 holds the IIN, only shown for Kazakh documents
                if (passenger.getDocumentType().code == "PSKZ" || passenger.getDocumentType().code == "IDKZ") {
                    // The row is added only if missing, so calling this again does not duplicate
                    // the IIN row.
                    if (!getItemByPassengerId(i).hasRow(49)) {
                        getItemByPassengerId(i).addRow(mContext, 49)
                    }
                } else if (getItemByPassengerId(i).hasRow(49)) {
                    getItemByPassengerId(i).removeRow(49)
                    // Clears the stored IIN along with its row, so a non-Kazakh document never
                    // keeps an earlier IIN value.
                    getPassengerById(i).setIin(null)
                }
                mPassengerList[i].updateRailPassenger(passengers[i])
                val preferences = passengers[i].preferences
                // Child passengers get their rows switched through the tariff path, which also
                // swaps in the default child document.
                if (preferences.isChild()) {
                    updatePassengerWithTariff(context, "CHD", passengers[i].getAgeId())
                }
            }
        }
    }

    fun updateContacts() {
        // Rebinds the item three positions from the end. With 6 list items, position 3 is
        // refreshed.
        notifyItemChanged(mBookingListItems.size - 3)

    }

    /**
     * A null country does nothing. The refresh is skipped when the passenger has no list position
     * (-1).
     */
    override fun updatePassengerCitizenship(country: Citizenship?, passengerId: Int) {
        if (country != null) {
            getPassengerById(passengerId).setDocCountryId(country.codeIso)
            getPassengerById(passengerId).setCName(country.name)

            if (getItemPositionByPassengerId(passengerId) != -1) {
                notifyItemChanged(getItemPositionByPassengerId(passengerId))
            }
        }
    }

    /**
     * Same IIN-row rule as setPassengers, but it acts on a single passenger. The row change
     * happens before the new type is stored, and updatePassengerPreferences then triggers the
     * rebind.
     */
    fun updatePassengerDocumentType(documentType: DocumentType, passengerId: Int) {
        if (documentType.code == "PSKZ" || documentType.code == "IDKZ") {
            if (!getItemByPassengerId(passengerId).hasRow(49)) {
                getItemByPassengerId(passengerId).addRow(mContext,
                        49)
            }
        } else if (getItemByPassengerId(passengerId).hasRow(49)) {
            getItemByPassengerId(passengerId).removeRow(49)
            getPassengerById(passengerId).setIin(null)
        }
        getPassengerById(passengerId).setDocumentType(documentType)
        updatePassengerPreferences(passengerId)
    }

    fun updatePassengerPreferences(passengerId: Int) {
        // Each document-type change resets the input type to "latin" before the header is redrawn.
        getPassengerById(passengerId).getPreferences().setCurrentInputType("latin")
        if (getItemPositionByPassengerId(passengerId) != -1) {
            notifyItemChanged(getItemPositionByPassengerId(passengerId))
        }
    }

    /**
     * Only "ADT" takes the adult branch; any other code, including "CHD", takes the child branch.
     * Row changes go into the header item's rows, and a single notifyItemChanged at the end
     * redraws them.
     */
    fun updatePassengerWithTariff(context: Context, tariffCode: String, passengerId: Int) {
        when (tariffCode) {
            "ADT" -> {
                getItemByPassengerId(passengerId).removeRow(
                        52)
                getPassengerById(passengerId).setDocumentType(mDefaultAdultDocument)
                if (!getItemByPassengerId(passengerId).hasRow(
                        49)) {
                    getItemByPassengerId(passengerId).addRow(context,
                            49)
                }
                // row 3 is the birth date
                if (mBookingParams.requiredPaxData.isBirthDateRequired) {
                    // Unlike row 49, this adds row 3 without checking hasRow first.
                    getItemByPassengerId(passengerId).addRow(context,
                            3)
                }
            }
            else -> {
                if (getItemByPassengerId(passengerId).hasRow(49)) {
                    getItemByPassengerId(passengerId).removeRow(49)
                    getPassengerById(passengerId).setIin(null)
                }
                // Added without a hasRow check, while the adult branch removes it the same way.
                getItemByPassengerId(passengerId).addRow(context, 52)
                getPassengerById(passengerId).setDocumentType(mDefaultChildDocument)
                if (getItemByPassengerId(passengerId).hasRow(3)) {
                    getItemByPassengerId(passengerId).removeRow(
                            3)
                }
            }
        }
        if (getItemPositionByPassengerId(passengerId) != -1) {
            notifyItemChanged(getItemPositionByPassengerId(passengerId))
        }
    }

    /**
     * A null selection keeps the current code; otherwise the code is copied to the request and the
     * contacts item is refreshed.
     */
    fun updatePhoneCode(code: Citizenship?) {
        if (code != null) {
            mBookingRequest.phoneCode = code.phoneCode
            updateContacts()
        }
    }

    /**
     * Binds one passenger header. It listens to its inner item adapter for field updates and
     * tariff changes, and to its ExpansionLayout for open and close events.
     */
    inner class RailBookingHeaderViewHolder(mBinding: LayoutItemRailBookingHeaderBinding) :
        RecyclerView.ViewHolder(mBinding.root),
        PassengerInfoUpdateListener,
        ExpansionLayout.Listener,
        OnTariffChangeListener {
        val mBinding: LayoutItemRailBookingHeaderBinding
        private var mBookingHeaderItem: BookingHeaderItem? = null
        private var mBookingItemsAdapter: RailBookingItemsAdapter? = null

        /**
         * Builds a new item adapter on every bind, wiring in the shared listeners and the current
         * validation-underline flag. A passengerId of -1 gets a blank CabinetPassenger that is not
         * stored in mPassengerList.
         */
        fun bindHeader(bookingHeaderItem: BookingHeaderItem) {
            mBookingHeaderItem = bookingHeaderItem
            mBinding.itemLabel.text = getLabel()
            val cabinetPassenger =
                if (bookingHeaderItem.passengerId != -1) mPassengerList[bookingHeaderItem.passengerId]
                else CabinetPassenger()
            mBookingItemsAdapter = RailBookingItemsAdapter(bookingHeaderItem.childItems,
                    cabinetPassenger,
                    cabinetPassenger.ageId,
                    mBookingRequest,
                    mBookingParams)
            mBookingItemsAdapter!!.setInfoUpdateListener(this)
            mBookingItemsAdapter!!.setShowValidationErrors(mShouldUnderlineWarnings)
            mBookingItemsAdapter!!.setOnChoosePassengerSectionClickListener(
                    mOnChoosePassengerSectionClickListener)
            mBookingItemsAdapter!!.setOnChooseCitizenshipClickedListener(
                    mOnChooseCitizenshipClickedListener)
            mBookingItemsAdapter!!.setOnChoosePhoneCodeClickedListener(
                    mOnChoosePhoneCodeClickedListener)
            mBookingItemsAdapter!!.setOnChooseDocumentTypeClickedListener(
                    mDocumentTypeClickedListener!!)
            mBookingItemsAdapter!!.setOnDocumentFieldFocusChangeListener(
                    mOnDocumentFieldFocusChangeListener!!)
            mBookingItemsAdapter!!.setOnTariffChangeListener(this)
            mBinding.infoItemsList.adapter = mBookingItemsAdapter
            mBinding.headerContainer.expansionHeaderIndicator = mBinding.headerIndicator
            mBinding.headerContainer.expansionLayout = mBinding.expansionLayout
            mBinding.expansionLayout.addListener(this)
            // Each bind opens the header again, whatever expansion state was recorded in
            // mExpansionMap.
            mBinding.expansionLayout.expand(false)
        }

        /**
         * Ids are zero-based and the label is one-based, so passengerId 0 is shown as passenger 1.
         * Items without a passenger use their own label.
         */
        fun getLabel(): String {
            return if (mBookingHeaderItem!!.passengerId != -1) {
                val context = itemView.context
                context.getString(R.string.order_ticket_passenger_header_fmt,
                        mBookingHeaderItem!!.passengerId + 1)
            } else mBookingHeaderItem!!.label
        }

        override fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean) {
            // Keyed by passengerId, so every non-passenger header shares the -1 entry.
            mExpansionMap.put(mBookingHeaderItem!!.passengerId, expanded)
        }

        /**
         * Shows the surname, then the first name if there is one: "Lee" plus "Ann" gives "Lee
         * Ann". A first name without a surname keeps the default label.
         */
        override fun onPassengerInfoUpdated(passenger: CabinetPassenger, id: Int) {
            var label = getLabel()
            if (!passenger.getSurname().isNullOrEmpty()) {
                label = passenger.getSurname()
                if (!passenger.getFirstName().isNullOrEmpty()) {
                    label = StringBuilder(label).append(" ").append(passenger.getFirstName())
                        .toString()
                }
            }
            mBinding.itemLabel.text = label
        }

        override fun onTariffChanged(tariffCode: String, id: Int) {
            val context = itemView.context
            // The event is logged with an empty Bundle, so the chosen tariff is not included in
            // it.
            reportAnalyticsEvent(context, "railway_booking_tariff_selected", Bundle())
            // Applies the tariff to the adapter-wide passenger state, which also rebinds this
            // header.
            updatePassengerWithTariff(itemView.context, tariffCode, id)
        }

        /**
         * Sends the same event name and parameters to both analytics back ends.
         */
        fun reportAnalyticsEvent(context: Context, screenName: String, params: Bundle) {
            AnalyticsHelper.logFirebaseEvent(context, screenName, params)
            AnalyticsHelper.logAppMetricaEvent(screenName, params)
        }

        init {
            this.mBinding = mBinding
            // Each created holder adds its layout to the shared collection, so the collection
            // grows as holders are created.
            mLayoutCollection.add(mBinding.expansionLayout)
        }
    }

    /**
     * Reuses the base conditions holder but hides the rules label for rail bookings.
     */
    inner class RailConditionsViewHolder(binding: LayoutItemConditionsBinding) :
        ConditionsViewHolder(binding) {
        init {
            binding.rulesLabel.visibility = View.GONE
        }
    }
}
