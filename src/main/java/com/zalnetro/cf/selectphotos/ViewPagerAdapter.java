/*
 * Shows a list of image locations as swipeable pages. Each page inflates a zoomable PhotoView plus
 * a plain ImageView for the error picture, shows the shared progress dialog, and starts a Glide
 * load into a custom target. On success the PhotoView shows the picture; on failure the error
 * image shows; both results hide the dialog. Tapping a loaded picture calls the listener set
 * through buttonSetOnclick.
 */
package com.zalnetro.cf.selectphotos;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.DialogUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private Activity context;
    private List<String> imgList;
    private DialogUtils mDialogUtils;
    private ButtonInterface buttonInterface;

    /**
     * Only pages built after this call get the click listener, since instantiateItem reads the
     * field at build time.
     */
    public void buttonSetOnclick(ViewPagerAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onItemclick();
    }

    public ViewPagerAdapter(Activity context, List<String> imgList, DialogUtils mDialogUtils) {
        this.context = context;
        this.imgList = imgList;
        this.mDialogUtils = mDialogUtils;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged, so
        // edits to the shared imgList show on pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Reads the list the caller handed in, so its current size drives the page count; a null
        // list throws here.
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, the object instantiateItem returns.
        return view == object;
    }

    /**
     * Activity.isDestroyed needs API 17, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.img_iv);
        final ImageView img = (ImageView) view.findViewById(R.id.img);

        mDialogUtils.dialogShow();
        // Both views start hidden so neither shows a blank image until the load reports a result.
        img.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        LogUtils.d("图片加载=" + imgList.get(position));

        // Glide refuses to start a load for a destroyed activity, so this check comes first; when
        // it fails, the page is still added, blank with both views hidden.
        if (!context.isDestroyed()) {//判断销毁情况
            Glide.with(context).load(imgList.get(position))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The callback can arrive after the activity closes, so the views and
                            // dialog are touched only while it is alive.
                            if (!context.isDestroyed()) {
                                mDialogUtils.dialogDismiss();
                                LogUtils.d("图片加载=" + "完成");
                                img.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageDrawable(resource);
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (!context.isDestroyed()) {
                                mDialogUtils.dialogDismiss();
                                LogUtils.d("图片加载=" + "失败");
                                img.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                img.setImageResource(R.drawable.changfa_error);
                            }
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (!context.isDestroyed()) {
                                mDialogUtils.dialogShow();
                                img.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            LogUtils.d("以销毁");
        }
        container.addView(view);

        // Attached only to the PhotoView, so taps on the error image do nothing.
        if (buttonInterface != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonInterface.onItemclick();
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int layoutId) {
        // Inflated without a parent; ViewPager gives the view its own layout params when it is
        // added.
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        return view;
    }
}
