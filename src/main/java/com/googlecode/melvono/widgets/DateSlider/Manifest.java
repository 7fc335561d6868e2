/*
 * Constant holding the name of a custom permission, exposed as RW.
 */
package com.googlecode.melvono.widgets.DateSlider;

public final class Manifest {
    public static final class permission {
        public static final String RW = "example.smx.permission.RW";
    }
}
