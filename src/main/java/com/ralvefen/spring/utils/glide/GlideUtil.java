package com.ralvefen.spring.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ralvefen.spring.R;
import com.ralvefen.spring.utils.glide.transform.CircleTransform;

/**
 * Image loading for the screens and lists. A failed load shows the launcher icon.
 */
public class GlideUtil {

    /**
     * Without the cross-fade, so it also suits views that draw the bitmap themselves
     * (CircleImageView).
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.mipmap.ic_launcher).dontAnimate().into(imageView);
    }

    /**
     * Centre-cropped, with the default cross-fade: product and picture lists.
     */
    public static void loadImg2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.mipmap.ic_launcher).centerCrop().into(imageView);
    }

    public static void loadCircleImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).error(R.mipmap.ic_launcher)
                .transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * A blurred picture for backgrounds.
     */
    public static void loadBlur(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new BlurTransform(context)).into(imageView);
    }

    /**
     * Blurs by shrinking the bitmap to a sixteenth of its size; the filtered scale-up on screen
     * smooths it out.
     */
    private static class BlurTransform extends BitmapTransformation {

        private static final int SCALE = 16;

        BlurTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = Math.max(1, toTransform.getWidth() / SCALE);
            int height = Math.max(1, toTransform.getHeight() / SCALE);
            return Bitmap.createScaledBitmap(toTransform, width, height, true);
        }

        @Override
        public String getId() {
            return BlurTransform.class.getName() + SCALE;
        }
    }
}
