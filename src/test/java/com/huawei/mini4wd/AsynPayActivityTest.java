/*
 * Checks the toast that AsynPayActivity shows for an orderInfo extra: a named fault for each bad
 * field, and purchase_failed for a well-formed order.
 */
package com.huawei.mini4wd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.braletia.openweb.UnityOpenWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AsynPayActivityTest {

    /**
     * Opens the pay screen straight from an intent and returns the latest toast, so each case
     * needs the screen to show its toast during setup.
     */
    private static String pay(String orderInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsynPayActivity.class).putExtra("orderInfo", orderInfo);
        Robolectric.buildActivity(AsynPayActivity.class, intent).setup();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anOrderShownFromTheGameIsPaidThroughTheSdkAndAnsweredUnpaid() {
        Activity main = Robolectric.buildActivity(UnityOpenWebActivity.class).setup().get();
        // show must start the pay screen from the given activity, whose shadow then yields the
        // intent.
        AsynPayActivity.show(main, "S1_p1_Car_6.0_8.0_2_desc");
        Intent started = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(AsynPayActivity.class, started).setup();
        assertEquals("purchase_failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFaultOfAnOrderHasItsToast() {
        // In these orders a blank first field is the order number, the fourth the unit price and
        // the sixth the count; 0.001 and 0 break their limits, 500000.01 breaks the amount limit,
        // and text where a number belongs is an incorrect order.
        String[][] cases = {
                {"_p1_Car_6.0_8.0_2_desc", "order_number_can_not_empty"},
                {"S1_p1_Car__8.0_2_desc", "unit_price_can_not_empty"},
                {"S1_p1_Car_0.001_8.0_2_desc", "unit_price_limit"},
                {"S1_p1_Car_6.0_8.0__desc", "commodities_num_can_not_empty"},
                {"S1_p1_Car_6.0_8.0_0_desc", "commodities_num_limit"},
                {"S1_p1_Car_500000.01_8.0_2_desc", "transaction_amount_limit"},
                {"S1_p1_Car_six_8.0_2_desc", "order_info_incorrect_and_enter_again"},
                {"S1_p1_Car_6.0_8.0_two_desc", "order_info_incorrect_and_enter_again"},
                {"S1_p1_Car_6.0_8.0_2_", "purchase_failed"},
        };
        for (String[] c : cases) {
            // The order string is the failure message, naming the case that failed.
            assertEquals(c[0], c[1], pay(c[0]));
        }
    }
}
