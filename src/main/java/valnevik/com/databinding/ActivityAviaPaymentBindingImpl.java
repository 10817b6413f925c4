/*
 * Connects the payment screen's list to the paymentItems LiveData of AviaPaymentViewModel.
 * setViewModel, or a change in that LiveData, sets a dirty bit and leads to a rebind.
 * executeBindings then reads the current list and passes it to BindingAdaptersKt.setData on
 * paymentTypesView. The LiveData is registered as local field 0, which is how its changes come
 * back through onFieldChange.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.data.AviaPaymentViewModel;
import valnevik.com.util.BindingAdaptersKt;
import valnevik.com.widgets.delegateadapter.IAdapterComparableItem;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class ActivityAviaPaymentBindingImpl extends ActivityAviaPaymentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index 1 has no id entry. The constructor's casts show paymentTypesView there and the
     * coordinator at 0, both located by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.toolbar_shadow, 5);
    }

    public ActivityAviaPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAviaPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the paymentItems LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (Toolbar) bindings[3]
            , (FrameLayout) bindings[5]
            );
        this.coordinator.setTag(null);
        // The list view is located by its tag rather than by an id, so that tag is cleared as
        // well.
        this.paymentTypesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Any bit inside the 0x7 mask makes executeBindings
                // read the list and call setData.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 68 is the id that setViewModel itself notifies with; any other id is rejected with
        // false.
        if (68 == variableId) {
            setViewModel((AviaPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AviaPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model is stored before the bit is set, so the next executeBindings re-reads
            // paymentItems from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the paymentItems LiveData registered in executeBindings.
                return onChangeViewModelPaymentItems((LiveData<List<IAdapterComparableItem>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPaymentItems(LiveData<List<IAdapterComparableItem>> ViewModelPaymentItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true reports the change as affecting this
        // binding.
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
            // Flags are copied and cleared under the lock, so bits set by a setter during this
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        List<IAdapterComparableItem> viewModelPaymentItemsGetValue = null;
        LiveData<List<IAdapterComparableItem>> viewModelPaymentItems = null;
        AviaPaymentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentItems
                    viewModelPaymentItems = viewModel.getPaymentItems();
                }
                // Runs even when the model or its LiveData is null. It replaces any earlier
                // registration at index 0, and with null nothing is observed.
                updateLiveDataRegistration(0, viewModelPaymentItems);

                if (viewModelPaymentItems != null) {
                    // read viewModel.paymentItems.getValue()
                    viewModelPaymentItemsGetValue = viewModelPaymentItems.getValue();
                }
        }
        // With a null model or a null LiveData, setData still runs and receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setData(this.paymentTypesView, viewModelPaymentItemsGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
