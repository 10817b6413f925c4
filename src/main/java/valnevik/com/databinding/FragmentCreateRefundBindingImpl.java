/*
 * Concrete binding for the create-refund screen. Static tables describe where each view lands in a
 * 13-slot array, ViewDataBinding.mapBindings fills that array from the inflated tree, and the
 * constructor casts the slots into the parent's fields. The class owns the included flight-details
 * binding and forwards invalidation, pending checks and execution to it, while mDirtyFlags records
 * what needs rebinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

@SuppressWarnings("unchecked")
public class FragmentCreateRefundBindingImpl extends FragmentCreateRefundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, contains an include tagged
        // exchange_flight_details_layout whose binding goes into slot 2. The count 13 matches the
        // array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"exchange_flight_details_layout"},
            new int[] {2},
            new int[] {R.layout.exchange_flight_details_layout});
        // Views found by plain id map to slots 3 through 12. Slot 0, the scroll root, and slot 1,
        // the inner container, are not listed here and are located through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_load_shimmer, 3);
        sViewsWithIds.put(R.id.order_no_view, 4);
        sViewsWithIds.put(R.id.choose_label, 5);
        sViewsWithIds.put(R.id.refund_products_list, 6);
        sViewsWithIds.put(R.id.empty_label, 7);
        sViewsWithIds.put(R.id.message_view, 8);
        sViewsWithIds.put(R.id.agreement_checkbox, 9);
        sViewsWithIds.put(R.id.loading_shimmer, 10);
        sViewsWithIds.put(R.id.send_request_button, 11);
        sViewsWithIds.put(R.id.faq_container, 12);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentCreateRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentCreateRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is the one observed object,
        // handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (valnevik.com.databinding.ExchangeFlightDetailsLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[11]
            );
        // Registers the included binding as a child, so its lifecycle and rebinding follow this
        // binding.
        this.setContainedBinding(this.exchangeFlightDetailsLayout);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so it can be retrieved from that view later.
        setRootTag(root);
        // invalidateAll runs in the constructor, so a newly created binding always has pending
        // work and schedules its first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the child flag 0x1 and marks a full rebind. The child
                // is invalidated separately because its flags live in its own object.
                mDirtyFlags = 0x2L;
        }
        exchangeFlightDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers see true if either binding
        // is dirty.
        if (exchangeFlightDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExchangeFlightDetailsLayout((valnevik.com.databinding.ExchangeFlightDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeExchangeFlightDetailsLayout(valnevik.com.databinding.ExchangeFlightDetailsLayoutBinding ExchangeFlightDetailsLayout, int fieldId) {
        // Field id 0 signals a change to the whole included object and sets bit 0x1. Other ids
        // return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared inside the lock before work starts, so a change that arrives
            // during execution sets new bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing it means running the included
        // layout's pending bindings.
        executeBindingsOn(exchangeFlightDetailsLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchangeFlightDetailsLayout
    flag mapping end*/
}
