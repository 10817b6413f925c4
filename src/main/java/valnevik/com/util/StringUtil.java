/*
 * Static and instance helpers for the app's text: converting and displaying dates and times,
 * durations, countdowns, prices, passenger-count labels, route strings, SHA-1 hex digests and a
 * device UUID, plus two text spans for custom typefaces and clickable links. The parse helpers
 * share the static SimpleDateFormat instances below, all in the default locale. Most of them go
 * through getDateWithFormat, which falls back to the current time when parsing fails. The month
 * and weekday name arrays are instance fields, loaded from resources when an object is built. So
 * the name-based methods need a StringUtil instance, created once ValnevikApp's instance is
 * available.
 */
package valnevik.com.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import valnevik.com.ValnevikApp;
import valnevik.com.cabinet.model.User;

import com.valnevik.R;
import com.valnevik.database.models.Location;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;

public final class StringUtil {

  public static final SimpleDateFormat SEGMENT_FORMATTER =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
  public static final SimpleDateFormat TICKET_FORMATTER =
      new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

  public static final SimpleDateFormat SEARCH_DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  public static final SimpleDateFormat BIRTH_DATE_FORMATTER =
      new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
  public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
  private static final SimpleDateFormat FULL_DATE_TIME_FORMATTER =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  public static final SimpleDateFormat JOURNEY_DATE_TIME_FORMATTER =
      new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
  public static final SimpleDateFormat TIMESTAMP_FORMATTER = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
  public static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm", Locale.getDefault());

  /**
   * Resolved through a context built with getLocaleConfiguration, so the arrays follow the default
   * locale at construction time. The calendar helpers index them with month - 1, so each month
   * array is expected to hold twelve names in calendar order.
   */
  public final String[] MONTH_NAMES_SHORT =
      ValnevikApp.Companion.getInstance().createConfigurationContext(getLocaleConfiguration()).getResources().getStringArray(R.array.months_names_short);
  public final String[] MONTH_NAMES_FULL =
      ValnevikApp.Companion.getInstance().createConfigurationContext(getLocaleConfiguration()).getResources().getStringArray(R.array.months_names);

  public final String[] MONTH_NAMES_FULL_DECLINED =
      ValnevikApp.Companion.getInstance().createConfigurationContext(getLocaleConfiguration()).getResources()
          .getStringArray(R.array.months_names_declined);

  /**
   * The weekday arrays are indexed with Joda's getDayOfWeek() - 1, which runs from Monday (1) to
   * Sunday (7), so they are expected to start at Monday.
   */
  public final String[] WEEK_NAMES_SHORT =
      ValnevikApp.Companion.getInstance().createConfigurationContext(getLocaleConfiguration()).getResources().getStringArray(R.array.week_days);
  public final String[] WEEK_NAMES_FULL =
      ValnevikApp.Companion.getInstance().createConfigurationContext(getLocaleConfiguration())
          .getResources().getStringArray(R.array.week_days_long);

  /**
   * Writes each byte as two lowercase hex digits, high nibble first. The loop body runs twice,
   * because the check compares 0 < 1 and then 1 < 1. For byte 0xAF, the high nibble is 10, giving
   * 'a', and the low nibble is 15, giving 'f'.
   */
  public static String convertToHex(byte[] data) {
    StringBuilder buf = new StringBuilder();
    for (byte aData : data) {
      // The mask drops the sign bits that a negative byte carries after promotion to int.
      int halfByte = (aData >>> 4) & 0x0F;
      int twoHalves = 0;
      do {
        buf.append((0 <= halfByte) && (halfByte <= 9)
            ? (char) ('0' + halfByte)
            : (char) ('a' + (halfByte - 10)));
        halfByte = aData & 0x0F;
      } while (twoHalves++ < 1);
    }
    return buf.toString();
  }

  /**
   * Turns "dd.MM.yyyy" into "yyyy-MM-dd" by reversing the dot-separated parts. Input without dots
   * comes back unchanged.
   */
  public static String formatBirthDate(final String date) {
    List<String> dateParts = Arrays.asList(date.split("\\."));
    Collections.reverse(dateParts);
    return TextUtils.join("-", dateParts);
  }

