/*
 * Shows one company's full name, deposit and credit amount in three text views, and hides the
 * credit row when the company has no credit. setCompany stores the value and sets dirty flag 0x1,
 * and the framework then calls executeBindings. That method reads and clears the flags under the
 * lock, derives every display value from the company and pushes the values to the views.
 * invalidateAll and the constructor set 0x2 instead, so the first pass and any forced refresh take
 * the same path.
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
 * Binding of layout_item_personal_account.xml: slot 0 is the root, slots 1 to 3 (company name,
 * deposit, credit) are found by tag. company is flag 0x1; 0x2 forces a full rebind. The credit
 * line shows only for a company with a credit line ("1").
 */
public class LayoutItemPersonalAccountBindingImpl extends LayoutItemPersonalAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutItemPersonalAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemPersonalAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: the full-rebind bit already covers every
                // binding, so a pending 0x1 adds nothing. Called from the constructor, it also
                // overwrites the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 103 is the generated id of the company variable; for any other id the method returns
        // false to tell the caller it was not taken.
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
        // The field is written before the flag is raised, so the rebind the flag triggers always
        // reads the new company. notifyPropertyChanged(103) then informs listeners of this
        // binding's own company property.
        this.mCompany = company;
        synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a setCompany that arrives while
            // the views are updating sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyCompanyFullName = null;
        java.lang.String companyDeposit = null;
        java.lang.String companyCreditAmount = null;
        java.lang.String companyHasCredit = null;
        boolean companyHasCreditEquals1 = false;
        int companyHasCreditEquals1ViewVISIBLEViewGONE = 0;
        java.lang.String mboundView2AndroidStringDepositAmountFmt = null;
        java.lang.String mboundView3AndroidStringCreditAmountFmt = null;
        valnevik.com.cabinet.model.corporate.Company company = mCompany;

        // Mask 0x3 means either the company changed or a full rebind is pending; with neither bit
        // set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null company leaves all four strings null; the deposit and credit texts are
                // still formatted, with null passed to splitAndReturnPrice.
                if (company != null) {
                    // read company.companyFullName
                    companyCompanyFullName = company.getCompanyFullName();
                    // read company.deposit
                    companyDeposit = company.getDeposit();
                    // read company.creditAmount
                    companyCreditAmount = company.getCreditAmount();
                    // read company.hasCredit
                    companyHasCredit = company.getHasCredit();
                }


                // read "1".equals(company.hasCredit)
                companyHasCreditEquals1 = "1".equals(companyHasCredit);
            if((dirtyFlags & 0x3L) != 0) {
                if(companyHasCreditEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read @string/deposit_amount_fmt
                mboundView2AndroidStringDepositAmountFmt = mboundView2.getResources().getString(R.string.deposit_amount_fmt, valnevik.com.util.StringUtil.splitAndReturnPrice(companyDeposit));
                // read @string/credit_amount_fmt
                mboundView3AndroidStringCreditAmountFmt = mboundView3.getResources().getString(R.string.credit_amount_fmt, valnevik.com.util.StringUtil.splitAndReturnPrice(companyCreditAmount));
                // read "1".equals(company.hasCredit) ? View.VISIBLE : View.GONE
                companyHasCreditEquals1ViewVISIBLEViewGONE = ((companyHasCreditEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: hasCredit "1" makes the credit row VISIBLE. "0", null or a null company give
        // GONE, because equals is called on the constant "1" and returns false for null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, companyCompanyFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringDepositAmountFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringCreditAmountFmt);
            // Visibility is applied in the same pass as the texts, so the credit row shows text
            // from the current company once it becomes visible.
            this.mboundView3.setVisibility(companyHasCreditEquals1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
        flag 2 (0x4L): "1".equals(company.hasCredit) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): "1".equals(company.hasCredit) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
