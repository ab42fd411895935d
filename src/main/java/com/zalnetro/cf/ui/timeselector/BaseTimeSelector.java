/*
 * The constructor parses the two bounds into startCalendar and endCalendar, seeds selected from a
 * clamped now, then builds the dialog and wires each PickerView to update selected and call
 * refresh. show and every column change run refresh, which fills the visible columns' value lists
 * and keeps each selected value inside the bounds. selected, values, pickers and columns are
 * parallel arrays indexed by column, 0 for year through 4 for minute, matching FIELDS and UNITS.
 * setDepth and setLoop must be called before show, since refresh reads them.
 */
package com.zalnetro.cf.ui.timeselector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.timeselector.Utils.ScreenUtil;
import com.zalnetro.cf.ui.timeselector.view.PickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The picker dialog that the time selectors share: a bottom Dialog (layout dialog_selector) with
 * a year, month, day, hour and minute column, of which the subclass shows the leading ones
 * (setDepth). The two dates given bound the choice, in either order; the dialog opens on today,
 * or on the nearest bound when today is out of range. "确定" hands the chosen date to onSelected.
 */
public abstract class BaseTimeSelector {
    /**
     * Column counts for depth: 3 shows year, month and day; 5 adds hour and minute.
     */
    protected static final int YEAR = 1;
    protected static final int MONTH = 2;
    protected static final int DAY = 3;
    protected static final int MINUTE = 5;

    /**
     * 日期串可以带时分、可以只到年；月日不补零也能解析，如 2020-1-5。
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy"};
    /**
     * Calendar fields for columns 0 to 4; index i here lines up with selected, values, pickers and
     * UNITS.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    protected Context context;
    private Dialog seletorDialog;
    private PickerView[] pickers;
    private View[] columns;
    private TextView tv_title;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * 选中的年、月（0 起）、日、时、分
     */
    private int[] selected = new int[5];
    /**
     * 显示的列数：YEAR 只有年，MONTH 到月，DAY 到日，MINUTE 到分
     */
    private int depth = DAY;
    private boolean loop = true;
    /**
     * Per column, the actual field values behind the picker rows, so a row position maps back to a
     * year, 0-based month, day, hour or minute.
     */
    private List<List<Integer>> values = new ArrayList<>();

    protected BaseTimeSelector(Context context, String oneDate, String otherDate) {
        this.context = context;
        setRange(oneDate, otherDate);
        initDialog();
    }

