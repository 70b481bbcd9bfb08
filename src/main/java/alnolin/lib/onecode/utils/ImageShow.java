package alnolin.lib.onecode.utils;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片显示
 */
public class ImageShow {

    /**
     * Shows a local image file in the view, decoded no larger than it needs (its set width, else
     * 512 pixels).
     */
    public static void loadFile(ImageView view, String path) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int need = lp != null && lp.width > 0 ? lp.width : 512;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample while the shorter side stays at least need afterwards: a 4000×3000
        // photo with need 512 gets 4 (750 short side).
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= need) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
