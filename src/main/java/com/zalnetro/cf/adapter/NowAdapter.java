/*
 * Turns a list of posts into RecyclerView rows: author avatar, name and level badge, post time,
 * text with clickable topics, like and reply counts, a follow button, and either an image grid or
 * a video player. When the list has at least ten posts, one footer row is added after them. Each
 * row action is passed to the ButtonInterface set through buttonSetOnclick, with the row position
 * or a topic string. Picture clicks go to the OnItemPictureClickListener given to the image grid.
 * Row clicks find their position through the view tag that onBindViewHolder sets.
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
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.NowModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ThumbsUpCountView;
import com.zalnetro.cf.ui.WeiBoContentTextUtil;
import com.zalnetro.cf.ui.nowPic.NineGridTestLayout;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class NowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //尾部FootView
    /**
     * The constructor keeps this list by reference, so the caller's later changes show up in
     * getItemCount and the next bind once the adapter is notified.
     */
    private List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * The row and topic listeners read this field when clicked. The like and reply listeners are
     * attached only if it is set at bind time, so set it before the rows are bound.
     */
    private ButtonInterface buttonInterface;
    private OnItemPictureClickListener listener;
    /**
     * Its uid is compared with each post's user id to hide the follow button on the current user's
     * own posts. getUid() must not return null, or the bind throws.
     */
    private LoginModel mLoginModel;

    public NowAdapter(Activity context, List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans, LoginModel mLoginModel) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.mLoginModel = mLoginModel;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void buttonPicSetOnclick(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(context).inflate(R.layout.adapter_now_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // This listener is made once per inflated view, so it reads the position from the tag
            // and does not capture it. A recycled view therefore reports the row it currently
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取数据
                        buttonInterface.onItemclick(view, (int) view.getTag());

                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder gets the tag, footers included; only the item row click listener reads it
        // back.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {

            // The visibility is set in both branches on every bind so that a recycled holder does
            // not keep the previous post's state.
            if (mLoginModel.getUid().equals(mDataBeans.get(position).getUserId())) {
                ((ItemViewHolder) holder).add_attention_view.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).add_attention_view.setVisibility(View.VISIBLE);
            }

            // The level badge is built from the role, level, the two owner flags and the type of
            // the post's author.
            InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view, mDataBeans.get(position).getRoleId(), mDataBeans.get(position).getLevel(), mDataBeans.get(position).getIsCarOwner(), mDataBeans.get(position).getIsCertifiedOwner(), mDataBeans.get(position).getType());
            ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(position).getNickName());
            ((ItemViewHolder) holder).activity_time.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(position).getCreateTime()), 2));
            // Only the exact string "1" shows the like view as already liked. Any other value
            // shows it unliked, and a null value throws here.
            if (mDataBeans.get(position).getEvaluate().equals("1")) {
                ((ItemViewHolder) holder).thumbs_view.initData(true, mDataBeans.get(position).getGoodNum());
            } else {
                ((ItemViewHolder) holder).thumbs_view.initData(false, mDataBeans.get(position).getGoodNum());
            }
            SpannableString s = new SpannableString(mDataBeans.get(position).getContent());
            // The content is rendered into content_view with base_green_color. A string clicked
            // inside it is forwarded as a topic click, and only when a ButtonInterface is set at
            // that moment.
            WeiBoContentTextUtil.dealContent(s, ((ItemViewHolder) holder).content_view, R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                @Override
                public void OnClick(String content) {
                    if (buttonInterface != null) {
                        buttonInterface.onTopicclick(content);
                    }
                }
            });
            // A null follow flag shows the button as not followed.
            if ("Y".equals(mDataBeans.get(position).getIsFollow())) {
                ((ItemViewHolder) holder).add_attention_view.setText("已关注");
                ((ItemViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attentioned_shape));
                ((ItemViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.font_hint_color_dark));
            } else {
                ((ItemViewHolder) holder).add_attention_view.setText("关注");
                ((ItemViewHolder) holder).add_attention_view.setBackground(context.getResources().getDrawable(R.drawable.attention_shape));
                ((ItemViewHolder) holder).add_attention_view.setTextColor(context.getResources().getColor(R.color.base_green_color));
            }

            //头图点击事件
            ((ItemViewHolder) holder).machine_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onHeadclick(position);

                    }
                }
            });
            //关注事件
            ((ItemViewHolder) holder).add_attention_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current text decides between follow and unfollow, and that text
                    // comes only from the bind above. The label does not change on click; it
                    // changes only after the model is updated and the row is bound again.
                    if (((ItemViewHolder) holder).add_attention_view.getText().toString().equals("关注")) {
                        buttonInterface.onAttenion(position);
                    } else {
                        buttonInterface.onQuxiaoAttenion(position);
                    }
                }
            });

            if (context != null) {
                // The avatar is loaded into machine_img_view with the options from
                // InitMachineStatusUtils.getOptionsSubmit().
                Glide.with(context).load(mDataBeans.get(position).getHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
            }
            ((ItemViewHolder) holder).huifu_view.setText(String.valueOf(mDataBeans.get(position).getReplyCount()));
            ((ItemViewHolder) holder).nineTestlayout.setIsShowAll(false);
            ((ItemViewHolder) holder).nineTestlayout.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.x10));

            // The image grid wins whenever there is at least one file path, or when there is no
            // video path. Example: 2 images plus a video shows the grid, and 0 images with a video
            // shows the player. getFilePath() must not be null.
            if (mDataBeans.get(position).getFilePath().size() > 0 || TextUtils.isEmpty(mDataBeans.get(position).getVideoPath())) {
                ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).video_ll.setVisibility(View.GONE);
                ((ItemViewHolder) holder).nineTestlayout.setListener(listener);
                ((ItemViewHolder) holder).nineTestlayout.setItemPosition(position);

                // Glide is not asked to load into a destroyed Activity. isDestroyed() needs API
                // 17, which is why the method carries @RequiresApi.
                if (!context.isDestroyed()) {
                    // A non-empty getCpFilePath list goes in as the first list and getFilePath as
                    // the second; otherwise getFilePath fills both.
                    if (mDataBeans.get(position).getCpFilePath() != null && mDataBeans.get(position).getCpFilePath().size() > 0) {
                        ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(position).getCpFilePath(), mDataBeans.get(position).getFilePath());
                    } else {
                        ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(position).getFilePath(), mDataBeans.get(position).getFilePath());
                    }

                }
            } else {
                // This branch is reached only when there are no file paths and the video path is
                // non-empty. The player replaces the grid, and the cover image loads into its
                // thumbnail.
                if (!TextUtils.isEmpty(mDataBeans.get(position).getVideoPath())) {

                    if (!TextUtils.isEmpty(mDataBeans.get(position).getVideoPath()) && mDataBeans.get(position).getVideoPath() != null) {
                        if (!TextUtils.isEmpty(mDataBeans.get(position).getVideoPath())) {
                            ((ItemViewHolder) holder).video_ll.setVisibility(View.VISIBLE);
                            ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.GONE);

                            ((ItemViewHolder) holder).videoplayer.setUp(mDataBeans.get(position).getVideoPath(), "", 0);
                            // This is a static Jzvd setting, so it affects every player, not just
                            // this row.
                            Jzvd.setVideoImageDisplayType(2);
                            Glide.with(((ItemViewHolder) holder).videoplayer.getContext())
                                    .load(mDataBeans.get(position).getCoverPath())
                                    .apply(InitMachineStatusUtils.getOptions())
                                    .into(((ItemViewHolder) holder).videoplayer.thumbImageView);
                        }

                    }
                }
            }
            // The like and reply listeners are attached only if a ButtonInterface exists when the
            // row is bound.
            if (buttonInterface != null) {
                //赞
                ((ItemViewHolder) holder).thumbs_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like view's own state decides between unlike and like. priseChange()
                        // then flips that state at once, so the view updates before any new data
                        // arrives.
                        if (((ItemViewHolder) holder).thumbs_view.isPriseOn()) {
                            buttonInterface.onQuXiaoDianzanclick(position);
                        } else {
                            buttonInterface.onDianzanclick(position);
                        }
                        ((ItemViewHolder) holder).thumbs_view.priseChange();
                    }
                });

                //回复
                ((ItemViewHolder) holder).huifu_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        buttonInterface.onHuifuclick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Ten or more posts add one footer row. Example: 10 posts give 11 rows, and 9 posts give 9
        // rows with no footer. An empty list gives 0.
        return mDataBeans.size() >= 10 ? mDataBeans.size() + 1 : mDataBeans.size() == 0 ? 0 : mDataBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为FootView
        if ((position + 1) == getItemCount() && mDataBeans.size() >= 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references without
     * searching again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {


        TextView activity_time;
        TextView person_name_view;
        TextView content_view;

        CircleImageView machine_img_view;

        TextView huifu_view;
        NineGridTestLayout nineTestlayout;
        ThumbsUpCountView thumbs_view;
        ImageView level_view;
        TextView add_attention_view;
        JzvdStd videoplayer;
        LinearLayout video_ll;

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
        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Every callback except onTopicclick gets the adapter position of the row. The like, follow
     * and reply pairs are chosen from the state shown in the row when it is clicked.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int position);

        void onHeadclick(int position);

        void onDianzanclick(int position);

        void onQuXiaoDianzanclick(int position);

        void onHuifuclick(int position);

        void onTopicclick(String content);

        void onAttenion(int position);

        void onQuxiaoAttenion(int position);
    }
}
