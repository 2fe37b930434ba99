/* Stand-in for the youth Banner library (see com.youth.banner.Banner): the caller loads each slide's image. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
