/*
 * Binds the search form layout to its eleven views; no variables or expressions are bound. The id
 * table places ten views at indices 1 to 10, and the coordinator root sits at 0. The constructor
 * casts each slot to its widget type before passing it to the superclass. The dirty-flag methods
 * track only the invalidate-all bit, and executeBindings has nothing to push to the views.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.calendar.DateChoiceWidget;
import valnevik.com.widgets.city.ChooseCityWidget;
import valnevik.com.widgets.flight_class.PriceClassWidget;
import valnevik.com.widgets.passengers.PassengersWidget;

import com.valnevik.R;

public class ActivityAviaSearchBindingImpl extends ActivityAviaSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The number given to each id decides its slot. Changing one requires changing the matching
     * cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.logo_view, 2);
        sViewsWithIds.put(R.id.choose_city_widget, 3);
        sViewsWithIds.put(R.id.choose_date_widget, 4);
        sViewsWithIds.put(R.id.passengers_widget, 5);
        sViewsWithIds.put(R.id.flight_class_lt, 6);
        sViewsWithIds.put(R.id.start_search_lt, 7);
        sViewsWithIds.put(R.id.start_search, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.toolbar_shadow, 10);
    }

    public ActivityAviaSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root coordinator plus ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityAviaSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound.
        super(bindingComponent, root, 0
            , (ChooseCityWidget) bindings[3]
            , (DateChoiceWidget) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (PriceClassWidget) bindings[6]
            , (ImageView) bindings[2]
            , (PassengersWidget) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[10]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so exactly one pending rebind is recorded
        // after construction.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted, and nothing is stored.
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
            // Clearing the flags is the only effect; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
