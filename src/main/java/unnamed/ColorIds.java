/*
 * Integer color resource ids, held in non-final public static fields that any code in the program
 * can read or reassign.
 */
package unnamed;

public final class ColorIds {
    public static  int transparent =  0x7f060017;
    public static  int holo_orange_dark =  0x7f06003f;
    public static  int holo_orange_light =  0x7f06003e;
    public static  int holo_red_dark =  0x7f060040;
    public static  int holo_red_light =  0x7f060041;
    public static  int holo_blue =  0x7f060042;
    public static  int separator =  0x7f060043;
    public static  int bg =  0x7f060044;
    public static  int percent =  0x7f060045;
}
