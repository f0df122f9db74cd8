/*
 * A Glide bitmap transformation that crops a picture into a circle at the requested output size,
 * drawing its bitmaps from Glide's pool. Every instance is equal to every other, so cached results
 * are shared between them.
 */
package market.lib.ui.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a picture to a circle, for avatars.
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * A fixed id that feeds both hashCode and the disk cache key; changing it means circle crops
     * cached under the old key are no longer found.
     */
    private static final String ID = "market.lib.ui.widget.glide.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight come from the target's size, so the circle is cut to fit the view
        // it is shown in.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
