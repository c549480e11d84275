/*
 * Loads images from URLs into ImageViews through Glide, using one loader that is bound to the
 * application context.
 */
package com.garrovo.my2c2psdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private static ImageLoader instance;

    private final Context context;

    private ImageLoader(Context context) {
        // Keeping the application context means the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        // The first caller's context is used; the contexts of later callers are ignored.
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public void load(String url, ImageView imageView) {
        // With a null view or a blank URL nothing is loaded, and the view keeps its current image.
        if (imageView == null || SdkUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
