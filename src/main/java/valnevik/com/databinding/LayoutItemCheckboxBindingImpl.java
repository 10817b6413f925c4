/*
 * Keeps the row's checkbox in step with a Company. setCompany stores it, marks flag 0x1 and
 * requests a rebind. executeBindings then writes the company's full name as the checkbox text and
 * its id as the checkbox tag. invalidateAll forces the same pass through flag 0x2, and both paths
 * take and clear the flags under the object lock.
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
 * Binding of layout_item_checkbox.xml: slot 0 is the root, the checkbox (slot 1) is found by tag.
 * company is flag 0x1; 0x2 forces a full rebind. The checkbox shows the company's full name and
 * carries its id as the tag that the filter reads when it is ticked.
 */
public class LayoutItemCheckboxBindingImpl extends LayoutItemCheckboxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutItemCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout and the checkbox, both located by their layout tags
        // since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // Both tags are cleared after mapping; the checkbox tag is later replaced by the company
        // id.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so this alone rebinds
                // everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 103, the number setCompany announces, is accepted; other ids return false.
        if (103 == variableId) {
            setCompany((valnevik.com.cabinet.model.corporate.Company) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCompany(@Nullable valnevik.com.cabinet.model.corporate.Company company) {
        this.mCompany = company;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 = 0x1, so the next pass reloads name and
            // id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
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
            // Snapshot and reset together, so a setCompany arriving mid-pass keeps its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyCompanyFullName = null;
        java.lang.String companyId = null;
        valnevik.com.cabinet.model.corporate.Company company = mCompany;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null company leaves both the text and the tag null.
                if (company != null) {
                    // read company.companyFullName
                    companyCompanyFullName = company.getCompanyFullName();
                    // read company.id
                    companyId = company.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, companyCompanyFullName);
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // A null company also writes a null tag, clearing any id an earlier company left
                // there.
                this.checkbox.setTag(companyId);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
