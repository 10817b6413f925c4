/*
 * Shows a BestPriceData in six TextViews inside a LinearLayout and passes the ImageView
 * directionView to the base class. setBestPrice stores the data and sets dirty flag 0x1, and
 * invalidateAll sets 0x2. Under either flag, executeBindings reads six strings from the data,
 * formats the found text from its book date, and writes all six views in one block.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public class LayoutItemBestPriceBindingImpl extends LayoutItemBestPriceBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 7. Slots 0 to 6 hold the LinearLayout and the six
        // TextViews read below, which gives the array size of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.direction_view, 7);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;

    public LayoutItemBestPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutItemBestPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after the view is captured; setRootTag then stores this
        // binding as the root's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setBestPrice reports through notifyPropertyChanged; any other
        // id returns false.
        if (2 == variableId) {
            setBestPrice((valnevik.com.avia.model.search.BestPriceData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBestPrice(valnevik.com.avia.model.search.BestPriceData BestPrice) {
        this.mBestPrice = BestPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        valnevik.com.avia.model.search.BestPriceData bestPrice = mBestPrice;
        // field bestPrice.toDate
        java.lang.String bestPriceToDate = null;
        // field bestPrice.formattedPrice
        java.lang.String bestPriceFormattedPrice = null;
        // field bestPrice.sourceCity
        java.lang.String bestPriceSourceCity = null;
        // field bestPrice.fromDate
        java.lang.String bestPriceFromDate = null;
        // field bestPrice.bookDate
        java.lang.String bestPriceBookDate = null;
        // field bestPrice.destinationCity
        java.lang.String bestPriceDestinationCity = null;
        // @string/found_fmt filled with bestPrice.bookDate
        java.lang.String foundText = null;

        // 0x3 covers both the data flag and the full-invalidation flag, so either a new item or
        // invalidateAll causes the whole reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bestPrice all six strings stay null, so each TextView receives null
                // text. foundText is still formatted from found_fmt, with a null book date as its
                // argument and using the resources of mboundView3, the view that shows it.
                if (bestPrice != null) {
                    // read bestPrice.toDate
                    bestPriceToDate = bestPrice.getToDate();
                    // read bestPrice.formattedPrice
                    bestPriceFormattedPrice = bestPrice.getFormattedPrice();
                    // read bestPrice.sourceCity
                    bestPriceSourceCity = bestPrice.getSourceCity();
                    // read bestPrice.fromDate
                    bestPriceFromDate = bestPrice.getFromDate();
                    // read bestPrice.bookDate
                    bestPriceBookDate = bestPrice.getBookDate();
                    // read bestPrice.destinationCity
                    bestPriceDestinationCity = bestPrice.getDestinationCity();
                }


                // read @string/found_fmt
                foundText = mboundView3.getResources().getString(R.string.found_fmt, bestPriceBookDate);
        }
        // Each value goes to a fixed view: sourceCity to mboundView1, fromDate to mboundView2, the
        // found text to mboundView3, destinationCity to mboundView4, toDate to mboundView5 and
        // formattedPrice to mboundView6. The ImageView gets no value here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bestPriceSourceCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bestPriceFromDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, foundText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bestPriceDestinationCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bestPriceToDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bestPriceFormattedPrice);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x2, so the first pass
     * reads and writes every field.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bestPrice
        flag 1 (0x2L): variable _all
        flag mapping end*/
}
