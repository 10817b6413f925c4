/*
 * Implements the luggage item binding on top of ViewDataBinding. The constructor maps the layout's
 * views into five slots: the card root, an untagged price text, and three id'd views. It then
 * marks everything dirty so a first binding pass is scheduled. setProduct and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under a lock, then pushes product.price.amount into the price text through
 * BindingAdaptersKt.price.
 */
package valnevik.com.databinding;

import airflow.details.revenue.domain.model.RevenueProduct;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import base.Price;

import valnevik.com.util.BindingAdaptersKt;

import com.valnevik.R;
import com.google.android.material.card.MaterialCardView;

public class ItemLuggagePackingBindingImpl extends ItemLuggagePackingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array used by the constructor: minus button 2,
    // counter text 3, plus button 4. Slots 0 and 1 are filled by mapBindings from tagged views
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.minusCountButton, 2);
    sViewsWithIds.put(R.id.counterText, 3);
    sViewsWithIds.put(R.id.plusCountButton, 4);
  }
  @NonNull
  public final MaterialCardView mboundView0;
  @NonNull
  public final TextView mboundView1;

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, so a
   * full pass is pending before anything is set.
   */
  public long mDirtyFlags = -1L;

  public ItemLuggagePackingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for 5 slots, matching the highest index used, 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemLuggagePackingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is consistent with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[4]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clearing the tag set during mapping leaves the view's tag free once the binding has taken
    // the reference.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 44 is accepted. Any other id leaves the binding unchanged and reports
    // false, so callers can tell the variable was not applied.
    if (44 == variableId) {
      setProduct((airflow.details.revenue.domain.model.RevenueProduct) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR-ing discards other pending bits, but bit 0x2 alone still passes
      // the 0x3 mask in executeBindings, so a full rebind follows.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether product change or full invalidation, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable RevenueProduct Product) {
    // The field is written before the dirty bit is set, so a rebind triggered by the bit sees the
    // new product.
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock used by the setters means a bit set concurrently is
    // either captured now or left for the next pass, never lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RevenueProduct product = mProduct;
    java.lang.String productPriceAmount = null;
    Price productPrice = null;

    // 0x3 covers both the product bit 0x1 and the invalidate-all bit 0x2; either one causes the
    // price to be recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      // Null-safe chain: a null product or null price leaves productPriceAmount null, and that
      // null is what reaches the adapter.
      if (product != null) {
        // read product.price
        productPrice = product.getPrice();
      }

      if (productPrice != null) {
        // read product.price.amount
        productPriceAmount = productPrice.getAmount();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The second check uses the same mask, so the adapter runs exactly when the value above was
      // recomputed, including with null.
      BindingAdaptersKt.price(this.mboundView1, productPriceAmount);
    }
  }
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
    flag mapping end*/
}
