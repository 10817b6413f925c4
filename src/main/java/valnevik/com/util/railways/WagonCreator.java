/*
 * Maps a class-of-service string to a seat-layout Wagon subclass and to an optional warning text.
 * Every wagon built here shares the Context and PlacesHandler given to the constructor. Coupe, lux
 * and couchette wagons also receive the isTalgo flag, which depends only on whether the string
 * mentions "tulpar". A null class string makes either switch throw NullPointerException.
 */
package valnevik.com.util.railways;

import android.content.Context;

import valnevik.com.railways.model.search.wagon.CoupeWagon;
import valnevik.com.railways.model.search.wagon.LuxWagon;
import valnevik.com.railways.model.search.wagon.PlacWagon;
import valnevik.com.railways.model.search.wagon.SeatingWagon;
import valnevik.com.railways.model.search.wagon.ThreeLevelWagon;
import valnevik.com.railways.model.search.wagon.Wagon;

import com.valnevik.R;

public class WagonCreator {

    public Context mContext;
    public PlacesHandler mPlacesHandler;

    public WagonCreator(Context context, PlacesHandler placesHandler) {
        mContext = context;
        mPlacesHandler = placesHandler;
    }

    /**
     * An empty string is treated as a coupe; an unlisted string throws IllegalArgumentException.
     * Example: "KZ_tulpar-lux" builds a LuxWagon with the flag true, while "Common_luxHorizontal"
     * builds one with the flag false.
     */
    public Wagon getWagonInstance(String classOfService) {

        Wagon wagon = null;

        switch(classOfService) {

            case "Common_Default":
            case "Tulpar_business_coupe":
            case "KZ_coupeKZ":
            case "KZ_tulpar-coupe":
            case "KZ_coupeKZAdd4":
            case "":
                wagon = new CoupeWagon(mPlacesHandler, mContext, isTalgo(classOfService));
                break;
            case "tulpar_lux":
            case "Common_luxHorizontal":
            case "KZ_tulpar-lux":
                wagon = new LuxWagon(mPlacesHandler, mContext, isTalgo(classOfService));
                break;
            case "Common_common":
                wagon = new SeatingWagon(mPlacesHandler, mContext);
                break;
            case "Common_couchette":
            case "tulpar_couchette":
            case "KZ_tulpar-couchette":
            case "KZ_couchetteKZAdd2":
            case "KZ_tulpar-couchette2D":
                wagon = new PlacWagon(mPlacesHandler, mContext, isTalgo(classOfService));
                break;
            case "KZ_couchette3":
                wagon = new ThreeLevelWagon(mPlacesHandler, mContext);
                break;
            default:
                throw new IllegalArgumentException("Invalid wagon type! " + classOfService);
        }

        return wagon;
    }

    /**
     * Returns null for any class not listed here, such as "Common_common", rather than throwing as
     * getWagonInstance does.
     */
    public String getWagonWarningMessage(String classOfService) {

        String warning = null;

        switch(classOfService) {
            case "KZ_coupeKZ":
            case "KZ_coupeKZAdd4":
            case "KZ_couchetteKZAdd2":
            case "Common_couchette":
                warning = mContext.getString(R.string.places_warning);
                break;
            case "KZ_tulpar-couchette":
            case "":
                warning = mContext.getString(R.string.common_warning);
                break;
            case "KZ_couchette3":
                warning = mContext.getString(R.string.three_level_warning);
        }

        return warning;
    }

    /**
     * Case-insensitive substring test, so both "Tulpar_business_coupe" and "KZ_tulpar-coupe" count
     * as true.
     */
    public final boolean isTalgo(String classOfService) {
        return classOfService.toLowerCase().contains("tulpar");
    }


}
