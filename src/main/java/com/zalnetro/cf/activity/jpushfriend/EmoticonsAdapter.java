/*
 * Feeds a grid one page of emoticons plus a trailing delete cell. The constructor copies the given
 * list, and getCount and getView treat the position equal to that list's size as the delete cell.
 * getView builds or reuses an ImageView cell and hands its drawing to the optional display
 * listener. It then wires a tap to the click listener, passing the same emoticon and delete flag.
 */
package com.zalnetro.cf.activity.jpushfriend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoticon grid: a cell per emoticon and a delete button as the last cell. Each
 * cell is drawn by the EmoticonDisplayListener and a tap goes to the EmoticonClickListener.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter's own copy of the caller's list, so later changes to that list don't reach the
     * grid. A null list leaves it empty, which gives a page with only the delete cell.
     */
    private final List<T> mData = new ArrayList<>();
    private final int mItemHeight;
    private EmoticonDisplayListener<T> mOnDisPlayListener;
    private EmoticonClickListener<T> mOnEmoticonClickListener;

    public EmoticonsAdapter(Context context, List<T> data, int itemHeight, EmoticonClickListener<T> onEmoticonClickListener) {
        this.mContext = context;
        if (data != null) {
            this.mData.addAll(data);
        }
        this.mItemHeight = itemHeight;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<T> displayListener) {
        this.mOnDisPlayListener = displayListener;
    }

    @Override
    public int getCount() {
        // One extra cell for the delete button: 20 emoticons give 21 cells, and position 20 is the
        // delete cell.
        return mData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The delete position has no emoticon, so it yields null.
        return position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            viewHolder.iv_emoticon = new ImageView(mContext);
            viewHolder.iv_emoticon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // AbsListView.LayoutParams because the parent is a list-type view. Width fills the
            // column and height is the fixed mItemHeight.
            viewHolder.iv_emoticon.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));
            viewHolder.rootView = viewHolder.iv_emoticon;
            convertView = viewHolder.rootView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final boolean isDelBtn = position == mData.size();
        final T emoticon = isDelBtn ? null : mData.get(position);
        // Nothing else in this adapter sets the image. Without a display listener the cell stays
        // blank, and a reused cell keeps whatever it last showed.
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, viewHolder, emoticon, isDelBtn);
        }
        // Set again on every bind because a reused cell may now stand at another position. The
        // listener captures this position's emoticon and delete flag, so the delete cell reports a
        // null emoticon with isDelBtn true.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticon, Constants.EMOTICON_CLICK_TEXT, isDelBtn);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
    }
}
