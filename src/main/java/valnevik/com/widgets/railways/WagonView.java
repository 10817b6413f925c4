/*
 * Draws one railway wagon of a seat map as a RelativeLayout: its own background shows the wagon
 * body, head or end, and an inflated inner layout holds one PlaceButton per Place. Each
 * init*Places method sets a body background, then for every place builds a button, stamps it with
 * the current wagon number, registers this view as its click handler, and positions it. The
 * position is the loop index modulo the slot count of that wagon layout, and a set*Position method
 * turns that slot into left and top margins taken from dimension resources. Both constructors run
 * onCreate first, which every init method relies on, and clicks on enabled buttons are handed to
 * the listener given to setListener.
 */
package valnevik.com.widgets.railways;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import valnevik.com.listeners.OnPlaceSelectedListener;
import valnevik.com.railways.model.search.wagon.Place;

import com.valnevik.R;

import java.util.List;

public class WagonView extends RelativeLayout implements View.OnClickListener {

    //размеры в xml
    public final float COMMON_FIRST_ROW = getContext().getResources().getDimension(R.dimen.place_first_row_margin);
    /**
     * These offsets are resolved once per instance while it is constructed, after super() has
     * returned, so getContext() is already usable. getDimension returns pixels as a float, and
     * every use casts it to int, which drops the fraction: 24.75 px becomes a 24 px margin.
     */
    public final float COMMON_SECOND_ROW = getContext().getResources().getDimension(R.dimen.place_second_row_margin);
    public final float LEFT_COLUMN = getContext().getResources().getDimension(R.dimen.place_first_column_margin);
    public final float RIGHT_COLUMN = getContext().getResources().getDimension(R.dimen.place_second_column_margin);
    public final float SIDE_ROW = getContext().getResources().getDimension(R.dimen.place_side_row_margin);
    public final float RIGHT_COLUMN_TALGO_COUPE = getContext().getResources().getDimension(R.dimen.place_second_column_talgo_coupe_margin);
    public final float RIGHT_COLUMN_TALGO_LUX = getContext().getResources().getDimension(R.dimen.place_second_column_talgo_lux_margin);
    public final float RIGHT_COLUMN_COUPE = getContext().getResources().getDimension(R.dimen.place_second_column_coupe_margin);
    public final float RIGHT_COLUMN_THREE_LEVEL = getContext().getResources().getDimension(R.dimen.place_second_column_3level_margin);
    public final float LEFT_COLUMN_COUPE = getContext().getResources().getDimension(R.dimen.place_first_column_coupe_margin);

    /**
     * Row offsets for the coupe and Talgo lux layouts, plus the right-column offset for side
     * berths used by setCoupePlacePosition.
     */
    public final float COMMON_SECOND_ROW_COUPE = getContext().getResources().getDimension(R.dimen.place_second_row_coupe_margin);
    public final float COMMON_SECOND_ROW_TALGO_LUX = getContext().getResources().getDimension(R.dimen.place_second_row_talgo_lux_margin);
    public final float COMMON_FIRST_ROW_COUPE = getContext().getResources().getDimension(R.dimen.place_first_row_margin);
    public final float RIGHT_COLUMN_SIDE = getContext().getResources().getDimension(R.dimen.place_second_column_plac_margin);

    /**
     * Column offsets for the three side slots (6 to 8) and row offsets for the three stacked
     * berths read by setThreeLevelPlacePosition.
     */
    public final float LEVEL_3_FIRST_COLUMN = getContext().getResources().getDimension(R.dimen.place_3level_first_column);
    public final float LEVEL_3_FIRST_ROW = getContext().getResources().getDimension(R.dimen.place_3level_first_row);
    public final float LEVEL_3_SECOND_COLUMN = getContext().getResources().getDimension(R.dimen.place_3level_second_column);
    public final float LEVEL_3_SECOND_ROW = getContext().getResources().getDimension(R.dimen.place_3level_second_row);
    public final float LEVEL_3_THIRD_COLUMN = getContext().getResources().getDimension(R.dimen.place_3level_third_column);
    public final float LEVEL_3_THIRD_ROW = getContext().getResources().getDimension(R.dimen.place_3level_third_row);

