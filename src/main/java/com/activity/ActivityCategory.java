/*
 * Lets the user pick company categories from a list passed in by the caller, split into a
 * single-choice group and a multi-choice group, and returns the picked ids and names as
 * comma-terminated strings. initBundle sorts the incoming items by their is_moreradio flag and
 * posts a message, and the handler then builds one adapter per group on the main thread. The two
 * groups exclude each other: a click in either one runs setNull, which clears the shared id and
 * name strings and both adapters' copies, and then refreshes the other adapter. The OK button
 * reads both adapters' check maps and hands the joined result back before finishing.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.DuoCategoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.CategoryAdapter;
import com.entity.CategoryEntity;
import com.entity.CompanyEditDetailEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCategoryBinding;

public class ActivityCategory extends BaseActivity {
    private ActivityCategoryBinding binding = null;
    private CategoryEntity categoryEntity = new CategoryEntity();
    private List<CategoryEntity.ListBean.CategoryBean> mDatas = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /**
     * Every category item from the caller; each entry is copied by reference into singleChoiceList
     * or multiChoiceList.
     */
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mList = new ArrayList<>();
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> singleChoiceList = new ArrayList<>();
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> multiChoiceList = new ArrayList<>();
    private DuoCategoryAdapter duoCategoryAdapter;
    /**
     * These start as the caller's current selection and are passed to both adapters. The OK button
     * appends to them, so they keep that incoming text unless a click has run setNull first.
     */
    private String category_id = "";
    private String category_name = "";
    /**
     * Runs once, and only when the incoming list is non-empty. Both adapters are built in this one
     * message, so each click listener can reach the other adapter, which exists by the time any
     * row can be clicked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //单选
            categoryAdapter = new CategoryAdapter(context, singleChoiceList,
                    R.layout.recyclerview_category_item, category_id, category_name);
            binding.rvCategory.setLayoutManager(new LinearLayoutManager(ActivityCategory.this));
            binding.rvCategory.setAdapter(categoryAdapter);
            categoryAdapter.setOnClickListener((position, id) -> {
                setNull();//设置多选列表为空
                duoCategoryAdapter.refresh(true);
                // A checked row is simply unchecked; an unchecked row gets refresh(true) on this
                // adapter before its own entry is set to true.
                if (categoryAdapter.getIsCheckList().get(id)) {
                    categoryAdapter.getIsCheckList().put(id, false);
                } else {
                    categoryAdapter.refresh(true);
                    categoryAdapter.getIsCheckList().put(id, true);
                }
                categoryAdapter.notifyDataSetChanged();

            });

            //多选
            duoCategoryAdapter = new DuoCategoryAdapter(multiChoiceList, context, category_id, category_name);
            binding.rvCategory2.setLayoutManager(new LinearLayoutManager(context));
            binding.rvCategory2.setAdapter(duoCategoryAdapter);
            duoCategoryAdapter.setOnClickListener(new DuoCategoryAdapter.OnClickListener() {
                @Override
                public void OnClick(int pos, String id) {
                    setNull();//设置单选列表为空
                    categoryAdapter.refresh(true);
                    // Flips only this id's entry and leaves the other multi-choice entries as they
                    // are.
                    if (duoCategoryAdapter.getIsCheckList().get(id)) {
                        duoCategoryAdapter.getIsCheckList().put(id, false);
                    } else {
                        duoCategoryAdapter.getIsCheckList().put(id, true);
                    }
                    duoCategoryAdapter.notifyDataSetChanged();
                }
            });
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        initToolBar(binding.toolbar);
        initBundle();
        initClick();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mList = (List<CompanyEditDetailEntity.ListBean.CategoryBean>) bundle.getSerializable("cate_array");
            category_id = bundle.getString("company_category_id");
            category_name = bundle.getString("company_category_name");
            if (mList.size() != 0) {
                for (int i = 0; i < mList.size(); i++) {
                    // An item goes to the single-choice group when is_moreradio equals "0" and to
                    // the multi-choice group for any other value. For example, the flags "0", "1",
                    // "0" give two single-choice items and one multi-choice item.
                    if (mList.get(i).getIs_moreradio().equals("0"))
                        singleChoiceList.add(mList.get(i));
                    else
                        multiChoiceList.add(mList.get(i));
                }
                // With an empty list no message is sent, so neither adapter exists and the OK
                // button returns the incoming id and name unchanged.
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 确定按钮点击事件
     */
    private void initClick() {
        binding.btnOK.setOnClickListener(v -> {

            // Walks singleChoiceList by index up to the check map's size, so the map must hold exactly one
            // entry per singleChoiceList item, keyed by that item's category_id.
            for (int i = 0; categoryAdapter != null && i < categoryAdapter.getIsCheckList().size(); i++) {
                if (categoryAdapter.getIsCheckList().get(singleChoiceList.get(i).getCategory_id())) {
                    category_name += singleChoiceList.get(i).getName() + ",";
                    category_id += singleChoiceList.get(i).getCategory_id() + ",";
                }
            }
            // Runs the same walk for the multi-choice group. Checked items from both groups are
            // appended to one string, each followed by a comma, so checked ids 4 and 9 add "4,9,".
            for (int i = 0; duoCategoryAdapter != null && i < duoCategoryAdapter.getIsCheckList().size(); i++) {
                if (duoCategoryAdapter.getIsCheckList().get(multiChoiceList.get(i).getCategory_id())) {
                    category_name += multiChoiceList.get(i).getName() + ",";
                    category_id += multiChoiceList.get(i).getCategory_id() + ",";
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("category_id", category_id);
            bundle.putString("category_name", category_name);
            // Returns the result under ActivityApplyCompany.RESULT_CATEGORY with the keys
            // category_id and category_name.
            SetResult(ActivityApplyCompany.RESULT_CATEGORY, bundle);
            finish();
        });
    }

    /**
     * Fetches the category list and, on code "40000", parses it into categoryEntity and keeps its
     * categories in mDatas. A failure or any other code leaves both as they were.
     */
    private void initData() {
        getHttpCall("apps/company/category").enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                Log("xx 企业分类  " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("40000")) {
                        categoryEntity = JSON.parseObject(data, CategoryEntity.class);
                        mDatas = categoryEntity.getList().getCategory();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 单选和复选切换时，都要把两个id和name 都清空。只添加一组
     */
    private void setNull() {
        // Clears the local strings as well as each adapter's copy, so both adapters must exist
        // before this runs. The click listeners only call it after the handler has built both.
        category_name = "";
        category_id = "";
        categoryAdapter.setCategory_id("");
        categoryAdapter.setCategory_name("");
        duoCategoryAdapter.setCategory_id("");
        duoCategoryAdapter.setCategory_name("");
    }

}
