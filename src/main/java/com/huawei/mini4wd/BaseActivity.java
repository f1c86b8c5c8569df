/*
 * Runs initUI after the platform onCreate; subclasses override the empty hook to build screens.
 */
package com.huawei.mini4wd;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    protected void initUI() {
    }
}
