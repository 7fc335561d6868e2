/*
 * Six named int values in public static fields; the first two are consecutive, and the other four
 * follow after a gap.
 */
package unnamed;

public final class LayoutResources {
    public static int number_picker_dialog = 2130903096;
    public static int number_picker_view = 2130903097;
    public static int three_keys_view = 2130903100;
    public static int three_keys_view_leftright = 2130903101;
    public static int three_keys_view_right_drawable = 2130903102;
    public static int three_keys_view_text = 2130903103;
}
