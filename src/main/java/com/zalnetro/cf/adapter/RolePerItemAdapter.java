/*
 * Lays out menu entries in a grid, with full-width title rows inserted at chosen adapter
 * positions. Titles live in a sparse array keyed by adapter position, so the row count is entries
 * plus titles, and every bind, type lookup and span lookup first asks whether a position is a
 * title. Binding an entry maps its adapter position back to a list index by subtracting the titles
 * before it, and taps report that list index. onAttachedToRecyclerView needs a GridLayoutManager.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.LoginRolePerModel;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class RolePerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LoginRolePerModel> mSuperiseModelList;
    private Activity mContext;
    //保存GridView中标题item对应的position
    private SparseArray<String> titles = new SparseArray<>();
    private ButtonItemInterface mButtonItemInterface;

    public RolePerItemAdapter(Activity mContext, List<LoginRolePerModel> mSuperiseModelList) {
        this.mContext = mContext;
        this.mSuperiseModelList = mSuperiseModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder;
        // For title rows the view type is the position itself, so this check finds its key; entry
        // rows carry position + 100000, which misses any key below 100000.
        if (isTitle(viewType)) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_grid_title, parent, false);
            holder = new TitleViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_role_per, parent, false);
            holder = new MyViewHolder(v);
        }

        return holder;


    }

    public void buttonItemSetOnclick(ButtonItemInterface buttonItemInterface) {
        mButtonItemInterface = buttonItemInterface;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isTitle(position)) {

            // Converts the adapter position to a list index by removing the titles that come
            // before it. With titles at 0 and 5, position 3 lies between keys 0 and 5 and becomes
            // 3 - 1 = 2; position 7 is past the last key and becomes 7 - 2 = 5.
            for (int i = 0; i < titles.size(); i++) {
                LogUtils.d("postion=" + titles.keyAt(i));
                int key = titles.keyAt(i);
                if (position > titles.keyAt(titles.size() - 1)) {
                    position -= titles.size();
                    break;
                } else if (key < position && position < titles.keyAt(i + 1)) {
                    position -= i + 1;
                    break;

                }
            }
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Captured for the click listener, so a tap reports the list index, not the adapter
            // position.
            final int modelIndex = position;
            // An isShow of 0 hides the extra label; any other value shows it.
            if (mSuperiseModelList.get(modelIndex).getIsShow() == 0) {
                myViewHolder.dismissorder_view.setVisibility(View.GONE);
            } else {
                myViewHolder.dismissorder_view.setVisibility(View.VISIBLE);
            }
            // Glide rejects loads for a destroyed Activity, so the picture is loaded only while
            // the Activity is alive and the path is non-empty.
            if (!mContext.isDestroyed() && !TextUtils.isEmpty(mSuperiseModelList.get(modelIndex).getPath())) {
                Glide.with(mContext).load(mSuperiseModelList.get(modelIndex).getPath())
                        .apply(InitMachineStatusUtils.getYeWuOptions())
                        .into(myViewHolder.shop_pic_view);
                LogUtils.d("图片路径=" + mSuperiseModelList.get(modelIndex).getPath());
            }
            myViewHolder.shop_name_view.setText(mSuperiseModelList.get(modelIndex).getMenuName());
            // The listener is replaced on each bind so it carries the current row's index.
            myViewHolder.myItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonItemInterface != null) {
                        mButtonItemInterface.onItem(modelIndex);
                    }
                }
            });
        } else {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            //设置标题文字
            titleViewHolder.tv.setText(titles.get(position));

        }

    }


    @Override
    public int getItemCount() {
        //将标题的数量加入Item数量
        return mSuperiseModelList.size() + titles.size();


    }

    @Override
    public int getItemViewType(int position) {
        //判断此位置是不是标题
        return isTitle(position) ? position : position + 100000;


    }

    //初始化GridView
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // The cast requires the RecyclerView to use a GridLayoutManager before this adapter is
        // attached.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //如果是标题则表现全跨度
                return isTitle(position) ? layoutManager.getSpanCount() : 1;


            }
        });


    }

    //判断此位置是不是标题
    private boolean isTitle(int position) {
        return titles.get(position) != null;

    }

    //在指定位置添加标题
    public void addTitle(int position, String title) {
        // The position counts titles too, and adding the same position again replaces its text.
        titles.put(position, title);


    }

    //清除全部标题
    public void clrerTitle() {
        titles.clear();


    }

    //标题ViewHolder
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_grid_item_title);

        }


    }


    //普通item的ViewHolder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView shop_pic_view;
        TextView shop_name_view, dismissorder_view;
        View myItemView;


        public MyViewHolder(View itemView) {

            super(itemView);
            shop_pic_view = itemView.findViewById(R.id.shop_pic_view);
            shop_name_view = itemView.findViewById(R.id.shop_name_view);
            dismissorder_view = itemView.findViewById(R.id.dismissorder_view);
            myItemView = itemView;


        }
    }



    //自定义item点击事件
    public interface ButtonItemInterface {
        void onItem(int position);

    }
}