  /**
   * A space and colons both act as separators. "1 05:30:00" splits into four parts and is read as
   * days, hours and minutes; "05:30" is read as hours and minutes. With three parts the last one
   * is dropped, and a single part throws an index error.
   */
  public static String formatDuration(String duration, Context context) {
    String[] parts = duration.replace(" ", ":").split(":");
    if (parts.length > 3) {
      return parts[0] + context.getString(R.string.str_day) + " " + parts[1] + context.getString(R.string.str_hour) + " "
          + parts[2] + context.getString(R.string.str_minute);
    }
    return parts[0] + context.getString(R.string.str_hour) + " " + parts[1] + context.getString(R.string.str_minute);
  }

  /**
   * Groups the digits and appends the tenge sign, so "1234" becomes "1 234 ₸". Null input stays
   * null.
   */
  public static String formatPrice(final String price) {
    if (price != null) {
      return String.format("%s %s", splitAndReturnPrice(price), "₸");
    } else {
      return null;
    }
  }

  /**
   * Any count other than 1 gets the plural label, including 0.
   */
  public static String getAdultsLabelForCount(Context context, int passCountType) {
    String label;
    if (passCountType == 1) {
      label = context.getResources().getString(R.string.adults_1_count);
    } else {
      label = context.getResources().getString(R.string.adults_2_9_count);
    }
    return label;
  }

  /**
   * "hELLO" becomes "Hello". An empty string throws at charAt(0).
   */
  public static String getCapitalizedString(final String string) {
    return Character.toUpperCase(string.charAt(0)) + string.substring(1).toLowerCase();
  }

  public static String getChildrenLabelForCount(Context context, int passCountType) {
    String label;
    if (passCountType == 0) {
      label = context.getResources().getString(R.string.children_0_count);
    } else if (passCountType == 1) {
      label = context.getResources().getString(R.string.children_1_count);
    } else {
      label = context.getResources().getString(R.string.children_2_9_count);
    }
    return label;
  }

  /**
   * Counts 0, 1 and 2 to 4 have their own labels. Every other value, including 5 and up and
   * negatives, gets the last label.
   */
  public static String getInfantsLabelForCount(Context context, int passCountType) {
    String label;
    if (passCountType == 0) {
      label = context.getResources().getString(R.string.infants_0_count);
    } else if (passCountType == 1) {
      label = context.getResources().getString(R.string.infants_1_count);
    } else if (passCountType >= 2 && passCountType <= 4) {
      label = context.getResources().getString(R.string.infants_2_4_count);
    } else {
      label = context.getResources().getString(R.string.infants_5_9_count);
    }
    return label;
  }

  public static String getCitiesInfo(Location departure, Location arrival) {
    return String.format("%s - %s", departure.getName(), arrival.getName());
  }

  /**
   * Joins the two codes and lowercases them; a round trip appends the reverse route after a colon.
   * Codes "AAA" and "BBB" with roundTrip give "aaabbb:bbbaaa".
   */
  public static String getCitiesInfo(Location departure, Location arrival, boolean roundTrip) {
    return new StringBuilder().append(departure.getCode()).append(arrival.getCode())
        .append(roundTrip ? ":" + arrival.getCode() + departure.getCode() : "").toString().toLowerCase();
  }

  /**
   * The input is taken as seconds, because it is multiplied by 1000 to get milliseconds for Date.
   * 3600 is added before that scaling. Text that is not a number comes back as it is.
   */
  public static String getDateFromLong(final String strDate) {
    String date;
    try {
      long timestamp = Long.parseLong(strDate);
      timestamp = (timestamp + 3600) * 1000;
      date = BIRTH_DATE_FORMATTER.format(new Date(timestamp));
    } catch (NumberFormatException e) {
      date = strDate;
    }
    return date;
  }