    /**
     * Read only by setThreeLevelPlacePlacPosition, which initSeatingPlaces uses, so they tune the
     * nine-slot layout separately from the three-level wagon.
     */
    public final float LEVEL_3_FIRST_ROW_PLAC = getContext().getResources().getDimension(R.dimen.place_3level_first_row_plac);
    public final float LEVEL_3_SECOND_ROW_PLAC = getContext().getResources().getDimension(R.dimen.place_3level_second_row_plac);
    public final float LEVEL_3_THIRD_ROW_PLAC = getContext().getResources().getDimension(R.dimen.place_3level_third_row_plac);
    public final float RIGHT_COLUMN_THREE_LEVEL_PLAC = getContext().getResources().getDimension(R.dimen.place_second_column_3level_plac_margin);

    /**
     * Copied into each button when it is created, so it must be set before an init*Places call;
     * changing it later does not reach buttons already added.
     */
    public int mWagonNumber;
    /**
     * Assigned in onCreate and only ever appended to; calling an init method twice adds a second
     * set of buttons on top of the first.
     */
    public RelativeLayout mPlacesLayout;
    /**
     * Read at click time, so it may be set before or after the places are built; while it is null,
     * clicks do nothing.
     */
    public OnPlaceSelectedListener mListener;

    /**
     * Calls onCreate so that mPlacesLayout exists before any init method adds buttons to it.
     */
    public WagonView(Context context) {
        super(context);
        onCreate();
    }


    /**
     * Same setup as the single-argument constructor, for inflation with a style attribute.
     */
    public WagonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /**
     * Lays places out in a four-slot cycle: with eight places the indexes 0 to 7 map to slots
     * 0,1,2,3,0,1,2,3, so index 5 lands in slot 1, the upper left berth. Places whose indexes
     * differ by 4 get identical margins.
     */
    public void initCoupePlaces(List<Place> places, boolean isTalgo) {
        // The string must match a case in initBackground exactly, otherwise the background stays
        // unchanged.
        initBackground(isTalgo ? "Tulpar_business_coupe" : "KZ_coupeKZAdd4");
        int i = 0;
        for (Place item : places) {
            PlaceButton placeButton = new PlaceButton(getContext(),
                    item.isSide(),
                    item.isLux(),
                    item.isThreeLevel(),
                    item.isThreeLevelSide(),
                    item.isSeating(),
                    item.isFree());
            placeButton.setWagonNumber(mWagonNumber);
            placeButton.setPlace(item);
            placeButton.setOnClickListener(this);
            // Talgo and regular coupes share slot numbering but use different right-column
            // offsets.
            if (isTalgo)
                setTalgoCoupePlacePosition(i % 4, placeButton);
            else
                setCoupePlacePosition(i % 4, placeButton);

            mPlacesLayout.addView(placeButton);
            i++;
        }
    }

