/*
 * Binds one boolean, isShown, to a label's text. The setter records the value, marks it dirty and
 * asks for a rebind. executeBindings later reads and clears the dirty flags under the object lock
 * and writes the chosen string. The constructor maps the two views, keeps the label, tags the root
 * with this binding and calls invalidateAll, so the first pass always sets the text. Flags set
 * after executeBindings takes its snapshot stay set for the next pass.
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
 * Binding of layout_item_label.xml: slot 0 is the root, the label (slot 1) is found by tag.
 * isShown is flag 0x1; 0x2 forces a full rebind. The label offers to show more while the list is
 * closed and to hide it while it is open.
 */
public class LayoutItemLabelBindingImpl extends LayoutItemLabelBinding {

    /**
     * Both are null: the layout includes no other layouts and no view is looked up by id, so
     * mapBindings locates the views by tag alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the label.
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind flag, so the first pass writes the text even if setIsShown is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already selects every binding, so earlier
                // bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings clears the flags.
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
        // 107 is the id for isShown, and any other id is reported as not set. The value must be a
        // non-null Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (107 == variableId) {
            setIsShown(((java.lang.Boolean) variable).booleanValue());
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShown(boolean isShown) {
        this.mIsShown = isShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of id 107 before the rebind is scheduled.
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // leaves its flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShown = mIsShown;
        java.lang.String isShownLabelAndroidStringHideLabelLabelAndroidStringShowMoreLabel = null;

        // Example: after setIsShown(true) the flags are 0x1, 0x1 & 0x3 is non-zero, and the label
        // gets the hide_label string. With false it gets show_more_label instead.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isShown ? @string/hide_label : @string/show_more_label
                isShownLabelAndroidStringHideLabelLabelAndroidStringShowMoreLabel = ((isShown) ? (label.getResources().getString(R.string.hide_label)) : (label.getResources().getString(R.string.show_more_label)));
        }
        // Uses the same mask as above, so setText only runs on a pass that computed the string.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, isShownLabelAndroidStringHideLabelLabelAndroidStringShowMoreLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShown
        flag 1 (0x2L): null
        flag 2 (0x4L): isShown ? @string/hide_label : @string/show_more_label
        flag 3 (0x8L): isShown ? @string/hide_label : @string/show_more_label
    flag mapping end*/
}
