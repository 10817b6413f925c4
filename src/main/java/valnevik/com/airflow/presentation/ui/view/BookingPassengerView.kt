/*
 * Shows and edits one booking passenger in a form, keeping the input fields and a shared Passenger
 * object in step. It inflates its layout through a lazy data binding and registers input filters,
 * text watchers and focus listeners in init. configure must then supply the Passenger before any
 * field changes, because every listener reads it. Each text edit is written straight into the
 * matching field object of that passenger and re-checked, and the check colors the text red or
 * dark. validateFields runs every check at once and also colors the hints, counting failures in
 * invalidFieldsCount to give a single pass or fail for the form.
 */
package valnevik.com.airflow.presentation.ui.view

import airflow.details.main.domain.model.field.passenger.DateOfBirth
import airflow.details.main.domain.model.field.passenger.DocumentExpirationDate
import airflow.details.main.domain.model.field.passenger.DocumentNumber
import airflow.details.main.domain.model.field.passenger.FirstName
import airflow.details.main.domain.model.field.passenger.Iin
import airflow.details.main.domain.model.field.passenger.LastName
import airflow.details.main.domain.model.field.passenger.Passenger

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import valnevik.com.airflow.extensions.isKzCitizen
import valnevik.com.airflow.utils.getCitizenshipName
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ViewBookingPassengerBinding
import valnevik.com.util.input.NumericFilter
import valnevik.com.util.input.SpecialInputFilter
import valnevik.com.widgets.common.GenderSwitchView

import com.valnevik.R
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * It also acts as the gender switch's listener, so switching gender updates the passenger and the
 * label under the switch.
 */
class BookingPassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), GenderSwitchView.SwitchListener {

    /**
     * The layout is inflated with attachToParent true, so its views become children of this
     * LinearLayout; the first access happens in init through initInputFields.
     */
    private val binding: ViewBookingPassengerBinding by lazy {
        DataBindingUtil.inflate<ViewBookingPassengerBinding>(
            LayoutInflater.from(context),
            R.layout.view_booking_passenger,
            this,
            true
        )
    }
    /**
     * The watchers, focus listeners and validators all read this, so any of them firing before
     * configure throws UninitializedPropertyAccessException.
     */
    private lateinit var passenger: Passenger

    /**
     * Only validateField increments this; validateFields resets it to zero at the start of each
     * run.
     */
    private var invalidFieldsCount = 0
    /**
     * Runs when the citizenship view is tapped; while it is null the tap does nothing.
     */
    var onChooseCitizenship: (() -> Unit)? = null

    init {
        initInputFields()
    }

    /**
     * The passenger is stored before fillPassengerData because setText fires the text watchers,
     * which write back into the passenger and validate it.
     */
    fun configure(passenger: Passenger) {
        this.passenger = passenger
        binding.setPassenger(passenger)
        fillPassengerData(passenger)
        configureCitizenship()
        binding.citizenshipView.setOnClickListener {
            onChooseCitizenship?.invoke()
        }
    }

    /**
     * The IIN row is visible only for passengers that isKzCitizen accepts, which matches the rule
     * validateFields uses. The method is public, so it can be called again after the citizenship
     * changes. It also overwrites the raw citizenship value that fillPassengerData placed in
     * citizenshipView with getCitizenshipName.
     */
    fun configureCitizenship() {
        if (!passenger.isKzCitizen()) {
            binding.iinContainer.visibility = View.GONE
        } else {
            binding.iinContainer.visibility = View.VISIBLE
        }
        binding.citizenshipView.text = passenger.getCitizenshipName()

    }

    /**
     * A null field object passes null to setText, which leaves the input empty. Each setText also
     * triggers that field's watcher.
     */
    fun fillPassengerData(passenger: Passenger) {
        binding.lastNameInputView.setText(passenger.lastName?.value)
        binding.firstNameInputView.setText(passenger.firstName?.value)
        binding.birthDateInputView.setText(passenger.dateOfBirth?.value)
        binding.citizenshipView.setText(passenger.citizenship?.value)
        binding.documentInputView.setText(passenger.documentNumber?.value)
        binding.documentExpirationInputView.setText(passenger.documentExpirationDate?.value)
        binding.iinInputView.setText(passenger.iin?.value)
    }

