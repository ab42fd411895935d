/*
 * Lists a post's attached files, one row per entry, each showing the file name and an icon chosen
 * from its extension. The row count follows mFilePath, while names come from mFileName at the same
 * index, so mFileName needs at least as many entries. Clicks go to a ButtonInterface set with
 * buttonSetOnclick; the row's adapter position is read from the view tag set during binding.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PostDEtailAdapter extends RecyclerView.Adapter<PostDEtailAdapter.ViewHold> {
    private ButtonInterface buttonInterface;
    private Activity context;
    /**
     * Indexed by the same positions as mFilePath, whose size alone sets the row count.
     */
    private List<String> mFileName;
    private List<String> mFilePath;

    public PostDEtailAdapter(Activity context, List<String> mFilePath, List<String> mFileName) {
        this.context = context;
        this.mFileName = mFileName;
        this.mFilePath = mFilePath;
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.post_detail_item_layout, viewGroup, false);
        PostDEtailAdapter.ViewHold myHolder = new PostDEtailAdapter.ViewHold(view);
        // Attached once per created view; the position comes from the tag set on each bind, so it
        // stays correct after recycling. Until buttonSetOnclick is called, clicks do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    buttonInterface.onItemclick(view, (int) view.getTag());
                }
            }
        });
        return myHolder;
    }

    /**
     * API 17 is needed for Activity.isDestroyed below.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        // Read back by the click listener attached in onCreateViewHolder.
        holder.itemView.setTag(position);
        holder.post_name.setText(mFileName.get(position));
        // The name is always set, but once the Activity is destroyed the icon step is skipped, so
        // a recycled row keeps whatever icon it had.
        if (context != null && !context.isDestroyed()) {
            // Matching is case-sensitive and covers only the spellings listed. An unmatched
            // extension clears file_image, so a recycled row does not keep its previous icon.
            switch (RegularExpressionUtils.houZhuiName(mFileName.get(position))) {
                // Icons by group: pdf and PDF use one; xlsx uses two; doc and docx use three; ppt,
                // pptx and pps use four; jpg, jpeg, png and JPEG use picture_post. A name whose
                // extension string is "doc" loads three.
                case "pdf":
                    Glide.with(context).load(R.drawable.one).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "PDF":
                    Glide.with(context).load(R.drawable.one).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "xlsx":
                    Glide.with(context).load(R.drawable.two).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "docx":
                    Glide.with(context).load(R.drawable.three).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "doc":
                    Glide.with(context).load(R.drawable.three).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "ppt":
                    Glide.with(context).load(R.drawable.four).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "pptx":
                    Glide.with(context).load(R.drawable.four).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "pps":
                    Glide.with(context).load(R.drawable.four).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "jpg":
                    Glide.with(context).load(R.drawable.picture_post).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "jpeg":
                    Glide.with(context).load(R.drawable.picture_post).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "png":
                    Glide.with(context).load(R.drawable.picture_post).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                case "JPEG":
                    Glide.with(context).load(R.drawable.picture_post).apply(InitMachineStatusUtils.getOptions()).into(holder.file_image);
                    break;
                default:
                    Glide.with(context).clear(holder.file_image);
                    holder.file_image.setImageDrawable(null);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Same as returning mFilePath.size(): an empty list gives no rows. mFilePath must be
        // non-null.
        if (mFilePath.size() != 0) {
            count = mFilePath.size();
        }
        return count;
    }

    /**
     * Holds one file row's name and icon views.
     */
    public class ViewHold extends RecyclerView.ViewHolder {
        TextView post_name;
        ImageView file_image;

        public ViewHold(View itemView) {
            super(itemView);
            post_name = itemView.findViewById(R.id.post_name);
            file_image = itemView.findViewById(R.id.file_image);
        }
    }

    /**
     * position is the adapter position, which here equals the index into both lists because this
     * adapter has no header.
     */
    public interface ButtonInterface {
        void onItemclick(View view, int position);
    }

}
