/*
 * Integer layout resource ids for the info button, check and display widgets and for the publicity
 * widget.
 */
package unnamed;

public final class LayoutIds {
    public static  int info_button_widget =  0x7f030032;
    public static  int info_check_widget =  0x7f030033;
    public static  int info_display_widget =  0x7f030034;
    public static  int publicity_widget =  0x7f03003a;
}
