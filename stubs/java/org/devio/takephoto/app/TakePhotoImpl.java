// Stand-in for org.devio.takephoto.app.TakePhotoImpl of the TakePhoto library.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Capture asks the host's camera (ACTION_IMAGE_CAPTURE) to write the given file; the gallery is
 * asked for an image (ACTION_GET_CONTENT). When the result comes back through onActivityResult the
 * picture is cropped in-process to the crop options (centred, to the aspect, then scaled to the
 * output size), compressed when enabled (longest side within maxPixel, JPEG quality lowered until
 * within maxSize) and written to the given file, whose path takeSuccess reports as the original path.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CAPTURE = 1006;
    private static final int RC_GALLERY = 1007;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outUri = savedInstanceState.getParcelable("takephoto_out");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compress");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out", outUri);
        outState.putSerializable("takephoto_crop", cropOptions);
        outState.putSerializable("takephoto_compress", compressConfig);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), RC_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_GALLERY);
    }

    /** Compression runs at once, so no progress dialog is shown. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, whereas the TakePhoto library shows a progress dialog
        // while compressing when it is true.
        compressConfig = config;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File out = new File(outUri.getPath());
        try {
            if (requestCode == RC_GALLERY && (data == null || data.getData() == null)) {
                throw new IOException("no picture was chosen");
            }
            InputStream in = requestCode == RC_CAPTURE ? new FileInputStream(out)
                    : activity.getContentResolver().openInputStream(data.getData());
            Bitmap picture = BitmapFactory.decodeStream(in);
            in.close();
            if (picture == null) throw new IOException("not a picture");
            write(crop(picture), out);
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(TImage.of(out.getPath())));
    }

    /**
     * No crop screen is shown: the picture is cut to the centre at the given aspect and then
     * scaled, whereas the TakePhoto library opens a crop activity, its own or the system's, where
     * the user picks the area.
     */
    private Bitmap crop(Bitmap picture) {
        if (cropOptions == null) return picture;
        int w = picture.getWidth();
        int h = picture.getHeight();
        int ax = cropOptions.getAspectX();
        int ay = cropOptions.getAspectY();
        if (ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) {
                int cw = (int) ((long) h * ax / ay);
                picture = Bitmap.createBitmap(picture, (w - cw) / 2, 0, cw, h);
            } else {
                int ch = (int) ((long) w * ay / ax);
                picture = Bitmap.createBitmap(picture, 0, (h - ch) / 2, w, ch);
            }
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            picture = Bitmap.createScaledBitmap(picture, cropOptions.getOutputX(), cropOptions.getOutputY(), true);
        }
        return picture;
    }

    private void write(Bitmap picture, File out) throws IOException {
        int quality = 90;
        if (compressConfig != null) {
            int longest = Math.max(picture.getWidth(), picture.getHeight());
            if (longest > compressConfig.getMaxPixel()) {
                float scale = compressConfig.getMaxPixel() / (float) longest;
                picture = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                        Math.max(1, Math.round(picture.getHeight() * scale)), true);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig != null && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            picture.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bytes.writeTo(stream);
        } finally {
            stream.close();
        }
    }
}
