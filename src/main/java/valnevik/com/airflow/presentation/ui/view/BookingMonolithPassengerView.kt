/*
 * Builds one passenger's booking form from an inflated layout, keeps it in sync with a Passenger
 * model, and validates each field against the domain types. Call configure first: it stores the
 * model, fills the inputs and applies the citizenship rules. From then on, every edit goes through
 * a text watcher that writes the new value into the model and recolours the text. validateFields
 * checks every field for a final pass and counts the failures in invalidFieldsCount.
 * getMonolithPassenger then reads the widgets, not the model, to build the object sent for
 * booking.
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

import valnevik.com.airflow.domain.model.MonolithPassenger
import valnevik.com.airflow.extensions.isKzCitizen
import valnevik.com.airflow.utils.AllCapsInputFilter
import valnevik.com.airflow.utils.LatinAllCapsInputFilter
import valnevik.com.airflow.utils.getCitizenshipCode
import valnevik.com.airflow.utils.getCitizenshipName
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ViewBookingMonolithPassengerBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.input.NumericFilter
import valnevik.com.widgets.common.GenderSwitchView

import com.valnevik.R
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.galnemex.extensionkit.hideSoftKeyboard
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString

/**
 * Also acts as the gender switch's listener, so onSwitchChanged receives every gender change from
 * genderSwitchView.
 */
class BookingMonolithPassengerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttributes: Int = 0) : LinearLayout(context, attrs, defStyleAttributes), GenderSwitchView.SwitchListener {
    /**
     * Counts failed fields during one validateFields pass only; it is reset at the start of each
     * pass and raised by validateField.
     */
    private var invalidFieldsCount = 0
    /**
     * Must be set by configure before any text changes, clearData or validation. Every watcher and
     * validator reads it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var passenger: Passenger
    /**
     * Called when the citizenship row is tapped; the host is expected to answer later through
     * setCitizenship.
     */
    var onChooseCitizenship: (() -> Unit)? = null
    /**
     * Receives the vertical position in pixels of a document or IIN input when it gains focus, so
     * the host can scroll to it.
     */
    var onInputViewClicked: ((Int) -> Unit)? = null

    /**
     * Inflates the layout and attaches it to this LinearLayout on first access, which happens
     * inside init through initInputFields.
     */
    private val binding by lazy { DataBindingUtil.inflate<ViewBookingMonolithPassengerBinding>(LayoutInflater.from(context), R.layout.view_booking_monolith_passenger, this, true) }

    /**
     * Listeners are attached here, before any passenger exists; they only run once text changes,
     * which in practice follows configure.
     */
    init {
        initInputFields()
    }

    /**
     * Clears only the model's values and skips any field object that is null; the EditTexts keep
     * their text until fillPassengerData or the user changes them.
     */
    fun clearData() {
        passenger.gender?.value = null
        passenger.firstName?.value = null
        passenger.lastName?.value = null
        passenger.dateOfBirth?.value = null
        passenger.citizenship?.value = null
        passenger.documentExpirationDate?.value = null
        passenger.documentNumber?.value = null
        passenger.iin?.value = null
    }

    /**
     * The passenger is assigned before the fill because setText in fillPassengerData fires the
     * text watchers, and those write into this.passenger.
     */
    fun configure(passenger: Passenger) {
        this.passenger = passenger
        binding.setPassenger(passenger)
        fillPassengerData(passenger)
        configureCitizenship()

        // The listener is attached again on each configure call, replacing the previous one.
        binding.citizenshipView.setOnClickListener {
            onChooseCitizenship?.invoke()
        }
    }

