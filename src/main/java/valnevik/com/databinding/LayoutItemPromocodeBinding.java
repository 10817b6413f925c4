/*
 * Exposes four text views of the promo code item (the promo name, the sum, and the created and
 * expire dates) as final fields, assigned by the constructor in that order. Callers set their
 * texts, since no bound variable is declared.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_promocode.xml.
 */
public abstract class LayoutItemPromocodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView promoNameView;

  @NonNull
  public final android.widget.TextView sumView;

  @NonNull
  public final android.widget.TextView createdDateView;

  @NonNull
  public final android.widget.TextView expireDateView;

  public LayoutItemPromocodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView promoNameView, android.widget.TextView sumView, android.widget.TextView createdDateView, android.widget.TextView expireDateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoNameView = promoNameView;
    this.sumView = sumView;
    this.createdDateView = createdDateView;
    this.expireDateView = expireDateView;
  }
}
