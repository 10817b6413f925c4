/*
 * Concrete binding for the visa info layout. The constructor maps nine slots by ID, hands eight
 * views to the base class and keeps the FrameLayout root as mboundView0. No variables or observed
 * fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * the dirty flag.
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

public class ViewVisaInfoBindingImpl extends ViewVisaInfoBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.visa_switch, 1);
    sViewsWithIds.put(R.id.warning_view, 2);
    sViewsWithIds.put(R.id.card_info_container, 3);
    sViewsWithIds.put(R.id.birth_country_input, 4);
    sViewsWithIds.put(R.id.visa_number_input, 5);
    sViewsWithIds.put(R.id.visa_edition_country_input, 6);
    sViewsWithIds.put(R.id.visa_edition_city_input, 7);
    // Slots 1 to 8 are numbered independently of the base constructor's parameter order; for
    // example, birthCountryInput is slot 4, visaNumberInput slot 5 and visaSwitch slot 1.
    sViewsWithIds.put(R.id.visa_issued_date_input, 8);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ViewVisaInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the eight mapped IDs plus slot 0 for the root, which the FrameLayout cast below
    // expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ViewVisaInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (valnevik.com.widgets.common.InputLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (valnevik.com.widgets.common.InputLayout) bindings[7]
        , (valnevik.com.widgets.common.InputLayout) bindings[6]
        , (valnevik.com.widgets.common.InputLayout) bindings[8]
        , (valnevik.com.widgets.common.InputLayout) bindings[5]
        , (valnevik.com.widgets.common.CustomSwitchView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under this binding's lock, the same one hasPendingBindings and
    // executeBindings use, before a rebind is requested.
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
      // Ignores both arguments and returns true for any variable ID; nothing is stored.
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
