/*
 * Data-binding implementation for the best-prices search form with no variables, so its work is
 * resolving fourteen id-mapped views plus the root and tracking a pending-rebind flag. The public
 * constructor runs mapBindings into a fifteen-slot array. The second constructor casts slots 1 to
 * 14 in order into the base class's fields and keeps slot 0 as the root LinearLayout. mDirtyFlags
 * starts with all bits set and is shared by invalidateAll, hasPendingBindings and executeBindings
 * under the instance lock.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityBestPricesSearchBindingImpl extends ActivityBestPricesSearchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must stay in step with the casts below. Adding a view means a new id here, a
    // larger slot count in mapBindings and a new argument in the same position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.choose_city_widget, 2);
    sViewsWithIds.put(R.id.direction, 3);
    sViewsWithIds.put(R.id.one_way, 4);
    sViewsWithIds.put(R.id.roundtrip, 5);
    sViewsWithIds.put(R.id.flight_period_container, 6);
    sViewsWithIds.put(R.id.flight_period, 7);
    sViewsWithIds.put(R.id.staying_period_container, 8);
    sViewsWithIds.put(R.id.staying_period, 9);
    sViewsWithIds.put(R.id.budget_input, 10);
    sViewsWithIds.put(R.id.visa_all_checkbox, 11);
    sViewsWithIds.put(R.id.no_visa_checkbox, 12);
    sViewsWithIds.put(R.id.visa_border_checkbox, 13);
    sViewsWithIds.put(R.id.start_search_lt, 14);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityBestPricesSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: index 0 for the root and 1 to 14 for the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityBestPricesSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (valnevik.com.widgets.city.ChooseCityWidget) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[10]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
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
      // No variables exist, so every id is accepted and its value is dropped.
      return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to zero is the whole pass, and hasPendingBindings then reports false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
