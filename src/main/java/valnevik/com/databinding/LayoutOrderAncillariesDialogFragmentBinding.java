/*
 * Abstract binding that holds a TextView, an ImageView and a RecyclerView as final fields. Each is
 * assigned once, from the constructor, by a subclass that locates them in the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_order_ancillaries_dialog_fragment.xml.
 */
public abstract class LayoutOrderAncillariesDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ancillariesView;

  /**
   * Arguments are taken in the same order as the subclass's slots 1 to 3.
   */
  public LayoutOrderAncillariesDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.ImageView closeIv, androidx.recyclerview.widget.RecyclerView ancillariesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.closeIv = closeIv;
    this.ancillariesView = ancillariesView;
  }
}
