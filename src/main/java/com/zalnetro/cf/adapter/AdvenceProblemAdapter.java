/*
 * Shows tag entries as rows with an image and a name, and passes row clicks to an optional
 * callback with the bound position. Images load through Glide from each entry's file path, but
 * only while the Activity is not destroyed. A row with an empty path has any pending load cleared
 * and its image emptied, so a recycled view does not keep an earlier row's picture.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AdvBiaoQianModel;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdvenceProblemAdapter extends RecyclerView.Adapter<AdvenceProblemAdapter.ViewHold> {
    private ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {//接口，定好接口的名字、接口内的方法名字，先定义出来
        public void onItemclick(View view, int position);
    }

    /**
     * Typed as Activity rather than Context so binding can check isDestroyed before using Glide.
     */
    private Activity context;
    private List<AdvBiaoQianModel.BodyBean.ResultListBean> mResultListBeans;

    public AdvenceProblemAdapter(Activity context, List<AdvBiaoQianModel.BodyBean.ResultListBean> resultListBeans) {
        this.context = context;
        this.mResultListBeans = resultListBeans;
    }


    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.advence_problem_item_layout, parent, false);
        ViewHold myHolder = new ViewHold(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {//判断是否绑定Itemclick接口
                    buttonInterface.onItemclick(view, (Integer) view.getTag());//获取tag，这个tag在绑定时已经设置，所以我们可以直接拿出来使用
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(ViewHold viewHoder, int i) {

        viewHoder.itemView.setTag(i);  //只要每个item被复用就会走这个方法，那么我们可以直接获取这个view 并且给它一个tag
        // Glide.with on a destroyed Activity throws, so loading is skipped once the Activity is
        // gone. An empty path skips the load and clears the image instead.
        if (!context.isDestroyed() && !TextUtils.isEmpty(mResultListBeans.get(i).getFilePath())) {
            // The load goes into the recycled ImageView, and Glide replaces any earlier request on
            // that view. If the Activity is destroyed and the path is not empty, neither branch
            // runs and the view keeps whatever image it had.
            Glide.with(context).load(mResultListBeans.get(i).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(viewHoder.advence_problem_img);
        } else if (TextUtils.isEmpty(mResultListBeans.get(i).getFilePath())) {
            if (!context.isDestroyed()) {
                // Cancels a load still in flight for this view, so a late image from a previous
                // binding cannot appear on an entry without a picture.
                Glide.with(context).clear(viewHoder.advence_problem_img);
            }
            // Runs even when the Activity is destroyed, so the old image is always removed for
            // empty paths.
            viewHoder.advence_problem_img.setImageDrawable(null);
        }

        viewHoder.advence_problem_title.setText(mResultListBeans.get(i).getName());
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size. An empty list gives 0.
        return mResultListBeans.size() == 0 ? 0 : mResultListBeans.size();
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        ImageView advence_problem_img;
        TextView advence_problem_title;

        public ViewHold(View itemView) {
            super(itemView);
            //从itemView中查找控件
            this.advence_problem_img = (ImageView) itemView.findViewById(R.id.advence_problem_img);
            // Both views are looked up once per created view and reused on every bind.
            this.advence_problem_title = (TextView) itemView.findViewById(R.id.advence_problem_title);

        }
    }
}
