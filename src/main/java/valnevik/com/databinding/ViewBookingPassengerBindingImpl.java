/*
 * Shows or hides seven passenger-form rows according to which fields of the bound passenger are
 * non-null. Construction maps the layout into 26 slots, hands the form widgets to
 * ViewBookingPassengerBinding, keeps the eight tagged LinearLayouts and calls invalidateAll.
 * setPassenger stores the value in the inherited mPassenger, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, if
 * either is set, passes each field's null check to isGone for its row.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class ViewBookingPassengerBindingImpl extends ViewBookingPassengerBinding {

    /**
     * Null since no included layouts are handed to mapBindings here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resource ID to array slot for the non-container widgets, slots 8 through 25. Slots 0 to
        // 7 belong to the tagged containers, and the array size 26 given to mapBindings must stay
        // above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hint_view, 8);
        sViewsWithIds.put(R.id.gender_label_view, 9);
        sViewsWithIds.put(R.id.gender_switch_view, 10);
        sViewsWithIds.put(R.id.last_name_input_layout, 11);
        sViewsWithIds.put(R.id.last_name_input_view, 12);
        sViewsWithIds.put(R.id.first_name_input_layout, 13);
        sViewsWithIds.put(R.id.first_name_input_view, 14);
        sViewsWithIds.put(R.id.birth_date_input_layout, 15);
        sViewsWithIds.put(R.id.birth_date_input_view, 16);
        sViewsWithIds.put(R.id.citizenship_hint_view, 17);
        sViewsWithIds.put(R.id.citizenship_view, 18);
        sViewsWithIds.put(R.id.document_input_layout, 19);
        sViewsWithIds.put(R.id.document_input_view, 20);
        sViewsWithIds.put(R.id.document_expiration_input_layout, 21);
        sViewsWithIds.put(R.id.document_expiration_input_view, 22);
        sViewsWithIds.put(R.id.iin_container, 23);
        sViewsWithIds.put(R.id.iin_input_layout, 24);
        sViewsWithIds.put(R.id.iin_input_view, 25);
    }
    /**
     * Root container in slot 0. Slots 1 to 7 hold the gender, last name, first name, birth date,
     * citizenship, document number and document expiration rows toggled in executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;

    /**
     * mapBindings fills the 26-entry array by walking root, and the other constructor then
     * consumes it.
     */
    public ViewBookingPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ViewBookingPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows ViewBookingPassengerBinding's parameter order: slot 15 is birthDateInputLayout,
        // slot 16 birthDateInputView, and so on. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (valnevik.com.widgets.common.GenderSwitchView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each stored container's tag once the field holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Associates root with this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // Runs after the field initialiser, so mDirtyFlags goes from all ones to 0x2 and a first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 36 matches the ID that setPassenger passes to notifyPropertyChanged. A non-Passenger
        // value throws ClassCastException; other IDs return false and change nothing.
        if (36 == variableId) {
            setPassenger((airflow.details.main.domain.model.field.passenger.Passenger) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. Bit 0x2 on its own makes executeBindings
                // recompute every row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from the moment a setter or invalidateAll runs until executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPassenger(@Nullable airflow.details.main.domain.model.field.passenger.Passenger Passenger) {
        // Stored first, then flagged, so a rebind seeing bit 0x1 reads this passenger. Null leads
        // to true for every row's null check.
        this.mPassenger = Passenger;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero registered observable fields there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-reset under the lock means bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        boolean passengerLastNameContentIsNull = false;
        boolean passengerFirstNameContentIsNull = false;
        // A single read of the field, so all getters below see one passenger.
        airflow.details.main.domain.model.field.passenger.Passenger passenger = mPassenger;
        boolean passengerDocumentExpirationDateContentIsNull = false;
        boolean passengerDateOfBirthContentIsNull = false;
        boolean passengerCitizenshipContentIsNull = false;
        boolean passengerGenderContentIsNull = false;
        boolean passengerDocumentNumberContentIsNull = false;

        // 0x3 combines the passenger bit and the invalidate-all bit. Without either, neither block
        // runs and the views keep their state.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read passenger
                    // read passenger.lastName
                    airflow.details.main.domain.model.field.Field.Text passengerLastName = null;
                    // read passenger.firstName
                    airflow.details.main.domain.model.field.Field.Text passengerFirstName = null;
                    // read passenger.documentExpirationDate
                    airflow.details.main.domain.model.field.Field.DateInfo passengerDocumentExpirationDate = null;
                    // read passenger.dateOfBirth
                    airflow.details.main.domain.model.field.Field.DateInfo passengerDateOfBirth = null;
                    // read passenger.citizenship
                    airflow.details.main.domain.model.field.Field.Text passengerCitizenship = null;
                    // read passenger.gender
                    airflow.details.main.domain.model.field.Field.Radio passengerGender = null;
                    // read passenger.documentNumber
                    airflow.details.main.domain.model.field.Field.Text passengerDocumentNumber = null;
                // A null passenger skips every getter, so all seven field locals remain null and
                // each ...IsNull flag is true.
                if (passenger != null) {
                    // read passenger.lastName
                    passengerLastName = passenger.getLastName();
                    // read passenger.firstName
                    passengerFirstName = passenger.getFirstName();
                    // read passenger.documentExpirationDate
                    passengerDocumentExpirationDate = passenger.getDocumentExpirationDate();
                    // read passenger.dateOfBirth
                    passengerDateOfBirth = passenger.getDateOfBirth();
                    // read passenger.citizenship
                    passengerCitizenship = passenger.getCitizenship();
                    // read passenger.gender
                    passengerGender = passenger.getGender();
                    // read passenger.documentNumber
                    passengerDocumentNumber = passenger.getDocumentNumber();
                }


                // read passenger.lastName == null
                passengerLastNameContentIsNull = (passengerLastName) == (null);
                // read passenger.firstName == null
                passengerFirstNameContentIsNull = (passengerFirstName) == (null);
                // read passenger.documentExpirationDate == null
                passengerDocumentExpirationDateContentIsNull = (passengerDocumentExpirationDate) == (null);
                // read passenger.dateOfBirth == null
                passengerDateOfBirthContentIsNull = (passengerDateOfBirth) == (null);
                // read passenger.citizenship == null
                passengerCitizenshipContentIsNull = (passengerCitizenship) == (null);
                // read passenger.gender == null
                passengerGenderContentIsNull = (passengerGender) == (null);
                // read passenger.documentNumber == null
                passengerDocumentNumberContentIsNull = (passengerDocumentNumber) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row is driven by one field. For example, a passenger with a citizenship but no
            // document number passes false for mboundView5 and true for mboundView6.
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView1, passengerGenderContentIsNull);
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView2, passengerLastNameContentIsNull);
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView3, passengerFirstNameContentIsNull);
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView4, passengerDateOfBirthContentIsNull);
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView5, passengerCitizenshipContentIsNull);
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView6, passengerDocumentNumberContentIsNull);
            valnevik.com.util.BindingAdaptersKt.isGone(this.mboundView7, passengerDocumentExpirationDateContentIsNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passenger
        flag 1 (0x2L): null
    flag mapping end*/
}
