/*
 * Base class for the wagon layouts. Subclasses report a type string and build a list of views.
 * This class supplies the shared view list, the places handler given to each view, the head and
 * end views, the place count per type and the free-seat lookup. getPlacesCount and the head and
 * end views all depend on getWagonType, so a subclass's type must be one of the strings handled in
 * the switch. Views are appended to mWagonViews and never cleared here, so each createWagon call
 * adds to whatever the list already holds.
 */
package valnevik.com.railways.model.search.wagon;

import android.content.Context;

import valnevik.com.railways.model.search.AvailableSeat;
import valnevik.com.util.railways.PlacesHandler;
import valnevik.com.widgets.railways.WagonView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class Wagon {

    /**
     * Type strings compared with getWagonType. The shown subclasses return only strings from this
     * first group, and the alternative spellings below map to the same counts in getPlacesCount.
     */
    public static final String COUPE = "KZ_coupeKZAdd4";
    public static final String PLAC = "KZ_couchetteKZAdd2";
    public static final String TALGO_COUPE = "Tulpar_business_coupe";
    public static final String TALGO_LUX = "tulpar_lux";
    public static final String TALGO_PLAC = "tulpar_couchette";
    public static final String LUX_HORIOZONTAL = "Common_luxHorizontal";
    public static final String SEATING = "Common_common";
    public static final String THREE_LEVEL = "KZ_couchette3";
    public static final String COMMON_DEFAULT = "Common_Default";

    public static final String COUPE_ALTERNATIVE = "KZ_coupeKZ";
    public static final String PLAC_ALTERNATIVE = "Common_couchette";

    public static final String TALGO_LUX_ALTERNATIVE = "KZ_tulpar-lux";
    public static final String TALGO_COUPE_ALTERNATIVE = "KZ_tulpar-coupe";
    public static final String TALGO_PLAC_ALTERNATIVE = "KZ_tulpar-couchette2D";
    public static final String TALGO_PLAC_ALTERNATIVE_2D = "KZ_tulpar-couchette";
    public static final String TALGO_IDENTIFIER = "tulpar";
    public static final String COMMON = "";

    public List<WagonView> mWagonViews = new ArrayList<>();
    public PlacesHandler mPlacesHandler;
    private Context mContext;

    public Wagon(PlacesHandler handler, Context context) {
        mPlacesHandler = handler;
        mContext = context;
    }

    public abstract List<WagonView> createWagon(List<AvailableSeat> availableSeatList, int wagonNumber);

    public Context getContext() {
        return mContext;
    }

    public int getPlacesCount() {
        int placesCount;

        // Maps each type, and its alternative spelling where one exists, to a fixed count. COMMON,
        // COMMON_DEFAULT, TALGO_IDENTIFIER and TALGO_PLAC_ALTERNATIVE_2D reach the default and
        // throw.
        switch (getWagonType()) {
            case COUPE:
            case COUPE_ALTERNATIVE: {
                placesCount = 36;
                break;
            }

            case PLAC:
            case PLAC_ALTERNATIVE: {
                placesCount = 54;
                break;
            }

            case TALGO_LUX:
            case TALGO_LUX_ALTERNATIVE: {
                placesCount = 10;
                break;
            }

            case TALGO_COUPE:
            case TALGO_COUPE_ALTERNATIVE: {
                placesCount = 12;
                break;
            }

            case TALGO_PLAC:
            case TALGO_PLAC_ALTERNATIVE: {
                placesCount = 18;
                break;
            }
            case LUX_HORIOZONTAL: {
                placesCount = 20;
                break;
            }

            case SEATING: {
                placesCount = 81;
                break;
            }

            case THREE_LEVEL: {
                placesCount = 60;
                break;
            }

            default: {
                throw new IllegalStateException("Invalid wagon type!");
            }
        }

        return placesCount;
    }

    public abstract String getWagonType();

    public WagonView getWagonEnd() {
        WagonView wagonEnd = new WagonView(getContext());
        wagonEnd.initEnd(getWagonType());
        return wagonEnd;
    }

    public WagonView getWagonHead() {
        WagonView wagonHead = new WagonView(getContext());
        wagonHead.initHead(getWagonType());
        return wagonHead;
    }

    /**
     * Linear scan that parses each available seat's number as an int. A non-numeric number throws
     * NumberFormatException, and an empty list makes every place occupied.
     */
    public boolean isPlaceFree(List<AvailableSeat> availableSeatList, int placeNumber) {
        for (AvailableSeat availableSeat : availableSeatList) {
            if (Integer.parseInt(availableSeat.getPlaceNumber()) == placeNumber) {
                return true;
            }
        }

        return false;
    }

    /**
     * Source retention, so the annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WagonType {
    }
}