  public static String getDateInfo(DateTime date) {
    return date != null ? SEARCH_DATE_FORMATTER.format(date.toDate()) : "";
  }

  public static String getDateInfo(Date date) {
    return date != null ? SEARCH_DATE_FORMATTER.format(date) : "";
  }

  /**
   * When parsing fails this returns the current date, while getDateTimeInstance below returns
   * null.
   */
  public static Date getDateInstance(String stringDate) {
    Date outputDate ;
    try {
      outputDate = SEARCH_DATE_FORMATTER.parse(stringDate);
    } catch (ParseException e) {
      e.printStackTrace();
      outputDate = new Date();
    }
    return outputDate;
  }

  public static String getDateStrFromDateTime(final DateTime date) {
    return DATE_FORMATTER.format(date.toDate());
  }

  public static DateTime getDateTimeInstance(String stringDate) {
    DateTime outputDate = null;
    try {
      outputDate = new DateTime(SEARCH_DATE_FORMATTER.parse(stringDate).getTime());
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return outputDate;
  }

  public static Date getDateWithFormat(String strDate, SimpleDateFormat sdf) {
    Date date;
    try {
      date = sdf.parse(strDate);
    } catch (ParseException e) {
      date = new Date();
    }
    return date;
  }

  public static String getDay(final Date date) {
    return String.valueOf(new DateTime(date).getDayOfMonth());
  }

  /**
   * The prefix "35" is followed by seven digits, one per Build field: the field's length modulo
   * 10. The SERIAL field is read by reflection. If that lookup or toString throws, the fixed
   * constant replaces the serial's hash, so the result depends only on the prefix digits.
   */
  public static String getDeviceUUID() {
    String androidId = "35"
        + Build.BOARD.length() % 10
        + Build.BRAND.length() % 10
        + Build.CPU_ABI.length() % 10
        + Build.DEVICE.length() % 10
        + Build.MANUFACTURER.length() % 10
        + Build.MODEL.length() % 10
        + Build.PRODUCT.length() % 10;
    String serial = null;
    try {
      serial = Build.class.getField("SERIAL").get(null).toString();

      return new UUID(androidId.hashCode(), serial.hashCode()).toString();
    } catch (Exception e) {
      return new UUID(androidId.hashCode(), -905839116).toString();
    }
  }

  public static String getDurationStringForValue(int value) {
    String text = (value < 10) ? "0" + value : String.valueOf(value);
    text += " ч";

    return  text;
  }

  /**
   * timeLeft is in milliseconds. For 5,400,000: hours = 1, and minutes = (5,400,000 - 3,600,000) /
   * 60,000 = 30, giving "01ч 30м".
   */
  public static String getExpireTimeStr(long timeLeft) {
    int hours = (int) (timeLeft / (1000 * 60 * 60));
    int minutes = (int) (timeLeft - (1000 * 60 * 60 * hours)) / (1000 * 60);

    return (hours < 10 ? "0" : "") + hours + "ч" + " " + (minutes < 10 ? "0" : "") + minutes + "м";
  }

  /**
   * For 125,000 ms: 125 seconds total, so 2 minutes and 5 seconds, giving "02мин 05сек". The cast
   * to int happens before the division.
   */
  public static String getExpireTimeStrMinSec(long timeLeft) {
    int totalSeconds = (int) timeLeft / 1000;
    int minutes = totalSeconds / 60;
    int seconds = totalSeconds % 60;

    return (minutes < 10 ? "0" : "") + minutes + "мин" + " " + (seconds < 10 ? "0" : "") + seconds + "сек";
  }

  /**
   * Null input gives null. A string that doesn't parse gives the current time.
   */
  public static Date getFormattedSegmentDate(String dateInfo) {
    if (dateInfo == null) {
      return null;
    }
    return getDateWithFormat(dateInfo, SEGMENT_FORMATTER);
  }

  public String getDateLabel(DateTime date) {
    return date.getDayOfMonth() + " " + getMonthNameFullDeclined(date.getMonthOfYear()).toLowerCase();
  }

  /**
   * A null or empty second date gives a single "day month" label; otherwise both dates are parsed
   * and joined as a range. Unparseable dates fall back to today through getDateInstance.
   */
  public String getDatesInfo(final String date_1, final String date_2) {
    DateTime dateTime_1 = new DateTime(getDateInstance(date_1).getTime());
    if (date_2 == null || TextUtils.isEmpty(date_2)) {
      return getDateLabel(dateTime_1);
    } else {
      DateTime dateTime_2 = new DateTime(getDateInstance(date_2).getTime());

      return getDatesLabelTextInfo(dateTime_1, dateTime_2);
    }
  }

  public String getDatesLabelTextInfo(DateTime date_1, DateTime date_2) {
    return date_1.getDayOfMonth() + " " + getMonthNameFullDeclined(date_1.getMonthOfYear()).toLowerCase() +
        (date_2 == null ? "" : " - " + date_2.getDayOfMonth() + " " + getMonthNameFullDeclined(date_2.getMonthOfYear()).toLowerCase()) ;
  }

  /**
   * Colors the text from the last space to the end. For formatPrice output "1 234 ₸", that is "
   * ₸".
   */
  public static SpannableString getHighlightedPrice(Context context, String amount, int textColor) {
    SpannableString ss = new SpannableString(amount);
    ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, textColor));
    int start = amount.lastIndexOf(' ');
    ss.setSpan(fcs, start, amount.length(), 0);

