/*
 * Groups unrelated helpers: logging out when a session has expired, network and installed-app
 * checks, regex validation of digits, mobile numbers and Chinese ID numbers, file extension and
 * version lookup, map zoom from a fence radius, trip duration totals, and TabLayout indicator
 * sizing. The public string checks return false or "" on null input. tokenOut and reflex queue
 * their work, on the UI thread and on the tab layout's message queue, instead of acting at once.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.TrajectListModel;

import org.litepal.LitePal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 正则校验及常用判断
 */
public class RegularExpressionUtils {

    /**
     * 身份证前 17 位的加权因子与校验码(GB 11643)
     */
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The check character is taken at the index given by the weighted sum modulo 11.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 登录失效(token 过期或在别处登录)：清除本地登录信息，提示原因，回到登录页并关闭当前页。
     * 调用处已先 removeALLActivity() 关闭其余页面；本方法在网络回调线程中调用，界面操作切回主线程。
     */
    public static void tokenOut(final Activity activity, final String message) {
        // The stored LoginModel rows are deleted in the same UI-thread runnable before
        // LoginActivity is started, so the login screen starts with no saved session.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LitePal.deleteAll(LoginModel.class);
                if (message != null && !message.isEmpty()) {
                    ToastUtils.showLongToast(activity, message);
                }
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("login", "login");
                activity.startActivity(intent);
                // Finishing closes the page that found the expired session, so the login page is
                // left on top.
                activity.finish();
            }
        });
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 是否全为数字(空串不算)
     */
    public static boolean isNumeric(String str) {
        // matches() needs the whole string to match, so "12a" and "" are both false.
        return str != null && Pattern.matches("[0-9]+", str);
    }

    /**
     * 是否手机号：1 开头、第二位 3-9、共 11 位
     */
    public static boolean isMobile(String str) {
        // Example: "13812345678" passes; "12812345678" fails on its second digit.
        return str != null && Pattern.matches("1[3-9][0-9]{9}", str);
    }

    /**
     * 搜索框里输入的是手机号(而不是出厂编号)：1 开头的 11 位数字
     */
    public static boolean isMobileNotFac(String str) {
        // Looser than isMobile, since any second digit is accepted, so "10000000000" counts as a
        // phone number here.
        return str != null && Pattern.matches("1[0-9]{10}", str);
    }

    /**
     * 身份证号校验：15 位(全数字，出生日期有效)或 18 位(出生日期有效且校验码正确)
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and uppercasing let a lowercase x check character and stray spaces pass.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (Pattern.matches("[0-9]{15}", id)) {
            // The 15-digit form stores a two-digit birth year at positions 6-11, and the "19"
            // prefix makes it yyyyMMdd; example "500101" → "19500101".
            return isDate("19" + id.substring(6, 12));
        }
        // The 18-digit form is 17 digits plus a digit or X, with the birth date at positions 6-13.
        if (!Pattern.matches("[0-9]{17}[0-9X]", id) || !isDate(id.substring(6, 14))) {
            return false;
        }
        // Each of the first 17 digits is weighted by ID_WEIGHT, and sum % 11 (0-10) picks the
        // expected last character from ID_CHECK; example: a remainder of 2 requires 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return ID_CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects dates such as 19990230 instead of rolling them over into March.
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 文件后缀名(不含点)，没有后缀时为 ""
     */
    public static String houZhuiName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // Uses the last dot: "a.tar.gz" → "gz", "name." → "" and "name" → "".
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /**
     * 手机上是否装了该包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // NameNotFoundException is thrown when the package is absent, which is the false case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 当前应用版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 按电子围栏半径(米)取能看全整个圆的地图缩放级别
     */
    public static float getLevel(int radius) {
        // Each bracket includes its upper bound: 200 → 17, 201 → 16, and anything above 100000 →
        // 8.
        if (radius <= 200) {
            return 17;
        } else if (radius <= 500) {
            return 16;
        } else if (radius <= 1000) {
            return 15;
        } else if (radius <= 2000) {
            return 14;
        } else if (radius <= 5000) {
            return 13;
        } else if (radius <= 10000) {
            return 12;
        } else if (radius <= 20000) {
            return 11;
        } else if (radius <= 50000) {
            return 10;
        } else if (radius <= 100000) {
            return 9;
        }
        return 8;
    }

    /**
     * 行程总时长(分钟)：各段 workingHours 之和
     */
    public static int getTotal(List<TrajectListModel.BodyBean> list) {
        // An empty list gives 0.
        int total = 0;
        for (TrajectListModel.BodyBean bean : list) {
            total += bean.getWorkingHours();
        }
        return total;
    }

    /**
     * 让 tab 下划线和文字一样宽，并把 tabCount 个 tab 在屏幕宽度内均分排开。
     * 各 tab 需已用 setCustomView 放入 TextView。
     */
    public static void reflex(final Activity activity, final TabLayout tabLayout, final int tabCount) {
        // post() waits until the TabLayout has been laid out, so the tab views already have real
        // widths for the fallback case where no TextView is found.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The first child of the TabLayout is used as the strip that holds one view per
                // tab.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                // Example: a width of 1080 and 4 tabs give 270 px per tab, so a 90 px title gets a
                // 90 px margin on each side. Math.max keeps tabCount 0 from dividing by zero.
                int tabWidth = DistanceDeal.width(activity) / Math.max(tabCount, 1);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    View custom = tab == null ? null : tab.getCustomView();
                    int textWidth = tabView.getWidth();
                    if (custom instanceof TextView) {
                        TextView tv = (TextView) custom;
                        // Measures the text itself, not the view, so the tab shrinks to the text
                        // width and the indicator beneath it matches.
                        textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
                    }
                    // Clamped to zero when the text is wider than its share.
                    int margin = Math.max(0, (tabWidth - textWidth) / 2);
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = textWidth;
                    // Weight 0 lets the fixed width and margins apply instead of the strip's
                    // weighted stretching.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
