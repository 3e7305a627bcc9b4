// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): what the picker needs to run (the context
// it starts from and the app's image loader); theme, options and animation flag have no effect.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    private final Context context;
    private final ImageLoader imageLoader;

    private CoreConfig(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    Context getContext() {
        return context;
    }

    ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context, imageLoader);
        }
    }
}
