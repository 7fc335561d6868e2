/*
 * Attribute id arrays, each followed by index constants that give an attribute's position in that
 * array. The arrays copy values from AttrIds in ascending order, so adding, removing or reordering
 * an attribute means updating both the array and its indices. Example: CalendarView_cv_minDate is
 * 2, and CalendarView[2] is 0x7f010047, the value of AttrIds.cv_minDate.
 */
package unnamed;

public final class StyleableIds {

    /**
     * Fourteen entries, from AttrIds.cv_firstDayOfWeek through cv_dividerHorizontal.
     */
    public static final int[] CalendarView = { 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052 };
    public static  int CalendarView_cv_firstDayOfWeek =  0;
    public static  int CalendarView_cv_showWeekNumber =  1;
    public static  int CalendarView_cv_minDate =  2;
    public static  int CalendarView_cv_maxDate =  3;
    public static  int CalendarView_cv_shownWeekCount =  4;
    public static  int CalendarView_cv_selectedWeekBackgroundColor =  5;
    public static  int CalendarView_cv_focusedMonthDateColor =  6;
    public static  int CalendarView_cv_unfocusedMonthDateColor =  7;
    public static  int CalendarView_cv_weekNumberColor =  8;
    public static  int CalendarView_cv_weekSeparatorLineColor =  9;
    public static  int CalendarView_cv_selectedDateVerticalBar =  10;
    public static  int CalendarView_cv_weekDayTextAppearance =  11;
    public static  int CalendarView_cv_dateTextAppearance =  12;
    public static  int CalendarView_cv_dividerHorizontal =  13;
    /**
     * Seven entries, from AttrIds.dp_startYear through dp_internalLayout.
     */
    public static final int[] DatePicker = { 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a };
    public static  int DatePicker_dp_startYear =  0;
    public static  int DatePicker_dp_endYear =  1;
    public static  int DatePicker_dp_spinnersShown =  2;
    public static  int DatePicker_dp_calendarViewShown =  3;
    public static  int DatePicker_dp_minDate =  4;
    public static  int DatePicker_dp_maxDate =  5;
    public static  int DatePicker_dp_internalLayout =  6;

    /**
     * Holds AttrIds info_title, info_subtitle and info_checked.
     */
    public static final int[] InfoWidgets = { 0x7f01003e, 0x7f01003f, 0x7f010040 };
    public static  int InfoWidgets_info_title =  0;
    public static  int InfoWidgets_info_subtitle =  1;
    public static  int InfoWidgets_info_checked =  2;
    /**
     * Nine entries; for example, index 3, OverDrawProgressView_reached_color, holds 0x7f010038,
     * the same value as AttrIds.reached_color.
     */
    public static final int[] OverDrawProgressView = { 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d };
    public static  int OverDrawProgressView_progress =  0;
    public static  int OverDrawProgressView_max =  1;
    public static  int OverDrawProgressView_unreached_color =  2;
    public static  int OverDrawProgressView_reached_color =  3;
    public static  int OverDrawProgressView_overdraw_color =  4;
    public static  int OverDrawProgressView_percent_text_color =  5;
    public static  int OverDrawProgressView_progress_bar_height =  6;
    public static  int OverDrawProgressView_text_size =  7;
    public static  int OverDrawProgressView_text_visible =  8;
    /**
     * Holds AttrIds pub_icon, pub_uri and pub_title.
     */
    public static final int[] PublicityWidget = { 0x7f010041, 0x7f010042, 0x7f010043 };
    public static  int PublicityWidget_pub_icon =  0;
    public static  int PublicityWidget_pub_uri =  1;
    public static  int PublicityWidget_pub_title =  2;
    /**
     * Its one id lies outside the 0x7f01 range used by AttrIds, and its only index constant is 0.
     */
    public static final int[] TextAppearanceCompatStyleable = { 0x01010095 };
    public static  int TextAppearanceCompatStyleable_android_textSize =  0;
    /**
     * Holds AttrIds.overdrawProgressBarStyle alone.
     */
    public static final int[] Themes = { 0x7f010034 };
    public static  int Themes_overdrawProgressBarStyle =  0;
}
