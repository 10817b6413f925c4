/*
 * Shows a booking contacts form with a phone field and an email field as one delegate adapter
 * item, passes every edit of either field to the two callbacks given to the adapter, and checks
 * both fields on demand. createViewHolder inflates the layout and keeps the new holder in the
 * viewHolder field, which validate later reads. bind sets up a phone mask and the text watchers
 * each time an item is bound. validateFields hides the keyboard, then checks the phone and the
 * email, and colors each input layout as an error or as normal.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.ContactsAdapterModel
import valnevik.com.airflow.utils.phoneGoodFormat
import valnevik.com.common.extensions.getCompatColor
import valnevik.com.databinding.ItemBookingContactsBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.margin
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.galnemex.extensionkit.hideSoftKeyboard

class ContactsDelegateAdapter(
    private val onPhoneChanged: (String) -> Unit,
    private val onEmailChanged: (String) -> Unit
) : DelegateAdapter<ContactsAdapterModel, ContactsDelegateAdapter.ViewHolder>(ContactsAdapterModel::class.java) {

    /**
     * Holds only the most recently created holder, so validate checks just that one and reports
     * false until a holder has been created.
     */
    private var viewHolder: ViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemBookingContactsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { viewHolder = it }
    }

    override fun bindViewHolder(
        model: ContactsAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    /**
     * The callback runs at once, inside this call, and gets either the result of validateFields or
     * false when there is no holder.
     */
    fun validate(onValidate: (Boolean) -> Unit) = onValidate((viewHolder?.validateFields() ?: false))

    /**
     * Declared inner so its watchers can call the adapter's onPhoneChanged and onEmailChanged.
     */
    inner class ViewHolder(
        val binding: ItemBookingContactsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        // The mask listener and both watchers are kept in fields so a later bind can detach them
        // before attaching new ones, which stops listeners from piling up on a reused holder.
        private var phoneInputChangedListener: MaskedTextChangedListener? = null
        private var phoneWatcher: TextWatcher? = null
        private var emailWatcher: TextWatcher? = null

        fun bind(model: ContactsAdapterModel) {
            with(binding) {
                // Removing a null listener on the first bind is harmless; on a rebind it drops the
                // earlier mask before a new one is added.
                phoneInputView.removeTextChangedListener(
                    phoneInputChangedListener
                )
                phoneInputChangedListener = getMaskedTextListener()
                phoneInputView.addTextChangedListener(
                    phoneInputChangedListener
                )
                // The watchers are detached before setText so that filling in model values does
                // not fire the change callbacks; they are attached again once the text is set.
                phoneInputView.removeTextChangedListener(phoneWatcher)
                emailInputView.removeTextChangedListener(emailWatcher)
                if (model.phoneNumber != null) {
                    phoneInputView.setText(model.phoneNumber)
                } else {
                    // With no phone in the model the field starts at 7, which goes through the
                    // mask because the mask listener is already attached.
                    phoneInputView.setText("7")
                }
                // A null email leaves whatever text the field already holds.
                model.email?.let { emailInputView.setText(it) }

                phoneWatcher = object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        // Reports the text exactly as the field shows it, mask characters
                        // included.
                        onPhoneChanged.invoke(editable.toString())
                    }
                }.also { phoneInputView.addTextChangedListener(it) }
                emailWatcher = object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        onEmailChanged.invoke(editable.toString())
                    }
                }.also { emailInputView.addTextChangedListener(it) }
                binding.phoneInputView.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_phone_filled")
                }

                binding.emailInputView.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(context, "avia_booking_email_filled")
                }
            }
        }

        // The mask holds at most 15 digits (1 + 3 + 3 + 2 + 2 + 4), which matches the upper limit
        // of the phone check.
        fun getMaskedTextListener(): MaskedTextChangedListener = MaskedTextChangedListener(
            "+[0] ([000]) [000]-[00]-[00]-[0000]",
            false,
            binding.phoneInputView,
            null,
            null
        )

        fun validateFields(): Boolean {
            binding.root.hideSoftKeyboard(context)
            // Both checks run before they are combined, so each field's error styling is updated
            // even when the other field fails; a plain && would skip the email check.
            val phoneIsValid = validatePhoneInput()
            val emailIsValid = validateEmailInput()
            return phoneIsValid && emailIsValid
        }

        fun validatePhoneInput(): Boolean {
            with(binding) {
                // The check runs on the output of phoneGoodFormat, and both patterns accept only a
                // string made entirely of digits. For example, "79991234567" starts with 7 and has
                // 11 digits, so it passes; "7999123456" has only 10 digits and fails;
                // "4412345678901" has 13 digits and passes the 11-to-15 rule.
                val phoneNumber = binding.phoneInputView.text.toString().phoneGoodFormat()
                // Numbers starting with 7 must have exactly 11 digits, others 11 to 15
                val regExString =
                    if (phoneNumber.startsWith("7")) "^\\d{11}$" else "^\\d{11,15}$"
                // An empty field only turns the hint red and shows no message, then falls through
                // to return false.
                if (phoneNumber.isBlank()) {
                    phoneInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(context.getCompatColor(R.color.red))
                    )
                } else if (!Regex(regExString).matches(phoneNumber)) {
                    phoneInputLayout.error = context.getString(R.string.phone_validation_error)
                    phoneInputLayout.setErrorTextColor(
                        ColorStateList.valueOf(context.getCompatColor(R.color.red))
                    )
                    // The 8f bottom margin leaves room for the error text; the valid branch sets
                    // it back to 0f.
                    phoneInputLayout.margin(bottom = 8f)
                } else {
                    phoneInputLayout.isErrorEnabled = false
                    phoneInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(phoneInputLayout.context.getCompatColor(R.color.color_gray_light))
                    )
                    phoneInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                    phoneInputLayout.margin(bottom = 0f)
                    return true
                }
            }
            // Reached from both the blank branch and the mismatch branch.
            return false
        }

        fun validateEmailInput(): Boolean {
            with(binding) {
                val email = emailInputView.text.toString()
                if (email.isBlank()) {
                    emailInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(context.getCompatColor(R.color.red))
                    )
                } else if (!Patterns.EMAIL_ADDRESS.toRegex().matches(email)) {
                    // Uses Android's built-in email address pattern; unlike the phone branch, it
                    // does not change the margin.
                    emailInputLayout.error = context.getString(R.string.email_validation_error)
                    emailInputLayout.setErrorTextColor(
                        ColorStateList.valueOf(context.getCompatColor(R.color.red))
                    )
                } else {
                    emailInputLayout.isErrorEnabled = false
                    emailInputLayout.setDefaultHintTextColor(
                        ColorStateList.valueOf(emailInputLayout.context.getCompatColor(R.color.color_gray_light))
                    )
                    emailInputLayout.setHintTextAppearance(R.style.InputLayoutStyle)
                    return true
                }
            }
            // Reached when the email is blank or does not match the pattern.
            return false
        }
    }
}
