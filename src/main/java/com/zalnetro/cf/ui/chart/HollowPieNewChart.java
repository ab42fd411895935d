/*
 * Sums the non-negative values, then draws one arc per positive value clockwise from the top, each
 * with a leader line and label, and finally the centre text. The type set by changeType is read by
 * valueText and by the centre text, so labels and middle change together. Paints and the rectangle
 * are reused across draws, so each step sets the colour and alignment it needs.
 */
package com.zalnetro.cf.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 空心饼图（环形图）：每块按数值占比画一段环，颜色取 PieDataEntity 的颜色，环外标出名称和数值。
 * changeType(0)（默认）是金额：数值前加 "¥"，中间写合计；changeType(1) 是百分比：数值后加 "%"，
 * 中间写第一块。
 */
public class HollowPieNewChart extends View {
    private static final int EMPTY_COLOR = Color.parseColor("#E0E0E0");

    private List<PieDataEntity> mDataList = new ArrayList<>();
    private int type;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float density;

    public HollowPieNewChart(Context context) {
        this(context, null);
    }

    public HollowPieNewChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(density);
        mTextPaint.setTextSize(12 * density);
    }

    /**
     * 0 金额，1 百分比
     */
    public void changeType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * 列表被复制，调用方之后清空自己的列表不影响已画的图
     */
    public void setDataList(List<PieDataEntity> dataList) {
        mDataList = new ArrayList<>();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        invalidate();
    }

    private String valueText(float value) {
        // Whole numbers print without decimals, others with two: 12.0 gives "12", 12.5 gives
        // "12.50"; type 1 then makes "12%", any other type "¥12".
        String number = value == (long) value ? String.valueOf((long) value) : String.format(Locale.CHINA, "%.2f", value);
        return type == 1 ? number + "%" : "¥" + number;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 外圈留出标注文字的地方
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.55f;
        if (radius <= 0) {
            return;
        }
        // The stroke is centred on arcRadius, so the ring spans from radius - ringWidth to radius:
        // a 400 by 300 view gives radius 82.5, ringWidth about 28.9 and arcRadius about 68.1.
        float ringWidth = radius * 0.35f;
        float arcRadius = radius - ringWidth / 2;
        mRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        mArcPaint.setStrokeWidth(ringWidth);

        float total = 0;
        for (PieDataEntity entity : mDataList) {
            // Negative values count as zero, so they neither shrink the total nor get a segment.
            total += Math.max(0, entity.getValue());
        }
        if (total <= 0) {
            // With no data or no positive total, a full grey ring is drawn and no labels.
            mArcPaint.setColor(EMPTY_COLOR);
            canvas.drawArc(mRect, 0, 360, false, mArcPaint);
        } else {
            // -90 degrees is twelve o'clock; drawArc then sweeps clockwise.
            float start = -90;
            for (PieDataEntity entity : mDataList) {
                float sweep = Math.max(0, entity.getValue()) / total * 360;
                if (sweep <= 0) {
                    continue;
                }
                mArcPaint.setColor(entity.getColor());
                canvas.drawArc(mRect, start, sweep, false, mArcPaint);
                // The label goes at the middle angle of the segment just drawn.
                drawLabel(canvas, entity, cx, cy, radius, start + sweep / 2);
                start += sweep;
            }
        }

        // 中间的文字
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Colour, and the alignment set just above, are reset here because drawLabel leaves them
        // set for the last label.
        mTextPaint.setColor(Color.parseColor("#333333"));
        String title;
        String value;
        if (type == 1) {
            // In percentage mode the centre shows the first entry even if its value is zero or
            // negative.
            title = mDataList.isEmpty() ? "" : mDataList.get(0).getName();
            value = mDataList.isEmpty() ? "" : valueText(mDataList.get(0).getValue());
        } else {
            title = "费用合计";
            value = valueText(total);
        }
        canvas.drawText(title, cx, cy - 2 * density, mTextPaint);
        // The title sits just above the centre line and the value one text height below it.
        canvas.drawText(value, cx, cy + mTextPaint.getTextSize() + 2 * density, mTextPaint);
    }

    /**
     * 从这一块环的中点向外引一条线，线端写 "名称 数值"
     */
    private void drawLabel(Canvas canvas, PieDataEntity entity, float cx, float cy, float radius, float angle) {
        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float startX = cx + radius * cos;
        float startY = cy + radius * sin;
        float endX = cx + (radius + 12 * density) * cos;
        float endY = cy + (radius + 12 * density) * sin;
        // Lines start at the ring's outer edge, run 12 dp outward, then 16 dp horizontally toward
        // the side the angle points to; labels on the right half align left and those on the left
        // align right, so text grows away from the ring.
        float textX = endX + (cos >= 0 ? 16 * density : -16 * density);
        mLinePaint.setColor(entity.getColor());
        canvas.drawLine(startX, startY, endX, endY, mLinePaint);
        canvas.drawLine(endX, endY, textX, endY, mLinePaint);
        mTextPaint.setColor(entity.getColor());
        mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        String text = entity.getName() + " " + valueText(entity.getValue());
        // A third of the text size lowers the baseline so the text sits roughly centred on the
        // line.
        canvas.drawText(text, textX + (cos >= 0 ? 2 * density : -2 * density), endY + mTextPaint.getTextSize() / 3, mTextPaint);
    }
}
