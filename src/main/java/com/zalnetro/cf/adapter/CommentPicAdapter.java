/*
 * Shows comment pictures in a grid, one cell per string in the given list, using the grid_item
 * layout with its delete icon hidden. Images load through Glide unless the activity has been
 * destroyed; in that case the cell is returned unchanged and a log line is written.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 评论图片适配器
 */

public class CommentPicAdapter extends BaseAdapter {
    private List<String> mPicList;
    private Activity mContext;


    public CommentPicAdapter(Activity context, List<String> PicList) {

        this.mContext = context;
        mPicList = PicList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing.
        if (mPicList != null) {
            return mPicList.size();
        } else {
            return 0;
        }

    }

    /**
     * getItem and getItemId return fixed values; getView reads the list directly by position.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // New cells cache their views in a holder stored as the tag; recycled cells take it back
        // from the tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.grid_item, null);
            holder = new ViewHolder();
            holder.pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            holder.pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Hidden on every bind, so the icon stays hidden in reused cells too.
        holder.pho_delet.setVisibility(View.GONE);
        // isDestroyed needs API 17, hence the annotation on this method.
        if (!mContext.isDestroyed()) {
            Glide.with(mContext).
                    load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(holder.pic_iv);
        } else {
            LogUtils.d("以销毁");
        }


        return view;
    }

    private class ViewHolder {
        ImageView pic_iv;
        ImageView pho_delet;
    }

}
