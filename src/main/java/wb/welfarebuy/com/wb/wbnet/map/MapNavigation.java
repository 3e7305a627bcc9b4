/*
 * Opens driving directions in Baidu, Amap or Tencent maps. The Baidu and Amap methods use
 * isInstallByread to ask whether that map app is installed. If it is, they start the app with a
 * URI intent; otherwise they build a web route URL and open it in MapNavigationActivity. The
 * Tencent method always takes the web path. Amap and Tencent pass every coordinate through
 * map_bd2hx first, and the Baidu method reads the current location from static WBApplication
 * fields.
 */
package wb.welfarebuy.com.wb.wbnet.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.net.URISyntaxException;

import wb.welfarebuy.com.wb.wbmethods.structure.RunModel;
import wb.welfarebuy.com.wb.wbmethods.utils.RunUtils;
import wb.welfarebuy.com.wb.wbnet.activity.map.MapNavigationActivity;
import wb.welfarebuy.com.wb.wbnet.base.WBApplication;

public class MapNavigation {

    /*
     * 指定从哪里到哪里的路线规划  导航
     * */
    public void IntentBaiduMap(Context context,Double lat,Double lon,String desAddress)  {
        Intent intent;
        try {
            // Only the Baidu app's package is checked; without it, the route falls back to a web
            // page inside the app.
            if(isInstallByread(context,"com.baidu.BaiduMap")){
                intent = Intent.getIntent("intent://map/direction?origin=latlng:"+lat+","+lon+"|name:"+WBApplication.locationAddress+"&destination="+desAddress+"&mode=driving®ion="+desAddress+"&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                // This is the intent that is started: the origin comes from
                // WBApplication.locationLatY/locationLonX and the destination from lat and lon.
                // Uri.encode keeps the city and destination name intact when they hold non-ASCII
                // text or characters such as & and |.
                intent =  Intent.getIntent("baidumap://map/direction?region="+Uri.encode(WBApplication.locationCity) +
                        "&origin="+WBApplication.locationLatY+","+WBApplication.locationLonX+
                        "&destination=latlng:"+lat+","+lon+"|name:"+Uri.encode(desAddress)+"&mode=driving");
                context.startActivity(intent);
            }else{
                // Web fallback: the origin is the encoded current address and the destination is
                // the raw lat,lon pair. The URL and a title go to MapNavigationActivity in a
                // Bundle under the keys url and title.
                String url = "http://api.map.baidu.com/direction?origin="+Uri.encode(WBApplication.locationAddress)+"&destination="+lat+","+lon+"&mode=driving&region="+WBApplication.locationCity+"&output=html&src=演示商城";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title","百度网页版地图导航");
                RunUtils.openActivity(context,
                        MapNavigationActivity.class,
                        false, RunModel.X,bundle);
            }
        } catch ( URISyntaxException e) {
            // Intent.getIntent throws URISyntaxException on a malformed URI string; it is only
            // printed, so nothing opens and the caller is not told.
            e.printStackTrace();
        }

    }

    /* 跳转到指定 目录位置
     * 高德地图*/
    public void IntentGaodeMap(Context context,Double lat,Double lon,Double mylat,Double mylon) {
        //1. 目的地的纬度
        //2. 目的地的经度
        //3. 纬度              起点
        //4. 经度              起点

        double[] desLatLon = map_bd2hx(lat, lon);
        // map_bd2hx returns latitude at index 0 and longitude at index 1, so the boxed parameters
        // are reassigned in that order.
        lat = desLatLon[0];
        lon = desLatLon[1];
        double[] myLatLon = map_bd2hx(mylat, mylon);
        mylat = myLatLon[0];
        mylon = myLatLon[1];

        try {
            // The Amap app receives only the destination; the converted start point is used only
            // by the web fallback.
            if(isInstallByread(context, "com.autonavi.minimap")) {
                Intent intentOther = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "amap" + "&lat=" + lat + "&lon=" + lon + "&dev=0&stype=0"));
                intentOther.setPackage("com.autonavi.minimap");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity.
                intentOther.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(intentOther);

            } else {
                String url = "http://m.amap.com/?from="+mylat+","+mylon+"(from)&to="+lat+","+lon+"(to)&type=0&opt=1&dev=0";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title","高德网页版地图导航");
                RunUtils.openActivity(context,
                        MapNavigationActivity.class,
                        false, RunModel.X,bundle);
            }
        } catch ( Exception e) {
            // Any exception, including one from startActivity, is only printed.
            e.printStackTrace();
        }

    }

    /**
     * There is no installed-app check here: the route always opens as a web page with both points
     * converted and the from/to names left empty.
     */
    public void IntentTencentMap(Context context,Double lat,Double lon,Double mylat,Double mylon) {
        //目的地的经纬度(左:纬度;右:经度)
        double[] desLatLon = map_bd2hx(lat, lon);
        double[] myLatLon = map_bd2hx(mylat, mylon);

        try {
            String url = "http://apis.map.qq.com/uri/v1/routeplan?type=drive"+
                    "&from="+"" +
                    "&fromcoord="+ myLatLon[0] + "," + myLatLon[1] +
                    "&to="+"" +
                    "&tocoord="+ desLatLon[0] + "," + desLatLon[1] +
                    "&policy=0&referer=演示商城";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title","腾讯网页版地图导航");
            RunUtils.openActivity(context,
                    MapNavigationActivity.class,
                    false, RunModel.X,bundle);
        } catch ( Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The app counts as installed when the package manager knows it (the manifest's queries make
     * the map apps visible).
     */
    private boolean isInstallByread(Context context, String packageName) {
        try {
            // With flags 0, getPackageInfo returns info for a known package and throws
            // NameNotFoundException otherwise, which becomes false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    //参数1=bd纬度,参数2=bd经度
    //将bd坐标转换为火星坐标
    public  double[] map_bd2hx(double lat,double lon){
        // x_pi is pi scaled by 3000/180. The offsets are removed, the point goes to polar form,
        // and small sine and cosine corrections adjust the radius and angle. Example: lat 0.006
        // and lon 0.0065 give x = y = 0, so z = 0 and both outputs are zero.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double tx_lon = z * Math.cos(theta);
        /* 纬度 */
        double tx_lat = z * Math.sin(theta);
        // Latitude comes first, the reverse of the x/y order used in the calculation.
        return new double[]{tx_lat, tx_lon};
    }

    private  void latlon(Double lat,Double lon){
        double x_pi = 52.35987755982988;
        double x = lat - 0.0065;
        double y = lon - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double[] gd_lat_lon=new double[]{ z*Math.cos(theta), z*Math.sin(theta) };

        Double latitude = gd_lat_lon[0];
        Double longitude = gd_lat_lon[1];
    }
}
