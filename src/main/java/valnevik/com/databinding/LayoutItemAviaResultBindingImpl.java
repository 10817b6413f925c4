/*
 * Concrete binding for the same layout. It walks the inflated tree once, fills a 43-slot array of
 * views, casts each slot to its field type and passes the views up to LayoutItemAviaResultBinding.
 * The static sViewsWithIds table decides which slot each view with an id lands in, so that table
 * and the constructor's index list must agree. There are no variables or observable fields, so the
 * dirty-flag cycle only records that a rebind is pending: invalidateAll sets mDirtyFlags,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemAviaResultBindingImpl extends LayoutItemAviaResultBinding   {

    /**
     * There are no included sub-layouts, so mapBindings has no include entries to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 42 are used here and
        // slot 0 holds the FrameLayout read into mboundView0, which is why the array size is 43.
        // For example, R.id.back_cities_view goes to slot 22, and the second constructor passes
        // bindings[22] as its first view argument, backCitiesView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator_top, 1);
        sViewsWithIds.put(R.id.logos_container, 2);
        sViewsWithIds.put(R.id.info_container, 3);
        sViewsWithIds.put(R.id.top_container, 4);
        sViewsWithIds.put(R.id.top_label_scat, 5);
        sViewsWithIds.put(R.id.top_label, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.horizontal_dashed_line_top, 8);
        sViewsWithIds.put(R.id.indicator_middle, 9);
        sViewsWithIds.put(R.id.one_way_container, 10);
        sViewsWithIds.put(R.id.cities_view, 11);
        sViewsWithIds.put(R.id.time_view, 12);
        sViewsWithIds.put(R.id.duration_view, 13);
        sViewsWithIds.put(R.id.transfers_view, 14);
        sViewsWithIds.put(R.id.horizontal_dashed_line_one_way, 15);
        sViewsWithIds.put(R.id.two_way_container, 16);
        sViewsWithIds.put(R.id.to_cities_view, 17);
        sViewsWithIds.put(R.id.to_time_view, 18);
        sViewsWithIds.put(R.id.to_duration_view, 19);
        sViewsWithIds.put(R.id.to_transfers_view, 20);
        sViewsWithIds.put(R.id.vertical_dashed_line, 21);
        sViewsWithIds.put(R.id.back_cities_view, 22);
        sViewsWithIds.put(R.id.back_time_view, 23);
        sViewsWithIds.put(R.id.back_duration_view, 24);
        sViewsWithIds.put(R.id.back_transfers_view, 25);
        sViewsWithIds.put(R.id.horizontal_dashed_line_bottom, 26);
        sViewsWithIds.put(R.id.indicator_loan, 27);
        sViewsWithIds.put(R.id.loan_container, 28);
        sViewsWithIds.put(R.id.loan_type_label, 29);
        sViewsWithIds.put(R.id.price_per_month_view, 30);
        sViewsWithIds.put(R.id.horizontal_dashed_line_loan, 31);
        sViewsWithIds.put(R.id.indicator_bottom, 32);
        sViewsWithIds.put(R.id.more_time_view, 33);
        sViewsWithIds.put(R.id.price_container, 34);
        sViewsWithIds.put(R.id.from_label, 35);
        sViewsWithIds.put(R.id.price_view, 36);
        sViewsWithIds.put(R.id.discount_price_container, 37);
        sViewsWithIds.put(R.id.old_price_view, 38);
        sViewsWithIds.put(R.id.discount_from_label, 39);
        sViewsWithIds.put(R.id.discount_price_view, 40);
        sViewsWithIds.put(R.id.left_circle, 41);
        sViewsWithIds.put(R.id.right_circle, 42);
    }
    /**
     * The outer FrameLayout from slot 0; the base class has no field for it.
     */
    public final android.widget.FrameLayout mboundView0;

    public LayoutItemAviaResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the 43-slot view array from root using sIncludes and sViewsWithIds,
        // and the three-argument constructor then consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public LayoutItemAviaResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. The casts follow the base
        // constructor's parameter order, not slot order, so bindings[24] (back_duration_view)
        // comes before bindings[23] (back_time_view). A slot cast to the wrong widget type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The FrameLayout's tag is cleared after it is captured; setRootTag then stores this
        // binding as the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs. This also replaces
        // the all-ones initial value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Any non-zero value keeps
                // hasPendingBindings true until executeBindings sets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers take, so it sees a value written by
        // invalidateAll on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        // Only resets the flags. Nothing is written into the views here; they change only through
        // the base class fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but the constructor body's invalidateAll replaces it with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
