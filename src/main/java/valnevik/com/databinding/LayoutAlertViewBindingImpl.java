/*
 * Binds the alert layout. The two-argument constructor maps three slots: the LinearLayout root
 * plus the title and message views found by id. It delegates to the array constructor at the end
 * of the class, which passes slots 1 and 2 up and marks the binding dirty. mDirtyFlags is the only
 * mutable state. invalidateAll sets it under the lock, hasPendingBindings reports it and
 * executeBindings clears it, so a pending rebind finishes with nothing to update.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutAlertViewBindingImpl extends LayoutAlertViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alert_title_view, 1);
    sViewsWithIds.put(R.id.alert_message_view, 2);
  }

  /**
   * Its all-bits-set start is replaced by 0x1 when the array constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public LayoutAlertViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Three slots are the root at index 0 and the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public LayoutAlertViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
