/*
 * Presents an app-upgrade popup showing the target version, a list of release notes and an update
 * button, with a progress bar that starts hidden. The constructor stores the Activity and the
 * version model and builds everything in initView, which reads the version and note list from the
 * model's body result. A tap on the update button is passed to the registered listener, while the
 * back area calls the inherited close. During a download the caller drives the popup through
 * setMaxProgress, setProgress and setText, and can read the current button label through getText.
 */
package com.zalnetro.cf.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.VersionAdapter;
import com.zalnetro.cf.model.VersionUpdateModel;

public class DownAppWindow extends Pop {
    private TextView updateimmediately;
    private ProgressBar updownprogress;
    private TextView update_version;


    private VersionAdapter versionAdapter;


    private View view;
    private Activity context;
    private ImageView versionPic;
    private ListView versionNote;
    private VersionUpdateModel mVersionUpdateModel;

    /**
     * Receives update-button taps; it may be null, in which case the tap is ignored.
     */
    private OnPopupWindowClickListener listener;
    private RelativeLayout error_back;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public DownAppWindow(Activity context, VersionUpdateModel mVersionUpdateModel) {
        this.context = context;
        this.mVersionUpdateModel = mVersionUpdateModel;
        initView();
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.versionupgrade_layout, null);
        versionNote = view.findViewById(R.id.versionNote);
        updateimmediately = view.findViewById(R.id.updateimmediately);
        versionPic = view.findViewById(R.id.versionPic);
        updownprogress = view.findViewById(R.id.updownprogress);
        update_version = view.findViewById(R.id.update_version);
        error_back = view.findViewById(R.id.error_back);


        // The model must already hold a body and a result, otherwise this chain fails before the
        // popup is built.
        update_version.setText("升级到" + mVersionUpdateModel.getBody().getResult().getVersion());
        updownprogress.setVisibility(View.GONE);


        setContentView(view);
        setFocusable(true);
        setEditDismiss(false);
        setHeight(-2);

        setWidth(-2);
        setAnimationStyle(R.style.take_photo_anim);
        // ARGB colour with alpha 0xb0 (176 of 255), i.e. a mostly opaque black backdrop behind the
        // content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.take_photo_anim);
        // The adapter is given the release-note list straight from the model and is bound to the
        // list view once here.
        if (versionAdapter == null) {
            versionAdapter = new VersionAdapter(context, mVersionUpdateModel.getBody().getResult().getVersionNote());
            versionNote.setAdapter(versionAdapter);
        } else {
            versionAdapter.notifyDataSetChanged();
        }


        error_back.setOnClickListener(new View.OnClickListener() {
            @Override
       public void onClick(View v) {
                 close();

           }
       });
        updateimmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPopupWindowClickDown();
            }
        });

    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener clickListener) {
        listener = clickListener;
    }

    public String getText() {
        return updateimmediately.getText().toString();
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#FF0000"; other input throws
     * IllegalArgumentException.
     */
    public void setText(String msg, String color) {
        updateimmediately.setText(msg);
        updateimmediately.setTextColor(Color.parseColor(color));
    }

    /**
     * status goes straight to setVisibility of the update button, so it must be one of
     * View.VISIBLE, INVISIBLE or GONE; the progress bar's own visibility is not changed here.
     */
    public void setProgress(int proApk, int status) {
        updownprogress.setProgress(proApk);
        updateimmediately.setVisibility(status);
    }

    /**
     * With a maximum of 100, setProgress values are percentages: setProgress(50, ...) fills half
     * the bar.
     */
    public void setMaxProgress() {
        updownprogress.setMax(100);
    }

    public interface OnPopupWindowClickListener {
        void onPopupWindowClickDown();


    }
}
