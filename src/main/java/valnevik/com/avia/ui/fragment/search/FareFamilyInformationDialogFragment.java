/*
 * Shows a bottom sheet describing one fare family: its name, then one row per description with an
 * icon for that description's status. getInstance stores the FareFamilyData as a Parcelable
 * argument. setupDialog inflates the layout with data binding, reads that argument back and adds a
 * bound row view to the container for each description. getIconByType picks each row's icon.
 */
package valnevik.com.avia.ui.fragment.search;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import valnevik.com.avia.model.booking.farefamilies.FareFamilyData;
import valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription;
import valnevik.com.databinding.LayoutFareFamilyDialogFragmentBinding;
import valnevik.com.databinding.LayoutItemFareFamilyDescriptionBinding;

import com.valnevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FareFamilyInformationDialogFragment extends BottomSheetDialogFragment {

    public FareFamilyData mFareFamilyData;
    public LayoutFareFamilyDialogFragmentBinding mDialogFragmentBinding;

    public static FareFamilyInformationDialogFragment getInstance(FareFamilyData fareFamilyData) {

        FareFamilyInformationDialogFragment dialog = new FareFamilyInformationDialogFragment();
        Bundle arguments = new Bundle();
        // This key must match the one read back in setupDialog.
        arguments.putParcelable("fare_family_data", fareFamilyData);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        mDialogFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_fare_family_dialog_fragment, null, false);

        dialog.setContentView(mDialogFragmentBinding.getRoot());
        // The data is read from arguments rather than kept in a field set by getInstance, so it is
        // still available when the system re-creates the fragment. Creating the dialog without
        // getInstance leaves the arguments null.
        mFareFamilyData = getArguments().getParcelable("fare_family_data");
        mDialogFragmentBinding.fareName.setText(mFareFamilyData.getName());
        // Rows are added only to an empty container, so an existing set of rows is never
        // duplicated.
        if (mDialogFragmentBinding.familyTypesContainer.getChildCount() == 0) {
            for (FareFamilyDescription description : mFareFamilyData.getDescriptions()) {
                LayoutItemFareFamilyDescriptionBinding itemDescriptionBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.layout_item_fare_family_description, null, false);
                itemDescriptionBinding.setDescription(description);
                itemDescriptionBinding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        getIconByType(description)));
                mDialogFragmentBinding.familyTypesContainer.addView(itemDescriptionBinding.getRoot());
            }
        }
    }

    /**
     * Active takes precedence over chargeable: an active description gets the green check, an
     * inactive chargeable one the dollar icon, and an inactive non-chargeable one the red cross.
     */
    @DrawableRes
    public final int getIconByType(FareFamilyDescription description) {
        if (description.isActive()) {
            return R.drawable.ic_check_green;
        } else {
            if (description.isChargable()) {
                return R.drawable.ic_dollar;
            } else {
                return R.drawable.ic_x_red;
            }
        }
    }
}
