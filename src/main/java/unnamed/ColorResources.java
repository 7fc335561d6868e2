/*
 * Holds named int values, each in its own public static field, with no behavior of its own.
 */
package unnamed;

/**
 * The fields are static but not final, so they are not compile-time constants: a reader gets the
 * field's current value, and any code can reassign it at runtime.
 */
public final class ColorResources {
    /**
     * From here through recurrence_bubble_text_normal the values rise by exactly one per field,
     * from 2131099672 to 2131099709.
     */
    public static int default_text_color_holo_dark = 2131099672;
    public static int default_text_color_holo_dark_disabled = 2131099673;
    public static int default_divider_color_dark = 2131099674;
    public static int default_button_background_dark = 2131099675;
    public static int default_button_background_pressed_dark = 2131099676;
    public static int default_keyboard_indicator_color_dark = 2131099677;
    public static int default_text_color_holo_light = 2131099678;
    public static int default_text_color_holo_light_disabled = 2131099679;
    public static int default_divider_color_light = 2131099680;
    public static int default_button_background_light = 2131099681;
    public static int default_button_background_pressed_light = 2131099682;
    public static int default_keyboard_indicator_color_light = 2131099683;
    public static int white = 2131099684;
    public static int circle_background = 2131099685;
    public static int line_background = 2131099686;
    public static int ampm_text_color = 2131099687;
    public static int done_text_color_normal = 2131099688;
    public static int done_text_color_disabled = 2131099689;
    public static int numbers_text_color = 2131099690;
    public static int transparent_black = 2131099691;
    public static int blue = 2131099692;
    public static int blue_focused = 2131099693;
    public static int neutral_pressed = 2131099694;
    public static int darker_blue = 2131099695;
    public static int date_picker_text_normal = 2131099696;
    public static int calendar_header = 2131099697;
    public static int date_picker_view_animator = 2131099698;
    public static int calendar_selected_date_text = 2131099699;
    public static int red = 2131099700;
    public static int red_focused = 2131099701;
    public static int light_gray = 2131099702;
    public static int dark_gray = 2131099703;
    public static int line_dark = 2131099704;
    public static int done_text_color_dark_normal = 2131099705;
    public static int done_text_color_dark_disabled = 2131099706;
    public static int done_disabled_dark = 2131099707;
    public static int recurrence_picker_background = 2131099708;
    public static int recurrence_bubble_text_normal = 2131099709;
    /**
     * The values jump here from 2131099709 to 2131099735, then again rise by one per field through
     * recurrence_spinner_text_color.
     */
    public static int date_picker_selector = 2131099735;
    public static int date_picker_year_selector = 2131099736;
    public static int dialog_text_color_holo_dark = 2131099737;
    public static int dialog_text_color_holo_light = 2131099738;
    public static int done_text_color = 2131099739;
    public static int done_text_color_dark = 2131099740;
    public static int recurrence_bubble_text_color = 2131099741;
    public static int recurrence_spinner_text_color = 2131099742;
    /**
     * transparent is declared last but holds the lowest value, 2131099671, one below
     * default_text_color_holo_dark, so declaration order here does not follow value order.
     */
    public static int transparent = 2131099671;
}
