/*
 * Builds the rows of a rail passenger booking form on top of BookingItemsAdapter.
 * onCreateViewHolder maps each row's view type to a choose, text input, date input or passenger
 * section holder. onBindViewHolder fills that holder from the row list, the cabinet passenger and
 * the shared booking request, then calls the base bind. Input holders write edited values back
 * into the passenger (and, for row type 9, the booking request's email), set each row's isValid
 * flag and report changes through the info update listener. Every click or focus handler first
 * looks in PreferencesUtil for a railway order id or a booking time other than -1, and if it finds
 * one it only shows the already booked toast.
 */
package valnevik.com.railways.ui.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.avia.model.booking.BookingParams
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem
import valnevik.com.common.adapter.BookingItemsAdapter
import valnevik.com.common.model.BookingRequest
import valnevik.com.databinding.LayoutItemPassengerSectionBinding
import valnevik.com.databinding.LayoutItemRailChooseBinding
import valnevik.com.databinding.LayoutItemRailDateInputBinding
import valnevik.com.databinding.LayoutItemRailInputBinding
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.input.NumericFilter
import valnevik.com.util.input.SpecialInputFilter
import valnevik.com.util.validators.BookingValidator

import com.valnevik.R
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.galnemex.extensionkit.getDigit
import com.galnemex.extensionkit.toast

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The three listeners below must be set before their rows are clicked or focused, because the
 * handlers that use them throw IllegalStateException when they are null.
 */
