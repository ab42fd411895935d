/*
 * Binds a list of topic posts into a RecyclerView. Once the list holds ten or more posts it
 * appends a loading footer, and when the list is empty it shows a single placeholder row with the
 * content string. onCreateViewHolder picks the item or footer layout from getItemViewType, which
 * relies on getItemCount; onBindViewHolder fills each post row and wires its clicks. Each bound
 * row stores its position as the itemView tag, and the row click listener set at creation reads
 * that tag back. Follow, like, reply, topic-link and row clicks go to the ButtonInterface set
 * through buttonSetOnclick, and picture clicks go to the OnItemPictureClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.TopicDetailModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ThumbsUpCountView;
import com.zalnetro.cf.ui.WeiBoContentTextUtil;
import com.zalnetro.cf.ui.nowPic.NineGridTestLayout;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 关于我的----话题
 */
public class TopicRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as an Activity rather than a plain context so onBindViewHolder can call isDestroyed
     * before filling the picture grid.
     */
    private Activity context;
    private List<TopicDetailModel.BodyBean.ResultBean.PostInfoBean.DataBean> mDataBeans;
    private ButtonInterface buttonInterface;
    /**
     * Text for the placeholder row shown when the list is empty; only the three-argument
     * constructor sets it.
     */
    private String content;
    private OnItemPictureClickListener listener;
    /**
     * Logged-in user; when its uid equals a post's userId the follow button is hidden. It stays
     * null with the three-argument constructor, so the button is then always visible.
     */
    private LoginModel mLoginModel;

    public TopicRecordAdapter(Activity context, List<TopicDetailModel.BodyBean.ResultBean.PostInfoBean.DataBean> dataBeans, OnItemPictureClickListener listener, LoginModel loginModel) {
        this.context = context;
        mDataBeans = dataBeans;
        this.listener = listener;
        mLoginModel = loginModel;
    }

    /**
     * Leaves listener and mLoginModel null, so the picture grid gets a null listener and the
     * follow button is never hidden.
     */
    public TopicRecordAdapter(Activity context, String content, List<TopicDetailModel.BodyBean.ResultBean.PostInfoBean.DataBean> dataBeans) {
        this.context = context;
        this.mDataBeans = dataBeans;
        this.content = content;
    }

    private static final int TYPE_ITEM = 0;  //普通条目view类型
    private static final int TYPE_FOOTER = 1;  //底部footerView类型

    /**
     * May be called after the adapter is built; every use checks for null, so clicks before this
     * call do nothing.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            //创建一个ViewHolder的view
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_now_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the position written by onBindViewHolder, so it reflects the most
                    // recent bind of this row.
                    if (buttonInterface != null) {
                        //注意这里使用getTag方法获取position，这里的view就是itemView
                        buttonInterface.onItemclick(view, (int) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            //最后一个item
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(view);

        }
        return holder;

    }

    /**
     * Required because context.isDestroyed(), used below, exists only from API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // Read back by the row click listener from onCreateViewHolder; footer rows get a tag too
        // but have no listener.
        holder.itemView.setTag(i);
        if (holder instanceof ItemViewHolder) {
            // With an empty list getItemCount returns 1, so position 0 is bound as the placeholder
            // in the else branch instead of reading a post.
            if (mDataBeans.size() != 0) {
                if (mLoginModel != null && mLoginModel.getUid().equals(mDataBeans.get(i).getUserId())) {
                    ((ItemViewHolder) holder).add_attention_view.setVisibility(View.GONE);
                } else {
                    ((ItemViewHolder) holder).add_attention_view.setVisibility(View.VISIBLE);
                }
                // Holders are recycled, so the lines after this badge setup re-show the widgets
                // that a placeholder bind may have hidden.
                InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view,
                        mDataBeans.get(i).getRoleId(),
                        mDataBeans.get(i).getLevel(),
                        mDataBeans.get(i).getIsCarOwner(),
                        mDataBeans.get(i).getIsCertifiedOwner(),
                        mDataBeans.get(i).getType());
                ((ItemViewHolder) holder).title_rl.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).activity_time.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).thumbs_view.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).huifu_view.setVisibility(View.VISIBLE);

                ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(i).getNickName());
                ((ItemViewHolder) holder).activity_time.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp(mDataBeans.get(i).getPCreateTime()), 2));
                // An evaluate value of "1" starts the like widget in the liked state, together
                // with the like count; any other value starts it unliked.
                if (mDataBeans.get(i).getEvaluate().equals("1")) {
                    ((ItemViewHolder) holder).thumbs_view.initData(true, mDataBeans.get(i).getGoodNum());
                } else {
                    ((ItemViewHolder) holder).thumbs_view.initData(false, mDataBeans.get(i).getGoodNum());
                }
                // dealContent styles the post text in the green colour and reports a clicked topic
                // string, which is passed on to onTopicclick.
                SpannableString spannableString = new SpannableString(mDataBeans.get(i).getContent());
                WeiBoContentTextUtil.dealContent(spannableString, ((ItemViewHolder) holder).content_view, R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                    @Override
                    public void OnClick(String s) {
                        if (buttonInterface != null) {
                            buttonInterface.onTopicclick(s);
                        }
                    }
                });
                // Only "Y" renders as followed. Any other value, null too, renders the "关注" label
                // and style.
                if (mDataBeans.get(i).getIsFollow() != null) {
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
                        if (buttonInterface != null) {
                            // The choice is made from the label set during binding: exactly "关注"
                            // means follow, and anything else, such as "已关注", means unfollow. The
                            // position i is the one captured when the row was bound.
                            if (((ItemViewHolder) holder).add_attention_view.getText().toString().equals("关注")) {
                                buttonInterface.onAttentionclick(i);
                            } else {
                                buttonInterface.onQuitAttentionclick(i);
                            }
                        }
                    }
                });
                // Skips the avatar load when no Activity was supplied.
                if (context != null) {
                    Glide.with(context).load(mDataBeans.get(i).getHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
                }
                ((ItemViewHolder) holder).huifu_view.setText(String.valueOf(mDataBeans.get(i).getReplyNum()));
                // A video is shown only when the post has no image files and has a non-empty video
                // path. For example, zero files and an empty videoPath falls through to the grid
                // with an empty list.
                if (mDataBeans.get(i).getFilePath().size() <= 0 && !TextUtils.isEmpty(mDataBeans.get(i).getVideoPath())) {
                    if (mDataBeans.get(i).getVideoPath() != null && !TextUtils.isEmpty(mDataBeans.get(i).getVideoPath())) {
                        ((ItemViewHolder) holder).video_ll.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).videoplayer.setUp(mDataBeans.get(i).getVideoPath(), "", JzvdStd.SCREEN_NORMAL);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(((ItemViewHolder) holder).videoplayer.getContext()).load(mDataBeans.get(i).getCoverPath()).apply(InitMachineStatusUtils.getOptions()).
                                into(((ItemViewHolder) holder).videoplayer.thumbImageView);
                    }
                } else {
                    ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).video_ll.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).nineTestlayout.setListener(listener);
                    ((ItemViewHolder) holder).nineTestlayout.setItemPosition(i);
                    ((ItemViewHolder) holder).nineTestlayout.setIsShowAll(false);
                    ((ItemViewHolder) holder).nineTestlayout.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.x10));
                    // Once the activity is destroyed the URL list is not set, so the grid keeps
                    // whatever it showed before.
                    if (!context.isDestroyed()) {
                        // Compressed paths are shown when present, with the full filePath list
                        // passed alongside; otherwise filePath is used for both.
                        if (mDataBeans.get(i).getCpFilePath() != null && mDataBeans.get(i).getCpFilePath().size() > 0) {

                            ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(i).getCpFilePath(), mDataBeans.get(i).getFilePath());
                        } else {
                            ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(i).getFilePath(), mDataBeans.get(i).getFilePath());
                        }
                    }
                }
                // Like and reply listeners are attached only if callbacks exist at bind time, so a
                // row bound before buttonSetOnclick gets them only on a later bind.
                if (buttonInterface != null) {

                    ((ItemViewHolder) holder).thumbs_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The callback is chosen from the current like state, and then
                            // priseChange flips the displayed state at once, without waiting on
                            // the callback.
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
                        public void onClick(View v) {
                            buttonInterface.onHuifuclick(i);
                        }
                    });
                }
            } else {
                ((ItemViewHolder) holder).title_rl.setVisibility(View.GONE);
                ((ItemViewHolder) holder).activity_time.setVisibility(View.GONE);
                ((ItemViewHolder) holder).thumbs_view.setVisibility(View.GONE);
                ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.GONE);
                ((ItemViewHolder) holder).huifu_view.setVisibility(View.GONE);
                ((ItemViewHolder) holder).video_ll.setVisibility(View.GONE);
                ((ItemViewHolder) holder).content_view.setText(content);
            }

        }
    }


    //RecyclerView的countItem
    @Override
    public int getItemCount() {
        int isData;
        // Ten or more posts add one footer row: 10 posts give 11 rows, 3 posts give 3, and 0 posts
        // give 1 placeholder row.
        if (mDataBeans.size() >= 10) {
            isData = mDataBeans.size() + 1;
            return isData;
        } else if (mDataBeans.size() != 0) {
            return mDataBeans.size();
        } else {
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only when the list has ten or more posts. For example,
        // with 10 posts position 10 is TYPE_FOOTER; with 0 posts position 0 stays TYPE_ITEM and is
        // bound as the placeholder.
        if ((position + 1 == getItemCount() && mDataBeans.size() >= 10)) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * The positions passed are adapter positions captured at bind time; onTopicclick gets the
     * clicked topic text instead.
     */
    public interface ButtonInterface {
        public void onItemclick(View view, int position);

        public void onDianzanclick(int position);

        public void onQuXiaoDianzanclick(int position);

        public void onHuifuclick(int position);

        void onAttentionclick(int position);

        void onQuitAttentionclick(int position);

        void onTopicclick(String string);
    }

    /**
     * Looks up each child view once, when the holder is created, so binding only sets values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView
                activity_time,
                person_name_view,
                content_view,
                huifu_view,
                add_attention_view;
        CircleImageView
                machine_img_view;
        NineGridTestLayout
                nineTestlayout;              //图片
        ThumbsUpCountView
                thumbs_view;                  //赞
        RelativeLayout
                title_rl;
        ImageView
                level_view;
        LinearLayout
                video_ll;
        JzvdStd
                videoplayer;


        public ItemViewHolder(View itemView) {
            super(itemView);
            activity_time = (TextView) itemView.findViewById(R.id.activity_time);
            person_name_view = (TextView) itemView.findViewById(R.id.person_name_view);
            content_view = (TextView) itemView.findViewById(R.id.content_view);
            machine_img_view = (CircleImageView) itemView.findViewById(R.id.machine_img_view);
            huifu_view = (TextView) itemView.findViewById(R.id.huifu_view);
            nineTestlayout = (NineGridTestLayout) itemView.findViewById(R.id.nineTestlayout);
            thumbs_view = (ThumbsUpCountView) itemView.findViewById(R.id.thumbs_view);
            title_rl = (RelativeLayout) itemView.findViewById(R.id.title_rl);
            level_view = (ImageView) itemView.findViewById(R.id.level_view);
            add_attention_view = (TextView) itemView.findViewById(R.id.add_attention_view);
            video_ll = (LinearLayout) itemView.findViewById(R.id.video_ll);
            videoplayer = (JzvdStd) itemView.findViewById(R.id.videoplayer);

        }
    }

    /**
     * Holds the footer row; onBindViewHolder only sets its tag.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }
}
