/*
 * Binds customer orders into RecyclerView cards, each showing the order number, a status line with
 * icon and date, and a vertical list of product rows built at bind time. onBindViewHolder first
 * resets the recycled holder. It then walks the order's products, inflating a product_item or
 * product_railway_item row per passenger, flight option, ticket or add-on. Finally it picks the
 * status text, colour and icon from the order's status string, and ViewHolder.setRailStatus
 * overrides these when the first product is a railway booking. The two add-on flags are
 * adapter-wide state that each bind clears, so an order shows at most one extra-baggage row and
 * one meal row. Taps travel from the ViewHolder to the listener registered with
 * setOnClickListener.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.orders.Book;
import valnevik.com.cabinet.model.orders.CombInfo;
import valnevik.com.cabinet.model.orders.FlightIntegra;
import valnevik.com.cabinet.model.orders.JsTicket;
import valnevik.com.cabinet.model.orders.Order;
import valnevik.com.cabinet.model.orders.OrderTicket;
import valnevik.com.cabinet.model.orders.Product;
import valnevik.com.cabinet.model.orders.ProductInfo;
import valnevik.com.cabinet.model.orders.Route;
import valnevik.com.railways.model.search.RailwayJourneySegment;

import com.valnevik.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {


    /**
     * Callback that receives the Order behind a tapped card.
     */
    public interface OnOrderClickListener {
        public void onItemClick(Order order);
    }

    /**
     * Backing list for every position: addMoreOrders appends to it, and setOrders replaces it with
     * the caller's own list object rather than a copy.
     */
    public List<Order> orders;
    public Context context;
    public OnOrderClickListener clickListener;
    /**
     * These flags live on the adapter, not the holder, so onBindViewHolder clears both before
     * walking an order's products; that makes the "only once" checks below apply per order.
     */
    public boolean mAdditionalLuggageInflated = false;
    public boolean mAdditionalMealInflated = false;

    //constructor
    public OrderItemAdapter(Context context) {
        this.context = context;
        orders = new ArrayList<>();
    }

    /**
     * Appends a page of orders to the current list and redraws the whole list, not just the new
     * range.
     */
    public void addMoreOrders(List<Order> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public OrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the card itself, while the layout params
        // still come from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemAdapter.ViewHolder holder, int position) {
        // Holders are recycled, so product rows, status text, icon, visibility and colours left by
        // the previous order must be cleared here. Without this, a railway card's hidden icon or
        // greyed text would carry over to the next order bound to this holder.
        holder.products.removeAllViewsInLayout();
        holder.orderStatus.setText("");
        holder.orderStatus.setTextColor(holder.defaultStatusColor);
        holder.orderStatusImage.setImageDrawable(null);
        holder.orderStatusImage.setVisibility(View.VISIBLE);
        holder.orderStatusDate.setText("");
        holder.orderStatusDate.setTextColor(holder.defaultDateColor);
        holder.orderStatusDate.setVisibility(View.VISIBLE);
        holder.orderId.setTextColor(holder.defaultIdColor);
        mAdditionalLuggageInflated = false;
        mAdditionalMealInflated = false;
        Order order = orders.get(position);
        holder.orderId.setText("№ " + order.id + " ");

        // A null anywhere below, such as a missing productInfo, route or airport, jumps straight
        // to the catch. Rows added so far stay, but the status and date are left blank, and only a
        // debug log records the order id.
        try {
            // Railway rows come only from the first railways product; any later railways product
            // in the same order is skipped.
            boolean railProductInflated = false;
            //iterate products. Add them to LinearLayout( products fields )
            for (Product product : order.products) {
                if (product.product_name.equals("flight_booking")) {
                    JsTicket jsTicket = product.productInfo.jsTicket;
                    CombInfo combInfo = product.productInfo.combInfo;
                    // One row per passenger per flight option, so two passengers and two options
                    // give four rows. Each row takes its departure city and time from the first
                    // flight and its arrival from the last, so an option with three legs uses
                    // index 2.
                    for (int i = 0; i < jsTicket.passes.size(); i++) {
                        for (int j = 0; j < combInfo.flight_options.size(); j++) {
                            LayoutInflater layoutInflater = LayoutInflater.from(context);
                            View view = layoutInflater.inflate(R.layout.product_item, null);
                            TextView passengerName = view.findViewById(R.id.passenger_name);
                            TextView productInfo = view.findViewById(R.id.product_info);
                            TextView productDate = view.findViewById(R.id.product_date);
                            int last_index = combInfo.flight_options.get(j).flights.size() - 1;
                            String arrival_date_time = combInfo.flight_options.get(j)
                                    .flights.get(last_index).arrival_date_time;
                            String departureDateTime = combInfo.flight_options.get(j)
                                    .flights.get(0).depart_date_time;

                            String cityDeparture = combInfo.flight_options.get(j)
                                    .flights.get(0).airport_depart.getCity();

                            String cityArrival = combInfo.flight_options.get(j)
                                    .flights.get(last_index).airport_arrival.getCity();

                            productInfo.setText(cityDeparture + " - " + cityArrival);
                            productDate.setText(context.getString(R.string.product_date, departureDateTime,
                                    arrival_date_time));
                            passengerName.setText(jsTicket.passes.get(i).GivenName
                                    + " " + jsTicket.passes.get(i).Surname);
                            //if order is exchanged or refunded we show this fact instead of the name
                            if (product.is_exchanged == 1) {
                                passengerName.setText("\n" + context.getString(R.string.order_exchanged));
                            }
                            if (product.is_refunded == 1) {

                                passengerName.setText("\n" + context.getString(R.string.order_refunded));
                            }

                            holder.products.addView(view);
                        }
                    }
                }

                // eticket products carry one passenger name in productInfo, which is repeated on
                // every route row.
                boolean isExpress = product.product_name.equals("eticket");
                if (isExpress) {
                    Route route = product.productInfo.route;

                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    // When flight_options is null the route is read from flightIntegras instead.
                    // Those rows show the dates joined by " - " as stored, without the
                    // product_date format string.
                    if (route.flight_options != null) {
                        for (int i = 0; i < route.flight_options.size(); i++) {
                            View view = layoutInflater.inflate(R.layout.product_item, null);
                            TextView passengerName = view.findViewById(R.id.passenger_name);
                            TextView productInfo = view.findViewById(R.id.product_info);
                            TextView productDate = view.findViewById(R.id.product_date);
                            passengerName.setText(product.productInfo.fname + " " + product.productInfo.sname);
                            String arrivalDateTime, departureDateTime;
                            String cityDeparture, cityArrival;
                            arrivalDateTime = route.flight_options.get(i).flights
                                    .get(route.flight_options.get(i).flights.size() - 1).arrival_date_time;
                            departureDateTime = route.flight_options.get(i).flights
                                    .get(0).depart_date_time;
                            cityDeparture = route.flight_options.get(i).flights
                                    .get(0).airport_depart.getCity();
                            cityArrival = route.flight_options.get(i).flights
                                    .get(route.flight_options.get(i).flights.size() - 1).airport_arrival.getCity();
                            productInfo.setText(cityDeparture + " - " + cityArrival);
                            productDate.setText(context.getString(R.string.product_date,
                                    departureDateTime, arrivalDateTime));
                            holder.products.addView(view);

                        }
                    }

                    else {
                        for (FlightIntegra flightIntegra: route.flightIntegras) {
                            View view = layoutInflater.inflate(R.layout.product_item, null);
                            TextView passengerName = view.findViewById(R.id.passenger_name);
                            TextView productInfo = view.findViewById(R.id.product_info);
                            TextView productDate = view.findViewById(R.id.product_date);
                            passengerName.setText(product.productInfo.fname + " " + product.productInfo.sname);
                            productInfo.setText(flightIntegra.cityDeparture.getCity() + " - " + flightIntegra.cityArrival.getCity());
                            productDate.setText(flightIntegra.departureDate + " - " + flightIntegra.arrivalDate);
                            holder.products.addView(view);
                        }
                    }
                }

                // Each add-on below adds one row with an icon and a title and hides the route and
                // date fields.
                if (product.product_name.equals("insurance_during_flight")) {
                    View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);
                    ImageView imageInfo = view.findViewById(R.id.product_type_icon);
                    imageInfo.setImageResource(R.drawable.ic_flight_insurance);
                    view.findViewById(R.id.product_info).setVisibility(View.GONE);
                    view.findViewById(R.id.product_date).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.passenger_name)).setText(R.string.insurance_during_flight_title);
                    holder.products.addView(view);
                }

                // Both product names share the SMS icon and differ only in the title chosen by the
                // ternary.
                if (product.product_name.equals("schedule_change_notifier") || product.product_name.equals("sms_ticket")) {
                    View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);
                    ImageView imageSms = view.findViewById(R.id.product_type_icon);
                    imageSms.setImageResource(R.drawable.sms_o);
                    view.findViewById(R.id.product_info).setVisibility(View.GONE);
                    view.findViewById(R.id.product_date).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.passenger_name))
                            .setText(product.product_name.equals("schedule_change_notifier")
                                    ? R.string.sms_notification_title : R.string.product_sms_ticket);
                    holder.products.addView(view);
                }

                if (product.product_name.equals("luggage_packing")) {
                    View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);

                    ImageView imageInfo = view.findViewById(R.id.product_type_icon);
                    imageInfo.setImageResource(R.drawable.ic_luggage_packing);
                    view.findViewById(R.id.product_info).setVisibility(View.GONE);
                    view.findViewById(R.id.product_date).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.passenger_name)).setText(R.string.luggage_packing_title);
                    holder.products.addView(view);
                }
                // Extra baggage and meal may appear as several products in one order; the flags
                // allow one row of each per order.
                if (product.product_name.equals("ancillary_extra_baggage") && !mAdditionalLuggageInflated) {
                    View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);

                    ImageView imageInfo = view.findViewById(R.id.product_type_icon);
                    imageInfo.setImageResource(R.drawable.ic_luggage_packing);
                    view.findViewById(R.id.product_info).setVisibility(View.GONE);
                    view.findViewById(R.id.product_date).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.passenger_name)).setText(R.string.additional_luggage_title);
                    holder.products.addView(view);
                    mAdditionalLuggageInflated = true;
                }
                if (product.product_name.equals("ancillary_meal") && !mAdditionalMealInflated) {
                    View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);

                    ImageView imageInfo = view.findViewById(R.id.product_type_icon);
                    imageInfo.setImageResource(R.drawable.ic_ancillary_meal);
                    view.findViewById(R.id.product_info).setVisibility(View.GONE);
                    view.findViewById(R.id.product_date).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.passenger_name)).setText(R.string.additional_meal_title);
                    holder.products.addView(view);
                    mAdditionalMealInflated = true;
                }
                if (product.product_name.equals("visa")) {

                    View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);

                    ImageView imageInfo = view.findViewById(R.id.product_type_icon);
                    imageInfo.setImageResource(R.drawable.ic_flight_visa);
                    ((TextView) view.findViewById(R.id.passenger_name)).setText(R.string.visa_title);
                    view.findViewById(R.id.product_info).setVisibility(View.GONE);
                    view.findViewById(R.id.product_date).setVisibility(View.GONE);
                    holder.products.addView(view);
                }


                // Adds one row per ticket (plus a return row for round trips), every one filled
                // from the same booking and fare segments. isCanceled greys them all when the
                // whole order is fully refunded.
                if (product.product_name.equals("railways") && !railProductInflated) {
                    for (OrderTicket ticket : product.productInfo.tickets) {
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        boolean isCanceled = order.pay_status == Order.REFUNDED_FULLY;
                        View v = layoutInflater.inflate(R.layout.product_railway_item, null);
                        initView(v, product.productInfo.book,
                                product.productInfo.fareInfo.getJourneySegment(), isCanceled);
                        holder.products.addView(v);
                        // Round trips add the return-segment row right after the outbound row.
                        if (product.productInfo.book.isRoundtrip()) {
                            //add roundtrip
                            View roundtrip = layoutInflater.inflate(R.layout.product_railway_item, null, false);
                            initView(roundtrip,
                                    product.productInfo.book,
                                    product.productInfo.fareInfo.getRoundtripJourneySegment(),
                                    isCanceled);
                            holder.products.addView(roundtrip);
                        }
                    }
                    railProductInflated = true;
                }
            }

            // Status strings must match exactly. An order matching none of these keeps the blank
            // text and empty icon set during the reset.
            if (order.orderStatus.equals("заказ оформлен")) {
                holder.orderStatus.setText(R.string.order_status_success);
                holder.orderStatus.setTextColor(context.getResources()
                        .getColor(R.color.green));
                holder.orderStatusImage.setImageResource(R.drawable.ic_success);
            }

            if (order.orderStatus.equals("ошибка в заказе")) {
                holder.orderStatusImage.setImageResource(R.drawable.ic_un_success);
                holder.orderStatus.setText(R.string.order_status_un_success);
                holder.orderStatus.setTextColor(context.getResources().getColor(R.color.red));
            }

            // isExpired() splits a new order into waiting for payment or expired. In the waiting
            // case the second setImageResource replaces the first, leaving the waiting-for-payment
            // icon.
            if (order.orderStatus.equals("новый заказ")) {
                if (!order.isExpired()) {
                    holder.orderStatusImage.setImageResource(R.drawable.ic_un_success);
                    holder.orderStatus.setText(R.string.order_status_wait);
                    holder.orderStatus.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.orderStatusImage.setImageResource(R.drawable.ic_waiting_for_pay);

                }else{
                    holder.orderStatus.setText(R.string.status_expired_order);
                    holder.orderStatus.setTextColor(context.getResources().getColor(R.color.red));
                    holder.orderStatusImage.setImageResource(R.drawable.ic_un_success);

                }
            }

            if (order.orderStatus.equals("заказ аннулирован")) {
                holder.orderStatus.setText(R.string.order_annuled);
                holder.orderStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.orderStatusImage.setImageResource(R.drawable.ic_un_success);
            }

            //set status for railways
            if (!order.products.isEmpty() && order.products.get(0).product_name.equals("railways")) {
                holder.setRailStatus(order.pay_status);
            }
            // expireDate is treated as seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic for Date. Railway cards still get this text, but setRailStatus has
            // already hidden the date view.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date expireDate = new Date(order.expireDate * 1000L);
            holder.orderStatusDate.setText(dateFormat.format(expireDate));
        } catch (NullPointerException e) {
            Log.d("my_logEr", e.getMessage() + " " + order.id);
        }


    }


    /**
     * Used by the ViewHolder to read the order at its adapter position.
     */
    public Order getOrder(int position) {
        return orders.get(position);
    }

    /**
     * Inner, non-static class, so it reaches the adapter's orders, context and clickListener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView orderId, orderStatus, orderStatusDate;
        public ImageView orderStatusImage;
        public LinearLayout products;
        /**
         * Text colours captured from the freshly inflated layout so each bind can restore them
         * after the status methods recolour the views.
         */
        private final ColorStateList defaultStatusColor, defaultDateColor, defaultIdColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            orderId = itemView.findViewById(R.id.numberOfOrder);
            products = itemView.findViewById(R.id.products);
            orderStatus = itemView.findViewById(R.id.order_status);
            orderStatusImage = itemView.findViewById(R.id.order_status_image);
            orderStatusDate = itemView.findViewById(R.id.order_date);
            defaultStatusColor = orderStatus.getTextColors();
            defaultDateColor = orderStatusDate.getTextColors();
            defaultIdColor = orderId.getTextColors();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a holder whose item is gone or not yet laid out. clickListener is
            // called without a null check, so it must be set before the first tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            OrderItemAdapter.this.clickListener.onItemClick(orders.get(getAdapterPosition()));
        }

        /**
         * Looks the order up again through getAdapterPosition() instead of receiving it. It hides
         * the icon and date first, and of the branches below only the booked, not expired one
         * shows the icon again.
         */
        public void setRailStatus(int payStatus) {

            orderStatusImage.setVisibility(View.GONE);
            orderStatusDate.setVisibility(View.GONE);
            // 11 - partially refunded, 0 - booked, 10 - fully refunded
            if (payStatus == Order.REFUNDED_PARTIALLY) {
                setPartiallyRefund();
            } else if (payStatus == Order.BOOKED) {


                if (orders.get(getAdapterPosition()).isExpired()) {
                    setExpiredStatus();
                } else {
                    setBookedStatus();
                }
            } else if (payStatus == Order.REFUNDED_FULLY) {
                setFullyRefund();
            } else {
                // Any other pay status counts as paid. The expiry is formatted as day and
                // abbreviated month with Russian month names, lower-cased, and inserted into
                // order_status_success_date.
                SimpleDateFormat dateFormatWithDay = new SimpleDateFormat("d MMM", new Locale("ru", "RU"));
                Date expireDate = new Date(getOrder(getAdapterPosition()).expireDate * 1000L);
                String label = dateFormatWithDay.format(expireDate);
                orderId.setTextColor(Color.BLACK);
                label = context.getString(R.string.order_status_success_date, label.toLowerCase());
                orderStatus.setText(label);

            }
        }

        /**
         * Red expired text with a black order number; the icon stays hidden as setRailStatus left
         * it.
         */
        public final void setExpiredStatus() {
            orderStatus.setText(R.string.status_expired_order);
            orderStatus.setTextColor(context.getResources().getColor(R.color.red));
            orderId.setTextColor(Color.BLACK);
        }

        /**
         * Re-shows the icon hidden by setRailStatus; the second setImageResource overrides the
         * first, leaving the waiting-for-payment icon.
         */
        public final void setBookedStatus() {
            orderStatusImage.setVisibility(View.VISIBLE);
            orderStatusImage.setImageResource(R.drawable.ic_un_success);
            orderStatus.setText(R.string.order_status_wait);
            orderStatus.setTextColor(context.getResources().getColor(R.color.orange));
            orderStatusImage.setImageResource(R.drawable.ic_waiting_for_pay);
            orderId.setTextColor(Color.BLACK);
        }

        /**
         * Greys only the status text; the order number stays black.
         */
        public final void setPartiallyRefund() {
            setDisabledColor(orderStatus);
            orderStatus.setText(R.string.order_status_refunded_partially);
            orderId.setTextColor(Color.BLACK);

        }

        /**
         * Greys the date, the status and the order number together, unlike the partial case.
         */
        public final void setFullyRefund() {
            setDisabledColor(orderStatusDate, orderStatus, orderId);
            orderStatus.setText(R.string.order_status_refunded_fully);
        }
    }

    /**
     * Must be called before any card is tapped, because onClick calls the listener
     * unconditionally.
     */
    public void setOnClickListener(OnOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list object itself, so later addMoreOrders calls also grow that list.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }


    /**
     * Fills one railway row from the booking's passenger name and one journey segment. The same
     * method serves both outbound and return segments.
     */
    public final void initView(View view, Book book, RailwayJourneySegment segment, boolean isCanceled) {
        TextView name = view.findViewById(R.id.passenger_name);
        ImageView icon = view.findViewById(R.id.product_type_icon);
        name.setText(book.getUserName() + " " + book.getUserSurname());

        TextView product_info = view.findViewById(R.id.product_info);
        TextView product_date = view.findViewById(R.id.product_date);
        product_info.setText(segment.getDepartureName() + " - " + segment.getArrivalName());
        //cut off the time at the "+" sign
        int plusDepIndex = segment.getDepartureTime().indexOf("+");
        String departureTime;
        departureTime = segment.getDepartureTime();
        if (plusDepIndex != -1) {
            departureTime = departureTime.substring(0, plusDepIndex);
        }
        String departureDateTime = segment.getDepartureDate() + " " + departureTime;
        int plusArrIndex = segment.getArrivalTime().indexOf("+");
        String arrivalTime = segment.getArrivalTime();
        if (plusArrIndex != -1) {
            arrivalTime = arrivalTime.substring(0, plusArrIndex);
        }
        String arrivalDateTime = segment.getArrivalDate() + " " + arrivalTime;

        product_date.setText(context.getString(R.string.rw_product_date,
                departureDateTime, arrivalDateTime));
        // Canceled rows switch to the disabled train icon and grey the name, route and dates.
        if (isCanceled) {
            icon.setImageResource(R.drawable.ic_railways_train_disabled);
            setDisabledColor(name, product_info, product_date);
        } else {
            icon.setImageResource(R.drawable.ic_railways_train);
        }

    }

    /**
     * Applies the disabled text colour to every view passed; with no arguments it does nothing.
     */
    public final void setDisabledColor(TextView... views) {
        int color = ContextCompat.getColor(context, R.color.color_text_disabled);
        for (TextView view : views) {
            view.setTextColor(color);
        }

    }


}
