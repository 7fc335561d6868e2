/*
 * Pairs int arrays with index fields: each array lists values in ascending order, and each field
 * prefixed with an array's name holds a position within it. Reading
 * Android[Android_android_textColor] thus yields Android[3], the fourth entry, 16842904.
 */
package unnamed;

public final class StyleableResources {
    /**
     * The array reference is final, but its elements and the index fields are not, so any code can
     * overwrite them.
     */
    public static final int[] Android = {
        16842901, 16842902, 16842903, 16842904,
        16842905, 16842906, 16842907
    };
    /**
     * Indexes 0 through 6 cover all seven entries exactly once.
     */
    public static int Android_android_textSize = 0;
    public static int Android_android_typeface = 1;
    public static int Android_android_textStyle = 2;
    public static int Android_android_textColor = 3;
    public static int Android_android_textColorHighlight = 4;
    public static int Android_android_textColorHint = 5;
    public static int Android_android_textColorLink = 6;
    public static final int[] BetterPickersDialogFragment = {
        2130772000, 2130772001, 2130772002, 2130772003,
        2130772004, 2130772005, 2130772006, 2130772007,
        2130772008, 2130772009
    };
    /**
     * Ten entries, indexed 0 to 9 in declaration order.
     */
    public static int BetterPickersDialogFragment_bpTextColor = 0;
    public static int BetterPickersDialogFragment_bpTitleColor = 1;
    public static int BetterPickersDialogFragment_bpDeleteIcon = 2;
    public static int BetterPickersDialogFragment_bpCheckIcon = 3;
    public static int BetterPickersDialogFragment_bpKeyBackground = 4;
    public static int BetterPickersDialogFragment_bpButtonBackground = 5;
    public static int BetterPickersDialogFragment_bpTitleDividerColor = 6;
    public static int BetterPickersDialogFragment_bpDividerColor = 7;
    public static int BetterPickersDialogFragment_bpKeyboardIndicatorColor = 8;
    public static int BetterPickersDialogFragment_bpDialogBackground = 9;
    public static final int[] BetterPickersSwitchTheme = {
        2130772018, 2130772019
    };
    /**
     * The index fields here are declared out of order: switchStyle is 0 and switchPreferenceStyle
     * is 1, selecting 2130772018 and 2130772019.
     */
    public static int BetterPickersSwitchTheme_switchPreferenceStyle = 1;
    public static int BetterPickersSwitchTheme_switchStyle = 0;
    public static final int[] Switch = {
        2130772010, 2130772011, 2130772012, 2130772013,
        2130772014, 2130772015, 2130772016, 2130772017
    };
    /**
     * Eight indexes, 0 to 7, one per entry of Switch, whose values sit between those of
     * BetterPickersDialogFragment and BetterPickersSwitchTheme.
     */
    public static int Switch_thumb = 0;
    public static int Switch_track = 1;
    public static int Switch_textOn = 2;
    public static int Switch_textOff = 3;
    public static int Switch_thumbTextPadding = 4;
    public static int Switch_switchTextAppearance = 5;
    public static int Switch_switchMinWidth = 6;
    public static int Switch_switchPadding = 7;
}
