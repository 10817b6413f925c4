/*
 * Pairs a title resource id with a BonusType for one bonus account row, with both set once by the
 * constructor.
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

import valnevik.com.cabinet.model.corporate.BonusType;

public class BonusAccountItem {

    public int mTitleRes;
    public BonusType mBonusType;

    public BonusAccountItem(int titleRes, BonusType bonusType) {
        mTitleRes = titleRes;
        mBonusType = bonusType;
    }

    public int getTitleRes() {
        return mTitleRes;
    }

    public BonusType getBonusType() {
        return mBonusType;
    }
}
