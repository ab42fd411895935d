/*
 * Lists AMap PoiItem search results, each row showing the POI title and an address built from
 * province, city, district name and snippet. There is no footer, so every row is an item. Two
 * callbacks go to the registered ButtonInterface. Tapping the row reports the position stored in
 * its tag, and tapping the activity_address view reports the position captured when the row was
 * bound.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<PoiItem> mList;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private ButtonInterface buttonInterface;

    public AddressAdapter(Activity context, List<PoiItem> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Typed as ItemViewHolder. getItemViewType always returns TYPE_ITEM, so a holder is always
        // created.
        ItemViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_address_item_layout, viewGroup, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // The address text joins province, city, district name and snippet with no separators
            // between them.
            if (mList.size() > 0) {
                ((ItemViewHolder) holder).address_distance.setText(mList.get(position).getProvinceName() + mList.get(position).getCityName() + mList.get(position).getAdName() + mList.get(position).getSnippet());
                ((ItemViewHolder) holder).loaction_title.setText(mList.get(position).getTitle() + "");
            }

            ((ItemViewHolder) holder).activity_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // position is the value captured at this bind rather than read from the
                        // tag. The listener is replaced on every bind of the view.
                        buttonInterface.onDetailclick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With a single view type, RecyclerView can reuse any row view for any position.
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count;
        // The row count equals the list size, and an empty list gives 0 rows.
        if (mList.size() != 0) {
            count = mList.size();
        } else {
            count = 0;
        }
        return count;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once per holder, so binding does not search the view tree
         * again.
         */
        TextView loaction_title, address_distance, activity_address;

        public ItemViewHolder(View itemView) {
            super(itemView);
            loaction_title = (TextView) itemView.findViewById(R.id.loaction_title);
            address_distance = (TextView) itemView.findViewById(R.id.address_distance);
            activity_address = (TextView) itemView.findViewById(R.id.activity_address);
        }
    }


    public interface ButtonInterface {
        /**
         * onItemclick reports a whole-row tap with its tag position. onDetailclick reports a tap
         * on the row's activity_address view.
         */
        public void onItemclick(View view, int i);

        public void onDetailclick(int position);
    }
}
