/*
 * Abstract binding for a header with three text views. Its static bind helpers attach a binding to
 * a view already inflated from layout_journey_header.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * The railway results header: the route's two stations and the search date.
 */
public abstract class LayoutJourneyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cityFromLabel;

  @NonNull
  public final android.widget.TextView cityToLabel;

  @NonNull
  public final android.widget.TextView searchDateLabel;

  public LayoutJourneyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cityFromLabel, android.widget.TextView cityToLabel, android.widget.TextView searchDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityFromLabel = cityFromLabel;
    this.cityToLabel = cityToLabel;
    this.searchDateLabel = searchDateLabel;
  }

  public static LayoutJourneyHeaderBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which is null when none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJourneyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the data binding library picks the binding class for that layout.
    // The cast assumes the view was inflated from that layout.
    return (LayoutJourneyHeaderBinding) bind(component, view, R.layout.layout_journey_header);
  }
}
