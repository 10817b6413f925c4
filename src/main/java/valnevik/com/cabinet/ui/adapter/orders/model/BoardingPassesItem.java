/*
 * Wraps a list of strings as one list entry whose type code is TYPE_BOARDING_PASSES; the list is
 * stored as passed, not copied.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import java.util.List;

public class BoardingPassesItem implements ListItem{

    public List<String> mBoardingPasses;

    public BoardingPassesItem(List<String> boardingPasses) {
        mBoardingPasses = boardingPasses;
    }

    public List<String> getBoardingPasses() {
        return mBoardingPasses;
    }

    @Override
    public int getItemType() {
        return TYPE_BOARDING_PASSES;
    }


}
