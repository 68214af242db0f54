/* Stand-in for the channel SDK's order entity (the real SDK is a sign-in and billing service, not served by any registry). */
package com.datasdk.entity;

public class OrderInfo {
    private String goodsID;
    private String goodsName;
    private String cpOrderID;
    private int count;
    private double amount;
    private String extrasParams;
    private String callbackUrl;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
