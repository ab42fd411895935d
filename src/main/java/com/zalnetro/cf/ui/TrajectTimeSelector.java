/*
 * A BaseTimeSelector at its default year-month-day depth that passes the confirmed date back
 * together with the start-or-end type current at that moment.
 */
package com.zalnetro.cf.ui;

import android.content.Context;

import com.zalnetro.cf.ui.timeselector.BaseTimeSelector;

import java.util.Calendar;

/**
 * 轨迹查询的日期选择器，开始和结束共用一个：type 1 是开始日期，2 是结束日期，选中的
 * "yyyy-MM-dd" 连同当时的 type 交回，调用方按 type 填到对应的框。
 */
public class TrajectTimeSelector extends BaseTimeSelector {
    private ResultHandler handler;
    private int type;

    public interface ResultHandler {
        void handle(String time, int type);
    }

    public TrajectTimeSelector(Context context, ResultHandler resultHandler, String oneDate, String otherDate, int type) {
        super(context, oneDate, otherDate);
        handler = resultHandler;
        this.type = type;
    }

    /**
     * 换成开始（1）或结束（2），在点确定之前调用都有效
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onSelected(Calendar calendar) {
        // type is read only at confirm time, so a setType call made after construction decides
        // which field the caller fills.
        handler.handle(format(calendar, "yyyy-MM-dd"), type);
    }
}
