/*
 * Lets the user pick an address on a Baidu map and returns it to the calling screen. onCreate
 * inflates the layout, binds the views and calls getLocation, which starts a LocationService,
 * configures the map and hooks the search field to a city POI search. The first fix that carries
 * an address centres the map, marks the position, reverse-geocodes it and fills the list with
 * nearby places. After that a draggable marker follows the map centre, and each finished pan
 * reverse-geocodes the new centre. Search results and reverse-geocode results share mapList and
 * one adapter, and tapping a row returns the address, coordinates and city with result code 500.
 */
package wb.welfarebuy.com.wb.wbnet.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputMonitor;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbnet.adapter.AddressMapAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.MapAddress;
import wb.welfarebuy.com.wb.wbnet.entity.location.BaiduLocation;
import wb.welfarebuy.com.wb.wbnet.map.MyOrientationListener;
import wb.welfarebuy.com.wb.wbnet.server.LocationService;

/**
 * 地图选点
 */
public class AddressMapActivity extends WBBaseActivity {


    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.address_map_map)
    MapView addressMapMap;
    @Bind(R.id.address_map_search)
    InputTypeEditText addressMapSearch;
    @Bind(R.id.address_map_list)
    ListView addressMapList;
    @Bind(R.id.address_map_location_go_mylocation)
    ImageView addressMapLocationGoMylocation;

    private LatLng locationLatLng;
    /**
     * Destroyed and replaced on each fix that carries an address; onDestroy releases the last one.
     */
    GeoCoder geoCoder;
    /**
     * Only one POI search is kept. Each non-empty search input destroys the previous instance
     * before creating a new one, and onDestroy releases the last.
     */
    private PoiSearch poiSearch;
    View view = null;
    /**
     * Icon marking the latest fix. The old icon is removed before a new one is added, so repeated
     * fixes leave a single icon.
     */
    private Overlay locationMarker;
    private int mXDirection;

    /**
     * Position and accuracy of the last fix, kept so that orientation updates can rebuild
     * MyLocationData without waiting for a new fix.
     */
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private float mCurrentAccracy;
    private BaiduMap bdMap;
    private LocationService locationService;
    /**
     * Counts fixes that arrived without an address string, so the permission hint is shown only on
     * the first such fix.
     */
    private int locationFlag = 0;
    MyOrientationListener myOrientationListener;
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    private AddressMapAdapter adapter;
    /**
     * Rows behind the list. Both reverse-geocode results and POI search results clear and refill
     * this list in place, and the adapter is built around it once.
     */
    private List<MapAddress> mapList = new ArrayList<>();
    /**
     * True until the first fix with an address has added the draggable centre marker and the map
     * status listener; after that it stays false so neither is added again.
     */
    private Boolean inMap = true;
    private Overlay myListOverlay;
    private String SearchKeyword = "住宿";
    private int SearchDistance = 3000;
    /**
     * Position of the latest fix with an address; both list builders measure row distances from
     * this point.
     */
    private LatLng pt_center1;
    /**
     * Constants for GetShortDistance. DEF_PI180 turns degrees into radians and DEF_R is in metres,
     * so distances come out in metres.
     */
    static double DEF_PI = 3.14159265359; // PI
    static double DEF_2PI = 6.28318530712; // 2*PI
    static double DEF_PI180 = 0.01745329252; // PI/180.0
    static double DEF_R = 6370693.5; // radius of earth

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(
                R.layout.activity_address_map, null);
        setContentView(view);
        // Views must be bound before getLocation runs, because it reads addressMapMap,
        // addressMapSearch and tvTitlebarTitle.
        ButterKnife.bind(this);
        getLocation();
    }

    private void getLocation() {
        // Starts a location request whose updates reach mListener. That listener unregisters
        // itself and stops the service after handling a non-null location, so each start yields
        // one handled fix.
        locationService = new LocationService(mContext);
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService
                .getDefaultLocationClientOption());
        locationService.start();
        // bdMap is assigned here, before any fix can arrive, because mListener, onStart and onStop
        // all use it.
        bdMap = addressMapMap.getMap();
        // 普通地图 ,mBaiduMap是地图控制器对象
        bdMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        addressMapMap.removeViewAt(1);
        addressMapMap.showZoomControls(false);
        bdMap.setOnMarkerClickListener(onMarkerClickListener);
        // Runs a POI search whenever the monitor fires on the search field, and does nothing while
        // the text is empty. The search city is the title text, which holds the city of the last
        // fix once one has arrived; a search made before that uses whatever the title showed.
        InputMonitor et_search_end = new InputMonitor() {
            @Override
            protected void inMonitor() {
                if (StringUtils.isEmpty(addressMapSearch.getText())) {
                } else {
                    PoiSearch mPoiSearch = null;
                    if (poiSearch != null) {
                        poiSearch.destroy();
                    }
                    mPoiSearch = PoiSearch.newInstance();
                    poiSearch = mPoiSearch;
                    mPoiSearch
                            .setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
                    // 在当前城市内按关键字搜索
                    PoiCitySearchOption mPOIParamCity = new PoiCitySearchOption()
                            .city(tvTitlebarTitle.getText().toString())
                            .keyword(addressMapSearch.getText().toString());
                    mPoiSearch.searchInCity(mPOIParamCity);
                }
            }
        };
        et_search_end.in(addressMapSearch);
    }

    /**
     * Handles each location update. A server error shows a message, stops the service and returns
     * early. Network and criteria errors only show a message, and processing then goes on with
     * whatever the location holds. A fix without an address string only counts toward
     * locationFlag; a fix with one updates the title, markers, map position and list.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                if (location.getLocType() == BDLocation.TypeServerError) {
                    ToastUtils.show(mContext, "服务端网络定位失败");
                    stopLocationService();
                    return;
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    ToastUtils.show(mContext, "网络错误导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    ToastUtils.show(mContext,
                            "无法获取有效定位依据导致定位失败，请检查网络是否通畅");
                }
                BaiduLocation address = new BaiduLocation(
                        location.getLatitude(), location.getAddrStr(),
                        location.getLocationDescribe(), location.getStreet(),
                        location.getDistrict(), location.getCity(),
                        location.getCountry(), location.getLongitude(),
                        location.getCityCode());
                // A null address string is treated as no usable fix, for example when the location
                // permission is off. Only the first such fix shows the hint.
                if (location.getAddrStr() == null) {
                    locationFlag++;
                    if (locationFlag == 1) {
                        ToastUtils
                                .show(mContext, "请检查应用定位权限是否开启！");
                    }
                } else {
                    // 设置默认显示的城市
                    tvTitlebarTitle.setText(address.getCity());
                    // 以下几句代码实现定位图标和自定义自标动画效果
                    LatLng location_center = new LatLng(address.getLatitude(),
                            address.getLontitude());
                    String locationAddress = address.getDescribe();
                    // Shortens long descriptions for the bubble. A 10-character description
                    // becomes its first 7 characters plus three dots, while one of 8 characters or
                    // fewer is shown whole.
                    if (locationAddress.length() > 8) {
                        locationAddress = locationAddress.substring(0, 7)
                                + "...";
                    }
                    // The bubble is a Button used only as the InfoWindow's view; no click listener
                    // is set on it.
                    Button button = new Button(getApplicationContext());
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    button.setTextSize(11);
                    button.setGravity(Gravity.CENTER);
                    button.setText("" + locationAddress);
                    button.setBackgroundResource(R.drawable.address_map_location_address);
                    // 构造InfoWindow
                    InfoWindow mInfoWindow = new InfoWindow(button,
                            location_center, -47);
                    // 使InfoWindow生效
                    bdMap.showInfoWindow(mInfoWindow);
                    // Removes the previous fix's icon, so fixes requested again through the
                    // go-to-my-location image leave a single icon.
                    if (locationMarker != null) {
                        locationMarker.remove();
                    }
                    // 定位图标
                    BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                            .fromResource(R.drawable.address_map_location);
                    // 构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option = new MarkerOptions().position(
                            location_center).icon(bitmap2);
                    // 在地图上添加Marker
                    locationMarker = bdMap.addOverlay(option);

                    // 定位使用
                    LatLng point = new LatLng(address.getLatitude(),
                            address.getLontitude());
                    // Stored as the origin for row distances in both the reverse-geocode list and
                    // the search list.
                    pt_center1 = point;
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                            .newMapStatus(new MapStatus.Builder()
                                    .target(location_center).zoom(18).build());
                    // Jumps straight to zoom 18. On the first fix, the animated move to zoom 17
                    // further down then follows.
                    bdMap.setMapStatus(mMapStatusUpdate);

                    locationLatLng = new LatLng(
                            location.getLatitude(),
                            location.getLongitude());
                    if (geoCoder != null) {
                        geoCoder.destroy();
                    }
                    geoCoder = GeoCoder.newInstance();
                    ReverseGeoCodeOption option1 = new ReverseGeoCodeOption();
                    option1.location(new LatLng(location.getLatitude(),
                            location.getLongitude()));
                    geoCoder.reverseGeoCode(option1);
                    // This listener rebuilds the list from the POIs found around the geocoded
                    // point. It also receives the reverse geocodes issued on this instance when a
                    // pan finishes.
                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                        @Override
                        public void onGetReverseGeoCodeResult(
                                ReverseGeoCodeResult result) {
                            // A null or not-found result leaves the list as it was; a POI list
                            // that is present but empty hides the list.
                            if (result != null
                                    && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                                if (result.getPoiList() != null) {
                                    if (result.getPoiList().size() > 0) {
                                        addressMapList.setVisibility(View.VISIBLE);
                                        mapList.clear();
                                        if (myListOverlay != null) {
                                            myListOverlay.remove();
                                        }
                                        for (int i = 0; i < result.getPoiList().size(); i++) {
                                            // Distance runs from the last fix, not from the
                                            // geocoded point, so after a pan each row shows how
                                            // far it is from the user's fix. The int cast
                                            // truncates to whole metres, so 111.19 becomes 111.
                                            double JL2 = GetShortDistance(
                                                    pt_center1.longitude,
                                                    pt_center1.latitude,
                                                    result.getPoiList().get(i).location.longitude,
                                                    result.getPoiList().get(i).location.latitude);
                                            int JL = (int) JL2;
                                            // Row numbers start at 1, the POI address is passed
                                            // twice, and the distance is passed as decimal text.
                                            mapList.add(new MapAddress(
                                                    (i + 1), result.getPoiList()
                                                    .get(i).name,
                                                    result.getPoiList().get(i).address,
                                                    JL + "", "",
                                                    result.getPoiList().get(i).location.latitude,
                                                    result.getPoiList().get(i).location.longitude,
                                                    result.getPoiList().get(i).address,
                                                    result.getPoiList().get(i).city));
                                        }
                                        // The adapter is created once around mapList. Later
                                        // refills only notify it, because mapList is changed in
                                        // place rather than replaced.
                                        if (adapter == null) {
                                            adapter = new AddressMapAdapter(mContext,
                                                    R.layout.address_map_item,
                                                    mapList);
                                            addressMapList.setAdapter(adapter);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                        // The item listener is replaced on every refill. It reads
                                        // mapList at click time, so it sees the current rows.
                                        addressMapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(
                                                    AdapterView<?> parent,
                                                    View view,
                                                    int position, long id) {
                                                adapter.setSeclection(position);
                                                adapter.notifyDataSetChanged();
                                                Intent intent = new Intent(AddressMapActivity.this, AddAddressActivity.class);
                                                // Every extra is a string built by concatenating
                                                // with an empty string. A null address therefore
                                                // arrives as the text null, and lat and lon arrive
                                                // as decimal text that the receiver has to parse.
                                                intent.putExtra("address", "" + mapList.get(position).getAddress());
                                                intent.putExtra("lat", "" + mapList.get(position).getLatitude());
                                                intent.putExtra("lon", "" + mapList.get(position).getLontitude());
                                                intent.putExtra("cityName", "" + tvTitlebarTitle.getText().toString());
                                                // The caller tells a picked address apart by result
                                                // code 500; the activity then closes.
                                                setResult(500, intent);
                                                finish();
                                            }
                                        });
                                    } else {
                                        addressMapList.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                System.out.println("map data null");
                            }
                        }

                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult arg0) {

                        }
                    });
                    // 构造定位数据
                    mCurrentAccracy = location.getRadius();
                    // Kept for the orientation listener, which rebuilds MyLocationData from these
                    // fields.
                    mCurrentLantitude = location.getLatitude();
                    mCurrentLongitude = location.getLongitude();
                    // Runs only for the first fix with an address. It adds a draggable centre
                    // marker and the map status listener; later fixes skip this block so markers
                    // and listeners don't stack.
                    if (inMap) {
                        OverlayOptions ooA = new MarkerOptions()
                                .position(location_center)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.address_map_location_img)).zIndex(9)
                                .draggable(true);
                        // Declared final so the status listener below can move this marker.
                        final Marker marker = (Marker) bdMap.addOverlay(ooA);
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(location_center, 17.0f);
                        bdMap.animateMapStatus(u);
                        bdMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                            @Override
                            public void onMapStatusChangeStart(MapStatus mapStatus) {

                            }

                            @Override
                            public void onMapStatusChange(MapStatus mapStatus) {
                                // Keeps the marker on the map centre while the user pans, so the
                                // picked point is wherever the centre comes to rest.
                                marker.setPosition(mapStatus.target);
                            }

                            @Override
                            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                                LatLng cenpt = mapStatus.target;
                                // When a pan ends, reverse-geocodes the new center and refills the
                                // list through the listener on geoCoder. geoCoder is replaced on
                                // every fix, so this uses the latest instance.
                                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                            }
                        });
                        inMap = false;
                    }

                }
                // Stops the service after handling any non-null location, the no-address case
                // included. The catch only logs, so a failing stop does not break the callback.
                try {
                    locationService.unregisterListener(mListener); // 注销掉监听
                    locationService.stop(); // 停止定位服务
                } catch (Exception e) {
                    System.out.println("home: " + e.getMessage());
                }
            }
        }
    };

    /**
     * 初始化方向传感器
     */
    private void initOritationListener() {
        // Every heading update builds MyLocationData from the stored accuracy and position of the
        // last fix plus the heading, truncated to whole degrees. It then resets the my-location
        // layer config with a custom icon. Until a fix has stored values, the position fields are
        // 0.
        myOrientationListener = new MyOrientationListener(mContext);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
                    @Override
                    public void onOrientationChanged(float x) {
                        mXDirection = (int) x;
                        // 构造定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(mCurrentAccracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(mXDirection)
                                .latitude(mCurrentLantitude)
                                .longitude(mCurrentLongitude).build();
                        // 设置定位数据
                        bdMap.setMyLocationData(locData);
                        // 设置自定义图标
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                                .fromResource(R.drawable.map_list_my);
                        MyLocationConfiguration config = new MyLocationConfiguration(
                                mCurrentMode, true, mCurrentMarker);
                        bdMap.setMyLocationConfigeration(config);
                    }
                });
    }

    /**
     * Clicks that AntiShake reports as repeats are dropped. The title is bound for clicks but has
     * no case, so clicking it does nothing. The location image stops any running service, builds a
     * new one and requests one more fix through mListener. Because inMap is false by then, that
     * fix recentres the map and refreshes the list without adding another centre marker.
     */
    @OnClick({R.id.tv_titlebar_back_icon, R.id.tv_titlebar_title, R.id.address_map_location_go_mylocation})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.address_map_location_go_mylocation:
                stopLocationService();
                locationService = new LocationService(mContext);
                locationService.registerListener(mListener);
                locationService.setLocationOption(locationService
                        .getDefaultLocationClientOption());
                locationService.start();
                break;

        }
    }

    /**
     * bdMap was set in onCreate, so it already exists when the location layer is switched on here
     * and off in onStop.
     */
    @Override
    protected void onStart() {
        // 开启定位图层
        bdMap.setMyLocationEnabled(true);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // 关闭定位图层
        bdMap.setMyLocationEnabled(false);
        super.onStop();
    }

    /**
     * Releases what this screen created: the location service, the last geocoder and POI search,
     * and then the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationService();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        addressMapMap.onDestroy();
    }

    /**
     * Does nothing when no service has been created yet.
     */
    private void stopLocationService() {
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    /**
     * The MapView gets the activity's resume and pause forwarded to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        addressMapMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        addressMapMap.onPause();
    }

    // 搜索
    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        // Fills the list from a city keyword search in the same way as the reverse-geocode path. A
        // null or not-found result leaves the list unchanged, an empty POI list hides it, and
        // otherwise the rows are rebuilt with distances from the last fix.
        @Override
        public void onGetPoiResult(PoiResult result) {
            // 获取POI 检索结果
            if (result != null
                    && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                if (result.getAllPoi() != null) {
                    if (result.getAllPoi().size() > 0) {
                        addressMapList.setVisibility(View.VISIBLE);
                        mapList.clear();
                        if (myListOverlay != null) {
                            myListOverlay.remove();
                        }
                        for (int i = 0; i < result.getAllPoi().size(); i++) {
                            // Measures from pt_center1; before a fix with an address the distance is 0.
                            double JL2 = pt_center1 == null ? 0 : GetShortDistance(
                                    pt_center1.longitude,
                                    pt_center1.latitude,
                                    result.getAllPoi().get(i).location.longitude,
                                    result.getAllPoi().get(i).location.latitude);
                            // Truncated to whole metres before it is stored as text.
                            int JL = (int) JL2;
                            mapList.add(new MapAddress((i + 1),
                                    result.getAllPoi().get(i).name,
                                    result.getAllPoi().get(i).address, JL + "",
                                    "",
                                    result.getAllPoi().get(i).location.latitude,
                                    result.getAllPoi().get(i).location.longitude,
                                    result.getAllPoi().get(i).address,
                                    result.getAllPoi().get(i).city));
                        }
                        if (adapter == null) {
                            adapter = new AddressMapAdapter(mContext,
                                    R.layout.address_map_item,
                                    mapList);
                            addressMapList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        addressMapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position,
                                                    long id) {
                                adapter.setSeclection(position);
                                adapter.notifyDataSetChanged();
                                Intent intent = new Intent(AddressMapActivity.this, AddAddressActivity.class);
                                // Same extras and result code as the reverse-geocode list, so the
                                // caller gets the same data whichever list the row came from.
                                intent.putExtra("address", "" + mapList.get(position).getAddress());
                                intent.putExtra("lat", "" + mapList.get(position).getLatitude());
                                intent.putExtra("lon", "" + mapList.get(position).getLontitude());
                                intent.putExtra("cityName", "" + tvTitlebarTitle.getText().toString());
                                setResult(500, intent);
                                finish();
                            }
                        });
                    } else {
                        addressMapList.setVisibility(View.GONE);
                    }
                }
            } else {
                System.out.println("map data null");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // 获取Place 详情页检索结果
            if (result != null
                    && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // Detail results are only logged; a missing or not-found result shows a short
                // toast instead.
                System.out.println("详情： " + result.getDetailUrl());
            } else {
                Toast.makeText(mContext, "未找到结果",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Takes no action for any marker click and returns false.
     */
    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         *
         * @param marker 被点击的 marker
         */
        @Override
        public boolean onMarkerClick(Marker marker) {
            return false;
        }
    };

    /**
     * Approximates the distance in metres between two points, longitude first, by treating the
     * area as flat. The east-west span is the longitude difference scaled by the cosine of the
     * first point's latitude, the north-south span is the latitude difference, and the two are
     * combined by Pythagoras. The error grows with distance.
     */
    public double GetShortDistance(double lon1, double lat1, double lon2,
                                   double lat2) {
        double ew1, ns1, ew2, ns2;
        double dx, dy, dew;
        double distance = 0;
        // 角度转换为弧度
        ew1 = lon1 * DEF_PI180;
        ns1 = lat1 * DEF_PI180;
        ew2 = lon2 * DEF_PI180;
        ns2 = lat2 * DEF_PI180;
        // 经度差

        dew = ew1 - ew2;
        // 若跨东经和西经180 度，进行调整
        if (dew > DEF_PI)
            dew = DEF_2PI - dew;
        else if (dew < -DEF_PI)
            dew = DEF_2PI + dew;
        // Example: lon1 of 179 and lon2 of -179 give a dew of 358 degrees, about 6.248 rad. That
        // is above DEF_PI, so dew becomes about 0.0349, the 2-degree gap across the 180th
        // meridian. The sign of dew doesn't matter because dx is squared.
        dx = DEF_R * Math.cos(ns1) * dew; // 东西方向长度(在纬度圈上的投影长度)
        // Example: at the equator, a latitude difference of 0.001 degrees is about 0.00001745 rad,
        // and times DEF_R that gives about 111.19 m.
        dy = DEF_R * (ns1 - ns2); // 南北方向长度(在经度圈上的投影长度)
        // 勾股定理求斜边长
        distance = Math.sqrt(dx * dx + dy * dy);
        return distance;
    }


}
