/*
 * Binds a PriceItem and a title to one price row. Each setter stores its value, sets a dirty bit
 * (0x1 for the price item, 0x2 for the title), notifies listeners and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock, then updates only
 * the views whose inputs changed. Bit 0x4 means full invalidation and is covered by both masks 0x5
 * and 0x6. Bits 0x8 and 0x10 are set only during a pass, to choose between the total amount and
 * the per-item amount.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import valnevik.com.airflow.presentation.ui.model.PriceItem;
import valnevik.com.util.BindingAdaptersKt;

import com.valnevik.R;

public class LayoutPriceItemBindingImpl extends LayoutPriceItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider is found by id, in slot 5. Slots 1 to 4 hold the row's TextViews and slot 0
    // holds the root, giving six slots.
    sViewsWithIds.put(R.id.divider, 5);
  }

  /**
   * -1L sets every bit, so the first pass runs both blocks.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public LayoutPriceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking a snapshot and clearing under the lock means a setter racing with this pass leaves
    // its bit set for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PriceItem priceItem = mPriceItem;
    String title = mTitle;
    int count = 0;
    boolean countIsSingle = false;
    boolean isInsurance = false;
    int amount = 0;
    int amountPerItem = 0;

    // 0x5 means the price item changed or everything was invalidated.
    if ((dirtyFlags & 0x5L) != 0) {
      String priceItemTitle = null;
      if (priceItem != null) {
        count = priceItem.getCount();
        priceItemTitle = priceItem.getTitle();
      }
      // A count below 2 hides the count and separator. For example, a count of 1 hides them and a
      // count of 3 shows them; a null item gives count 0, which also hides them.
      countIsSingle = count < 2;
      if (priceItemTitle != null) {
        // Insurance is detected by comparing the item title to a localized string resource, so a
        // null title is never insurance.
        isInsurance = priceItemTitle.equals(amountLabel.getResources().getString(R.string.insurance_title));
      }
      // 0x10: insurance item, amount is divided by count; 0x8: any other item
      if (isInsurance) {
        dirtyFlags |= 0x10L;
      }
      else {
        dirtyFlags |= 0x8L;
      }
    }
    // 0x18 is true if either branch bit was set, so the amount is read in both cases.
    if ((dirtyFlags & 0x18L) != 0) {
      if (priceItem != null) {
        amount = priceItem.getAmount();
      }
      if ((dirtyFlags & 0x10L) != 0) {
        // For insurance, the per-item amount is the total divided by the count using integer
        // division: 3000 with count 3 gives 1000, and 1000 with count 3 gives 333. A count of 0
        // keeps the total, which avoids division by zero.
        amountPerItem = count != 0 ? amount / count : amount;
      }
    }
    // isInsurance and amountPerItem hold real values only when this same mask matched above, so
    // the views are updated only together with them.
    if ((dirtyFlags & 0x5L) != 0) {
      if (isInsurance) {
        amount = amountPerItem;
      }
      // The non-insurance case shows the full amount; the insurance case shows the per-item amount
      // assigned just above.
      BindingAdaptersKt.price(amountLabel, amount, 0, null, null);
      BindingAdaptersKt.isGone(countLabel, countIsSingle);
      // The count text is set even when the label is hidden, so it is already correct once the
      // label is shown.
      BindingAdaptersKt.setText(countLabel, count);
      BindingAdaptersKt.isGone(separatorLabel, countIsSingle);
    }
    // 0x6 means the title changed or everything was invalidated; the title is independent of the
    // price item.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleLabel, title);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones each setter passes to notifyPropertyChanged; any other id is
    // rejected with false.
    if (42 == variableId) {
      setPriceItem((valnevik.com.airflow.presentation.ui.model.PriceItem) variable);
    }
    else if (62 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls in both masks 0x5 and 0x6, so a full refresh runs every view update.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setPriceItem(@Nullable PriceItem priceItem) {
    // The field is assigned before the dirty bit is set, so the pass that reads the bit sees the
    // new value.
    this.mPriceItem = priceItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    // Same order for the title: store the value, set bit 0x2, then notify and rebind.
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public LayoutPriceItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots map as follows: 2 is the amount, 4 the count, 5 the divider, 3 the separator and 1 the
    // title.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Each bound view's tag is cleared once mapping is done, leaving the tag free for other uses.
    this.amountLabel.setTag(null);
    this.countLabel.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.separatorLabel.setTag(null);
    this.titleLabel.setTag(null);
    setRootTag(root);
    // Runs last, so the first pass sees every field already assigned.
    invalidateAll();
  }

}
