/*
 * Base adapter for the non-passenger rows of a booking form, plus lookups over the passenger
 * sections held in the same list. Each BookingListItem supplies its view type. This class builds
 * holders for type 2 (agreement switch), 3 (offer and rules links) and 5 (book button) and throws
 * for any other type. The holders call back through the adapter's listener fields and write the
 * agreement state into the shared BookingRequest, so the matching setters must be called before
 * those rows can be tapped. Passenger updates find the header item and the passenger by id, change
 * them, and refresh that row.
 */
package valnevik.com.common.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.ui.adapter.booking.model.BookingListItem;
import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.common.model.BookingRequest;
import valnevik.com.databinding.LayoutItemAgreementBinding;
import valnevik.com.databinding.LayoutItemBookButtonBinding;
import valnevik.com.databinding.LayoutItemConditionsBinding;
import valnevik.com.widgets.common.TweakableOutlineProvider;
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection;

import com.valnevik.R;
import com.valnevik.database.entities.Citizenship;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BookingHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BookingListItem> mBookingListItems;
    public Context mContext;
    public ExpansionLayoutCollection mLayoutCollection;
    /**
     * getPassengerById reads this list at the indices of mBookingListItems, so a passenger must
     * sit at the same position as its header item, and the list must be non-null before any
     * passenger lookup.
     */
    public List<CabinetPassenger> mPassengerList;

    public OnConditionsItemClickedListener mOnConditionsItemClickedListener;

    public BookingItemsAdapter.OnChoosePassengerSectionClickListener mOnChoosePassengerSectionClickListener;
    public BookingItemsAdapter.OnChooseCitizenshipClickedListener mOnChooseCitizenshipClickedListener;
    public BookingItemsAdapter.OnChoosePhoneCodeClickedListener mOnChoosePhoneCodeClickedListener;
    public OnBookButtonClickListener mOnBookButtonClickListener;

    /**
     * The agreement switch writes its checked state here through setConditions.
     */
    public BookingRequest mBookingRequest;

    public boolean mShouldUnderlineWarnings = false;
    public Map<Integer, Boolean> mExpansionMap;
    public boolean mShowAgreementError = false;

    public BookingHeaderAdapter(List<BookingListItem> items, BookingRequest bookingRequest) {
        mBookingListItems = items;
        mLayoutCollection = new ExpansionLayoutCollection();
        // Configured not to limit expansion to a single panel.
        mLayoutCollection.openOnlyOne(false);
        mBookingRequest = bookingRequest;
        mExpansionMap = new HashMap<>();
    }

    public BookingListItem.BookingHeaderItem getItemByPassengerId(int passengerId) {
        // Casts the item at the found position; callers need an id that has a header item, since
        // -1 would make the list lookup throw.
        return (BookingListItem.BookingHeaderItem) mBookingListItems.get(getItemPositionByPassengerId(passengerId));
    }

    @Override
    public int getItemCount() {
        return mBookingListItems.size();
    }

    /**
     * Linear scan that returns the first header item whose passenger id matches and skips other
     * item types. For example, items [header 7, agreement, header 9] give 2 for id 9 and -1 for id
     * 5.
     */
    public int getItemPositionByPassengerId(int passengerId) {
        for (int i = 0; i < mBookingListItems.size(); i++) {
            if (mBookingListItems.get(i) instanceof BookingListItem.BookingHeaderItem && ((BookingListItem.BookingHeaderItem) mBookingListItems.get(i)).getPassengerId() == passengerId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return mBookingListItems.get(position).getItemType();
    }

    public CabinetPassenger getPassengerById(int passengerId) {
        // Walks the passenger indices and checks the booking item at the same index; when no
        // header matches, it returns a new empty CabinetPassenger rather than null.
        for (int i = 0; i < mPassengerList.size(); i++) {
            if (mBookingListItems.get(i) instanceof BookingListItem.BookingHeaderItem) {
                CabinetPassenger passenger = mPassengerList.get(i);
                if (((BookingListItem.BookingHeaderItem) mBookingListItems.get(i)).getPassengerId() == passengerId) {
                    return passenger;
                }
            }
        }
        return new CabinetPassenger();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The button row and the agreement error need work on bind; the other holders attach
        // their listeners in their constructors.
        if (holder instanceof ButtonViewHolder) {
            ((ButtonViewHolder) holder).bindButton();
        } else if (holder instanceof AgreementViewHolder && mShowAgreementError && !((AgreementViewHolder) holder).mBinding.switcher.isChecked()) {
            ((AgreementViewHolder) holder).mBinding.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 2, 3 and 5 have holders here; any other type that getItemViewType reports
        // throws.
        switch (viewType) {
            case 2:
                LayoutItemAgreementBinding agreementBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_agreement, parent, false);
                return new AgreementViewHolder(agreementBinding);
            case 3:
                LayoutItemConditionsBinding conditionsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_conditions, parent, false);
                return new ConditionsViewHolder(conditionsBinding);
            case 5:
                LayoutItemBookButtonBinding buttonBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_book_button, parent, false);
                return new ButtonViewHolder(buttonBinding);
            default:
                throw new IllegalStateException("Invalid view type is passed: " + viewType);
        }
    }

    public void setOnBookButtonClickListener(OnBookButtonClickListener listener) {
        this.mOnBookButtonClickListener = listener;
    }

    public void setOnChooseCitizenshipClickedListener(BookingItemsAdapter.OnChooseCitizenshipClickedListener listener) {
        this.mOnChooseCitizenshipClickedListener = listener;
    }

    public void setOnChoosePassengerSectionClickListener(BookingItemsAdapter.OnChoosePassengerSectionClickListener listener) {
        this.mOnChoosePassengerSectionClickListener = listener;
    }

    public void setOnChoosePhoneCodeClickedListener(BookingItemsAdapter.OnChoosePhoneCodeClickedListener listener) {
        this.mOnChoosePhoneCodeClickedListener = listener;
    }

    public void setOnConditionsItemClickedListener(OnConditionsItemClickedListener listener) {
        this.mOnConditionsItemClickedListener = listener;
    }

    public void setShowAgreementError(boolean showAgreementError) {
        this.mShowAgreementError = showAgreementError;
        // Only the agreement rows are refreshed.
        for (int i = 0; i < mBookingListItems.size(); i++) {
            // Type 2 is the agreement row; rebinding it reaches onBindViewHolder, which shows the
            // error while the flag is set and the switch is off.
            if (mBookingListItems.get(i).getItemType() == 2) {
                notifyItemChanged(i);
            }
        }
    }

    public void updatePassenger(CabinetPassenger passenger, Citizenship citizenShip, int id) {
        // The passenger's fields are changed in place before the row is refreshed; when a country
        // is given, the citizenship step refreshes the same row again.
        getPassengerById(id).updatePassenger(passenger);
        if (getItemPositionByPassengerId(id) != -1) {
            notifyItemChanged(getItemPositionByPassengerId(id));
        }
        if (citizenShip != null) {
            updatePassengerCitizenship(citizenShip, id);
        }
    }

    public void updatePassengerCitizenship(Citizenship country, int id) {
        // Returns quietly on null, so direct callers need no check of their own.
        if (country == null) {
            return;
        }
        getPassengerById(id).setDocCountryId(country.getCodeIso());
        getPassengerById(id).setCName(country.getName());
        // Row 49 is kept only for passengers whose document country is KAZ. Switching to any other
        // code removes it, and switching back adds it once, because the hasRow check stops it from
        // being added twice.
        if (!country.getCodeIso().equals("KAZ")) {
            getItemByPassengerId(id).removeRow(49);
        } else if (!getItemByPassengerId(id).hasRow(49)) {
            getItemByPassengerId(id).addRow(mContext, 49);
        }
        if (getItemPositionByPassengerId(id) != -1) {
            notifyItemChanged(getItemPositionByPassengerId(id));
        }
    }

    /**
     * Returns the position of the first passenger section that fails validation, or -1.
     */
    public int validateItems() {
        int position = -1;
        for (int i = 0; i < mBookingListItems.size(); i++) {
            // Stops at the first failing header: failures at positions 2 and 4 return 2, and
            // non-header rows are not checked.
            if (mBookingListItems.get(i) instanceof BookingListItem.BookingHeaderItem && !((BookingListItem.BookingHeaderItem) mBookingListItems.get(i)).validateChildItems()) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            // The warning flag is raised and every row rebound only when something failed; a fully
            // valid list returns -1 with no refresh.
            this.mShouldUnderlineWarnings = true;
            notifyDataSetChanged();
        }
        return position;
    }

    public interface OnBookButtonClickListener {
        void onBookButtonPressed();
    }

    public interface OnConditionsItemClickedListener {
        void onOfferClicked();

        void onRulesClicked();
    }


    public class ConditionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemConditionsBinding mBinding;

        public ConditionsViewHolder(LayoutItemConditionsBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            bindListeners();
        }

        public final void bindListeners() {
            mBinding.rulesLabel.setOnClickListener(this);
            mBinding.ofertaLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks on either link need setOnConditionsItemClickedListener to have been called
            // first; a click with any other view id does nothing.
            if (mOnConditionsItemClickedListener == null) {
                throw new IllegalStateException("Conditions Listener cannot be null");
            }

            switch (view.getId()) {
                case R.id.oferta_label:
                    mOnConditionsItemClickedListener.onOfferClicked();
                    break;
                case R.id.rules_label:
                    mOnConditionsItemClickedListener.onRulesClicked();
                    break;
            }
        }
    }

    public class AgreementViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public LayoutItemAgreementBinding mBinding;

        public AgreementViewHolder(LayoutItemAgreementBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            mBinding.switcher.setOnCheckedChangeListener(this);
            // The error's visibility is taken from the flag when the holder is created, and shown
            // again on bind while the flag is set and the switch is off; toggling the switch overrides it.
            mBinding.errorView.setVisibility(mShowAgreementError ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking the switch hides the error and unchecking shows it, whatever
            // mShowAgreementError holds.
            mBinding.errorView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            mBookingRequest.setConditions(isChecked);
        }
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemBookButtonBinding mBookButtonBinding;

        public ButtonViewHolder(LayoutItemBookButtonBinding binding) {
            super(binding.getRoot());
            this.mBookButtonBinding = binding;
        }

        public void bindButton() {
            // setOutlineProvider exists only from Lollipop on, so older devices keep the default
            // outline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBookButtonBinding.bookButton.setOutlineProvider(new TweakableOutlineProvider(5.0f, 1.0f, 1.0f, 0));
            }
            // The listener is set here rather than in the constructor, so the button responds only
            // after onBindViewHolder has run.
            mBookButtonBinding.bookButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Throws if setOnBookButtonClickListener was never called.
            if (mOnBookButtonClickListener == null) {
                throw new IllegalStateException("Book button listener cannot be null");
            }
            mOnBookButtonClickListener.onBookButtonPressed();
        }
    }
}
