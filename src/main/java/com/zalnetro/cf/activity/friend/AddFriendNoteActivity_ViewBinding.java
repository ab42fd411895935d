/*
 * Connects the AddFriendNoteActivity layout to its fields. The back and other views are bound and
 * also pass clicks to onViewClicked. The other four views are only looked up and cast to their
 * field types. unbind clears all six fields and detaches both listeners, and it may run only once.
 */
package com.zalnetro.cf.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AddFriendNoteActivity_ViewBinding implements Unbinder {
    private AddFriendNoteActivity target;

    /**
     * The two clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296411;
    private View view2131297682;

    @UiThread
    public AddFriendNoteActivity_ViewBinding(AddFriendNoteActivity target) {
        // Looks views up from the decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendNoteActivity_ViewBinding(final AddFriendNoteActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        view2131296411 = view;
        // Debounced, so a quick double tap sends onViewClicked once; both listeners share that
        // method and it tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mFriendSearch = Utils.findRequiredViewAsType(source, R.id.friend_search, "field 'mFriendSearch'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
        target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The note field must be an EditText in the layout, or castView throws.
        target.mYanzhengNote = Utils.findRequiredViewAsType(source, R.id.yanzheng_note, "field 'mYanzhengNote'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendNoteActivity target = this.target;
        // A second unbind fails here because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mFriendSearch = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mYanzhengNote = null;

        // The listeners capture target, so detaching them stops the views from keeping the
        // activity reachable.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
    }
}
