/*
 * Date-time picker whose MODE drives two things together: setMode sets how deep the base
 * selector's wheels go (minutes or days), and onSelected picks the matching output pattern. The
 * constructor starts in YMDHM, so callers wanting dates only call setMode(MODE.YMD) afterwards.
 */
package com.zalnetro.cf.ui.timeselector;

import android.content.Context;

import java.util.Calendar;

/**
 * 日期时间选择器。startDate 到 endDate（"yyyy-MM-dd HH:mm"）之间选，MODE.YMDHM 交回
 * "yyyy-MM-dd HH:mm"，MODE.YMD 交回 "yyyy-MM-dd"。
 */
public class TimeSelector extends BaseTimeSelector {
    private ResultHandler handler;
    private MODE mode;

    public enum MODE {
        YMD, YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, startDate, endDate);
        handler = resultHandler;
        // Goes through setMode rather than a field write, so the base depth already matches YMDHM
        // after construction.
        setMode(MODE.YMDHM);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
        // Depth and the pattern in onSelected both read mode; changing one without the other would
        // put fields in the string that the wheels never let the user set.
        setDepth(mode == MODE.YMDHM ? MINUTE : DAY);
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        setLoop(isLoop);
    }

    @Override
    protected void onSelected(Calendar calendar) {
        handler.handle(format(calendar, mode == MODE.YMDHM ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
    }
}
