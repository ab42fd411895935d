/*
 * Lists saved addresses with receiver name and phone, in two modes set by setType. Type 1 shows
 * the management controls (set-default checkbox, edit, delete) on plain white rows. Any other type
 * hides those controls and highlights one row for selection. setSelect picks the highlighted row,
 * and when it is -1 the row whose isDefault is 1 is highlighted instead. onBindViewHolder applies
 * mode, highlight and checkbox state, then wires edit, delete and default to the ButtonInterface
 * with the bound position; the row click instead uses the position kept in the view tag.
 */
package com.zalnetro.cf.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.AddressModel;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.ViewHold> {

    private Activity context;
    private List<AddressModel.BodyBean.ResultListBean> mResultListBeans;
    private ButtonInterface buttonInterface;
    /**
     * type 1 selects the management layout and any other value the selection layout. selected -1
     * means no explicit choice, so the default address is highlighted.
     */
    private int type = 0, selected = -1;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public AddressSelectAdapter(Activity context, List<AddressModel.BodyBean.ResultListBean> mResultListBeans) {
        this.context = context;
        this.mResultListBeans = mResultListBeans;
    }

    @Override
    public ViewHold onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapte_address_item_layout, viewGroup, false);
        ViewHold myHolder = new ViewHold(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onItemclick(v, (int) v.getTag());
                }
            }
        });
        return myHolder;
    }

    @Override
    public void onBindViewHolder(ViewHold holder, int position) {
        holder.itemView.setTag(position);
        // Mode visibility is applied first. The ck_rem_man visibility set here is overridden
        // further down by the isDefault check.
        if (type == 1) {
            holder.v.setVisibility(View.VISIBLE);
            holder.mang_address_rl.setVisibility(View.VISIBLE);
            holder.ck_rem_man.setVisibility(View.GONE);
        } else {
            holder.v.setVisibility(View.GONE);
            holder.mang_address_rl.setVisibility(View.GONE);
            holder.ck_rem_man.setVisibility(View.VISIBLE);
        }

        if (type != 1) {
            // Example: selected 2 highlights only row 2, even if another row is the default.
            // selected -1 falls back to highlighting rows with isDefault 1.
            if (selected != -1) {//选中
                if (position == selected) {
                    holder.address_rl.setBackgroundColor(context.getResources().getColor(R.color.touming_unselect_tab));
                } else {
                    holder.address_rl.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
                }
            } else {//默认情况
                if (mResultListBeans.get(position).getIsDefault() == 1) {//是默认地址
                    holder.address_rl.setBackgroundColor(context.getResources().getColor(R.color.touming_unselect_tab));
                } else {
                    holder.address_rl.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
                }
            }

        } else {
            // In management mode no row is highlighted.
            holder.address_rl.setBackgroundColor(context.getResources().getColor(R.color.bgColor_white));
        }

        // In selection mode ck_rem_man ends up visible and checked only on the default row, and in
        // management mode it stays hidden. man_set_default mirrors isDefault in both modes.
        if (mResultListBeans.get(position).getIsDefault() == 1) {

            if (type != 1) {
                holder.ck_rem_man.setVisibility(View.VISIBLE);
                holder.ck_rem_man.setChecked(true);
            } else {
                holder.ck_rem_man.setVisibility(View.GONE);
            }
            holder.man_set_default.setChecked(true);
        } else {
            holder.ck_rem_man.setVisibility(View.GONE);
            holder.man_set_default.setChecked(false);
        }

        holder.address_detail_view.setText(mResultListBeans.get(position).getProvince() +
                mResultListBeans.get(position).getCity() +
                mResultListBeans.get(position).getDistrict() + mResultListBeans.get(position).getAddress());
        holder.phone_view.setText(mResultListBeans.get(position).getMobile());
        holder.receiver_name.setText(mResultListBeans.get(position).getReceiverName());
        holder.man_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    // A CheckBox toggles before its click listener runs, so isChecked gives the
                    // new state: 1 when it was just checked, -1 when it was just unchecked.
                    buttonInterface.onDefaultClick(position, holder.man_set_default.isChecked() ? 1 : -1);
                }
            }
        });
        // Edit and delete report the position captured at bind time. Their listeners are replaced
        // on each bind, so they follow the latest position bound to this view.
        holder.edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onEditClick(position);
                }
            }
        });
        holder.delet_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDeletClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        int count = 0;
        // The row count equals the list size; nothing extra is added, and an empty list gives 0.
        if (mResultListBeans.size() != 0) {
            count = mResultListBeans.size();
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Takes effect on the next bind. Nothing is refreshed here, so the caller has to notify the
     * adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Like setType, the value is only stored and used by later onBindViewHolder calls. Pass -1 to
     * return to default-address highlighting.
     */
    public void setSelect(int selected) {
        this.selected = selected;
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        TextView receiver_name, phone_view, address_detail_view, edit_address, delet_address;
        CheckBox ck_rem_man, man_set_default;
        RelativeLayout mang_address_rl, address_rl;
        /**
         * Generic view with id v, shown only in management mode.
         */
        View v;

        public ViewHold(View itemView) {
            super(itemView);
            receiver_name = (TextView) itemView.findViewById(R.id.receiver_name);
            ck_rem_man = (CheckBox) itemView.findViewById(R.id.ck_rem_man);
            phone_view = (TextView) itemView.findViewById(R.id.phone_view);
            address_detail_view = (TextView) itemView.findViewById(R.id.address_detail_view);
            mang_address_rl = (RelativeLayout) itemView.findViewById(R.id.mang_address_rl);
            v = itemView.findViewById(R.id.v);
            man_set_default = (CheckBox) itemView.findViewById(R.id.man_set_default);
            edit_address = (TextView) itemView.findViewById(R.id.edit_address);
            delet_address = (TextView) itemView.findViewById(R.id.delet_address);
            address_rl = (RelativeLayout) itemView.findViewById(R.id.address_rl);
        }
    }

    /**
     * onItemclick reports a row tap, and onDeletClick and onEditClick report the tapped row's
     * position. onDefaultClick reports the position plus 1 or -1 for the new checkbox state.
     */
    public interface ButtonInterface {
        public void onItemclick(View view, int i);

        public void onDeletClick(int position);

        public void onEditClick(int position);

        public void onDefaultClick(int position, int type);
    }
}
