/*
 * Exposes the invoice-choice row's section label and its two option containers, plus an int
 * selecting which option is checked. Setting the int goes through the abstract setter, so a
 * subclass can mark its views for update.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_invoice_choose.xml and the variables it shows.
 */
public abstract class LayoutItemInvoiceChooseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionLabel;

  @NonNull
  public final android.widget.LinearLayout byCreditDelayContainer;

  @NonNull
  public final android.widget.LinearLayout afterBuyContainer;

  /**
   * Read by the subclass when it rebinds; writing it directly skips the setter and schedules no
   * update.
   */
  @Bindable
  public int mCheckedItemIndex;

  public LayoutItemInvoiceChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionLabel, android.widget.LinearLayout byCreditDelayContainer, android.widget.LinearLayout afterBuyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLabel = sectionLabel;
    this.byCreditDelayContainer = byCreditDelayContainer;
    this.afterBuyContainer = afterBuyContainer;
  }

  public abstract void setCheckedItemIndex(int checkedItemIndex);

  /**
   * Returns the last stored index, which the views reflect only after the next bind pass.
   */
  public int getCheckedItemIndex() {
    return mCheckedItemIndex;
  }
}
