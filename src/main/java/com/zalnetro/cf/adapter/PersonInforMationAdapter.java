/*
 * Shows a user's profile as one RecyclerView list: a header row built from
 * mUserAttentionInformationModel, then one row per post from mDataBeans, and a footer row once
 * there are ten or more posts. getItemCount and getItemViewType agree on this layout, so adapter
 * position 0 is the header and post rows read mDataBeans at position - 1. Each bind stores the
 * row's adapter position as the view tag, and the item click listener reads it back. All user
 * actions go to one ButtonInterface set through buttonSetOnclick. The stored login record decides
 * whether the header shows the viewer's own score.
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
import com.zalnetro.cf.model.NowModel;
import com.zalnetro.cf.model.UserAttentionInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ThumbsUpCountView;
import com.zalnetro.cf.ui.WeiBoContentTextUtil;
import com.zalnetro.cf.ui.nowPic.NineGridTestLayout;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import org.litepal.LitePal;

public class PersonInforMationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; only their
     * distinctness matters here.
     */
    private static final int TYPE_HEAD = 2;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * The caller's list is kept by reference, not copied, so the caller's changes appear after a
     * RecyclerView notify call.
     */
    private List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Receives every click; it stays null until buttonSetOnclick is called, and each path checks
     * it for null, either at click time or at bind time.
     */
    private ButtonInterface buttonInterface;
    private OnItemPictureClickListener listener;
    private Activity context;
    private UserAttentionInformationModel mUserAttentionInformationModel;
    /**
     * Read once from LitePal in the constructor, so a login change made later is not seen. It must
     * be non-null when the header binds, because getUid is called on it there.
     */
    private LoginModel mLoginModel;

    public PersonInforMationAdapter(Activity context, List<NowModel.BodyBean.ResultBean.DataBean> mDataBeans, OnItemPictureClickListener listener, UserAttentionInformationModel mUserAttentionInformationModel) {
        this.context = context;
        this.mDataBeans = mDataBeans;
        this.listener = listener;
        this.mUserAttentionInformationModel = mUserAttentionInformationModel;
        mLoginModel = LitePal.findFirst(LoginModel.class);
    }

    /**
     * Call this before rows are bound: onBindViewHolder attaches the like and reply listeners only
     * when buttonInterface is already set. Item and header clicks read the field at click time.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the three codes, and getItemViewType returns no
        // other.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_personinformation_item_layout, parent, false);
            holder = new ItemViewHolder(view);
            // Attached once per created view; the position is read from the tag set on each bind,
            // so it follows recycling. The value is the adapter position, one more than the post
            // index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonInterface != null) {
                        buttonInterface.onItemclick(view, (int) view.getTag());
                    }
                }
            });
        } else if (viewType == TYPE_FOOTER) {
            View foot_view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            holder = new FootViewHolder(foot_view);
        } else if (viewType == TYPE_HEAD) {
            View headView = LayoutInflater.from(context).inflate(R.layout.adapter_person_item_head_layout, parent, false);
            holder = new HeadViewHolder(headView);
        }
        return holder;
    }

    /**
     * Activity.isDestroyed, used below, needs API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Read back by the item click listener created in onCreateViewHolder.
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            // With no posts getItemCount still reports two rows, so position 1 is an item row that
            // shows the empty-state view instead of a post.
            if (mDataBeans.size() == 0) {
                ((ItemViewHolder) holder).nodata.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).nodata.bringToFront();
                ((ItemViewHolder) holder).post_rl.setVisibility(View.GONE);
            } else {
                // Every post field reads mDataBeans at position - 1 because position 0 is the
                // header; adapter position 1 shows post 0.
                InitMachineImageUtils.initpRoleLevelView(((ItemViewHolder) holder).level_view, mDataBeans.get(position - 1).getRoleId(), mDataBeans.get(position - 1).getLevel(), mDataBeans.get(position - 1).getIsCarOwner(), mDataBeans.get(position - 1).getIsCertifiedOwner(), mDataBeans.get(position - 1).getType());
                ((ItemViewHolder) holder).nodata.setVisibility(View.GONE);
                ((ItemViewHolder) holder).post_rl.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).person_name_view.setText(mDataBeans.get(position - 1).getNickName());
                ((ItemViewHolder) holder).activity_time.setText(mDataBeans.get(position - 1).getCreateTime());
                // An evaluate value of "1" starts the thumbs view liked with goodNum as its count;
                // any other value starts it unliked. getEvaluate must not return null here.
                if (mDataBeans.get(position - 1).getEvaluate().equals("1")) {
                    ((ItemViewHolder) holder).thumbs_view.initData(true, mDataBeans.get(position - 1).getGoodNum());
                } else {
                    ((ItemViewHolder) holder).thumbs_view.initData(false, mDataBeans.get(position - 1).getGoodNum());
                }
                // The content is wrapped in a SpannableString so WeiBoContentTextUtil can colour
                // parts of it with base_green_color and report a clicked part through
                // onTopicclick.
                SpannableString s = new SpannableString(mDataBeans.get(position - 1).getContent());
                WeiBoContentTextUtil.dealContent(s, ((ItemViewHolder) holder).content_view, R.color.base_green_color, new WeiBoContentTextUtil.OnClickString() {
                    @Override
                    public void OnClick(String s) {
                        if (buttonInterface != null) {
                            buttonInterface.onTopicclick(s);
                        }
                    }
                });
                if (context != null) {
                    Glide.with(context).load(mDataBeans.get(position - 1).getHeadPath()).apply(InitMachineStatusUtils.getOptionsSubmit()).into(((ItemViewHolder) holder).machine_img_view);
                }
                ((ItemViewHolder) holder).huifu_view.setText(String.valueOf(mDataBeans.get(position - 1).getReplyCount()));
                // The grid shows when the post has files or has no video path. The video player
                // shows only when the file list is empty and a video path is set. For example,
                // files [a] with video "v" shows only the grid. getFilePath must not return null.
                if (mDataBeans.get(position - 1).getFilePath().size() > 0 || TextUtils.isEmpty(mDataBeans.get(position - 1).getVideoPath())) {
                    ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).video_ll.setVisibility(View.GONE);
                    //进行图片处理
                    ((ItemViewHolder) holder).nineTestlayout.setListener(listener);
                    ((ItemViewHolder) holder).nineTestlayout.setItemPosition(position - 1);//传递当前Item所在位置
                    ((ItemViewHolder) holder).nineTestlayout.setIsShowAll(false);
                    ((ItemViewHolder) holder).nineTestlayout.setSpacing(context.getResources().getDimensionPixelSize(R.dimen.x10));
                    // Grid images are not set once the Activity is destroyed, which is why the
                    // method needs API 17.
                    if (!context.isDestroyed()) {
                        // A non-empty compressed-path list goes first, with the full file paths
                        // second; otherwise the file paths fill both arguments.
                        if (mDataBeans.get(position - 1).getCpFilePath() != null && mDataBeans.get(position - 1).getCpFilePath().size() > 0) {
                            ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(position - 1).getCpFilePath(), mDataBeans.get(position - 1).getFilePath());
                        } else {
                            ((ItemViewHolder) holder).nineTestlayout.setUrlList(mDataBeans.get(position - 1).getFilePath(), mDataBeans.get(position - 1).getFilePath());
                        }

                    }
                } else {
                    // Reached only when the file list is empty and the video path is non-empty.
                    if (mDataBeans.get(position - 1).getVideoPath() != null && !TextUtils.isEmpty(mDataBeans.get(position - 1).getVideoPath())) {
                        ((ItemViewHolder) holder).video_ll.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).nineTestlayout.setVisibility(View.GONE);
                        //进行视频处理
                        ((ItemViewHolder) holder).videoplayer.setUp(mDataBeans.get(position - 1).getVideoPath(), "", 0);
                        Jzvd.setVideoImageDisplayType(2);
                        // The cover loads with the player's own context, without the isDestroyed
                        // check used for the grid.
                        Glide.with(((ItemViewHolder) holder).videoplayer.getContext()).load(mDataBeans.get(position - 1).getCoverPath()).apply(InitMachineStatusUtils.getOptions()).into(((ItemViewHolder) holder).videoplayer.thumbImageView);
                    }
                }
                // Like and reply listeners are attached only if buttonInterface is set at bind
                // time. A row bound earlier gets them only when it is bound again.
                if (buttonInterface != null) {
                    ((ItemViewHolder) holder).thumbs_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The state is read before priseChange toggles it. A liked row reports
                            // onQuXiaoDianzanclick and an unliked one onDianzanclick; the view
                            // then flips locally without waiting for the callback.
                            if (((ItemViewHolder) holder).thumbs_view.isPriseOn()) {
                                // position is the adapter position captured at bind time, one
                                // above the post index.
                                buttonInterface.onQuXiaoDianzanclick(position);
                            } else {
                                buttonInterface.onDianzanclick(position);
                            }
                            ((ItemViewHolder) holder).thumbs_view.priseChange();
                        }
                    });
                    //评论功能
                    ((ItemViewHolder) holder).huifu_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buttonInterface.onHuifuclick(position);
                        }
                    });

                }
            }
        }
        // Header rows read everything from mUserAttentionInformationModel, so it, its body and its
        // result must be non-null when position 0 binds.
        if (holder instanceof HeadViewHolder) {
            InitMachineImageUtils.initpRoleLevelView(((HeadViewHolder) holder).level_view, mUserAttentionInformationModel.getBody().getResult().getRoleId(), mUserAttentionInformationModel.getBody().getResult().getLevel(), mUserAttentionInformationModel.getBody().getResult().getIsCarOwner(), mUserAttentionInformationModel.getBody().getResult().getIsCertifiedOwner(), mUserAttentionInformationModel.getBody().getResult().getType());
            InitMachineImageUtils.showUserHandUrl(context, mUserAttentionInformationModel.getBody().getResult().getHeadUrl(), ((HeadViewHolder) holder).person_img_view);
            ((HeadViewHolder) holder).personal_name_view.setText(mUserAttentionInformationModel.getBody().getResult().getNickName());
            ((HeadViewHolder) holder).personal_note_view.setText(mUserAttentionInformationModel.getBody().getResult().getDescritpion());
            // When the profile's userId equals the stored login uid, the score row shows the score
            // followed by 积分; otherwise the score row is hidden.
            if (mUserAttentionInformationModel.getBody().getResult().getUserId().equals(mLoginModel.getUid())) {
                ((HeadViewHolder) holder).jifen.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).integral_view.setText(mUserAttentionInformationModel.getBody().getResult().getScore() + "积分");
            } else {
                ((HeadViewHolder) holder).jifen.setVisibility(View.GONE);
            }
            // The same userId comparison picks the title text for one's own posts or another
            // user's posts.
            if (mUserAttentionInformationModel.getBody().getResult().getUserId().equals(mLoginModel.getUid())) {
                ((HeadViewHolder) holder).post_title_view.setText("我的发布");
            } else {
                ((HeadViewHolder) holder).post_title_view.setText("他的发布");
            }
            ((HeadViewHolder) holder).post_num_view.setText(mUserAttentionInformationModel.getBody().getResult().getPostNum() + "发布");
            ((HeadViewHolder) holder).publish_num.setText("" + mUserAttentionInformationModel.getBody().getResult().getPostNum());
            ((HeadViewHolder) holder).attention_num.setText("" + mUserAttentionInformationModel.getBody().getResult().getFollowNum());
            ((HeadViewHolder) holder).fans_num.setText("" + mUserAttentionInformationModel.getBody().getResult().getFansNum());
            ((HeadViewHolder) holder).attention_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        // Header callbacks receive position, which is always 0, since only
                        // position 0 is given TYPE_HEAD.
                        buttonInterface.onAttention(position);
                    }
                }
            });
            ((HeadViewHolder) holder).fans_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onFansclick(position);
                    }
                }
            });
            ((HeadViewHolder) holder).xinxi_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onPersonalIn(position);
                    }
                }
            });
            ((HeadViewHolder) holder).person_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onPersonalHead(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts: 0 posts give 2 rows (the header plus the empty-state row), 5 posts give
        // 6, and 10 posts give 12 including the footer.
        int count = 0;
        if (mDataBeans.size() >= 10) {
            count = mDataBeans.size() + 2;//数据不少于10条时加上头部和底部"加载更多"两项
        } else if (mDataBeans.size() != 0) {
            count = mDataBeans.size() + 1;
        } else if (mDataBeans.size() == 0) {
            count = 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first but applies only with ten or more posts; with fewer, the last
        // row is an ordinary item. With 10 posts, position 11 is the footer, 0 the header, and 1
        // to 10 are items.
        if (position + 1 == getItemCount() && mDataBeans.size() >= 10) {
            return TYPE_FOOTER;
        } else if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds a post row's views. onBindViewHolder toggles nodata and post_rl between the empty
     * state and a real post, and toggles nineTestlayout and video_ll between images and video.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView activity_time;
        TextView person_name_view;
        TextView content_view;
        TextView huifu_view;
        CircleImageView machine_img_view;
        NineGridTestLayout nineTestlayout;
        ThumbsUpCountView thumbs_view;
        LinearLayout nodata;
        RelativeLayout post_rl;
        ImageView level_view;
        LinearLayout video_ll;
        JzvdStd videoplayer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            activity_time = (TextView) itemView.findViewById(R.id.activity_time);
            person_name_view = (TextView) itemView.findViewById(R.id.person_name_view);
            content_view = (TextView) itemView.findViewById(R.id.content_view);
            machine_img_view = (CircleImageView) itemView.findViewById(R.id.machine_img_view);
            huifu_view = (TextView) itemView.findViewById(R.id.huifu_view);
            nineTestlayout = (NineGridTestLayout) itemView.findViewById(R.id.nineTestlayout);
            thumbs_view = (ThumbsUpCountView) itemView.findViewById(R.id.thumbs_view);
            nodata = (LinearLayout) itemView.findViewById(R.id.nodata);
            post_rl = (RelativeLayout) itemView.findViewById(R.id.post_rl);
            level_view = (ImageView) itemView.findViewById(R.id.level_view);
            video_ll = (LinearLayout) itemView.findViewById(R.id.video_ll);
            videoplayer = (JzvdStd) itemView.findViewById(R.id.videoplayer);
        }
    }

    /**
     * The footer row binds no data; its content comes from item_foot alone.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Header views, filled only from mUserAttentionInformationModel and mLoginModel.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {
        CircleImageView person_img_view;
        TextView personal_name_view;
        TextView personal_note_view;
        TextView integral_view;
        TextView publish_num;
        TextView attention_num;
        LinearLayout attention_ll;
        TextView post_title_view;
        TextView post_num_view;
        TextView fans_num;
        LinearLayout jifen;
        RelativeLayout post_rl;
        RelativeLayout xinxi_rl;
        ImageView level_view;
        LinearLayout fans_ll;

        public HeadViewHolder(View itemView) {
            super(itemView);
            person_img_view = itemView.findViewById(R.id.person_img_view);
            personal_name_view = itemView.findViewById(R.id.personal_name_view);
            personal_note_view = itemView.findViewById(R.id.personal_note_view);
            integral_view = itemView.findViewById(R.id.integral_view);
            publish_num = itemView.findViewById(R.id.publish_num);
            attention_num = itemView.findViewById(R.id.attention_num);
            attention_ll = itemView.findViewById(R.id.attention_ll);
            post_title_view = itemView.findViewById(R.id.post_title_view);
            post_num_view = itemView.findViewById(R.id.post_num_view);
            fans_num = itemView.findViewById(R.id.fans_num);
            jifen = itemView.findViewById(R.id.jifen);
            post_rl = itemView.findViewById(R.id.post_rl);
            xinxi_rl = itemView.findViewById(R.id.xinxi_rl);
            level_view = itemView.findViewById(R.id.level_view);
            fans_ll = itemView.findViewById(R.id.fans_ll);
        }
    }

    /**
     * Callbacks for every clickable part. Post callbacks get the adapter position, one above the
     * post index. Header callbacks get 0. onTopicclick gets the string WeiBoContentTextUtil
     * reports for the clicked part.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int position);

        void onDianzanclick(int position);

        void onQuXiaoDianzanclick(int position);

        void onHuifuclick(int position);

        void onTopicclick(String s);

        void onPersonalIn(int position);

        void onAttention(int position);

        void onFansclick(int position);

        void onPersonalHead(int position);
    }
}
