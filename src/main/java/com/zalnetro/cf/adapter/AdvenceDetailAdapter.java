/*
 * Renders submitted feedback entries as cards with product line, series and model, factory number,
 * a description that folds to three lines, an optional picture strip and an optional video player.
 * The fold state of each position is kept in mTextStateList. The first bind of a position measures
 * its line count once in a pre-draw listener, and later binds reapply the stored state. The
 * expand/collapse label switches a position between collapsed and expanded and records the change.
 * Row clicks and delete clicks reach ButtonInterface with the bound position. State is keyed by
 * position rather than by entry, so changemTextStateList must be called whenever positions come to
 * hold different text.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AdvenceSubmitListModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdvenceDetailAdapter extends RecyclerView.Adapter<AdvenceDetailAdapter.ItemViewHolder> {
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        public void onItemclick(View view, int Position);

        /**
         * Receives the position captured when the row was last bound, not one read at click time.
         */
        void onItemDeletclick(int Position);
    }

    private Activity context;

    /**
     * Number of description lines shown while a long description is collapsed.
     */
    private final int MAX_LINE_COUNT = 3;// 最大显示行数

    // 未知状态
    private final int STATE_UNKNOW = -1;
    // 文本行数不超过最大显示行数
    private final int STATE_NOT_OVERFLOW = 1;
    // 文本行数超过最大显示行数，处于折叠状态
    private final int STATE_COLLAPSED = 2;
    // 文本行数超过最大显示行数，处于展开状态
    private final int STATE_EXPANDED = 3;
    /**
     * Maps adapter position to one of the STATE_ codes. A position with no entry reads as
     * STATE_UNKNOW and is measured on its next bind.
     */
    private SparseArray<Integer> mTextStateList;


    private List<AdvenceSubmitListModel> mAdvenceSubmitListModels;

    public AdvenceDetailAdapter(Activity context, List<AdvenceSubmitListModel> advenceSubmitListModels) {
        this.context = context;
        mTextStateList = new SparseArray<>();
        this.mAdvenceSubmitListModels = advenceSubmitListModels;

    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.advence_detail_item_layout, parent, false);
        ItemViewHolder myHolder = new ItemViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    // Reads the tag set in onBindViewHolder, so it reports the position the
                    // recycled view currently shows.
                    buttonInterface.onItemclick(view, (Integer) view.getTag());
                }
            }
        });
        return myHolder;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder viewHoder, int i) {
        viewHoder.itemView.setTag(i);
        // The describereason field is hidden in every row of this list.
        viewHoder.describereason.setVisibility(View.GONE);

        int state = mTextStateList.get(i, STATE_UNKNOW);

        if (state == STATE_UNKNOW) {
            // Full height first, so a limit left on a recycled view does not cap the line count.
            viewHoder.problem_description.setMaxLines(Integer.MAX_VALUE);

            // The listener runs after layout and before drawing, when getLineCount reflects the
            // real width. The description text is set further down in this same bind, so the
            // measurement sees this row's text, not the recycled one.
            viewHoder.problem_description.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // The listener is removed first so it runs only once per bind. Without this it
                    // would re-measure on every frame and overwrite a state the user toggled.
                    viewHoder.problem_description.getViewTreeObserver().removeOnPreDrawListener(this);

                    // For example, a description that wraps to 5 lines exceeds 3, so it is capped
                    // at 3 lines, shows the expand label and is stored as collapsed. A 2-line
                    // description hides the label.
                    if (viewHoder.problem_description.getLineCount() > MAX_LINE_COUNT) {
                        viewHoder.problem_description.setMaxLines(MAX_LINE_COUNT);
                        viewHoder.zhankai.setVisibility(View.VISIBLE);
                        viewHoder.zhankai.setText("展开");
                        mTextStateList.put(i, STATE_COLLAPSED);
                    } else {
                        viewHoder.zhankai.setVisibility(View.GONE);
                        mTextStateList.put(i, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets the current draw go ahead with the new line limit.
                    return true;
                }
            });
        } else {
            // Known states are applied directly, without measuring, so scrolling back to a toggled
            // row keeps its expanded or collapsed form.
            switch (state) {
                case STATE_NOT_OVERFLOW:
                    viewHoder.zhankai.setVisibility(View.GONE);
                    break;

                case STATE_COLLAPSED:
                    viewHoder.problem_description.setMaxLines(MAX_LINE_COUNT);
                    viewHoder.zhankai.setVisibility(View.VISIBLE);
                    viewHoder.zhankai.setText("展开");
                    break;

                case STATE_EXPANDED:
                    viewHoder.problem_description.setMaxLines(Integer.MAX_VALUE);
                    viewHoder.zhankai.setVisibility(View.VISIBLE);
                    viewHoder.zhankai.setText("收起");
                    break;
            }
        }

        // The click listener is replaced on every bind, so the position it reports matches the
        // current binding.
        viewHoder.delete_disparts_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onItemDeletclick(i);
                }

            }
        });
        //滚动
        viewHoder.product_information.setMovementMethod(ScrollingMovementMethod.getInstance());
        //展开/收起文字点击事件
        viewHoder.zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read at click time because it may have changed since binding.
                // Unknown or non-overflowing positions ignore the click.
                int state = mTextStateList.get(i, STATE_UNKNOW);
                if (state == STATE_COLLAPSED) {
                    viewHoder.problem_description.setMaxLines(Integer.MAX_VALUE);
                    viewHoder.zhankai.setText("收起");
                    mTextStateList.put(i, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    viewHoder.problem_description.setMaxLines(MAX_LINE_COUNT);
                    viewHoder.zhankai.setText("展开");
                    mTextStateList.put(i, STATE_COLLAPSED);
                }
            }
        });

        // The label is 1-based. Position 0 shows project 1.
        viewHoder.dispatche_stat_view.setText("——项目" + (i + 1) + "——");
        // Joins the machine line, series and model with hyphens into one line.
        viewHoder.product_information.setText(mAdvenceSubmitListModels.get(i).getMachineLine() + "-" + mAdvenceSubmitListModels.get(i).getMachineSeries() + "-" + mAdvenceSubmitListModels.get(i).getMachineModel());
        viewHoder.factorynum_information.setText(mAdvenceSubmitListModels.get(i).getFactoryNum());
        viewHoder.problem_description.setText(mAdvenceSubmitListModels.get(i).getContent());
        //图片视频显示
        if (mAdvenceSubmitListModels.get(i).getPicPath().size() > 0) {
            viewHoder.mGridView.setVisibility(View.VISIBLE);
            ImageUtils.initUserPicView(mAdvenceSubmitListModels.get(i).getPicPath(), context, viewHoder.mAddPicLayout, "0");
        } else {
            viewHoder.mGridView.setVisibility(View.GONE);
        }
        // A null or empty video path hides the whole video area. Otherwise both video containers
        // are made visible before the player is set up.
        if (!TextUtils.isEmpty(mAdvenceSubmitListModels.get(i).getVideoPath())) {
            viewHoder.mVideoLl.setVisibility(View.VISIBLE);
            viewHoder.mVideoRl.setVisibility(View.VISIBLE);
            // The player is given the video path with an empty title.
            viewHoder.mVideoplayer.setUp(mAdvenceSubmitListModels.get(i).getVideoPath()
                    , "", 0);
            Jzvd.setVideoImageDisplayType(2);
            // The thumbnail is loaded from the video path itself, using the shared Glide options.
            Glide.with(viewHoder.mVideoplayer.getContext())
                    .load(mAdvenceSubmitListModels.get(i).getVideoPath()).apply(InitMachineStatusUtils.getOptions())
                    .into(viewHoder.mVideoplayer.thumbImageView);
        } else {
            viewHoder.mVideoLl.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Both branches return the list size. An empty list gives 0.
        return mAdvenceSubmitListModels.size() == 0 ? 0 : mAdvenceSubmitListModels.size();
    }

    /**
     * Caches the views of one card, looked up once when the view is created. Some fields, such as
     * mPicIv, mAddPic and factorynum_rl, are looked up but not used in binding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView dispatche_stat_view;

        TextView product_information;
        TextView factorynum_information;
        TextView problem_description;
        TextView zhankai;
        ContainsEmojiEditText describereason;
        ImageView mPicIv;
        LinearLayout mAddPic;

        LinearLayout mAddPicLayout;
        HorizontalScrollView mGridView;
        JzvdStd mVideoplayer;
        RelativeLayout mVideoRl;
        LinearLayout mVideoLl;
        RelativeLayout delete_disparts_view;
        RelativeLayout factorynum_rl;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.dispatche_stat_view = (TextView) itemView.findViewById(R.id.dispatche_stat_view);

            this.product_information = (TextView) itemView.findViewById(R.id.product_information);
            this.problem_description = (TextView) itemView.findViewById(R.id.problem_description);
            this.zhankai = (TextView) itemView.findViewById(R.id.zhankai);
            this.describereason = (ContainsEmojiEditText) itemView.findViewById(R.id.describereason);
            this.mPicIv = (ImageView) itemView.findViewById(R.id.pic_iv);
            this.mAddPic = (LinearLayout) itemView.findViewById(R.id.add_pic);
            this.mAddPicLayout = (LinearLayout) itemView.findViewById(R.id.add_pic_layout);
            this.mGridView = (HorizontalScrollView) itemView.findViewById(R.id.gridView);
            this.mVideoplayer = (JzvdStd) itemView.findViewById(R.id.videoplayer);
            this.mVideoRl = (RelativeLayout) itemView.findViewById(R.id.video_rl);
            this.mVideoLl = (LinearLayout) itemView.findViewById(R.id.video_ll);
            this.delete_disparts_view = (RelativeLayout) itemView.findViewById(R.id.delete_disparts_view);
            this.factorynum_information = (TextView) itemView.findViewById(R.id.factorynum_information);
            this.factorynum_rl = (RelativeLayout) itemView.findViewById(R.id.factorynum_rl);

        }
    }


    /**
     * Drops every remembered fold state, so each position is measured again on its next bind.
     */
    public void changemTextStateList() {
        mTextStateList.clear();

    }

}
