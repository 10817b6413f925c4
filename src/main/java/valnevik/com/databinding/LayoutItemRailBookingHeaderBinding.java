/*
 * Keeps the header, its label and indicator image, the expansion layout and the info-items list as
 * public final fields, so code holding the binding reaches them without lookups. No bindable
 * variables are declared, so whatever these views show is set on them directly.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.expansionpanel.ExpansionHeader;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

/**
 * Expandable passenger block of the rail booking form.
 */
public abstract class LayoutItemRailBookingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ExpansionHeader headerContainer;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final RecyclerView infoItemsList;

  @NonNull
  public final TextView itemLabel;

  /**
   * Parameters come in alphabetical field order. The concrete binding picks each one from its own
   * slot, which is why its slot indexes look shuffled.
   */
  public LayoutItemRailBookingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpansionLayout expansionLayout, ExpansionHeader headerContainer, AppCompatImageView headerIndicator, RecyclerView infoItemsList, TextView itemLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expansionLayout = expansionLayout;
    this.headerContainer = headerContainer;
    this.headerIndicator = headerIndicator;
    this.infoItemsList = infoItemsList;
    this.itemLabel = itemLabel;
  }
}
