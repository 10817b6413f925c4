/*
 * Abstract data binding base that holds four text views in final fields. A subclass finds the
 * views and passes them in, while ViewDataBinding supplies the binding cycle.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One block of a product's details: its title, description, insurance sum and the insurer's expenses.
 */
public abstract class LayoutProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView descriptionView;

  @NonNull
  public final android.widget.TextView insuranceSumView;

  @NonNull
  public final android.widget.TextView insurerExpensesView;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
   * tracking by it; the views are stored exactly as given.
   */
  public LayoutProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.TextView descriptionView, android.widget.TextView insuranceSumView, android.widget.TextView insurerExpensesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.insuranceSumView = insuranceSumView;
    this.insurerExpensesView = insurerExpensesView;
  }
}
