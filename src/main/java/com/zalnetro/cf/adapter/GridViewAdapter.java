/*
 * Backs a grid of picked pictures followed by an add tile, up to nine cells. Cells before the end
 * of mList show a picture loaded with Glide and a delete button that reports its position through
 * delectClickListener. The trailing cell shows the add drawable with the delete button hidden.
 */
package com.zalnetro.cf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalnetro.cf.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private delectClickListener listener;

    public GridViewAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        int count ;
        if (mList == null) {
            count = 1;
        } else {
          count = mList.size() + 1;

        }
        // The add tile is dropped once the grid holds nine pictures. For example, 8 pictures give
        // 9 cells, while 9 pictures make count 10, so 9 cells are shown and no add tile. A null
        // list still shows the single add tile.
        return  count > 9 ? mList.size(): count;
    }

    @Override
    public Object getItem(int position) {
        // Items are not looked up through the adapter: getItem returns null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, which is why the
        // ViewHolder lint warning is suppressed.
        View itemView = View.inflate(mContext, R.layout.select_grid_item, null);
        ImageView iv = (ImageView) itemView.findViewById(R.id.pic_iv);
        ImageView delect = (ImageView) itemView.findViewById(R.id.delect);
        // A position below the size is a picture cell. The position equal to the size is the add
        // tile.
        if (mList != null && position < mList.size()) {
            String picUrl = mList.get(position);
            delect.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(picUrl).into(iv);
        } else {
            iv.setImageResource(R.drawable.add_pic_and_video);
            delect.setVisibility(View.GONE);
        }
        // The delete listener is attached to every cell, but on the add tile the button is GONE,
        // so it cannot be tapped.
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.ClickDelect(position);
                }
            }
        });
        return itemView;
    }

    public void setClickListener(delectClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击删除
     */
    public interface delectClickListener {
        void ClickDelect(int postion);
    }

}
