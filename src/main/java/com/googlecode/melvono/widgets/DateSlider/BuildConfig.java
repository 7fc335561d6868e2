package com.googlecode.melvono.widgets.DateSlider;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
