/*
 * Reads the styled attributes in the constructor, then builds one single-character EditText per
 * box and keeps them in the boxes array. Each box captures its own index: its text watcher moves
 * focus forward and calls checkComplete, and its key listener handles delete on an empty box by
 * clearing and focusing the previous one. checkComplete reads every box, so the listener sees the
 * whole code only when no box is empty.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalnetro.cf.R;

/**
 * 验证码输入框：一排 box 个（默认 4）单字输入格，输满一格跳到下一格，空格里按删除回到上一格；
 * 格子都填满时把整串交给 Listener.onComplete。
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Matched against the inputType attribute; any value other than these two gives a numeric
     * password field.
     */
    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_TEXT = 1;

    private int box = 4;
    private int childWidth;
    private int childHeight;
    private int childHPadding;
    private int childVPadding;
    private int inputType = TYPE_NUMBER;
    private Drawable boxBgFocus;
    private Drawable boxBgNormal;
    private EditText[] boxes;
    private Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default sizes are in dp converted to pixels: at density 2 a box is 88 by 88 px, with 16
        // px horizontal and 8 px vertical spacing.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = a.getInt(R.styleable.vericationCodeInput_box, box);
        boxBgFocus = a.getDrawable(R.styleable.vericationCodeInput_box_bg_focus);
        boxBgNormal = a.getDrawable(R.styleable.vericationCodeInput_box_bg_normal);
        childHPadding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_h_padding, (int) (8 * density));
        childHeight = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_height, (int) (44 * density));
        childVPadding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_v_padding, (int) (4 * density));
        childWidth = a.getDimensionPixelSize(R.styleable.vericationCodeInput_child_width, (int) (44 * density));
        inputType = a.getInt(R.styleable.vericationCodeInput_inputType, TYPE_NUMBER);
        int padding = a.getDimensionPixelSize(R.styleable.vericationCodeInput_padding, 0);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(padding, padding, padding, padding);
        // Runs last because it reads box, the sizes, inputType and both backgrounds set above; the
        // box count is fixed from here on.
        initBoxes(density);
    }

    private void initBoxes(float density) {
        boxes = new EditText[box];
        for (int i = 0; i < box; i++) {
            // Copied into a final local so the anonymous listeners below each keep this box's
            // position.
            final int index = i;
            EditText editText = new EditText(getContext());
            LayoutParams lp = new LayoutParams(childWidth, childHeight);
            // Half of childHPadding on each side puts a full childHPadding between neighbouring
            // boxes, e.g. 8 + 8 = 16 px at density 2.
            lp.setMargins(childHPadding / 2, childVPadding, childHPadding / 2, childVPadding);
            editText.setLayoutParams(lp);
            editText.setGravity(Gravity.CENTER);
            editText.setTextColor(Color.parseColor("#333333"));
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            if (inputType == TYPE_TEXT) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (inputType == TYPE_NUMBER) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            editText.setBackground(boxBackground(density));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a change that leaves text advances; emptying a box does nothing here.
                    // The last box has no next one and keeps focus.
                    if (s.length() > 0) {
                        if (index + 1 < box) {
                            boxes[index + 1].requestFocus();
                        }
                        // Called on every fill, so completion is reported whichever box is filled
                        // last, and reported again if any box gets new text while all are full.
                        checkComplete();
                    }
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down half acts, so one press moves back once; a non-empty box
                    // or the first box returns false and the EditText deletes normally.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].getText().length() == 0 && index > 0) {
                        // Clears the previous character and gives that box focus; returning true
                        // consumes the key so this empty box does nothing more.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = editText;
            addView(editText);
        }
    }

    /**
     * 格子底图：给了 box_bg_focus/box_bg_normal 就用，否则是灰框，获得焦点时变绿框
     */
    private Drawable boxBackground(float density) {
        StateListDrawable states = new StateListDrawable();
        // Each box gets its own drawable made from the attribute drawable's constant state, rather
        // than one instance shared by every state list.
        Drawable focus = boxBgFocus != null ? boxBgFocus.getConstantState().newDrawable() : frame(Color.parseColor("#1E8E3E"), density);
        Drawable normal = boxBgNormal != null ? boxBgNormal.getConstantState().newDrawable() : frame(Color.parseColor("#BDBDBD"), density);
        // The focused state is added first because the first matching state wins, and the empty
        // state set matches anything.
        states.addState(new int[]{android.R.attr.state_focused}, focus);
        states.addState(new int[]{}, normal);
        return states;
    }

    private Drawable frame(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The stroke is one dp but at least one pixel, with 4 dp corners, e.g. a 3 px stroke and
        // 12 px radius at density 3.
        drawable.setStroke((int) Math.max(1, density), color);
        drawable.setCornerRadius(4 * density);
        return drawable;
    }

    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (EditText editText : boxes) {
            // Stops at the first empty box without calling the listener.
            if (editText.getText().length() == 0) {
                return;
            }
            content.append(editText.getText());
        }
        if (listener != null) {
            listener.onComplete(content.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
