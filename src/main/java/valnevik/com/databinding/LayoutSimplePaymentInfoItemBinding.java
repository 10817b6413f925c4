/*
 * Base binding for a payment info row with a label and a container, plus a bindable
 * SpannableString. The setter is abstract, so the subclass decides how the text reaches infoLabel.
 * getContent only returns the field, which is null until something stores a value.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_simple_payment_info_item.xml and the variables it shows.
 */
public abstract class LayoutSimplePaymentInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView infoLabel;

  /**
   * Extra views for the row go here; nothing in this class fills it.
   */
  @NonNull
  public final android.widget.LinearLayout additionalContainer;

  @Bindable
  public android.text.SpannableString mContent;

  public LayoutSimplePaymentInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView infoLabel, android.widget.LinearLayout additionalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLabel = infoLabel;
    this.additionalContainer = additionalContainer;
  }

  public abstract void setContent(@Nullable android.text.SpannableString content);

  @Nullable
  public android.text.SpannableString getContent() {
    return mContent;
  }
}
