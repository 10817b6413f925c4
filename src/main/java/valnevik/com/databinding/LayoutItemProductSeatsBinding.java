/*
 * Exposes the segments RecyclerView, price container and price text as final fields set by the
 * constructor. No variable is declared, so the list's adapter and the price text come from whoever
 * holds the binding.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The seats product: the segments to choose seats on and the price of the chosen seats.
 */
public abstract class LayoutItemProductSeatsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView segmentsList;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceView;

  public LayoutItemProductSeatsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView segmentsList, android.widget.LinearLayout priceContainer, android.widget.TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentsList = segmentsList;
    this.priceContainer = priceContainer;
    this.priceView = priceView;
  }
}
