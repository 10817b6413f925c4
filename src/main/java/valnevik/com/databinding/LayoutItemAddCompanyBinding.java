/*
 * Base binding for a layout with a header holding an icon, a label and an indicator, plus an
 * ExpansionLayout and a RecyclerView of child items. It only stores the six views a subclass hands
 * in, after passing the binding component, root and observed-field count up to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_add_company.xml.
 */
public abstract class LayoutItemAddCompanyBinding extends ViewDataBinding {
  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer;

  @NonNull
  public final android.widget.ImageView itemIcon;

  @NonNull
  public final android.widget.TextView itemLabel;

  @NonNull
  public final android.widget.ImageView headerIndicator;

  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView childItemsList;

  /**
   * The Impl passes 0 for _localFieldCount and the views from slots 1 to 6, in the same order as
   * these parameters.
   */
  public LayoutItemAddCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer, android.widget.ImageView itemIcon, android.widget.TextView itemLabel, android.widget.ImageView headerIndicator, valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout, androidx.recyclerview.widget.RecyclerView childItemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.headerIndicator = headerIndicator;
    this.expansionLayout = expansionLayout;
    this.childItemsList = childItemsList;
  }
}
