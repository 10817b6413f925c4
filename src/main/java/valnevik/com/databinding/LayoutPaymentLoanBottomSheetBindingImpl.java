/*
 * Concrete binding for the loan bottom sheet. Construction maps the inflated tree into 21 slots
 * using two static tables, passes those slots to the base constructor, registers the three nested
 * bindings and marks everything dirty. It declares no variables of its own, so a binding pass only
 * clears its dirty flags and forwards to the nested bindings. Pending-state checks, invalidation
 * and change notifications are spread across those same three bindings. mDirtyFlags is read and
 * written only while synchronized on the instance.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutPaymentLoanBottomSheetBindingImpl extends LayoutPaymentLoanBottomSheetBinding {

  /**
   * Tells the view mapper which slots hold included layouts and which layout resource each one
   * inflates.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // 21 slots cover indices 0 to 20, the highest index used in either table.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The container in slot 1 (mboundView1) includes the alert layout, whose binding lands in slot
    // 3.
    sIncludes.setIncludes(1, 
            new String[] {"layout_alert_view"},
            new int[] {3},
            new int[] {R.layout.layout_alert_view});
    // The container in slot 2 (mboundView2) includes two layouts, whose bindings land in slots 4
    // and 5 in the order listed.
    sIncludes.setIncludes(2, 
            new String[] {"layout_loan_loading", "layout_payment_loan_bottom_sheet_placeholder"},
            new int[] {4, 5},
            new int[] {R.layout.layout_loan_loading,
                R.layout.layout_payment_loan_bottom_sheet_placeholder});
    // Views found by resource id take fixed slots 6 to 20. Slot 0 is the root, slots 1 and 2 are
    // the include containers, and slots 3 to 5 are the included bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_view, 6);
    sViewsWithIds.put(R.id.title_view, 7);
    sViewsWithIds.put(R.id.loan_control_view, 8);
    sViewsWithIds.put(R.id.monthly_payment_label, 9);
    sViewsWithIds.put(R.id.insurance_label, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.input_info_view, 12);
    sViewsWithIds.put(R.id.iin_hint, 13);
    sViewsWithIds.put(R.id.iin_spinner, 14);
    sViewsWithIds.put(R.id.phone_input_layout, 15);
    sViewsWithIds.put(R.id.phone_input_view, 16);
    sViewsWithIds.put(R.id.start_scoring_button, 17);
    sViewsWithIds.put(R.id.loan_provider_container, 18);
    sViewsWithIds.put(R.id.loan_provider_view, 19);
    sViewsWithIds.put(R.id.fastcash_info_view, 20);
  }

  /**
   * -1L sets every bit, so the binding reports pending work until its first binding pass clears
   * it.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout mboundView1;

  /**
   * Both include containers are stored only in this subclass, because the base class has no fields
   * for them.
   */
  @NonNull
  public final FrameLayout mboundView2;

  public LayoutPaymentLoanBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the root view and fills a 21-element array using sIncludes and
    // sViewsWithIds; the array constructor below then reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    // Flags are cleared under the lock before forwarding. A nested change arriving afterwards sets
    // its bit again and triggers a later pass instead of being lost.
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
    // Executing each nested binding here means one pass of this binding brings all three included
    // layouts up to date.
    ViewDataBinding.executeBindingsOn(alertView);
    ViewDataBinding.executeBindingsOn(loadingView);
    ViewDataBinding.executeBindingsOn(placeholderView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked first, then each nested binding in turn; any pending work anywhere
      // makes the whole sheet pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (alertView.hasPendingBindings()) {
      return true;
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    if (placeholderView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is a bit that no change handler sets, so it marks a full refresh. The nested bindings
      // are invalidated too before requestRebind schedules a pass.
      mDirtyFlags = 0x8L;
    }
    alertView.invalidateAll();
    loadingView.invalidateAll();
    placeholderView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId says which nested binding reported a change: 0 loading, 1 placeholder, 2 alert.
    // Any other id returns false and requests nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingView((valnevik.com.databinding.LayoutLoanLoadingBinding) object, fieldId);
      case 1 :
        return onChangePlaceholderView((valnevik.com.databinding.LayoutPaymentLoanBottomSheetPlaceholderBinding) object, fieldId);
      case 2 :
        return onChangeAlertView((valnevik.com.databinding.LayoutAlertViewBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeLoadingView(LayoutLoanLoadingBinding loadingView, int fieldId) {
    // Only fieldId 0 marks the loading bit 0x1; other field ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangePlaceholderView(
      LayoutPaymentLoanBottomSheetPlaceholderBinding placeholderView, int fieldId) {
    // Same rule as for loading, but sets bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeAlertView(LayoutAlertViewBinding alertView, int fieldId) {
    // Same rule again, setting bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public LayoutPaymentLoanBottomSheetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each slot is cast to its field type. For example, slot 3 is the alert binding, slot 0 is
    // container and slot 20 is fastcashInfoView. 3 is the number of observed local fields.
    super(bindingComponent, root, 3
        , (valnevik.com.databinding.LayoutAlertViewBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (valnevik.com.databinding.LayoutLoanLoadingBinding) bindings[4]
        , (com.galnemex.views.CardSegmentedControlWidget) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
        , (valnevik.com.databinding.LayoutPaymentLoanBottomSheetPlaceholderBinding) bindings[5]
        , (android.widget.Button) bindings[17]
        , (android.widget.TextView) bindings[7]
        );
    // Links each nested binding to this one as its container; this is done for all three nested
    // bindings.
    setContainedBinding(this.alertView);
    // Clears the tag on each mapped view once mapping is done, leaving the tag free for other
    // uses.
    this.container.setTag(null);
    setContainedBinding(this.loadingView);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.placeholderView);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can find it
    // later.
    setRootTag(root);
    // Runs last, so the first scheduled pass sees every field already assigned.
    invalidateAll();
  }

}
