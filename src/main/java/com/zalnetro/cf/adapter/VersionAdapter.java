/*
 * Lists update-note strings in a list widget, one row per string, each with a marker drawable that
 * alternates between even and odd rows. Row views are recycled through a ViewHolder kept in the
 * view's tag, so the lookups by id happen once per inflated row.
 */
package com.zalnetro.cf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;

import java.util.List;

public class VersionAdapter extends BaseAdapter {

    private List<String> updateText;
    private Context context;

    public VersionAdapter(Context context, List<String> updateText) {
        this.context = context;
        this.updateText = updateText;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return updateText == null ? 0 : updateText.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries its holder in its tag. Only a new view is inflated and
        // searched by id.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.updatetext_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
            viewHolder.versiiontext = (TextView) convertView.findViewById(R.id.versiiontext);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.versiiontext.setText(updateText.get(position));
        // A background is set on every bind because a recycled view keeps the previous row's
        // background. Row 0 gets the spot, row 1 the dot, row 2 the spot again.
        if (position % 2 == 0) {
            viewHolder.pic.setBackgroundResource(R.drawable.pop_upgrade_word_spot);
        } else if (position % 2 == 1) {
            viewHolder.pic.setBackgroundResource(R.drawable.pop_upgrade_word_dot);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView pic;
        TextView versiiontext;
    }
}
