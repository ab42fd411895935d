/*
 * Binds a list of quality feedback entries to RecyclerView rows. Each row shows a numbered header,
 * product details, an optional factory number, a problem description, optional pictures and an
 * optional video. After layout, the description is measured once per position. If it runs past
 * three lines it is cut to three and a toggle view appears. The outcome is kept in a
 * position-keyed SparseArray, so later binds restore collapsed or expanded text without measuring
 * again. The toggle's click handler reads and flips the same map entry, and changemTextStateList
 * empties the map so every row is measured afresh.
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
import com.zalnetro.cf.model.AdvenceDetailModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdvencedDetailAdapter extends RecyclerView.Adapter<AdvencedDetailAdapter.ItemViewHolder> {

    private Activity context;
    private List<AdvenceDetailModel.BodyBean.ResultBean.QualityFeedbacksBean> mAdvenceSubmitListModels;
    /**
     * Maps adapter position to text state; a missing key reads as STATE_UNKNOW, meaning that
     * position's description has not been measured yet.
     */
    private SparseArray<Integer> mTextStateList;
    /**
     * Line limit for a collapsed description; text longer than this gets the toggle.
     */
    private final int MAX_LINE_COUNT = 3;
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;

    public AdvencedDetailAdapter(Activity context, List<AdvenceDetailModel.BodyBean.ResultBean.QualityFeedbacksBean> mAdvenceSubmitListModels) {
        this.context = context;
        mTextStateList = new SparseArray<>();
        this.mAdvenceSubmitListModels = mAdvenceSubmitListModels;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.advence_detail_item_layout, parent, false);
        ItemViewHolder myHolder = new ItemViewHolder(view);
        return myHolder;

    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHoder, final int i) {
        viewHoder.itemView.setTag(i);
        // Both views are hidden on every bind, so a reused row never shows them here.
        viewHoder.describereason.setVisibility(View.GONE);
        viewHoder.delete_disparts_view.setVisibility(View.GONE);
        final int state = mTextStateList.get(i, STATE_UNKNOW);
        if (state == STATE_UNKNOW) {
            // Unlimited lines let the measurement below see the full line count, not a count
            // already capped by a previously collapsed row.
            viewHoder.problem_description.setMaxLines(Integer.MAX_VALUE);
            // The listener runs after layout, so it sees the description text that is set further
            // down in this same bind.
            viewHoder.problem_description.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first so the measurement happens once
                            // per bind, not on every frame.
                            viewHoder.problem_description.getViewTreeObserver().removeOnPreDrawListener(this);
                            // For example, a description that lays out in five lines is cut to
                            // three and stored as collapsed; one of two lines hides the toggle and
                            // is stored as not overflowing.
                            if (viewHoder.problem_description.getLineCount() > MAX_LINE_COUNT) {
                                viewHoder.problem_description.setMaxLines(MAX_LINE_COUNT);
                                viewHoder.zhankai.setVisibility(View.VISIBLE);
                                viewHoder.zhankai.setText("展开");
                                mTextStateList.put(i, STATE_COLLAPSED);
                            } else {
                                viewHoder.zhankai.setVisibility(View.GONE);
                                mTextStateList.put(i, STATE_NOT_OVERFLOW);
                            }
                            // Returning true lets this frame draw with the new line limit.
                            return true;
                        }
                    });
        } else {
            // A known state is applied directly, so a row scrolled back into view keeps the user's
            // expanded or collapsed choice.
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
        viewHoder.product_information.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Each click reads the stored state and flips only between collapsed and expanded; any
        // other state leaves the row unchanged.
        viewHoder.zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The header number is the position plus one, so position 0 shows 1.
        viewHoder.dispatche_stat_view.setText("——项目" + (i + 1) + "——");
        // Line, product and model names and the factory number are joined with hyphens; the
        // scrolling movement method set above lets this text scroll when it does not fit.
        viewHoder.product_information.setText(mAdvenceSubmitListModels.get(i).getLineName() + "-"
                + (mAdvenceSubmitListModels.get(i).getProductName() + "-" + mAdvenceSubmitListModels.get(i).getModelName()
        ) + "-" + mAdvenceSubmitListModels.get(i).getFactoryNum());
        // The factory number row is shown only for a non-empty value and is hidden otherwise, so a
        // reused row doesn't keep an earlier row's number.
        if (!TextUtils.isEmpty(mAdvenceSubmitListModels.get(i).getFactoryNum())) {
            viewHoder.factorynum_rl.setVisibility(View.VISIBLE);
            viewHoder.factorynum_information.setText(mAdvenceSubmitListModels.get(i).getFactoryNum());
        } else {
            viewHoder.factorynum_rl.setVisibility(View.GONE);
        }
        viewHoder.problem_description.setText(mAdvenceSubmitListModels.get(i).getQualityContent());
        // Expects a non-null picture path list; an empty list hides the picture strip.
        if (mAdvenceSubmitListModels.get(i).getQFilePath().size() > 0) {
            viewHoder.mGridView.setVisibility(View.VISIBLE);
            ImageUtils.initUserPicView(mAdvenceSubmitListModels.get(i).getQFilePath(), context, viewHoder.mAddPicLayout, "0");
        } else {
            viewHoder.mGridView.setVisibility(View.GONE);
        }
        // With a video path, the player is set up with it and Glide loads the thumbnail from the
        // same path; without one, the whole video container is hidden.
        if (!TextUtils.isEmpty(mAdvenceSubmitListModels.get(i).getVideoPath())) {
            viewHoder.mVideoLl.setVisibility(View.VISIBLE);
            viewHoder.mVideoRl.setVisibility(View.VISIBLE);
            viewHoder.mVideoplayer.setUp(mAdvenceSubmitListModels.get(i).getVideoPath(), "", 0);
            Jzvd.setVideoImageDisplayType(2);
            Glide.with(viewHoder.mVideoplayer.getContext())
                    .load(mAdvenceSubmitListModels.get(i).getVideoPath())
                    .apply(InitMachineStatusUtils.getOptions())
                    .into(viewHoder.mVideoplayer.thumbImageView);
        } else {
            viewHoder.mVideoLl.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list produces no rows.
        return mAdvenceSubmitListModels.size() == 0 ? 0 : mAdvenceSubmitListModels.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created and reused on every later
     * bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dispatche_stat_view;
        TextView product_information;
        TextView problem_description;
        LinearLayout mAddPic;
        LinearLayout mAddPicLayout;
        ImageView mPicIv;
        ContainsEmojiEditText describereason;
        TextView zhankai;
        HorizontalScrollView mGridView;
        RelativeLayout mVideoRl;
        RelativeLayout delete_disparts_view;
        TextView factorynum_information;
        RelativeLayout factorynum_rl;
        LinearLayout mVideoLl;
        JzvdStd mVideoplayer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dispatche_stat_view = (TextView) itemView.findViewById(R.id.dispatche_stat_view);
            product_information = (TextView) itemView.findViewById(R.id.product_information);
            problem_description = (TextView) itemView.findViewById(R.id.problem_description);
            zhankai = (TextView) itemView.findViewById(R.id.zhankai);
            describereason = (ContainsEmojiEditText) itemView.findViewById(R.id.describereason);
            mPicIv = (ImageView) itemView.findViewById(R.id.pic_iv);
            mAddPic = (LinearLayout) itemView.findViewById(R.id.add_pic);
            mAddPicLayout = (LinearLayout) itemView.findViewById(R.id.add_pic_layout);
            mGridView = (HorizontalScrollView) itemView.findViewById(R.id.gridView);
            mVideoplayer = (JzvdStd) itemView.findViewById(R.id.videoplayer);
            mVideoRl = (RelativeLayout) itemView.findViewById(R.id.video_rl);
            mVideoLl = (LinearLayout) itemView.findViewById(R.id.video_ll);
            delete_disparts_view = (RelativeLayout) itemView.findViewById(R.id.delete_disparts_view);
            factorynum_information = (TextView) itemView.findViewById(R.id.factorynum_information);
            factorynum_rl = (RelativeLayout) itemView.findViewById(R.id.factorynum_rl);
        }
    }


    /**
     * Empties the measured states so each row is measured again on its next bind; because states
     * are keyed by position, old entries would otherwise apply to different text after the list
     * changes.
     */
    public void changemTextStateList(){
        mTextStateList.clear();
    }
}
