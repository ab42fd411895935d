/*
 * RecyclerView adapter that shows post records, each with a title, a formatted creation time, a
 * bracketed type label and a marker shown only when inform equals "1". When the list holds ten or
 * more entries, one extra footer row is added after the last post. onBindViewHolder stores each
 * row's position as the view's tag, and the item click listener reads that tag back and passes it
 * to the ButtonInterface registered through buttonSetOnclick.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.NoticListModel;
import com.zalnetro.cf.utils.TimeUtils;

import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ButtonInterface buttonInterface;
    /**
     * Stored by reference, so edits the caller makes to this list show up here once the
     * RecyclerView asks again for counts and binds.
     */
    private List<NoticListModel.BodyBean.ResultBean.DataBean> mDataBeans;

    private static final int TYPE_ITEM = 0;  // 普通Item View
    private static final int TYPE_FOOTER = 1;

    public PostListAdapter(Context context, List<NoticListModel.BodyBean.ResultBean.DataBean> mListBeans) {
        this.context = context;
        this.mDataBeans = mListBeans;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Only post rows get a click listener. The footer row is not clickable.
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.post_item_layout, viewGroup, false);
            holder = new ItemViewHolder(v);
            //给Item设置监听
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //传递Item的位置
                        buttonInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(context).inflate(R.layout.item_foot, viewGroup, false);
            holder = new FootViewHolder(v);
        } else {
            // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so other view types do not
            // come from this adapter.
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoder, int position) {
        // Runs for footer rows as well. The click listener casts this tag back to int, so it must
        // be set on every bind before any click happens.
        viewHoder.itemView.setTag(position);//把位置传入onClick方法
        if (viewHoder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHoder).post_title.setText(mDataBeans.get(position).getTitle());
            ((ItemViewHolder) viewHoder).post_time.setText(TimeUtils.LongPostFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position).getCreateTime())));
            // Any inform value other than "1" hides the marker. Both branches set visibility, so a
            // recycled row never keeps the previous row's marker state.
            if (mDataBeans.get(position).getInform().equals("1")) {
                ((ItemViewHolder) viewHoder).missorder_view.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) viewHoder).missorder_view.setVisibility(View.GONE);
            }
            // Maps type codes 0 to 3 to their labels. Any other value leaves post_type unchanged.
            switch (mDataBeans.get(position).getType()) {
                case 0:
                    ((ItemViewHolder) viewHoder).post_type.setText("【其他】");
                    break;
                case 1:
                    ((ItemViewHolder) viewHoder).post_type.setText("【发文】");
                    break;
                case 2:
                    ((ItemViewHolder) viewHoder).post_type.setText("【通知】");
                    break;
                case 3:
                    ((ItemViewHolder) viewHoder).post_type.setText("【通告】");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer is added only for full-sized lists. For example, 12 posts give 13 rows, 5
        // posts give 5 rows with no footer, and an empty list gives 0 rows.
        if (mDataBeans.size() >= 10) {
            return mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            return 0;
        } else {
            return mDataBeans.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the footer row added by getItemCount. With 12 posts the count is 13, so position
        // 12 is the footer and positions 0 to 11 are posts.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Looks up the four text views once per inflated row so that binding does not search for them
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView post_title, post_time, missorder_view, post_type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            post_title = (TextView) itemView.findViewById(R.id.post_title);
            post_time = (TextView) itemView.findViewById(R.id.post_time);
            missorder_view = (TextView) itemView.findViewById(R.id.missorder_view);
            post_type = (TextView) itemView.findViewById(R.id.post_type);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Receives the clicked view and the adapter position taken from its tag.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int post);//点击Item
    }
}
