/*
 * Renders nearby company entries on the map page as list rows and wires three taps to each row:
 * opening the company page, navigating to the company, and dialling one of its phone numbers. The
 * position given to the constructor is the route origin for the Baidu Maps and web fallbacks. The
 * Amap deep link carries only the destination. Navigation tries an installed Amap app first, then
 * Baidu Maps, then a web route page shown in the in-app browser.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityCompany;
import com.activity.ActivityWeb;
import com.amap.api.maps.model.LatLng;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.NearEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 类描述：地图页面-附近的adapter
 */

public class MapNearAdapter extends BaseQuickAdapter<NearEntity.ListBean> {

    private Context context;
    /**
     * The user's position. The Baidu and web branches read its latitude and longitude directly, so
     * it must be non-null when either of them runs.
     */
    private LatLng latLng;

    public MapNearAdapter(Context context, LatLng latLng, List<NearEntity.ListBean> datas) {
        super(R.layout.recyclerview_overlay_map_item, datas);
        this.context = context;
        this.latLng = latLng;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearEntity.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDistance, item.getMeters());
        helper.setText(R.id.tvAddress, item.getBusiness());
        RelativeLayout rlCall = (RelativeLayout) helper.getView(R.id.rlPhone);
        RelativeLayout rlNavi = (RelativeLayout) helper.getView(R.id.rlNavi);
        RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rl);
        // Tapping the whole row opens the company page, passing the company id under the key "id".
        rl.setOnClickListener(view->{
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getCompany_id());
            CommonUntil.StartActivity(context, ActivityCompany.class, bundle);
        });
        rlNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String lat = item.getLat();
                final String lng = item.getLng();
                LatLng endLat = null;
                // lng is parsed together with lat. A non-empty lat with an empty or non-numeric
                // lng, or a non-numeric lat, makes Double.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(lat)) {
                    endLat = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                }
                // Amap deep link: only the destination name and coordinates are sent, so the route
                // starts from wherever that app places the user. setPackage pins the intent to
                // that app so no chooser appears.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=示例应用&poiname=" + item.getName() + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else if (isPkgInstalled("com.baidu.BaiduMap")) {
                    try {
                        // Intent.getIntent parses an intent: URI. The scheme and package after
                        // #Intent direct it to the Baidu Maps app, with latLng as the origin and
                        // driving as the mode. A parse or launch failure is caught and shown as an
                        // address-error toast.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "origin=latlng:" + latLng.latitude + "," + latLng.longitude + "|name:我的位置&destination=latlng:" + lat + "," + lng + "|name:" + item.getName() + "&mode=driving&src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Neither map app is installed, so a web route page opens in ActivityWeb. Both
                    // the from and to coordinates go in the "url" extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://m.amap.com/?from=" + latLng.latitude + "," + latLng.longitude + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0");
                    CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
                }
            }
        });
        rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMobile() must be non-null. The numbers are copied into an array because
                // setItems takes an array and the click handler picks the number by index.
                // Example: two numbers give a two-row dialog, and tapping the second row calls the
                // second number.
                if (item.getMobile().size() > 0) {
                    final String[] listt = new String[item.getMobile().size()];
                    for (int i = 0; i < item.getMobile().size(); i++) {
                        listt[i] = item.getMobile().get(i);
                    }
                    new AlertDialog.Builder(context).setTitle(context.getString(R.string.call_phone)).setItems(listt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUntil.callPhone(context, listt[which]);
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    CommonUntil.Toast(context, context.getString(R.string.no_phone));
                }
            }
        });
        ImageView imageView = (ImageView) helper.getView(R.id.ivHead);
        // With no logo nothing is loaded, and the reused ImageView is cleared.
        if (!TextUtils.isEmpty(item.getLogo())) {
            MyApplication.okHttpManage.LoadImage(imageView, item.getLogo());
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. That exception is caught
     * and logged, leaving packageInfo null and the result false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
