/*
 * Shows the title and description of one nullable fare rule in two TextViews under a LinearLayout
 * root. setRule stores the rule, sets dirty bit 0x1 and requests a rebind. executeBindings copies
 * and clears the flags under the lock, then reads the title and description from the rule when 0x1
 * or the full-rebind bit 0x2 is set. The constructor ends with invalidateAll, so the first pass
 * always writes both views.
 */
package valnevik.com.databinding;

import airflow.details.rules.domain.model.OfferFareRule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemOfferFareRuleBindingImpl extends LayoutItemOfferFareRuleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public LayoutItemOfferFareRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root LinearLayout, index 1 shows the title and
        // index 2 shows the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutItemOfferFareRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted. Any other id returns false, and a value of another type throws
        // ClassCastException at the cast.
        if (46 == variableId) {
            setRule((OfferFareRule.OfferRule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRule(@Nullable OfferFareRule.OfferRule Rule) {
        this.mRule = Rule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferFareRule.OfferRule rule = mRule;
        // Both strings start as null, so a null rule clears both TextViews instead of leaving the
        // old text in place.
        java.lang.String description = null;
        java.lang.String titleRule = null;
        long dirtyFlagsTyp1 = dirtyFlags;
        long dirtyFlagsTyp2 = dirtyFlags;

        // The getters are called only when a relevant bit is set, so a pass triggered by nothing
        // else does not read the rule again.
        if ((dirtyFlagsTyp1 & 0x3L) != 0) {

                if (rule != null) {
                    // read rule.description
                    description = rule.getDescription();
                    // read rule.title
                    titleRule = rule.getTitle();
                }
        }
        // This uses the same mask 0x3 as the read above, so the values are written exactly when
        // they were read. If the flags are 0, both views keep their current text.
        if ((dirtyFlagsTyp2 & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleRule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rule
        flag 1 (0x2L): null
    flag mapping end*/
}
