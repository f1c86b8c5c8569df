/*
 * Turns one underscore-joined order string into an asynchronous purchase through Commplatform.
 * show passes the string as the "orderInfo" extra, and onCreate hands it to toPlay, which splits
 * it into seven fields kept in the edit fields. pay then builds a BuyInfo through getBuyInfo and
 * starts the payment, whose callback shows a toast for the result code. isPaying is true from the
 * start of pay until the callback runs or UniPayAsyn returns nonzero.
 */
package com.huawei.mini4wd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.MiscCallbackListener;
import com.sdk.commplatform.entry.BuyInfo;

public class AsynPayActivity extends BaseActivity {

    private Context ctx;
    private String editSerial;
    private String editProductId;
    private String editProductName;
    private String editPrice;
    private String editOldPrice;
    private String editAmount;
    private String editDescription;
    private Boolean isPaying = false;

    public static final void show(final Activity context, final String orderInfo) {
        final Intent intent = new Intent(context, AsynPayActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before toPlay because pay's error toast and the payment callback show their toasts
        // through ctx.
        ctx = this;

        String orderInfo = this.getIntent().getStringExtra("orderInfo");
        toPlay(orderInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPaying) {
        }
    }

    @Override
    protected void initUI() {
        super.initUI();



    }


    public void toPlay(String orderInfo) {
        // The limit of -1 keeps trailing empty fields, so "A_B_C_1.5_2_3_" gives seven fields with
        // an empty description; a string with fewer than seven fields throws here, outside any
        // catch.
        String[] orderInfos = orderInfo.split("_", -1);
        this.editSerial = orderInfos[0];
        this.editProductId = orderInfos[1];
        this.editProductName = orderInfos[2];
        this.editPrice = orderInfos[3];
        this.editOldPrice = orderInfos[4];
        this.editAmount = orderInfos[5];
        this.editDescription = orderInfos[6];

        pay();

    }


    /**
     * Returns 0 when UniPayAsyn returns 0, and -1 otherwise, including when validation fails;
     * toPlay does not use the value.
     */
    private int pay() {
        int result = -1;
        this.isPaying = true;

        BuyInfo order;
        // Number-parsing errors from getBuyInfo land in this catch and show one generic toast.
        try {
            order = this.getBuyInfo();
            // Null means getBuyInfo has already shown the toast for the check that failed.
            if (order == null) {
                return result;
            }
        } catch (Exception e) {
            Toast.makeText(ctx, "order_info_incorrect_and_enter_again", Toast.LENGTH_SHORT).show();
            return result;
        }

        String serial = order.getSerial();
        String productId = order.getProductId();
        int payResult = Commplatform.getInstance().UniPayAsyn(order, this, new MiscCallbackListener.OnPayProcessListener() {

            @Override
            public void finishPayProcess(int code) {
                isPaying = false;
                // Known codes map to fixed message keys; any other code is shown as a number.
                if (code == 0) {
                    Toast.makeText(ctx, "purchase_succeeded", Toast.LENGTH_SHORT).show();
                } else if (code == -18003) {
                    Toast.makeText(ctx, "purchase_failed", Toast.LENGTH_SHORT).show();
                } else if (code == -18004) {
                    Toast.makeText(ctx, "purchase_canceled", Toast.LENGTH_SHORT).show();
                } else if (code == -6004) {
                    Toast.makeText(ctx, "order_has_submitted_and_SMS_has_sent", Toast.LENGTH_SHORT).show();
                } else if (code == -4004) {
                    Toast.makeText(ctx, "order_has_submitted", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ctx, "Purchase failed. Error code:" + code, Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (payResult == 0) {
            result = 0;
        } else {
            // Cleared here too, so a nonzero return does not leave the flag set.
            this.isPaying = false;
        }
        return result;
    }

    /**
     * Checks the fields in a fixed order and returns null after the first failure's toast. Serial
     * and price must be non-blank, price at least 0.01, amount non-blank and at least 1, and price
     * times amount at most 1000000. Product id, name and description pass through unchecked.
     */
    private BuyInfo getBuyInfo() {
        String serial = this.editSerial;
        String productId = this.editProductId;
        String productName = this.editProductName;
        String priceStr = this.editPrice;
        String orgPriceStr = this.editOldPrice;
        String amountStr = this.editAmount;
        String description = this.editDescription;

        if (serial == null || serial.trim().equals("")) {
            Toast.makeText(this, "order_number_can_not_empty", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (priceStr == null || priceStr.trim().equals("")) {
            Toast.makeText(this, "unit_price_can_not_empty", Toast.LENGTH_SHORT).show();
            return null;
        }
        double price = Double.parseDouble(priceStr);
        if (price < 0.01) {
            Toast.makeText(this, "unit_price_limit", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (amountStr == null || amountStr.trim().equals("")) {
            Toast.makeText(this, "commodities_num_can_not_empty", Toast.LENGTH_SHORT).show();
            return null;
        }
        int amount = Integer.parseInt(amountStr);
        if (amount < 1) {
            Toast.makeText(this, "commodities_num_limit", Toast.LENGTH_SHORT).show();
            return null;
        }

        // For example, price 1000.0 with amount 1001 gives 1001000 and is refused, while amount
        // 1000 gives exactly 1000000 and passes.
        if (price * amount > 1000000) {
            Toast.makeText(this, "transaction_amount_limit", Toast.LENGTH_SHORT).show();
            return null;
        }

        BuyInfo order = new BuyInfo();
        order.setSerial(serial);
        order.setProductId(productId);
        order.setProductName(productName);
        order.setProductPrice(price);
        // The original price is parsed only here, after all the checks, so a non-numeric value
        // throws to pay's catch.
        order.setProductOrginalPrice(Double.parseDouble(orgPriceStr));
        order.setCount(amount);
        order.setPayDescription(description);

        return order;
    }





 

}
