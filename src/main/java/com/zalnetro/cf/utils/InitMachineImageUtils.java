/*
 * Static helpers that turn numeric codes and nullable strings from machine, order, role and repair
 * records into display text and images on Android views, writing straight into the view passed in.
 * Most methods are independent one-shot mappers: a switch or empty check picks a label, a drawable
 * resource or a fallback such as 无, and in switches without a default an unlisted code leaves the
 * view as it was. Two static fields hold shared state: the popup created by audioStart and the
 * bitmap written by the background thread in returnBitMap. The image helpers hand URLs to Glide
 * only while the activity is alive, and getPalette colors an image view's background from a
 * palette generated asynchronously.
 */
package com.zalnetro.cf.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.AudioConfigurationDescriptionPop;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Holds no instance state; every member is static, so the popup and bitmap fields are shared by
 * all callers in the process.
 */
public class InitMachineImageUtils {

    // 配置说明弹窗
    public static AudioConfigurationDescriptionPop mConfigurationDescriptionPop = null;

    /**
     * 根据产品系列展示对应的默认图片
     *
     * @param machineView
     * @param machineName
     */
    public static void initMachineView(CircleImageView machineView, String machineName) {
        // When TextUtil reports the name empty, the code stays 601, so an empty series shows the
        // same da_tuolaji image as an explicit 601.
        int nameType = 601;
        if (!TextUtil.isEmpty(machineName)) {
            // Any non-empty text must be a plain decimal integer; a value such as "601A" makes
            // parseInt throw NumberFormatException, which leaves the method before any image is
            // set.
            nameType = Integer.parseInt(machineName);
        }
        // Several codes share an image: 2, 615, 622 and 628 show da_shougeji; 3, 611, 61101 and
        // 61102 show da_chayangji; 1 and 601 show da_tuolaji. Example: "612" parses to 612 and
        // shows ld_shougeji, while an unlisted "605" reaches the default.
        switch (nameType) {
            case 2: {
                machineView.setImageResource(R.drawable.da_shougeji);
            }
            break;
            case 601: {
                machineView.setImageResource(R.drawable.da_tuolaji);
            }
            break;
            case 602: {
                machineView.setImageResource(R.drawable.sin_chaiyou);
            }
            break;
            case 606: {
                machineView.setImageResource(R.drawable.sin_chaiyou);
            }
            break;
            case 611: {
                machineView.setImageResource(R.drawable.da_chayangji);
            }
            break;
            case 612: {
                machineView.setImageResource(R.drawable.ld_shougeji);
            }
            break;
            case 615: {
                machineView.setImageResource(R.drawable.da_shougeji);
            }
            break;
            case 61101: {
                machineView.setImageResource(R.drawable.da_chayangji);
            }
            break;
            case 61102: {
                machineView.setImageResource(R.drawable.da_chayangji);
            }
            break;
            case 3: {
                machineView.setImageResource(R.drawable.da_chayangji);
            }
            break;
            case 1: {
                machineView.setImageResource(R.drawable.da_tuolaji);
            }
            break;
            case 622: {
                machineView.setImageResource(R.drawable.da_shougeji);
            }
            break;
            case 628: {
                machineView.setImageResource(R.drawable.da_shougeji);
            }
            break;
            case 4: {
                machineView.setImageResource(R.drawable.da_hongganji);
            }
            break;

            // Unlisted codes end on sin_chaiyou, the same image as 602 and 606, so every parsed
            // code sets some image.
            default:
                machineView.setImageResource(R.drawable.sin_chaiyou);
                break;
        }
    }

