// Stand-in for the billing SDK: it takes every order and answers it unpaid (purchase failed).
package com.sdk.commplatform;

import android.app.Activity;

import com.sdk.commplatform.entry.BuyInfo;

public class Commplatform {

    /** The failure code that the SDK gives for a purchase that was not paid. */
    public static final int UNPAID = -18003;

    private static final Commplatform instance = new Commplatform();

    public static Commplatform getInstance() {
        return instance;
    }

    public int UniPayAsyn(BuyInfo buyInfo, Activity activity, MiscCallbackListener.OnPayProcessListener listener) {
        listener.finishPayProcess(UNPAID);
        return 0;
    }
}
