// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView of BGAQRCode-Android.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A camera preview with a scan box. startSpot opens the camera and spots codes: each preview frame
 * (or a picture handed to decodeFrame) is decoded by the subclass until one holds a code, which goes
 * to the delegate and ends spotting until the next startSpot. The style picks QR or bar codes; the
 * flashlight is the camera's torch.
 */
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }

    protected Delegate mDelegate;
    /** true: bar codes; false: QR codes. */
    protected boolean mBarcodeStyle;
    private final SurfaceView preview;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Camera camera;
    private boolean spotting;
    private boolean showScanRect;
    private boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new SurfaceView(context);
        addView(preview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4);
        boxPaint.setColor(Color.GREEN);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void changeToScanQRCodeStyle() {
        mBarcodeStyle = false;
        invalidate();
    }

    public void changeToScanBarcodeStyle() {
        mBarcodeStyle = true;
        invalidate();
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public void showScanRect() {
        showScanRect = true;
        invalidate();
    }

    public void startSpot() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) {
                if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
                return;
            }
            try {
                camera.setPreviewDisplay(preview.getHolder());
            } catch (IOException ignored) {
                // The preview is only shown; frames come without it.
            }
            camera.startPreview();
        }
        spotting = true;
        camera.setOneShotPreviewCallback(this);
    }

    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** A camera frame (NV21): also tells the delegate when the light turns dark or bright. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (!spotting || data == null || size == null || data.length < size.width * size.height) return;
        long luma = 0;
        int samples = 0;
        for (int i = 0; i < size.width * size.height; i += 64, samples++) luma += data[i] & 0xFF;
        boolean isDark = luma < 60L * samples;
        if (isDark != dark && mDelegate != null) mDelegate.onCameraAmbientBrightnessChanged(isDark);
        dark = isDark;
        handle(processData(data, size.width, size.height));
    }

    /**
     * Hands one frame as a picture, as the camera would; while spotting, a code found in it goes to
     * the delegate. Returns that code, or null (nothing found, or not spotting).
     */
    public String decodeFrame(Bitmap frame) {
        return spotting ? handle(processBitmapData(frame)) : null;
    }

    private String handle(String result) {
        if (result == null) {
            if (spotting && camera != null) camera.setOneShotPreviewCallback(this);
            return null;
        }
        spotting = false;
        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
        return result;
    }

    /** The code in a camera frame (NV21 luminance first), or null. */
    protected abstract String processData(byte[] data, int width, int height);

    /** The code in a picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showScanRect) return;
        float w = mBarcodeStyle ? getWidth() * 0.8f : Math.min(getWidth(), getHeight()) * 0.6f;
        float h = mBarcodeStyle ? w / 3 : w;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        canvas.drawRect(left, top, left + w, top + h, boxPaint);
    }
}
