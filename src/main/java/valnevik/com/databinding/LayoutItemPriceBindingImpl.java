/*
 * Shows one price row: the product's title and price go into two text views, while the divider is
 * located by id and handed to the parent. setProduct stores the product, sets flag 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags, reads the title and price
 * when the product changed or a full rebind is pending, and writes them. The title goes through
 * the standard text adapter and the price through the project's own price binding adapter.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valnevik.com.avia.model.booking.products.ProductPrice;
import valnevik.com.util.BindingAdaptersKt;

import com.valnevik.R;

public class LayoutItemPriceBindingImpl extends LayoutItemPriceBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the divider has an id. Slots 1 and 2 hold the two text views, which mapBindings picks
    // up through their binding tags, and slot 0 holds the root.
    sViewsWithIds.put(R.id.divider, 3);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;

  public long mDirtyFlags = -1L;

  public LayoutItemPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, title, price and divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutItemPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings treats the same as a
        // product change.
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
    boolean variableSet = true;
    // 44 is the generated id of the product variable; other ids return false so the caller knows
    // they were not taken.
    if (44 == variableId) {
      setProduct((ProductPrice) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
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
    ProductPrice product = mProduct;
    String productTitle = null;
    String productPrice = null;

    // A null product leaves both strings null, and both are still passed to the view setters
    // below.
    if ((dirtyFlags & 0x3L) != 0) {
      if (product != null) {
        // read product.title
        productTitle = product.getTitle();
        // read product.price
        productPrice = product.getPrice();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, productTitle);
      BindingAdaptersKt.price(this.mboundView2, productPrice);
    }
  }

  @Override
  public void setProduct(@Nullable ProductPrice product) {
    // The field is written first and the flag second, so the pass the flag triggers reads this
    // product; notifyPropertyChanged(44) then informs listeners of the binding's product property.
    this.mProduct = product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): product
      flag 1 (0x2L): null
  flag mapping end*/
}
