/*
 * Finds a passenger luggage row's views by id and shows the passenger's full name in a tagged
 * TextView in slot 6. setPaxLuggage stores the model, sets flag 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and, when either bit was
 * set, writes getFullName().
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemKiwiLuggagePassengerBindingImpl extends LayoutItemKiwiLuggagePassengerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 follow the parent constructor's parameters; slot 6, the name text, is found by
    // tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.luggage_info_container, 1);
    sViewsWithIds.put(R.id.luggage_info, 2);
    sViewsWithIds.put(R.id.amount_view, 3);
    sViewsWithIds.put(R.id.segment_button, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.TextView mboundView6;

  /**
   * All ones at first, so hasPendingBindings is true even before invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public LayoutItemKiwiLuggagePassengerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, five id-mapped views and the tagged name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LayoutItemKiwiLuggagePassengerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1, which is harmless because 0x2 also passes the 0x3 test
        // below.
        mDirtyFlags = 0x2L;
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
      // Reports every id as set but stores nothing, so the luggage model has to go through
      // setPaxLuggage.
      return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage paxLuggage = mPaxLuggage;
    java.lang.String paxLuggageFullName = null;

    // Example: after setPaxLuggage the flags are 0x1, the mask matches and the name is read. With
    // flags 0, nothing below runs and the text stays.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves the name null, which empties the text view.
        if (paxLuggage != null) {
            // read paxLuggage.getFullName()
            paxLuggageFullName = paxLuggage.getFullName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, paxLuggageFullName);
    }
  }

  @Override
  public void setPaxLuggage(valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage paxLuggage) {
    this.mPaxLuggage = paxLuggage;
    synchronized(this) {
        // OR keeps a pending 0x2 from being lost.
        mDirtyFlags |= 0x1L;
    }
    // Views update on the scheduled pass, not during this call.
    super.requestRebind();
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): paxLuggage
      flag 1 (0x2L): null
  flag mapping end*/
}