    return ss;
  }

  /**
   * Takes "dd.MM.yyyy" and returns the year without its first two digits, then the month, then the
   * day: "05.03.1990" gives "900305". Null, empty or input without three parts gives null.
   */
  public static String getIinFromBirthday(String birthday) {
    if (birthday == null || birthday.isEmpty()) {
      return null;
    }

    String[] birthdayParts = birthday.split("\\.");
    if (birthdayParts.length != 3) {
      return null;
    }

    return birthdayParts[2].substring(2, birthdayParts[2].length()) + birthdayParts[1] + birthdayParts[0];
  }

  /**
   * Gives "day month, weekday", using the declined full month name and the short weekday name.
   */
  public String getFormattedDateToShow(Date date) {
    DateTime dateTime = new DateTime().withMillis(date.getTime());
    return dateTime.getDayOfMonth() + " " + getMonthNameFullDeclined(dateTime.getMonthOfYear()) + ", " + getWeekNameForDay(dateTime.getDayOfWeek());
  }

  public String getFormattedDateWithFullMonth(Date date) {
    DateTime dateTime = new DateTime().withMillis(date.getTime());
    return dateTime.getDayOfMonth() + " " + getMonthNameFull(dateTime.getMonthOfYear()).toLowerCase();
  }

  public String getFormattedDateWithShortMonth(Date date) {
    DateTime dateTime = new DateTime().withMillis(date.getTime());
    return dateTime.getDayOfMonth() + " " + getMonthNameShort(dateTime.getMonthOfYear()).toLowerCase();
  }

  public String getShortFormattedDateToShow(Date date) {
    DateTime dateTime = new DateTime().withMillis(date.getTime());
    return dateTime.getDayOfMonth() + " " + getMonthNameShort(dateTime.getMonthOfYear()) + ", " + getWeekNameForDay(dateTime.getDayOfWeek());
  }

  public String getJourneyDate(final String date) {
    final Date journeyDate = getParsedJourneyDate(date);
    return getFormattedDateToShow(journeyDate);
  }

  public String getJourneyTime(final String dateTime) {
    final Date journeyDate = getParsedJourneyDateTime(dateTime);
    return TIME_FORMATTER.format(journeyDate);
  }

  /**
   * Called from the field initializers during construction. It reads no instance fields, so it
   * works before they are assigned.
   */
  public final Configuration getLocaleConfiguration() {
    Configuration conf = new Configuration();
    conf.setLocale(Locale.getDefault());

    return conf;
  }

  public static Date getParsedJourneyDate(final String date) {
    return getDateWithFormat(date, SEARCH_DATE_FORMATTER);
  }

  public static Date getParsedJourneyDateTime(final String date) {
    return getDateWithFormat(date, JOURNEY_DATE_TIME_FORMATTER);
  }

  public String getMonthNameFull(int monthIndex) {
    return MONTH_NAMES_FULL[monthIndex - 1];
  }

  public String getMonthNameFullDeclined(int monthIndex) {
    return MONTH_NAMES_FULL_DECLINED[monthIndex - 1];
  }

  public String getMonthNameShort(int monthIndex) {
    return MONTH_NAMES_SHORT[monthIndex - 1];
  }

  /**
   * Reverses dash-separated parts, so "a-b-c" becomes "c-b-a". It converts either way between
   * year-first and day-first dash formats.
   */
  public static String getReverseDate(String date) {
    List<String> dateParts = Arrays.asList(date.split("-"));
    Collections.reverse(dateParts);
    return TextUtils.join("-", dateParts);
  }

  /**
   * A null or empty end date leaves the start alone; otherwise the result is "start:end".
   * getStringDatesInfo below only checks for null, so there an empty end still adds a colon.
   */
  public static String getSearchDates(String startDate, String endDate) {
    String date = startDate;
    if (endDate != null && !TextUtils.isEmpty(endDate)) {
      date += ":" + endDate;
    }

    return date;
  }

  /**
   * Hashes the UTF-8 bytes of the text and returns 40 lowercase hex characters. If the algorithm
   * or charset is unavailable, it returns an empty string.
   */
  public static String getSHA1(String text) {
    MessageDigest digest = null;
    try {
      digest = MessageDigest.getInstance("SHA-1");
      byte[] bytes = text.getBytes("UTF-8");
      digest.update(bytes, 0, bytes.length);
      return convertToHex(digest.digest());
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return "";
  }

  public String getSegmentDate(String date) {
    final Date segmentDate = getFormattedSegmentDate(date);
    return getFormattedDateToShow(segmentDate);
  }

  public String getSegmentTime(String dateTime) {
    final Date segmentDate = getFormattedSegmentDate(dateTime);
    return TIME_FORMATTER.format(segmentDate);
  }

  /**
   * Keeps the part before the first space and reverses its dash parts with dots, so "yyyy-MM-dd
   * HH:mm" becomes "dd.MM.yyyy".
   */
  public static String getShortenedDate(String date) {
    List<String> dateParts = Arrays.asList(date.split(" ")[0].split("-"));
    Collections.reverse(dateParts);
    return TextUtils.join(".", dateParts);
  }

  public static String getStringDatesInfo(String startDateText, String endDateText) {
    return startDateText + (endDateText != null ? ":" + endDateText : "");
  }

  public static Date getTicketDate(String strDate) {
    return getDateWithFormat(strDate, TICKET_FORMATTER);
  }

  /**
   * Zero-pads hour and minute by hand in the default time zone, so 9:05 gives "09:05".
   */
  public static String getTimeStrByDate(Date date) {
    DateTime dateTime = new DateTime().withMillis(date.getTime());
    String timeStr = (dateTime.getHourOfDay() < 10 ? "0" : "") + dateTime.getHourOfDay();
    timeStr += ":" + (dateTime.getMinuteOfHour() < 10 ? "0" : "") + dateTime.getMinuteOfHour();

    return timeStr;
  }

  /**
   * 7 gives "07:00" and 13 gives "13:00".
   */
  public static String getTimeStringForValue(int value) {
    String text = String.valueOf(value) + ":00";
    text = value < 10 ? "0" + text : text;

    return  text;
  }

  public String getWeekNameForDay(int index) {
    return WEEK_NAMES_SHORT[index - 1];
  }

  public String getWeekNameFullForDay(int index) {
    return WEEK_NAMES_FULL[index - 1];
  }

  /**
   * Gives the uppercase first-name initial followed by the last-name initial. If either name is
   * null or empty, it returns an empty string.
   */
  public static String getUserInitialsLabel(User user) {
    String label = "";
    if (user.lastName != null && !TextUtils.isEmpty(user.lastName) && user.firstName != null && !TextUtils.isEmpty(user.firstName))
      label += "" + user.firstName.toUpperCase().charAt(0) + user.lastName.toUpperCase().charAt(0);

    return label;
  }

  /**
   * The count is also passed as a format argument, so the resource strings can include the number.
   */
  public static String getYouthssLabelForCount(Context context, int passCountType) {
    String label;
    if (passCountType == 1) {
      label = context.getResources().getString(R.string.youths_label_one, passCountType);
    } else {
      label = context.getResources().getString(R.string.youths_label_many, passCountType);
    }

    return label;
  }

  public String getWeekday(final Date date) {
    return getWeekNameForDay(new DateTime(date).getDayOfWeek());
  }

  /**
   * Inserts a space before each three-character group, counting from the right. For "1234567",
   * parts = 2: the first pass splits at 7 - 3 = 4, giving "1234 567"; the second splits at 8 - 7 =
   * 1, giving "1 234 567".
   */
  public static String splitAndReturnPrice(final String price) {
    if (price == null || price.isEmpty()) {
      return "";
    }
    String convertedPrice = price;
    int parts = price.length() / 3;
    // each group takes 3 digits plus the space already inserted
    int spacesIndex = 3;
    if (parts > 0) {
      for (int i = 0; i < parts; i++) {
        int positionBegin = convertedPrice.length() - spacesIndex;
        convertedPrice = convertedPrice.substring(0, positionBegin) + " " +
            convertedPrice.substring(positionBegin, convertedPrice.length());
        spacesIndex += 4;
      }
    }

    // Needed when the length is a multiple of 3: "123456" ends up as " 123 456" after its last
    // split at 0, and trim removes that leading space.
    convertedPrice = convertedPrice.trim();

    return convertedPrice;
  }

  /**
   * Draws text in the Typeface held in newType, which must be set before the span is measured or
   * drawn.
   */
  public static class CustomTypefaceSpan extends TypefaceSpan {
    public Typeface newType;

    protected CustomTypefaceSpan() {
      super((String) null);
    }

    public final void applyCustomTypeFace(Paint paint, Typeface tf) {
      Typeface old = paint.getTypeface();
      int oldStyle = (old == null) ? 0 : old.getStyle();

      // Style bits the old typeface had that the new one lacks. Bold is faked with fake-bold text,
      // and italic with a -0.25 horizontal skew.
      int fake = oldStyle & ~tf.getStyle();
      if ((fake & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
      }
      if ((fake & Typeface.ITALIC) != 0) {
        paint.setTextSkewX(-0.25f);
      }
      paint.setTypeface(tf);
    }

    @Override public void updateDrawState(TextPaint ds) {
      applyCustomTypeFace(ds, newType);
    }

    @Override public void updateMeasureState(TextPaint paint) {
      applyCustomTypeFace(paint, newType);
    }
  }

  /**
   * A link span that starts an activity for intentAction with uri as its data, using the stored
   * context.
   */
  public static class WordSpan extends ClickableSpan {
    public Context context;
    public String intentAction;
    /**
     * -1 means no color was given, so updateDrawState uses the order_text_blue resource instead.
     */
    public int color = -1;
    public Uri uri;
    public boolean underline;

    public WordSpan(Context context, String action, Uri uri) {
      this.context = context;
      this.intentAction = action;
      this.uri = uri;
    }

    public WordSpan(Context context, String action, Uri uri, int color, boolean underline, String title) {
      this.context = context;
      this.intentAction = action;
      this.uri = uri;
      this.color = color;
      this.underline = underline;
    }

    @Override
    public void onClick(View view) {
      // The intent carries no flags, so the stored context must be able to start activities
      // directly.
      Intent intent = new Intent(intentAction);
      intent.setData(uri);
      context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setColor(color == -1 ? ContextCompat.getColor(context, R.color.order_text_blue) : color);
      ds.setUnderlineText(underline);
    }
  }
}
