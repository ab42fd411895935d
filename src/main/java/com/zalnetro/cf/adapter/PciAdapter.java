/*
 * Shows a list of picture sources as image tiles in a RecyclerView, loading each one with Glide
 * and reporting taps through ButtonItemInterface. onCreateViewHolder attaches a listener to the
 * whole tile that reads its position from the tag set in onBindViewHolder. onBindViewHolder also
 * attaches a listener to the image itself that reports the position it was bound with. Both
 * listeners pass the tile's ImageView and do nothing until a callback is set.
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

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PciAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<String> mpicList;
    private ButtonItemInterface mButtonItemInterface;
    public interface ButtonItemInterface {
        public void onItemClick(ImageView view, int position);
    }

    /**
     * Both listeners read this field at tap time, so it can be set after rows already exist.
     */
    public void buttonItemSetOnclick(ButtonItemInterface detaildispatchbuttonItem) {
        this.mButtonItemInterface = detaildispatchbuttonItem;
    }

    public PciAdapter(Activity context,List<String> picList) {
        this.context = context;
        this.mpicList = picList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pic_item_layout, viewGroup, false);
        final ItemViewHolder myHolder = new ItemViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonItemInterface != null) {
                    mButtonItemInterface.onItemClick(myHolder.post_picture, (int) v.getTag());
                }
            }
        });
        return myHolder;
    }

    /**
     * isDestroyed needs API 17, hence the annotation; Glide.with rejects a destroyed Activity, so
     * the load is skipped once the screen is gone.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        if (holder instanceof ItemViewHolder) {
            if(!context.isDestroyed()){
                Glide.with(context)
                        .load(mpicList.get(position))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(((ItemViewHolder) holder).post_picture);
            }

            // Giving the picture its own listener makes it consume taps on the image, so the tile
            // listener above only fires for taps outside the picture.
            final RecyclerView.ViewHolder finalViewHolder = holder;
            ((ItemViewHolder) holder).post_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mButtonItemInterface!=null){
                        mButtonItemInterface.onItemClick(((ItemViewHolder) finalViewHolder).post_picture,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows; otherwise there is one row per picture.
        int size = 0;
        if (mpicList.size() != 0) {
            size = mpicList.size();
        }
        return size;
    }

    /**
     * Holds the picture view, looked up once per inflated tile.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView post_picture;

        public ItemViewHolder(View itemView) {
            super(itemView);
            post_picture = (ImageView) itemView.findViewById(R.id.post_picture);
        }
    }
}
