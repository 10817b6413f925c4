/*
 * Abstract base holding seven views of the promocode bottom sheet as final fields: two
 * LinearLayouts, an AppCompatEditText, a TextView, a RecyclerView, a ShimmerFrameLayout and a
 * Button. A subclass locates them in the view tree and passes them to the constructor, which
 * forwards the binding component, the root and the field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_promocodes_bottom_sheet.xml.
 */
public abstract class LayoutPromocodesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout promocodeContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText promocodeInputView;

  @NonNull
  public final android.widget.LinearLayout appliedPromocodeContainer;

  @NonNull
  public final android.widget.TextView promocodeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView promocodesView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout actionShimmer;

  @NonNull
  public final android.widget.Button actionButton;

  public LayoutPromocodesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout promocodeContainer, androidx.appcompat.widget.AppCompatEditText promocodeInputView, android.widget.LinearLayout appliedPromocodeContainer, android.widget.TextView promocodeView, androidx.recyclerview.widget.RecyclerView promocodesView, com.facebook.shimmer.ShimmerFrameLayout actionShimmer, android.widget.Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promocodeContainer = promocodeContainer;
    this.promocodeInputView = promocodeInputView;
    this.appliedPromocodeContainer = appliedPromocodeContainer;
    this.promocodeView = promocodeView;
    this.promocodesView = promocodesView;
    this.actionShimmer = actionShimmer;
    this.actionButton = actionButton;
  }
}
