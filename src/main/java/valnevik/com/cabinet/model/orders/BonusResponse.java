/*
 * Plain public fields for a bonus lookup reply. isFirstBonus treats a code of 404 as the
 * first-bonus case.
 */
package valnevik.com.cabinet.model.orders;

/**
 * Bonus query response
 */

public class BonusResponse {

    public int id;
    public String email;
    public int is_active;
    public int bonus_sum;
    public String first_bonus_order_id;
    public boolean is_first_bonus_used;

    public int code;

    public boolean isFirstBonus() {
        return code == 404;
    }

    public int remaining;
    public int bonus_to_use_amount;
}