    /**
     * The mask takes digits as two, two and four separated by dots, so typing 01021990 shows
     * 01.02.1990. The callback passes the whole formatted text of the EditText rather than
     * extractedValue, so the dots reach the caller.
     */
    fun getMaskedTextListener(
        editText: EditText,
        onTextChanged: (String) -> Unit
    ) =
        MaskedTextChangedListener(
            "[00].[00].[0000]",
            true,
            editText,
            null,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                    onTextChanged.invoke(editText.text.toString())
                }
            }
        )

    fun initInputFields() {
        // Female is the default shown before configure or any switch.
        binding.genderSwitchView.setGender("F")

        binding.genderSwitchView.setSwitchListener(this)

        // The name inputs append to their existing filters, so filters already set on them stay.
        // The document input replaces its filters entirely, and the IIN input accepts only digits
        // up to 12 characters.
        listOf(binding.firstNameInputView, binding.lastNameInputView).forEach { inputView ->
            inputView.filters = inputView.filters + arrayOf(SpecialInputFilter(false), InputFilter.AllCaps())
        }

        binding.documentInputView.filters = arrayOf(InputFilter.AllCaps(), SpecialInputFilter(false))
        binding.iinInputView.filters =
            arrayOf(NumericFilter(), InputFilter.LengthFilter(12))

        // If lastName is null, the write is skipped and validateLastName returns false without
        // recoloring. The other plain watchers below follow the same pattern.
        binding.lastNameInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                passenger.lastName?.value = editable.toString()

                validateLastName()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // On any focus change the hint is reset to grey, which undoes the red hint set by
        // validateField. The requestFocus call on focus loss runs on this BookingPassengerView,
        // because the with block has already closed.
        binding.lastNameInputView.setOnFocusChangeListener { _, hasFocus ->
            with(binding.lastNameInputLayout) {
                setDefaultHintTextColor(
                    ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
                )
                setHintTextAppearance(R.style.InputLayoutStyle)
            }
            if (hasFocus) validateLastName()
            else
                requestFocus()
        }

        binding.firstNameInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                passenger.firstName?.value = editable.toString()

                validateFirstName()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.firstNameInputView.setOnFocusChangeListener { _, hasFocus ->
            with(binding.firstNameInputLayout) {
                setDefaultHintTextColor(
                    ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
                )
                setHintTextAppearance(R.style.InputLayoutStyle)
            }
            if (hasFocus) validateFirstName()
            else
                requestFocus()
        }

        binding.birthDateInputView.addTextChangedListener(
            getMaskedTextListener(binding.birthDateInputView) {
                // The stored date uses dashes, for example 01.02.1990 becomes 01-02-1990.
                passenger.dateOfBirth?.value = it.replace(".", "-")

                validateBirthday()
            }
        )

        binding.birthDateInputView.setOnFocusChangeListener { _, hasFocus ->
            with(binding.birthDateInputLayout) {
                setDefaultHintTextColor(
                    ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
                )
                setHintTextAppearance(R.style.InputLayoutStyle)
            }
            if (hasFocus) validateBirthday()
            else requestFocus()
        }

        binding.documentInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                passenger.documentNumber?.value = editable.toString()

                validateDocNumber()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.documentInputView.setOnFocusChangeListener { _, hasFocus ->
            with(binding.documentInputLayout) {
                setDefaultHintTextColor(
                    ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
                )
                setHintTextAppearance(R.style.InputLayoutStyle)
            }
            if (hasFocus) validateDocNumber()
            else requestFocus()
        }

        binding.documentExpirationInputView.addTextChangedListener(
            getMaskedTextListener(binding.documentExpirationInputView) {
                // This uses the same dot-to-dash conversion as the birth date, here with a Char
                // replace.
                passenger.documentExpirationDate?.value = it.replace('.', '-')

                validateExpDate()
            }
        )

        binding.documentExpirationInputView.setOnFocusChangeListener { _, hasFocus ->
            with(binding.documentExpirationInputLayout) {
                setDefaultHintTextColor(
                    ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
                )
                setHintTextAppearance(R.style.InputLayoutStyle)
            }
            if (hasFocus) validateExpDate()
            else requestFocus()
        }

        binding.iinInputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // This runs even while the IIN row is hidden; validateFields ignores the IIN for
                // passengers who are not Kazakhstan citizens.
                passenger.iin?.value = editable.toString()

                validateIin()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.iinInputView.setOnFocusChangeListener { _, hasFocus ->
            with(binding.iinInputLayout) {
                setDefaultHintTextColor(
                    ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
                )
                setHintTextAppearance(R.style.InputLayoutStyle)
            }
            if (hasFocus) validateIin()
            else requestFocus()
        }
    }

    /**
     * Only "M" selects the male label; any other tag, "F" included, shows female. The raw tag is
     * stored in passenger.gender.
     */
    override fun onSwitchChanged(tag: String) {
        passenger.gender?.value = tag
        binding.genderLabelView.setText(
            if (tag == "M")
                R.string.gender_male
            else
                R.string.gender_female
        )

    }

    /**
     * The result stays false when the field object is null, and the text color is then left
     * unchanged. Otherwise the left branch of take(...).fold colors the text red and fails, and
     * the right branch colors it dark and passes. Only the text color is set here; hint colors
     * come from validateField.
     */
    fun validateBirthday(): Boolean = binding.birthDateInputView.run {
        var result = false

        passenger.dateOfBirth?.let {
            DateOfBirth.take(it).fold({
                setTextColor(context.getCompatColor(R.color.red_dark))
                result = false
            }, {
                setTextColor(context.getCompatColor(R.color.dark_text_color))
                result = true

            })
        }
        result
    }

    /**
     * The document number is checked with the same fold pattern as the birth date.
     */
    fun validateDocNumber(): Boolean = binding.documentInputView.run {
        var result = false

        passenger.documentNumber?.let {
            DocumentNumber.take(it).fold({
                setTextColor(context.getCompatColor(R.color.red_dark))
                result = false
            }, {
                setTextColor(context.getCompatColor(R.color.dark_text_color))
                result = true
            })
        }

        result
    }

    /**
     * The expiry date is checked the same way, on its dash-separated form.
     */
    fun validateExpDate(): Boolean = binding.documentExpirationInputView.run {
        var result = false

        passenger.documentExpirationDate?.let {
            DocumentExpirationDate.take(it).fold({
                setTextColor(context.getCompatColor(R.color.red_dark))
                result = false
            }, {
                setTextColor(context.getCompatColor(R.color.dark_text_color))
                result = true
            })
        }

        result
    }

    /**
     * The counter is reset only in validateFields, so direct calls to this method accumulate
     * failures across calls.
     */
    fun validateField(layout: TextInputLayout, isValid: Boolean) {
        if (isValid)
            layout.setDefaultHintTextColor(
                ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
            )
        else {
            invalidFieldsCount++
            layout.setDefaultHintTextColor(
                ColorStateList.valueOf(context.getCompatColor(R.color.red_dark))
            )
        }

    }

    /**
     * Every check runs without short-circuiting, so all invalid fields are colored in one pass.
     * For example, a Kazakhstan citizen with a bad last name and a bad IIN gives a count of 2, and
     * the method returns false.
     */
    fun validateFields(): Boolean {
        invalidFieldsCount = 0

        validateField(binding.lastNameInputLayout, validateLastName())
        validateField(binding.firstNameInputLayout, validateFirstName())
        validateField(binding.birthDateInputLayout, validateBirthday())
        validateField(binding.documentInputLayout, validateDocNumber())
        validateField(binding.documentExpirationInputLayout, validateExpDate())

        if (passenger.isKzCitizen()) {
            validateField(binding.iinInputLayout, validateIin())
        }

        return invalidFieldsCount == 0
    }

    /**
     * The first name is checked with the same fold pattern, null giving false.
     */
    fun validateFirstName(): Boolean = binding.firstNameInputView.run {
        var result = false

        passenger.firstName?.let {
            FirstName.take(it).fold({
                setTextColor(context.getCompatColor(R.color.red_dark))
                result = false
            }, {
                setTextColor(context.getCompatColor(R.color.dark_text_color))
                result = true
            })
        }

        result
    }

    /**
     * The IIN is checked with the same pattern; its input filters already limit it to 12 digits.
     */
    fun validateIin(): Boolean = binding.iinInputView.run {
        var result = false
        passenger.iin?.let {
            Iin.take(it).fold({
                setTextColor(context.getCompatColor(R.color.red_dark))
                result = false
            }, {
                setTextColor(context.getCompatColor(R.color.dark_text_color))
                result = true
            })
        }

        result
    }

    /**
     * validateLastName is called by the last name watcher, its focus listener and validateFields.
     */
    fun validateLastName(): Boolean = binding.lastNameInputView.run {
        var result = false

        passenger.lastName?.let {
            LastName.take(it).fold({
                setTextColor(context.getCompatColor(R.color.red_dark))
                result = false
            }, {
                setTextColor(context.getCompatColor(R.color.dark_text_color))
                result = true
            })
        }

        result
    }
}
