package unnamed;

import harsha.smx.R;

/**
 * Integer ids of the rate prompt's launch and day thresholds.
 */
public final class PromptConfigIds {
    public static  int appirator_launches_until_prompt =  R.integer.appirator_launches_until_prompt;
    public static  int appirator_days_until_prompt =  R.integer.appirator_days_until_prompt;
    public static  int appirator_days_before_reminding =  R.integer.appirator_days_before_reminding;
}
