/*
 * Checks the values of booking form fields. Each method is static and returns nothing when the
 * value passes, or else the error message. getErrorMessage checks text fields by row type and
 * returns a string resource id, with -1 for a value that passes. getDateValidationErrorMessage
 * parses the date with parse. It compares document expiry with the booking's limit date and other
 * dates with now. For birthdays it checks the age from getYears against the passenger's age group.
 */
package valnevik.com.util.validators;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.cabinet.model.CabinetPassenger;

import com.valnevik.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks the booking form rows by their row type: 3 birthday, 4 citizenship, 6 document expiry,
 * 7 phone code, 9 e-mail, 49 IIN.
 */
public class BookingValidator {

    private static final String DATE_FORMAT = "dd.MM.yyyy";

    /**
     * Returns -1 when the value passes, otherwise the string resource of the message.
     */
    @StringRes
    public static int getErrorMessage(@Nullable String value, int rowType) {
        switch (rowType) {
            case 4:
                return TextUtils.isEmpty(value) ? R.string.empty_citizenship_error : -1;
            case 7:
                return TextUtils.isEmpty(value) ? R.string.empty_phone_code_error : -1;
            case 9:
                if (TextUtils.isEmpty(value)) return R.string.empty_emails_error;
                // The empty check above keeps null from reaching trim. Spaces around the address
                // are ignored.
                return Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches() ? -1 : R.string.email_validation_error;
            case 49:
                // Exactly 12 digits pass; null, empty and malformed values all get the same
                // message.
                return value != null && value.matches("\\d{12}") ? -1 : R.string.empty_iin_error;
            default:
                return TextUtils.isEmpty(value) ? R.string.empty_field_error : -1;
        }
    }

    /**
     * Returns null when the date "dd.MM.yyyy" passes. The birthday (row 3) must fit the
     * passenger's age id on the booking's limit date (today without one); the document expiry
     * (row 6) must not come before it; any other date (issue dates) must not lie in the future.
     */
    @Nullable
    public static String getDateValidationErrorMessage(Context context, @Nullable String date,
                                                       @Nullable BookingParams bookingParams, int ageId, int rowType) {
        Date parsed = parse(date);
        if (parsed == null) {
            return context.getString(R.string.booking_date_format_error);
        }
        Date now = new Date();
        // A missing bookingParams or limit date falls back to the current moment.
        Date limitDate = bookingParams != null && bookingParams.getLimitDate() != null ? bookingParams.getLimitDate() : now;

        if (rowType == 6) {
            // Expiry is checked before the future check, so future expiry dates pass. An expiry
            // equal to limitDate passes, because before is strict.
            return parsed.before(limitDate) ? context.getString(R.string.booking_document_expired_error) : null;
        }
        // Birthdays and issue dates must not be later than now, even when a later limit date is
        // used for the age.
        if (parsed.after(now)) {
            return context.getString(R.string.booking_future_date_error);
        }
        if (rowType != 3) {
            return null;
        }

        int age = getYears(parsed, limitDate);
        // Local bookings use a different adult age limit; the teen lower bound is the same either
        // way.
        int minAdultAge = bookingParams != null && bookingParams.isLocal()
                ? CabinetPassenger.MIN_ADULTS_YEARS_COUNT_LOCAL : CabinetPassenger.MIN_ADULTS_YEARS_COUNT;
        switch (ageId) {
            case CabinetPassenger.ADULT:
                return age < minAdultAge ? context.getString(R.string.booking_adult_age_error, minAdultAge) : null;
            case CabinetPassenger.TEEN:
                // Teens must be at least MIN_TEENS_YEARS_COUNT years old and younger than
                // minAdultAge. Infants must be younger than MIN_TEENS_YEARS_COUNT.
                return age < CabinetPassenger.MIN_TEENS_YEARS_COUNT || age >= minAdultAge
                        ? context.getString(R.string.booking_child_age_error, CabinetPassenger.MIN_TEENS_YEARS_COUNT, minAdultAge) : null;
            case CabinetPassenger.INFANT:
                return age >= CabinetPassenger.MIN_TEENS_YEARS_COUNT
                        ? context.getString(R.string.booking_infant_age_error, CabinetPassenger.MIN_TEENS_YEARS_COUNT) : null;
            case CabinetPassenger.YOUTH:
                // Both youth bounds are inclusive. Without bookingParams no youth check is made,
                // and an unknown ageId passes.
                if (bookingParams != null && (age < bookingParams.getMinYouthAge() || age > bookingParams.getMaxYouthAge())) {
                    return context.getString(R.string.booking_youth_age_error, bookingParams.getMinYouthAge(), bookingParams.getMaxYouthAge());
                }
                return null;
            default:
                return null;
        }
    }

    @Nullable
    private static Date parse(@Nullable String date) {
        // parse(String) does not have to consume the whole string, so the pattern is what rejects
        // trailing text and single-digit days or months.
        if (date == null || !date.matches("\\d{2}\\.\\d{2}\\.\\d{4}")) return null;
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // Non-lenient parsing rejects dates such as 31.02.2024 instead of rolling them into March.
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int getYears(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        // Subtracts a year when the birthday has not yet come in the end year. For example, born
        // 15.06.2010 with an end of 14.06.2024: 2024 − 2010 = 14, the months are equal and 14 <
        // 15, so the age is 13.
        if (end.get(Calendar.MONTH) < start.get(Calendar.MONTH)
                || (end.get(Calendar.MONTH) == start.get(Calendar.MONTH)
                && end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) years--;
        return years;
    }
}
