/*
 * Concrete placeholder binding with no variables and no observed fields. Its constructor maps the
 * tree into nine slots, passes them to the base constructor and invalidates. Because nothing is
 * bound, a binding pass only clears mDirtyFlags. Reads and writes of mDirtyFlags are synchronized
 * on the instance.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutPaymentLoanBottomSheetPlaceholderBindingImpl extends LayoutPaymentLoanBottomSheetPlaceholderBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other layouts, so there is no include table.
    sIncludes = null;
    // Views found by id take slots 1 to 8, and slot 0 is the root container, giving nine slots in
    // total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loan_control_view, 1);
    sViewsWithIds.put(R.id.monthly_payment_label, 2);
    sViewsWithIds.put(R.id.price_view, 3);
    sViewsWithIds.put(R.id.iin_view, 4);
    sViewsWithIds.put(R.id.phone_number_view, 5);
    sViewsWithIds.put(R.id.start_scoring_view, 6);
    sViewsWithIds.put(R.id.fastcash_info, 7);
    sViewsWithIds.put(R.id.loan_provider_view, 8);
  }

  /**
   * -1L sets every bit, so the binding is pending until its first pass.
   */
  public long mDirtyFlags = -1L;

  public LayoutPaymentLoanBottomSheetPlaceholderBindingImpl(
      @Nullable DataBindingComponent bindingComponent, View root) {
    // 9 is the slot count, indices 0 to 8 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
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
      // A single bit is enough, since any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever requests a rebind.
    return false;
  }

  public LayoutPaymentLoanBottomSheetPlaceholderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 observed local fields. Slot 0 becomes container, and slots 1 to 8 follow the order of the
    // base constructor parameters.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Invalidation comes last, after the fields and root tag are set.
    invalidateAll();
  }

}
