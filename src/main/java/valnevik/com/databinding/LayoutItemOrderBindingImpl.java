package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Binding of layout_item_order.xml: slot 0 is the root, the others are found by id or, for an included layout, by its layout tag.
 * order is flag 0x1; 0x2 forces a full rebind.
 */
public class LayoutItemOrderBindingImpl extends LayoutItemOrderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_order_flight", "layout_order_flight"}, new int[] {1, 2}, new int[] {R.layout.layout_order_flight, R.layout.layout_order_flight});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_status_bg, 3);
        sViewsWithIds.put(R.id.status_view, 4);
        sViewsWithIds.put(R.id.info_view, 5);
        sViewsWithIds.put(R.id.flights_container, 6);
    }

    public LayoutItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (LayoutOrderFlightBinding) bindings[1]
            , (LayoutOrderFlightBinding) bindings[2]
            );
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        setContainedBinding(this.flightToView);
        setContainedBinding(this.flightBackView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
