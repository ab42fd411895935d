package com.zalnetro.cf.selectphotos;

import android.app.Activity;

import com.zalnetro.cf.R;
import com.luck.picture.lib.PictureSelector;

/**
 * Description: 打开 PictureSelector 配置
 */

public class PictureSelectorConfig {
    /**
     * @param activity      发起选择的页面
     * @param maxTotal      最大选择数量
     * @param isCut         是否裁剪
     * @param selectionMode 单选或多选
     * @param chooseMode    打开的媒体类型
     */
    public static void initMultiConfig(Activity activity, int maxTotal, boolean isCut,
                                       int selectionMode, int chooseMode) {
        // The result is delivered to the activity's onActivityResult with request code 188.
        // Callers must check that code, not REQUEST_CODE_MAIN. minSelectNum is fixed at 1. The 1:1
        // ratio and the crop-frame options only take effect when isCut is true. glideOverride only
        // sizes the grid thumbnails. Images under 512 KB are not compressed.
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxTotal)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(isCut)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 拍照是否播放音效
                .minimumCompressSize(512)// 小于512kb的图片不压缩
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(11)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(11)// 录制视频秒数
                .forResult(188);//结果回调onActivityResult code
    }
}
