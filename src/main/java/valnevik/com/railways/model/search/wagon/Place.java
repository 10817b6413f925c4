/*
 * Holds one seat's number, whether it is free, and flags that tell the wagon view how to draw it.
 * The constructors set the number and the free flag, then a growing prefix of the side, lux,
 * three-level and three-level-side flags. Any flag not passed stays false. The seating flag is set
 * only through its setter, and every field can be changed through a setter.
 */
package valnevik.com.railways.model.search.wagon;

public class Place {

    private int mPlaceNumber;
    private boolean mIsFree;
    /**
     * Set for the side places of an open-plan wagon, which PlacWagon numbers from the end of the
     * wagon.
     */
    private boolean mIsSide;
    private boolean mIsLux;
    private boolean mIsThreeLevel;
    /**
     * Set by SeatingWagon for its side places, which it builds with mIsSide false.
     */
    private boolean mIsThreeLevelSide;
    /**
     * Set by SeatingWagon on its main places; no constructor takes it.
     */
    private boolean mIsSeating;

    public Place(int number, boolean isFree, boolean isSide, boolean isLux, boolean isThreeLevel) {
        mPlaceNumber = number;
        mIsFree = isFree;
        mIsSide = isSide;
        mIsLux = isLux;
        mIsThreeLevel = isThreeLevel;
    }

    public Place(int number, boolean isFree, boolean isSide, boolean isLux) {
        mPlaceNumber = number;
        mIsFree = isFree;
        mIsSide = isSide;
        mIsLux = isLux;
    }

    public Place(int number, boolean isFree, boolean isSide) {
        mPlaceNumber = number;
        mIsFree = isFree;
        mIsSide = isSide;
    }

    public Place(int number, boolean isFree) {
        mPlaceNumber = number;
        mIsFree = isFree;
    }

    public Place(int number, boolean isFree, boolean isSide, boolean isLux,
                 boolean isThreeLevel, boolean isThreeLevelSide) {
        mPlaceNumber = number;
        mIsFree = isFree;
        mIsSide = isSide;
        mIsLux = isLux;
        mIsThreeLevel = isThreeLevel;
        mIsThreeLevelSide = isThreeLevelSide;
    }

    public int getPlaceNumber() {
        return mPlaceNumber;
    }

    public boolean isFree() {
        return mIsFree;
    }

    public boolean isLux() {
        return mIsLux;
    }

    public boolean isSeating() {
        return mIsSeating;
    }

    public boolean isSide() {
        return mIsSide;
    }

    public boolean isThreeLevel() {
        return mIsThreeLevel;
    }

    public boolean isThreeLevelSide() {
        return mIsThreeLevelSide;
    }

    public void setFree(boolean free) {
        mIsFree = free;
    }

    public void setLux(boolean lux) {
        mIsLux = lux;
    }

    public void setPlaceNumber(int placeNumber) {
        mPlaceNumber = placeNumber;
    }

    public void setSeating(boolean seating) {
        mIsSeating = seating;
    }

    public void setSide(boolean side) {
        mIsSide = side;
    }

    public void setThreeLevel(boolean threeLevel) {
        mIsThreeLevel = threeLevel;
    }

    public void setThreeLevelSide(boolean threeLevelSide) {
        mIsThreeLevelSide = threeLevelSide;
    }
}
