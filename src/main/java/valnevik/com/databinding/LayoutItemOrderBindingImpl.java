/*
 * Fills an order row from an OrderRef. The constructor maps the inflated views into slots, links
 * the two nested flight bindings and marks everything dirty. setOrder stores the order, sets flag
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * formats the order number, date and route into three text views and runs both nested flight
 * bindings. Every method here reads or writes mDirtyFlags inside synchronized(this).
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Binding of layout_item_order.xml: slot 0 is the root; the order number, its date and its route
 * (1 to 3) and the flights container (4), which holds the two included flight rows (5 and 6), are
 * found by tag; the status badge, its text and the info line (7 to 9) by id. order is flag 0x1;
 * 0x2 forces a full rebind.
 */
public class LayoutItemOrderBindingImpl extends LayoutItemOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, as passed to mapBindings. Slot 4 (flightsContainer) is the parent of includes
        // 5 and 6, which are both inflated from layout_order_flight.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[] {"layout_order_flight", "layout_order_flight"}, new int[] {5, 6}, new int[] {R.layout.layout_order_flight, R.layout.layout_order_flight});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_status_bg, 7);
        sViewsWithIds.put(R.id.status_view, 8);
        sViewsWithIds.put(R.id.info_view, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (LayoutOrderFlightBinding) bindings[5]
            , (LayoutOrderFlightBinding) bindings[6]
            );
        // Clears the tags that mapBindings used to find the views, leaving those view tags free
        // for other code.
        this.flightsContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registering the included bindings as children routes their rebind requests through this
        // binding.
        setContainedBinding(this.flightToView);
        setContainedBinding(this.flightBackView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone makes executeBindings refresh every text,
                // because that method tests against 0x3.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested rows as well means a full rebind also refreshes both flight
        // rows.
        flightToView.invalidateAll();
        flightBackView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested row counts as pending for the whole item.
        if (flightToView.hasPendingBindings()) {
            return true;
        }
        if (flightBackView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 108 is the id this binding maps to order. Any other id returns false, so the caller
        // knows the variable is not in this layout.
        if (108 == variableId) {
            setOrder((valnevik.com.cabinet.orders.data.OrderRef) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable valnevik.com.cabinet.orders.data.OrderRef order) {
        // There is no equality check, so setting the same order again still marks the row dirty
        // and schedules a rebind.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        flightToView.setLifecycleOwner(lifecycleOwner);
        flightBackView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so there
        // is nothing to handle here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A setOrder during the rest of this pass
        // therefore sets a new flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderId = null;
        java.lang.String orderCreatedDate = null;
        java.lang.String orderDirectionInfo = null;
        java.lang.String mboundView1AndroidStringOrderNoFmt = null;
        valnevik.com.cabinet.orders.data.OrderRef order = mOrder;

        // Example: after setOrder the flags are 0x1, and after invalidateAll they are 0x2. Either
        // value ANDed with 0x3 is non-zero, while 0 skips all the text work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order all three values stay null. The number line is still
                // formatted, with a null id.
                if (order != null) {
                    // read order.id
                    orderId = order.getId();
                    // read order.createdDate
                    orderCreatedDate = order.getCreatedDate();
                    // read order.getDirectionInfo()
                    orderDirectionInfo = order.getDirectionInfo();
                }


                // read @string/order_no_fmt
                mboundView1AndroidStringOrderNoFmt = mboundView1.getResources().getString(R.string.order_no_fmt, orderId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringOrderNoFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDirectionInfo);
        }
        // Nested flight rows bind after this row's own text on every pass, whatever the flags.
        executeBindingsOn(flightToView);
        executeBindingsOn(flightBackView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
