/*
 * Another holder of named int values in public static fields, listed in ascending value order with
 * gaps between some neighbours.
 */
package unnamed;

/**
 * The fields are static but not final, so any code may reassign a value at runtime and readers see
 * the current one.
 */
public final class DrawableResources {
    /**
     * The first two values are consecutive, 2130837609 and 2130837610, and the next field jumps to
     * 2130837638.
     */
    public static int button_background_dark = 2130837609;
    public static int button_background_light = 2130837610;
    public static int dialog_full_holo_dark = 2130837638;
    public static int dialog_full_holo_light = 2130837639;
    /**
     * From here to ic_clear_search_holo_light the values run without a break, from 2130837660 to
     * 2130837672.
     */
    public static int ic_backspace_dark = 2130837660;
    public static int ic_backspace_disabled_dark = 2130837661;
    public static int ic_backspace_disabled_light = 2130837662;
    public static int ic_backspace_light = 2130837663;
    public static int ic_backspace_normal_dark = 2130837664;
    public static int ic_backspace_normal_light = 2130837665;
    public static int ic_check_dark = 2130837666;
    public static int ic_check_dark_disabled = 2130837667;
    public static int ic_check_light = 2130837668;
    public static int ic_check_light_disabled = 2130837669;
    public static int ic_check_normal_dark = 2130837670;
    public static int ic_check_normal_light = 2130837671;
    public static int ic_clear_search_holo_light = 2130837672;
    /**
     * A gap follows: the values resume at 2130837679 and rise by one through ic_search_holo_light.
     */
    public static int ic_recurrence_bubble_disabled = 2130837679;
    public static int ic_recurrence_bubble_fill = 2130837680;
    public static int ic_recurrence_bubble_outline = 2130837681;
    public static int ic_recurrence_bubble_outline_disabled = 2130837682;
    public static int ic_search_holo_light = 2130837683;
    public static int key_background_dark = 2130837689;
    public static int key_background_light = 2130837690;
    /**
     * These five values skip irregularly (695, 697, 700, 703 and 705 in the last three digits), so
     * no fixed step separates them.
     */
    public static int list_focused_holo = 2130837695;
    public static int list_longpressed_holo_light = 2130837697;
    public static int list_pressed_holo_light = 2130837700;
    public static int list_selector_background_transition_holo_light = 2130837703;
    public static int list_selector_disabled_holo_light = 2130837705;
    public static int recurrence_bubble_fill = 2130837716;
    public static int spinner_default_holo_light = 2130837726;
    public static int spinner_disabled_holo_light = 2130837727;
    public static int spinner_focused_holo_light = 2130837728;
    public static int spinner_pressed_holo_light = 2130837729;
    /**
     * The switch entries form one unbroken run, from 2130837731 to 2130837739.
     */
    public static int switch_bg_disabled_holo_light = 2130837731;
    public static int switch_bg_focused_holo_light = 2130837732;
    public static int switch_bg_holo_light = 2130837733;
    public static int switch_thumb = 2130837734;
    public static int switch_thumb_activated_holo_light = 2130837735;
    public static int switch_thumb_disabled_holo_light = 2130837736;
    public static int switch_thumb_holo_light_v2 = 2130837737;
    public static int switch_thumb_pressed_holo_light = 2130837738;
    public static int switch_track_holo_light = 2130837739;
    /**
     * The text field entries close the list with another unbroken run, from 2130837748 to
     * 2130837752.
     */
    public static int textfield_activated_holo_light = 2130837748;
    public static int textfield_default_holo_light = 2130837749;
    public static int textfield_disabled_focused_holo_light = 2130837750;
    public static int textfield_disabled_holo_light = 2130837751;
    public static int textfield_focused_holo_light = 2130837752;
}
