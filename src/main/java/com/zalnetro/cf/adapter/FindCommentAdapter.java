/*
 * Feeds a RecyclerView for a post detail screen. Adapter position 0 is always a header built from
 * the post in the detail model, and the positions after it are comments taken from the list. A
 * trailing footer row is added once the list holds ten or more comments. getItemCount and
 * getItemViewType together fix this layout, and onBindViewHolder reads adapter position p from
 * list index p - 1 for comment rows. An empty list still yields one comment row, which is bound to
 * show its no-data panel. Taps inside rows are not handled here but are forwarded, with the bound
 * adapter position, to three callback interfaces that the caller registers through the setter
 * methods.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.FindDetailModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.HackyTextView;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.ThumbsUpCountView;
import com.zalnetro.cf.ui.WeiBoContentTextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Uses the generic ViewHolder type because three unrelated holder classes are returned, and
 * binding tells them apart with instanceof.
 */
public class FindCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Comment rows for positions 1 to n. The constructor stores the caller's list reference, and
     * its size is read again on every count and type query, so the caller must notify the adapter
     * after changing it.
     */
    private List<FindDetailModel.BodyBean.ResultBean.ReplyContentBean.DataBean> mDataBeans;
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * Returned only for the last position, and only while the list has ten or more entries.
     */
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Returned only for position 0.
     */
    private static final int TYPE_HEAD = 2;  //顶部HeadView
    //define interface
    private ButtonInterface buttonInterface;
    /**
     * Receives taps from inside comment rows: like, avatar, reply count and author name. When it
     * is null, those taps do nothing.
     */
    private ButtonHuifuItemInterface mButtonItemInterface;  //item 内部按钮回复点击
    /**
     * Receives taps from the header. The like, avatar and topic taps check it for null, but the
     * follow button calls it directly, so it must be set before that button can be tapped.
     */
    private ButtonItemHeadInterface mButtonItemHeadInterface;//head 内部按钮点击
    /**
     * Kept as an Activity rather than a plain Context because binding calls isDestroyed before
     * each Glide load.
     */
    private Activity context;
    /**
     * Source of every header field. It is read again on each header bind, so changes to it appear
     * only after the header is rebound.
     */
    private FindDetailModel mFindDetailModel;
    private String userId;
    /**
     * Its uid is compared with the post author's id to hide the follow button on the user's own
     * post.
     */
    private LoginModel mLoginModel;

    /**
     * Only stores references. No view work happens until the RecyclerView asks for holders.
     */
    public FindCommentAdapter(Activity context, List<FindDetailModel.BodyBean.ResultBean.ReplyContentBean.DataBean> mDataBeans, FindDetailModel mFindDetailModel, String userId, LoginModel loginModel) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.mFindDetailModel = mFindDetailModel;
        this.userId = userId;
        this.mLoginModel = loginModel;
    }

    /**
     * Listeners read this field at tap time, so it can be registered or replaced after holders
     * already exist.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Read at tap time by the comment-row listeners, which skip the call while it is null.
     */
    public void buttonItemSetOnclick(ButtonHuifuItemInterface buttonItemInterface) {
        this.mButtonItemInterface = buttonItemInterface;
    }

    /**
     * Read at tap time by the header listeners.
     */
    public void buttonItemHeadSetOnclick(ButtonItemHeadInterface buttonItemHeadInterface) {
        this.mButtonItemHeadInterface = buttonItemHeadInterface;
    }

    /**
     * Inflates one of three layouts by view type, and returns null for any other type. For the
     * header, the choice between the image list and the video area is made here, once per holder,
     * from the model's file and video paths.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.find_comment_layout, parent, false);
            final ItemViewHolder myHolder = new ItemViewHolder(view);
            holder = myHolder;
            // The row listener is attached once per holder. It learns which row was tapped from
            // the view tag, which onBindViewHolder sets to the adapter position on every bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The no-data placeholder row is not clickable: the tap is passed on only
                    // while the no-data panel is hidden.
                    if (buttonInterface != null && myHolder.nodata.getVisibility() == View.GONE) {
                        int position = (int) view.getTag();
                        //将position参数传出去
                        buttonInterface.onItemclick(view, position);
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {//点击更多加载加更多数据
            // The footer layout is inflated with no bindings, and nothing in this adapter reacts
            // to taps on it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.head_view_layout, parent, false);
            final HeadViewHolder myHeadViewHolder = new HeadViewHolder(view);
            holder = myHeadViewHolder;
            // A single-column grid makes the nested image list stack vertically.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            myHeadViewHolder.myRecyclerView.setLayoutManager(layoutManager);
            // With nested scrolling off, the outer list keeps handling scroll gestures over the
            // image list.
            myHeadViewHolder.myRecyclerView.setNestedScrollingEnabled(false);//关闭嵌套滚动
            // Keeps the nested list from taking focus inside the header.
            myHeadViewHolder.myRecyclerView.setFocusable(false);
            // Images take priority. The list is shown when there is at least one file path, and
            // also when there is no video path at all. Only a non-empty video path with no files
            // shows the video area; for example, two files plus a video still shows the images.
            if (mFindDetailModel.getBody().getResult().getFilePath() != null && mFindDetailModel.getBody().getResult().getFilePath().size() != 0
                    || TextUtils.isEmpty(mFindDetailModel.getBody().getResult().getVideoPath())) {
                myHeadViewHolder.myRecyclerView.setVisibility(View.VISIBLE);
                myHeadViewHolder.video_ll.setVisibility(View.GONE);
                // The nested adapter is built and attached on the first header creation and kept
                // in a field. A later header creation only notifies the existing instance.
                if (mPciAdapter == null) {
                    mPciAdapter = new PciAdapter(context, mFindDetailModel.getBody().getResult().getFilePath());
                    myHeadViewHolder.myRecyclerView.setAdapter(mPciAdapter);
                } else {
                    mPciAdapter.notifyDataSetChanged();
                }
                // Set again on each header creation. A tap opens the post's images starting at the
                // tapped position.
                mPciAdapter.buttonItemSetOnclick(new PciAdapter.ButtonItemInterface() {
                    @Override
                    public void onItemClick(ImageView view, int postion) {
                        InitMachineStatusUtils.viewPluImg(postion, context, mFindDetailModel.getBody().getResult().getFilePath(), "11");
                    }
                });
            } else {  //没有图片显示视频
                // Only visibility is switched here; the player gets its video and cover during
                // binding.
                myHeadViewHolder.myRecyclerView.setVisibility(View.GONE);
                myHeadViewHolder.video_ll.setVisibility(View.VISIBLE);
            }
        }
        return holder;
    }

    /**
     * Activity.isDestroyed, called before each image load, was added in API 17, which this
     * annotation matches.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 如果当前是footer类型的Item先不处理
        holder.itemView.setTag(position);
        // Header binding. Position is always 0 here because getItemViewType returns the header
        // type only there, so every header callback receives 0.
        if (holder instanceof HeadViewHolder) {
            // The follow button is hidden when the logged-in user is the post's author.
            if (mLoginModel.getUid().equals(mFindDetailModel.getBody().getResult().getUserId())) {
                ((HeadViewHolder) holder).add_attention_view.setVisibility(View.GONE);
            } else {
                ((HeadViewHolder) holder).add_attention_view.setVisibility(View.VISIBLE);
            }
            // A followed value of Y starts the button in its followed label and style. Any other
            // value shows the follow label and style.
            if (mFindDetailModel.getBody().getResult().getFollowed().equals("Y")) {//当前登录用户是否关注
                ((HeadViewHolder) holder).add_attention_view.setText("已关注");
                ((HeadViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attentioned_shape));
                ((HeadViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.font_hint_color_dark));
            } else {
                ((HeadViewHolder) holder).add_attention_view.setText("关注");
                ((HeadViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attention_shape));
                ((HeadViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
            }
            // The player is set up whenever a video path exists, even when onCreateViewHolder hid
            // the video area because files are present.
            if (mFindDetailModel.getBody().getResult().getVideoPath() != null && !TextUtils.isEmpty(mFindDetailModel.getBody().getResult().getVideoPath())) {
                ((HeadViewHolder) holder).videoplayer.setUp(mFindDetailModel.getBody().getResult().getVideoPath(), "", 0);
                Jzvd.setVideoImageDisplayType(2);
                // The post's cover image goes into the player's thumbnail view.
                Glide.with(((HeadViewHolder) holder).videoplayer.getContext())
                        .load(mFindDetailModel.getBody().getResult().getCoverPath())
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(((HeadViewHolder) holder).videoplayer.thumbImageView);
            }
            // The level badge is filled from the author's role, level, owner flags and type.
            InitMachineImageUtils.initpRoleLevelView(((HeadViewHolder) holder).level_view, mFindDetailModel.getBody().getResult().getRoleId(), mFindDetailModel.getBody().getResult().getLevel(), mFindDetailModel.getBody().getResult().getIsCarOwner(), mFindDetailModel.getBody().getResult().getIsCertifiedOwner(), mFindDetailModel.getBody().getResult().getType());
            ((HeadViewHolder) holder).thumbs_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonItemHeadInterface != null) {
                        // The widget's current state picks the callback: an already-liked widget
                        // fires the unlike callback, otherwise the like callback. The widget then
                        // toggles itself at once without waiting for the caller, and nothing
                        // happens when no callback is registered.
                        if (((HeadViewHolder) holder).thumbs_view.isPriseOn()) {
                            //将position参数传出去
                            mButtonItemHeadInterface.onQuxiaoDianzan(position);
                        } else {
                            mButtonItemHeadInterface.onDianzan(position);
                        }
                        ((HeadViewHolder) holder).thumbs_view.priseChange();
                    }
                }
            });
            ((HeadViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mButtonItemHeadInterface != null) {
                        mButtonItemHeadInterface.onHeadckick(position);
                    }
                }
            });
            ((HeadViewHolder) holder).add_attention_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's label serves as its state. A label equal to the follow text
                    // means not followed, so the tap follows; any other label unfollows. The label
                    // and style switch at once, while the model's followed flag is not changed
                    // here, so a rebind shows the model's value again.
                    if (((HeadViewHolder) holder).add_attention_view.getText().toString().equals("关注")) {
                        mButtonItemHeadInterface.onAttenion(position);
                        ((HeadViewHolder) holder).add_attention_view.setText("已关注");
                        ((HeadViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attentioned_shape));
                        ((HeadViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.font_hint_color_dark));
                    } else {
                        mButtonItemHeadInterface.onQuxiaoAttenion(position);
                        ((HeadViewHolder) holder).add_attention_view.setText("关注");
                        ((HeadViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attention_shape));
                        ((HeadViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
                    }
                }
            });
            // Loads are skipped once the activity is destroyed, since Glide rejects requests for a
            // destroyed activity.
            if (!context.isDestroyed()) {
                Glide.with(context).load(mFindDetailModel.getBody().getResult().getHeadPath())
                        .apply(InitMachineStatusUtils.getOptionsSubmit()).into(((HeadViewHolder) holder).machine_img_view);
            }
            ((HeadViewHolder) holder).person_name_view.setText(mFindDetailModel.getBody().getResult().getNickName());
            // The content is wrapped as a SpannableString and handed to the utility along with the
            // app green colour. The utility's callback receives tapped text, which the header
            // passes on as a topic tap.
            SpannableString s = new SpannableString(mFindDetailModel.getBody().getResult().getContent());
            WeiBoContentTextUtil.dealContent(s, ((HeadViewHolder) holder).content_view, R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                @Override
                public void OnClick(String s) {
                    if (mButtonItemHeadInterface != null) {
                        mButtonItemHeadInterface.onTopivclick(s);
                    }
                }
            });
            // An evaluate value of 1 starts the like widget in its on state. The like count is
            // passed in either case.
            if (mFindDetailModel.getBody().getResult().getEvaluate().equals("1")) {
                ((HeadViewHolder) holder).thumbs_view.initData(true, mFindDetailModel.getBody().getResult().getGoodNum());
            } else {
                ((HeadViewHolder) holder).thumbs_view.initData(false, mFindDetailModel.getBody().getResult().getGoodNum());
            }
            ((HeadViewHolder) holder).find_time_view.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mFindDetailModel.getBody().getResult().getCreateTime()), 2));
        }
        // Comment-row binding, which also covers the single placeholder row shown when the list is
        // empty.
        if (holder instanceof ItemViewHolder) {
            // An empty list means this is the placeholder at position 1. The comment layout is
            // hidden, and the no-data panel is shown and brought to the front.
            if (mDataBeans.size() == 0) {
                ((ItemViewHolder) holder).comment_ll.setVisibility(View.GONE);
                ((ItemViewHolder) holder).nodata.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).nodata.bringToFront();
            } else {
                // Position p reads list index p - 1 because position 0 is the header; for example,
                // position 3 binds the third comment, at index 2.
                InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view, mDataBeans.get(position - 1).getRoleId(), mDataBeans.get(position - 1).getLevel(), mDataBeans.get(position - 1).getIsCarOwner(), mDataBeans.get(position - 1).getIsCertifiedOwner(), mDataBeans.get(position - 1).getType());
                ((ItemViewHolder) holder).nodata.setVisibility(View.GONE);
                ((ItemViewHolder) holder).comment_ll.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).add_attention_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonItemInterface != null) {
                            if (((ItemViewHolder) holder).add_attention_view.isPriseOn()) {
                                //将position参数传出去
                                mButtonItemInterface.onQuxiaoDianzan(position);
                            } else {
                                mButtonItemInterface.onDianzan(position);
                            }
                            ((ItemViewHolder) holder).add_attention_view.priseChange();
                        }
                    }
                });
                ((ItemViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonItemInterface != null) {
                            mButtonItemInterface.onHuifuHead(position);
                        }
                    }
                });
                ((ItemViewHolder) holder).total_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonItemInterface != null) {
                            mButtonItemInterface.onHuifuDetail(position);
                        }
                    }
                });
                ((ItemViewHolder) holder).person_name_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonItemInterface != null) {
                            mButtonItemInterface.onCommentPeople(position);
                        }
                    }
                });
                if (!context.isDestroyed()) {
                    Glide.with(context).load(mDataBeans.get(position - 1).getReplyheadPath())
                            .apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
                }
                ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(position - 1).getReplyUserName());
                if (mDataBeans.get(position - 1).getReplyEvaluate().equals("1")) {
                    ((ItemViewHolder) holder).add_attention_view.initData(true, mDataBeans.get(position - 1).getGoodNum());
                } else {
                    ((ItemViewHolder) holder).add_attention_view.initData(false, mDataBeans.get(position - 1).getGoodNum());
                }
                // Tapped text inside a comment is only shown as a long toast; no callback is
                // involved.
                SpannableString s = new SpannableString(mDataBeans.get(position - 1).getContent());
                WeiBoContentTextUtil.dealContent(s, ((ItemViewHolder) holder).find_detail_view, R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                    @Override
                    public void OnClick(String s) {
                        ToastUtils.showLongToast(context, s);
                    }
                });
                ((ItemViewHolder) holder).find_time_view.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position - 1).getUpdateTime()), 2));
                ((ItemViewHolder) holder).find_comment_num_view.setText("共" + mDataBeans.get(position - 1).getReplyNum() + "条回复");
            }
        }

    }

    /**
     * The footer is checked first, and the last position is the footer only while there are ten or
     * more comments. With 10 comments the count is 12, so position 11 is the footer, 0 is the
     * header and 1 to 10 are comments. With 3 comments the count is 4, and position 3 is an
     * ordinary comment.
     */
    @Override
    public int getItemViewType(int position) {
        // 判断需要用哪种类型的ViewHolder
        int purePosition = position + 1;
        return (purePosition == getItemCount() && mDataBeans.size() >= 10) ? TYPE_FOOTER : position == 0 ? TYPE_HEAD : TYPE_ITEM;

    }

    @Override
    public int getItemCount() {
        // Ten or more comments gives header + comments + footer (10 gives 12). No comments gives
        // header + one placeholder row (2). Otherwise it is header + comments (3 gives 4).
        return mDataBeans.size() >= 10 ? mDataBeans.size() + 2 : mDataBeans.size() == 0 ? 2 : mDataBeans.size() + 1;
    }

    /**
     * Looks up the comment row's views once. comment_ll and nodata are the two alternative
     * contents of the same row, and binding shows exactly one of them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout comment_ll;
        LinearLayout nodata;
        CircleImageView machine_img_view;
        /**
         * The like widget of a comment row, which binding wires to the like and unlike callbacks.
         */
        ThumbsUpCountView add_attention_view;
        TextView person_name_view;
        HackyTextView find_detail_view;
        TextView find_time_view;
        TextView find_comment_num_view;
        RelativeLayout total_comment;
        ImageView level_view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            add_attention_view = itemView.findViewById(R.id.add_attention_view);
            find_detail_view = itemView.findViewById(R.id.find_detail_view);
            find_time_view = itemView.findViewById(R.id.find_time_view);
            find_comment_num_view = itemView.findViewById(R.id.find_comment_num_view);
            total_comment = itemView.findViewById(R.id.total_comment);
            nodata = itemView.findViewById(R.id.nodata);
            comment_ll = itemView.findViewById(R.id.comment_ll);
            level_view = itemView.findViewById(R.id.level_view);
        }
    }

    /**
     * Holds the header views. myRecyclerView and video_ll are alternatives, and only one of them
     * is made visible when the holder is created.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView machine_img_view;
        TextView person_name_view;
        TextView add_attention_view;
        TextView find_time_view;
        TextView content_view;
        RelativeLayout rl;
        ImageView level_view;
        ThumbsUpCountView thumbs_view;
        TextView find_comment_num_view;
        MaxRecyclerView myRecyclerView;
        LinearLayout video_ll;
        /**
         * Given the post's video path and cover image during binding when a video path exists.
         */
        JzvdStd videoplayer;

        public HeadViewHolder(View itemView) {
            super(itemView);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            add_attention_view = itemView.findViewById(R.id.add_attention_view);
            content_view = itemView.findViewById(R.id.content_view);
            myRecyclerView = itemView.findViewById(R.id.myRecyclerView);
            rl = itemView.findViewById(R.id.rl);
            thumbs_view = itemView.findViewById(R.id.thumbs_view);
            level_view = itemView.findViewById(R.id.level_view);
            find_time_view = itemView.findViewById(R.id.find_time_view);
            find_comment_num_view = itemView.findViewById(R.id.find_comment_num_view);
            video_ll = itemView.findViewById(R.id.video_ll);
            videoplayer = itemView.findViewById(R.id.videoplayer);
        }
    }

    /**
     * A whole-row tap on a comment row passes the adapter position read from the row's tag, so the
     * matching list index is position - 1.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int postion);
    }

    /**
     * Each callback receives the adapter position captured at bind time, so the comment sits at
     * list index position - 1. After the list changes, the adapter must be notified and rebound
     * before taps report current positions.
     */
    public interface ButtonHuifuItemInterface {
        void onDianzan(int postion);

        void onQuxiaoDianzan(int postion);

        void onHuifuHead(int postion);

        void onHuifuDetail(int postion);

        void onCommentPeople(int postion);
    }

    /**
     * Header callbacks always receive position 0. onTopivclick instead receives the text tapped in
     * the post content.
     */
    public interface ButtonItemHeadInterface {
        void onDianzan(int postion);

        void onQuxiaoDianzan(int postion);

        void onHeadckick(int postion);

        void onAttenion(int postion);

        void onQuxiaoAttenion(int postion);

        void onTopivclick(String content);

    }

    /**
     * Adapter for the header's image list. It is created on the first header creation and reused
     * after that.
     */
    private PciAdapter mPciAdapter;

    /**
     * The footer has no views of its own, and onBindViewHolder only sets its position tag.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

}
