/*
 * Lets the user pick job categories and returns them to the caller. Preselected ids and names
 * arrive as comma-separated extras and are loaded into chooseMap (id to name) before the category
 * list is fetched. The adapter is given the same chooseMap, so toggling an entry and then calling
 * notifyDataSetChanged updates the checks. Categories with subcategories open ActivityChooseJob,
 * whose result is merged into chooseMap, and the OK button turns chooseMap back into
 * comma-separated strings.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.JobCatrgoryAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.entity.ChooseJobEntity;

import java.util.HashMap;
import java.util.Map;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityJobCatrgoryBinding;

/**
 * 职业分类
 */

public class ActivityJobCatrgory extends BaseActivity implements IHttpRequest {
    private ActivityJobCatrgoryBinding binding;
    private JobCatrgoryAdapter adapter;
    private ChooseJobEntity entity;

    private String ids = "";
    private String name = "";

    /**
     * Selected category id mapped to its title; it drives what the adapter shows as checked and
     * what OK returns.
     */
    private HashMap<String, String> chooseMap = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_catrgory);
        initToolBar(binding.toolbar);

        getBundler();
        initData();
    }

    /**
     * ids and name are split in step, so the i-th id pairs with the i-th name. For example, ids
     * "3,7," and name "A,B," give {3=A, 7=B}, because split drops the trailing empty piece.
     */
    private void getBundler() {
        if (getIntent().getExtras() != null) {
            ids = getIntent().getExtras().getString("ids", "");
            name = getIntent().getExtras().getString("name", "");

            if (!CommonUntil.isEmpty(ids)) {
                String[] id = ids.split(",");
                String[] nameStr = name.split(",");
                if (id != null) {
                    for (int i = 0; i < id.length; i++) {
                        chooseMap.put(id[i], nameStr[i]);
                    }
                }
            }

            // Cleared after parsing, so the first ActivityChooseJob launch passes an empty jobid
            // and name; only onActivityResult or the OK button fill them again.
            ids = "";
            name = "";
        }
    }

    private void initData() {
        startLoad(1);
        httpGetRequset(this, "apps/register/profession", null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object orgs) {
        stopLoad();
        entity = JSONObject.parseObject(response, ChooseJobEntity.class);
        // If parsing yields no entity, list or category list, the loader is hidden and the list is
        // never built.
        if (entity == null || entity.getList() == null || entity.getList().getCatrgory() == null) {
            return;
        }
        handler.sendEmptyMessage(1);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.rvjob.setLayoutManager(new LinearLayoutManager(context));
            // handleMessage ignores msg.what and always builds the list; initOnClick must come
            // after it because it registers on this new adapter.
            adapter = new JobCatrgoryAdapter(entity.getList().getCatrgory(), context, chooseMap);
            binding.rvjob.setAdapter(adapter);
            initOnClick();
        }
    };


    private void initOnClick() {
        adapter.setOnItemClick(pos -> {
            if (entity.getList().getCatrgory().get(pos).getSon().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("pos", pos);
                bundle.putString("jobid", ids);
                bundle.putString("name", name);
                StartActivityForResult(ActivityChooseJob.class, bundle, 101);
            } else {
                if (chooseMap.containsKey(entity.getList().getCatrgory().get(pos).getId())) {
                    chooseMap.remove(entity.getList().getCatrgory().get(pos).getId());
                } else {
                    chooseMap.put(entity.getList().getCatrgory().get(pos).getId(),
                            entity.getList().getCatrgory().get(pos).getTitle());
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.btnOk.setOnClickListener(v -> {
            ids = "";
            name = "";
            // Key and value come from the same entry, so ids and names stay aligned, though
            // HashMap order is unspecified. Each piece ends with a comma, for example "3,7," and
            // "A,B,"; an empty selection returns two empty strings.
            for (Map.Entry<String, String> entry : chooseMap.entrySet()) {
                ids = ids + entry.getKey() + ",";
                name = name + entry.getValue() + ",";
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id", ids);
            bundle.putString("name", name);
            intent.putExtras(bundle);
            setResult(101, intent);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            // ids and name keep the returned values, so the next ActivityChooseJob launch passes
            // them as jobid and name; entries are only added to chooseMap here, never removed.
            ids = data.getExtras().getString("id");
            name = data.getExtras().getString("name");

            if (!CommonUntil.isEmpty(ids)) {
                String[] id = ids.split(",");
                String[] nameStr = name.split(",");
                if (id != null) {
                    for (int i = 0; i < id.length; i++) {
                        chooseMap.put(id[i], nameStr[i]);
                    }
                }
            }

        }
    }
}
