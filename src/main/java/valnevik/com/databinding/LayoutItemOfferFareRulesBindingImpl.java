/*
 * Binds a fare-basis string and a FareRulesData into one offer's fare-rules item. Each setter
 * stores its value, ORs its bit, notifies property listeners and schedules a rebind.
 * executeBindings later takes and clears the bits under the lock and touches only the views whose
 * inputs changed. The route text and the visibility of both rule containers are refreshed together
 * on mask 0x6, and the fare-basis text on mask 0x5.
 */
package valnevik.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Binding of layout_item_offer_fare_rules.xml: slot 0 is the root; the short-rules container (2),
 * the full-rules container (4), the fare basis with airline (9) and the route (10) are found by
 * tag, the other views by id. fareBasisAndAirline is flag 0x1, ruleData 0x2; 0x4 forces a full
 * rebind. The rule data's rules type shows the short rules (MINI) or the full ones (BIG), as the
 * segment control that the adapter selects.
 */
public class LayoutItemOfferFareRulesBindingImpl extends LayoutItemOfferFareRulesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the bindings index cast in the constructor, so a slot number here must
        // change together with its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.exchange_layout, 3);
        sViewsWithIds.put(R.id.others_label, 5);
        sViewsWithIds.put(R.id.others_layout, 6);
        sViewsWithIds.put(R.id.refund_layout, 7);
        sViewsWithIds.put(R.id.rules_segment_control, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public LayoutItemOfferFareRulesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10; slots 1 to 8 go to the superclass in argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutItemOfferFareRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galnemex.views.CardSegmentedControlWidget) bindings[8]
            );
        // Each view's tag is cleared once that view is held in a field.
        this.exchangeContainerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.offerRulesLayout.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, so the first pass can write all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x4 matches both masks 0x6 and 0x5, so every
                // bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is still waiting for executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is fareBasisAndAirline and id 2 is ruleData. Any other id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setFareBasisAndAirline((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setRuleData((valnevik.com.airflow.presentation.model.FareRulesData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFareBasisAndAirline(@Nullable java.lang.String fareBasisAndAirline) {
        // Bit 0x1 alone matches mask 0x5 but not 0x6, so the next pass rewrites only the
        // fare-basis text.
        this.mFareBasisAndAirline = fareBasisAndAirline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRuleData(@Nullable valnevik.com.airflow.presentation.model.FareRulesData ruleData) {
        // Bit 0x2 matches only 0x6, so the route and container visibility are recomputed while the
        // fare-basis text stays as it is.
        this.mRuleData = ruleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property id 2 are told before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared in one locked step, so a setter that runs during the pass sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fareBasisAndAirline = mFareBasisAndAirline;
        valnevik.com.airflow.presentation.model.FareRulesData ruleData = mRuleData;
        // These defaults stand when ruleData is null: no route and no rules type.
        java.lang.String ruleDataRoute = null;
        valnevik.com.airflow.presentation.model.RuleType ruleDataRulesType = null;
        boolean ruleDataRulesTypeRuleTypeMINI = false;
        int ruleDataRulesTypeRuleTypeMINIViewVISIBLEViewGONE = 0;
        int ruleDataRulesTypeRuleTypeMINIViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null ruleData skips both getters, so the MINI test below compares null and
                // comes out false.
                if (ruleData != null) {
                    // read ruleData.route
                    ruleDataRoute = ruleData.getRoute();
                    // read ruleData.rulesType
                    ruleDataRulesType = ruleData.getRulesType();
                }


                // read ruleData.rulesType == RuleType.MINI
                ruleDataRulesTypeRuleTypeMINI = (ruleDataRulesType) == (valnevik.com.airflow.presentation.model.RuleType.MINI);
            if((dirtyFlags & 0x6L) != 0) {
                if(ruleDataRulesTypeRuleTypeMINI) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ruleData.rulesType == RuleType.MINI ? View.VISIBLE : View.GONE
                ruleDataRulesTypeRuleTypeMINIViewVISIBLEViewGONE = ((ruleDataRulesTypeRuleTypeMINI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ruleData.rulesType == RuleType.MINI ? View.GONE : View.VISIBLE
                ruleDataRulesTypeRuleTypeMINIViewGONEViewVISIBLE = ((ruleDataRulesTypeRuleTypeMINI) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, rulesType MINI gives exchangeContainerLayout VISIBLE and offerRulesLayout
        // GONE. Any other type, or a null ruleData, gives the reverse, and a null ruleData also
        // leaves the route null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.exchangeContainerLayout.setVisibility(ruleDataRulesTypeRuleTypeMINIViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ruleDataRoute);
            this.offerRulesLayout.setVisibility(ruleDataRulesTypeRuleTypeMINIViewGONEViewVISIBLE);
        }
        // 0x5 is the fareBasisAndAirline bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, fareBasisAndAirline);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareBasisAndAirline
        flag 1 (0x2L): ruleData
        flag 2 (0x4L): null
        flag 3 (0x8L): ruleData.rulesType == RuleType.MINI ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ruleData.rulesType == RuleType.MINI ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ruleData.rulesType == RuleType.MINI ? View.GONE : View.VISIBLE
        flag 6 (0x40L): ruleData.rulesType == RuleType.MINI ? View.GONE : View.VISIBLE
    flag mapping end*/
}
