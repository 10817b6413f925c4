/*
 * Concrete binding for the refund-sum screen, which nests two copies of a price-item layout inside
 * sumContainer. Setters store a PriceModel, set a dirty bit and request a rebind. executeBindings
 * snapshots the bits, forwards the ticket price to the first nested binding and the commission
 * price to the second, then runs both. Invalidation and pending checks cascade into the nested
 * bindings.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.railways.refunds.sum.data.PriceModel;

import com.valnevik.R;

public class FragmentRefundSumBindingImpl extends FragmentRefundSumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 17 slots; slot 1, the sumContainer, holds two copies of
        // layout_item_refund_prices, whose bindings are put into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"layout_item_refund_prices", "layout_item_refund_prices"},
                new int[]{2, 3},
                new int[]{R.layout.layout_item_refund_prices, R.layout.layout_item_refund_prices});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numberText, 4);
        sViewsWithIds.put(R.id.chooseText, 5);
        sViewsWithIds.put(R.id.refundsContainer, 6);
        sViewsWithIds.put(R.id.trainInfoText, 7);
        sViewsWithIds.put(R.id.ticketsRecycler, 8);
        sViewsWithIds.put(R.id.refundsBackContainer, 9);
        sViewsWithIds.put(R.id.trainInfoBackText, 10);
        sViewsWithIds.put(R.id.ticketsBackRecycler, 11);
        sViewsWithIds.put(R.id.refundSumTitle, 12);
        sViewsWithIds.put(R.id.sumText, 13);
        sViewsWithIds.put(R.id.payPeriodText, 14);
        sViewsWithIds.put(R.id.warningText, 15);
        sViewsWithIds.put(R.id.calculateButton, 16);
    }

    /**
     * Bit 0x1 marks a new commission price, 0x2 a new ticket price, and 0x4 a full refresh from
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ScrollView mboundView0;

    /**
     * Receives the ticket price; mboundView11 below receives the commission price.
     */
    public final LayoutItemRefundPricesBinding mboundView1;

    public final LayoutItemRefundPricesBinding mboundView11;

    public FragmentRefundSumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentRefundSumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[13]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutItemRefundPricesBinding) bindings[2];
        // Registering each nested binding as contained ties it to this binding, so its rebind
        // requests go through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (LayoutItemRefundPricesBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.sumContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested layout counts as pending here, even when this binding's
        // own flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to the commission setter and 61 to the ticket setter, the same ids each
        // setter passes to notifyPropertyChanged; any other id yields false.
        if (9 == variableId) {
            setCommissionPrice((PriceModel) variable);
        }
        else if (61 == variableId) {
            setTicketPrice((PriceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommissionPrice(@Nullable PriceModel CommissionPrice) {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x1 reads the
        // new price.
        this.mCommissionPrice = CommissionPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTicketPrice(@Nullable PriceModel TicketPrice) {
        this.mTicketPrice = TicketPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs meanwhile sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceModel commissionPrice = mCommissionPrice;
        PriceModel ticketPrice = mTicketPrice;
        // 0x6 tests the ticket bit 0x2 or the refresh bit 0x4. After only setCommissionPrice the
        // flags are 0x1, so this is skipped and only the second nested binding is updated below,
        // since 0x1 & 0x5 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setPriceModel(ticketPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setPriceModel(commissionPrice);
        }
        // Both nested bindings are executed on every pass, even with no bit set, so their own
        // pending changes are flushed here.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
}
