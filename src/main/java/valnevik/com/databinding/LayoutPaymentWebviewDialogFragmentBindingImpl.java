/*
 * Concrete binding for the payment web-view dialog. It maps four slots: the root LinearLayout in
 * slot 0 and three views found by id in slots 1 to 3. No variables are bound, so a binding pass
 * only clears mDirtyFlags under the instance lock.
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

public class LayoutPaymentWebviewDialogFragmentBindingImpl extends LayoutPaymentWebviewDialogFragmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_view, 1);
    sViewsWithIds.put(R.id.paymentWebView, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }

  /**
   * -1L sets every bit, so the binding is pending until its first pass.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public LayoutPaymentWebviewDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root) {
    // 4 slots: the root plus the three views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
      // Any nonzero value is enough to report pending work.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public LayoutPaymentWebviewDialogFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 observed local fields; slots 1 to 3 feed closeView, paymentWebView and progressBar in that
    // order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.webkit.WebView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        );
    // The root is stored only here because the base class has no field for it; its tag is then
    // cleared after mapping.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
