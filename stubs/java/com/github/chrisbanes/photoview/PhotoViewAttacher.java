// Stand-in for PhotoView's PhotoViewAttacher (not served here): attaching leaves the ImageView as it is; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {

    /**
     * The ImageView is ignored; PhotoView's attacher sets it to matrix scaling and listens to its
     * touches.
     */
    public PhotoViewAttacher(ImageView imageView) {
    }
}
