/*
 * Abstract binding that holds the five views of a location-list section. These are the header
 * container with its type label and indicator image, the expansion layout, and the nested
 * RecyclerView. Each field is assigned once by the constructor and is non-null. No data variables
 * are declared.
 */
package valnevik.com.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import valnevik.com.widgets.expansionpanel.ExpansionHeader;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A section of the location list: its header, the expansion layout and the nested list.
 */
public abstract class LayoutItemLocationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ExpansionHeader headerContainer;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final TextView locationType;

  @NonNull
  public final RecyclerView locationsList;

  public LayoutItemLocationHeaderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ExpansionLayout expansionLayout, ExpansionHeader headerContainer, ImageView headerIndicator, TextView locationType, RecyclerView locationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expansionLayout = expansionLayout;
    this.headerContainer = headerContainer;
    this.headerIndicator = headerIndicator;
    this.locationType = locationType;
    this.locationsList = locationsList;
  }
}
