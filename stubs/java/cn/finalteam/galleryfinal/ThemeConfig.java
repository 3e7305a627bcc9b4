// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): picker theme. The stand-in picker draws no
// title bar, so the colour is not used.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static class Builder {

        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
