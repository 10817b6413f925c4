/*
 * Exposes the views of a collapsible filter section: the header container with its label and
 * indicator, the expansion layout, and the RecyclerView that lists the section's items. The
 * constructor stores each view as a final field in the order received, so callers reach them
 * without searching the view tree.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_filter_section.xml: an expandable filter section with its header and list of criteria.
 */
public abstract class LayoutItemFilterSectionBinding extends ViewDataBinding {
  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterItemsList;

  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerIndicator;

  @NonNull
  public final android.widget.TextView sectionLabel;

  /**
   * Views arrive in alphabetical order of their names, which the subclass must match when passing
   * mapped slots.
   */
  public LayoutItemFilterSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout, androidx.recyclerview.widget.RecyclerView filterItemsList, valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer, androidx.appcompat.widget.AppCompatImageView headerIndicator, android.widget.TextView sectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expansionLayout = expansionLayout;
    this.filterItemsList = filterItemsList;
    this.headerContainer = headerContainer;
    this.headerIndicator = headerIndicator;
    this.sectionLabel = sectionLabel;
  }
}