    /**
     * Maps a wagon type string to a body drawable; several types share one drawable. Matching is
     * exact and case-sensitive, and an unknown type leaves the current background in place.
     */
    public void initBackground(String type) {
        switch (type) {
            case "KZ_couchette3":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.seating_body));
                break;
            case "KZ_coupeKZAdd4":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.coupe_body));
                break;
            case "KZ_couchetteKZAdd2":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.plac_body));
                break;
            case "Common_common":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.plac_body));
                break;
            case "Common_luxHorizontal":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.coupe_body));
                break;
            case "Tulpar_business_coupe":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_coupe_body));
                break;
            case "tulpar_lux":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_lux_body));
                break;
            case "tulpar_couchette":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_plac_body));
                break;
        }

    }

    /**
     * Replaces the whole background with an end piece, so a view used this way shows no body;
     * Talgo types get their own drawable, and unknown types change nothing.
     */
    public void initEnd(String type) {
        switch (type) {
            case "KZ_couchette3":
            case "KZ_coupeKZAdd4":
            case "KZ_couchetteKZAdd2":
            case "Common_common":
            case "Common_luxHorizontal":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.coupe_end));
                break;
            case "tulpar_couchette":
            case "tulpar_lux":
            case "Tulpar_business_coupe":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_end));
                break;
        }
    }

    /**
     * Same grouping as initEnd, but with head drawables.
     */
    public void initHead(String type) {
        switch (type) {
            case "KZ_couchette3":
            case "KZ_coupeKZAdd4":
            case "KZ_couchetteKZAdd2":
            case "Common_common":
            case "Common_luxHorizontal":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.coupe_head));
                break;
            case "tulpar_couchette":
            case "tulpar_lux":
            case "Tulpar_business_coupe":
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_head));
                break;
        }
    }

    /**
     * Regular lux wagons use a two-slot cycle and Talgo lux wagons a four-slot cycle, so index 3
     * is slot 1 (lower right) in a regular wagon but slot 3 (upper right) in a Talgo one.
     */
    public void initLuxPlaces(List<Place> places, boolean isTalgo) {
        initBackground(isTalgo ? "tulpar_lux" : "Common_luxHorizontal");
        int i = 0;
        for (Place item : places) {
            PlaceButton placeButton = new PlaceButton(getContext(),
                    item.isSide(),
                    item.isLux(),
                    item.isThreeLevel(),
                    item.isThreeLevelSide(),
                    item.isSeating(),
                    item.isFree());
            placeButton.setWagonNumber(mWagonNumber);
            placeButton.setPlace(item);
            placeButton.setOnClickListener(this);

            if (isTalgo) {
                // Once place number 9 is seen, the body drawable is swapped and stays swapped for
                // every later place in the list.
                if (item.getPlaceNumber() == 9)
                    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.talgo_lux_last_places_body));
                setTalgoLuxPlacePosition(i % 4, placeButton);
            } else {
                setLuxPlacePosition(i % 2, placeButton);
            }
            mPlacesLayout.addView(placeButton);
            i++;
        }
    }

    /**
     * The Talgo variant cycles through four slots of setPlacePosition. The regular variant cycles
     * through six slots of setCoupePlacePosition, including the two side berths; index 10 gives 10
     * % 6 = 4, the lower side berth at LEFT_COLUMN_COUPE and SIDE_ROW.
     */
    public void initPlacPlaces(List<Place> places, boolean isTalgo) {
        initBackground(isTalgo ? "tulpar_couchette" : "KZ_couchetteKZAdd2");
        int i = 0;
        for (Place item : places) {
            PlaceButton placeButton = new PlaceButton(getContext(),
                    item.isSide(),
                    item.isLux(),
                    item.isThreeLevel(),
                    item.isThreeLevelSide(),
                    item.isSeating(),
                    item.isFree());
            placeButton.setWagonNumber(mWagonNumber);
            placeButton.setPlace(item);
            placeButton.setOnClickListener(this);
            if (isTalgo)
                setPlacePosition(i % 4, placeButton);
            else
                setCoupePlacePosition(i % 6, placeButton);

            mPlacesLayout.addView(placeButton);
            i++;
        }
    }

    /**
     * Uses the nine-slot table: three stacked seats in each of two columns, then three on the side
     * row. Index 16 gives 16 % 9 = 7, placed at LEVEL_3_SECOND_COLUMN on SIDE_ROW.
     */
    public void initSeatingPlaces(List<Place> places) {
        initBackground("Common_common");
        int i = 0;
        for (Place item : places) {
            PlaceButton placeButton = new PlaceButton(getContext(),
                    item.isSide(),
                    item.isLux(),
                    item.isThreeLevel(),
                    item.isThreeLevelSide(),
                    item.isSeating(),
                    item.isFree());
            placeButton.setWagonNumber(mWagonNumber);
            placeButton.setPlace(item);
            placeButton.setOnClickListener(this);
            setThreeLevelPlacePlacPosition(i % 9, placeButton);
            mPlacesLayout.addView(placeButton);
            i++;
        }
    }

    /**
     * Cycles through six slots: 0 to 2 go down the left column from the third row to the first,
     * and 3 to 5 do the same on the right. Index 8 gives slot 2, the left column at
     * LEVEL_3_FIRST_ROW.
     */
    public void initThreeLevelPlaces(List<Place> places) {
        initBackground("KZ_couchette3");
        int i = 0;
        for (Place item : places) {
            PlaceButton placeButton = new PlaceButton(getContext(),
                    item.isSide(),
                    item.isLux(),
                    item.isThreeLevel(),
                    item.isThreeLevelSide(),
                    item.isSeating(),
                    item.isFree());
            placeButton.setWagonNumber(mWagonNumber);
            placeButton.setPlace(item);
            placeButton.setOnClickListener(this);
            setThreeLevelPlacePosition(i % 6, placeButton);
            mPlacesLayout.addView(placeButton);
            i++;
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the cast is skipped and the click is dropped.
        if (mListener != null) {
            // The cast holds for every view this class registers itself on, since only
            // PlaceButtons get this view as their click handler.
            PlaceButton placeButton = (PlaceButton) v;
            // Disabled buttons are not reported, even though they still forward their clicks here.
            if (placeButton.isEnabled()) mListener.onPlaceSelected(placeButton);
        }
    }

    /**
     * Final because the constructors call it; an override would run before the subclass's own
     * fields are initialized. Inflating with this view as root attaches the layout's views as
     * children, which findViewById then searches.
     */
    public final void onCreate() {
        inflate(getContext(), R.layout.layout_view_wagon, this);
        mPlacesLayout = findViewById(R.id.places_layout);
    }

    /**
     * Builds a fresh wrap-content LayoutParams on each call and sets only the left and top
     * margins. A RelativeLayout child with no rules sits at the top-left corner, so the margins
     * act as x and y offsets, and a position with no case leaves both at zero.
     */
    public final void setCoupePlacePosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0: // нижнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN_COUPE, (int) COMMON_SECOND_ROW_COUPE, 0, 0);
                break;
            case 1: // верхнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN_COUPE, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 2: // нижнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_COUPE, (int) COMMON_SECOND_ROW_COUPE, 0, 0);
                break;
            case 3: // верхнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_COUPE, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 4: // боковое нижнее
                placeButtonParams.setMargins((int) LEFT_COLUMN_COUPE, (int) SIDE_ROW, 0, 0);
                break;
            case 5: // боковое верхнее
                placeButtonParams.setMargins((int) RIGHT_COLUMN_SIDE, (int) SIDE_ROW, 0, 0);
                break;
        }

        // Layout params are assigned before the caller adds the button, so the button is placed
        // with these margins when it is attached.
        placeButton.setLayoutParams(placeButtonParams);
    }

    /**
     * Only the latest listener is kept; passing null turns click reporting off.
     */
    public void setListener(OnPlaceSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Both lux slots share the COMMON_FIRST_ROW_COUPE row and differ only by column; any other
     * position keeps zero margins.
     */
    public final void setLuxPlacePosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0: // нижнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN_COUPE, (int) COMMON_FIRST_ROW_COUPE, 0, 0);
                break;
            case 1: // нижнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_COUPE, (int) COMMON_FIRST_ROW_COUPE, 0, 0);
                break;
        }
        placeButton.setLayoutParams(placeButtonParams);
    }

    /**
     * Same six-slot arrangement as the coupe table, but on the shared LEFT_COLUMN, RIGHT_COLUMN
     * and COMMON_SECOND_ROW offsets.
     */
    public final void setPlacePosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0: // нижнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) COMMON_SECOND_ROW, 0, 0);
                break;
            case 1: // верхнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 2: // нижнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN, (int) COMMON_SECOND_ROW, 0, 0);
                break;
            case 3: // верхнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 4: // боковое нижнее
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 5: // боковое верхнее
                placeButtonParams.setMargins((int) RIGHT_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
        }

        placeButton.setLayoutParams(placeButtonParams);
    }

    /**
     * Only the right column differs from setPlacePosition: the right-hand slots use
     * RIGHT_COLUMN_TALGO_COUPE.
     */
    public final void setTalgoCoupePlacePosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0: // нижнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) COMMON_SECOND_ROW, 0, 0);
                break;
            case 1: // верхнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 2: // нижнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_TALGO_COUPE, (int) COMMON_SECOND_ROW, 0, 0);
                break;
            case 3: // верхнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_TALGO_COUPE, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 4: // боковое нижнее
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 5: // боковое верхнее
                placeButtonParams.setMargins((int) RIGHT_COLUMN_TALGO_COUPE, (int) SIDE_ROW, 0, 0);
                break;
        }

        placeButton.setLayoutParams(placeButtonParams);
    }

    /**
     * Lower berths sit on COMMON_SECOND_ROW_TALGO_LUX and right-hand slots on
     * RIGHT_COLUMN_TALGO_LUX; upper berths keep COMMON_FIRST_ROW.
     */
    public final void setTalgoLuxPlacePosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams placeButtonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0: // нижнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) COMMON_SECOND_ROW_TALGO_LUX, 0, 0);
                break;
            case 1: // верхнее левое
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 2: // нижнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_TALGO_LUX, (int) COMMON_SECOND_ROW_TALGO_LUX, 0, 0);
                break;
            case 3: // верхнее правое
                placeButtonParams.setMargins((int) RIGHT_COLUMN_TALGO_LUX, (int) COMMON_FIRST_ROW, 0, 0);
                break;
            case 4: // боковое нижнее
                placeButtonParams.setMargins((int) LEFT_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 5: // боковое верхнее
                placeButtonParams.setMargins((int) RIGHT_COLUMN_TALGO_LUX, (int) SIDE_ROW, 0, 0);
                break;
        }

        placeButton.setLayoutParams(placeButtonParams);
    }

    /**
     * Mirrors setThreeLevelPlacePosition, but with the _PLAC row offsets and
     * RIGHT_COLUMN_THREE_LEVEL_PLAC for the right-hand slots; the side slots 6 to 8 are shared
     * with it.
     */
    public final void setThreeLevelPlacePlacPosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0:
                params.setMargins((int) LEFT_COLUMN_COUPE, (int) LEVEL_3_THIRD_ROW_PLAC, 0, 0);
                break;
            case 1:
                params.setMargins((int) LEFT_COLUMN_COUPE, (int) LEVEL_3_SECOND_ROW_PLAC, 0, 0);
                break;
            case 2:
                params.setMargins((int) LEFT_COLUMN_COUPE, (int) LEVEL_3_FIRST_ROW_PLAC, 0, 0);
                break;
            case 3:
                params.setMargins((int) RIGHT_COLUMN_THREE_LEVEL_PLAC, (int) LEVEL_3_THIRD_ROW_PLAC, 0, 0);
                break;
            case 4:
                params.setMargins((int) RIGHT_COLUMN_THREE_LEVEL_PLAC, (int) LEVEL_3_SECOND_ROW_PLAC, 0, 0);
                break;
            case 5:
                params.setMargins((int) RIGHT_COLUMN_THREE_LEVEL_PLAC, (int) LEVEL_3_FIRST_ROW_PLAC, 0, 0);
                break;
            case 6:
                params.setMargins((int) LEVEL_3_FIRST_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 7:
                params.setMargins((int) LEVEL_3_SECOND_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 8:
                params.setMargins((int) LEVEL_3_THIRD_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
        }

        placeButton.setLayoutParams(params);
    }

    /**
     * Slots 0 to 2 and 3 to 5 go from the lowest row up in the left and right columns, and slots 6
     * to 8 place three side berths along SIDE_ROW.
     */
    public final void setThreeLevelPlacePosition(int position, PlaceButton placeButton) {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (position) {
            case 0:
                params.setMargins((int) LEFT_COLUMN_COUPE, (int) LEVEL_3_THIRD_ROW, 0, 0);
                break;
            case 1:
                params.setMargins((int) LEFT_COLUMN_COUPE, (int) LEVEL_3_SECOND_ROW, 0, 0);
                break;
            case 2:
                params.setMargins((int) LEFT_COLUMN_COUPE, (int) LEVEL_3_FIRST_ROW, 0, 0);
                break;
            case 3:
                params.setMargins((int) RIGHT_COLUMN_THREE_LEVEL, (int) LEVEL_3_THIRD_ROW, 0, 0);
                break;
            case 4:
                params.setMargins((int) RIGHT_COLUMN_THREE_LEVEL, (int) LEVEL_3_SECOND_ROW, 0, 0);
                break;
            case 5:
                params.setMargins((int) RIGHT_COLUMN_THREE_LEVEL, (int) LEVEL_3_FIRST_ROW, 0, 0);
                break;
            case 6:
                params.setMargins((int) LEVEL_3_FIRST_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 7:
                params.setMargins((int) LEVEL_3_SECOND_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
            case 8:
                params.setMargins((int) LEVEL_3_THIRD_COLUMN, (int) SIDE_ROW, 0, 0);
                break;
        }

        placeButton.setLayoutParams(params);
    }

    /**
     * Affects only buttons created by later init*Places calls.
     */
    public void setWagonNumber(int number) {
        mWagonNumber = number;
    }
}
