/*
 * End-date picker that formats the chosen day with its type's pattern and hands the string to one
 * ResultHandler. Type is fixed at construction and sets both wheel depth and output pattern; only
 * the date range can be replaced later, through changeType, which passes both dates to the base
 * class's setRange.
 */
package com.zalnetro.cf.ui.timeselector;

import android.content.Context;

import java.util.Calendar;

/**
 * 结束日期选择器：在 startDate 与 endDate 之间选，交回 "yyyy-MM-dd"（type 同 YearTimeSelector）。
 * 开始日期变了用 changeType 换范围。
 */
public class YearFutureTimeSelector extends BaseTimeSelector {
    private ResultHandler handler;
    private int type;

    public interface ResultHandler {
        void handle(String time);
    }

    public YearFutureTimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate, int type) {
        super(context, startDate, endDate);
        handler = resultHandler;
        this.type = type;
        setDepth(depthOf(type));
    }

    /**
     * 换可选范围，选中项回到今天（或最近的一端）
     */
    public void changeType(String startDate, String endDate) {
        setRange(startDate, endDate);
    }

    @Override
    protected void onSelected(Calendar calendar) {
        handler.handle(format(calendar, patternOf(type)));
    }
}