class RailBookingItemsAdapter(infoRowItems: List<InfoRowItem>,
                              cabinetPassenger: CabinetPassenger,
                              passengerId: Int,
                              bookingRequest: BookingRequest,
                              bookingParams: BookingParams)
    : BookingItemsAdapter(infoRowItems, cabinetPassenger, passengerId, bookingRequest, bookingParams) {

    /**
     * Receives the document guide text and the focus state when a row of type 5 gains or loses
     * focus.
     */
    var mOnDocumentFieldFocusChangeListener: OnDocumentFieldFocusChangeListener? = null
    /**
     * Called with this adapter's passenger id when a row of type 51 is clicked.
     */
    var mOnChooseDocumentTypeClickedListener: OnChooseDocumentTypeClickedListener? = null
    /**
     * Called after the tariff of a type 50 row has been switched, with the new current tariff code
     * and the passenger id.
     */
    var mOnTariffChangeListener: OnTariffChangeListener? = null

    interface OnDocumentFieldFocusChangeListener {
        fun onDocumentFieldFocusChanged(documentGuide: String?, hasFocus: Boolean)
    }

    interface OnChooseDocumentTypeClickedListener {
        fun onChooseDocumentTypeClicked(passengerId: Int)
    }

    interface OnTariffChangeListener {
        fun onTariffChanged(tariffCode: String, passengerId: Int)
    }

    /**
     * Each rail holder is set up from the row at this position and the adapter's passenger. The
     * base bind then runs for every holder, these included.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RailChooseViewHolder) {
            holder.setupLayout(mInfoRowItems[position], mCabinetPassenger)
        }

        if (holder is RailInputViewHolder) {
            holder.setupInput(mInfoRowItems[position], mCabinetPassenger)
        }

        if (holder is RailDateInputViewHolder) {
            holder.setupInput(mInfoRowItems[position], mCabinetPassenger)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * The checks run in order, so a view type that matches several predicates gets the first
     * matching holder. Label rows become choose holders here, and types that match none fall
     * through to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (InfoRowItem.isLabelRow(viewType)) {
            val chooseBinding = DataBindingUtil.inflate<LayoutItemRailChooseBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_item_rail_choose, parent, false)
            return RailChooseViewHolder(chooseBinding)
        }
        if (InfoRowItem.isInputRow(viewType)) {
            val inputBinding = DataBindingUtil.inflate<LayoutItemRailInputBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_item_rail_input, parent, false)
            return RailInputViewHolder(inputBinding)
        }
        if (InfoRowItem.isHeaderRow(viewType)) {
            val binding = DataBindingUtil.inflate<LayoutItemPassengerSectionBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_item_passenger_section, parent, false)
            return PassengerSectionViewHolder(binding)
        }
        if (InfoRowItem.isDateInputRow(viewType)) {
            val dateInputBinding = DataBindingUtil.inflate<LayoutItemRailDateInputBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_item_rail_date_input, parent, false)
            return RailDateInputViewHolder(dateInputBinding)
        }
        if (InfoRowItem.isHeaderRow(viewType)) {
            val binding = DataBindingUtil.inflate<LayoutItemPassengerSectionBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_item_passenger_section, parent, false)
            return PassengerSectionViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    fun setOnChooseDocumentTypeClickedListener(onChooseDocumentTypeClickedListener: OnChooseDocumentTypeClickedListener) {
        mOnChooseDocumentTypeClickedListener = onChooseDocumentTypeClickedListener
    }

    fun setOnDocumentFieldFocusChangeListener(onDocumentFieldFocusChangeListener: OnDocumentFieldFocusChangeListener) {
        mOnDocumentFieldFocusChangeListener = onDocumentFieldFocusChangeListener
    }

    fun setOnTariffChangeListener(onTariffChangeListener: OnTariffChangeListener) {
        mOnTariffChangeListener = onTariffChangeListener
    }

    /**
     * Section header for the passenger. Its clicks go to the choose-passenger section listener,
     * which this class does not declare.
     */
    inner class PassengerSectionViewHolder(val mBinding: LayoutItemPassengerSectionBinding) :
            RecyclerView.ViewHolder(mBinding.root), View.OnClickListener {

        /**
         * Hiding the scan view and widening and centring the choose view happen once per holder at
         * creation, not on each bind.
         */
        init {
            ViewUtils.hideView(mBinding.scanDocumentView, true)
            ViewUtils.switchViewWidth(mBinding.choosePassengerView)
            mBinding.choosePassengerView.gravity = Gravity.CENTER
            mBinding.choosePassengerView.setOnClickListener(this)
            mBinding.scanDocumentView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            with(v) {
                val preferences = PreferencesUtil
                when {
                    // A stored order id or a booking time other than -1 blocks the action with a
                    // toast. The same check opens the other click and focus handlers below.
                    preferences.railwaysBookOrderId(context) != null || preferences.railwaysBookingTime(context) != -1L -> {
                        val message = context.resources.getString(R.string.already_booked)
                        context.toast(message)
                    }
                    else -> {
                        // A missing listener throws instead of silently dropping the click.
                        if (mOnChoosePassengerSectionClickListener == null) {
                            throw IllegalStateException("Passenger Section listener cannot be null")
                        }
                        // Only the choose and scan views are dispatched. The choose click also
                        // passes the passenger's ageId, and any other id is ignored.
                        when (v.id) {
                            R.id.choose_passenger_view ->
                                mOnChoosePassengerSectionClickListener.onChoosePassengerClicked(mPassengerId, mCabinetPassenger.ageId)
                            R.id.scan_document_view ->
                                mOnChoosePassengerSectionClickListener.onScanDocumentClicked(mPassengerId)
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Row whose value is chosen through a listener or toggled in place. What a click does depends
     * on the row type read at click time.
     */
    inner class RailChooseViewHolder(val mChooseBinding: LayoutItemRailChooseBinding)
        : RecyclerView.ViewHolder(mChooseBinding.root), View.OnClickListener {

        /**
         * Assigned on every bind and read by onClick, so it must be set by setupLayout before any
         * click arrives.
         */
        lateinit var mCabinetPassenger: CabinetPassenger

        fun setupLayout(infoRowItem: InfoRowItem, cabinetPassenger: CabinetPassenger) {
            mCabinetPassenger = cabinetPassenger

            mChooseBinding.labelView.text = infoRowItem.label
            mChooseBinding.valueView.hint = infoRowItem.hint
            // Both the label and the value lead to the same onClick.
            mChooseBinding.labelView.setOnClickListener(this)
            mChooseBinding.valueView.setOnClickListener(this)

            // Display priority is a value already on the row, then the passenger's cName for type
            // 4, then the booking request's phone code for type 7. Each of these marks the row
            // valid. For example, a type 7 row with no value and a null phoneCode keeps only its
            // hint, and its validity is left unchanged.
            if (mInfoRowItems[adapterPosition].value != null) {
                mChooseBinding.valueView.text = infoRowItem.value
                mInfoRowItems[adapterPosition].isValid = true
            } else if (infoRowItem.rowType == 4) {
                mChooseBinding.valueView.text = cabinetPassenger.cName
                mInfoRowItems[adapterPosition].isValid = true
            } else if (infoRowItem.rowType == 7) {
                if (mBookingRequest.phoneCode != null) {
                    mChooseBinding.valueView.text = mBookingRequest.phoneCode
                    mInfoRowItems[adapterPosition].isValid = true
                }
            }

            // Errors appear only once mShowValidationErrors is on. The validator gets the
            // passenger's docCountryId for type 4 and the phone code for any other type, and a
            // result of -1 means there is no message.
            if (!infoRowItem.isValid && mShowValidationErrors) {
                val errorCode = if (infoRowItem.rowType == 4) mCabinetPassenger.docCountryId
                else mBookingRequest.phoneCode

                val errorMessage = BookingValidator.getErrorMessage(errorCode, infoRowItem.rowType)
                if (errorMessage != -1) {
                    mChooseBinding.errorView.setText(errorMessage)
                    mChooseBinding.errorView.visibility = View.VISIBLE
                }
            }
            // Types 50 and 51 are filled after the error check and overwrite any text set above.
            if (infoRowItem.rowType == 50) {
                mChooseBinding.valueView.text = cabinetPassenger.preferences.tariffLabel
                mInfoRowItems[adapterPosition].isValid = true
            }
            if (infoRowItem.rowType == 51) {
                // Without a document type the row keeps its hint and its validity is not touched.
                cabinetPassenger.documentType?.let {
                    mChooseBinding.valueView.text = cabinetPassenger.documentType.text
                    mInfoRowItems[adapterPosition].isValid = true
                }
            }
            mChooseBinding.valueView.setOnClickListener(this)
        }

        @SuppressLint("SwitchIntDef")
        override fun onClick(v: View) {
            val preferences = PreferencesUtil
            when {
                preferences.railwaysBookOrderId(v.context) != null || preferences.railwaysBookingTime(v.context) != -1L -> {
                    val message = v.context.resources.getString(R.string.already_booked)
                    v.context.toast(message)
                }
                else -> {
                    // Types 4, 7 and 51 each require their listener; types 4 and 51 pass the
                    // passenger id and type 7 passes nothing. Any type without a branch ignores
                    // the click.
                    when (mInfoRowItems[adapterPosition].rowType) {
                        // citizenship
                        4 -> {
                            if (mOnChooseCitizenshipClickedListener == null) {
                                throw IllegalStateException("Choose Citizenship listener cannot be null")
                            }
                            mOnChooseCitizenshipClickedListener.onChooseCitizenshipClicked(mPassengerId)
                        }
                        // phone code
                        7 -> {
                            if (mOnChoosePhoneCodeClickedListener == null) {
                                throw IllegalStateException("Choose phone code listener cannot be null")
                            }
                            mOnChoosePhoneCodeClickedListener.onChoosePhoneCodeClicked()
                        }
                        // document type
                        51 -> {
                            if (mOnChooseDocumentTypeClickedListener == null) {
                                throw IllegalStateException("Document type listener cannot be null")
                            }
                            mOnChooseDocumentTypeClickedListener?.onChooseDocumentTypeClicked(mPassengerId)
                        }
                        // tariff
                        50 -> {
                            // The tariff is switched on the shared passenger preferences, so a
                            // later rebind shows the same new label.
                            mCabinetPassenger.preferences.switchTariff()
                            mChooseBinding.valueView.text = mCabinetPassenger.preferences.tariffLabel
                            if (mOnTariffChangeListener == null) {
                                throw IllegalStateException("Tariff change listener cannot be null")
                            }
                            mOnTariffChangeListener?.onTariffChanged(mCabinetPassenger.preferences.currentTariffCode, mPassengerId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Free-text row. The holder is its own text watcher, focus listener and clear button handler,
     * and keeps the row and passenger from its last bind.
     */
    inner class RailInputViewHolder(val mInputBinding: LayoutItemRailInputBinding)
        : RecyclerView.ViewHolder(mInputBinding.root),
            TextWatcher,
            View.OnFocusChangeListener,
            View.OnClickListener {

        lateinit var mCabinetPassenger: CabinetPassenger

        /**
         * Row from the last bind. afterTextChanged reads its type with !!, so text changes must
         * not arrive before setupInput.
         */
        var mInfoRowItem: InfoRowItem? = null

        fun setupInput(infoRowItem: InfoRowItem, cabinetPassenger: CabinetPassenger) {
            mInfoRowItem = infoRowItem
            mCabinetPassenger = cabinetPassenger

            mInputBinding.labelView.text = infoRowItem.label
            mInputBinding.inputView.hint = infoRowItem.hint

            // Hint and input type depend on the row type and the passenger's document type. Types
            // 0 and 1 take their hint from the preferences, type 5 is numeric or text as
            // isNumberInput decides, and type 49 is always numeric.
            if (adapterPosition < mInfoRowItems.size) {
                if (currentItemRowType == 1 || currentItemRowType == 0) {
                    mInputBinding.inputView.setHint(with(cabinetPassenger.preferences) { getFieldHintByType(cabinetPassenger.documentType) })
                }
                if (currentItemRowType == 5) {
                    if (cabinetPassenger.preferences.isNumberInput(cabinetPassenger.documentType)) {
                        mInputBinding.inputView.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        mInputBinding.inputView.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
                if(currentItemRowType == 49){
                    mInputBinding.inputView.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }

            // Filters are set before the text below, so bound values pass through them too. The
            // watcher is removed before being added so a reused holder never runs it twice.
            mInputBinding.inputView.filters = getInputFilterByType(infoRowItem.rowType)
            mInputBinding.inputView.removeTextChangedListener(this)
            mInputBinding.inputView.addTextChangedListener(this)

            // The error is hidden on every bind and shown again only when validation errors are on
            // and the row is invalid.
            mInputBinding.errorView.visibility = View.GONE
            if (!infoRowItem.isValid && mShowValidationErrors) {
                val errorMessage = BookingValidator
                        .getErrorMessage(mCabinetPassenger.getItemValueByItemType(infoRowItem.rowType), infoRowItem.rowType)

                if (errorMessage != -1) {
                    mInputBinding.errorView.setText(errorMessage)
                    mInputBinding.errorView.visibility = View.VISIBLE
                }
            }

            // Type 9 shows the booking request's email and other types show the passenger's stored
            // value. Setting the text fires afterTextChanged through the watcher added above, so
            // each bind writes the value back and revalidates the row.
            mInputBinding.inputView.setText(
                    if (infoRowItem.rowType == 9) mBookingRequest.email
                    else mCabinetPassenger.getItemValueByItemType(mInfoRowItems[adapterPosition].rowType))

            mInputBinding.inputView.onFocusChangeListener = this
            mInputBinding.clearButton.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            with(v.context) {
                val preferences = PreferencesUtil
                when {
                    preferences.railwaysBookOrderId(this) != null || preferences.railwaysBookingTime(this) != -1L -> {
                        val message = resources.getString(R.string.already_booked)
                        toast(message)
                    }
                    else -> {
                        when (v.id) {
                            R.id.clear_button -> {
                                // setText(null) fires afterTextChanged with empty text, which
                                // hides the clear button and marks rows other than 9 and 49
                                // invalid. The value is then set to null on the passenger; for
                                // type 9 the booking request email becomes an empty string and the
                                // row invalid.
                                mInputBinding.inputView.setText(null)
                                val row = mInfoRowItems[adapterPosition]
                                mCabinetPassenger.setItemValueByType(null, row.rowType)
                                if (row.rowType == 9) {
                                    mBookingRequest.setValueByItemType("", 9)
                                    row.isValid = false
                                }
                                mInputBinding.clearButton.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns array of [InputFilter] depending on view type
         * @param viewType View type of row item
         * @return Array of [InputFilter] instances
         */
        @SuppressLint("SwitchIntDef")
        fun getInputFilterByType(viewType: Int): Array<InputFilter> {
            // Types 0 and 1 use the passenger preferences' filters, 5 uses
            // SpecialInputFilter(false) with upper-casing, 9 uses no filters, and 49 uses
            // NumericFilter with a 12-character limit. Any other type throws, so this holder can
            // only be bound to these five types.
            return when(viewType) {
                0,
                1 ->
                    mCabinetPassenger.preferences.inputFilters
                5 ->
                    arrayOf(SpecialInputFilter(false), InputFilter.AllCaps())
                9 ->
                    arrayOf()
                49 ->
                    arrayOf(NumericFilter(), InputFilter.LengthFilter(12))
                else -> throw IllegalArgumentException("Invalid view type is passed $viewType")
            }
        }

        /**
         * Non-empty text is stored on the passenger and reported to the info update listener
         * before any type-specific check. Empty text stores nothing; only validity and the clear
         * button are updated.
         */
        override fun afterTextChanged(editable: Editable) {
            if (editable.isNotEmpty()) {
                mCabinetPassenger.setItemValueByType(editable.toString(),mInfoRowItems[adapterPosition].rowType)
                mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems[adapterPosition].rowType)

                // Type 9 is also copied into the booking request, where setupInput and the clear
                // button read the email.
                if(mInfoRowItem!!.rowType == 9) {
                    mBookingRequest.setValueByItemType(editable.toString(), 9)
                }

                // Type 9 is validated on every change: the error is shown or hidden, and isValid
                // is set from whether the validator returned -1.
                if(mInfoRowItem!!.rowType == 9) {
                    val errorMessage = BookingValidator.getErrorMessage(mCabinetPassenger.getItemValueByItemType(mInfoRowItem!!.rowType),mInfoRowItem!!.rowType)
                    if(errorMessage != -1){
                        mInputBinding.errorView.setText(errorMessage)
                    }
                    mInputBinding.errorView.visibility = if (errorMessage != -1) View.VISIBLE else View.GONE
                    mInfoRowItems[adapterPosition].isValid = errorMessage== -1
                }

                // Type 49 is judged only at exactly 12 characters, by validateIin. If the check
                // fails and the validator has a message, the message is shown and the row marked
                // invalid; with no message, validity stays as it was. Shorter text while focused
                // hides the error and marks the row invalid, and when unfocused, as during a bind,
                // nothing changes.
                if(mInfoRowItem!!.rowType == 49) {
                    val textValue = editable.toString()
                    val errorMessage = BookingValidator.getErrorMessage(mCabinetPassenger.getItemValueByItemType(mInfoRowItem!!.rowType),mInfoRowItem!!.rowType)
                    if (textValue.length == 12) {
                        if (validateIin(textValue)) {
                            mInputBinding.errorView.visibility = View.GONE
                            mInfoRowItems[adapterPosition].isValid = true
                        } else {
                            if (errorMessage != -1) {
                                mInputBinding.errorView.setText(errorMessage)
                                mInputBinding.errorView.visibility = View.VISIBLE
                                mInfoRowItems[adapterPosition].isValid = false
                            }
                        }
                    } else {
                        if (mInputBinding.inputView.hasFocus()) {
                            mInputBinding.errorView.visibility = View.GONE
                            mInfoRowItems[adapterPosition].isValid = false
                        }
                    }
                }
            }

            // Other types are valid from two characters up. For example, typing A leaves the row
            // invalid, AB makes it valid and hides the error, and deleting back to A marks it
            // invalid again without showing an error.
            if(mInfoRowItem!!.rowType != 9 && mInfoRowItem!!.rowType != 49) {
                mInfoRowItems[adapterPosition].isValid = editable.length > 1
                if (editable.length > 1) mInputBinding.errorView.visibility = View.GONE
            }

            mInputBinding.clearButton.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * Each of the leading characters, counting from 1, is weighted by its position, and the
         * sum modulo 11 must equal the last character's digit, all read through getDigit. For
         * example, 100000000001 sums to 1, remainder 1, which matches the final 1, so it passes.
         */
        fun validateIin(iin: String): Boolean {
            val weightedDigits = iin.dropLast(1)

            var weight = 0
            var controlSum = 0

            for (index in 0 until weightedDigits.length) {
                val digitChar = weightedDigits[index]
                weight += 1
                controlSum += digitChar.getDigit() * weight
            }

            val checkDigit = controlSum % 11

            if (checkDigit == iin.last().getDigit()) {
                return true
            } else {
                // a first-pass remainder of 10 is rechecked with the second weight sequence
                if (checkDigit == 10) {
                    // The list has 11 weights, matching the 11 leading characters of the
                    // 12-character text passed by afterTextChanged. For example, 123456789012 sums
                    // to 296 on the first pass (remainder 10) and to 377 on this one (remainder
                    // 3), which is not the final 2, so it fails. A second remainder of 10 can
                    // never match a single digit.
                    val weights = listOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 1, 2)
                    var secondControlSum = 0

                    var counter = 0

                    for (index in 0 until weightedDigits.length) {
                        val digit = weightedDigits[index].getDigit()
                        secondControlSum += digit * weights[counter]
                        counter++
                    }

                    return secondControlSum % 11 == iin.last().getDigit()
                }
            }
            return false
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * When blocked, focus is dropped and the cursor hidden. The cast relies on setupInput
         * attaching this listener only to the EditText.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val preferences = PreferencesUtil
            when {
                preferences.railwaysBookOrderId(v.context) != null || preferences.railwaysBookingTime(v.context) != -1L -> {
                    val message = v.context.resources.getString(R.string.already_booked)
                    v.context.toast(message)
                    v.clearFocus()
                    (v as EditText).isCursorVisible = false
                }
                else -> {
                    // Only type 5 reports focus. It sends the preferences' guide for the document
                    // type code, or the generic guide string when that is null, together with the
                    // focus state.
                    if (currentItemRowType == 5) {
                        var messageHint = mCabinetPassenger.preferences.getDocumentGuide(v.context,
                                mCabinetPassenger.documentType.code)
                        if (messageHint == null) {
                            messageHint = itemView.context.getString(R.string.generic_document_guide)
                        }
                        if (mOnDocumentFieldFocusChangeListener == null) {
                            throw IllegalStateException("Field focus change listener cannot be null")
                        }
                        mOnDocumentFieldFocusChangeListener?.onDocumentFieldFocusChanged(messageHint, hasFocus)
                    }
                }
            }
        }

        /**
         * Looks up the type at the current adapterPosition, so it is only meaningful while the
         * holder is bound.
         */
        val currentItemRowType: Int
            get() = mInfoRowItems[adapterPosition].rowType

    }

    /**
     * Date row behind a [00].[00].[0000] mask. Dates that pass validation are stored on the
     * passenger; dates that fail only show an error.
     */
    inner class RailDateInputViewHolder(val mDateInputBinding: LayoutItemRailDateInputBinding)
        : RecyclerView.ViewHolder(mDateInputBinding.root),
            MaskedTextChangedListener.ValueListener,
            View.OnFocusChangeListener {

        lateinit var mCabinetPassenger: CabinetPassenger
        /**
         * Mask listener from the last bind, recreated on every setupInput because it is tied to
         * this holder's field.
         */
        lateinit var mChangedListener: MaskedTextChangedListener
        var mInfoRowItem: InfoRowItem? = null

        fun setupInput(infoRowItem: InfoRowItem, cabinetPassenger: CabinetPassenger) {
            mInfoRowItem = infoRowItem
            mCabinetPassenger = cabinetPassenger

            with(mDateInputBinding) {
                labelView.text = infoRowItem.label
                inputView.hint = infoRowItem.hint

                // The previous mask listener is removed first so a reused holder never runs two
                // masks on one field. isInitialized guards the first bind.
                if (::mChangedListener.isInitialized) inputView.removeTextChangedListener(mChangedListener)
                mChangedListener = MaskedTextChangedListener("[00].[00].[0000]", true, inputView, null, this@RailDateInputViewHolder)
                inputView.addTextChangedListener(mChangedListener)
                // Only digits and dots can be typed; separators outside the digits come from the
                // mask.
                inputView.keyListener = DigitsKeyListener.getInstance("0123456789.")
                inputView.onFocusChangeListener = this@RailDateInputViewHolder

                // Stored values pass through dateConverter. Setting the text runs the mask
                // listener, so onTextChanged validates and stores the bound date again.
                inputView.setText(dateConverter(mCabinetPassenger.getItemValueByItemType(infoRowItem.rowType)))

                if (!infoRowItem.isValid && mShowValidationErrors) {
                    val errorMessage = BookingValidator
                            .getErrorMessage(mCabinetPassenger.getItemValueByItemType(infoRowItem.rowType), infoRowItem.rowType)
                    if (errorMessage != -1) {
                        errorView.setText(errorMessage)
                        errorView.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Converts a stored epoch-seconds value to dd.MM.yyyy; other values are returned unchanged
        fun dateConverter(date: String): String {
            return try {
                if (date.isNotBlank()) {
                    // Formatting uses the default locale and time zone, so the day shown follows
                    // the device's zone. For example, 0 shows as 01.01.1970 in a UTC zone.
                    val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    formatter.format(Date(date.toLong() * 1000))
                } else {
                    date
                }
            } catch (e: NumberFormatException) {
                date
            }
        }

        /**
         * Focus is only blocked once a booking exists; otherwise it needs no handling here.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val preferences = PreferencesUtil
            when {
                preferences.railwaysBookOrderId(v.context) != null || preferences.railwaysBookingTime(v.context) != -1L -> {
                    val message = v.context.resources.getString(R.string.already_booked)
                    v.context.toast(message)
                    v.clearFocus()
                    (v as EditText).isCursorVisible = false
                }
                else -> {
                }
            }
        }

        /**
         * Empty text is ignored, so clearing the field leaves the stored value and the row's
         * validity as they were.
         */
        override fun onTextChanged(maskFilled: Boolean, text: String) {
            if (text.isNotEmpty()) {
                // Reads the field's full text rather than the mask's value, and turns any dashes
                // into dots before validation.
                var date = mDateInputBinding.inputView.text.toString()
                date = date.replace(regex = "-".toRegex(), replacement = ".")
                with(mDateInputBinding) {
                    // A rail passenger's ageId is its place's index; its kind is its tariff: a child's (CHD)
                    // birthday passes as an infant's or a child's, an adult's (ADT) as an adult's.
                    val ageIds = if (mCabinetPassenger.preferences.isChild) listOf(CabinetPassenger.INFANT, CabinetPassenger.TEEN) else listOf(CabinetPassenger.ADULT)
                    // Each age kind is validated in turn. If any of them returns null the date is
                    // accepted; otherwise the last kind's message is shown. For example, for a
                    // child, a date that fails the INFANT check but passes TEEN is accepted, while
                    // failing both shows TEEN's message.
                    val errorMessage = ageIds.map { BookingValidator.getDateValidationErrorMessage(itemView.context, date, mBookingParams, it, mInfoRowItems[adapterPosition].rowType) }
                            .let { if (null in it) null else it.last() }
                    // When validation fails, nothing is stored and the row is marked
                    // invalid.
                    if (errorMessage != null) {
                        errorView.text = errorMessage
                        errorView.visibility = View.VISIBLE
                        mInfoRowItems[adapterPosition].isValid = false
                    } else {
                        // Type 3 is stored through StringUtil.formatBirthDate and other date types
                        // as typed. The change is then reported and the row marked valid.
                        val valueToStore = if (mInfoRowItem!!.rowType == 3) StringUtil.formatBirthDate(date) else date
                        mCabinetPassenger.setItemValueByType(valueToStore, mInfoRowItems[adapterPosition].rowType)
                        mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems[adapterPosition].rowType)
                        mInfoRowItems[adapterPosition].isValid = true
                        errorView.visibility = View.GONE
                    }
                }
            }
        }
    }

}
