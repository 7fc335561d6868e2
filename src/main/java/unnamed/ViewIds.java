/*
 * Integer view ids in three groups: the three np__ ids; tvTitle, tvSubtitle and ckCheck; and text,
 * image and parent.
 */
package unnamed;

public final class ViewIds {
    public static  int np__increment =  0x7f0c0003;
    public static  int np__decrement =  0x7f0c0004;
    public static  int np__numberpicker_input =  0x7f0c0005;
    public static  int tvTitle =  0x7f0c0006;
    public static  int tvSubtitle =  0x7f0c0007;
    public static  int ckCheck =  0x7f0c0008;
    public static  int text =  0x7f0c00c9;
    public static  int image =  0x7f0c00a5;
    public static  int parent =  0x7f0c00df;
}
