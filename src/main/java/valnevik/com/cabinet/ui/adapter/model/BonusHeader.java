package valnevik.com.cabinet.ui.adapter.model;

import valnevik.com.cabinet.model.BonusAccount;

/**
 * Wraps one bonus account for the finance list. It reports TYPE_HEADER as its row type.
 */
public class BonusHeader implements FinanceListItem {

    public BonusAccount mBonusAccount;

    public BonusHeader(BonusAccount bonusAccount) {
        mBonusAccount = bonusAccount;
    }

    public BonusAccount getBonusAccount() {
        return mBonusAccount;
    }

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }
}
