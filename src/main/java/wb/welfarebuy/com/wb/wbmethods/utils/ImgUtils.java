/*
 * Loads a URL into a Fresco SimpleDraweeView in three styles: stretched to fill, rounded with one
 * radius of 20, or rounded per corner. Each method first escapes characters above 255 through
 * OtherUtils.toUtf8String. It then asks the pipeline to decode near 300 by 300, so large images
 * cost less memory, and passes the view's current controller as the old one so Fresco can reuse
 * it. A null URL or view makes every method return without change. The two rounded methods replace
 * the view's whole hierarchy with a freshly built one, so settings made on the previous hierarchy
 * do not carry over.
 */
package wb.welfarebuy.com.wb.wbmethods.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 图片优化加载工具类
 */
public class ImgUtils {
    /**
     * @param showUrl
     * @param draweeView 宫格默认显示设置大小300 通用
     */
    public static void set(String showUrl, SimpleDraweeView draweeView) {
        if (showUrl == null || draweeView == null) {
            return;
        }
        String url = OtherUtils.toUtf8String(showUrl);
        //填充模式
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // FIT_XY stretches the image to the view's bounds and ignores its aspect ratio; this scale
        // type is set only in this method, on the existing hierarchy.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);

        //默认显示设置大小
        int width = 300;
        int height = 300;
        // The resize options make the pipeline decode near 300x300 instead of full size; the view
        // still scales the decoded result to its own bounds.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                //默认显示设置大小
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // setUri and setImageRequest name the same URL; the later setImageRequest replaces the
        // request, so the one carrying the resize options is used.
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url))
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

    /**
     * 宫格图片显示设置大小300 通用圆角
     *
     * @param showUrl
     * @param draweeView
     * @param context
     */
    public static void setRounding(String showUrl, SimpleDraweeView draweeView, Context context) {
        if (showUrl == null || draweeView == null) {
            return;
        }
        String url = OtherUtils.toUtf8String(showUrl);
        //默认显示设置大小
        int width = 300;
        int height = 300;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                //默认显示设置大小
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // Unlike set, this needs a non-null context, because its resources build the new
        // hierarchy; the radius of 20 is in pixels and applies to every corner.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setRoundingParams(RoundingParams.fromCornersRadius(20f))
                .build();
        draweeView.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url))
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }


    /**
     * @param showUrl
     * @param draweeView 任意圆角 顺序：左上角，右上角，左下角，右下角
     */
    public static void setRoundingFourCorners(String showUrl, SimpleDraweeView draweeView, Context context
            , float leftTop, float rightTop, float leftBootom, float rightBootom) {
        if (showUrl == null || draweeView == null) {
            return;
        }
        String url = OtherUtils.toUtf8String(showUrl);
        //默认显示设置大小
        int width = 300;
        int height = 300;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                //默认显示设置大小
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        // The four radii are in pixels and are passed to fromCornersRadii in parameter order.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setRoundingParams(RoundingParams.fromCornersRadii(leftTop, rightTop, leftBootom, rightBootom))
                .build();
        draweeView.setHierarchy(hierarchy);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url))
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
        draweeView.setController(controller);
    }

}
