/*
 * Data-binding implementation for the booking contacts layout with no variables, so it resolves
 * six id-mapped views plus the root and keeps a pending-rebind flag. The public constructor runs
 * mapBindings into a seven-slot array and delegates to the private one. The private constructor
 * reorders the slots to fit the base class's alphabetical parameter list. mDirtyFlags, declared at
 * the end of the class, is shared by invalidateAll, hasPendingBindings and executeBindings under
 * the instance lock.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class ActivityAviaBookingContactsBindingImpl extends ActivityAviaBookingContactsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.phone_code_input, 3);
        sViewsWithIds.put(R.id.phone_input, 4);
        sViewsWithIds.put(R.id.book_button, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityAviaBookingContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 and the six ids of sViewsWithIds at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAviaBookingContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map, not the parameter order: bindings[5] is the book button and
        // bindings[1] is the toolbar, so both tables must change together.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ProgressBar) bindings[6]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns and before this line, so mDirtyFlags already
        // holds all ones here; invalidateAll narrows it to 0x1 and requests a rebind.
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
        // There are no variables, so any id is accepted and its value is dropped.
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
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
