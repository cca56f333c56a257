/*
 * Shows the companies of one category, with paging, as a page inside the category pager.
 * setUserVisibleHint copies the parent's search text into title, resets to page 1 and requests.
 * Pull to refresh also resets to page 1, and load-more asks for the next page. The OkHttp callback
 * parses off the main thread and posts numbered messages: 1 builds a new adapter, 2 appends and
 * notifies, and 3 only stops the indicators. Messages 1 and 2 then queue 4, which sets the
 * parent's pager height from this list. flag tells whether the request in flight is a load-more,
 * and page is the page number sent.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityCompany;
import com.adapter.ShopClassifyAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.entity.ShopClassifyEntity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentShopClassifyListItemBinding;

/**
 * 企业分类列表item界面
 */
public class FragmentShopClassifyListItem extends BaseFragment {
    private FragmentShopClassifyListItemBinding binding = null;
    private ShopClassifyEntity entity;
    private ShopClassifyAdapter adapter;
    /**
     * Category id taken from the "id" argument and sent as cid.
     */
    private String id = "";
    /**
     * The rows shown. Message 1 wraps a newly assigned list object in a new adapter; later
     * messages change this same object.
     */
    private List<ShopClassifyEntity.ListBean.CompanyListBean> list = new ArrayList<>();
    /**
     * True only while a load-more request is in flight. It is reset to false by refresh and by
     * becoming visible.
     */
    private boolean flag = false;
    private int page = 1;
    /**
     * Search text copied from the parent's box in setUserVisibleHint; a refresh reuses the last
     * copy.
     */
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_classify_list_item, container, false);
        if (getArguments() != null) {
            // Read at view creation, so id is set before any request can be built.
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Load-more stays off until a first page with rows turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Old rows are cleared and the list is notified before the request, so they
                // disappear while the reload runs.
                if (list != null) {
                    list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // The page is advanced before asking. Message 3 gives it back if the answer is
                // empty or fails.
                page++;
                requestData();
            }
        });
    }

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Position i is used directly as an index into list, the same object the current
                // adapter shows. The tapped row's company id goes to ActivityCompany.
                bundle.putString("id", list.get(i).getCompany_id());
                StartActivity(ActivityCompany.class, bundle);
            }
        });
    }

    /**
     * 获取数据
     */
    private void requestData() {
        String str = "";
        // Only title is URL-encoded; id and page are appended as they are. Example: title "ab", id
        // "7", page 2 gives "apps/company/index?&title=ab&cid=7&page=2".
        str = "apps/company/index?&title=" + Uri.encode(title) + "&cid=" + id + "&page=" + page;
        Log("" + str);
        getHttpCall(str).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
                // Stops both indicators and, for a load-more, rolls page back.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String jstr = response.body().string();
                Log(jstr);
                try {
                    JSONObject _object = new JSONObject(jstr);
                    int code = _object.optInt("code");
                    if (code == 40000) {
                        entity = JSON.parseObject(jstr, ShopClassifyEntity.class);
                        // An empty page ends paging. A search's first page clears the old rows and
                        // shows the empty list (message 2). Otherwise message 3 stops the
                        // indicators and keeps the current rows.
                        if (entity.getList().getCompany_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            if (!title.equals("") && !flag) {
                                Toast("暂无搜索结果！");
                                // The clear runs on the handler's thread, where the adapter reads
                                // list. Message 2 carries no obj here, so it only notifies, stops
                                // the indicators and resizes.
                                handler.post(() -> {
                                    list.clear();
                                    handler.sendEmptyMessage(2);
                                });
                            } else {
                                handler.sendEmptyMessage(3);
                            }
                        } else {
                            binding.refresh.setLoadMore(true);
                            // Message 2 appends into the same list the adapter was built with, so a
                            // notify is enough.
                            if (flag) {
                                // The new rows travel as the message object and are appended on
                                // the handler's thread.
                                handler.obtainMessage(2, entity.getList().getCompany_list()).sendToTarget();
                            } else {
                                // A first page replaces the list reference, so message 1 must
                                // build an adapter on the new object.
                                list = entity.getList().getCompany_list();
                                if (list.size() < 10) {
                                    binding.refresh.setLoadMore(false);
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        Toast(_object.optString("hint"));
                        // A non-success code shows the hint and ends the indicators the same way a
                        // failure does.
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                adapter = new ShopClassifyAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Queued rather than run inline, so the resize runs after the rest of this
                // message's work.
                handler.sendEmptyMessage(4);
            } else if (msg.what == 2) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                if (msg.obj != null) {
                    list.addAll((List<ShopClassifyEntity.ListBean.CompanyListBean>) msg.obj);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            } else if (msg.what == 3) {
                // A load-more that brought nothing gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                // The value returned by the second call becomes the height of the parent's whole
                // pager.
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
                int height = CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                // Depends on FragmentShopClassifyList.fragmentShopClassifyList having been set in its
                // onActivityCreated.
                ViewGroup.LayoutParams layoutParams = FragmentShopClassifyList.fragmentShopClassifyList.binding.pager.getLayoutParams();
                // Example: a returned height of 1200 gives the pager a height of 1200 px.
                layoutParams.height = height;
                FragmentShopClassifyList.fragmentShopClassifyList.binding.pager.setLayoutParams(layoutParams);
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This loader is stopped by stopLoad in both callbacks of requestData.
            startLoad(4);
            // Reads the parent's box at this moment, so moving to another tab also applies the
            // text currently typed.
            title = FragmentShopClassifyList.fragmentShopClassifyList.binding.edittext.getText().toString();
            flag = false;
            page = 1;
            requestData();
        }
    }
}
