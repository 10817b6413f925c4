/*
 * Turns raw order data from the server into display-ready objects. generateDataOfOrders walks each
 * order, passes every product through standartizeProduct, sets the expiry flag, and then replaces
 * the product list with only the product kinds named in getNeededProducts. standartizeProduct
 * parses embedded JSON strings with Gson into typed flight or route objects, attaches Airport
 * entries by code, and rewrites ISO date strings to "dd/MM/yyyy HH:mm". It then fills in
 * per-flight durations and layover times. The order of these steps matters because getDatesDiff
 * and determineTransferTime only parse the converted date form. standartizeRailways separately
 * splits an order detail's railway products into one-way and round-trip ticket lists.
 */
package valnevik.com.util;

import android.util.Log;

import valnevik.com.cabinet.model.orders.CombInfo;
import valnevik.com.cabinet.model.orders.Flight;
import valnevik.com.cabinet.model.orders.FlightIntegra;
import valnevik.com.cabinet.model.orders.FlightOption;
import valnevik.com.cabinet.model.orders.JsTicket;
import valnevik.com.cabinet.model.orders.Order;
import valnevik.com.cabinet.model.orders.OrderDetailResponse;
import valnevik.com.cabinet.model.orders.OrderTicket;
import valnevik.com.cabinet.model.orders.Product;
import valnevik.com.cabinet.model.orders.Route;

