/*
 * Fills a ListView of user comments. Each row shows a phone value formatted by WordDetectionUtils,
 * the comment text and time, the numeric level with star images, and an optional horizontal strip
 * of pictures. Row views are reused through a ViewHolder kept in the view's tag. Tapping a picture
 * starts PlusImageActivity for a result, passing the row's whole picture list and the tapped
 * index.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AllCommentModel;
import com.zalnetro.cf.selectphotos.PlusImageActivity;
import com.zalnetro.cf.ui.HorizontalListView;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCommentAdapter extends BaseAdapter {
    private Activity context;
    private List<AllCommentModel.BodyBean.ResultBean.ResultListBean> allCommentModel;
    public AllCommentAdapter(Activity context,List<AllCommentModel.BodyBean.ResultBean.ResultListBean> allCommentModel) {
        this.context = context;
        this.allCommentModel = allCommentModel;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return allCommentModel.size()==0?0:allCommentModel.size();
    }

    /**
     * Rows are addressed only by position; no item object or id is exposed.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int postion, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its views looked up only when no recycled view is supplied;
        // otherwise the holder stored in the tag is reused.
        if (view == null) {
            view = View.inflate(context, R.layout.allcomment_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.comment_tell = (TextView) view.findViewById(R.id.comment_tell);
            viewHolder.comment_text = (TextView) view.findViewById(R.id.comment_text);
            viewHolder.comment_time = (TextView) view.findViewById(R.id.comment_time);
            viewHolder.gridView = (HorizontalScrollView) view.findViewById(R.id.gridView);
            viewHolder.comment_score = (TextView) view.findViewById(R.id.comment_score);
            viewHolder.comment_star = (ImageView) view.findViewById(R.id.comment_star);
            viewHolder.comment_star1 = (ImageView) view.findViewById(R.id.comment_star1);
            viewHolder.comment_star2 = (ImageView) view.findViewById(R.id.comment_star2);
            viewHolder.comment_star3 = (ImageView) view.findViewById(R.id.comment_star3);
            viewHolder.comment_star4 = (ImageView) view.findViewById(R.id.comment_star4);
            viewHolder.myHorizontalListView=(HorizontalListView)view.findViewById(R.id.myHorizontalListView);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The level is shown as a float, so a level of 4 appears as 4.0.
        viewHolder.comment_score.setText(String.valueOf(Float.valueOf(allCommentModel.get(postion).getLevel())));
        viewHolder.comment_tell.setText(WordDetectionUtils.settingphone(allCommentModel.get(postion).getMobile()));
        viewHolder.comment_text.setText(allCommentModel.get(postion).getContent());
        viewHolder.comment_time.setText(allCommentModel.get(postion).getCommentTime());
        // The same level value is passed with the five star images, which ImageUtils sets for this
        // row.
        ImageUtils.commentStarNum(allCommentModel.get(postion).getLevel(),viewHolder.comment_star,viewHolder.comment_star1,viewHolder.comment_star2,viewHolder.comment_star3,viewHolder.comment_star4);
       // Expects a non-null picture list. A fresh CommentPicAdapter and click listener are set on
       // each bind, so a recycled row shows and opens this row's pictures.
       if(allCommentModel.get(postion).getFilePath().size()!=0){
            viewHolder.myHorizontalListView.setVisibility(View.VISIBLE);
           CommentPicAdapter commentPicAdapter=new CommentPicAdapter(context,allCommentModel.get(postion).getFilePath());
           viewHolder.myHorizontalListView.setAdapter(commentPicAdapter);
           viewHolder.myHorizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // postion is captured from this getView call, so the tap opens the pictures of the
                // row that was bound.
                viewPluImg(i, context, allCommentModel.get(postion).getFilePath(), "1");
               }
           });
       }else{
            // The strip is hidden explicitly because a recycled row may still show a previous
            // row's pictures.
            viewHolder.myHorizontalListView.setVisibility(View.GONE);
        }
        return view;
    }
    private class ViewHolder {
        TextView comment_tell;
        TextView comment_text;
        TextView comment_time;
        HorizontalScrollView gridView;
        TextView comment_score;
        ImageView comment_star;
        ImageView comment_star1;
        ImageView comment_star2;
        ImageView comment_star3;
        ImageView comment_star4;
        LinearLayout add_pic_layout;
        HorizontalListView myHorizontalListView;
    }

    /**
     * The picture list must be an ArrayList at runtime, since it is cast before being put in the
     * intent. The tapped index and the pictype string go in as extras, and the activity is started
     * with request code 10.
     */
    private void viewPluImg(int position, Activity activity, List<String> mPicList, String pictype) {
        Intent intent = new Intent(activity, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", (ArrayList<String>) mPicList);
        intent.putExtra("position", position);
        intent.putExtra("picType", pictype);
        activity.startActivityForResult(intent, 10);
    }
}
