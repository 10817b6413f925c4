/*
 * Feeds five strings describing the search into an included action bar binding on the search
 * results screen. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then forwards only the changed strings to toolbarLayout and runs that child's
 * own bindings. invalidateAll and hasPendingBindings also reach into toolbarLayout, so the parent
 * and child stay in step. All other views are only located and exposed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityAviaSearchResultsBindingImpl extends ActivityAviaSearchResultsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots match the array size given to mapBindings. The include is declared on slot
        // 1, the toolbar, and the binding created from layout_action_bar lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_action_bar"},
            new int[] {2},
            new int[] {R.layout.layout_action_bar});
        // Slots 1 and 2 have no id entry: the toolbar is found by its tag, and slot 2 is filled by
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.no_flights_view, 4);
        sViewsWithIds.put(R.id.search_results_view, 5);
        sViewsWithIds.put(R.id.bottom_view, 6);
        sViewsWithIds.put(R.id.applied_filter_view, 7);
        sViewsWithIds.put(R.id.shown_results_view, 8);
        sViewsWithIds.put(R.id.fab_container, 9);
        sViewsWithIds.put(R.id.sort_view, 10);
        sViewsWithIds.put(R.id.filter_view, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.search_timer_label, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.preloader_text_view, 15);
        sViewsWithIds.put(R.id.toolbar_shadow, 16);
    }

    public ActivityAviaSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityAviaSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; index 0 belongs to toolbarLayout, according to onFieldChange and the
        // flag mapping.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (ImageView) bindings[14]
            , (FrameLayout) bindings[12]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[10]
            , (Toolbar) bindings[1]
            , (LayoutActionBarBinding) bindings[2]
            , (FrameLayout) bindings[16]
            );
        this.coordinator.setTag(null);
        // The toolbar holds the include and is located by tag, so its tag is cleared just like the
        // root's.
        this.toolbar.setTag(null);
        // Links the included binding to this one, so it is handled as part of this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is invalidate-all, and every mask in executeBindings includes it. For
                // example, 0x40 & 0x44 is nonzero, so all five strings are pushed.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well; otherwise its own views would not be refreshed on this
        // pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter notifies with. An unknown id returns
        // false and changes nothing.
        if (16 == variableId) {
            setDestinationCity((String) variable);
        }
        else if (56 == variableId) {
            setSourceCity((String) variable);
        }
        else if (4 == variableId) {
            setBookClass((String) variable);
        }
        else if (13 == variableId) {
            setDates((String) variable);
        }
        else if (38 == variableId) {
            setPassengers((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDestinationCity(String DestinationCity) {
        this.mDestinationCity = DestinationCity;
        synchronized(this) {
            // Bit 0x2 belongs to destinationCity. The value is stored before the bit is set, so
            // executeBindings sees the new string.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSourceCity(String SourceCity) {
        this.mSourceCity = SourceCity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setBookClass(String BookClass) {
        this.mBookClass = BookClass;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDates(String Dates) {
        this.mDates = Dates;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPassengers(String Passengers) {
        this.mPassengers = Passengers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((LayoutActionBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(LayoutActionBarBinding ToolbarLayout, int fieldId) {
        // Only fieldId 0 sets the toolbarLayout bit. No mask in executeBindings tests 0x1, so this
        // bit pushes no strings, although executeBindingsOn still runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock; setters called during the pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        String destinationCity = mDestinationCity;
        String sourceCity = mSourceCity;
        String bookClass = mBookClass;
        String dates = mDates;
        String passengers = mPassengers;
        // Example: after only setSourceCity, dirtyFlags is 0x4. Only this test (0x44) passes, and
        // the other four strings are not sent again.
        if ((dirtyFlags & 0x44L) != 0) {
            this.toolbarLayout.setSourceCity(sourceCity);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.toolbarLayout.setDestinationCity(destinationCity);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarLayout.setDates(dates);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarLayout.setPassengers(passengers);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.toolbarLayout.setBookClass(bookClass);
        }
        // Runs after the child's setters, so the child binds with the values just passed rather
        // than stale ones.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): destinationCity
        flag 2 (0x4L): sourceCity
        flag 3 (0x8L): bookClass
        flag 4 (0x10L): dates
        flag 5 (0x20L): passengers
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
