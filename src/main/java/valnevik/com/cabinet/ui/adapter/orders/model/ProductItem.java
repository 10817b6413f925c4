/*
 * Wraps a Product as a TYPE_PRODUCT list entry, optionally with ticket numbers and a price.
 * Equality and hashing look only at the product, so two entries for the same product with
 * different tickets or prices compare equal.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import valnevik.com.cabinet.model.orders.Product;

import java.util.Set;

public class ProductItem implements ListItem {

    public Product mProduct;
    public Set<String> mTicketNumbers;
    /**
     * A value of -1 marks that no price was given; only the three-argument constructor replaces
     * it.
     */
    public long mPrice = -1;

    public ProductItem(Product product) {
        mProduct = product;
    }

    public ProductItem(Product product, Set<String> ticketNumbers) {
        mProduct = product;
        mTicketNumbers = ticketNumbers;
    }

    public ProductItem(Product product, Set<String> ticketNumbers, long price) {
        mProduct = product;
        mTicketNumbers = ticketNumbers;
        mPrice = price;
    }

    public long getPrice() {
        return mPrice;
    }

    public Product getProduct() {
        return mProduct;
    }

    public Set<String> getTicketNumbers() {
        return mTicketNumbers;
    }

    @Override
    public int getItemType() {
        return TYPE_PRODUCT;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This checks for an exact class match rather than using instanceof, so a subclass
        // instance never equals a ProductItem.
        if (obj == null || ProductItem.class != obj.getClass()) {
            return false;
        }
        final ProductItem other = (ProductItem) obj;

        return mProduct != null ? mProduct.equals(other.mProduct) : other.mProduct == null;
    }

    @Override
    public int hashCode() {
        return mProduct != null ? mProduct.hashCode() : 0;
    }

}
