/*
 * Feeds a RecyclerView with post rows from a list of AttentionModel data beans, and adds one
 * footer row once the list holds ten or more entries. Each bound row shows the poster's name,
 * level badge, time, text with clickable topics, like count, reply count and avatar. It also shows
 * either an image grid or a video player. Taps go to the ButtonInterface set through
 * buttonSetOnclick, together with the row's adapter position, and the follow and like handlers
 * pick their callback from the row's current state. The uid of the LoginModel passed at
 * construction hides the follow button on that user's own posts.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.model.AttentionModel;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.HackyTextView;
import com.zalnetro.cf.ui.ThumbsUpCountView;
import com.zalnetro.cf.ui.WeiBoContentTextUtil;
import com.zalnetro.cf.ui.nowPic.NineGridTestLayout;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Used to inflate rows, read drawables, colors and dimensions, and load images with Glide;
     * isDestroyed on it guards filling the image grid, and the avatar load is skipped when it is
     * null.
     */
    private Activity context;
    /**
     * Null until buttonSetOnclick is called, and every click handler checks it before calling out.
     */
    private ButtonInterface buttonInterface;    //回调函数

    /**
     * Handed to each row's NineGridTestLayout together with the row position, so picture taps can
     * be matched to their post.
     */
    private OnItemPictureClickListener listener;


    /**
     * The caller's list is kept by reference, not copied, so entries the caller adds show up after
     * it notifies the adapter; the footer rule in getItemCount depends on its size.
     */
    private List<AttentionModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Its uid is compared with each post's getPostUserId to decide whether the follow button is
     * shown.
     */
    private LoginModel mLoginModel;

    public AttentionAdapter(Activity context, List<AttentionModel.BodyBean.ResultBean.DataBean> DataBeans, OnItemPictureClickListener listener, LoginModel mLoginModel) {
        this.context = context;
        mDataBeans = DataBeans;
        this.listener = listener;
        this.mLoginModel=mLoginModel;
    }

    //RecyclerView的item
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView activity_time, person_name_view;
        HackyTextView content_view;
        CircleImageView machine_img_view;
        TextView huifu_view;

        NineGridTestLayout nineTestlayout;
        ThumbsUpCountView thumbs_view;
        ImageView level_view;
        TextView add_attention_view;

        LinearLayout video_ll;
        JzvdStd videoplayer;

        /**
         * Looks up every child view once so binding never repeats findViewById; each id must exist
         * in adapter_now_item_layout.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            activity_time = itemView.findViewById(R.id.activity_time);
            person_name_view = itemView.findViewById(R.id.person_name_view);
            content_view = itemView.findViewById(R.id.content_view);
            machine_img_view = itemView.findViewById(R.id.machine_img_view);
            huifu_view = itemView.findViewById(R.id.huifu_view);

            nineTestlayout = itemView.findViewById(R.id.nineTestlayout);
            thumbs_view = itemView.findViewById(R.id.thumbs_view);
            level_view = itemView.findViewById(R.id.level_view);
            add_attention_view = itemView.findViewById(R.id.add_attention_view);
            video_ll = itemView.findViewById(R.id.video_ll);
            videoplayer = itemView.findViewById(R.id.videoplayer);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    //按钮回调方法，在适配器内部定义一个接口，用于方法的回调,同时通过适配器暴露一个自定义的回调
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        // Listeners read this field at click time, so a new interface takes effect at once, but
        // the like and reply listeners are only attached to rows bound while it was non-null.
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        /**
         * view is the tapped row, and position is the Integer tag that onBindViewHolder stored on
         * it.
         */
        void onItemclick(View view, int position);

        void onheadclick(int position);

        void onDianzanclick(int position);

        void onAttenion(int position);

        void onQuxiaoAttenion(int position);

        void onQuXiaoDianzanclick(int position);

        void onHuifuclick(int position);

        void onTopicclick(String topic);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row click listener is attached once per created view and reads the position from the
        // view tag at click time, so a recycled view reports the position of its latest bind.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_now_item_layout, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        //此处可以选择添加条目内布局、控件的ID进行回调
                        buttonInterface.onItemclick(view, (int) view.getTag());
                    }
                }
            });

            return viewHolder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            FootViewHolder viewHolder = new FootViewHolder(view);
            return viewHolder;
        }
        // Any other view type yields null; getItemViewType only returns the two types above.
        return null;
    }

    /**
     * Activity.isDestroyed needs API 17, which is why binding carries this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The tag feeds the row click listener from onCreateViewHolder; footer rows are tagged too
        // but have no listener.
        holder.itemView.setTag(i);
        if (holder instanceof ItemViewHolder) {
            // Visibility is set in both directions because holders are recycled and may still hold
            // a previous row's state.
            if (mLoginModel.getUid().equals(mDataBeans.get(i).getPostUserId())) {
                ((ItemViewHolder) holder).add_attention_view.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).add_attention_view.setVisibility(View.VISIBLE);
            }

            InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view,
                    mDataBeans.get(i).getRoleId(),
                    mDataBeans.get(i).getLevel(),
                    mDataBeans.get(i).getIsCarOwner(),
                    mDataBeans.get(i).getIsCertifiedOwner(),
                    mDataBeans.get(i).getType());

            ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(i).getPostNickName());
            ((ItemViewHolder) holder).activity_time.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(i).getPostCreateTime()), 2));
            // An evaluate value of "1" starts the thumbs view in its on state with getGoodNum as
            // the count; any other value starts it off.
            if (mDataBeans.get(i).getEvaluate().equals("1")) {
                ((ItemViewHolder) holder).thumbs_view.initData(true, mDataBeans.get(i).getGoodNum());
            } else {
                ((ItemViewHolder) holder).thumbs_view.initData(false, mDataBeans.get(i).getGoodNum());
            }
            // A null follow flag is treated like any value other than "Y": the button shows 关注 in
            // the green attention style.
            if (mDataBeans.get(i).getIsFollow()!=null){
                if (mDataBeans.get(i).getIsFollow().equals("Y")) {
                    ((ItemViewHolder) holder).add_attention_view.setText("已关注");
                    ((ItemViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attentioned_shape));
                    ((ItemViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.font_hint_color_dark));
                } else {
                    ((ItemViewHolder) holder).add_attention_view.setText("关注");
                    ((ItemViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attention_shape));
                    ((ItemViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
                }
            } else {
                ((ItemViewHolder) holder).add_attention_view.setText("关注");
                ((ItemViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attention_shape));
                ((ItemViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
            }

            ((ItemViewHolder) holder).add_attention_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current text decides the call: 关注 sends onAttenion, anything
                    // else, such as 已关注, sends onQuxiaoAttenion. This listener never changes the
                    // text, so it switches only when the row is bound again.
                    if (buttonInterface != null) {
                        //此处可以选择添加条目内布局、控件的ID进行回调
                        if (((ItemViewHolder) holder).add_attention_view.getText().toString().equals("关注")) {
                            buttonInterface.onAttenion(i);
                        } else {
                            buttonInterface.onQuxiaoAttenion(i);
                        }
                    }
                }
            });

            // The content is wrapped in a SpannableString so WeiBoContentTextUtil can add spans in
            // base green; topic taps come back as a string and go to onTopicclick.
            final SpannableString spanableInfo = new SpannableString(mDataBeans.get(i).getContent());
            WeiBoContentTextUtil.dealContent(spanableInfo, ((ItemViewHolder) holder).content_view, R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                @Override
                public void OnClick(String topic) {
                    if (buttonInterface != null) {
                        buttonInterface.onTopicclick(topic);
                    }
                }
            });

            ((ItemViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //此处可以选择添加条目内布局、控件的ID进行回调
                        buttonInterface.onheadclick(i);
                    }
                }
            });
            // Without an activity the avatar is not loaded, and the view keeps whatever image it
            // had.
            if (context != null) {
                Glide.with(context).
                        load(mDataBeans.get(i).getHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
            }
            ((ItemViewHolder) holder).huifu_view.setText(String.valueOf(mDataBeans.get(i).getReplyCount()));
            // The grid branch runs when there are files or no video path. For example, two file
            // paths plus a video path show the grid and hide the video; no files and an empty
            // video path show the grid with an empty list. getFilePath must be non-null here.
            if (mDataBeans.get(i).getFilePath().size() > 0 || TextUtils.isEmpty(mDataBeans.get(i).getVideoPath())) {
                ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).video_ll.setVisibility(View.GONE);
                ((ItemViewHolder) holder).nineTestlayout.setListener(listener);
                ((ItemViewHolder) holder).nineTestlayout.setItemPosition(i);
                ((ItemViewHolder) holder).nineTestlayout.setIsShowAll(false);
                ((ItemViewHolder) holder).nineTestlayout.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.x10));
                // The first list passed is getCpFilePath when it is non-null and has entries,
                // otherwise getFilePath; the second is always getFilePath.
                if (!context.isDestroyed()) {
                    if (mDataBeans.get(i).getCpFilePath() != null && mDataBeans.get(i).getCpFilePath().size() > 0) {
                        ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(i).getCpFilePath(), mDataBeans.get(i).getFilePath());
                    } else {
                        ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(i).getFilePath(), mDataBeans.get(i).getFilePath());
                    }
                }
            } else {
                // Reached only with an empty file list and a non-empty video path.
                if (mDataBeans.get(i).getVideoPath() != null && !TextUtils.isEmpty(mDataBeans.get(i).getVideoPath())) {
                    ((ItemViewHolder) holder).video_ll.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).videoplayer.setUp(mDataBeans.get(i).getVideoPath(), "", 0);
                    // This display type is a static setting on Jzvd, so it is set again each time
                    // a video row binds.
                    Jzvd.setVideoImageDisplayType(2);
                    // The grid is hidden here but still receives the same url lists as in the
                    // branch above.
                    if (!context.isDestroyed()) {
                        if (mDataBeans.get(i).getCpFilePath() != null && mDataBeans.get(i).getCpFilePath().size() > 0) {
                            ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(i).getCpFilePath(), mDataBeans.get(i).getFilePath());
                        } else {
                            ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(i).getFilePath(), mDataBeans.get(i).getFilePath());
                        }
                    }
                    // The cover image goes into the player's thumbnail view and is loaded with the
                    // player's own context.
                    Glide.with(((ItemViewHolder) holder).videoplayer.getContext())
                            .load(mDataBeans.get(i).getCoverPath()).apply(InitMachineStatusUtils.getOptions())
                            .into(((ItemViewHolder) holder).videoplayer.thumbImageView);
                }
            }


            // Like and reply listeners are attached only when a callback exists at bind time.
            if (buttonInterface != null) {
                //绑定点赞
                ((ItemViewHolder) holder).thumbs_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback is chosen from the state before the toggle: on sends
                        // onQuXiaoDianzanclick and off sends onDianzanclick. priseChange then
                        // flips the view locally without waiting for the owner.
                        if (((ItemViewHolder) holder).thumbs_view.isPriseOn()) {
                            buttonInterface.onQuXiaoDianzanclick(i);
                        } else {
                            buttonInterface.onDianzanclick(i);
                        }
                        ((ItemViewHolder) holder).thumbs_view.priseChange();
                    }
                });
                ((ItemViewHolder) holder).huifu_view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        buttonInterface.onHuifuclick(i);
                    }
                });

            }

        }

    }

    @Override
    public int getItemCount() {
        // With 10 or more beans one footer row is added, so 12 beans give 13 rows and position 12
        // is the footer. Fewer than 10 beans give no footer, and an empty list gives 0.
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
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount() && mDataBeans.size() >= 10) {
            // Only the last position, and only when getItemCount added the footer; with 5 beans
            // position 4 stays an item.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
}
