/*
 * Holds a row header's date and weekday labels as final fields set by the constructor, plus the
 * weekday and day strings. The setters are abstract, and the getters return mWeekday and mDay.
 * Nothing in this class assigns those two fields, so each stays null until a subclass sets it.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One row header of the nearest-dates grid (a return date): the day and the weekday.
 */
public abstract class LayoutItemNearestDatesRowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView weekdayLabel;

  @Nullable
  protected String mWeekday;

  @Nullable
  protected String mDay;

  /**
   * The labels arrive in this order: dateLabel first, then weekdayLabel.
   */
  public LayoutItemNearestDatesRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateLabel, TextView weekdayLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.weekdayLabel = weekdayLabel;
  }

  public abstract void setWeekday(@Nullable String weekday);

  @Nullable
  public String getWeekday() {
    return mWeekday;
  }

  public abstract void setDay(@Nullable String day);

  @Nullable
  public String getDay() {
    return mDay;
  }
}
