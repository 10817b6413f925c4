/*
 * Maps the subscription dialog's view tree into six slots. Slots one to five, two buttons, two
 * text inputs and a shimmer layout, go to the abstract base, and the LinearLayout root is kept
 * here. With no variables or observed fields, the only state is one dirty bit: invalidateAll sets
 * it, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutPriceSubscriptionDialogFragmentBindingImpl extends LayoutPriceSubscriptionDialogFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to its index in the bindings array; index 0 is left for the root.
    sViewsWithIds.put(R.id.cancel_button, 1);
    sViewsWithIds.put(R.id.email_input, 2);
    sViewsWithIds.put(R.id.price_input, 3);
    sViewsWithIds.put(R.id.submit_shimmer, 4);
    sViewsWithIds.put(R.id.subscribe_button, 5);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public LayoutPriceSubscriptionDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LayoutPriceSubscriptionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (android.widget.Button) bindings[5]
        );
    // Clears whatever tag the root carried once mapping has read it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Runs last, once every field is assigned; it marks the binding dirty and schedules a first
    // pass.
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
      // Stores nothing and returns true for any id.
      return true;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, so hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
