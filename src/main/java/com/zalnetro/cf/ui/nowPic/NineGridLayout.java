/*
 * Lays out a list of image URLs either as one large image or as tiles in two columns, and leaves
 * image loading and click handling to subclasses through displayImage and onClickImage. setUrlList
 * copies the display and full-size URL lists, picks how many tiles to show and, once a layout has
 * happened, posts refresh. onLayout records the view width, and the first layout posts the first
 * refresh because every tile size depends on that width. refresh removes every child, sets this
 * view's height through its layout params, and places each new child itself with layout() before
 * adding it.
 */
package com.zalnetro.cf.ui.nowPic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/****
 * 图片宫格布局
 * 通过NineGridLayout来设置图片的url，在多行多列中显示相应位置的图片
 */

public abstract class NineGridLayout extends ViewGroup {
    /**
     * 图片和图片之间的默认间距
     */
    private static final float DEFUALT_SPACING = 3f;
    /**
     * 单张显示图片时高度和宽度的比例
     */
    private float image_ratio = 1.0f;
    /**
     * Kept from construction and used to create every image and text child.
     */
    protected Context mContext;
    private float mSpacing = DEFUALT_SPACING;
    private boolean mIsShowAll = false;
    /**
     * Holds the URLs actually drawn. setUrlList clears and refills it in place rather than
     * replacing it, so it is never null.
     */
    private List<String> mUrlList = new ArrayList<>();
    /**
     * Passed unchanged to onClickImage. Because the same list object is refilled in place, a
     * listener created earlier sees the current contents.
     */
    private List<String> mYuantuUrlList = new ArrayList<>();
    /**
     * Zero means unset. getRealOneImageSize then derives the size from the width, and the derived
     * values stay in these fields for later refreshes.
     */
    private int oneImageWidth;
    private int oneImageHeight;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes below are read by index, so 0 to 3 must match the order of the entries in
        // the NineGridLayout styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        //图片之间的间隙
        mSpacing = typedArray.getDimension(3, DEFUALT_SPACING);
        // A missing width or height attribute gives 0, which getRealOneImageSize fills in later.
        oneImageWidth = (int) typedArray.getDimension(2, 0);
        oneImageHeight = (int) typedArray.getDimension(1, 0);
        //单张图片显示时宽高的比例系数
        image_ratio = typedArray.getFloat(0, image_ratio);
        typedArray.recycle();
        // No URLs exist yet, so init hides the view until setUrlList supplies some.
        init(context);
    }

    /**
     * 最大数量
     */
    private int MAX_COUNT;

    /**
     * 是否是第一次初始化
     */
    private boolean mIsFirst = true;

    private void init(Context context) {
        this.mContext = context;
        if (getListSize(mUrlList) == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * 第一次布局时才能获得控件的实际宽度，
     * 所以在第一次布局时通过notifyDataSetChanged来调用refresh重新布置图片。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //横向
        mTotalWidth = r - l;
        // Three-column tile width. For example, width 300 and spacing 3 give (300 - 6) / 3 = 98.
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        // Only the first layout refreshes. Later layouts only update the width fields, so new data
        // has to arrive through setUrlList or notifyDataSetChanged.
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    /**
     * 设置图片之间的间距
     */
    public void setSpacing(float spacing) {
        // Does not refresh; the new spacing applies from the next layout or refresh.
        mSpacing = spacing;
    }

    /**
     * Read by the next refresh and by generateChildrenLayout; setting it alone redraws nothing.
     */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }


    /**
     * 设置图片和原图的Url链接，可被子类重载.
     * 二次存储，适用于刷新
     */
    public void setUrlList(List<String> mList, List<String> yuantuList) {
        // A null or empty list hides the view without posting a refresh, which leaves the previous
        // URLs and children in place.
        if (getListSize(mList) == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // yuantuList must be non-null, since addAll is called on it.
            this.mUrlList.clear();
            this.mYuantuUrlList.clear();
            this.mUrlList.addAll(mList);
            this.mYuantuUrlList.addAll(yuantuList);
            // Sets the tile limit: one or two URLs give 1, three give 3, and four or more give 4.
            // With seven URLs only four tiles are drawn unless mIsShowAll is set.
            if (mUrlList.size() < 3) {
                MAX_COUNT = 1;
            } else if (mUrlList.size() == 3) {
                MAX_COUNT = 3;
            } else {
                MAX_COUNT = 4;
            }
            // Before the first layout the width is still 0, so refresh waits for onLayout.
            if (!mIsFirst) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 在主线程中重新布置图片
     */
    public void notifyDataSetChanged() {
        // TimerTask is used here only as a Runnable. post queues refresh on this view's UI thread
        // to run after the current pass.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * view主要的逻辑代码
     */
    private void refresh() {
        // Children are rebuilt from scratch on every refresh, so nothing from a previous URL list
        // survives.
        removeAllViews();// 刷新时去除所有的ViewChild
        int len = getListSize(mUrlList);// 获取图片数量
        if (len <= 0) {// 根据图片数量决定显示与否
            setVisibility(View.GONE);
            return;
        } else if (!(getVisibility() == View.VISIBLE)) {
            setVisibility(View.VISIBLE);
        }
        // 根据图片数量来循坏添加图片地址
        if (len == 1) {// 如果只有一张图片
            // Only exactly one URL takes this path; two URLs go through the grid branch below.
            String url = mUrlList.get(0);
            CustomRoundAngleImageView iv = createImageView(0, url, len);
            getRealOneImageSize();
            // The child is placed before addView, and this view's own height is then pinned to the
            // image height through its layout params.
            iv.layout(0, 0, oneImageWidth, oneImageHeight);

            // getLayoutParams needs this view to have layout params from a parent; without them it
            // returns null here.
            LayoutParams lyParams = getLayoutParams();
            lyParams.height = oneImageHeight;
            setLayoutParams(lyParams);// 去除默认的正方形显示区域;

            addView(iv);
            displayImage(0, iv, url);
        } else {
            // 生成几行几列布局的规则
            generateChildrenLayout(len);
            layoutParams();
            for (int i = 0; i < len; i++) {
                String url = mUrlList.get(i);
                // Trace with five URLs and mIsShowAll false: MAX_COUNT is 4, indexes 0 to 2 take
                // the first branch, and index 3 sees 5 > 4, is laid out with the count overlay,
                // and breaks. With three URLs, index 2 takes the inner else and the loop ends
                // normally. With two URLs, index 0 already breaks, so only the first image shows.
                if (!mIsShowAll) {
                    // 只显示前MAX_COUNT张图片
                    if (i < MAX_COUNT - 1) {
                        CustomRoundAngleImageView iv = createImageView(i, url, len);
                        layoutImageView(iv, i, url, true, len);
                    } else {
                        if (len > MAX_COUNT) {
                            CustomRoundAngleImageView iv = createImageView(i, url, len);
                            layoutImageView(iv, i, url, true, len);
                            break;
                        } else {
                            CustomRoundAngleImageView iv = createImageView(i, url, len);
                            layoutImageView(iv, i, url, true, len);
                        }
                    }
                } else {
                    // In show-all mode every URL is laid out. For four or more URLs,
                    // generateChildrenLayout adds rows so that findPosition can place them.
                    CustomRoundAngleImageView iv = createImageView(i, url, len);
                    layoutImageView(iv, i, url, true, len);
                }
            }
        }
    }

    /**
     * 未设置单张图片的宽高时，使用控件宽度和比例系数计算
     */
    private void getRealOneImageSize() {
        // For example, width 300 and ratio 0.75 give a 300 x 225 image.
        if (oneImageWidth == 0) {
            oneImageWidth = mTotalWidth;
        }
        if (oneImageHeight == 0) {
            oneImageHeight = (int) (oneImageWidth * image_ratio);
        }
    }

    /**
     * 单个图片的宽度
     */
    private int mSingleWidth;
    /**
     * 整个view的宽度
     */
    private int mTotalWidth;

    private void layoutParams() {
        int singleWidth = mSingleWidth;
        LayoutParams lyp = getLayoutParams();
        // Grid containers are square: height equals the full width, unless more than two rows are
        // shown.
        int rowHeight = (int) ((mTotalWidth - mSpacing) / 2);
        // Example with width 300, spacing 3 and three rows: rowHeight = 297 / 2 = 148, so the
        // height is 148 * 3 + 3 * 2 = 450.
        lyp.height = mRows > 2 ? (int) (rowHeight * mRows + mSpacing * (mRows - 1)) : mTotalWidth;
        setLayoutParams(lyp);
    }

    /**
     * The listener captures the position and URL at creation, so a click reports the tile's index
     * in mUrlList, that URL, the full-size list and the clicked view.
     */
    private CustomRoundAngleImageView createImageView(final int itemPosition, String url, final int len) {
        CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// CENTER_CROP
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(itemPosition, url, mYuantuUrlList, imageView);
            }
        });
        return imageView;
    }

    /**
     * 根据imageView的index来确定其位于哪行那列
     * 并且layout到指定位置.
     *
     * @param position
     */
    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    private void layoutImageView(CustomRoundAngleImageView imageView, int position, String url, boolean flag, int len) {
        // Sizes with width 300 and spacing 3: two URLs give one 300 x 300 square. Three give two
        // 148 squares at x 0 and x 151 on row 0, then a full-width tile 148 high at y 151. Four or
        // more give 148 squares placed row by row, with position 3 at (151, 151).
        int singleWidth = mSingleWidth;
        int x = 0;
        int y = 0;
        int l = 0;
        int t = 0;
        int r = 0;
        int b = 0;
        //此处图片间的距离在x轴和y轴上面都一样，且无行距。
        if (len < 3 && len > 1) {
            //视图宽度
            singleWidth = mTotalWidth;
            int height = singleWidth;
            x = 0;
            y = 0;
            r = x + singleWidth;
            b = y + height;
        } else if (len == 3) {//由于个数为3时，图片的显示布局和两行的不一样
            if (position == 0 || position == 1) {
                singleWidth = (int) ((mTotalWidth - mSpacing * 1) / 2);//图片的宽度
                int height = singleWidth;
                int[] postions = findPosition(position);
                x = (int) ((singleWidth + mSpacing) * postions[1]);
                y = (int) ((height + mSpacing) * postions[0]);
                r = x + singleWidth;
                b = y + height;
            } else {
                singleWidth = (int) ((mTotalWidth - mSpacing * 1) / 2);//图片的宽度
                int height = singleWidth;
                int[] postions = findPosition(position);
                x = 0;
                y = (int) ((height + mSpacing) * postions[0]);
                r = mTotalWidth;
                b = y + height;
            }
        } else if (len >= 4) {
            singleWidth = (int) ((mTotalWidth - mSpacing * 1) / 2);
            int height = singleWidth;
            int[] postions = findPosition(position);
            x = (int) ((singleWidth + mSpacing) * postions[1]);
            y = (int) ((height + mSpacing) * postions[0]);
            r = x + singleWidth;
            b = y + height;
        }
        l = x;
        t = y;
        imageView.layout(l, t, r, b);
        addView(imageView);
        if (flag) {
            // The overlay appears only when there are more URLs than MAX_COUNT, and only on tile
            // MAX_COUNT - 1. It shows the total count, for example 7, not the number hidden.
            int i = getListSize(mUrlList) - MAX_COUNT;
            if (i > 0 && position == MAX_COUNT - 1) {
                float textsize = 25f;
                TextView textView = new TextView(mContext);
                textView.setText(((getListSize(mUrlList)) + "")); //在最后一张显示的图片上显示图片总数
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(textsize);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setBackgroundColor(Color.BLACK);
                // Alpha 0 makes the black background fully transparent, leaving only the white
                // text.
                textView.getBackground().setAlpha(0);
                // Only two URLs reach the first branch, where the text sits in the bottom-right
                // seventh; width 300 gives 257 to 300 on both axes. Otherwise the text starts
                // two-thirds further from the tile's corner, so 151 becomes 251, and it keeps the
                // tile's right and bottom edges.
                if (len < 4) {
                    l = mTotalWidth * 6 / 7;
                    t = mTotalWidth * 6 / 7;
                    r = mTotalWidth;
                    b = mTotalWidth;
                } else {
                    l = l * 2 / 3 + l;
                    t = t * 2 / 3 + t;
                }
                textView.layout(l, t, r, b);
                addView(textView);
            }
        }

        // Loading starts only after the child has been positioned and added.
        displayImage(position, imageView, url);
    }

    /**
     * 根据图片序号计算其所在的行和列
     * position[0] 行 position[1] 列
     *
     * @param childNum
     * @return
     */
    private int[] findPosition(int childNum) {
        // Searches row by row with index = row * mColumns + column, so position 2 with two columns
        // is row 1, column 0. An index outside mRows * mColumns yields {0, 0}.
        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Set by generateChildrenLayout and read by findPosition and layoutParams.
     */
    private int mRows;
    /**
     * 如果是个数小于3的，row=1, line=1
     * 否则（个数大于等于3的），row=2,line=2
     */
    private int mColumns;

    /**
     * 根据图片数量确定行数和列数
     *
     * @param length
     */
    private void generateChildrenLayout(int length) {
        // Three and four-plus items share a 2x2 grid, with more rows of two when all images are
        // shown; layoutImageView handles the different shape for three.
        if (length < 3) {
            // From refresh only two URLs reach this branch, and their tile does not use rows or
            // columns.
            mRows = 1;
            mColumns = 1;
        } else if (length == 3) {
            mRows = 2;
            mColumns = 2;
        } else if (length >= 4) {
            // Show-all rounds up, so five URLs give (5 + 1) / 2 = 3 rows.
            mRows = mIsShowAll ? (length + 1) / 2 : 2;
            mColumns = 2;
        }
    }

    private int getListSize(List<String> list) {
        // Treats null like empty so that callers only need to test for zero.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * 获取字体高度
     *
     * @param textSize
     * @return
     */
    private int getFontHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Returns the height from ascent to descent, rounded up to whole pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 展示图片，由子类来控制图片加载工具
     *
     * @param iv
     * @param url
     */
    protected abstract void displayImage(int index, CustomRoundAngleImageView iv, String url);

    /**
     * 实现自身图片的点击，子类控制打开查看图片界面实现
     *
     * @param index
     * @param url
     */
    protected abstract void onClickImage(int index, String url, List<String> urlList, ImageView imageView);
}
