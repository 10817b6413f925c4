/*
 * Connects the order payment binding to an inflated root. The static table puts ten ids at slots 1
 * to 10, mapBindings fills an eleven-slot array with the coordinator at slot 0, and the
 * three-argument constructor casts the slots into the parent's fields. It then clears the root
 * tag, attaches itself to the root and queues one rebind. No expressions or observed fields exist,
 * so executeBindings only clears the dirty mask and onFieldChange returns false.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityOrderPaymentBindingImpl extends ActivityOrderPaymentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.payment_types_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.order_no_view, 4);
        sViewsWithIds.put(R.id.detailed_container, 5);
        sViewsWithIds.put(R.id.total_sum_view, 6);
        sViewsWithIds.put(R.id.pay_button, 7);
        sViewsWithIds.put(R.id.bonus_get_container, 8);
        sViewsWithIds.put(R.id.bonus_will_get_view, 9);
        sViewsWithIds.put(R.id.toolbar_shadow, 10);
    }

    public ActivityOrderPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed: the highest index in the table is 10, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityOrderPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, so slot 8, bonus_get_container, is
        // passed first and slot 0, the coordinator, third. A slot paired with the wrong type fails
        // with ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (me.relex.circleindicator.CircleIndicator) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (valnevik.com.widgets.HeightWrappingViewPager) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        // After super returns, the mDirtyFlags initializer sets all bits. This call narrows the
        // mask to 1 and asks for a rebind.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