    /**
     * Shows the IIN row only for a KZ citizen. It picks the document filter from the stored
     * citizenship code and then revalidates the document number, so its colour matches the new
     * rules.
     */
    fun configureCitizenship() {
        if (!passenger.isKzCitizen()) {
            binding.iinContainer.visibility = View.GONE
        } else {
            binding.iinContainer.visibility = View.VISIBLE
        }
        binding.citizenshipView.text = passenger.getCitizenshipName()

        // RU uses AllCapsInputFilter; any other code, including null, restricts input with
        // LatinAllCapsInputFilter. Assigning a new array drops the filters set earlier, and
        // existing text is not filtered again.
        if(passenger.citizenship?.value == "RU") {
            binding.documentInputView.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), AllCapsInputFilter())
        } else {
            binding.documentInputView.filters = arrayOf(InputFilter.AllCaps(), LatinAllCapsInputFilter())
        }

        validateDocNumber()
    }

    /**
     * Each setText fires the matching watcher, so filling the form also writes the values back
     * into the model and runs each field's validator.
     */
    fun fillPassengerData(passenger: Passenger) {
        with(binding) {
            // Any gender other than "M", including null, is labelled female.
            genderLabelView.setText(if (passenger.gender?.value == "M") R.string.gender_male else R.string.gender_female)
            // With no gender in the model, the switch defaults to "F", which matches the female
            // label set just above.
            genderSwitchView.setGender(passenger.gender?.value?.toString() ?: "F")
            lastNameInputView.setText(passenger.lastName?.value)
            firstNameInputView.setText(passenger.firstName?.value)
            birthDateInputView.setText(passenger.dateOfBirth?.value)
            documentInputView.setText(passenger.documentNumber?.value)
            documentExpirationInputView.setText(passenger.documentExpirationDate?.value)
            iinInputView.setText(passenger.iin?.value)
        }
    }

    /**
     * Wraps an EditText in a dd.MM.yyyy style mask of two, two and four digits separated by dots.
     * It reports the field's full displayed text, dots included, rather than the extracted digits.
     */
    fun getMaskedTextListener(
        editText: EditText,
        onTextChanged: (String) -> Unit
    ): MaskedTextChangedListener {
        return MaskedTextChangedListener(
            "[00].[00].[0000]",
            true,
            editText,
            null,
            object : MaskedTextChangedListener.ValueListener {
                // For example, typing 01021990 shows 01.02.1990, and the callback receives
                // "01.02.1990".
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                    onTextChanged.invoke(editText.text.toString())
                }
            }
        )
    }

    /**
     * Builds the result from what the widgets show, not from the model. Gender comes from the
     * switch, citizenship is looked up from the displayed name, and the dates are reparsed with
     * the pattern dd.MM.yyyy and reformatted with dd-MM-yyyy, e.g. 01.02.1990 becomes 01-02-1990.
     */
    fun getMonolithPassenger() : MonolithPassenger {
        return MonolithPassenger(
            type = passenger.getType()?.code,
            typeCode = passenger.passengerType,
            gender = binding.genderSwitchView.currentGender,
            firstName = binding.firstNameInputView.text.toString(),
            lastName = binding.lastNameInputView.text.toString(),
            dateOfBirth = binding.birthDateInputView.text.toString()
                .toDate(format = "dd.MM.yyyy")
                .toString(format = "dd-MM-yyyy"),
            citizenship = binding.citizenshipView.text.toString().getCitizenshipCode(),
            documentNumber = binding.documentInputView.text.toString(),
            documentExpirationDate = binding.documentExpirationInputView.text.let {
                // A blank expiration date stays null instead of being parsed; the birth date above
                // has no such guard.
                if (it.isNullOrBlank()) null
                else binding.documentExpirationInputView.text
                    .toString()
                    .toDate(format = "dd.MM.yyyy")
                    .toString(format = "dd-MM-yyyy")
            },
            iin = if (binding.iinContainer.visibility == View.GONE) null
            else binding.iinInputView.text.toString()
        )
    }

    /**
     * Each input follows the same pattern. Its watcher copies the text into the model and
     * validates it, and its focus listener resets the hint style, validates on focus gain, and on
     * focus loss reports an analytics event and requests focus for this container view.
     */
    fun initInputFields() {
        with(binding) {
            genderSwitchView.setSwitchListener(this@BookingMonolithPassengerView)
            // Appends AllCaps to whatever filters the layout already set on both name fields,
            // instead of replacing them.
            arrayOf(firstNameInputView, lastNameInputView).forEach { it.filters = it.filters + InputFilter.AllCaps() }
            // This default matches the non-RU branch of configureCitizenship and setCitizenship,
            // which later replace it.
            binding.documentInputView.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), LatinAllCapsInputFilter())
            // Only digits are accepted, at most 12 of them.
            iinInputView.filters = arrayOf(NumericFilter(), InputFilter.LengthFilter(12))

            lastNameInputView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    passenger.lastName?.value = editable.toString()
                    validateLastName()
                }
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The hint colour and appearance are reset on every focus change, which clears the red
            // hint that validateField sets for an invalid field.
            lastNameInputView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                lastNameInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(lastNameInputLayout.context.getCompatColor(R.color.order_hint_light_grey))
                )
                lastNameInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                if (hasFocus) {
                    validateLastName()
                } else {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_surname_filled")
                    requestFocus()
                }
            }

            firstNameInputView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    passenger.firstName?.value = editable.toString()
                    validateFirstName()
                }
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            firstNameInputView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                firstNameInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(firstNameInputLayout.context.getCompatColor(R.color.order_hint_light_grey))
                )
                firstNameInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                if (hasFocus) {
                    validateFirstName()
                } else {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_surname_filled")
                    requestFocus()
                }
            }

            // The model stores the birth date with dashes, e.g. "01.02.1990" becomes "01-02-1990",
            // while the field keeps showing dots.
            birthDateInputView.addTextChangedListener(getMaskedTextListener(birthDateInputView) {
                passenger.dateOfBirth?.value = it.replace(".", "-")
                validateBirthday()
            })

            birthDateInputView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                birthDateInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(birthDateInputLayout.context.getCompatColor(R.color.order_hint_light_grey))
                )
                birthDateInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                if (hasFocus) {
                    validateBirthday()
                } else {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_birth_date_filled")
                    requestFocus()
                }
            }

            documentInputView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    passenger.documentNumber?.value = editable.toString()
                    validateDocNumber()
                }
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            documentInputView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                documentInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(documentInputLayout.context.getCompatColor(R.color.order_hint_light_grey))
                )
                documentInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                if (hasFocus) {
                    validateDocNumber()
                    // Only the two document inputs and the IIN input report their position to
                    // onInputViewClicked; the name and birth date inputs do not.
                    onInputViewClicked?.invoke(binding.documentInputView.y.toInt())
                } else {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_doc_no_filled")
                    requestFocus()
                }
            }

            // Same dot-to-dash conversion as the birth date, applied to the expiration date before
            // validating.
            documentExpirationInputView.addTextChangedListener(getMaskedTextListener(documentExpirationInputView) {
                passenger.documentExpirationDate?.value = it.replace('.', '-')
                validateExpDate()
            })
            documentExpirationInputView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                documentExpirationInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(documentExpirationInputLayout.context.getCompatColor(R.color.order_hint_light_grey))
                )
                documentExpirationInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                if (hasFocus) {
                    validateExpDate()
                    onInputViewClicked?.invoke(binding.documentExpirationInputView.y.toInt())
                } else {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_doc_expire_filled")
                    requestFocus()
                }
            }

            iinInputView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    passenger.iin?.value = editable.toString()
                    validateIin()
                }
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            iinInputView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                iinInputLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(iinInputLayout.context.getCompatColor(R.color.order_hint_light_grey))
                )
                iinInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                if (hasFocus) {
                    validateIin()
                    onInputViewClicked?.invoke(binding.iinInputView.y.toInt())
                } else {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_iin_filled")
                    requestFocus()
                }
            }
        }
    }

    /**
     * The switch's tag is stored directly as the model's gender. The label shows male only for
     * "M", the same rule fillPassengerData uses.
     */
    override fun onSwitchChanged(tag: String) {
        AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_gender_chosen")
        passenger.gender?.value = tag
        binding.genderLabelView.setText(if (tag == "M") R.string.gender_male else R.string.gender_female)
    }

    /**
     * Takes the display name and the code separately. The code drives the document filter, the
     * model value and IIN visibility, while the name is only shown. Unlike configureCitizenship,
     * it does not revalidate the document number.
     */
    fun setCitizenship(
        citizenship: String,
        code: String
    ) {
        if(code == "RU") {
            binding.documentInputView.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), AllCapsInputFilter())
        } else {
            binding.documentInputView.filters = arrayOf(InputFilter.AllCaps(), LatinAllCapsInputFilter())
        }
        passenger.citizenship?.value = code
        binding.citizenshipView.text = citizenship
        // The row is hidden for every code except "KZ"; getMonolithPassenger sends a null IIN
        // whenever this row is hidden.
        binding.iinContainer.visibility = if (code != "KZ") View.GONE else View.VISIBLE
    }

    /**
     * Returns false when the model has no dateOfBirth field, because isValid starts false and the
     * let block is skipped. Otherwise it runs DateOfBirth.take: the first fold branch colours the
     * text red, the second marks it valid.
     */
    fun validateBirthday(): Boolean {
        var isValid = false
        passenger.dateOfBirth?.let { dateOfBirth ->
            DateOfBirth.take(dateOfBirth)
                .fold({
                    isValid = false
                    binding.birthDateInputView.setTextColor(
                        binding.birthDateInputView.context.getCompatColor(
                            R.color.red_dark
                        )
                    )
                }, {
                    isValid = true
                    // Closes the keyboard as soon as the date validates, so finishing a valid date
                    // dismisses it without further input.
                    binding.birthDateInputView.hideSoftKeyboard(binding.birthDateInputView.context)
                    binding.birthDateInputView.setTextColor(
                        binding.birthDateInputView.context.getCompatColor(
                            R.color.dark_text_color
                        )
                    )
                })
        }
        return isValid
    }

    /**
     * Same shape as validateBirthday, with DocumentNumber.take, but it does not hide the keyboard
     * on success. It recolours only the text; hint colouring is done by validateField.
     */
    fun validateDocNumber(): Boolean {
        var isValid = false
        passenger.documentNumber?.let { documentNumber ->
            DocumentNumber.take(documentNumber)
                .fold({
                    isValid = false
                    binding.documentInputView.setTextColor(
                        binding.documentInputView.context.getCompatColor(
                            R.color.red_dark
                        )
                    )
                }, {
                    isValid = true
                    binding.documentInputView.setTextColor(
                        binding.documentInputView.context.getCompatColor(
                            R.color.dark_text_color
                        )
                    )
                })
        }
        return isValid
    }

    /**
     * Mirrors validateBirthday for the expiration date, including closing the keyboard once the
     * date passes DocumentExpirationDate.take.
     */
    fun validateExpDate(): Boolean {
        var isValid = false
        passenger.documentExpirationDate?.let { documentExpirationDate ->
            DocumentExpirationDate.take(documentExpirationDate)
                .fold({
                    isValid = false
                    binding.documentExpirationInputView.setTextColor(
                        binding.documentExpirationInputView.context.getCompatColor(
                            R.color.red_dark
                        )
                    )
                }, {
                    isValid = true
                    binding.documentExpirationInputView.hideSoftKeyboard(binding.documentExpirationInputView.context)
                    binding.documentExpirationInputView.setTextColor(
                        binding.documentExpirationInputView.context.getCompatColor(
                            R.color.dark_text_color
                        )
                    )
                })
        }
        return isValid
    }

    /**
     * Turns the hint red for a failed field and adds one to invalidFieldsCount; a passing field
     * gets the light grey hint back. Calling it outside validateFields leaves the count to be
     * cleared by the next pass.
     */
    fun validateField(
        textInputLayout: TextInputLayout,
        isValid: Boolean
    ) {
        if (isValid) {
            textInputLayout.setDefaultHintTextColor(
                ColorStateList.valueOf(context.getCompatColor(R.color.order_hint_light_grey))
            )
        } else {
            invalidFieldsCount++
            textInputLayout.setDefaultHintTextColor(
                ColorStateList.valueOf(context.getCompatColor(R.color.red_dark))
            )
        }
    }

    /**
     * Runs the validator for each field, which also recolours its text, and lets validateField
     * recolour each hint and count the failures.
     */
    fun validateFields(): Boolean {
        // The reset is needed because validateField only ever increments the count.
        invalidFieldsCount = 0

        validateField(binding.lastNameInputLayout, validateLastName())
        validateField(binding.firstNameInputLayout, validateFirstName())
        validateField(binding.birthDateInputLayout, validateBirthday())
        validateField(binding.documentInputLayout, validateDocNumber())
        validateField(binding.documentExpirationInputLayout, validateExpDate())

        // IIN counts only for a KZ citizen, so a hidden IIN row can never fail the form.
        if (passenger.isKzCitizen()) {
            validateField(binding.iinInputLayout, validateIin())
        }
        // For example, if the last name and the birth date fail, the count reaches 2 and the form
        // is invalid; a form passes only when every field it checked passes.
        return invalidFieldsCount == 0
    }

    /**
     * Uses FirstName.take with the same fold pattern as validateLastName. It returns false when
     * the model has no firstName field.
     */
    fun validateFirstName(): Boolean {
        var isValid = false
        passenger.firstName?.let { firstName ->
            FirstName.take(firstName)
                .fold({
                    isValid = false
                    binding.firstNameInputView.setTextColor(
                        binding.firstNameInputView.context.getCompatColor(
                            R.color.red_dark
                        )
                    )
                }, {
                    isValid = true
                    binding.firstNameInputView.setTextColor(
                        binding.firstNameInputView.context.getCompatColor(
                            R.color.dark_text_color
                        )
                    )
                })
        }
        return isValid
    }

    /**
     * Runs only on the IIN value in the model and closes the keyboard once Iin.take succeeds.
     * Input is limited to 12 digits by the filters set in initInputFields.
     */
    fun validateIin(): Boolean {
        var isValid = false
        passenger.iin?.let { iin ->
            Iin.take(iin)
                .fold({
                    isValid = false
                    binding.iinInputView.setTextColor(
                        binding.iinInputView.context.getCompatColor(
                            R.color.red_dark
                        )
                    )
                }, {
                    isValid = true
                    binding.iinInputView.hideSoftKeyboard(binding.iinInputView.context)
                    binding.iinInputView.setTextColor(
                        binding.iinInputView.context.getCompatColor(
                            R.color.dark_text_color
                        )
                    )
                })
        }
        return isValid
    }

    /**
     * Uses LastName.take in the same way as validateFirstName: red text in the first fold branch,
     * normal text and true in the second, and false if the model has no lastName field.
     */
    fun validateLastName(): Boolean {
        var isValid = false
        passenger.lastName?.let { lastName ->
            LastName.take(lastName)
                .fold({
                    isValid = false
                    binding.lastNameInputView.setTextColor(
                        binding.lastNameInputView.context.getCompatColor(
                            R.color.red_dark
                        )
                    )
                }, {
                    isValid = true
                    binding.lastNameInputView.setTextColor(
                        binding.lastNameInputView.context.getCompatColor(
                            R.color.dark_text_color
                        )
                    )
                })
        }
        return isValid
    }
}
