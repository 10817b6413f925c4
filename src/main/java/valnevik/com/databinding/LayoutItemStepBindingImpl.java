/*
 * Keeps the step item's two text views in sync with the content and step strings. Each setter
 * stores its value, ORs in its own dirty bit, notifies property observers and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock and rewrites only the text
 * views whose bits are set. invalidateAll sets a third bit that both view checks include, forcing
 * a full refresh.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnevik.R;

public class LayoutItemStepBindingImpl extends LayoutItemStepBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the line view is id-mapped; the two text views reach slots 1 and 2 without an entry
        // here.
        sViewsWithIds.put(R.id.step_line, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutItemStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the step view, the content view and the line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutItemStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags of the bound views and the root after mapping, before setRootTag claims
        // the root.
        this.contentView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies beyond the two variable bits but falls inside both masks 0x5 and 0x6,
                // so the next pass rewrites both texts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 11 and 58 select content and step; any other id leaves variableSet false,
        // so the caller learns the variable was not accepted.
        if (11 == variableId) {
            setContent((String) variable);
        }
        else if (58 == variableId) {
            setStep((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 11 that setVariable dispatches on.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setStep(@Nullable String Step) {
        this.mStep = Step;
        synchronized(this) {
            // Bit 0x2 marks only the step text as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
            // Snapshot then clear: a setter that runs after this lock sets its bit again and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        String step = mStep;
        // Mask 0x5 combines content's bit with the full-refresh bit; for example, after setStep
        // alone the flags are 0x2, and 0x2 & 0x5 is 0, so the content view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, content);
        }
        // Mask 0x6 covers step's bit and the full-refresh bit; the flags 0x4 set by invalidateAll
        // match both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.stepView, step);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): step
    flag mapping end*/
}
