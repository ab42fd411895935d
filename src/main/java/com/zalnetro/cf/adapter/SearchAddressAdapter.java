/*
 * Renders AMap PoiItem search results as RecyclerView rows and forwards row taps to an optional
 * listener. setList replaces the data and the keyword together and then refreshes every row.
 * onBindViewHolder rebuilds the highlighted title and the joined address from the item on each
 * bind.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.OnItemClickLisenter;

import java.util.List;

/**
 * Rows of POI search results: the name, with the searched keyword in green, and the address.
 * A tap reports the row's position to the OnItemClickLisenter.
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.ViewHolder> {
    private Context mContext;
    private List<PoiItem> mList;
    /**
     * An empty keyword means no highlight. setList turns null into empty, so indexOf never
     * receives null.
     */
    private String keyWord = "";
    private OnItemClickLisenter mOnItemClickLisenter;

    public SearchAddressAdapter(Context context, List<PoiItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Shows list (often the very list the adapter already holds) with keyWord highlighted.
     */
    public void setList(List<PoiItem> list, String keyWord) {
        this.mList = list;
        this.keyWord = keyWord == null ? "" : keyWord;
        // A full refresh is needed because the keyword affects every row, even when the list
        // object is unchanged.
        notifyDataSetChanged();
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.mOnItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_address, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after items move. NO_POSITION means the holder has no current position, for
                // example because its item was removed, and the tap is then ignored.
                int position = holder.getAdapterPosition();
                if (mOnItemClickLisenter != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickLisenter.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItem poiItem = mList.get(position);
        String title = poiItem.getTitle() == null ? "" : poiItem.getTitle();
        SpannableString spannable = new SpannableString(title);
        if (!TextUtils.isEmpty(keyWord)) {
            // Only the first match is coloured, and the match is case-sensitive. For example,
            // title "Central Park North" with keyword "Park" gives start 8 and colours indices 8
            // to 12, with the end excluded.
            int start = title.indexOf(keyWord);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.base_green_color)), start, start + keyWord.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.title.setText(spannable);
        // Province, city, district and snippet are joined with no separator. A null part becomes
        // empty rather than the text "null".
        holder.address.setText(notNull(poiItem.getProvinceName()) + notNull(poiItem.getCityName())
                + notNull(poiItem.getAdName()) + notNull(poiItem.getSnippet()));
    }

    private String notNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, address;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_search_address_title);
            address = (TextView) itemView.findViewById(R.id.tv_search_address_detail);
        }
    }
}
