package unnamed;

import harsha.smx.R;

/**
 * Bool id of the rate prompt's test mode.
 */
public final class TestModeIds {
    public static  int appirator_test_mode =  R.bool.appirator_test_mode;
}
