package com.telnovo.catalogue.paytm;

import com.telnovo.catalogue.online.Product;

/**
 * One cart entry handed to OrderSaver: the product with its count, as read from the "BK" cart.
 */
public class CartItem {

    private Product item;

    public CartItem() {
    }

    public Product getItem() {
        return item;
    }

    public void setItem(Product item) {
        this.item = item;
    }
}
