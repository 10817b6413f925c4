/*
 * Concrete binding for the visa row, with no variables or observed fields. mapBindings fills a
 * nine-slot array from sViewsWithIds, with slot 0 being the root LinearLayout, and the second
 * constructor casts slots 1 to 8 into the base fields in the order that constructor expects. Dirty
 * state lives in one long: a nonzero value means a rebind is pending, and executeBindings clears
 * it without writing to any view.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemVisaAgreementBindingImpl extends LayoutItemVisaAgreementBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here follow alphabetical id order and must line up with the casts below; for
    // example, slot 6 is cast to LinearLayout for the info container.
    sViewsWithIds.put(R.id.switcher, 1);
    sViewsWithIds.put(R.id.visa_birth_error_view, 2);
    sViewsWithIds.put(R.id.visa_birth_view, 3);
    sViewsWithIds.put(R.id.visa_city_view, 4);
    sViewsWithIds.put(R.id.visa_country_view, 5);
    sViewsWithIds.put(R.id.visa_info_container, 6);
    sViewsWithIds.put(R.id.visa_issued_date_view, 7);
    sViewsWithIds.put(R.id.visa_number_view, 8);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set. The field initializer runs right after the super call, so the
   * invalidateAll at the end of the constructor then lowers it to 1.
   */
  public long mDirtyFlags = -1L;

  public LayoutItemVisaAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public LayoutItemVisaAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        );
    // Slot 0 holds the root, which is kept here because the base class has no field for it.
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
