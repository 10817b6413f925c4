/*
 * Row type contract for credit pay transaction lists, where header rows report 1.
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

public interface CreditPayTransactionItem {

    int TYPE_HEADER = 1;

    int getItemType();
}
