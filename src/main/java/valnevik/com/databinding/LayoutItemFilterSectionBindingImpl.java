/*
 * Creates the filter section binding: mapBindings fills six slots, with the LinearLayout root at 0
 * and the expansion layout, item list, header container, header indicator and section label at 1
 * to 5. Those five are cast and passed to the base class in the same order. The root is kept in
 * mboundView0 with its tag cleared, and a rebind is scheduled. With no variables, setVariable
 * returns true for any id and executeBindings only clears the dirty flags.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemFilterSectionBindingImpl extends LayoutItemFilterSectionBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each index must match the cast on the same bindings slot in the constructor; a mismatch
    // fails with a ClassCastException at construction.
    sViewsWithIds.put(R.id.expansion_layout, 1);
    sViewsWithIds.put(R.id.filter_items_list, 2);
    sViewsWithIds.put(R.id.header_container, 3);
    sViewsWithIds.put(R.id.header_indicator, 4);
    sViewsWithIds.put(R.id.section_label, 5);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before invalidateAll sets 0x1.
   */
  public long mDirtyFlags = -1L;

  public LayoutItemFilterSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LayoutItemFilterSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (valnevik.com.widgets.expansionpanel.ExpansionLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (valnevik.com.widgets.expansionpanel.ExpansionHeader) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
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
