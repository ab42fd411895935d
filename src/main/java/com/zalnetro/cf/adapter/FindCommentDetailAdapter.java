/*
 * Shows one comment and its replies in a RecyclerView. Adapter position 0 is a head row bound from
 * the FindCommentModel result, positions 1 to n are reply rows bound from mDataBeans at index
 * position - 1, and a footer row is added last when there are ten or more replies. With no
 * replies, one reply row is still shown, switched to its no-data layout. Clicks are not handled
 * here. They go to two listener interfaces set through the setter methods, always carrying the
 * adapter position, so receivers must subtract one to index the reply list. The reply list is kept
 * as the same object passed in, not copied.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FindCommentModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ThumbsUpCountView;
import com.zalnetro.cf.ui.WeiBoContentTextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * purpose:评论详情适配器
 */

public class FindCommentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity rather than a plain Context so binding can call isDestroyed before
     * starting a Glide load.
     */
    private Activity mContext;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEAD = 2;
    /**
     * Reply rows. Index i is shown at adapter position i + 1 because the head row takes position
     * 0.
     */
    private List<FindCommentModel.BodyBean.ResultBean.ReplyNextBean.DataBean> mDataBeans;
    /**
     * Receives head-row events (avatar, like, unlike). It may stay null, and then those taps do
     * nothing, including the like toggle.
     */
    private ButtonInterface buttonInterface;
    /**
     * Receives reply-row events (row, avatar, replied-to name). If null, those taps are ignored.
     */
    private ButtonHeadInterface mButtonHeadInterface;

    /**
     * Source of the head row. Only getBody().getResult() is read, on each bind of position 0.
     */
    private FindCommentModel mFindCommentModel;

    public FindCommentDetailAdapter(Activity context, List<FindCommentModel.BodyBean.ResultBean.ReplyNextBean.DataBean> datalist, FindCommentModel findCommentModel) {
        this.mContext = context;
        this.mDataBeans = datalist;
        this.mFindCommentModel = findCommentModel;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void buttonHuifuSetOnclick(ButtonHeadInterface buttonHeadInterface) {
        this.mButtonHeadInterface = buttonHeadInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first and applies only with ten or more replies. For example, 12
        // replies give 14 rows, so position 13 is the footer. With 0 replies the count is 2, and
        // position 1 is not a footer because size is below 10, so it stays a reply row for the
        // no-data view.
        if ((position + 1 == getItemCount() && mDataBeans.size() >= 10)) {
            return TYPE_FOOTER;
        } else if (position == 0) {
            return TYPE_HEAD;
        } else return TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each view type gets its own layout. A reply row's click listener is attached once here
        // and reads the position from the tag, so it stays correct when the holder is rebound to
        // another row.
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.reply_item_layout, parent, false);
            final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            holder = itemViewHolder;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The visibility check keeps the no-data placeholder from reporting a click.
                    // The tag is the adapter position written in onBindViewHolder, which is one
                    // more than the reply's list index.
                    if (mButtonHeadInterface != null && itemViewHolder.nodata.getVisibility() == View.GONE) {
                        mButtonHeadInterface.onItemclick(v, (int) v.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot, parent, false);
            // The footer layout is inflated as is. Nothing is bound to it later.
            holder = new FootViewHolder(view);
        } else if (viewType == TYPE_HEAD) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.comment_detail_head_view_layout, parent, false);
            holder = new HeadViewHolder(view);
        }
        return holder;
    }

    /**
     * The API 17 requirement comes from Activity.isDestroyed, which the head and reply branches
     * call.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every row stores its adapter position as its tag so the row listener from
        // onCreateViewHolder can read it back.
        holder.itemView.setTag(position);
        if (holder instanceof HeadViewHolder) {
            InitMachineImageUtils.initpRoleLevelView(((HeadViewHolder) holder).level_view, mFindCommentModel.getBody().getResult().getRoleId(), mFindCommentModel.getBody().getResult().getLevel(),
                    mFindCommentModel.getBody().getResult().getIsCarOwner(), mFindCommentModel.getBody().getResult().getIsCertifiedOwner(), mFindCommentModel.getBody().getResult().getType());
            ((HeadViewHolder) holder).person_name_view.setText(mFindCommentModel.getBody().getResult().getReplyUserName());
            // Glide throws when asked to load for a destroyed Activity, so the avatar load is
            // skipped once the screen is gone.
            if (!mContext.isDestroyed()) {
                Glide.with(mContext).load(mFindCommentModel.getBody().getResult().getReplyHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((HeadViewHolder) holder).machine_img_view);
            }
            ((HeadViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onHead(position);
                    }
                }
            });
            ((HeadViewHolder) holder).thumbs_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // The callback is chosen from the view's state before it flips: a liked
                        // view reports onQuxiaoDianzan, otherwise onDianzan. Only then does
                        // priseChange toggle the view locally, so the shown state changes without
                        // waiting for the listener.
                        if (((HeadViewHolder) holder).thumbs_view.isPriseOn()) {
                            buttonInterface.onQuxiaoDianzan(position);
                        } else {
                            buttonInterface.onDianzan(position);
                        }
                        ((HeadViewHolder) holder).thumbs_view.priseChange();
                    }
                }
            });
            // An evaluate value of "1" starts the thumbs view in its on state. Any other value
            // starts it off. Both cases pass getGoodNum as the count.
            if (mFindCommentModel.getBody().getResult().getEvaluate().equals("1")) {
                ((HeadViewHolder) holder).thumbs_view.initData(true, mFindCommentModel.getBody().getResult().getGoodNum());
            } else {
                ((HeadViewHolder) holder).thumbs_view.initData(false, mFindCommentModel.getBody().getResult().getGoodNum());
            }

            // The content is wrapped in a SpannableString so dealContent can mark topic spans in
            // base green. Tapping a span shows its text in a long toast.
            SpannableString spannableString = new SpannableString(mFindCommentModel.getBody().getResult().getContent());
            //对内容中的话题可点
            WeiBoContentTextUtil.dealContent(spannableString, ((HeadViewHolder) holder).content_view,
                    R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                        @Override
                        public void OnClick(String str) {
                            ToastUtils.showLongToast(mContext, str);
                        }
                    });
            ((HeadViewHolder) holder).find_time_view.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mFindCommentModel.getBody().getResult().getCreateTime()), 2));

        }

        if (holder instanceof ItemViewHolder) {
            // An empty reply list leaves exactly one reply row (count 2), which becomes the
            // no-data view. bringToFront keeps that view above the hidden content.
            if (mDataBeans.size() == 0) {
                ((ItemViewHolder) holder).comment_ll.setVisibility(View.GONE);
                ((ItemViewHolder) holder).nodata.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).nodata.bringToFront();
            } else {


                ((ItemViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonHeadInterface != null) {
                            mButtonHeadInterface.onheadclick(position);
                        }
                    }
                });

                // Reply data is read at position - 1 to skip the head row, so position 1 shows the
                // first reply. Further down, the no-data view is hidden and comment_ll shown
                // again, because a holder that was the placeholder can be reused for a real reply.
                InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view, mDataBeans.get(position - 1).getRoleId(), mDataBeans.get(position - 1).getLevel(),
                        mDataBeans.get(position - 1).getIsCarOwner(), mDataBeans.get(position - 1).getIsCertifiedOwner(), mDataBeans.get(position - 1).getType());
                // Same destroyed-Activity guard as the head avatar.
                if (!mContext.isDestroyed()) {
                    Glide.with(mContext).load(mDataBeans.get(position - 1).getUserHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
                }
                ((ItemViewHolder) holder).replyed_person_name_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonHeadInterface != null) {
                            // Callbacks get the adapter position captured when this row was bound,
                            // not the reply index.
                            mButtonHeadInterface.onhuifunameclick(position);
                        }
                    }
                });
                ((ItemViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonHeadInterface != null) {
                            mButtonHeadInterface.onheadclick(position);
                        }
                    }
                });
                // A reply whose author id equals its target user id is shown without the reply-to
                // label and name. Both branches set visibility explicitly because a recycled row
                // keeps whatever state the previous reply left.
                if (mDataBeans.get(position - 1).getUserId().equals(mDataBeans.get(position - 1).getRUserId())) {
                    ((ItemViewHolder) holder).reply_title_view.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).replyed_person_name_view.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).reply_title_view.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).replyed_person_name_view.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).replyed_person_name_view.setText(mDataBeans.get(position - 1).getRUserName());
                }
                ((ItemViewHolder) holder).nodata.setVisibility(View.GONE);
                ((ItemViewHolder) holder).comment_ll.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(position - 1).getUserName());
                ((ItemViewHolder) holder).find_detail_view.setText(mDataBeans.get(position - 1).getContent());
                ((ItemViewHolder) holder).find_time_view.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position - 1).getCreateTime()), 2));

            }
        }

    }

    @Override
    public int getItemCount() {
        int ITEMCOUNT;
        // Head plus replies, plus a footer with ten or more. For example, 3 replies give 4 rows
        // and 10 give 12. Zero replies give 2 rows: the head and the no-data placeholder.
        if (mDataBeans.size() >= 10) {
            ITEMCOUNT = mDataBeans.size() + 2;
        } else if (mDataBeans.size() != 0) {
            ITEMCOUNT = mDataBeans.size() + 1;

        } else if (mDataBeans.size() == 0) {
            ITEMCOUNT = mDataBeans.size() + 2;
        } else {
            ITEMCOUNT = 0;
        }

        return ITEMCOUNT;
    }

    /**
     * Views of the head row that shows the parent comment. It is bound only at position 0.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {

        CircleImageView machine_img_view;
        TextView person_name_view, content_view, find_time_view;
        ThumbsUpCountView thumbs_view;
        ImageView level_view;

        public HeadViewHolder(View itemView) {
            super(itemView);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            content_view = itemView.findViewById(R.id.content_view);
            thumbs_view = itemView.findViewById(R.id.thumbs_view);
            find_time_view = itemView.findViewById(R.id.find_time_view);
            level_view = itemView.findViewById(R.id.level_view);
        }
    }

    /**
     * Views of a reply row. comment_ll holds the reply content and nodata holds the empty-list
     * message, and binding shows exactly one of them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView person_name_view, reply_title_view, replyed_person_name_view, find_detail_view, find_time_view;
        CircleImageView machine_img_view;
        View view1;
        LinearLayout nodata;
        LinearLayout comment_ll;
        ImageView level_view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            reply_title_view = itemView.findViewById(R.id.reply_title_view);
            replyed_person_name_view = itemView.findViewById(R.id.replyed_person_name_view);
            find_detail_view = itemView.findViewById(R.id.find_detail_view);
            find_time_view = itemView.findViewById(R.id.find_time_view);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            view1 = itemView.findViewById(R.id.view1);
            nodata = itemView.findViewById(R.id.nodata);
            comment_ll = itemView.findViewById(R.id.comment_ll);
            level_view = itemView.findViewById(R.id.level_view);
        }
    }

    /**
     * Reply-row events. Each int is an adapter position, one above the reply's index in
     * mDataBeans.
     */
    public static interface ButtonHeadInterface {
        //评论点击
        public void onItemclick(View view, int i);

        public void onheadclick(int i);

        public void onhuifunameclick(int i);
    }

    /**
     * Head-row events. The int passed is always 0, because the head row is only bound at position
     * 0.
     */
    public static interface ButtonInterface {
        //头像点击
        public void onHead(int i);

        //点赞
        public void onDianzan(int i);

        //取消点赞
        public void onQuxiaoDianzan(int i);
    }

    /**
     * Holds the footer layout, which is created only when there are ten or more replies.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

}
