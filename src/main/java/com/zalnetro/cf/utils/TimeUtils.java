/*
 * Static helpers that convert between date strings, epoch timestamps and display labels using
 * SimpleDateFormat instances built per call in the default locale and time zone. Most string
 * helpers parse with one pattern and then format with the same or another pattern. On failure they
 * fall back to null, an empty string, 0 or a placeholder, so callers must know which fallback each
 * method uses. The relative-day labels in LongFormatTime, LongPostFormatTime and
 * IntegralLongFormatTime rely on the private isToday, isYestYesterday and beforeYestYesterday
 * checks, which compare year, month and day against the current clock. Second-based stamps become
 * milliseconds either by multiplying by 1000 or by appending three zeros.
 */
package com.zalnetro.cf.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 时间处理工具类
 */
public class TimeUtils {
    // 格式化时间只取年月日
    public static String formatDateToYearMonthDate(String msStr) {
        // Parsing and then formatting with the same pattern normalizes the text: single-digit
        // fields come back zero-padded. Because parsing stops after the day, any trailing time
        // part is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //月份的简写，注意Mm区别。

        String s = "无";
        if (msStr != null && !TextUtils.isEmpty(msStr)) {
            try {
                Date d = sdf.parse(msStr);
                s = sdf.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * 格式化时间取年月
     *
     * @param msStr
     * @return
     */
    public static String formatDateToYearMonth(String msStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        //月份的简写，注意Mm区别。

        String s = null;
        Date d;
        try {
            // Only ParseException is caught, and a failed parse returns null.
            d = sdf.parse(msStr);
            s = sdf.format(d);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return s;
    }

    // 取年
    public static String formatDateToYear(String msStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        String s = null;
        Date d;
        try {
            d = sdf.parse(msStr);
            // Same parse-then-format step keeping only the year field, padded to four digits.
            s = sdf.format(d);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return s;
    }

    public static String formatConDateToYearMonthDate(String msStr) {
        // The pattern is a year followed by a month with no separator, so the input is read as six
        // digits and returned in the same form. The raw input is passed to LogUtils.d first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");

        LogUtils.d("wei=" + msStr);
        String s = null;
        Date d;
        try {
            d = sdf.parse(msStr);
            s = sdf.format(d);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return s;
    }

    public static Date format(String msStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date s = null;
        try {
            // Returns midnight of the parsed day in the default zone, or null when parsing fails.
            s = sdf.parse(msStr);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return s;
    }


    public static String formatDate(String msStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = null;
        try {
            Date s = sdf.parse(msStr);
            time = sdf.format(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 秒转时分秒工具类
     *
     * @param second
     * @return
     */
    public static String cal(int second) {

        String result = null;
        int h = 0;
        int d = 0;
        int s = 0;
        // Hours come from whole 3600-second blocks and minutes from the remainder. For 3725
        // seconds, temp is 125, h is 1 and d is 2, giving "1小时2分钟". The returned text shows hours
        // and minutes only.
        int temp = second % 3600;
        // The test is strictly greater than, so exactly 3600 seconds takes the else branch and
        // gives "60分钟", and anything under a minute gives "0分钟".
        if (second > 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp > 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
            result = h + "小时" + d + "分钟";
        } else {
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
            result = d + "分钟";
        }
        return result;
    }

    /**
     * 把 yyyy-MM-dd'T'HH:mm:ss.SSS 格式的时间转换为 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param time
     * @return
     */
    public static String CtimeToJavaTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date d = null;
        try {
            // Parses text with a literal T and milliseconds, then reformats it without them; both
            // steps use the default zone, so the clock time is unchanged.
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    /**
     * 将Long类型的时间戳转化为时间格式
     * HH:mm 换行 MM月dd日
     *
     * @param time
     * @return
     */
    public static String LongFormatTimeRepair(Long time) {
        Date date = new Date();

        // setTime unboxes the Long, so time must not be null.
        date.setTime(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        SimpleDateFormat simpleYearFormat = new SimpleDateFormat("MM月dd日");

        String s = simpleDateFormat.format(date) + "\n" + simpleYearFormat.format(date);

        return s;
    }

    // 时间戳转换成字符窜
    public static String timeStamp2Date(String seconds, String format) {
        // Returns "" for null, empty or the literal text "null".
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" multiplies the seconds by 1000 as text, so "90" becomes 90000 ms.
        // Non-numeric text makes Long.valueOf throw NumberFormatException, which is not caught
        // here.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    // String型的时间戳转化为时间格式
    public static String timeStamp3Date(String time) {

        /*获取TimeZone实例,参数为获取机器自身的时区*/
        String timeZoneId = TimeZone.getDefault().getID();
        // Looking up the default zone's own ID yields the default zone. Parser and formatter
        // therefore share the device zone, and the text is reshaped without shifting the time.
        TimeZone tz = TimeZone.getTimeZone(timeZoneId);


        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        formate.setTimeZone(tz);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d = null;
        String ss = null;
        try {
            d = formate.parse(time);
            ss = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ss;
    }


    //日期转时间戳
    public static String date2TimeStamp(String date_str, String format) {
        String res;
        try {
            // A null or empty format falls back to yyyy-MM-dd HH:mm:ss. The parsed milliseconds
            // are divided by 1000, which truncates any sub-second part.
            SimpleDateFormat sdf = new SimpleDateFormat((format == null || format.isEmpty()) ? "yyyy-MM-dd HH:mm:ss" : format);
            res = String.valueOf(sdf.parse(date_str).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            res = "";
        }
        return res;
    }

    //当前时间戳
    public static String timeStamp() {
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        return t;
    }

    //当前时间戳（以小时计）
    public static String DateTimeStamp() {
        // Whole hours since the epoch: 7,200,000 ms divided by 3,600,000 gives "2".
        String t = String.valueOf(System.currentTimeMillis() / (3600 * 1000));
        return t;
    }

    public static void main(String[] args) {
        //例子：将当前时间转为时间戳
        String timeStamp = timeStamp();
        //获取当前时间戳，也可以是你自已给的一个随机的或是别人给你的时间戳(一定是long型的数据)
        System.out.println("timeStamp=" + timeStamp);

        //例子：将时间戳转为时间
        String date = timeStamp2Date(timeStamp, "yyyy-MM-dd HH:mm:ss");
        //这里也可以不同上一个例子一样使用当前的时间戳，使用你自已给定的一个时间戳就可以，时间戳是10位是精确到秒的，such as：1408838454
        System.out.println("date=" + date);

        // Both conversions use the same pattern and default zone, so this prints the same seconds
        // value as timeStamp.
        String timeStamp2 = date2TimeStamp(date, "yyyy-MM-dd HH:mm:ss");
        System.out.println(timeStamp2);
    }


    /**
     * 将Long类型的时间戳转化为时间格式(24小时制，若当天显示今天，若非当天显示具体日期)
     */
    public static String LongFormatTime(Long time) {
        Date date = new Date();
        // Logs the current day of month, and after setTime the stamp's day of month.
        LogUtils.d("datee=" + date.getDate());
        date.setTime(time);
        LogUtils.d("datee2=" + date.getDate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        String s = "";
        // Today gives 今天, a newline and hour:minute. Any other day gives month-day, a newline, a
        // space and hour:minute.
        if (isToday(date)) {
            s = "今天\n" + simpleDateFormat.format(date);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd\n HH:mm");
            s = sdf.format(date);
        }

        return s;
    }

    public static String LongPostFormatTime(Long time) {//时间戳转月日时分
        Date date = new Date();
        LogUtils.d("datee=" + date.getDate());
        date.setTime(time);
        LogUtils.d("datee2=" + date.getDate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String s = "";
        // Same choice as LongFormatTime without line breaks, and 今天 is joined to the time with no
        // space.
        if (isToday(date)) {
            s = "今天" + simpleDateFormat.format(date);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            s = sdf.format(date);
        }
        return s;
    }

    /**
     * 判断是否是同一天
     */
    private static boolean isToday(Date time) {
        Date date = new Date();
        // Compares year, month and day through Date's deprecated getters, which read the default
        // zone, so the time of day is ignored.
        if (time.getYear() == date.getYear()
                && time.getMonth() == date.getMonth()
                && time.getDate() == date.getDate()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是昨天
     */
    private static boolean isYestYesterday(Date time) {
        // True when year, month and day match the calendar day before today in the default zone,
        // so month and year boundaries are handled.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Date date = yesterday.getTime();
        if (time.getYear() == date.getYear()
                && time.getMonth() == date.getMonth()
                && time.getDate() == date.getDate()    //昨天
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是前天
     */
    private static boolean beforeYestYesterday(Date time) {
        Date date = new Date();
        // Matches only when the stamp is in the current year and month and its day plus 2 equals
        // today, so on the 1st or 2nd of a month it returns false.
        if (time.getYear() == date.getYear()
                && time.getMonth() == date.getMonth()
                && (
                time.getDate() + 2 == date.getDate()    //前天
        )
                && (
                time.getDate() + 2 == date.getDate()    //前天
        )
        ) {
            return true;
        } else {
            return false;
        }
    }


    public static Long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        long ts = 0;
        try {
            date = simpleDateFormat.parse(s);
            // Returns epoch milliseconds, or 0 when parsing fails.
            ts = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    public static Long dateToStamp1(String s) {
        // Same as dateToStamp, but the date fields are separated by slashes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;
        long ts = 0;
        try {
            date = simpleDateFormat.parse(s);
            ts = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 将Long类型的时间戳转化为时间格式(24小时制，若当天显示今天，若非当天显示具体日期)
     *
     * @param ifTiem 是否需要 置顶时间 具体到小时 以yyyy-MM-dd HH:mm 方式显示
     */
    public static String IntegralLongFormatTime(Long time, int ifTiem) {
        Date date = new Date();
        date.setTime(time);     //获取传入的时间戳
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        String s = "";
        // Checks run in order: today, yesterday, the day before. Only when none match does ifTiem
        // choose the form: 1 adds hour:minute to year-month-day, and any other value gives the
        // date alone.
        if (isToday(date)) {
            s = "今天" + simpleDateFormat.format(date);
        } else if (isYestYesterday(date)) {
            s = "昨天" + " " + simpleDateFormat.format(date);
        } else if (beforeYestYesterday(date)) {
            s = "前天" + " " + simpleDateFormat.format(date);
        } else {
            SimpleDateFormat sdf;
            if (ifTiem == 1) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
            }
            s = sdf.format(date);
        }
        return s;
    }

    public static String transForDate(Integer ms) {
        String str = "";
        if (ms != null) {
            String tag = "yyyy-MM-dd";
            // The long literal 1000l widens the product, so 2,000,000,000 seconds gives
            // 2,000,000,000,000 ms without int overflow.
            long millionSeconds = ms.intValue() * 1000l;//毫秒
            SimpleDateFormat sdf = new SimpleDateFormat(tag);
            try {
                // DateFormat.format accepts a Number as epoch milliseconds, so the long is
                // formatted directly. A null ms returns "".
                str = sdf.format(millionSeconds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    public static String transBuyTimeForDate(String ms) {
        long millionSeconds = 0;
        SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd");
        try {
            millionSeconds = sdfNew.parse(ms).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, millionSeconds stays 0 and the result is the date of epoch zero in the
        // default zone.
        return sdfNew.format(millionSeconds);
    }

    public static String transThreePerForDate(String ms) {
        long millionSeconds = 0;
        SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd");
        try {
            millionSeconds = sdfNew.parse(ms).getTime();//毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The 365l operand keeps this in long: 730 days are 63,072,000,000 ms, beyond int range.
        // The result is the parsed day moved forward by exactly 730 times 24 hours.
        return sdfNew.format(millionSeconds + (365l * 2l) * (24 * 60 * 60 * 1000));//加730天
    }

    public static String getDateStr(String day, int dayAddNum) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date nowDate = null;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns null when day does not match yyyy-MM-dd HH:mm.
            return null;
        }
        // Adds whole 24-hour blocks, with 24L keeping the product long: 30 days are 2,592,000,000
        // ms, more than an int holds. A negative dayAddNum moves backwards.
        Date newDate2 = new Date(nowDate.getTime() + dayAddNum * 24L * 60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateOk = simpleDateFormat.format(newDate2);
        return dateOk;
    }


    /**
     * 取当前日期
     *
     * @return 返回年月日
     */
    public static List<Integer> getTime() {
        Calendar calendar = Calendar.getInstance();

        List<Integer> timeList  = new ArrayList<>();

        // The list always holds three values in order: year, month from 1 to 12, and day of month.
        timeList .add(calendar.get(Calendar.YEAR));
        //月份加一，因为月份是从0到11的  日历上月份是1到12
        timeList .add((calendar.get(Calendar.MONTH) + 1));
        timeList .add(calendar.get(Calendar.DAY_OF_MONTH));

        return timeList;
    }

}
