/*
 * Creates the document scanner binding from an inflated layout with seven view slots and a single
 * dirty flag. mapBindings fills the slots by id in the public constructor. The array constructor
 * casts each slot to the parent's parameter types, from the camera preview to the pager indicator,
 * then tags the root and invalidates. State is limited to mDirtyFlags, which is guarded by the
 * instance lock. It is set to 1 whenever invalidateAll runs and reset to 0 by executeBindings, so
 * hasPendingBindings is true exactly between those calls.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import valnevik.com.scanner.camera.CameraSourcePreview;

import com.valnevik.R;

import me.relex.circleindicator.CircleIndicator;

public class ActivityDocumentScannerBindingImpl extends ActivityDocumentScannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.camera_preview, 2);
        // view_pager takes slot 3 and document_type_view takes slot 4. The array constructor
        // passes them in its own parameter order, with the camera preview first and the pager
        // last.
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.document_type_view, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.toolbar_shadow, 6);
    }

    public ActivityDocumentScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six ids are mapped to slots 1 through 6, plus slot 0 for the root, which gives 7
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDocumentScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CameraSourcePreview) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[4]
            , (CircleIndicator) bindings[5]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[6]
            , (ViewPager) bindings[3]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored. The method still
        // returns true for any id.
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
}
