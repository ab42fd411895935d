/*
 * Year, year-month or full-date picker whose type sets both the wheel depth and the output
 * pattern. Which of the two handler fields is filled depends on the constructor used, and
 * onSelected delivers to that one. A pos of zero or more is prefixed to the string before
 * delivery, so one instance can serve several list rows; changeType and setPos let the same
 * instance be reused between shows.
 */
package com.zalnetro.cf.ui.timeselector;

import android.content.Context;

import java.util.Calendar;

/**
 * 年/年月/年月日选择器，在两个日期之间选（谁先谁后都可以）。type 定格式：0 交回 "yyyy-MM"，
 * 5 交回 "yyyy"，其余交回 "yyyy-MM-dd"；带 pos 构造的交回 "pos=yyyy-MM-dd"，调用方按 "=" 拆开。
 * 用 ResultTypeHandler 构造时连同 type 一起交回。
 */
public class YearTimeSelector extends BaseTimeSelector {
    private ResultHandler handler;
    private ResultTypeHandler typeHandler;
    private int type;
    /**
     * 列表里的位置，-1 表示不带位置
     */
    private int pos = -1;

    public enum SCROLLTYPE {
        HOUR(1), MINUTE(2);

        public final int value;

        SCROLLTYPE(int value) {
            this.value = value;
        }
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public interface ResultTypeHandler {
        void handleType(String time, int type);
    }

    public YearTimeSelector(Context context, ResultHandler resultHandler, String currentDate, String otherDate, int type) {
        super(context, currentDate, otherDate);
        handler = resultHandler;
        // Goes through changeType rather than a field write, so depth follows type from the start.
        changeType(type);
    }

    public YearTimeSelector(Context context, ResultTypeHandler resultHandler, String currentDate, String otherDate, int type) {
        super(context, currentDate, otherDate);
        typeHandler = resultHandler;
        changeType(type);
    }

    public YearTimeSelector(Context context, ResultHandler resultHandler, String currentDate, String otherDate, int type, int pos) {
        this(context, resultHandler, currentDate, otherDate, type);
        // Set after the chained constructor; for example pos 3 gives "3=" followed by the
        // formatted date.
        this.pos = pos;
    }

    /**
     * 换格式（见类说明），下次 show 生效
     */
    public void changeType(int type) {
        this.type = type;
        setDepth(depthOf(type));
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        setLoop(isLoop);
    }

    @Override
    protected void onSelected(Calendar calendar) {
        String time = format(calendar, patternOf(type));
        // Zero is a valid list position, so the test is >= 0 and only -1 (or any negative) means
        // no prefix.
        if (pos >= 0) {
            time = pos + "=" + time;
        }
        // typeHandler is filled only by the ResultTypeHandler constructor, and handler stays null
        // there, so this order picks the one that was given.
        if (typeHandler != null) {
            typeHandler.handleType(time, type);
        } else {
            handler.handle(time);
        }
    }
}
