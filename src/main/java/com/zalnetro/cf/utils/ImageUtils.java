/*
 * Static helpers around pictures in activities: picking them through PictureSelectorConfig,
 * writing and deleting files, and showing them in layouts with Glide, with taps passed to
 * InitMachineStatusUtils for the full-size view. The two public thumbnail methods share
 * addPicViews, which rebuilds the layout from the list on each call, so calling again replaces the
 * old thumbnails rather than adding to them. No state is kept between calls.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalnetro.cf.R;
import com.zalnetro.cf.selectphotos.PictureSelectorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片选择、压缩保存、展示工具类
 */
public class ImageUtils {

    /**
     * PictureSelector 的单选、多选模式值
     */
    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;

    /**
     * 打开相册选图片或视频，结果以请求码 188 回到 activity 的 onActivityResult
     *
     * @param maxNum    还能选的数量
     * @param mimeType  PictureMimeType.ofImage() 或 ofVideo()
     */
    public static void selectPic(Activity activity, int maxNum, int mimeType) {
        // More than one slot left gives multiple mode, maxNum 1 or below gives single mode; the
        // false argument turns cropping off, unlike selectHeadPic.
        PictureSelectorConfig.initMultiConfig(activity, maxNum, false, maxNum > 1 ? MULTIPLE : SINGLE, mimeType);
    }

    /**
     * 选头像：单选，按 1:1 裁剪
     */
    public static void selectHeadPic(Activity activity, int maxNum, int mimeType) {
        // Crop flag true and mode always single, whatever maxNum is.
        PictureSelectorConfig.initMultiConfig(activity, maxNum, true, SINGLE, mimeType);
    }

    /**
     * 权限被拒时的提示框，"前往"打开应用设置页
     *
     * @param permissionName 权限名称，如"定位"、"相机"
     */
    public static void showToAppSettingDialog(final Activity activity, String permissionName) {
        // show() comes before getButton because the dialog's buttons exist only once it has been
        // created, so the red colour is set on the shown dialog.
        new AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("我们需要" + permissionName + "权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.toAppSetting(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    /**
     * 解码时按 inSampleSize 缩小，例如 3 表示宽高各取三分之一
     */
    public static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory treats values below 1 as 1, and the decoder may round values that are not
        // powers of two down to one.
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 把图片按 JPEG 写入 file，覆盖原内容；bitmap 为 null(解码失败)时不写
     */
    public static void saveImage(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return;
        }
        // Declared outside try so the finally block can close it even when compress or flush
        // throws.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 80 on a 0 to 100 scale; JPEG drops any alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            // IO errors are only printed; the caller is not told the save did not complete.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除文件或目录(连同其中的文件)
     */
    public static void deleteFileWen(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so files skip the
        // loop and are deleted directly; children go first because a directory must be empty
        // before its own delete can succeed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileWen(child);
            }
        }
        // The result of delete is not checked, so an entry that cannot be removed stays without
        // any signal.
        file.delete();
    }

    /**
     * 详情页展示图片，点击看大图
     *
     * @param picType 传给大图页的图片类型
     */
    public static void initUserPicView(List<String> picList, Activity activity, LinearLayout layout, String picType) {
        // Same steps as initRepaitOrderUserPicView; both go through addPicViews.
        addPicViews(picList, activity, layout, picType);
    }

    /**
     * 维修单处理进度里展示故障图片，点击看大图
     */
    public static void initRepaitOrderUserPicView(List<String> picList, Activity activity, LinearLayout layout, String picType) {
        addPicViews(picList, activity, layout, picType);
    }

    /**
     * 评价星级：前 level 颗为亮星，其余为暗星
     */
    public static void commentStarNum(int level, ImageView... stars) {
        // Lights indexes below level: level 3 with five stars lights 0 to 2, level 0 or less dims
        // all, and a level above stars.length lights all.
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < level ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    private static void addPicViews(final List<String> picList, final Activity activity, LinearLayout layout, final String picType) {
        // Cleared first, so repeated calls replace the thumbnails rather than append to them.
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < picList.size(); i++) {
            // Inflated with the layout as parent but not attached, so the item gets LinearLayout
            // params before addView.
            View view = inflater.inflate(R.layout.grid_item, layout, false);
            ImageView picIv = (ImageView) view.findViewById(R.id.pic_iv);
            // The grid item's delete control is hidden; these views only show pictures.
            view.findViewById(R.id.pho_delet).setVisibility(View.GONE);
            layout.addView(view);
            // Glide.with rejects a destroyed activity, so loading is skipped then; the empty item
            // and its click handler are still added.
            if (!activity.isDestroyed()) {
                Glide.with(activity).load(picList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(picIv);
            }
            // Final copy of i for the anonymous listener, so each thumbnail opens the viewer at
            // its own index.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InitMachineStatusUtils.viewPluImg(index, activity, picList, picType);
                }
            });
        }
    }
}
