/*
 * Concrete binding for the booking header that locates all fourteen child views by resource id and
 * binds no data. The static table maps each id to a slot, and mapBindings fills a 15-entry array
 * from the view tree. The constructor then casts each slot to its widget type in the order the
 * superclass constructor expects. After invalidateAll, executeBindings only clears the flag, so
 * the binding never writes to its views.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemBookingHeaderBindingImpl extends LayoutItemBookingHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.header_card, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.passenger_icon, 4);
        sViewsWithIds.put(R.id.passenger_label, 5);
        sViewsWithIds.put(R.id.passenger_type_label, 6);
        sViewsWithIds.put(R.id.header_indicator, 7);
        sViewsWithIds.put(R.id.item_info_parent, 8);
        sViewsWithIds.put(R.id.choose_passenger_view, 9);
        sViewsWithIds.put(R.id.scan_document_view, 10);
        sViewsWithIds.put(R.id.expansion_layout, 11);
        sViewsWithIds.put(R.id.info_items_list, 12);
        sViewsWithIds.put(R.id.airline_card_view, 13);
        // Slots 1 to 14 follow the ids, and slot 0 is the root LinearLayout, which is why
        // mapBindings is asked for 15 entries.
        sViewsWithIds.put(R.id.visa_info_view, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemBookingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Any change to the id table must keep this count at the highest slot plus one, or the
        // casts below will index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutItemBookingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot, or creating the binding throws
        // ClassCastException. For example, slot 13 holds airline_card_view and is cast to
        // AirlineCardView as the first view argument.
        super(bindingComponent, root, 0
            , (valnevik.com.widgets.booking.AirlineCardView) bindings[13]
            , (android.widget.Button) bindings[9]
            , (valnevik.com.widgets.expansionpanel.ExpansionLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (valnevik.com.widgets.expansionpanel.ExpansionHeader) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[10]
            , (valnevik.com.widgets.booking.VisaInfoView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then marks the root so the binding can be
        // looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets flag 0x1 over the all-ones initializer and schedules a pass that only clears
        // it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock is all this pass does, so
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
