// Stand-in for the billing SDK's callback types: the pay result listener.
package com.sdk.commplatform;

public class MiscCallbackListener {

    public interface OnPayProcessListener {
        void finishPayProcess(int code);
    }
}
