// Stand-in for the billing SDK's order: holds what the pay activity sets.
package com.sdk.commplatform.entry;

public class BuyInfo {

    private String serial;
    private String productId;
    private String productName;
    private double productPrice;
    private double productOrginalPrice;
    private int count;
    private String payDescription;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductOrginalPrice(double productOrginalPrice) {
        this.productOrginalPrice = productOrginalPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPayDescription(String payDescription) {
        this.payDescription = payDescription;
    }
}
