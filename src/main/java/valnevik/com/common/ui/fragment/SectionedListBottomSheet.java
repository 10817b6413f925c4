/*
 * Shows a bottom sheet with a title, a close button and a list split into sections, built from
 * arguments saved by the factory. The content view is inflated in getContentView, and setupDialog
 * then reads the arguments and binds the views through setupViews. Items tapped in the adapter
 * come back through onItemSelected and are passed on to the FlightPeriodSelectedListener given by
 * the caller.
 */
package valnevik.com.common.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import valnevik.com.common.model.Section;
import valnevik.com.common.model.SimpleListItem;
import valnevik.com.common.ui.adapter.SectionedRecyclerViewAdapter;
import valnevik.com.databinding.LayoutSectionedListBottomSheetBinding;
import valnevik.com.listeners.ItemSelectedListener;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс для отображения нижней шторки со списком, разбитым на секции
 */

public class SectionedListBottomSheet extends BaseBottomSheetDialogFragment implements ItemSelectedListener {

    public LayoutSectionedListBottomSheetBinding mBinding;
    public SectionedRecyclerViewAdapter mAdapter;
    public FlightPeriodSelectedListener mListener;
    public List<Section> mSections;
    public String mTitle;

    public static SectionedListBottomSheet getInstance(List<Section> sections, String title){
        SectionedListBottomSheet sectionedListBottomSheet = new SectionedListBottomSheet();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only
        // that type, so Section must be Parcelable.
        args.putParcelableArrayList("sections_list", new ArrayList<>(sections));
        args.putString("title", title);
        sectionedListBottomSheet.setArguments(args);
        return sectionedListBottomSheet;
    }

    @Override
    public View getContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_sectioned_list_bottom_sheet, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void onItemSelected(SimpleListItem item) {
        // setListener must be called before the user can pick an item; otherwise the first
        // selection throws.
        if(mListener==null){
            throw new IllegalArgumentException("FlightPeriodSelectedListener cannot be null");
        }
        mListener.onFlightPeriodSelected(item);
    }

    public void setListener(FlightPeriodSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Makes the sheet's outer container transparent so only the inflated layout's own
        // background shows.
        FrameLayout frameLayout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(android.R.color.transparent);

        // getArguments() is dereferenced without a null check, so the sheet must be created
        // through getInstance.
        mSections = getArguments().getParcelableArrayList("sections_list");
        mTitle = getArguments().getString("title");

        setupViews();
    }

    /**
     * Uses mBinding, which only getContentView creates, so getContentView must have run before
     * this; the adapter reports selections back to this fragment through onItemSelected.
     */
    public final void setupViews(){
        mBinding.title.setText(mTitle);
        mAdapter = new SectionedRecyclerViewAdapter(mSections);
        mAdapter.setListener(this);
        mBinding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.itemsList.setAdapter(mAdapter);

        mBinding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the item the user picked in any section.
     */
    public interface FlightPeriodSelectedListener{
        void onFlightPeriodSelected(SimpleListItem listItem);
    }
}
