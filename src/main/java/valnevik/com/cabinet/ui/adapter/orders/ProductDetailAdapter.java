/*
 * Renders an order's detail screen as a RecyclerView list built from a flat List<ListItem>. Each
 * item's type picks a layout in onCreateViewHolder, and onBindViewHolder then dispatches on the
 * holder's class. Most holders fill a container with one inflated child row per model entry
 * (flights, passengers, notes, boarding passes, seats, refund and exchange products), so each
 * container is emptied before binding because holders are recycled. Header and railway rows read
 * shared adapter state instead of their list item: mOrderDetailResponse, mCompanies,
 * mExpireTimeStr, mIsSubscribedForRegistration, mLoading and mIsReplenishment, which setters
 * change before redrawing the whole list or position 0. setOrderDetailResponse has to run before a
 * header or railway row is created or bound, since those paths dereference it, and user actions
 * leave through the listener interfaces at the bottom.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.booking.seats.SegmentData;
import valnevik.com.avia.ui.adapter.search.FareFamiliesAdapter;
import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.orders.BonusResponse;
import valnevik.com.cabinet.model.orders.CombInfo;
import valnevik.com.cabinet.model.orders.Exchange;
import valnevik.com.cabinet.model.orders.ExchangeDetail;
import valnevik.com.cabinet.model.orders.FareInfo;
import valnevik.com.cabinet.model.orders.FareInfoObject;
import valnevik.com.cabinet.model.orders.Flight;
import valnevik.com.cabinet.model.orders.FlightOption;
import valnevik.com.cabinet.model.orders.Note;
import valnevik.com.cabinet.model.orders.Order;
import valnevik.com.cabinet.model.orders.OrderDetailResponse;
import valnevik.com.cabinet.model.orders.OrderTicket;
import valnevik.com.cabinet.model.orders.Product;
import valnevik.com.cabinet.model.orders.ProductPassenger;
import valnevik.com.cabinet.model.orders.Refund;
import valnevik.com.cabinet.model.orders.RefundDetail;
import valnevik.com.cabinet.model.orders.StopLocation;
import valnevik.com.cabinet.model.orders.StopLocationInfo;
import valnevik.com.cabinet.ui.adapter.model.AdditionalProductItem;
import valnevik.com.cabinet.ui.adapter.orders.model.BoardingPassesItem;
import valnevik.com.cabinet.ui.adapter.orders.model.ExchangeItem;
import valnevik.com.cabinet.ui.adapter.orders.model.ListItem;
import valnevik.com.cabinet.ui.adapter.orders.model.NotesItem;
import valnevik.com.cabinet.ui.adapter.orders.model.PassengerItem;
import valnevik.com.cabinet.ui.adapter.orders.model.ProductItem;
import valnevik.com.cabinet.ui.adapter.orders.model.RefundItem;
import valnevik.com.cabinet.ui.adapter.orders.model.SectionItem;
import valnevik.com.cabinet.ui.adapter.orders.model.SegmentItem;
import valnevik.com.databinding.LayoutItemNoteBinding;
import valnevik.com.databinding.LayoutItemOrderAdditionalProductBinding;
import valnevik.com.databinding.LayoutItemOrderSegmentBinding;
import valnevik.com.databinding.LayoutItemRatingBinding;
import valnevik.com.databinding.LayoutSegmentSeatsBinding;
import valnevik.com.databinding.LayoutStopLocationBinding;
import valnevik.com.railways.model.search.RailwayJourneySegment;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.ProductHelper;
import valnevik.com.util.StringUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds the list items plus order-level state; the header rows are expected at position 0 because
 * updateTimeExpire and setSubscribedForRegistration refresh only that position.
 */
