/*
 * Converts a Gregorian date once, in the constructor, to a lunar year, month, day and leap flag,
 * and formats them as Chinese text through the three getters. The constructor counts whole days
 * from 1900-01-31 in UTC. It then subtracts lunar year lengths and month lengths, which the static
 * helpers read from the packed LUNAR_INFO table. The fields are not changed after construction.
 */
package com.zalnetro.cf.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 公历转农历(1900-01-31 至 2100 年末)，给出干支年、农历月、农历日的中文写法，
 * 例如 2024-04-13 → "甲辰"、"三月"、"初五"。
 */
public class LunarCalender {

    /**
     * 1900-2100 每年的农历月份数据：bit15..bit4 依次为正月至腊月是否大月(30 天)，
     * bit3..bit0 为闰月月份(0 表示无闰月)，bit16 为闰月是否大月。
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH_NAME = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TEN = {"初", "十", "廿", "三"};
    private static final String[] DAY_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    /**
     * True when lunarMonth names the leap month that follows the regular month with the same
     * number.
     */
    private boolean leap;

    /**
     * @param year  公历年
     * @param month 公历月，1-12
     * @param day   公历日
     */
    public LunarCalender(int year, int month, int day) {
        // UTC has no daylight-saving shifts, so no day is 23 hours long, which would make the
        // integer division below drop a day.
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Calendar base = new GregorianCalendar(utc);
        // clear() zeroes the time fields, so both instants sit at midnight and their difference is
        // a whole number of days.
        base.clear();
        base.set(1900, Calendar.JANUARY, 31);
        Calendar date = new GregorianCalendar(utc);
        date.clear();
        date.set(year, month - 1, day);
        // Valid results need a date on or after 1900-01-31, so that this offset is zero or more.
        int offset = (int) ((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);

        int y = 1900;
        // Stops at 2100, so y - 1900 never passes the table's last index, 200; any offset still
        // left is then spent in the month loop of 2100.
        while (y < 2100 && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        lunarYear = y;
        int leapMonth = leapMonth(y);
        int m = 1;
        boolean inLeap = false;
        // When m equals the leap month, the regular month is used up first, then inLeap turns on
        // and the leap month with the same number is used up before m advances. Example: with
        // offset 40 and a 29-day first month, 11 is left in month 2, which gives lunarDay 12.
        while (m <= 12) {
            int days = inLeap ? leapDays(y) : monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!inLeap && m == leapMonth) {
                inLeap = true;
            } else {
                inLeap = false;
                m++;
            }
        }
        lunarMonth = m;
        leap = inLeap;
        // offset is now a zero-based position within the month, so one is added.
        lunarDay = offset + 1;
    }

    /**
     * 干支纪年，如"甲辰"
     */
    public String getChineseYear() {
        // The shift by 4 lines index 0 up with 甲 and 子. Example: 2024 gives n = 2020, 2020 % 10 =
        // 0 → 甲, and 2020 % 12 = 4 → 辰.
        int n = lunarYear - 4;
        return GAN[n % 10] + ZHI[n % 12];
    }

    /**
     * 农历月，如"三月"、"闰四月"、"腊月"
     */
    public String getChineseMonth() {
        return (leap ? "闰" : "") + MONTH_NAME[lunarMonth - 1] + "月";
    }

    /**
     * 农历日，如"初五"、"十五"、"廿一"、"三十"
     */
    public String getChineseDay() {
        // Multiples of ten are handled first because the general formula below would give "十十" for
        // 10 and "廿十" for 20.
        if (lunarDay == 10) {
            return "初十";
        } else if (lunarDay == 20) {
            return "二十";
        } else if (lunarDay == 30) {
            return "三十";
        }
        // Example: day 21 → DAY_TEN[2] "廿" + DAY_ONE[0] "一" = "廿一"; day 5 → "初" + "五".
        return DAY_TEN[lunarDay / 10] + DAY_ONE[(lunarDay - 1) % 10];
    }

    private static int yearDays(int y) {
        // Twelve months of 29 days make 348. The loop adds one day for each set bit from 0x8000
        // down to 0x10, which is 12 bits because it stops before 0x8. Then the leap month's length
        // is added.
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[y - 1900] & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapMonth(int y) {
        // The low four bits hold the leap month number; 0 means the year has no leap month.
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        // Bit 16 chooses 30 or 29 days for the leap month.
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // Month m maps to bit 16 - m: month 1 → 0x8000, month 12 → 0x10.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }
}
