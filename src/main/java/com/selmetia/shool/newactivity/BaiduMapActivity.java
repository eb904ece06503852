/*
 * Shows the stored student's school bus and school as two markers on a Baidu map, framing both in
 * view. init reads the student record and defers the first fetch until the map has loaded.
 * onResume and the refresh button also call getData, whose GET reply arrives in onSucess as
 * request type 0. A good reply clears the map, adds a school marker and an animated bus marker,
 * and zooms to fit both. setNewLatLngBounds hides the refresh button, and any later map touch
 * shows it again.
 */
package com.selmetia.shool.newactivity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.CollectionResultOfVGpsModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;

public class BaiduMapActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView mBack;
    @BindView(R.id.new_latLng_bounds)
    Button refresh;
    @BindView(R.id.class_name)
    TextView class_name;
    @BindView(R.id.school_name)
    TextView school_name;
    @BindView(R.id.name_text)
    TextView mTvName;
    @BindView(R.id.bus_num)
    TextView mTvBusNo;

    private MapView mMapView;                               //百度地图显示组件
    private BaiduMap mBaiduMap;                             //百度地图地图
    private Marker mMarker;                                 //百度地图覆盖物
    private LatLng mBus;                                    //校车即时位置坐标
    private LatLng mSchool;                                 //学校位置坐标
    /**
     * Marker icons are created with the activity and recycled in onDestroy, so they must not be
     * used after it.
     */
    private BitmapDescriptor mBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.position);
    private BitmapDescriptor mSchoolIcon = BitmapDescriptorFactory.fromResource(R.mipmap.school_pos);
    private BitmapDescriptor mBusIcon = BitmapDescriptorFactory.fromResource(R.mipmap.bus_pos);
    private BitmapDescriptor mBusIcon1 = BitmapDescriptorFactory.fromResource(R.mipmap.bus_pos_1);
    private BitmapDescriptor mBusIcon2 = BitmapDescriptorFactory.fromResource(R.mipmap.bus_pos_2);
    private String stId;                                    //学生id



    @Override
    public void init() {
        //获取百度地图
        mMapView = (MapView) findViewById(R.id.bmap);
        //获取百度地图实例
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.5f));
        // The student id is read once here, and every later fetch reuses it.
        stId = SPUtils.getDangInfo().getId();
        class_name.setText(SPUtils.getDangInfo().getEnrollYear() + "级" + SPUtils.getDangInfo().getGclassname());
        school_name.setText(SPUtils.getDangInfo().getSchoolname());
        mTvName.setText(SPUtils.getDangInfo().getSname());

        // The first fetch waits for the map to load, but onResume also fetches, so opening the
        // screen can send two requests.
        mBaiduMap.setOnMapLoadedCallback(() -> getData());
    }

    /**
     * Needs mBus and mSchool to be set, so it only runs after a successful coordinate reply.
     */
    public void setNewLatLngBounds() {
        refresh.setVisibility(View.GONE);
        //学校位置和校车位置全部缩放到地图中显示
        LatLngBounds latLngBounds = new LatLngBounds.Builder().include(mBus).include(mSchool).build();
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        if (mapStatus != null) {
            // The fitting box is the map window less 400 in each dimension, leaving a margin
            // around the markers; e.g. a 1080 by 1700 window gives a 680 by 1300 box.
            int mapWidth = mapStatus.winRound.right - mapStatus.winRound.left;
            int mapHeight = mapStatus.winRound.bottom - mapStatus.winRound.top;
            int width = mapWidth - 400;
            int height = mapHeight - 400;

            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, width, height));
        }
    }

    //地图放大
    public void setZoomIn(View view) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    //地图缩小
    public void setZoomOut(View view) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle, and each resume refetches so a returning
        // user sees a fresh bus position.
        mMapView.onResume();
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the icon bitmaps, removes all overlays and destroys the map view; nothing may
        // touch mBaiduMap after this.
        mBitmap.recycle();
        mSchoolIcon.recycle();
        mBusIcon.recycle();
        mBusIcon1.recycle();
        mBusIcon2.recycle();
        mBaiduMap.clear();
        mMapView.onDestroy();
    }

    @OnClick({R.id.card_back_img, R.id.new_latLng_bounds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.new_latLng_bounds:
                // Refresh refetches the position as well as reframing, not just re-zooming to the
                // old markers.
                getData();
                break;
        }
    }

    /**
     * 获取地图数据
     */
    private void getData() {

        showWaitingDialog("加载中...");
        // Type 0 routes the reply to the first branch of onSucess; the waiting dialog shown above
        // is closed there or in onFail.
        HttpRequest.intance().getRequest(BaiduMapActivity.this, HTTP.GET, 0, "http://school-api.example:7080/api/Other/GetCoordinate?stId=" + stId, this);

    }

    @Override
    public void onSucess(int type, int code, String content) {
        if (type == 0) {
            CollectionResultOfVGpsModel collection = JSON.parseObject(content, CollectionResultOfVGpsModel.class);
            if (collection.getResultCode() == 0) {
                // A missing or empty list leaves the previous markers on the map and only shows a
                // message.
                if (collection.getDatas() != null && collection.getDatas().size() > 0 ) {
                    mBaiduMap.clear();
                    // Only the first entry is used: the bus comes from its latitude and longitude,
                    // the school from its park fields; a non-numeric string makes parseDouble
                    // throw NumberFormatException.
                    mBus = new LatLng(Double.parseDouble(collection.getDatas().get(0).getLatitude()), Double.parseDouble(collection.getDatas().get(0).getLongitude()));
                    mSchool = new LatLng(Double.parseDouble(collection.getDatas().get(0).getParklatitude()), Double.parseDouble(collection.getDatas().get(0).getParklongitude()));
                    MarkerOptions ooSchool = new MarkerOptions()
                            .position(mSchool)
                            .icon(mSchoolIcon);
                    mMarker = (Marker) mBaiduMap.addOverlay(ooSchool);

                    // The three icons are passed as a list, which the map shows as frames of an
                    // animated bus marker.
                    ArrayList<BitmapDescriptor> iconList = new ArrayList<>();
                    iconList.add(mBusIcon);
                    iconList.add(mBusIcon1);
                    iconList.add(mBusIcon2);

                    MarkerOptions ooBus = new MarkerOptions()
                            .position(mBus)
                            .icons(iconList);
                    mMarker = (Marker) mBaiduMap.addOverlay(ooBus);
                    // Any touch, including panning away, reveals the refresh button; the listener
                    // is set again on every successful reply.
                    mBaiduMap.setOnMapTouchListener(event -> {
                                refresh.setVisibility(View.VISIBLE);
                            }
                    );
                    mTvBusNo.setText(collection.getDatas().get(0).getBus_num());
                    Log.i("tag1", "11111111:" + collection.getResultDate1());
                    setNewLatLngBounds();
                    // Closing is delayed by 500 ms, so the dialog stays up while the map reframes.
                    new Handler().postDelayed(() -> dismissWaitingDialog(), 500);
                } else {
                    disPlay("暂无当前学生的校车位置数据。");
                    dismissWaitingDialog();
                }
            } else {
                dismissWaitingDialog();
                disPlay("" + collection.getResultMessage());
            }
        }
        if(type==1){
            BaseResult baseResult= JSON.parseObject(content,BaseResult.class);
            if (baseResult.getResultCode()==0){
                Log.i("tag2","22222222:"+baseResult.getResultDate1());
            }else{
                disPlay(""+baseResult.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int type, int code, String content) {
        // Every failed request, whatever its type, closes the dialog and shows one generic
        // message.
        dismissWaitingDialog();
        disPlay("请求服务失败。");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_map;
    }
}
