// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.widget): the image view the picker hands to
// the app's ImageLoader.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.widget.ImageView;

public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }
}
