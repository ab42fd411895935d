/*
 * Date picker between two given dates that formats the chosen day with the pattern its type
 * selects and passes the string to one ResultHandler. The constructor derives both the wheel depth
 * and the output pattern from the same type, and type has no setter, so the two stay matched for
 * the instance's life.
 */
package com.zalnetro.cf.ui.timeselector;

import android.content.Context;

import java.util.Calendar;

/**
 * 物流日期选择器：在两个日期之间（前后各几年）选一天，交回 "yyyy-MM-dd"（type 同 YearTimeSelector）。
 */
public class LogisTimeSelector extends BaseTimeSelector {
    private ResultHandler handler;
    private int type;

    public interface ResultHandler {
        void handle(String time);
    }

    public LogisTimeSelector(Context context, ResultHandler resultHandler, String oneDate, String otherDate, int type) {
        super(context, oneDate, otherDate);
        handler = resultHandler;
        this.type = type;
        setDepth(depthOf(type));
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        setLoop(isLoop);
    }

    @Override
    protected void onSelected(Calendar calendar) {
        handler.handle(format(calendar, patternOf(type)));
    }
}
