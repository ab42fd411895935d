package com.zalnetro.cf.model;

/** A highlighted stripe of DashboardView: start and sweep angle in degrees, and its colour. */
public class HighlightCR {
    private int startAngle;
    private int sweepAngle;
    private int color;

    public HighlightCR(int startAngle, int sweepAngle, int color) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.color = color;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public int getColor() {
        return color;
    }
}
