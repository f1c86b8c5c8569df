package com.huawei.mini4wd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
