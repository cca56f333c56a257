/*
 * Shows the courier name, tracking number, status and tracking steps for one order. The order id
 * comes from the launching intent. onCreate requests the logistics data with request code 0.
 * responseSucceed fills the views only when the reply's code is "40000"; otherwise it shows the
 * server hint and hides the content.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.LogisticsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.LogisticsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityLogisticsBinding;

/**
 * 物流
 **/

public class ActivityLogistics extends BaseActivity implements IHttpRequest{
    private ActivityLogisticsBinding binding=null;
    private List<String> data=new ArrayList<>();
    private LogisticsAdapter adapter=null;
    private String id = "" ;
    private LogisticsEntity      entity = new  LogisticsEntity();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_logistics);
        initToolBar(binding.toolbar,"物流详情",binding.img);
        // Reads the intent extra "id" and sends it with the user token to the logistics request.
        id = getIntent().getStringExtra("id");
        httpGetRequset(this,"apps/order/logistics?token=" + UserUntil.getToken(context) + "&id=" + id,LogisticsEntity.class,null,0);
    }

    @Override
    public void responseSucceed(int requestCode, String resultJson, Object entity) {
        try {
            JSONObject jsonObject = new JSONObject(resultJson);
            // getString throws when code is missing, which skips to the catch and leaves the views
            // as they are.
            if (jsonObject.getString("code").equals("40000")){
                binding.scroll.setVisibility(View.VISIBLE);
                // The body is parsed here again with fastjson instead of using the entity
                // argument.
                this.entity = JSON.parseObject(resultJson, LogisticsEntity.class);
                binding.name.setText(this.entity.getList().getExpress_info().getExpress_name());
                binding.number.setText(this.entity.getList().getExpress_info().getExpress_no());
                binding.status.setText(this.entity.getList().getExpress_info().getExpress_status());
                // The header fields are always set, but the tracking list adapter is attached only
                // when the response includes an express list.
                if (this.entity.getList().getExpress_list()!=null){
                    adapter = new LogisticsAdapter(context, this.entity.getList().getExpress_list());
                    binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                }
            }else {
                Toast(jsonObject.getString("hint"));
                binding.scroll.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