import com.valnevik.database.entities.Airport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderUtils {


    /**
     * Converts "yyyy-MM-dd'T'HH:mm:ss" to "dd/MM/yyyy HH:mm" and drops the seconds. If the input
     * does not parse, it is returned unchanged, so a later getDatesDiff on that value takes its
     * parse-failure branch.
     */
    public static String changeDateFormant(String date){
        String newDate;
        try {
            SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date parsedDate = sdf.parse(date);
            sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            newDate = sdf.format(parsedDate);
        } catch (ParseException e) {
            newDate = date;
        }
        return newDate;
    }

    /**
     * For each adjacent pair of flights, stores on the later flight the gap between the earlier
     * arrival and the later departure. The first flight's stop_time is left as it was. The dates
     * must already be in the "dd/MM/yyyy HH:mm" form.
     */
    public static void determineTransferTime(FlightOption flightOption){
        for (int j = 0; j < flightOption.flights.size(); j++) {
            if(j+1 >= flightOption.flights.size()){
                break;
            }
            // For example, an arrival at 10:00 followed by a departure at 12:45 stores "2 ч. 45
            // м." on flight j+1.
            flightOption.flights.get(j+1).stop_time = getDatesDiff(flightOption.flights.get(j).arrival_date_time,
                    flightOption.flights.get(j+1).depart_date_time);
        }
    }

    public static void generateDataOfOrders(List<Order> orders, List<Airport> airports) {
        try{
            for (Order order : orders) {
                // A NullPointerException in one order is swallowed and the loop moves on to the
                // next order. That order keeps whatever changes were made before the exception,
                // possibly with its product list left unfiltered.
                try {
                    for (Product product : order.products) {
                        standartizeProduct(product, airports);
                    }
                    // Passes the current time in milliseconds, while expireDate and date_created
                    // are in seconds; isExpired scales those two values itself.
                    order.isExpired = isExpired(order.expireDate,
                            Calendar.getInstance().getTimeInMillis(), order.date_created);
                    // Filtering runs after standardizing, so products that are dropped here have
                    // still been processed.
                    order.products = getNeededProducts(order.products);
                } catch (NullPointerException e){

                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
        } catch (NullPointerException e){

        }
    }

    /**
     * Both arguments must be "dd/MM/yyyy HH:mm". The Period holds only time fields, so whole days
     * count into the hours: a 26 h 10 min gap prints "26 ч. 10 м.". Because of abs(), swapped
     * arguments give the same text.
     */
    public static String getDatesDiff(String depart_date_time, String arrival_date_time){
        String diff_remove;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date firstDate = sdf.parse(depart_date_time);
            Date secondDate = sdf.parse(arrival_date_time);
            DateTime start = new DateTime(firstDate);
            DateTime end = new DateTime(secondDate);
            Period period = new Period(start, end, PeriodType.time());
            int minutes = Math.abs(period.getMinutes());
            int hours = Math.abs(period.getHours());
            diff_remove = hours + " ч. "+ minutes+" м.";

        } catch (ParseException e) {
            // On a parse failure, logs the message and returns the fixed placeholder text instead
            // of a time difference.
            Log.d("my_log55", e.getMessage());
            diff_remove = "sd";
        }
        return diff_remove;
    }


    /**
     * Treats the first two characters as hours and the rest as minutes, so "0230" becomes " 02
     * ч.30 м." with no space before the minutes. Input shorter than two characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getDuration(String duration){
        return " " + duration.substring(0,2) + " ч." + duration.substring(2,duration.length()) + " м.";
    }



    /**
     * Keeps, in their original order, only the products whose product_name is one of the listed
     * names. A null product_name throws NullPointerException, which generateDataOfOrders catches
     * without replacing that order's list.
     */
    public static ArrayList<Product> getNeededProducts(ArrayList<Product> products){
        ArrayList<Product> neededProducts = new ArrayList<>();
        for(Product product : products){
            if(product.product_name.equals("eticket") ||
                    product.product_name.equals("flight_booking") ||
                    product.product_name.equals("insurance_during_flight") ||
                    product.product_name.equals("visa") ||
                    product.product_name.equals("railways") ||
                    product.product_name.equals("bonus") ||
                    product.product_name.equals("promocode") ||
                    product.product_name.equals("seat_reservation") ||
                    product.product_name.equals("schedule_change_notifier") ||
                    product.product_name.equals("sms_ticket") ||
                    product.product_name.equals("sms_plan") ||
                    product.product_name.equals("sms_reminder") ||
                    product.product_name.equals("referral_points") ||
                    product.product_name.equals("luggage_packing") ||
                    product.product_name.equals("ancillary_extra_baggage") ||
                    product.product_name.equals("ancillary_meal")){
                neededProducts.add(product);
            }
        }
        return neededProducts;
    }

    /**
     * created cancels out on both sides, so the test reduces to timeNow > expireDate*1000. For
     * example, with expireDate 2000 s and timeNow 2,500,000 ms, 2,500,000 > 2,000,000 and the
     * result is true. A null argument throws NullPointerException when it is unboxed.
     */
    public static boolean isExpired(Long expireDate, Long timeNow, Long created){
        return (timeNow - created*1000L) > (expireDate*1000L - created*1000L);  //milliseconds
    }

    public static boolean isProductExchangable(Product product){
        // The flags must hold these exact values; any other value counts as not exchangeable. A
        // refunded ticket is not exchanged.
        return product.is_exchanged == 0 && product.is_refunded == 0 && product.is_exchangeable == 1;
    }


    /**
     * Dispatches on product_name, and each branch rewrites productInfo in place. Names other than
     * the checked ones leave the product untouched.
     */
    public static void standartizeProduct(Product product, List<Airport> airports)  throws JSONException {
        if(product.product_name.equals("flight_booking")){
            // Both JSON strings are parsed even when the mobile variant is then used, so a
            // malformed comb_info fails here regardless.
            JsTicket jsTicket = new Gson().fromJson(product.productInfo.js_ticket,JsTicket.class);
            CombInfo combInfo = new Gson().fromJson(product.productInfo.comb_info,CombInfo.class);
            product.productInfo.jsTicket = jsTicket;
            // comb_info_mobile, when it is present, takes priority over the object parsed from
            // comb_info.
            if(product.productInfo.comb_info_mobile != null){
                product.productInfo.combInfo = product.productInfo.comb_info_mobile;
            }
            else {
                product.productInfo.combInfo = combInfo;
            }

            for(FlightOption flightOption : product.productInfo.combInfo.flight_options){

                for(int j = 0; j<flightOption.flights.size(); j++){
                    Flight flight = flightOption.flights.get(j);
                    String depart_code = flight.depart_airport_code;
                    String arrival_code = flight.arrival_airport_code;
                    flight.airport_depart = FlightUtils.getAirport(depart_code, airports);
                    // The dates must be converted before getDatesDiff on the next lines, because
                    // it only parses "dd/MM/yyyy HH:mm".
                    flight.arrival_date_time = changeDateFormant(flight.arrival_date_time);
                    flight.depart_date_time = changeDateFormant(flight.depart_date_time);
                    flight.airport_arrival = FlightUtils.getAirport(arrival_code, airports);
                    flight.diff_between_hours = getDatesDiff(flight.depart_date_time, flight.arrival_date_time);
                }
                // Layovers are computed only after every flight in the option has been converted.
                OrderUtils.determineTransferTime(flightOption);

                flightOption.duration = getDuration(flightOption.duration);
            }
        }
        if(product.product_name.equals("eticket")){
            // Every '@' is removed, and the stripped string is stored back, so the JSONObject
            // parse in the else branch also sees it without '@'.
            product.productInfo.routes = product.productInfo.routes.replace("@","");
            Route route = new Gson().fromJson(product.productInfo.routes, Route.class);
            // routes_mobile takes priority over the parsed Route, just as comb_info_mobile does
            // above.
            if (product.productInfo.routes_mobile != null){
                product.productInfo.route = product.productInfo.routes_mobile;
            } else {
                product.productInfo.route = route;
            }
            if(product.productInfo.route.flight_options != null) {
                for (FlightOption flightOption : product.productInfo.route.flight_options) {
                    if (flightOption != null) {
                        for (int j = 0; j < flightOption.flights.size(); j++) {
                            Flight flight = flightOption.flights.get(j);
                            String depart_code = flight.depart_airport_code;
                            String arrival_code = flight.arrival_airport_code;
                            flight.airport_depart = FlightUtils.getAirport(depart_code, airports);
                            flight.airport_arrival = FlightUtils.getAirport(arrival_code, airports);
                            flight.arrival_date_time = changeDateFormant(flight.arrival_date_time);
                            flight.depart_date_time = changeDateFormant(flight.depart_date_time);
                            flight.diff_between_hours = getDatesDiff(flight.depart_date_time, flight.arrival_date_time);
                        }
                        OrderUtils.determineTransferTime(flightOption);
                        flightOption.duration = OrderUtils.getDuration(flightOption.duration);
                    }
                }
            } else {
                // When the route has no flight_options, flights are read from the "FLIGHT" key
                // instead. getString throws JSONException if that key is absent.
                JSONObject jsonObj = new JSONObject(product.productInfo.routes);
                String flightIntegrasString = jsonObj.getString("FLIGHT");
                // FLIGHT may hold a single object rather than an array, so it is wrapped in
                // brackets to let Gson always read a list. An empty string would throw here.
                if (flightIntegrasString.charAt(0) != '[') {
                    flightIntegrasString = "[" + flightIntegrasString + "]";
                }
                // The list is stored on whichever route object was chosen above, the mobile one or
                // the parsed one.
                product.productInfo.route.flightIntegras = new Gson().fromJson(flightIntegrasString.toString(), new TypeToken<ArrayList<FlightIntegra>>(){}.getType());

                for (FlightIntegra flightIntegra : product.productInfo.route.flightIntegras) {
                    // Inserts separators after the second and fourth characters: a date "AABBCCCC"
                    // becomes "AA/BB/CCCC" and a time "1405" becomes "14:05". Strings shorter than
                    // four characters throw.
                    flightIntegra.arrivalDate = flightIntegra.arrivalDate.substring(0, 2) + "/" + flightIntegra.arrivalDate.substring(2, 4) + "/" + flightIntegra.arrivalDate.substring(4);
                    flightIntegra.departureDate = flightIntegra.departureDate.substring(0, 2) + "/" + flightIntegra.departureDate.substring(2, 4) + "/" + flightIntegra.departureDate.substring(4);
                    flightIntegra.arrivalTime = flightIntegra.arrivalTime.substring(0, 2) + ":" + flightIntegra.arrivalTime.substring(2, 4);
                    flightIntegra.departureTime = flightIntegra.departureTime.substring(0, 2) + ":" + flightIntegra.departureTime.substring(2, 4);
                    flightIntegra.cityDeparture = FlightUtils.getAirport(flightIntegra.departure, airports);
                    flightIntegra.cityArrival = FlightUtils.getAirport(flightIntegra.arrival, airports);
                }
            }
        }
        if(product.product_name.equals("ancillary_extra_baggage") || product.product_name.equals("ancillary_meal")){
            // The segments field is replaced by what getSegmentCities returns for it.
            product.productInfo.segments = FlightUtils.INSTANCE.getSegmentCities(product.productInfo.segments, airports);
        }
    }

    /**
     * Groups an order detail's railway products by whether the booking is a round trip. The map
     * keeps only the last product of each kind, while the ticket lists accumulate tickets from
     * every matching product.
     */
    public static void standartizeRailways(OrderDetailResponse order){
        Map<String,Product> productMap = new HashMap<>();
        List<OrderTicket> orderTickets = new ArrayList<>();
        List<OrderTicket> roundtripOrderTickets = new ArrayList<>();
        for (Product product : order.getOrder_details()) {
            if (product.product_name.equals("railways")) {
                if (product.productInfo.book.isRoundtrip()) {
                    productMap.put("roundtrip_journey", product);
                    roundtripOrderTickets.addAll(product.productInfo.tickets);
                } else {
                    productMap.put("journey", product);
                    orderTickets.addAll(product.productInfo.tickets);
                }
                for(OrderTicket orderTicket : product.productInfo.tickets){
                    // Each ticket copies its product's refund state, true only when is_refunded is
                    // exactly 1.
                    orderTicket.isRefunded = product.is_refunded == 1;
                }
                // This is set only when at least one railway product exists; otherwise the flag is
                // left as it was.
                order.setRailways(true);
            }
        }
        // Both lists and the map are set even when empty, replacing any previous values on the
        // order.
        order.setOrderTickets(orderTickets);
        order.setRoundtripOrderTickets(roundtripOrderTickets);
        order.setProductMap(productMap);
    }
}