    /**
     * 根据用户角色展示对应的背景图片
     *
     * @param machineView
     * @param machineName
     */
    public static void initUserView(Activity activity, ImageView machineView, int machineName) {
        // Role codes 6, 9, 10 and 11 get xzsf_jingxiaoshang, 8 gets xzsf_nomin, and every other
        // value, listed or not, gets xzsf_xiaoshorenyuan through its own case or the default. The
        // drawable is set as the view background rather than its image source, and is looked up
        // through the activity's resources on each call.
        switch (machineName) {
            case 3: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            case 4: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            case 5: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            case 6: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_jingxiaoshang));
            }
            break;
            case 7: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            case 8: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_nomin));
            }
            break;
            case 9: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_jingxiaoshang));
            }
            break;
            case 10: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_jingxiaoshang));
            }
            break;
            case 11: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_jingxiaoshang));
            }
            break;
            case 12: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            case 13: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            case 14: {
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
            }
            break;
            default:
                machineView.setBackground(activity.getResources().getDrawable(R.drawable.xzsf_xiaoshorenyuan));
                break;
        }
    }


    /**
     * 根据产品系列编号设置产品线名称
     *
     * @param mMachineName
     * @param machineName
     */
    public static void initMachineNameView(TextView mMachineName, String machineName) {
        // A String switch calls hashCode and equals on the argument, so a null machineName throws
        // NullPointerException here; the empty string has its own case showing 无. Codes that are
        // not listed, such as "602" or "2", leave the previous text in the view.
        switch (machineName) {
            case "601": {
                mMachineName.setText("产品线：轮式拖拉机");
            }
            break;
            case "":{
                mMachineName.setText("产品线：无");
            }break;
            case "615": {
                mMachineName.setText("产品线：轮式收割机");
            }
            break;
            case "61101": {
                mMachineName.setText("产品线：手扶插秧机");
            }
            break;
            case "61102": {
                mMachineName.setText("产品线：高速插秧机");
            }
            break;
            case "611": {
                mMachineName.setText("产品线：插秧机");
            }
            break;
            case "628": {
                mMachineName.setText("产品线：花生捡拾收获机");
            }
            break;
            case "612": {
                mMachineName.setText("产品线：履带收割机");
            }
            break;
            case "622": {
                mMachineName.setText("产品线：轮式玉米收");
            }
            break;

        }
    }


    /**
     * 根据角色类型设置角色名称
     *
     * @param value
     */
    public static void initRoleNameView(TextView mAddTyep, int value) {
        // Only codes 6, 7, 9, 10, 11, 29 and 33 write a label; any other role value keeps whatever
        // text the view already holds.
        switch (value) {
            case 7: {
                mAddTyep.setText("角色：三包员");
            }
            break;
            case 6: {
                mAddTyep.setText("角色：经销商");
            }
            break;
            case 10: {
                mAddTyep.setText("角色：销售员");
            }
            break;
            case 11: {
                mAddTyep.setText("角色：服务主管");
            }
            break;
            case 29: {
                mAddTyep.setText("角色：销售及服务主管");
            }
            break;
            case 9: {
                mAddTyep.setText("角色：社会化服务站");
            }
            break;
            case 33: {
                mAddTyep.setText("角色：二级商");
            }
            break;
        }
    }


    /**
     * 根据角色类型设置站点图标
     *
     * @param value
     */
    public static void initMachineSiteView(ImageView mUserAdd, int value) {
        // Only 6 and 9 set an icon; for any other value the image view keeps its current drawable.
        switch (value) {
            case 6: {//经销商
                mUserAdd.setImageResource(R.drawable.list_ing_jingxiaoshang);
            }
            break;
            case 9: {//维修站
                mUserAdd.setImageResource(R.drawable.list_ing_weixiuzhan);
            }
            break;
        }
    }

    /**
     * 根据角色和等级设置相应的图片
     *
     * @param roleLeadId
     */
    public static void initpRoleLevelView(ImageView mImageView, Integer roleType, Integer roleLeadId, Integer isCarOwner,
                                          Integer certifiedOwner, Integer mobStatus) {
        // certifiedOwner decides first: 1 shows changfangv whatever the other arguments are; 0
        // goes on to pick a level image by role; null or any other value sets nothing.
        if (certifiedOwner != null && certifiedOwner == 1) {//机主
            mImageView.setImageResource(R.drawable.changfangv);
        } else if (certifiedOwner != null && certifiedOwner == 0) {
            // The first group covers roles 6, 9, 10 and 11, plus role 7 only when mobStatus is 0.
            // Example: roleType 7 with mobStatus 1 skips this group and, not being 8, falls to the
            // changfang images in the final branch. A null roleType also skips every group and
            // lands in the final branch.
            if (roleType != null && (roleType == 6 || roleType == 9 || roleType == 10 || roleType == 11 || (roleType != null && roleType == 7 && mobStatus != null && mobStatus == 0))) {//经销商 服务主管 /社会化服务站
                // The switch unboxes roleLeadId, so a null level throws NullPointerException;
                // levels outside 1 to 7 leave the image unchanged. The same rule holds for the
                // three switches below.
                switch (roleLeadId) {
                    case 1: {
                        mImageView.setImageResource(R.drawable.hezuohuoban1);
                    }
                    break;
                    case 2: {
                        mImageView.setImageResource(R.drawable.hezuohuoban2);
                    }
                    break;
                    case 3: {
                        mImageView.setImageResource(R.drawable.hezuohuoban3);
                    }
                    break;
                    case 4: {
                        mImageView.setImageResource(R.drawable.hezuohuoban4);
                    }
                    break;
                    case 5: {
                        mImageView.setImageResource(R.drawable.hezuohuoban5);
                    }
                    break;
                    case 6: {
                        mImageView.setImageResource(R.drawable.hezuohuoban6);
                    }
                    break;
                    case 7: {
                        mImageView.setImageResource(R.drawable.hezuohuoban7);
                    }
                    break;
                }
            } else if (roleType != null && roleType == 8 && isCarOwner != null && isCarOwner == 1) {//终端客户
                switch (roleLeadId) {
                    case 1: {
                        mImageView.setImageResource(R.drawable.zhongduankehu1);
                    }
                    break;
                    case 2: {
                        mImageView.setImageResource(R.drawable.zhongduankehu2);
                    }
                    break;
                    case 3: {
                        mImageView.setImageResource(R.drawable.zhongduankehu3);
                    }
                    break;
                    case 4: {
                        mImageView.setImageResource(R.drawable.zhongduankehu4);
                    }
                    break;
                    case 5: {
                        mImageView.setImageResource(R.drawable.zhongduankehu5);
                    }
                    break;
                    case 6: {
                        mImageView.setImageResource(R.drawable.zhongduankehu6);
                    }
                    break;
                    case 7: {
                        mImageView.setImageResource(R.drawable.zhongduankehu7);
                    }
                    break;
                }
            } else if (roleType != null && roleType == 8 && isCarOwner != null && isCarOwner == 0) {//潜在客户
                switch (roleLeadId) {
                    case 1: {
                        mImageView.setImageResource(R.drawable.qianzaikehu1);
                    }
                    break;
                    case 2: {
                        mImageView.setImageResource(R.drawable.qianzaikehu2);
                    }
                    break;
                    case 3: {
                        mImageView.setImageResource(R.drawable.qianzaikehu3);
                    }
                    break;
                    case 4: {
                        mImageView.setImageResource(R.drawable.qianzaikehu4);
                    }
                    break;
                    case 5: {
                        mImageView.setImageResource(R.drawable.qianzaikehu5);
                    }
                    break;
                    case 6: {
                        mImageView.setImageResource(R.drawable.qianzaikehu6);
                    }
                    break;
                    case 7: {
                        mImageView.setImageResource(R.drawable.qianzaikehu7);
                    }
                    break;
                }
            } else {
                // Catches every certified-0 case not matched above, including unlisted roles such
                // as 3, 4 or 5 and role 8 without a 0 or 1 isCarOwner.
                switch (roleLeadId) {
                    case 1: {
                        mImageView.setImageResource(R.drawable.changfang1);
                    }
                    break;
                    case 2: {
                        mImageView.setImageResource(R.drawable.changfang2);
                    }
                    break;
                    case 3: {
                        mImageView.setImageResource(R.drawable.changfang3);
                    }
                    break;
                    case 4: {
                        mImageView.setImageResource(R.drawable.changfang4);
                    }
                    break;
                    case 5: {
                        mImageView.setImageResource(R.drawable.changfang5);
                    }
                    break;
                    case 6: {
                        mImageView.setImageResource(R.drawable.changfang6);
                    }
                    break;
                    case 7: {
                        mImageView.setImageResource(R.drawable.changfang7);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 产品系列
     *
     * @param machine_serires
     */
    @SuppressLint("SetTextI18n")
    public static void machineSerires(String machine_serires, String machine_line, TextView mMachineSerires) {
        // A non-empty series always wins, even when a line is also given. With an empty series, a
        // non-empty line is shown under the line label instead: series "" and line "X" give 产品线：X,
        // and both empty give 产品系列：无.
        if (TextUtil.isEmpty(machine_serires) && !TextUtil.isEmpty(machine_line)) {
            mMachineSerires.setText("产品线：" + machine_line);
        } else if (TextUtil.isEmpty(machine_serires) && TextUtil.isEmpty(machine_line)) {
            mMachineSerires.setText("产品系列：无");
        } else {
            mMachineSerires.setText("产品系列：" + machine_serires);
        }
    }

    /**
     * 购买人
     *
     * @param machine_buyname
     */
    @SuppressLint("SetTextI18n")
    public static void machineBuyname(String machine_buyname, TextView mBuyName) {
        if (TextUtil.isEmpty(machine_buyname)) {
            mBuyName.setText("购买人：无");
        } else {
            mBuyName.setText("购买人：" + machine_buyname);
        }
    }

    /**
     * 订单类型
     *
     * @param machine_buyname
     */
    @SuppressLint("SetTextI18n")
    public static void machineOrderType(int machine_buyname, TextView mOrderType) {
        // Only 0 maps to 普通; every other value, negatives included, maps to 紧急.
        if (machine_buyname == 0) {
            mOrderType.setText("普通");
        } else {
            mOrderType.setText("紧急");
        }
    }

    /**
     * 订单类型
     *
     * @param machine_buyname
     */
    @SuppressLint("SetTextI18n")
    public static void machineRditOrderType(int machine_buyname, TextView mOrderType) {
        // Uses the same 0-versus-anything-else mapping as machineOrderType.
        if (machine_buyname == 0) {
            mOrderType.setText("普通");
        } else {
            mOrderType.setText("紧急");
        }
    }

    /**
     * Writes 送货 for 0 and 自提 for any other code; machineEditFaYunType below uses the identical
     * mapping.
     */
    @SuppressLint("SetTextI18n")
    public static void machineFaYunType(int machine_buyname, TextView mOrderType) {
        if (machine_buyname == 0) {
            mOrderType.setText("送货");
        } else {
            mOrderType.setText("自提");
        }
    }

    @SuppressLint("SetTextI18n")
    public static void machineEditFaYunType(int machine_buyname, TextView mOrderType) {
        if (machine_buyname == 0) {
            mOrderType.setText("送货");
        } else {
            mOrderType.setText("自提");
        }
    }

    /**
     * 收货地址
     *
     * @param machine_buyname
     */
    @SuppressLint("SetTextI18n")
    public static void machineAddressBuyname(String machine_buyname, TextView mAddressDetail) {
        // Null and the exact empty string both show 无; whitespace-only text passes the equals("")
        // test and is shown as it is.
        if (machine_buyname != null && !machine_buyname.equals("")) {
            mAddressDetail.setText(machine_buyname);
        } else {
            mAddressDetail.setText("无");
        }
    }

    /**
     * 购买人电话
     *
     * @param machine_buyphone
     */
    @SuppressLint("SetTextI18n")
    public static void machineBuyphone(String machine_buyphone, TextView mBuyPhone) {
        if (TextUtil.isEmpty(machine_buyphone)) {
            mBuyPhone.setText("购买人电话：无");
        } else {
            mBuyPhone.setText("购买人电话：" + machine_buyphone);
        }
    }

    /**
     * 我现在的最低价格
     *
     * @param machine_buyphone
     */
    @SuppressLint("SetTextI18n")
    public static void nowLowPrice(String machine_buyphone, TextView mBuyPhone) {
        // Only the exact empty string is replaced by 无; a null value is not caught by this test
        // and goes straight to setText.
        if (machine_buyphone != null && machine_buyphone.equals("")) {
            mBuyPhone.setText("无");
        } else {
            mBuyPhone.setText(machine_buyphone);
        }
    }

    /***
     * 现在抢购时间
     * @param machine_buyphone
     * @param mBuyPhone
     */
    @SuppressLint("SetTextI18n")
    public static void nowTime(String machine_buyphone, TextView mBuyPhone) {
        // Follows the same rule as nowLowPrice: the empty string becomes 无 and anything else, null
        // included, is passed through.
        if (machine_buyphone != null && machine_buyphone.equals("")) {
            mBuyPhone.setText("无");
        } else {
            mBuyPhone.setText(machine_buyphone);
        }
    }


    /**
     * 支付方式
     *
     * @param machine_buyphone
     */
    @SuppressLint("SetTextI18n")
    public static void payType(int machine_buyphone, TextView mBuyPhone) {
        // 0 selects the first label, and any other code selects 货到付款.
        if (machine_buyphone == 0) {
            mBuyPhone.setText("示例支付");
        } else {
            mBuyPhone.setText("货到付款");
        }
    }

    /**
     * 排名
     *
     * @param machine_buyphone
     */
    @SuppressLint("SetTextI18n")
    public static void nowCompany(String machine_buyphone, TextView mBuyPhone) {
        // The else branch builds its text by string concatenation, so any value is shown, and a
        // null rank appears as the word null.
        if (machine_buyphone != null && machine_buyphone.equals("0")) {
            mBuyPhone.setText("0");
        } else {
            mBuyPhone.setText("" + machine_buyphone);
        }
    }

    /**
     * 我的竞价
     *
     * @param machine_buyphone
     * @param mBuyPhone
     */
    @SuppressLint("SetTextI18n")
    public static void myPrice(String machine_buyphone, TextView mBuyPhone) {
        // An empty bid shows 0 after the label; null is not caught by this test and is
        // concatenated as the word null after the label.
        if (machine_buyphone != null && machine_buyphone.equals("")) {
            mBuyPhone.setText("我的竞价(￥)：0");
        } else {
            mBuyPhone.setText("我的竞价(￥)：" + machine_buyphone);
        }
    }


    /**
     * 报修电话
     *
     * @param machine_baoxiuphone
     */
    @SuppressLint("SetTextI18n")
    public static void machineBaoxiuphone(String machine_baoxiuphone, TextView mBaoXiuPhone) {
        // equals is called on the argument itself, so a null phone throws NullPointerException;
        // only the exact empty string shows 无.
        if (machine_baoxiuphone.equals("")) {
            mBaoXiuPhone.setText("电话：无");
        } else {
            mBaoXiuPhone.setText("电话：" + machine_baoxiuphone);
        }

    }

    /**
     * 条码
     *
     * @param machineTiaoma
     * @param mTiaoMa
     */
    @SuppressLint("SetTextI18n")
    public static void machineTiaoma(String machineTiaoma, TextView mTiaoMa) {
        if (machineTiaoma != null && !machineTiaoma.equals("")) {
            mTiaoMa.setText("条码号：" + machineTiaoma);
        } else {
            mTiaoMa.setText("条码号：无");
        }

    }

    /**
     * 故障描述
     *
     * @param machineTiaoma
     * @param mTiaoMa
     */
    @SuppressLint("SetTextI18n")
    public static void machineRemark(String machineTiaoma, TextView mTiaoMa) {
        // Null and the empty string both fall to the 无 fallback under the fault-description label.
        if (machineTiaoma != null && !machineTiaoma.equals("")) {
            mTiaoMa.setText("故障描述：" + machineTiaoma);
        } else {
            mTiaoMa.setText("故障描述：无");
        }

    }

    /**
     * 购买时间
     *
     * @param buyTime
     * @param mBuyTime
     */
    @SuppressLint("SetTextI18n")
    public static void buyTime(TextView mBuyTime, String buyTime) {
        if (TextUtil.isEmpty(buyTime)) {
            mBuyTime.setText("购买时间：无");
        } else {
            // Non-empty times pass through TimeUtils.transBuyTimeForDate before display, whereas
            // machineBuyTime below prints the raw string under the same label.
            mBuyTime.setText("购买时间：" + TimeUtils.transBuyTimeForDate(buyTime));
        }
    }

    /**
     * 产品线
     *
     * @param machineLine
     * @param mMachineLine
     */
    @SuppressLint("SetTextI18n")
    public static void machineLines(TextView mMachineLine, String machineLine) {
        if (TextUtil.isEmpty(machineLine)) {
            mMachineLine.setText("产品线：无");
        } else {
            mMachineLine.setText("产品线：" + machineLine);
        }
    }

    /**
     * 产品型号
     *
     * @param machineModel
     * @param mMachineModel
     */
    @SuppressLint("SetTextI18n")
    public static void machineModel(TextView mMachineModel, String machineModel) {
        if (TextUtil.isEmpty(machineModel)) {
            mMachineModel.setText("产品型号：无");
        } else {
            mMachineModel.setText("产品型号：" + machineModel);
        }
    }

    /**
     * 机具编码
     *
     * @param shuoming
     * @param machineNumber
     */
    @SuppressLint("SetTextI18n")
    public static void machineCode(Context context, TextView shuoming, String machineNumber) {
        if (TextUtil.isEmpty(machineNumber)) {
            // The label prefix comes from the factorycode string resource; only the suffix, 无 or
            // the number itself, is built here.
            shuoming.setText(context.getResources().getString(R.string.factorycode) + "无");
        } else {
            shuoming.setText(context.getResources().getString(R.string.factorycode) + machineNumber);
        }
    }

    /**
     * 购买时间
     *
     * @param time
     * @param controlBuyTime
     */
    @SuppressLint("SetTextI18n")
    public static void machineBuyTime(TextView controlBuyTime, String time) {
        if (TextUtil.isEmpty(time)) {
            controlBuyTime.setText("购买时间：无");
        } else {
            controlBuyTime.setText("购买时间：" + time);
        }
    }

    /**
     * 定位地址
     *
     * @param code
     * @param addressAtM
     */
    @SuppressLint("SetTextI18n")
    public static void machineAddress(TextView addressAtM, String code) {
        // The exact text "[]" is handled like an empty code and also shows 无.
        if (TextUtil.isEmpty(code) || code.equals("[]")) {
            addressAtM.setText("定位地址：无");
        } else {
            addressAtM.setText("定位地址：" + code);
        }
    }

    /**
     * 加载用户头像
     *
     * @param imgUrl
     * @param headImage
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void showHandUrl(Activity activity, String imgUrl, CircleImageView headImage) {
        // Glide refuses to start a load for an activity that is already destroyed, so this check
        // skips the load and only logs. Activity.isDestroyed needs API 17, which the RequiresApi
        // annotation records.
        if (!activity.isDestroyed()) {
            // The load is asynchronous and tied to the activity's lifecycle; its request options
            // come from InitMachineStatusUtils.getHeadurlOptions.
            Glide.with(activity)
                    .load(imgUrl)
                    .apply(InitMachineStatusUtils.getHeadurlOptions())
                    .into(headImage);
        } else {
            LogUtils.d("以销毁");
        }
    }

    /**
     * Performs the same guarded load as showHandUrl and differs only in the request options, taken
     * from getUserHeadurlOptions.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void showUserHandUrl(Activity activity, String imgUrl, CircleImageView headImage) {
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(imgUrl)
                    .apply(InitMachineStatusUtils.getUserHeadurlOptions())
                    .into(headImage);
        } else {
            LogUtils.d("以销毁");
        }
    }

    /**
     * 机具类型
     *
     * @param machineType
     * @param machine_type_name
     */
    public static void machineType(int machineType, TextView machine_type_name) {
        // Only codes 3 to 6 are mapped; 1 and 2, which machineStatus below does label, leave this
        // view unchanged.
        switch (machineType) {
            case 3:
                machine_type_name.setText("调拨");
                break;
            case 4:
                machine_type_name.setText("退货");
                break;
            case 5:
                machine_type_name.setText("返厂");
                break;
            case 6:
                machine_type_name.setText("出售");
                break;
        }
    }

    /**
     * 机具状态
     *
     * @param statusRole
     * @param machine_type_name
     */
    public static void machineStatus(int statusRole, TextView machine_type_name) {
        // Codes 1 to 6 map to status labels; any other code leaves the text as it was.
        switch (statusRole) {
            case 1:
                machine_type_name.setText("已发货");
                break;
            case 2:
                machine_type_name.setText("已入库");
                break;
            case 3:
                machine_type_name.setText("已调拨");
                break;
            case 4:
                machine_type_name.setText("已退货");
                break;
            case 5:
                machine_type_name.setText("已返厂");
                break;
            case 6:
                machine_type_name.setText("已出售");
                break;
        }
    }

    /**
     * 展示报修
     *
     * @param reportRepairType
     * @param machine_type_name
     */
    public static void repairType(TextView machine_type_name, int reportRepairType) {
        // Codes 1 to 6 each have a label, but the cases are ordered by label group rather than by
        // number; unlisted codes leave the view unchanged.
        switch (reportRepairType) {
            case 2:
                machine_type_name.setText("到店(本地用户)");
                break;
            case 5:
                machine_type_name.setText("到店(跨区用户)");
                break;
            case 1:
                machine_type_name.setText("外出(本地用户)");
                break;
            case 4:
                machine_type_name.setText("外出(跨区用户)");
                break;
            case 6:
                machine_type_name.setText("寄件维修");
                break;
            case 3:
                machine_type_name.setText("库存车维修");
                break;
        }
    }

    /**
     * 缸数机具类型
     *
     * @param machineType
     * @param machine_type_name
     */
    public static void showMachineType(TextView machine_type_name, int machineType) {
        // Only 1 and 2 are labeled; any other cylinder code leaves the view unchanged.
        switch (machineType) {
            case 1:
                machine_type_name.setText("单缸机");
                break;
            case 2:
                machine_type_name.setText("多缸机");
                break;
        }
    }

    public static void saleMachineTypeName(TextView machineTypeName, String machineName) {
        // Uses the platform TextUtils, for which null and "" both count as empty, so either shows
        // 无.
        if (!TextUtils.isEmpty(machineName)){
            machineTypeName.setText(machineName);
        }else {
            machineTypeName.setText("无");
        }
    }

    public static void getConfigurationDescription(TextView saleRemarks,List<String> configurationInfoList){
        // Joins the list into one string, appending ; after each non-empty entry, and empty or
        // null entries add nothing. Example: ["a", "", "b"] gives "a;b;" and ["a", null] gives
        // "a;". A null list throws NullPointerException at size().
        String configurationInfo = "";
        for (int i = 0;i<configurationInfoList.size();i++){
            if (!TextUtils.isEmpty(configurationInfoList.get(i))){
                configurationInfo = configurationInfo + configurationInfoList.get(i)+";";
            }else if (i == configurationInfoList.size()-1 && configurationInfoList.get(i) != null){
                configurationInfo = configurationInfo + configurationInfoList.get(i);
            }
        }
        saleRemarks.setText(configurationInfo);
    }

    /**
     * 根据活动类型设置对应的图片
     */
    public static void initChargeView(ImageView machineView, int machineName) {
        // Codes 1 to 4 each pick an activity image; the default does nothing, so any other code
        // keeps the previous image.
        switch (machineName) {
            case 1:
                machineView.setImageResource(R.drawable.friend_activity_big);
                break;
            case 2:
                machineView.setImageResource(R.drawable.activity_fire_big);
                break;
            case 3:
                machineView.setImageResource(R.drawable.friend_bus_big);
                break;
            case 4:
                machineView.setImageResource(R.drawable.cf_charge_big);
                break;
            default:
                break;
        }
    }

    /**
     * 语音播放
     *
     * @param view
     */
    public static void audioStart(Activity activity, View view) {
        //在点击popWindow的时候设置背景透明度
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = 0.4f;
        // lp is captured by the dismiss listener below, which writes alpha 1 back into the same
        // object; without that listener the window would stay dimmed after the popup closes.
        activity.getWindow().setAttributes(lp);
        // Each call builds a new popup and overwrites the static field, so the field refers only
        // to the most recently shown popup.
        mConfigurationDescriptionPop = new AudioConfigurationDescriptionPop(activity,
                "语音播放中...");

        // showAtLocation takes its window token from the view, so the view must already be
        // attached to a window.
        mConfigurationDescriptionPop.showAtLocation(view,
                Gravity.CENTER, 0, 0);
        //设置PopWindow的关闭事件，关闭的时候，讲透明度顺便改回来
        mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //0.0-1.0
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }


    /**
     * 有背景颜色
     */
    public static void getPalette(Activity activity, Bitmap bitmap, ImageView imageView) {
        if (bitmap != null) {
            // Palette generation runs in the background and the listener is called later on the
            // main thread, so the image and background are applied after this method has returned.
            // A null bitmap does nothing at all.
            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(@Nullable Palette palette) {
                    if (palette != null) {
                        Palette.Swatch vibrant = palette.getVibrantSwatch();//还有其他的获取面板颜色的方法
                        // When a palette exists but has no vibrant swatch, only the image is set,
                        // not the background.
                        imageView.setImageBitmap(bitmap);
                        if (vibrant != null) {//有些图片获取不到颜色
                            imageView.setBackgroundColor(vibrant.getRgb());
                        }
                    } else {
                        // Without a palette the image is still shown, and it gets a white
                        // background.
                        imageView.setImageBitmap(bitmap);
                        // The resource color is read only while the activity is alive; after the
                        // activity is destroyed, a literal white is parsed instead.
                        if (!activity.isDestroyed()) {
                            imageView.setBackgroundColor(activity.getResources().getColor(R.color.bgColor_white));
                        } else {
                            imageView.setBackgroundColor(Color.parseColor("#ffffff"));
                        }

                    }
                }
            });
        }
    }

    /**
     * Shared result slot written by the download thread in returnBitMap. Every caller and thread
     * sees the same field, and it holds the result of the last completed decode, which may be
     * null.
     */
    public static Bitmap bitmap = null;

    /**
     * 加载图片
     *
     * @param url
     */
    public static Bitmap returnBitMap(final String url) {

        // The download runs on a new thread, so the network call stays off the calling thread, and
        // this method does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;

                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the thread without touching the shared bitmap.
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for data it cannot decode, and that null is
                    // stored, replacing any earlier image.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    // On an I/O failure the shared field keeps its previous value.
                    e.printStackTrace();
                }
            }
        }).start();

        // Returns the field as it stands at this moment: whatever an earlier download left there,
        // or null on the first call. The image fetched by this call becomes visible only through a
        // later read of bitmap.
        return bitmap;
    }

    public static void roletype(int role_type, TextView hqRoleName) {

        // Shares role codes with initRoleNameView and adds labels for 3, 4, 5 and 8. Codes 29 and
        // 33 write text that includes the 角色： prefix while the rest write the bare name, and
        // unlisted codes leave the view unchanged.
        switch (role_type) {

            case 6:
                hqRoleName.setText("经销商");
                break;
            case 3:
                hqRoleName.setText("大区经理");
                break;
            case 4:
                hqRoleName.setText("省经理");
                break;
            case 5:
                hqRoleName.setText("业务员");
                break;
            case 7:
                hqRoleName.setText("三包员");
                break;
            case 8:
                hqRoleName.setText("用户");
                break;
            case 9:
                hqRoleName.setText("社会化服务站");
                break;
            case 10:
                hqRoleName.setText("销售员");
                break;
            case 11:
                hqRoleName.setText("服务主管");
                break;
            case 29:
                hqRoleName.setText("角色：销售及服务主管");
                break;
            case 33:
                hqRoleName.setText("角色：二级商");
                break;
        }
    }
}
