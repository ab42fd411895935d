/*
 * Shows a grid of product entries from the model list, with section titles inserted at chosen
 * adapter positions and each title spanning a full row. Titles are kept in a SparseArray keyed by
 * adapter position, so the item count is models plus titles. Each bind must subtract the titles
 * before a position to reach the model index. onAttachedToRecyclerView installs the span lookup on
 * the host's GridLayoutManager. The click listener receives the model index, not the adapter
 * position.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.SuperiseModel;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 描述: RecyclerView Grid类型适配器
 */
public class RcvGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keys are adapter positions and values are the title text; SparseArray returns keys in
     * ascending order from keyAt, which the offset search in onBindViewHolder relies on.
     */
    private SparseArray<String> titles = new SparseArray<>();
    private List<SuperiseModel> mSuperiseModelList;
    private ButtonItemInterface mButtonItemInterface;

    private Activity mContext;

    public RcvGridTitleAdapter(Activity context, List<SuperiseModel> superiseModelList) {
        this.mContext = context;
        this.mSuperiseModelList = superiseModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // A title's viewType equals its own position, which is a title key, so isTitle recognises
        // it here; product types are shifted by 100000 in getItemViewType.
        if (isTitle(viewType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_grid_title, parent, false);
            holder = new TitleViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_grid_management, parent, false);
            holder = new MyViewHolder(v);
        }
        return holder;
    }

    public void buttonItemSetOnclick(ButtonItemInterface buttonItemInterface){
        mButtonItemInterface = buttonItemInterface;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isTitle(position)) {
            // Converts the adapter position into a model index by subtracting the titles above it.
            // With titles at 0 and 5, position 3 lies between keys 0 and 5, so it drops by 1 to
            // index 2. Position 7 is past the last key 5, so it drops by both titles to index 5.
            for (int i = 0; i < titles.size(); i++) {
                LogUtils.d("postion=" + titles.keyAt(i));
                int key = titles.keyAt(i);
                if (position > titles.keyAt(titles.size() - 1)) {
                    position -= titles.size();
                    break;
                }
                if (key < position && position < titles.keyAt(i + 1)) {
                    position -= (i + 1);
                    break;
                }
            }
            final int modelPosition = position;
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Glide.with rejects a destroyed Activity, so image loading and text binding are
            // skipped once the screen is gone.
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).load(mSuperiseModelList.get(modelPosition).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(myViewHolder.shop_pic_view);
                myViewHolder.shop_name_view.setText(mSuperiseModelList.get(modelPosition).getName());
                myViewHolder.shop_jifen_view.setText(mSuperiseModelList.get(modelPosition).getPrice() + "");
            }

            // modelPosition is captured on each bind, so the callback reports the model index of
            // the item currently shown in this holder.
            myViewHolder.myItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mButtonItemInterface != null) {
                        mButtonItemInterface.onItem(modelPosition);

                    }
                }
            });

        } else {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.tv.setText(titles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Every title adds one row on top of the models, for example 10 products and 2 titles give
        // 12 rows.
        return mSuperiseModelList.size() + titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each title gets its own type equal to its position, and products get position + 100000
        // so their types stay apart from title keys below that value.
        return isTitle(position) ? position : position + 100000;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Expects the RecyclerView to already use a GridLayoutManager when the adapter is
        // attached, or the cast fails.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take the whole span count so each starts its own row, and products take
                // one cell.
                return isTitle(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * A position counts as a title only if addTitle stored text for that exact key.
     */
    private boolean isTitle(int position) {
        return titles.get(position) != null;
    }

    /**
     * 添加一个Title
     *
     * @param position 指定该Title所在位置
     * @param title    Title文字
     */
    public void addTitle(int position, String title) {
        // Only stores the title and notifies nothing, so titles need to be added before the list
        // is laid out or be followed by a notify call.
        titles.put(position, title);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView shop_pic_view;
        TextView shop_name_view;
        TextView shop_jifen_view;
        View myItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            shop_pic_view = (CustomRoundAngleImageView) itemView.findViewById(R.id.shop_pic_view);
            shop_name_view = (TextView) itemView.findViewById(R.id.shop_name_view);
            shop_jifen_view = (TextView) itemView.findViewById(R.id.shop_jifen_view);
            myItemView = itemView;
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_grid_item_title);
        }
    }

    public interface ButtonItemInterface {
        void onItem(int position);
    }
}
