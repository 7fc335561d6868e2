/*
 * Integer attribute resource ids, each mirrored by an entry in a StyleableIds array except the two
 * style ids noted below, so a value changed here must be changed there too.
 */
package unnamed;

public final class AttrIds {
    /**
     * Same value as the single entry of StyleableIds.Themes.
     */
    public static  int overdrawProgressBarStyle =  0x7f010034;
    /**
     * progress through text_visible are the nine entries of StyleableIds.OverDrawProgressView, in
     * the same order.
     */
    public static  int progress =  0x7f010035;
    public static  int max =  0x7f010036;
    public static  int unreached_color =  0x7f010037;
    public static  int reached_color =  0x7f010038;
    public static  int overdraw_color =  0x7f010039;
    public static  int percent_text_color =  0x7f01003a;
    public static  int progress_bar_height =  0x7f01003b;
    public static  int text_size =  0x7f01003c;
    public static  int text_visible =  0x7f01003d;
    /**
     * The three info_ ids are StyleableIds.InfoWidgets, in order.
     */
    public static  int info_title =  0x7f01003e;
    public static  int info_subtitle =  0x7f01003f;
    public static  int info_checked =  0x7f010040;
    /**
     * The three pub_ ids are StyleableIds.PublicityWidget, in order.
     */
    public static  int pub_icon =  0x7f010041;
    public static  int pub_uri =  0x7f010042;
    public static  int pub_title =  0x7f010043;
    /**
     * This value appears in no StyleableIds array.
     */
    public static  int calendarViewStyle =  0x7f010044;
    /**
     * The fourteen cv_ ids are StyleableIds.CalendarView, indices 0 to 13.
     */
    public static  int cv_firstDayOfWeek =  0x7f010045;
    public static  int cv_showWeekNumber =  0x7f010046;
    public static  int cv_minDate =  0x7f010047;
    public static  int cv_maxDate =  0x7f010048;
    public static  int cv_shownWeekCount =  0x7f010049;
    public static  int cv_selectedWeekBackgroundColor =  0x7f01004a;
    public static  int cv_focusedMonthDateColor =  0x7f01004b;
    public static  int cv_unfocusedMonthDateColor =  0x7f01004c;
    public static  int cv_weekNumberColor =  0x7f01004d;
    public static  int cv_weekSeparatorLineColor =  0x7f01004e;
    public static  int cv_selectedDateVerticalBar =  0x7f01004f;
    public static  int cv_weekDayTextAppearance =  0x7f010050;
    public static  int cv_dateTextAppearance =  0x7f010051;
    public static  int cv_dividerHorizontal =  0x7f010052;
    /**
     * This value appears in no StyleableIds array.
     */
    public static  int datePickerStyle =  0x7f010053;
    /**
     * The seven dp_ ids are StyleableIds.DatePicker, indices 0 to 6.
     */
    public static  int dp_startYear =  0x7f010054;
    public static  int dp_endYear =  0x7f010055;
    public static  int dp_spinnersShown =  0x7f010056;
    public static  int dp_calendarViewShown =  0x7f010057;
    public static  int dp_minDate =  0x7f010058;
    public static  int dp_maxDate =  0x7f010059;
    public static  int dp_internalLayout =  0x7f01005a;
}
