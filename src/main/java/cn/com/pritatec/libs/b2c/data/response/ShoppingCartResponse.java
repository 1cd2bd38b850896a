/*
 * Adds one ShoppingCartData, named cart, to the fields inherited from ResponseModel; setCart
 * returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ShoppingCartResponse extends ResponseModel {
    private ShoppingCartData cart;

    public ShoppingCartData getCart() {
        return cart;
    }

    public ShoppingCartResponse setCart(ShoppingCartData cart) {
        this.cart = cart;
        return this;
    }
}
