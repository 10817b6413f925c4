/*
 * Adapter for a booking form in which each header row stands for one passenger and holds a nested
 * list of that passenger's input rows. The constructor builds mPassengerList from BookingParams in
 * a fixed order: either youth passengers only, or adults, then teens, then infants. The set and
 * get methods slice that list using the same counts, so they rely on the params keeping those
 * counts after construction. Each header holder looks up its passenger by id, builds an
 * AviaBookingItemsAdapter for the child rows and hands it the listeners stored here. Expansion
 * state is kept per passenger id in the shared mExpansionMap, and the holder animates the height
 * of its info block as the panel toggles.
 */
package valnevik.com.avia.ui.adapter.booking;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.request.AviaBookingRequest;
import valnevik.com.avia.ui.adapter.booking.model.BookingListItem;
import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.common.adapter.BookingHeaderAdapter;
import valnevik.com.common.adapter.BookingItemsAdapter;
import valnevik.com.databinding.LayoutItemBookingHeaderBinding;
import valnevik.com.util.AnimationUtils;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

import com.valnevik.R;
import com.valnevik.database.entities.Citizenship;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AviaBookingHeaderAdapter extends BookingHeaderAdapter {
    /**
     * Same request object that is given to the base adapter; it is also passed to every child
     * adapter built in bindHeader.
     */
    public AviaBookingRequest mAviaBookingRequest;

    /**
     * Its counts decide both how fillPassengers builds the list and the index ranges that the set
     * and get methods use.
     */
    public BookingParams mBookingParams;

    /**
     * Read when a header is bound, so a new value reaches only child adapters that are created by
     * later binds.
     */
    public BookingItemsAdapter.OnInputFocusChangedListener mFocusChangedListener;

    public BookingItemsAdapter.OnValidationErrorListener mValidationErrorListener;

    @SuppressLint("UseSparseArrays")
    public AviaBookingHeaderAdapter(
            List<BookingListItem> itemList,
            BookingParams params,
            AviaBookingRequest aviaBookingRequest,
            Citizenship defaultCitizenship) {
        super(itemList, aviaBookingRequest);
        mBookingParams = params;
        mAviaBookingRequest = aviaBookingRequest;

        // mBookingParams must already be assigned here, because fillPassengers reads its counts.
        fillPassengers(defaultCitizenship);

        // Integer.parseInt throws NumberFormatException if the price string is not a plain
        // integer.
        final int ticketPrice = Integer.parseInt(params.getTicketPrice());
        final List<CabinetPassenger> adultPassengers = new ArrayList<>();
    }

    /**
     * Header holders are bound here with the item cast to BookingHeaderItem;
     * super.onBindViewHolder then runs for every holder, headers included.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof AviaBookingHeaderViewHolder) {
            ((AviaBookingHeaderViewHolder) holder).bindHeader((BookingListItem.BookingHeaderItem) mBookingListItems.get(position));
        }
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inherited mContext is overwritten with the parent's context each time a holder is
        // created.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is the passenger header; the base adapter creates every other type.
        switch (viewType) {
            case 0:
                LayoutItemBookingHeaderBinding binding =
                        DataBindingUtil.inflate(inflater, R.layout.layout_item_booking_header, parent, false);
                return new AviaBookingHeaderViewHolder(binding);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Replaces mPassengerList and presets every passenger to the default citizenship's ISO code
     * and name. In youth mode only youthCount YOUTH passengers are made, so isYouth with a youth
     * count of 0 gives an empty list. Otherwise age follows the index: with 2 adults, 1 teen and 4
     * overall, indexes 0 and 1 are ADULT, 2 is TEEN and 3 is INFANT. Infants are whatever remains
     * after adults and teens.
     */
    public final void fillPassengers(Citizenship defaultCitizenship) {
        mPassengerList = new ArrayList<>();
        if (mBookingParams.isYouth() || mBookingParams.getYouthCount() > 0) {
            for (int i = 0; i < mBookingParams.getYouthCount(); i++) {
                CabinetPassenger passenger = new CabinetPassenger(CabinetPassenger.YOUTH);
                passenger.setDocCountryId(defaultCitizenship.getCodeIso());
                passenger.setCName(defaultCitizenship.getName());
                mPassengerList.add(passenger);
            }
        } else {
            for (int i = 0; i < mBookingParams.getOverallPassengerCount(); i++) {
                int ageId;
                if (i < mBookingParams.getAdultCount()) {
                    ageId = CabinetPassenger.ADULT;
                } else if (i < mBookingParams.getAdultCount() + mBookingParams.getTeenCount()) {
                    ageId = CabinetPassenger.TEEN;
                } else {
                    ageId = CabinetPassenger.INFANT;
                }
                CabinetPassenger passenger = new CabinetPassenger(ageId);
                passenger.setDocCountryId(defaultCitizenship.getCodeIso());
                passenger.setCName(defaultCitizenship.getName());
                mPassengerList.add(passenger);
            }
        }
    }

    /**
     * Copies into slots 0 to adultCount-1 through updatePassenger. Extra input entries are
     * ignored, and a shorter input leaves the remaining slots unchanged.
     */
    public void setAdultPassengers(List<CabinetPassenger> orderedAdultPassengers) {
        for (int i = 0; i < mBookingParams.getAdultCount(); i++) {
            if (orderedAdultPassengers.size() > i) {
                mPassengerList.get(i).updatePassenger(orderedAdultPassengers.get(i));
            }
        }
    }

    /**
     * The target slot runs from adultCount and the source index is shifted down by adultCount.
     * With 2 adults and 2 teens, slots 2 and 3 take input entries 0 and 1.
     */
    public void setChildPassengers(List<CabinetPassenger> orderedChildPassengers) {
        for (int i = mBookingParams.getAdultCount(); i < mBookingParams.getAdultCount() + mBookingParams.getTeenCount(); i++) {
            if (orderedChildPassengers.size() > i - mBookingParams.getAdultCount()) {
                mPassengerList.get(i).updatePassenger(orderedChildPassengers.get(i - mBookingParams.getAdultCount()));
            }
        }
    }

    /**
     * Fills the tail that starts after adults and teens and ends at the overall count. The source
     * index is the slot minus adultCount plus teenCount.
     */
    public void setInfantPassengers(List<CabinetPassenger> orderedInfantPassengers) {
        for (int i = mBookingParams.getAdultCount() + mBookingParams.getTeenCount(); i < mBookingParams.getOverallPassengerCount(); i++) {
            if (orderedInfantPassengers.size() > i - (mBookingParams.getAdultCount() + mBookingParams.getTeenCount())) {
                mPassengerList.get(i).updatePassenger(orderedInfantPassengers.get(i - (mBookingParams.getAdultCount() + mBookingParams.getTeenCount())));
            }
        }
    }

    /**
     * Returns the field itself, so callers see and can change the adapter's own list.
     */
    public List<CabinetPassenger> getPassengerList() {
        return mPassengerList;
    }

    /**
     * Sets each incoming passenger's age id to YOUTH before copying, so the caller's objects are
     * changed as well.
     */
    public void setYouthPassengers(List<CabinetPassenger> orderedYouthPassengers) {
        for (int i = 0; i < mBookingParams.getYouthCount(); i++) {
            if (orderedYouthPassengers.size() > i) {
                orderedYouthPassengers.get(i).setAgeId(CabinetPassenger.YOUTH);
                mPassengerList.get(i).updatePassenger(orderedYouthPassengers.get(i));
            }
        }
    }

    /**
     * The returned sub-list is a view backed by the current list instance; after fillPassengers
     * makes a new list, the view no longer tracks the passengers in use.
     */
    public List<CabinetPassenger> getAdultPassengers() {
        return mPassengerList.subList(0, mBookingParams.getAdultCount());
    }

    /**
     * With no teens this returns an immutable empty list instead of a view.
     */
    public List<CabinetPassenger> getChildPassengers() {
        if (mBookingParams.getTeenCount() > 0) {
            return mPassengerList.subList(
                    mBookingParams.getAdultCount(), mBookingParams.getAdultCount() + mBookingParams.getTeenCount());
        }
        return Collections.emptyList();
    }

    /**
     * Covers the indexes from adults plus teens up to the overall count, the same range
     * setInfantPassengers writes.
     */
    public List<CabinetPassenger> getInfantPassengers() {
        if (mBookingParams.getInfantCount() > 0) {
            return mPassengerList.subList(
                    mBookingParams.getAdultCount() + mBookingParams.getTeenCount(), mBookingParams.getOverallPassengerCount());
        }
        return Collections.emptyList();
    }

    public void setValidationErrorListener(BookingItemsAdapter.OnValidationErrorListener validationErrorListener) {
        mValidationErrorListener = validationErrorListener;
    }

    public void setFocusChangedListener(BookingItemsAdapter.OnInputFocusChangedListener focusChangedListener) {
        mFocusChangedListener = focusChangedListener;
    }

    /**
     * One holder per passenger header. It receives info updates from its child adapter, expansion
     * and toggle events from its panel, and clicks on the choose and scan views.
     */
    public class AviaBookingHeaderViewHolder extends RecyclerView.ViewHolder
            implements BookingItemsAdapter.PassengerInfoUpdateListener,
            ExpansionLayout.Listener,
            ExpansionLayout.ToggleListener,
            View.OnClickListener {
        public LayoutItemBookingHeaderBinding mBinding;

        public AviaBookingItemsAdapter mBookingItemsAdapter;

        public CabinetPassenger mCabinetPassenger;

        public BookingListItem.BookingHeaderItem mBookingHeaderItem;
        /**
         * Height of the info block recorded at the last toggle, used as the target height when a
         * collapsed block of height 0 expands.
         */
        public int mButtonLayoutHeight;

        public AviaBookingHeaderViewHolder(LayoutItemBookingHeaderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Registers the expansion layout in the inherited mLayoutCollection once per holder
            // creation, not once per bind.
            mLayoutCollection.add(mBinding.expansionLayout);
        }

        public void bindHeader(BookingListItem.BookingHeaderItem item) {
            mBookingHeaderItem = item;
            final String label = getLabel();
            mBinding.passengerLabel.setText(label);
            mBinding.passengerTypeLabel.setText(mBookingHeaderItem.getLabel());
            // The passenger is looked up by the item's id, and the icon lookup below throws if
            // that passenger's age id is not one of the four handled.
            mCabinetPassenger = getPassengerById(item.getPassengerId());
            mBinding.passengerIcon.setImageDrawable(ContextCompat
                    .getDrawable(itemView.getContext(), getIconByPassengerType(mCabinetPassenger)));
            // A new child adapter is built on every bind and given this holder's passenger object,
            // so edits made in the rows land on that same object.
            mBookingItemsAdapter =
                    new AviaBookingItemsAdapter(item.getChildItems(), mBookingParams, mCabinetPassenger, mAviaBookingRequest,
                            item.getPassengerId());
            // Lets row edits call back into onPassengerInfoUpdated to refresh the icon and label.
            mBookingItemsAdapter.setInfoUpdateListener(this);
            mBookingItemsAdapter.setShowValidationErrors(mShouldUnderlineWarnings);
            // When warnings are shown, the two card views run their own validation in addition to
            // the child rows.
            if (mShouldUnderlineWarnings) {
                mBinding.airlineCardView.validate();
                mBinding.visaInfoView.validate();
            }
            mBookingItemsAdapter.setOnChooseCitizenshipClickedListener(mOnChooseCitizenshipClickedListener);
            mBookingItemsAdapter.setFocusChangedListener(mFocusChangedListener);
            mBookingItemsAdapter.setOnValidationErrorListener(mValidationErrorListener);

            // Both click targets go to onClick, which tells them apart by view id.
            mBinding.choosePassengerView.setOnClickListener(this);
            mBinding.scanDocumentView.setOnClickListener(this);
            mBinding.infoItemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mBinding.infoItemsList.setAdapter(mBookingItemsAdapter);
            mBinding.headerContainer.setExpansionHeaderIndicator(mBinding.headerIndicator);
            mBinding.headerContainer.setExpansionLayout(mBinding.expansionLayout);
            // Routes expansion changes to onExpansionChanged and toggle steps to onToggleStarted
            // and onToggleEnd.
            mBinding.expansionLayout.addListener(this);
            mBinding.expansionLayout.addToggleListener(this);
            // Passenger 0 always opens expanded, and so does a passenger whose rows fail once the
            // errors are shown (so that its errors show). Any other passenger reopens only if it
            // was stored as expanded. The containsKey check keeps get() from unboxing a missing value.
            if (mBookingHeaderItem.getPassengerId() == 0 ||
                    mShouldUnderlineWarnings && !mBookingHeaderItem.validateChildItems() ||
                    mExpansionMap.containsKey(mBookingHeaderItem.getPassengerId()) && mExpansionMap.get(mBookingHeaderItem.getPassengerId())) {
                mBinding.expansionLayout.expand(false);
            }
            // Reset on each bind so no height carries over from the passenger this holder showed
            // before, unless the info block is collapsed and needs the recorded height to expand.
            if (mBinding.itemInfoParent.getLayoutParams().height != 0) {
                mButtonLayoutHeight = 0;
            }
            mBinding.airlineCardView.setSwitchListener(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String value) {
                    // Only the exact string "positive" sets the bonus-card flag; any other value
                    // clears it.
                    mCabinetPassenger.setBonusCardExists(value.equals("positive"));
                    return null;
                }
            });
            mBinding.visaInfoView.setSwitchListener(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String value) {
                    return null;
                }
            });

            // A passenger who already has a bonus card gets the card view enabled when bound.
            if (mCabinetPassenger.bonusCardExists()) {
                mBinding.airlineCardView.enable();
            }
        }

        /**
         * Runs both at bind time and after each passenger update, so a change of age id or sex
         * picks a new icon.
         */
        public final int getIconByPassengerType(CabinetPassenger passenger) {
            int iconId;
            // Age ids 5 and 2 share the adult icons. Any sex other than "male", null included,
            // gets the female icon. An unknown age id throws.
            switch (passenger.getAgeId()) {
                case CabinetPassenger.YOUTH:
                case CabinetPassenger.ADULT:
                    iconId = "male".equals(passenger.getSex()) ? R.drawable.ic_adult_male : R.drawable.ic_adult_female;
                    break;
                case CabinetPassenger.TEEN:
                    iconId = R.drawable.ic_child;
                    break;
                case CabinetPassenger.INFANT:
                    iconId = R.drawable.ic_infant;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid passenger type: " + passenger.getAgeId());
            }
            return iconId;
        }

        public final String getLabel() {
            // Gives the first name plus the surname's initial, so "X" with "Yz" becomes "X Y.". An
            // empty surname falls back to the numbered hint.
            if (mCabinetPassenger != null
                    && mCabinetPassenger.getFirstName() != null
                    && mCabinetPassenger.getSurname() != null
                    && !mCabinetPassenger.getSurname().isEmpty()) {
                return String.format("%s %s.",
                        mCabinetPassenger.getFirstName(),
                        mCabinetPassenger.getSurname().charAt(0));
            } else {
                // Passenger ids start at 0, so the hint is numbered from 1: id 0 is shown as
                // passenger 1.
                return itemView.getContext()
                        .getString(R.string.order_ticket_passenger_hint_fmt, mBookingHeaderItem.getPassengerId() + 1);
            }
        }

        /**
         * The choose action gets the age id as well as the passenger id, while scanning gets only
         * the id. Clicks on other view ids are ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.choose_passenger_view:
                    mOnChoosePassengerSectionClickListener.onChoosePassengerClicked(mBookingHeaderItem.getPassengerId(), mCabinetPassenger.getAgeId());
                    break;
                case R.id.scan_document_view:
                    mOnChoosePassengerSectionClickListener.onScanDocumentClicked(mBookingHeaderItem.getPassengerId());
                    break;
            }
        }

        @Override
        public void onExpansionChanged(@Nullable ExpansionLayout expansionLayout, boolean expanded) {
            // Stores the state under the passenger id, so a later bind of that passenger reopens
            // the panel through the map check in bindHeader.
            mExpansionMap.put(mBookingHeaderItem.getPassengerId(), expanded);
        }

        @Override
        public void onPassengerInfoUpdated(CabinetPassenger updatedPassenger, int position) {
            // The icon is taken from the passenger passed in, while the label is rebuilt from
            // mCabinetPassenger.
            mBinding.passengerIcon.setImageDrawable(ContextCompat
                    .getDrawable(itemView.getContext(), getIconByPassengerType(updatedPassenger)));
            mBinding.passengerLabel.setText(getLabel());

        }

        @Override
        public void onToggleStarted(boolean expand) {
            // Only an expand that starts from a block of height 0 animates, from 0 up to the last
            // recorded height.
            if (expand && mBinding.itemInfoParent.getLayoutParams().height == 0) {
                final LinearLayout view = mBinding.itemInfoParent;
                AnimationUtils.Companion.getToggleAnimation(view, view.getLayoutParams().height, mButtonLayoutHeight).start();
            }
            // Records the block's height at this moment, whichever way the toggle goes.
            mButtonLayoutHeight = mBinding.itemInfoParent.getLayoutParams().height;
        }

        @Override
        public void onToggleEnd(boolean expand) {
            // Only a collapse that ends with a block of non-zero height animates, from the
            // recorded height down to 0.
            if (!expand && mBinding.itemInfoParent.getLayoutParams().height != 0) {
                final LinearLayout view = mBinding.itemInfoParent;
                AnimationUtils.Companion.getToggleAnimation(view, mButtonLayoutHeight, 0).start();
            }
            toggleMargin(expand);
            mButtonLayoutHeight = mBinding.itemInfoParent.getLayoutParams().height;
        }

        public final void toggleMargin(boolean expand) {
            // Top margin of 8 when expanded and 0 when collapsed, in pixels because setMargins
            // takes pixel values; the other three margins keep their current values.
            final int margin = expand ? 8 : 0;
            // This cast holds only while the block's parent gives it LinearLayout params.
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.itemInfoParent.getLayoutParams();
            params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin);
            // Setting the params again applies the changed margin.
            mBinding.itemInfoParent.setLayoutParams(params);
        }
    }
}
