/*
 * Connects AddAgricuituralActivity to its layout. The constructor finds each annotated view under
 * a root view, casts it to the field's type and stores it on the activity. It then wires the back,
 * search and bind views to the activity's onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AddAgricuituralActivity_ViewBinding implements Unbinder {
  private AddAgricuituralActivity target;

  /**
   * Kept so unbind can detach the listener from the back view; the next two fields do the same for
   * the search and bind views.
   */
  private View view2131296974;

  private View view2131298456;

  private View view2131298453;

  @UiThread
  public AddAgricuituralActivity_ViewBinding(AddAgricuituralActivity target) {
    // With no root given, views are searched under the activity window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAgricuituralActivity_ViewBinding(final AddAgricuituralActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in the message.
    target.ctAddAgricuituralSearch = Utils.findRequiredViewAsType(source, R.id.ct_add_agricuitural_search, "field 'ctAddAgricuituralSearch'", ContainsEmojiEditText.class);
    target.tvAddAgricuituralSeries = Utils.findRequiredViewAsType(source, R.id.tv_add_agricuitural_series, "field 'tvAddAgricuituralSeries'", TextView.class);
    target.tvAddAgricuituralModel = Utils.findRequiredViewAsType(source, R.id.tv_add_agricuitural_model, "field 'tvAddAgricuituralModel'", TextView.class);
    target.tvAddAgricuituralNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_agricuitural_number, "field 'tvAddAgricuituralNumber'", TextView.class);
    target.tvAddAgricuituralBarcode = Utils.findRequiredViewAsType(source, R.id.tv_add_agricuitural_barcode, "field 'tvAddAgricuituralBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_add_agricuitural_back, "method 'onViewClicked'");
    view2131296974 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_agricuitural_search, "method 'onViewClicked'");
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_agricuitural_bind, "method 'onViewClicked'");
    view2131298453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAgricuituralActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctAddAgricuituralSearch = null;
    target.tvAddAgricuituralSeries = null;
    target.tvAddAgricuituralModel = null;
    target.tvAddAgricuituralNumber = null;
    target.tvAddAgricuituralBarcode = null;

    // Removing the listener lets the view drop the anonymous listener, which holds a reference to
    // the activity.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131298453.setOnClickListener(null);
    view2131298453 = null;
  }
}
