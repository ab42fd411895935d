/*
 * Builds a relative label for one stored millisecond timestamp by comparing it with a reference
 * "now" from JCoreInterface.getReportTime(), which the code multiplies by 1000 and so treats as
 * seconds. getTime and getDetailTime follow the same steps. Each formats both instants through the
 * static format helper with the pattern in R.string.jmui_time_format_accuracy, cuts year, month,
 * day, hour and minute out of fixed character positions, and picks a label from the calendar
 * distance. getDetailTime makes the same choice as getTime but appends the hour and minute
 * wherever getTime shows a day or a date. The context and stamp are fixed at construction, while
 * the reference is read again on every call.
 */
package com.zalnetro.cf.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.zalnetro.cf.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeFormat {

    /**
     * Supplies the date pattern and weekday name resources, and is held for the life of the
     * instance.
     */
    private Context mContext;
    /**
     * Epoch milliseconds of the item being labelled, compared against the reference time
     * multiplied by 1000.
     */
    private long mTimeStamp;


    public TimeFormat(Context context, long timeStamp) {
        mContext = context;
        mTimeStamp = timeStamp;
    }

    /**
     * Returns HH:mm for the same day, and 昨天 or 前天 for one or two days back. Three to seven days
     * back in the same month gives a weekday name; other cases give month-day, or year-month-day
     * when the years differ.
     */
    public String getTime() {
        Date date = new Date(mTimeStamp);
        // The substrings below need the resource pattern to put a four-digit year at 0-3, a
        // two-digit month at 5-6, the day at 8-9, the hour at 11-12 and the minute at 14-15. Any
        // other layout mis-parses or throws.
        String str = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String y_year = str.substring(0, 4);
        // Month and day are parsed to int so they can be subtracted, and so the labels drop
        // leading zeros: a month field of 03 prints as 3.
        int y_month = Integer.parseInt(str.substring(5, 7));
        int y_day = Integer.parseInt(str.substring(8, 10));
        String y_hour = str.substring(11, 13);
        String y_min = str.substring(14, 16);

        long reportTime = JCoreInterface.getReportTime();

        Date date2 = new Date(reportTime * 1000);
        String str2 = format(date2, mContext.getString(R.string.jmui_time_format_accuracy));
        String t_year = str2.substring(0, 4);
        int t_month = Integer.parseInt(str2.substring(5, 7));
        int t_day = Integer.parseInt(str2.substring(8, 10));
        String t_hour = str2.substring(11, 13);
        String t_min = str2.substring(14, 16);

        String timeCont = "";

        // Splits the gap between reference and stamp into days, hours, minutes and seconds:
        // 90,061,000 ms gives ts 1, th 1, tm 1 and ss 1.
        long miao = reportTime * 1000 - mTimeStamp;
        long ts = miao / (24 * 60 * 60 * 1000);//天
        long th = miao / (60 * 60 * 1000) - ts * 24;//小时
        long tm = miao / (60 * 1000) - ts * 24 * 60 - th * 60;//分钟
        long ss = miao / 1000 - ts * 24 * 60 * 60 - th * 60 * 60 - tm * 60;//秒

        // Years are compared as four-character strings, and a different year always gets the full
        // year-month-day label, including a stamp from late in the previous year.
        if (!y_year.equals(t_year)) {
            timeCont = y_year + "-" + y_month + "-" + y_day;
        } else {
            // Within one month, the day difference picks the label. A difference of 8 or more, or
            // a negative one from a stamp later than the reference day, falls through to
            // month-day.
            if (y_month == t_month) {
                if (y_day == t_day) {
                    timeCont = y_hour + ":" + y_min;
                } else if ((t_day - y_day) == 1) {
                    timeCont = "昨天";
                } else if ((t_day - y_day) == 2) {
                    timeCont = "前天";
                } else if ((t_day - y_day) > 2 && (t_day - y_day) < 8) {
                    // getDay counts 0 for Sunday through 6 for Saturday in the default zone, so
                    // the default branch is Sunday.
                    int weekDay = date.getDay();
                    switch (weekDay) {
                        case 1:
                            timeCont = mContext.getString(R.string.jmui_monday);
                            break;
                        case 2:
                            timeCont = mContext.getString(R.string.jmui_tuesday);
                            break;
                        case 3:
                            timeCont = mContext.getString(R.string.jmui_wednesday);
                            break;
                        case 4:
                            timeCont = mContext.getString(R.string.jmui_thursday);
                            break;
                        case 5:
                            timeCont = mContext.getString(R.string.jmui_friday);
                            break;
                        case 6:
                            timeCont = mContext.getString(R.string.jmui_saturday);
                            break;
                        default:
                            timeCont = mContext.getString(R.string.jmui_sunday);
                            break;
                    }
                } else {
                    timeCont = y_month + "-" + y_day;
                }
            } else if (y_month == 1 || y_month == 3 || y_month == 5 || y_month == 7 ||
                    y_month == 8 || y_month == 10 || y_month == 12) {
                // When the months differ, the label depends on y_month's length. From a 31-day
                // month to the next, the 31st is 昨天 on day 1 and 前天 on day 2, and the 30th is
                // 前天 on day 1.
                if (t_month != y_month + 1) {
                    timeCont = y_month + "-" + y_day;
                } else if (t_day == 1 && y_day == 30) {
                    timeCont = "前天";
                } else if (t_day == 1 && y_day == 31) {
                    timeCont = "昨天";
                } else if (t_day == 2 && y_day == 31) {
                    timeCont = "前天";
                } else {
                    timeCont = y_month + "-" + y_day;
                }
            } else if (y_month == 2) {
                // In February the 27th is 前天 and the 28th is 昨天 on the 1st, and the 28th is 前天 on
                // the 2nd. A 29th matches none of these and gets month-day.
                if ((t_day == 1 && y_day == 27) || (t_day == 2 && y_day == 28)) {
                    timeCont = "前天";
                } else if (t_day == 1 && y_day == 28) {
                    timeCont = "昨天";
                } else {
                    timeCont = y_month + "-" + y_day;
                }
            } else if (y_month == 4 || y_month == 6 || y_month == 9 || y_month == 11) {
                // Thirty-day months shift the same rule by one: the 30th is 昨天 on the 1st and 前天
                // on the 2nd, and the 29th is 前天 on the 1st.
                if (t_day == 1 && y_day == 29) {
                    timeCont = "前天";
                } else if (t_day == 1 && y_day == 30) {
                    timeCont = "昨天";
                } else if (t_day == 2 && y_day == 30) {
                    timeCont = "前天";
                } else {
                    timeCont = y_month + "-" + y_day;
                }
            }
        }

        return timeCont;
    }

    /**
     * Same decision tree as getTime, but each label other than same-day HH:mm gets a space plus
     * the stamp's hour:minute, and a different year gives year-month-day hour:minute.
     */
    public String getDetailTime() {
        Date date = new Date(mTimeStamp);
        String str = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String y_year = str.substring(0, 4);
        int y_month = Integer.parseInt(str.substring(5, 7));
        int y_day = Integer.parseInt(str.substring(8, 10));
        String y_hour = str.substring(11, 13);
        String y_min = str.substring(14, 16);

        long reportTime = JCoreInterface.getReportTime();

        Date date2 = new Date(reportTime * 1000);
        String str2 = format(date2, mContext.getString(R.string.jmui_time_format_accuracy));
        String t_year = str2.substring(0, 4);
        int t_month = Integer.parseInt(str2.substring(5, 7));
        int t_day = Integer.parseInt(str2.substring(8, 10));
        String t_hour = str2.substring(11, 13);
        String t_min = str2.substring(14, 16);

        String timeCont = "";

        long miao = reportTime * 1000 - mTimeStamp;
        long ts = miao / (24 * 60 * 60 * 1000);//天
        long th = miao / (60 * 60 * 1000) - ts * 24;//小时
        long tm = miao / (60 * 1000) - ts * 24 * 60 - th * 60;//分钟
        long ss = miao / 1000 - ts * 24 * 60 * 60 - th * 60 * 60 - tm * 60;//秒

        if (!y_year.equals(t_year)) {
            timeCont = y_year + "-" + y_month + "-" + y_day + " " + y_hour + ":" + y_min;
        } else {
            if (y_month == t_month) {
                if (y_day == t_day) {
                    timeCont = y_hour + ":" + y_min;
                } else if ((t_day - y_day) == 1) {
                    timeCont = "昨天" + " " + y_hour + ":" + y_min;
                } else if ((t_day - y_day) == 2) {
                    timeCont = "前天" + " " + y_hour + ":" + y_min;
                } else if ((t_day - y_day) > 2 && (t_day - y_day) < 8) {
                    int weekDay = date.getDay();
                    switch (weekDay) {
                        case 1:
                            timeCont = mContext.getString(R.string.jmui_monday) + " " + y_hour + ":" + y_min;
                            break;
                        case 2:
                            timeCont = mContext.getString(R.string.jmui_tuesday) + " " + y_hour + ":" + y_min;
                            break;
                        case 3:
                            timeCont = mContext.getString(R.string.jmui_wednesday) + " " + y_hour + ":" + y_min;
                            break;
                        case 4:
                            timeCont = mContext.getString(R.string.jmui_thursday) + " " + y_hour + ":" + y_min;
                            break;
                        case 5:
                            timeCont = mContext.getString(R.string.jmui_friday) + " " + y_hour + ":" + y_min;
                            break;
                        case 6:
                            timeCont = mContext.getString(R.string.jmui_saturday) + " " + y_hour + ":" + y_min;
                            break;
                        default:
                            timeCont = mContext.getString(R.string.jmui_sunday) + " " + y_hour + ":" + y_min;
                            break;
                    }
                } else {
                    timeCont = y_month + "-" + y_day + " " + y_hour + ":" + y_min;
                }
            } else if (y_month == 1 || y_month == 3 || y_month == 5 || y_month == 7 ||
                    y_month == 8 || y_month == 10 || y_month == 12) {
                if (t_month != y_month + 1) {
                    timeCont = y_month + "-" + y_day + " " + y_hour + ":" + y_min;
                } else if (t_day == 1 && y_day == 30) {
                    timeCont = "前天" + " " + y_hour + ":" + y_min;
                } else if (t_day == 1 && y_day == 31) {
                    timeCont = "昨天" + " " + y_hour + ":" + y_min;
                } else if (t_day == 2 && y_day == 31) {
                    timeCont = "前天" + " " + y_hour + ":" + y_min;
                } else {
                    timeCont = y_month + "-" + y_day + " " + y_hour + ":" + y_min;
                }
            } else if (y_month == 2) {
                if ((t_day == 1 && y_day == 27) || (t_day == 2 && y_day == 28)) {
                    timeCont = "前天" + " " + y_hour + ":" + y_min;
                } else if (t_day == 1 && y_day == 28) {
                    timeCont = "昨天" + " " + y_hour + ":" + y_min;
                } else {
                    timeCont = y_month + "-" + y_day + " " + y_hour + ":" + y_min;
                }
            } else if (y_month == 4 || y_month == 6 || y_month == 9 || y_month == 11) {
                if (t_day == 1 && y_day == 29) {
                    timeCont = "前天" + " " + y_hour + ":" + y_min;
                } else if (t_day == 1 && y_day == 30) {
                    timeCont = "昨天" + " " + y_hour + ":" + y_min;
                } else if (t_day == 2 && y_day == 30) {
                    timeCont = "前天" + " " + y_hour + ":" + y_min;
                } else {
                    timeCont = y_month + "-" + y_day + " " + y_hour + ":" + y_min;
                }
            }
        }

        return timeCont;
    }

    /**
     * 按照指定的格式，日期转字符串
     */
    public static String format(Date date, String formatPattern) {
        // A new formatter is built per call in the default locale and time zone, so both instants
        // are split into fields in the device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
        return sdf.format(date);
    }


}
