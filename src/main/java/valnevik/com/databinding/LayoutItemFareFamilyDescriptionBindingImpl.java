/*
 * Binds one fare family description row. setDescription stores a FareFamilyDescription, sets dirty
 * bit 0x1 and schedules a rebind; executeBindings then writes its familyName into the row's only
 * bound TextView, mboundView1. The icon is located by id and gets no data. invalidateAll uses bit
 * 0x2 to force the same text update.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemFareFamilyDescriptionBindingImpl extends LayoutItemFareFamilyDescriptionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LayoutItemFareFamilyDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 and 1 for the tagged root and text view, 2 for the icon found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutItemFareFamilyDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass always sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setDescription reports via notifyPropertyChanged; any other id
        // returns false.
        if (15 == variableId) {
            setDescription((valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescription(@Nullable valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setDescription arriving mid-pass keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFamilyName = null;
        valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription Description = mDescription;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null description leaves the text null, which clears the view instead of
                // keeping an earlier family name.
                if (Description != null) {
                    // read description.familyName
                    dataFamilyName = Description.getFamilyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataFamilyName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
