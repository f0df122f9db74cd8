/*
 * A Glide transformation that rounds a picture's corners. The radius is converted once from dp to
 * pixels when the object is built, and that pixel radius then identifies the transformation in
 * equals, hashCode and the disk cache key, so each radius gets cache entries of its own.
 */
package market.lib.ui.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "market.lib.ui.widget.glide.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(Context context, int radius) {
        // Rounds to the nearest pixel; for example, a radius of 3 at density 1.5 gives 4.5 + 0.5 =
        // 5.
        radiusPx = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size is not used: the bitmap keeps its own dimensions and only its corners
        // are rounded.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Adds the radius as four big-endian bytes after the id, so results with different radii
        // are cached under different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
