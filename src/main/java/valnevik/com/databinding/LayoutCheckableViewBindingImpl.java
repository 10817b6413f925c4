/*
 * Binds layout_checkable_view. The public constructor maps the tree into three slots. The other
 * constructor hands slots 1 and 2 to the superclass as buttonBg and buttonLabel, and keeps slot 0
 * as the FrameLayout root. The binding carries no variables, so its one piece of state is
 * mDirtyFlags, which the instance lock guards on every read and write.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutCheckableViewBindingImpl extends LayoutCheckableViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // button_bg takes slot 1 and button_label slot 2, matching the casts in the constructor.
    sViewsWithIds.put(R.id.button_bg, 1);
    sViewsWithIds.put(R.id.button_label, 2);
  }

  @NonNull
  public final android.widget.FrameLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long mDirtyFlags = -1L;

  public LayoutCheckableViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 counts the root and the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LayoutCheckableViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root must be a FrameLayout, or this cast throws.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true right after
    // construction.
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
      // Any variable id is accepted without being stored.
      return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The rebind only resets the flag to 0, which makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
}