    private void initDialog() {
        seletorDialog = new Dialog(context, R.style.ui_picker_dialog);
        seletorDialog.setCancelable(true);
        seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        seletorDialog.setContentView(R.layout.dialog_selector);
        Window window = seletorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getInstance(context).getScreenWidth();
        window.setAttributes(lp);

        pickers = new PickerView[]{
                (PickerView) seletorDialog.findViewById(R.id.year_pv),
                (PickerView) seletorDialog.findViewById(R.id.month_pv),
                (PickerView) seletorDialog.findViewById(R.id.day_pv),
                (PickerView) seletorDialog.findViewById(R.id.hour_pv),
                (PickerView) seletorDialog.findViewById(R.id.minute_pv)};
        columns = new View[]{
                seletorDialog.findViewById(R.id.year_pv_ll),
                seletorDialog.findViewById(R.id.month_pv_ll),
                seletorDialog.findViewById(R.id.day_pv_ll),
                seletorDialog.findViewById(R.id.hour_pv_ll),
                seletorDialog.findViewById(R.id.minute_pv_ll)};
        tv_title = (TextView) seletorDialog.findViewById(R.id.tv_title);
        for (int i = 0; i < pickers.length; i++) {
            final int column = i;
            // One list per column, created here so refresh can fill values.get(i) for every
            // column.
            values.add(new ArrayList<Integer>());
            pickers[i].setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text, int position) {
                    // 换了一列，后面各列的可选范围随之重算
                    selected[column] = values.get(column).get(position);
                    refresh(column + 1);
                }
            });
        }
        seletorDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();
            }
        });
        seletorDialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();
                // Dismissed before the callback; cancel dismisses with no callback at all.
                onSelected(selectedCalendar());
            }
        });
    }

    /**
     * 点了确定，calendar 是选中的日期
     */
    protected abstract void onSelected(Calendar calendar);

    /**
     * 设置可选范围，两个日期谁先谁后都可以；解析不了的一端取现在。
     */
    protected void setRange(String oneDate, String otherDate) {
        Calendar one = parse(oneDate);
        Calendar other = parse(otherDate);
        if (one.after(other)) {
            startCalendar = other;
            endCalendar = one;
        } else {
            startCalendar = one;
            endCalendar = other;
        }
        // 打开时选中今天（不在范围内时取最近的一端）
        Calendar now = Calendar.getInstance();
        if (now.before(startCalendar)) {
            // now may become a bound itself; only its fields are copied into selected, so the
            // bound is not changed.
            now = startCalendar;
        } else if (now.after(endCalendar)) {
            now = endCalendar;
        }
        for (int i = 0; i < FIELDS.length; i++) {
            selected[i] = now.get(FIELDS[i]);
        }
    }

    protected void setDepth(int depth) {
        this.depth = depth;
    }

    protected void setLoop(boolean loop) {
        this.loop = loop;
    }

    protected void setTitleText(String title) {
        tv_title.setText(title);
    }

    /**
     * 选择器的 type：0 选年月（yyyy-MM），5 只选年（yyyy），其余选年月日（yyyy-MM-dd）
     */
    protected static int depthOf(int type) {
        // depthOf and patternOf use the same type codes, e.g. type 0 gives two columns and
        // "yyyy-MM", type 5 one column and "yyyy".
        return type == 0 ? MONTH : type == 5 ? YEAR : DAY;
    }

    protected static String patternOf(int type) {
        return type == 0 ? "yyyy-MM" : type == 5 ? "yyyy" : "yyyy-MM-dd";
    }

    protected static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            for (String pattern : PATTERNS) {
                try {
                    // Patterns run longest first; a string that fails one throws ParseException
                    // and the next is tried. A shorter string fills the missing parts with their
                    // lowest values, e.g. "2020-03" becomes 1 March 00:00, so as an end bound it
                    // allows only the 1st of March.
                    Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
                    calendar.setTime(d);
                    return calendar;
                } catch (ParseException e) {
                    // 试下一个格式
                }
            }
        }
        return calendar;
    }

    public void show() {
        // Columns are filled before the dialog appears, so it opens on the current selected
        // values.
        refresh(0);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed Activity cannot host the dialog window, so the call returns
            // without showing it; isDestroyed needs API 17.
            if (activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }
        }
        seletorDialog.show();
    }

    /**
     * 从第 from 列起重算每列的可选值并把选中值限制在范围内。某列只有在前面各列都选在范围端点上时
     * 才被端点截断，例如选中起始年时月份从起始月开始。
     */
    private void refresh(int from) {
        // Stay true while every earlier column equals the start or end bound.
        boolean onStart = true;
        boolean onEnd = true;
        for (int i = 0; i < pickers.length; i++) {
            // Columns past depth are hidden and skipped, so their selected values are neither
            // clamped nor shown.
            columns[i].setVisibility(i < depth ? View.VISIBLE : View.GONE);
            if (i >= depth) {
                continue;
            }
            int min = onStart ? startCalendar.get(FIELDS[i]) : lowest(i);
            // Example with bounds 2019-11-20 and 2021-02-10: year runs 2019 to 2021; with 2019
            // chosen, months run from November (10) to December (11) and, with November chosen,
            // days from 20 to 30.
            int max = onEnd ? endCalendar.get(FIELDS[i]) : highest(i);
            selected[i] = Math.max(min, Math.min(max, selected[i]));
            onStart = onStart && selected[i] == startCalendar.get(FIELDS[i]);
            onEnd = onEnd && selected[i] == endCalendar.get(FIELDS[i]);
            // Earlier columns are still clamped and update the flags, but their picker rows are
            // left as they are.
            if (i < from) {
                continue;
            }
            List<Integer> list = values.get(i);
            list.clear();
            List<String> texts = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                list.add(v);
                // Month values are 0-based, so the row shows v + 1; years print as is, other
                // columns two-digit, each followed by its unit.
                int shown = i == 1 ? v + 1 : v;
                texts.add((i == 0 ? String.valueOf(shown) : String.format(Locale.CHINA, "%02d", shown)) + UNITS[i]);
            }
            pickers[i].setData(texts);
            // The picker takes a row index, which is the value minus the column's minimum.
            pickers[i].setSelected(selected[i] - min);
            pickers[i].setIsLoop(loop);
            pickers[i].setCanScroll(texts.size() > 1);
        }
    }

    private int lowest(int column) {
        // Days start at 1; month, hour and minute start at 0.
        return column == 2 ? 1 : 0;
    }

    private int highest(int column) {
        switch (column) {
            case 1:
                return 11;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                // Uses the year and month already clamped earlier in the same refresh pass, since
                // columns are handled in order; clear keeps leftover time fields out, and February
                // 2020, for example, gives 29.
                month.set(selected[0], selected[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * 选中的日期；没显示的列取最小值（如只选年月时是当月 1 号 0 点）
     */
    private Calendar selectedCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            // At MONTH depth a selection of 2020 and month 4 gives 1 May 2020 00:00.
            calendar.set(FIELDS[i], i < depth ? selected[i] : lowest(i));
        }
        return calendar;
    }
}
