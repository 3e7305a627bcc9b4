// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): picker options. The stand-in picker hands
// back one ready photo, so crop/edit/rotate/preview/multi-select options have no effect.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {

        public Builder setForceCrop(boolean forceCrop) {
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int size) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
