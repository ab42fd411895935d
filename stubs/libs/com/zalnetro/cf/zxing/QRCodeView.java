/*
 * Stand-in for BGA QRCode's QRCodeView (its scanner library is not served by any registry), in the
 * package the app uses it from. The camera is a device: startCamera and startSpotAndShowRect arm the
 * view, and a camera frame comes in through onPreviewFrame(Bitmap) (a test plays the camera by calling
 * it); an armed view decodes the frame and, on a hit, stops spotting and tells the Delegate.
 * The view itself is a dark area with the scan box drawn while spotting.
 */
package com.zalnetro.cf.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFF202020);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(0xFF4CAF50);
        boxPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        flashlightOn = false;
        cameraOpen = false;
        invalidate();
    }

    public void startSpotAndShowRect() {
        spotting = true;
        invalidate();
    }

    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** A frame from the camera: decoded while the camera is open and spotting. */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraOpen || !spotting || frame == null) {
            return;
        }
        String result = processBitmapData(frame);
        if (result != null && !result.isEmpty()) {
            spotting = false;
            invalidate();
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    }

    /** The text of the code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spotting) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, boxPaint);
        }
    }
}
