/*
 * Holds four views of the search layout as final fields, filled once by the subclass constructor
 * from its mapped view array.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.calendar.DateChoiceWidget;
import valnevik.com.widgets.city.ChooseCityWidget;

/**
 * Railway search form: city and date widgets and the search button.
 */
public abstract class ActivitySearchRailwaysBinding extends ViewDataBinding {
  @NonNull
  public final ChooseCityWidget chooseCityWidget;

  @NonNull
  public final DateChoiceWidget chooseDateWidget;

  @NonNull
  public final TextView startSearch;

  @NonNull
  public final LinearLayout startSearchLt;

  /**
   * The order is fixed and the subclass relies on it. start_search_lt, slot 4, is passed after
   * start_search, slot 5, so any reordering here needs the same change there.
   */
  public ActivitySearchRailwaysBinding(Object _bindingComponent, View _root, int _localFieldCount, ChooseCityWidget chooseCityWidget, DateChoiceWidget chooseDateWidget, TextView startSearch, LinearLayout startSearchLt, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCityWidget = chooseCityWidget;
    this.chooseDateWidget = chooseDateWidget;
    this.startSearch = startSearch;
    this.startSearchLt = startSearchLt;
  }
}
