/*
 * Concrete binding for the small switch layout. The constructor maps five views into slots by ID,
 * passes four to the base and keeps the FrameLayout root itself. There are no variables, so the
 * dirty flag only tracks whether executeBindings has run since the last invalidateAll.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ViewSwitchSmallBindingImpl extends ViewSwitchSmallBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers do not follow constructor order: the constructor reads slot 4 for
    // negativeLabel, 1 for negativeSelected, 3 for positiveLabel and 2 for positiveSelected.
    // Changing a number here means changing the matching cast below.
    sViewsWithIds.put(R.id.negative_selected, 1);
    sViewsWithIds.put(R.id.positive_selected, 2);
    sViewsWithIds.put(R.id.positive_label, 3);
    sViewsWithIds.put(R.id.negative_label, 4);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ViewSwitchSmallBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ViewSwitchSmallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the layout left on the root, then setRootTag links this binding to root.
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
      return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
