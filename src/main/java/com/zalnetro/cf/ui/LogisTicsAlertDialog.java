/*
 * Shows a fixed-size input dialog with a title, a filtered text field and OK/cancel buttons, built
 * as an inner AlertDialog from a layout instead of using this Dialog's own window. The constructor
 * builds and shows that inner dialog at once, so a later show() only re-shows it. OK passes the
 * field's text to the registered OnDialogClickListener and cancel notifies it; in both cases the
 * dialog closes only when a listener is set. dismiss() closes the inner dialog and this outer one.
 */
package com.zalnetro.cf.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.utils.EditInputFilter;

public class LogisTicsAlertDialog extends Dialog {
    private Context mContext;
    /**
     * 监听器
     */
    private OnDialogClickListener listener;
    /**
     * The AlertDialog that is actually on screen; show() and dismiss() act on it rather than on
     * this Dialog's window.
     */
    private AlertDialog mDialog;

    public LogisTicsAlertDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.logistics_edit_dialog_layout, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        mDialog = dialog;
        dialog.show();
        // The window is sized from the x750 and y370 dimension resources, after show() has created
        // the window.
        dialog.getWindow().setLayout(context.getResources().getDimensionPixelOffset(R.dimen.x750), context.getResources().getDimensionPixelSize(R.dimen.y370));
        final ContainsEmojiEditText contentView = (ContainsEmojiEditText) dialogView.findViewById(R.id.content_view);
        TextView titleView = (TextView) dialogView.findViewById(R.id.title_view);
        TextView okView = (TextView) dialogView.findViewById(R.id.ok_view);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel_view);
        // Every character typed into the field passes through EditInputFilter, which is given the
        // field itself and two numeric arguments.
        InputFilter[] filters = {new EditInputFilter(context,contentView,1000000, 3)};
        contentView.setFilters(filters);
        contentView.setFocusable(true);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, the click is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onDialogCliok(contentView.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogClicancle();
                    dialog.dismiss();
                }
            }
        });


    }


    @Override
    public void show() {
        mDialog.show();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
        // Both windows are closed: the inner dialog that is visible and this outer Dialog.
        super.dismiss();
    }

    public void setDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {

        void onDialogCliok(String repairPrice);

        void onDialogClicancle();
    }
}