public class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the rows; setData clears and refills it, and the refund and
     * exchange click handlers look their item up here by adapter position.
     */
    public List<ListItem> mData = new ArrayList<>();
    public OnBuyClickListener mOnBuyClickListener;
    /**
     * Bonus data handed to the unpaid header's bindItem together with the order response.
     */
    public BonusResponse mBonusResponse;
    /**
     * Companies searched by getCompanyById to fill the corporate block of the unpaid header; it
     * starts empty, so the search finds nothing until setCompanies runs.
     */
    public List<Company> mCompanies = new ArrayList<>();
    public OnSubscriptionChangedListener mOnSubscriptionChangedListener;
    public OnShowRouteClickedListener mOnShowRouteClickedListener;
    public OnAdditionalProductClickedListener mProductClickedListener;
    /**
     * Switch state for the paid header; it is written back into the switch on every bind while the
     * change listener is detached.
     */
    public boolean mIsSubscribedForRegistration;
    public OnMakeRefundClickListener mOnMakeRefundClickListener;
    public OnRefundItemClickListener mOnRefundItemClickListener;
    public OnMakeExchangeClickListener mOnMakeExchangeClickListener;
    public OnExchangeItemClickListener mOnExchangeItemClickListener;
    public FareFamiliesAdapter.OnFareClickedListener mOnFareClickedListener;
    /**
     * Countdown text built by updateTimeExpire and shown after the booking label in the unpaid
     * header.
     */
    public String mExpireTimeStr;
    /**
     * When true, the unpaid header skips the corporate company, deposit and credit block.
     */
    public boolean mIsReplenishment;
    /**
     * Order details shared by the header, boarding-pass and railway journey rows;
     * onCreateViewHolder also reads it to choose between the two header layouts.
     */
    public OrderDetailResponse mOrderDetailResponse;
    /**
     * Starts true, so the paid header runs its shimmer animation until
     * setSubscribedForRegistration reports the subscription state and clears the flag.
     */
    public boolean mLoading = true;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so every type value that can appear in mData needs
        // a case in onCreateViewHolder, or creation throws.
        return mData.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are bound from adapter fields and not from the item at this position; the
        // list item only selects the layout.
        if (holder instanceof ProductHeaderViewHolder) {
            ProductHeaderViewHolder productHeaderViewHolder = (ProductHeaderViewHolder) holder;
            productHeaderViewHolder.bindItem(mBonusResponse, mOrderDetailResponse, mOrderDetailResponse.getOrder());
        }

        if (holder instanceof BoughtProductHeaderViewHolder) {
            BoughtProductHeaderViewHolder boughtProductHeaderViewHolder = (BoughtProductHeaderViewHolder) holder;
            // The paid header binds from mOrderDetailResponse and also reads
            // mIsSubscribedForRegistration and mLoading inside its bindItem.
            boughtProductHeaderViewHolder.bindItem(mOrderDetailResponse);
        }

        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ProductItem productItem = (ProductItem) mData.get(position);
            // Clearing first matters because bindItem appends flight, journey and ticket rows to
            // mDetailLayout; without it, a recycled holder would keep the rows of the product it
            // showed before.
            productViewHolder.clearLayout();
            productViewHolder.bindItem(productItem);
        }

        if (holder instanceof RefundViewHolder) {
            RefundViewHolder refundViewHolder = (RefundViewHolder) holder;
            RefundItem refundItem = (RefundItem) mData.get(position);
            // The same reasoning applies to the products container of refund rows, which
            // setupProducts only appends to.
            refundViewHolder.clearLayout();
            refundViewHolder.bindItem(refundItem.getRefund());
        }

        if (holder instanceof ExchangeViewHolder) {
            ExchangeViewHolder exchangeViewHolder = (ExchangeViewHolder) holder;
            ExchangeItem exchangeItem = (ExchangeItem) mData.get(position);
            exchangeViewHolder.clearLayout();
            exchangeViewHolder.bindItem(exchangeItem.getExchange());
        }

        if (holder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            SectionItem sectionItem = (SectionItem) mData.get(position);
            // Section rows carry only a title string, so rebinding just replaces the text.
            sectionViewHolder.bindItem(sectionItem.getTitle());
        }

        if (holder instanceof PassengerViewHolder) {
            PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
            PassengerItem passengerItem = (PassengerItem) mData.get(position);
            // The passenger, notes, boarding-pass and seat containers below are emptied the same
            // way before their bind methods append one child per entry.
            passengerViewHolder.mPassengerLayout.removeAllViews();
            passengerViewHolder.bindItem(passengerItem.getPassengerSet());
        }

        if (holder instanceof NotesViewHolder) {
            NotesViewHolder notesViewHolder = (NotesViewHolder) holder;
            NotesItem notesItem = (NotesItem) mData.get(position);
            notesViewHolder.mNotesContainer.removeAllViews();
            notesViewHolder.bindNotes(notesItem.getNotes());
        }

        if (holder instanceof BoardingPassesViewHolder) {
            BoardingPassesViewHolder boardingPassesViewHolder = (BoardingPassesViewHolder) holder;
            BoardingPassesItem boardingPassesItem = (BoardingPassesItem) mData.get(position);
            boardingPassesViewHolder.mBoardingPassesContainer.removeAllViews();
            boardingPassesViewHolder.bindBoardingPasses(boardingPassesItem.getBoardingPasses());
        }

        if (holder instanceof SeatsViewHolder) {
            SeatsViewHolder seatsViewHolder = (SeatsViewHolder) holder;
            SegmentItem segmentItem = (SegmentItem) mData.get(position);
            seatsViewHolder.mBinding.segmentsContainer.removeAllViews();
            seatsViewHolder.bindSeats(segmentItem.getSegmentData());
        }

        if (holder instanceof AdditionalProductViewHolder) {
            AdditionalProductViewHolder additionalProductViewHolder = (AdditionalProductViewHolder) holder;
            AdditionalProductItem additionalProductItem = (AdditionalProductItem) mData.get(position);
            // The additional-product holder resets its title, icon, texts and click state on every
            // bind, so it needs no clearing step.
            additionalProductViewHolder.bindAdditionalProduct(additionalProductItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only if no case matches, and the default case throws before that value could
        // be returned.
        RecyclerView.ViewHolder result = null;
        switch (viewType) {
            case ListItem.TYPE_PRODUCT:
                // Product rows use the ticket detail header layout; the refund and exchange rows
                // below share one layout with identical view ids.
                View listItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_detail_header, parent, false);
                result = new ProductViewHolder(listItemLayout);
                break;
            case ListItem.TYPE_REFUND:
                View layoutItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.refund_exchange_list_item, parent, false);
                result = new RefundViewHolder(layoutItem);
                break;
            case ListItem.TYPE_EXCHANGE:
                View exchangeLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.refund_exchange_list_item, parent, false);
                result = new ExchangeViewHolder(exchangeLayout);
                break;
            // Both header holder classes come from this one view type, so the order state at
            // creation time fixes the class, and onBindViewHolder tells them apart with
            // instanceof.
            case ListItem.TYPE_INFO:
                // Unpaid, not expired orders get the header with the buy button
                if(mOrderDetailResponse.getOrder().isExpired() || mOrderDetailResponse.getOrder().pay_status > 0) {
                    // An expired order or a pay_status above zero selects the paid-style header,
                    // whose buttons and switch are then gated further in its bindItem.
                    View purchasedHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bought_order_detail_header, parent, false);
                    result = new BoughtProductHeaderViewHolder(purchasedHeaderView);
                } else {
                    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_header, parent, false);
                    result = new ProductHeaderViewHolder(headerView);
                }
                break;
            case SectionItem.TYPE_SECTION:
                View sectionLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_section, parent, false);
                result = new SectionViewHolder(sectionLayout);
                break;
            case ListItem.TYPE_PASSENGER:
                View passengerContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_passenger_container, parent, false);
                result = new PassengerViewHolder(passengerContainer);
                break;
            case ListItem.TYPE_NOTES:
                View notesContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_notes_container, parent, false);
                result = new NotesViewHolder(notesContainer);
                break;
            case ListItem.TYPE_BOARDING_PASSES:
                View boardingPassesContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_details_boarding_passes_container, parent, false);
                result = new BoardingPassesViewHolder(boardingPassesContainer);
                break;
            case ListItem.TYPE_SEGMENT:
                // Seat rows use data binding; bindSeats later inflates one bound segment row per
                // SegmentData into this binding's segmentsContainer.
                LayoutSegmentSeatsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_segment_seats, parent, false);
                result = new SeatsViewHolder(binding);
                break;
            // Builds the additional-product row, which onBindViewHolder binds from the
            // AdditionalProductItem at the same position.
            case 12:
                LayoutItemOrderAdditionalProductBinding additionalProductBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_order_additional_product, parent, false);
                result = new AdditionalProductViewHolder(additionalProductBinding);
                break;
            // The rating row is only inflated; no branch in onBindViewHolder binds it, so it shows
            // the layout as inflated.
            case 11:
                LayoutItemRatingBinding ratingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_rating, parent, false);
                result = new RatingViewHolder(ratingBinding);
                break;
            default:
                // Any item type without a case above ends here, so a new ListItem type needs a
                // matching case.
                throw new RuntimeException("Invalid view type is passed");
        }
        return result;
    }

    public void setCompanies(List<Company> companies) {
        // Replaces the list reference instead of copying it, and redraws everything because the
        // header's corporate block depends on the companies.
        mCompanies = companies;
        notifyDataSetChanged();
    }

    public void setData(List<ListItem> data) {
        // Copies into the adapter's own list, so later changes to the caller's list do not reach
        // the adapter without another setData.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnBuyClick(OnBuyClickListener onBuyClickListener) {
        mOnBuyClickListener = onBuyClickListener;
    }

    //Is used in order to receive data about replenishment
    public void setReplenishment(boolean isReplenishment) {
        mIsReplenishment = isReplenishment;
        // Full redraw, because the flag decides whether the unpaid header shows its corporate
        // block.
        notifyDataSetChanged();
    }

    public void updateTimeExpire(long time) {
        // Turns the remaining time into display text and redraws only position 0, where the unpaid
        // header reads mExpireTimeStr; calling this once per tick refreshes the countdown without
        // rebinding the rest of the list.
        mExpireTimeStr = StringUtil.getExpireTimeStr(time);
        notifyItemChanged(0);
    }

    /**
     * Linear search for the company whose id equals the order's msb_company_id. It returns the
     * first match, or null when nothing matches or mCompanies is empty. The unpaid header calls it
     * up to four times per bind, and each call is a full scan.
     */
    public Company getCompanyById() {
        Company result = null;
        for (int i = 0; i < mCompanies.size(); i++) {
            Company company = mCompanies.get(i);
            if (company.getId().equals(mOrderDetailResponse.getOrder().msb_company_id)) {
                result = company;
                break;
            }
        }
        return result;
    }

    public void setOnSubscriptionChangedListener(OnSubscriptionChangedListener listener) {
        mOnSubscriptionChangedListener = listener;
    }

    public void setOnShowRouteClickedListener(OnShowRouteClickedListener listener) {
        mOnShowRouteClickedListener = listener;
    }

    public void setProductClickedListener(OnAdditionalProductClickedListener listener) {
        mProductClickedListener = listener;
    }

    public void setSubscribedForRegistration(boolean subscribed) {
        // Clearing mLoading here is what stops the paid header's shimmer when position 0 is bound
        // again.
        mLoading = false;
        mIsSubscribedForRegistration = subscribed;
        notifyItemChanged(0);
    }

    public void setOnMakeRefundClickListener(OnMakeRefundClickListener listener) {
        mOnMakeRefundClickListener = listener;
    }

    public void setOnRefundItemClickListener(OnRefundItemClickListener listener) {
        mOnRefundItemClickListener = listener;
    }

    public void setOnMakeExchangeClickListener(OnMakeExchangeClickListener listener) {
        mOnMakeExchangeClickListener = listener;
    }

    public void setOnExchangeItemClickListener(OnExchangeItemClickListener listener) {
        mOnExchangeItemClickListener = listener;
    }

    public void setOnFareClickedListener(FareFamiliesAdapter.OnFareClickedListener listener) {
        mOnFareClickedListener = listener;
    }

    public void setOrderDetailResponse(OrderDetailResponse orderDetailResponse) {
        // Full redraw, because the header layout choice, header content, boarding-pass link text
        // and railway rows all read this response.
        mOrderDetailResponse = orderDetailResponse;
        notifyDataSetChanged();
    }

    /**
     * Holds the rating layout only; the binding object is not kept.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder {

        public RatingViewHolder(LayoutItemRatingBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Row for one extra service on the order; a tap opens details only when the item says extra
     * info exists.
     */
    public class AdditionalProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemOrderAdditionalProductBinding mBinding;
        public AdditionalProductItem mProductItem;

        public AdditionalProductViewHolder(LayoutItemOrderAdditionalProductBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Maps the product key to a title and an icon. A key outside these cases leaves title null
         * and drawableResId at -1, so the row shows no icon; a new
         * product key needs its own case here. Some keys share an icon, for example all the sms_*
         * keys and schedule_change_notifier.
         */
        public void bindAdditionalProduct(AdditionalProductItem item) {
            // Kept so that onClick can report which product was tapped.
            mProductItem = item;
            String title = null;
            int drawableResId = -1;
            // The switch works on the raw key, so item.getTitle() must not be null, since a switch
            // on a null String throws.
            switch (item.getTitle()) {
                case "insurance_during_flight":
                    title = itemView.getContext().getResources().getString(R.string.insurance_during_flight_title);
                    drawableResId = R.drawable.ic_flight_insurance;
                    break;
                case "visa":
                    title = itemView.getContext().getResources().getString(R.string.visa_title);
                    drawableResId = R.drawable.ic_flight_visa;
                    break;
                case "luggage_packing":
                    title = itemView.getContext().getResources().getString(R.string.luggage_packing_title);
                    drawableResId = R.drawable.ic_luggage_packing;
                    break;
                case "ancillary_meal":
                    title = itemView.getContext().getResources().getString(R.string.additional_meal_title);
                    drawableResId = R.drawable.ic_ancillary_meal;
                    break;
                case "ancillary_extra_baggage":
                    title = itemView.getContext().getResources().getString(R.string.additional_luggage_title);
                    drawableResId = R.drawable.ic_luggage_packing;
                    break;
                case "schedule_change_notifier":
                    title = itemView.getContext().getResources().getString(R.string.sms_notification_title);
                    drawableResId = R.drawable.sms_o;
                    break;
                case "sms_ticket":
                    title = itemView.getContext().getResources().getString(R.string.product_sms_ticket);
                    drawableResId = R.drawable.sms_o;
                    break;
                case "sms_reminder":
                    title = itemView.getContext().getResources().getString(R.string.product_sms_reminder);
                    drawableResId = R.drawable.sms_o;
                    break;
                case "sms_plan":
                    title = itemView.getContext().getResources().getString(R.string.product_sms_plan);
                    drawableResId = R.drawable.sms_o;
                    break;
            }
            // A null title clears the text for keys that have no case.
            mBinding.titleView.setText(title);
            // -1 marks no icon, so an unmatched key also clears any icon left over from a recycled
            // bind.
            mBinding.iconView.setImageDrawable(drawableResId != -1 ? ContextCompat.getDrawable(itemView.getContext(), drawableResId) : null);
            // Amount and price go through format resources; the price is turned into a string
            // first, so 1200 becomes "1200" before formatting.
            mBinding.amountView.setText(itemView.getContext().getString(R.string.amount_fmt, item.getAmount()));
            mBinding.priceView.setText(itemView.getContext().getString(R.string.currency_price_fmt, String.valueOf(item.getPrice())));

            // setOnClickListener also makes the root clickable, so only the other branch needs
            // setClickable(false) after removing the listener.
            if (item.getHasAdditionalInfo()) {
                mBinding.showDetailsView.setVisibility(View.VISIBLE);
                mBinding.getRoot().setOnClickListener(this);
            } else {
                mBinding.getRoot().setOnClickListener(null);
                mBinding.getRoot().setClickable(false);
                // In this branch the root has no listener and is not clickable, so a recycled row
                // that used to have details no longer responds to taps.
                ViewUtils.Companion.hideView(mBinding.showDetailsView, true);
            }
        }

        @Override
        public void onClick(View view) {
            // Sends the raw product key, such as "visa", and not the localized title shown in the
            // row.
            mProductClickedListener.onAdditionalProductClicked(mProductItem.getTitle());
        }
    }

    public class SeatsViewHolder extends RecyclerView.ViewHolder {
        public LayoutSegmentSeatsBinding mBinding;
        public SeatsViewHolder(LayoutSegmentSeatsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Adds one segment row per SegmentData in list order; onBindViewHolder clears the
         * container beforehand.
         */
        public void bindSeats(List<SegmentData> segmentData) {
            for (SegmentData data : segmentData) {
                // Inflated without a parent and added afterwards, so the row gets default layout
                // params from segmentsContainer.
                LayoutItemOrderSegmentBinding segmentBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.layout_item_order_segment, null, false);
                segmentBinding.setSegmentData(data);
                mBinding.segmentsContainer.addView(segmentBinding.getRoot());
            }
        }
    }

    public class BoardingPassesViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled with one link row per boarding-pass URL.
         */
        public LinearLayout mBoardingPassesContainer;

        public BoardingPassesViewHolder(@NonNull View itemView) {
            super(itemView);
            mBoardingPassesContainer = itemView.findViewById(R.id.boarding_passes_container);
        }

        public void bindBoardingPasses(List<String> boardingPasses) {
            // The counter is used only for non-railway links; numbering starts at 1 and goes up by
            // one per link.
            int boardingPassIndex = 1;
            for (String itemData : boardingPasses) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_item_boarding_pass, null, false);
                TextView boardingPass = view.findViewById(R.id.boarding_pass_view);

                // Both settings are needed for the anchor inside the text to react to taps and
                // open its URL.
                boardingPass.setClickable(true);
                boardingPass.setMovementMethod(LinkMovementMethod.getInstance());

                String html;

                // Railway orders get the same fixed link text for every entry; other orders get a
                // numbered text, so the second pass shows number 2.
                if (mOrderDetailResponse.isRailways()) {
                    html = String.format("<a href='%s'>Скачать билет</a>", itemData);
                } else {
                    html = String.format("<a href='%s'>Перейти к посадочному талону №%d</a>", itemData, boardingPassIndex);
                    boardingPassIndex++;
                }

                // Html.fromHtml turns the anchor markup into a clickable span whose target is the
                // URL in itemData.
                boardingPass.setText(Html.fromHtml(html));
                mBoardingPassesContainer.addView(view);
            }
        }
    }

    public class NotesViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mNotesContainer;

        public NotesViewHolder(@NonNull View itemView) {
            super(itemView);
            mNotesContainer = itemView.findViewById(R.id.notes_container);
        }

        /**
         * Adds one bound note row per Note, carrying only its message, in list order.
         */
        public void bindNotes(List<Note> notes) {
            for (Note note : notes) {
                LayoutItemNoteBinding noteBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.layout_item_note, null, false);
                noteBinding.setNote(note.getMessage());
                mNotesContainer.addView(noteBinding.getRoot());
            }
        }
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds one inflated row per passenger.
         */
        public LinearLayout mPassengerLayout;

        public PassengerViewHolder(@NonNull View itemView) {
            super(itemView);
            mPassengerLayout = itemView.findViewById(R.id.passenger_container);
        }

        /**
         * Iteration follows the Set's iterator, so the on-screen order is whatever the set
         * implementation yields.
         */
        public void bindItem(Set<ProductPassenger> passengerSet) {
            for (ProductPassenger passenger : passengerSet) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.order_detail_passenger_item, null, false);
                initPassengerUI(passenger, view);
                mPassengerLayout.addView(view);
            }
        }

        public final void initPassengerUI(ProductPassenger passenger, View view) {
            TextView nameTextView = view.findViewById(R.id.passenger_name);
            TextView documentIdTextView = view.findViewById(R.id.passenger_document_id);

            // Joins name and surname with one space; String.format writes a null part as the text
            // null.
            String name = String.format("%s %s", passenger.getName(), passenger.getSurname());
            nameTextView.setText(name);
            documentIdTextView.setText(passenger.getDocumentId());
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleView;
        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.layout_item_section_title);
        }

        public void bindItem(String title) {
            mTitleView.setText(title);
        }
    }

    /**
     * Header for expired or paid orders: total price, refund and exchange buttons, and a
     * subscription switch with a loading shimmer.
     */
    public class BoughtProductHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public Button mRefundButton, mExchangeButton;
        public TextView mTotalPriceView;
        public Switch mSwitch;
        public ShimmerFrameLayout mShimmerFrameLayout;

        public BoughtProductHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mRefundButton = itemView.findViewById(R.id.refund);
            mExchangeButton = itemView.findViewById(R.id.exchange);
            mTotalPriceView = itemView.findViewById(R.id.order_total_price);
            mSwitch = itemView.findViewById(R.id.switcher);
            // The button click listeners are attached once here because the buttons never change;
            // bindItem manages the switch listener instead.
            mRefundButton.setOnClickListener(this);
            mExchangeButton.setOnClickListener(this);
            mShimmerFrameLayout = itemView.findViewById(R.id.switch_shimmer);
        }

        public void bindItem(OrderDetailResponse orderDetailResponse) {
            // order_sum is turned into a string before StringUtil formats it as a price.
            mTotalPriceView.setText(StringUtil.splitAndReturnPrice(String.valueOf(orderDetailResponse.getOrder().order_sum)));
            boolean isAuthorized = PreferencesUtil.INSTANCE.isUserAuthorized(itemView.getContext());
            // Only a pay_status equal to Order.ISSUED counts as purchased here, while the layout
            // choice in onCreateViewHolder accepted any pay_status above zero.
            boolean isPurchased = orderDetailResponse.getOrder().pay_status == Order.ISSUED;
            boolean isAuthorizedAndPurchased = isPurchased && isAuthorized;
            boolean isRailwaysTicket = false;
            // Any single railways product among the order details marks the whole order as
            // railways, which hides the exchange button and the check-in block.
            for (Product product : orderDetailResponse.getOrder_details()) {
                if (product.product_name.equals("railways")) {
                    isRailwaysTicket = true;
                }
            }
            // Refund needs an authorized user and an issued order; exchange also needs the order
            // to contain no railways product.
            mRefundButton.setVisibility(isAuthorizedAndPurchased ? View.VISIBLE : View.GONE);
            mExchangeButton.setVisibility(isAuthorizedAndPurchased && !isRailwaysTicket ? View.VISIBLE : View.GONE);
            // The listener is detached before setChecked and attached after it, so restoring the
            // stored state does not report a change on any bind.
            mSwitch.setOnCheckedChangeListener(null);
            // Restores the stored subscription state without reporting it, because the listener
            // was removed just above.
            mSwitch.setChecked(mIsSubscribedForRegistration);
            mSwitch.setOnCheckedChangeListener(this);

            // This method only hides the check-in block; it does not set it visible again.
            if (isRailwaysTicket || !isAuthorizedAndPurchased) {
                itemView.findViewById(R.id.checkin_layout).setVisibility(View.GONE);
            }

            // mLoading stays true until setSubscribedForRegistration runs, which rebinds position
            // 0 so this check takes the else branch.
            if (mLoading) {
                mShimmerFrameLayout.startShimmerAnimation();
            } else {
                mShimmerFrameLayout.stopShimmerAnimation();
            }
        }

        /**
         * Fires for changes made while the listener is attached, since bindItem detaches it around
         * setChecked.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Every toggle made while the listener is attached is forwarded.
            mOnSubscriptionChangedListener.onSubscriptionChanged(isChecked);
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id because this holder is the listener for both buttons.
            switch (v.getId()) {
                case R.id.refund:
                    mOnMakeRefundClickListener.onItemClick();
                    break;
                case R.id.exchange:
                    mOnMakeExchangeClickListener.onItemClick();
                    break;
            }
        }
    }

    /**
     * Header for unpaid, unexpired orders: total price, optional corporate account block, expiry
     * countdown and buy button.
     */
    public class ProductHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTotalPrice;
        public Button mBuy;
        public RelativeLayout mLayout;
        public TextView mExpireTimeMessage;

        public ProductHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mTotalPrice = itemView.findViewById(R.id.order_total_price);
            mBuy = itemView.findViewById(R.id.buy_button);
            mBuy.setOnClickListener(this);
            mLayout = itemView.findViewById(R.id.bonus_layout);
            mExpireTimeMessage = itemView.findViewById(R.id.expire_time_message);
        }

        /**
         * onBindViewHolder passes mOrderDetailResponse.getOrder() as order, so order and
         * orderDetailResponse.getOrder() below refer to the same order.
         */
        public void bindItem(BonusResponse bonusResponse, OrderDetailResponse orderDetailResponse, Order order) {
            mTotalPrice.setText(StringUtil.splitAndReturnPrice(String.valueOf(orderDetailResponse.getOrder().order_sum)));
            boolean isAccountCorporate = PreferencesUtil.INSTANCE.isAccountCorporate(itemView.getContext());

            // The corporate block appears only for a corporate account whose order company is
            // found in mCompanies, and only when the replenishment flag is off; getCompanyById is
            // then called again for each field.
            if (isAccountCorporate && getCompanyById() != null && !mIsReplenishment) {
                itemView.findViewById(R.id.corporate_container).setVisibility(View.VISIBLE);
                TextView companyNameView = itemView.findViewById(R.id.company_name_view);
                companyNameView.setText(itemView.getContext().getString(R.string.company_fmt, getCompanyById().getCompanyFullName()));

                TextView deposit = itemView.findViewById(R.id.deposit_amount_view);
                // Deposit and credit values go through StringUtil.splitAndReturnPrice before being
                // placed into their format strings.
                deposit.setText(itemView.getContext().getString(R.string.deposit_amount_fmt,
                        StringUtil.splitAndReturnPrice(getCompanyById().getDeposit())));

                TextView credit = itemView.findViewById(R.id.credit_amount_view);
                credit.setText(itemView.getContext().getString(R.string.credit_amount_fmt,
                        StringUtil.splitAndReturnPrice(getCompanyById().getCreditAmount())));
            }
            // Mirrors the test onCreateViewHolder used to create this holder, so the hiding branch
            // runs only if the order state changed after creation.
            if (order.isExpired() || orderDetailResponse.getOrder().pay_status > 0) {
                mBuy.setVisibility(View.GONE);
                mLayout.setVisibility(View.GONE);
            } else {
                // Label and countdown are joined with one space; the text changes each time
                // updateTimeExpire rebinds position 0.
                mExpireTimeMessage.setText(String.format("%s %s", itemView.getContext().getString(R.string.booking_eta_label), mExpireTimeStr));
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.buy_button) {
                // Only the buy button has this holder as its listener, as set in the constructor.
                mOnBuyClickListener.onItemClick();
            }
        }
    }

    /**
     * Row for one product: price or direction label, type label, reference numbers, fare family,
     * and a detail area filled with flight or journey rows.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mDetailLayout;
        public TextView mPriceView;
        public TextView mProductTypeView;
        public ImageView mTypeLogoView;
        public TextView mPnrView;
        public TextView mTicketNumberView;
        public TextView mControlPnrView;
        public TextView mFareTypeView;


        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            mDetailLayout = itemView.findViewById(R.id.details);
            mPriceView = itemView.findViewById(R.id.price_of_product);
            mProductTypeView = itemView.findViewById(R.id.product_type_name);
            mTypeLogoView = itemView.findViewById(R.id.logo_of_product_in_detail);
            mPnrView = itemView.findViewById(R.id.pnr_view);
            mTicketNumberView = itemView.findViewById(R.id.ticket_number_view);
            mControlPnrView = itemView.findViewById(R.id.control_pnr_view);
            mFareTypeView = itemView.findViewById(R.id.fare_type_view);
        }

        public void bindItem(ProductItem productItem) {
            // product_name on this product selects both the price text and which detail rows are
            // appended below.
            final Product product = productItem.getProduct();


            if (product.product_name.equals("railways")) {
                // Railway products show a direction label here instead of a price, picked by
                // whether the booking is a round trip.
                String text = product.productInfo.book.isRoundtrip() ? itemView.getContext().getString(R.string.date_from) : itemView.getContext().getString(R.string.date_to);
                mPriceView.setText(text);
            } else {
                // -1 on the item means no override and falls back to the product's own price: an
                // item price of 1500 shows 1500, while -1 with product.price 900 shows 900.
                long price = productItem.getPrice() != -1 ? productItem.getPrice() : product.price;
                mPriceView.setText(itemView.getContext().getString(R.string.price, StringUtil.splitAndReturnPrice(String.valueOf(price))));
            }


            // Exchanged wins over refunded, which wins over the air ticket label; other names keep
            // the text from the previous bind unless the railways branch at the end sets it.
            if (product.is_exchanged == 1) {
                mProductTypeView.setText(itemView.getContext().getString(R.string.exchanged));
            } else if (product.is_refunded == 1) {
                mProductTypeView.setText(itemView.getContext().getString(R.string.refunded));
            } else if (product.product_name.equals("flight_booking") || product.product_name.equals("eticket")) {
                mProductTypeView.setText(itemView.getContext().getString(R.string.air_ticket));
            }

            // A reference is hidden when it is null, empty or contains the text null anywhere, so
            // a server value of "null" is not shown.
            if (product.productInfo.pnr == null || product.productInfo.pnr.isEmpty() || product.productInfo.pnr.contains("null")) {
                mPnrView.setVisibility(View.GONE);
            } else {
                mPnrView.setVisibility(View.VISIBLE);
                mPnrView.setText(itemView.getContext().getString(R.string.product_header_pnr, product.productInfo.pnr));
            }

            // Visibility depends on productInfo.eticket, but the shown text joins
            // productItem.getTicketNumbers() with ", ", so ["111", "222"] becomes "111, 222".
            if (product.productInfo.eticket == null || product.productInfo.eticket.isEmpty() || product.productInfo.eticket.contains("null")) {
                mTicketNumberView.setVisibility(View.GONE);
            } else {
                mTicketNumberView.setVisibility(View.VISIBLE);
                mTicketNumberView.setText(itemView.getContext().getString(R.string.ticket_number, TextUtils.join(", ", productItem.getTicketNumbers())));
            }

            if (product.productInfo.control_pnr == null || product.productInfo.control_pnr.isEmpty() || product.productInfo.control_pnr.contains("null")) {
                mControlPnrView.setVisibility(View.GONE);
            } else {
                mControlPnrView.setVisibility(View.VISIBLE);
                mControlPnrView.setText(itemView.getContext().getString(R.string.product_header_control_pnr, product.productInfo.control_pnr));
            }

            if (product.productInfo.fare_family_info == null) {
                mFareTypeView.setVisibility(View.GONE);
            } else {
                mFareTypeView.setVisibility(View.VISIBLE);
                String fare = itemView.getContext().getString(R.string.product_header_fare, product.productInfo.fare_family_info.getName());
                SpannableString content = new SpannableString(fare);
                // Underlining starts two characters after the first colon, which skips ": ", so
                // "Fare: Basic" underlines "Basic". With no colon, indexOf gives -1 and the span
                // starts at index 1.
                content.setSpan(new UnderlineSpan(), fare.indexOf(":") + 2, fare.length(), 0);
                mFareTypeView.setText(content);
            }

            // The listener is set on every bind, but a GONE view takes no taps, so it fires only
            // when fare info exists; false is passed as the second argument.
            mFareTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnFareClickedListener.onFareClicked(product.productInfo.fare_family_info, false);
                }
            });

            // Flight bookings prefer comb_info_mobile and fall back to combInfo when the mobile
            // variant is null.
            if (product.product_name.equals("flight_booking")) {
                CombInfo combInfo = product.productInfo.comb_info_mobile == null ? product.productInfo.combInfo
                        : product.productInfo.comb_info_mobile;

                // For each flight option, one detail row per flight is appended, followed by one
                // row with the option's overall duration.
                for (FlightOption flightOption : combInfo.flight_options) {
                    for (Flight flight : flightOption.flights) {
                        View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_item_ticket_detail, null, false);
                        initFlightUI(flight, v);
                        mDetailLayout.addView(v);
                    }
                    View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_time_trip, null, false);
                    TextView overAllTime = view.findViewById(R.id.overall_time);
                    overAllTime.setText(view.getContext().getString(R.string.flight_overall_time, flightOption.duration));
                    mDetailLayout.addView(view);
                }
            }
            // E-tickets use routes_mobile.flight_options with the same row order, and add no rows
            // when that list is null.
            if (product.product_name.equals("eticket")) {
                if (product.productInfo.routes_mobile.flight_options != null) {
                    for (FlightOption flightOption : product.productInfo.routes_mobile.flight_options) {
                        for (Flight flight : flightOption.flights) {
                            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_item_ticket_detail, null, false);
                            initFlightUI(flight, v);
                            mDetailLayout.addView(v);
                        }
                        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_time_trip, null, false);
                        TextView overAllTime = view.findViewById(R.id.overall_time);
                        overAllTime.setText(view.getContext().getString(R.string.flight_overall_time, flightOption.duration));
                        mDetailLayout.addView(view);
                    }
                }
            }
            // Railway products get the train icon, one journey row built from the outbound or
            // round-trip segment and fare info, and the railways type label, which overrides
            // whatever the chain above set.
            if (product.product_name.equals("railways")) {
                mTypeLogoView.setImageResource(R.drawable.ic_railways_train);
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.journey_detail_item, null, false);
                initJourneyUI(product.productInfo.fareInfo,
                        product.productInfo.book.isRoundtrip() ? product.productInfo.fareInfo.getRoundtripJourneySegment()
                                : product.productInfo.fareInfo.getJourneySegment(),
                        product.productInfo.book.isRoundtrip() ? product.productInfo.fareInfo.getRoundtripFareInfo() :
                                product.productInfo.fareInfo.getFareInfo(),
                        view,
                        product.productInfo.book.isRoundtrip());
                mDetailLayout.addView(view);
                mProductTypeView.setText(itemView.getContext().getResources().getString(R.string.railways));
            }
        }

        public void clearLayout() {
            // Must run before bindItem on a recycled holder, as onBindViewHolder does, because
            // bindItem only appends.
            mDetailLayout.removeAllViews();
        }

        /**
         * Fills one flight row on a freshly inflated view, so optional parts such as the stop
         * container start in their layout state and only need to be switched on.
         */
        public void initFlightUI(Flight flight, View view) {
            TextView departureArrivalLabel = view.findViewById(R.id.departure_arrival_label);
            TextView flightNumber = view.findViewById(R.id.flight_number);
            TextView stopTime = view.findViewById(R.id.stop_time);
            // The stop container is made visible only when stop_time is non-empty.
            if (!flight.stop_time.isEmpty()) {
                View v = view.findViewById(R.id.stop_container);
                v.setVisibility(View.VISIBLE);
                stopTime.setText(itemView.getContext().getString(R.string.waiting, flight.stop_time));
            }
            flightNumber.setText(itemView.getContext().getString(R.string.flight_fmt, flight.airline_operating_code, flight.flight_number));

            // Without airport objects, the city falls back to the IATA code and the airport name
            // to an empty string.
            String fromCityName = flight.airport_depart != null ? flight.airport_depart.getCity() : flight.depart_airport_code;
            String fromAirportName = flight.airport_depart != null ? flight.airport_depart.getName() : "";
            String toCityName = flight.airport_arrival != null ? flight.airport_arrival.getCity() : flight.arrival_airport_code;
            String toAirportName = flight.airport_arrival != null ? flight.airport_arrival.getName() : "";

            // A terminal that is null, empty or the literal text null becomes an empty string.
            String arrivalTerminal = "";
            if (flight.arrival_airport_terminal != null && !flight.arrival_airport_terminal.isEmpty() && !flight.arrival_airport_terminal.equals("null")) {
                arrivalTerminal = flight.arrival_airport_terminal;
            }
            String departTerminal = "";
            if (flight.depart_airport_terminal != null && !flight.depart_airport_terminal.isEmpty() && !flight.depart_airport_terminal.equals("null")) {
                departTerminal = flight.depart_airport_terminal;
            }

            if (flight.arrival_airport_terminal != null && !flight.arrival_airport_terminal.isEmpty() && !flight.arrival_airport_terminal.equals("null")) {
                departureArrivalLabel.setText(String.format("%s (%s, %s) - %s (%s, %s)",
                        fromCityName, fromAirportName, departTerminal, toCityName, toAirportName, arrivalTerminal));
            } else {
                departureArrivalLabel.setText(String.format("%s (%s) - %s (%s)",
                        fromCityName, fromAirportName, toCityName, toAirportName));
            }

            departureArrivalLabel.setText(String.format("%s (%s, %s) - %s (%s, %s)",
                    fromCityName, fromAirportName, departTerminal, toCityName, toAirportName, arrivalTerminal));

            TextView departureTime = view.findViewById(R.id.departure_time);
            // depart_date_time and arrival_date_time are split on a space, with the date at index
            // 0 and the time at index 1; a value without a space throws
            // ArrayIndexOutOfBoundsException.
            departureTime.setText(flight.depart_date_time.split(" ")[1]);

            TextView arrivalTime = view.findViewById(R.id.arrival_time);
            arrivalTime.setText(flight.arrival_date_time.split(" ")[1]);

            TextView arrivalDate = view.findViewById(R.id.arrival_date);
            TextView departureDate = view.findViewById(R.id.departure_date);
            arrivalDate.setText(flight.arrival_date_time.split(" ")[0]);
            departureDate.setText(flight.depart_date_time.split(" ")[0]);

            TextView departureIataCode = view.findViewById(R.id.departure_iata_code);
            TextView arrivalIataCode = view.findViewById(R.id.arrival_iata_code);
            departureIataCode.setText(flight.depart_airport_code);
            arrivalIataCode.setText(flight.arrival_airport_code);

            TextView planeModel = view.findViewById(R.id.plane_model);
            planeModel.setText(flight.plane_type);

            TextView luggageInfo = view.findViewById(R.id.luggage_info);
            // Quantity and unit are joined with a space, so 1 and PC give "1 PC".
            luggageInfo.setText(String.format("%s %s", flight.baggage_quantity, flight.baggage_unit));

            LinearLayout locationsContainer = view.findViewById(R.id.stop_locations_container);

            // Adds one stop row per StopLocation; the flight's single StopLocationInfo supplies
            // the city name.
            for (StopLocation stopLocation : flight.getStopLocations()) {
                LayoutStopLocationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.layout_stop_location, null, false);
                StopLocationInfo stopLocationInfo = flight.getStopLocationInfo();
                // When the stop's code equals the info's IATA code, for example both IST, the city
                // name is shown; otherwise the raw location code is shown.
                String location = stopLocation == null || !stopLocation.getLocationCode().equals(stopLocationInfo.getIataCode())
                        ? stopLocation.getLocationCode() : stopLocationInfo.getCityName();
                binding.setStopInfo(view.getContext().getString(R.string.stop_location, location, stopLocation.getArrivalTimeFormatted(), stopLocation.getDepartureTimeFormatted()));
                locationsContainer.addView(binding.getRoot());
            }

            ImageView airlineLogo = view.findViewById(R.id.airline_logo);
            // Picasso loads the logo URL asynchronously into the ImageView.
            Picasso.get().load(flight.airline_logo).into(airlineLogo);
        }

        /**
         * Fills one railway journey row. The caller chooses the outbound or round-trip
         * journeySegment and fareInfo, and isRoundTrip picks the matching ticket list from
         * mOrderDetailResponse.
         */
        public void initJourneyUI(FareInfoObject fareInfoObject, RailwayJourneySegment journeySegment, FareInfo fareInfo, View view, boolean isRoundTrip) {

            TextView trainName = view.findViewById(R.id.train_name_view);
            TextView wagonType = view.findViewById(R.id.train_category_view);

            // getFormattedDateToShow is called on an instance, while getTicketDate is called
            // statically.
            StringUtil stringUtil = new StringUtil();
            // With a null segment, the train name, dates, times, route and duration stay as
            // inflated.
            if (journeySegment != null) {
                trainName.setText(itemView.getContext().getString(R.string.train_name, journeySegment.getTrainNumber()));
                TextView destinationView = view.findViewById(R.id.destination_view);
                TextView departureDateView = view.findViewById(R.id.departure_date);
                TextView departureTimeView = view.findViewById(R.id.departure_time);
                TextView departureGMTView = view.findViewById(R.id.departure_gmt);

                departureDateView.setText(stringUtil.getFormattedDateToShow(StringUtil.getTicketDate(journeySegment.getDepartureDate())));
                // Times that carry an offset are cut before the plus sign, so "12:30+03:00" shows
                // "12:30"; times without one are shown whole.
                if (journeySegment.getDepartureTime().indexOf("+") != -1) {
                    departureTimeView.setText(journeySegment.getDepartureTime().substring(0, journeySegment.getDepartureTime().indexOf("+")));
                } else {
                    departureTimeView.setText(journeySegment.getDepartureTime());
                }
                departureGMTView.setText(journeySegment.getGmtDepartText());

                TextView arrivalDateView = view.findViewById(R.id.arrival_date);
                TextView arrivalTimeView = view.findViewById(R.id.arrival_time);
                TextView arrivalGMTView = view.findViewById(R.id.arrival_gmt);
                destinationView.setText(journeySegment.getDepartureName() + " - " + journeySegment.getArrivalName());
                arrivalDateView.setText(stringUtil.getFormattedDateToShow(StringUtil.getTicketDate(journeySegment.getArrivalDate())));
                if (journeySegment.getArrivalTime().indexOf("+") != -1) {
                    arrivalTimeView.setText(journeySegment.getArrivalTime().substring(0, journeySegment.getArrivalTime().indexOf("+")));
                } else {
                    arrivalTimeView.setText(journeySegment.getArrivalTime());
                }
                arrivalGMTView.setText(journeySegment.getGmtArrivText());

                TextView duration = view.findViewById(R.id.journey_duration);
                // StringUtil formats the duration with the context, and the result is placed into
                // the duration string resource.
                duration.setText(itemView.getContext().getString(R.string.duration, StringUtil.formatDuration(journeySegment.getDuration(), itemView.getContext())));
            }

            TextView wagonTypeView = view.findViewById(R.id.wagon_type_view);
            // The text is the fare name, a comma, the car number of the first ticket in the
            // matching list and the wagon word, so fare Coupe with car 07 gives "Coupe, 07 "
            // followed by the word; an empty ticket list throws on get(0).
            wagonTypeView.setText(isRoundTrip ? fareInfo.getFareName() + ", " + mOrderDetailResponse.getRoundtripOrderTickets().get(0).getCarNumber() + " " + itemView.getContext().getString(R.string.wagon) : fareInfo.getFareName() + ", " + mOrderDetailResponse.getOrderTickets().get(0).getCarNumber() + " " + itemView.getContext().getString(R.string.wagon));

            View showRouteIv = view.findViewById(R.id.show_route_iv);
            // When the route icon is tapped, this reports the train number and departure date of
            // fareInfoObject's journey segment.
            showRouteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnShowRouteClickedListener.onShowRouteClicked(fareInfoObject.getJourneySegment().getTrainNumber(), fareInfoObject.getJourneySegment().getDepartureDate());
                }
            });

            LinearLayout ticketsContainer = view.findViewById(R.id.tickets_container);
            // Adds one ticket row per OrderTicket from the list matching isRoundTrip, each with
            // its supplier id and place number.
            List<OrderTicket> orderTickets = isRoundTrip ? mOrderDetailResponse.getRoundtripOrderTickets() : mOrderDetailResponse.getOrderTickets();

            for (OrderTicket orderTicket : orderTickets) {
                View ticket = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_order_detail_ticket_item, null, false);
                TextView ticketId = ticket.findViewById(R.id.ticket_id);
                TextView placeNumber = ticket.findViewById(R.id.place_number);

                ticketId.setText(orderTicket.getTicketSupplierId());
                placeNumber.setText(orderTicket.getPlaceNumber());

                ticketsContainer.addView(ticket);
            }

        }
    }

    /**
     * Row for one refund: number, status text and colour, creation date, and one child row per
     * refunded product.
     */
    public class RefundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout mProductsLayout;
        public TextView mNameTextView;
        public ImageView mStatusImageView;
        public TextView mDateTextView;
        public TextView mStatusTextView;

        public RefundViewHolder(@NonNull View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.refund_exchange_text);
            mStatusTextView = itemView.findViewById(R.id.refund_exchange_status);
            mDateTextView = itemView.findViewById(R.id.refund_exchange_date);
            mStatusImageView = itemView.findViewById(R.id.refund_exchange_status_image);
            mProductsLayout = itemView.findViewById(R.id.refund_exchange_products);
        }

        public void bindItem(Refund refund) {
            // The title uses refund_id from the first history entry, so refund_history must not be
            // empty.
            mNameTextView.setText(itemView.getContext().getString(R.string.refund_no, refund.refund_history.get(0).refund_id));
            mStatusTextView.setText(StringUtil.getCapitalizedString(refund.refund_info.status_txt));
            // created_date is in seconds and is multiplied by 1000L to get milliseconds for Date;
            // the long literal keeps the product in long arithmetic.
            mDateTextView.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(refund.refund_info.created_date * 1000L)));

            // Status codes map to three colour and icon groups; other values set neither, so the
            // row keeps whatever the layout or its previous bind left.
            switch (refund.refund_info.status) {
                case 0:
                case 1:
                case 10:
                    mStatusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.orange));
                    mStatusImageView.setImageResource(R.drawable.ic_waiting_for_pay);
                    break;
                case 2:
                case 5:
                case 7:
                    mStatusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    mStatusImageView.setImageResource(R.drawable.ic_un_success);
                    break;
                case 3:
                case 4:
                case 6:
                    mStatusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    mStatusImageView.setImageResource(R.drawable.ic_success);
                    break;
            }
            // Reattached on every bind; onClick reads the refund from mData at the current adapter
            // position rather than capturing it here.
            itemView.setOnClickListener(this);
            setupProducts(refund);
        }

        public void clearLayout() {
            mProductsLayout.removeAllViews();
        }

        /**
         * Each product row hides its date and shows the passenger name plus the title and icon
         * resources that ProductHelper picks by product name.
         */
        public final void initProductUI(RefundDetail refundDetail, View view) {
            TextView passengerTextView = view.findViewById(R.id.passenger_name);
            TextView productTextView = view.findViewById(R.id.product_info);
            ImageView productImageView = view.findViewById(R.id.product_type_icon);
            view.findViewById(R.id.product_date).setVisibility(View.GONE);
            passengerTextView.setText(refundDetail.getOrderDetailInfo().getPassengerName());
            productTextView.setText(itemView.getContext().getString(ProductHelper.getProductTitleByName(refundDetail.getOrderDetailInfo().getProductName())));
            productImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), ProductHelper.getProductIconByName(refundDetail.getOrderDetailInfo().getProductName())));
        }

        @Override
        public void onClick(View v) {
            // Looked up at tap time, so the refund matches the row's current position.
            Refund refund = ((RefundItem) mData.get(getAdapterPosition())).getRefund();
            mOnRefundItemClickListener.onItemClick(refund);
        }

        public final void setupProducts(Refund refund) {
            // Appends one product row per refund detail; onBindViewHolder clears the container
            // first.
            for (RefundDetail refundDetail : refund.refund_details) {
                View layoutItem = LayoutInflater.from(itemView.getContext()).inflate(R.layout.product_item, null, false);
                initProductUI(refundDetail, layoutItem);
                mProductsLayout.addView(layoutItem);
            }
        }
    }

    /**
     * Exchange counterpart of the refund row on the same layout, with date and status supplied as
     * strings and parsed here.
     */
    public class ExchangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout mProductsLayout;
        public TextView mNameTextView;
        public ImageView mStatusImageView;
        public TextView mDateTextView;
        public TextView mStatusTextView;

        public ExchangeViewHolder(@NonNull View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.refund_exchange_text);
            mStatusTextView = itemView.findViewById(R.id.refund_exchange_status);
            mDateTextView = itemView.findViewById(R.id.refund_exchange_date);
            mStatusImageView = itemView.findViewById(R.id.refund_exchange_status_image);
            mProductsLayout = itemView.findViewById(R.id.refund_exchange_products);
        }

        public void bindItem(Exchange exchange) {
            // The title uses the id of the first exchange history entry, so that list must not be
            // empty.
            mNameTextView.setText(itemView.getContext().getString(R.string.exchange_no, exchange.getExchangeHistory().get(0).getExchangeId()));
            mStatusTextView.setText(StringUtil.getCapitalizedString(exchange.getExchangeInfo().getStatusText()));
            // The creation date string is parsed as seconds and multiplied by 1000 for
            // milliseconds; a non-numeric string throws NumberFormatException.
            mDateTextView.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(Long.parseLong(exchange.getExchangeInfo().getCreatedDate()) * 1000)));

            // The status is parsed from a string and matched against Exchange constants in three
            // colour groups; a non-numeric status throws, and values outside the groups leave
            // colour and icon unchanged.
            switch (Integer.parseInt(exchange.getExchangeInfo().getStatus())) {
                case Exchange.NEW:
                case Exchange.EXCHANGE_POSSIBLE:
                    mStatusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.orange));
                    mStatusImageView.setImageResource(R.drawable.ic_waiting_for_pay);
                    break;
                case Exchange.EXCHANGE_IMPOSSIBLE:
                case Exchange.EXCHANGE_CANCELED:
                    mStatusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    mStatusImageView.setImageResource(R.drawable.ic_un_success);
                    break;
                case Exchange.EXCHANGE_PAID:
                case Exchange.EXCHANGE_ISSUED:
                    mStatusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    mStatusImageView.setImageResource(R.drawable.ic_success);
                    break;
            }
            itemView.setOnClickListener(this);
            setupProducts(exchange);
        }

        public void clearLayout() {
            mProductsLayout.removeAllViews();
        }

        public final void initProductUI(ExchangeDetail exchangeDetail, View view) {
            TextView passengerTextView = view.findViewById(R.id.passenger_name);
            TextView productTextView = view.findViewById(R.id.product_info);
            ImageView productImageView = view.findViewById(R.id.product_type_icon);
            view.findViewById(R.id.product_date).setVisibility(View.GONE);
            passengerTextView.setText(exchangeDetail.getOrderDetailInfo().getPassengerName());
            productTextView.setText(itemView.getContext().getString(ProductHelper.getProductTitleByName(exchangeDetail.getOrderDetailInfo().getProductName())));
            productImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), ProductHelper.getProductIconByName(exchangeDetail.getOrderDetailInfo().getProductName())));
        }

        @Override
        public void onClick(View v) {
            // Same position lookup at tap time as in the refund row.
            Exchange exchange = ((ExchangeItem) mData.get(getAdapterPosition())).getExchange();
            mOnExchangeItemClickListener.onItemClick(exchange);
        }

        public final void setupProducts(Exchange exchange) {
            // Appends one product row per exchange detail into the container that onBindViewHolder
            // cleared.
            for (ExchangeDetail exchangeDetail : exchange.getExchangeDetails()) {
                View layoutItem = LayoutInflater.from(itemView.getContext()).inflate(R.layout.product_item, null, false);
                initProductUI(exchangeDetail, layoutItem);
                mProductsLayout.addView(layoutItem);
            }
        }
    }

    /**
     * Called by the buy button in the unpaid header.
     */
    public interface OnBuyClickListener {
        void onItemClick();
    }

    /**
     * Receives each switch change from the paid header.
     */
    public interface OnSubscriptionChangedListener {
        void onSubscriptionChanged(boolean isChecked);
    }

    /**
     * Receives the train number and departure date from the route icon of a railway journey row.
     */
    public interface OnShowRouteClickedListener {
        void onShowRouteClicked(String trainNumber, String departureDate);
    }

    /**
     * Called by the refund button in the paid header.
     */
    public interface OnMakeRefundClickListener {
        void onItemClick();
    }

    /**
     * Receives the refund of a tapped refund row.
     */
    public interface OnRefundItemClickListener {
        void onItemClick(Refund refund);
    }

    /**
     * Receives the exchange of a tapped exchange row.
     */
    public interface OnExchangeItemClickListener {
        void onItemClick(Exchange exchange);
    }

    /**
     * Called by the exchange button in the paid header.
     */
    public interface OnMakeExchangeClickListener {
        void onItemClick();
    }

    /**
     * Receives the raw product key of a tapped additional-product row that has details.
     */
    public interface OnAdditionalProductClickedListener {
        void onAdditionalProductClicked(String productName);
    }
}
