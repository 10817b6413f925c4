/*
 * Abstract data binding for the cards bottom sheet, exposing its RecyclerView as a final field. A
 * subclass fills that field through the constructor after passing the component, root and local
 * field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutCardsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardsView;

  public LayoutCardsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cardsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsView = cardsView;
  }

}
