/*
 * Payment result callback: failure carries no detail, success carries a product id.
 */
package com.fenvabex.libraryaliucgame;

public interface IPayCallBack {
    public void onFailure();
    public void onSuccess(String productId);
}
