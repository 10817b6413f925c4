/*
 * Binds a title string to a TextView and an is-last flag to a view's visibility in a mini-rule
 * row. Each setter stores its value, sets its own dirty bit (0x1 for the title, 0x2 for the last
 * index), notifies its id and requests a rebind. executeBindings copies and clears the bits under
 * the lock, then updates only the views whose bits are set. invalidateAll sets 0x4, which both
 * masks include, so the constructor's call writes both views on the first pass.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemMiniRulesBindingImpl extends LayoutItemMiniRulesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the description layout is found by id, in slot 1. The title TextView and the other
        // view, in slots 2 and 3, are found by tag.
        sViewsWithIds.put(R.id.mini_rule_description_layout, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public LayoutItemMiniRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the description layout, the title, and the view whose visibility
        // follows the last-index flag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemMiniRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 1 is the title and id 2 is the last-index flag; other ids return false. Null is
        // stored as is, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setMiniRuleTitle((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setIsLastIndex((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMiniRuleTitle(@Nullable java.lang.String miniRuleTitle) {
        this.mMiniRuleTitle = miniRuleTitle;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rewrites only the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsLastIndex(@Nullable java.lang.Boolean isLastIndex) {
        this.mIsLastIndex = isLastIndex;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass only recomputes visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 matches the title bit or the full-rebind bit. Example: after only
        // setIsLastIndex(true), the flags are 0x2 and 0x2 & 0x5 is 0, so the title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMiniRuleTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so a null or false flag shows the view and only
            // true hides it. GONE is used, so the hidden view takes no space. This runs for bit
            // 0x2 or 0x4; for example, flags 0x2 & 0x6 give 0x2.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsLastIndex) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
