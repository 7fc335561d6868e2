package com.googlecode.melvono.widgets.DateSlider;

/**
 * Empty class; the permission constant sits in Manifest$permission.
 */
public final class Manifest {
}
