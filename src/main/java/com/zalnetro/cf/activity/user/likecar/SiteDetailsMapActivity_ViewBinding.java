/*
 * Looks up the views of the site-detail map screen's layout and stores them in the fields of a
 * SiteDetailsMapActivity. It also attaches click handling to five of them and later releases both.
 * The constructor finds every view under one root and casts it to the field's type. For back,
 * dial, commentRl, wodeHover and jingxiaoshangHover it also keeps the view in a private field and
 * sets a debounced listener that forwards to target.onViewClicked. unbind() reverses this: it
 * nulls every target field, then removes the five listeners, and it may be called only once per
 * binding.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MyRatingBar;
import com.amap.api.maps2d.MapView;

/**
 * Holds one activity's bindings from construction until unbind(), and implements Unbinder so the
 * caller can release them with a single call.
 */
public class SiteDetailsMapActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() clears it first and treats null as proof that the bindings
     * were already released.
     */
    private SiteDetailsMapActivity target;

    /**
     * Each of these five fields keeps a view that was given a click listener, so unbind() can
     * reach it again to detach the listener even after the target's own field has been nulled.
     */
    private View view2131296411;
    private View view2131296693;
    private View view2131296558;
    private View view2131298867;
    private View view2131297176;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; the activity's content must already be set, or the lookups fail.
     */
    @UiThread
    public SiteDetailsMapActivity_ViewBinding(SiteDetailsMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field from views under source; a missing id or a view of the wrong class makes
     * ButterKnife throw, with the quoted description naming the field in the message.
     */
    @UiThread
    public SiteDetailsMapActivity_ViewBinding(final SiteDetailsMapActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        // A clickable view is fetched untyped first and cast separately, because the same
        // reference is kept in the field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296411 = view;
        // The debouncing base class filters rapid repeated clicks before doClick runs, so a double
        // tap does not fire onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same activity method, which has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.siteHead = Utils.findRequiredViewAsType(source, R.id.site_head, "field 'siteHead'", ImageView.class);
        target.sitename = Utils.findRequiredViewAsType(source, R.id.sitename, "field 'sitename'", TextView.class);
        target.sitetype = Utils.findRequiredViewAsType(source, R.id.sitetype, "field 'sitetype'", TextView.class);
        target.siteratingBar = Utils.findRequiredViewAsType(source, R.id.siteratingBar, "field 'siteratingBar'", MyRatingBar.class);
        target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", LinearLayout.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.businesshours = Utils.findRequiredViewAsType(source, R.id.businesshours, "field 'businesshours'", TextView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
        target.tell = Utils.findRequiredViewAsType(source, R.id.tell, "field 'tell'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dial, "field 'dial' and method 'onViewClicked'");
        target.dial = Utils.castView(view, R.id.dial, "field 'dial'", ImageView.class);
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", MyRatingBar.class);
        target.mapComment = Utils.findRequiredViewAsType(source, R.id.map_comment, "field 'mapComment'", ImageView.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_rl, "field 'commentRl' and method 'onViewClicked'");
        target.commentRl = Utils.castView(view, R.id.comment_rl, "field 'commentRl'", RelativeLayout.class);
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.siteDetailView = Utils.findRequiredViewAsType(source, R.id.siteDetail_view, "field 'siteDetailView'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wode_hover, "field 'wodeHover' and method 'onViewClicked'");
        target.wodeHover = Utils.castView(view, R.id.wode_hover, "field 'wodeHover'", RelativeLayout.class);
        view2131298867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingxiaoshang_hover, "field 'jingxiaoshangHover' and method 'onViewClicked'");
        target.jingxiaoshangHover = Utils.castView(view, R.id.jingxiaoshang_hover, "field 'jingxiaoshangHover'", RelativeLayout.class);
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noComment = Utils.findRequiredViewAsType(source, R.id.noComment, "field 'noComment'", TextView.class);
        target.commentratingBar = Utils.findRequiredViewAsType(source, R.id.commentratingBar, "field 'commentratingBar'", MyRatingBar.class);
        target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
        target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
        target.havaComment = Utils.findRequiredViewAsType(source, R.id.havaComment, "field 'havaComment'", RelativeLayout.class);
        target.comment_tell = Utils.findRequiredViewAsType(source, R.id.comment_tell, "field 'comment_tell'", TextView.class);
        target.commentScore = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'commentScore'", TextView.class);
        // Bound as a plain View with no cast, so any view class with this id is accepted.
        target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    }

    /**
     * Releases the bindings; a second call throws IllegalStateException instead of silently doing
     * nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        SiteDetailsMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, a repeated call still
        // fails the guard above.
        this.target = null;

        // Nulling every bound field lets the activity's views be collected while the activity
        // object itself lives on.
        target.mapView = null;
        target.back = null;
        target.siteHead = null;
        target.sitename = null;
        target.sitetype = null;
        target.siteratingBar = null;
        target.site = null;
        target.address = null;
        target.businesshours = null;
        target.contact = null;
        target.tell = null;
        target.dial = null;
        target.comment = null;
        target.commentRatingbar = null;
        target.mapComment = null;
        target.commentNum = null;
        target.commentRl = null;
        target.distance = null;
        target.siteDetailView = null;
        target.title = null;
        target.wodeHover = null;
        target.jingxiaoshangHover = null;
        target.noComment = null;
        target.commentratingBar = null;
        target.comment_text = null;
        target.comment_time = null;
        target.havaComment = null;
        target.comment_tell = null;
        target.commentScore = null;
        target.mPlaceholderView = null;

        // The anonymous listeners captured the final target parameter, so they are removed to drop
        // that reference from the views before the stored view fields are cleared.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131298867.setOnClickListener(null);
        view2131298867 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
    }
}
