package com.elvevio.net.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the QR code and the bar code of a waybill or packet code for the print label and its
 * preview.
 */
public class QRImage {
    private static QRImage _$;

    private QRImage() {
    }

    public static QRImage getInstace() {
        if (_$ == null) {
            _$ = new QRImage();
        }
        return _$;
    }

    /**
     * QR code of the content, at least width x height pixels. Null when the content is empty or
     * cannot be encoded.
     */
    public Bitmap createQRImage(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        return encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    /**
     * Code 128 bar code of the content (ASCII only), at least width x height pixels. Null when the
     * content is empty or cannot be encoded.
     */
    public Bitmap creatBarcode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 0);
        return encode(content, BarcodeFormat.CODE_128, width, height, hints);
    }

    private Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The matrix may be larger than asked when the code needs more modules than fit.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
