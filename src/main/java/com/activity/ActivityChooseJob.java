/*
 * Shows the sub-professions of one profession group and lets the user toggle any number of them,
 * then returns the chosen ids and titles. The caller's earlier picks arrive as parallel
 * comma-separated id and name strings and seed chooseMap. After the profession request succeeds,
 * the handler builds the adapter for the group at index onePos and wires the clicks. OK joins the
 * map back into strings and returns them with result code 101.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ChooseJobAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.ChooseJobEntity;

import java.util.HashMap;
import java.util.Map;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityChooseJobBinding;

public class ActivityChooseJob extends BaseActivity implements IHttpRequest {
    private ActivityChooseJobBinding binding;
    private int onePos;
    private ChooseJobEntity entity;
    private ChooseJobAdapter adapter;
    private String id = "", name = "";
    /**
     * Maps each selected sub-profession id to its title; it is the single source for both the
     * adapter's checks and the returned strings.
     */
    private HashMap<String, String> chooseMap = new HashMap<>();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.rvjob.setLayoutManager(new LinearLayoutManager(context));
            // Passes this chooseMap instance itself; the item clicks change it in place and then
            // notify the adapter.
            adapter = new ChooseJobAdapter(entity.getList().getCatrgory().get(onePos).getSon(), context, chooseMap);
            binding.rvjob.setAdapter(adapter);
            initOnClick();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_job);
        initToolBar(binding.toolbar);
        getBundler();
        initData();
    }

    private void getBundler() {
        if (getIntent().getExtras() != null) {

            id = getIntent().getExtras().getString("jobid", "");
            onePos = getIntent().getExtras().getInt("pos");

            name = getIntent().getExtras().getString("name", "");
            if (!CommonUntil.isEmpty(id)) {
                // split drops trailing empty strings, so "3,7," and "3,7" both give ids 3 and 7.
                // Each id is paired with the name at the same index, so the name string needs at
                // least as many parts as the id string.
                String[] chooseid = id.split(",");
                String[] name = this.name.split(",");
                if (chooseid != null) {
                    for (int i = 0; i < chooseid.length; i++) {
                        chooseMap.put(chooseid[i], name[i]);
                    }
                }
            }
            // Cleared so that the OK button rebuilds both strings only from chooseMap.
            id = "";
            name = "";

        }
    }

    /**
     * 请求数据
     */
    private void initData() {
        startLoad(1);
        httpGetRequset(this, "apps/register/profession", null, null, 0);

    }

    /**
     * 请求结果接口
     *
     * @param method 请求方法
     * @param data   返回结果
     * @param obj    用于返回结果之外传递的参数，这里没使用
     */
    @Override
    public void responseSucceed(int method, String data, Object obj) {
        stopLoad();
        entity = JSONObject.parseObject(data, ChooseJobEntity.class);
        // A response missing the list or its groups stops here, which leaves no adapter and no OK
        // click handler.
        if (entity == null || entity.getList() == null || entity.getList().getCatrgory() == null) {
            return;
        }
        handler.sendEmptyMessage(1);
    }

    private void initOnClick() {

        adapter.setOnItemClick(new ChooseJobAdapter.OnItemClick() {
            @Override
            public void OnClick(int i) {
                if (chooseMap.containsKey(entity.getList().getCatrgory().get(onePos).getSon().get(i).getId())) {
                    chooseMap.remove(entity.getList().getCatrgory().get(onePos).getSon().get(i).getId());
                } else {
                    chooseMap.put(entity.getList().getCatrgory().get(onePos).getSon().get(i).getId(),
                            entity.getList().getCatrgory().get(onePos).getSon().get(i).getTitle());
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnOk.setOnClickListener(view -> {
            id = "";
            name = "";
            // HashMap iteration order is unspecified, so the ids come back in no set order, but
            // each id and its title share a position. For example, {3=A, 7=B} gives "3,7," and
            // "A,B," in matching order.
            for (Map.Entry<String, String> entry : chooseMap.entrySet()) {
                id += entry.getKey() + ",";
                name += entry.getValue() + ",";
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("name", name);
            intent.putExtras(bundle);
            setResult(101, intent);
            finish();
        });
    }
}
