/*
 * Builds the hotels binding from an inflated root by resolving its views into a 22-slot array and
 * passing them on to the base constructor. The constructor marks the binding dirty and requests a
 * rebind, and executeBindings clears the flags. No view is updated, since setVariable stores
 * nothing and onFieldChange reports no change.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class FragmentHotelsBindingImpl extends FragmentHotelsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. For example, R.id.buttonFindHotel
        // maps to 7, and the second constructor casts bindings[7] to the Button passed as
        // buttonFindHotel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutWebView, 1);
        sViewsWithIds.put(R.id.webHintText, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.imageViewLogo, 5);
        sViewsWithIds.put(R.id.textViewCh, 6);
        sViewsWithIds.put(R.id.buttonFindHotel, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.imageViewTwo, 9);
        sViewsWithIds.put(R.id.imageViewThree, 10);
        sViewsWithIds.put(R.id.imageViewFour, 11);
        sViewsWithIds.put(R.id.imageViewFive, 12);
        sViewsWithIds.put(R.id.imageViewSix, 13);
        sViewsWithIds.put(R.id.buttonReserveRoom, 14);
        sViewsWithIds.put(R.id.imageViewSeven, 15);
        sViewsWithIds.put(R.id.textViewValneVikLink, 16);
        sViewsWithIds.put(R.id.imageViewEight, 17);
        sViewsWithIds.put(R.id.textViewBookingLinkOne, 18);
        sViewsWithIds.put(R.id.imageViewNine, 19);
        sViewsWithIds.put(R.id.imageViewTen, 20);
        sViewsWithIds.put(R.id.textViewBookingLinkTwo, 21);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHotelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover index 0 plus the mapped indices 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentHotelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Slot 0 is not in the id map and is read here as the LinearLayout kept in mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1L bit makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // Reports true for any id and value without storing anything.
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
            // Only resets the flags; there is nothing to write into the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1L, and every
     * other access goes through synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
