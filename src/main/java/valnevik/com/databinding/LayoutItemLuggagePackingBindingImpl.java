/*
 * Maps the price label, description container and quantity view by id into slots 1 to 3, and
 * passes them to the base. The root LinearLayout in slot 0 is kept here. There are no variables,
 * so every bind pass only clears the dirty flags.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemLuggagePackingBindingImpl extends LayoutItemLuggagePackingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.price_label, 1);
    sViewsWithIds.put(R.id.description_container, 2);
    sViewsWithIds.put(R.id.quantity_view, 3);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * -1 has every bit set. The constructor's invalidateAll replaces it with 0x1 before any pass
   * runs.
   */
  public long mDirtyFlags = -1L;

  public LayoutItemLuggagePackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutItemLuggagePackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (valnevik.com.widgets.QuantityView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns false for every id, because there is no variable to receive a value.
      return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flags and leaves the views as they are.
      mDirtyFlags = 0;
    }
  }
}
