/*
 * Loads the user's orders for one state, taken from the "id" argument, page by page into a
 * RecyclerView. onLazyInit, an override from BaseLazyFragment, fetches page 1. Pull-down refetches
 * page 1, and load-more fetches the next page. The flag field tells responseSucceed whether to
 * append to the held list or to replace it and build a new OrderAdapter. OrderAdapter can ask for
 * a full reload through refreshData.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.OrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseLazyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.OrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentOrderBinding;

/**
 * 功能描述：订单列表
 */


public class FragmentOrder extends BaseLazyFragment implements IHttpRequest, OrderAdapter.RefreshData {
    private FragmentFragmentOrderBinding binding = null;
    private int page = 1;
    private OrderEntity orderEntity = new OrderEntity();
    /**
     * The rows shown by the adapter. A first-page reply replaces them outright, and load-more adds
     * to them.
     */
    private List<OrderEntity.ListBean.OrderListBean> list = new ArrayList<>();
    /**
     * True while a load-more request is outstanding. It selects the append path in
     * responseSucceed.
     */
    private boolean flag = false;
    private OrderAdapter adapter = null;

    /**
     * Read from the arguments in onCreate and sent as the state query parameter. It stays null
     * when no arguments were supplied.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_order, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClick();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Resets paging so each lazy init starts over from page 1 in replace mode.
        flag = false;
        page = 1;
        startLoad(1);
        initData();
    }

    private void initData() {
        httpGetRequset(this, "apps/order/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&state=" + id, OrderEntity.class, null, 0);
    }

    private void initClick() {
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // Clearing the old rows first empties the screen while page 1 loads. The size
                // check skips the notify when nothing is shown.
                if (list.size() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // Unlike pull-down, load-more also shows the loading dialog. responseSucceed
                // closes both.
                startLoad(1);
                page += 1;
                initData();
            }
        });
    }

    @Override
    public void responseSucceed(int what, String data, Object obj) {
        stopLoad();
        // The reply is parsed directly, with no code check, and the what value 0 is not examined.
        orderEntity = JSON.parseObject(data, OrderEntity.class);
        //加载更多时追加到列表
        if (flag) {
            // An empty page ends paging. Page is not stepped back, so load-more stays off until a
            // pull-down re-enables it.
            if (orderEntity.getList().getOrder_list().size() == 0) {
                binding.refresh.setLoadMore(false);
            } else {
                list.addAll(orderEntity.getList().getOrder_list());
                adapter.notifyDataSetChanged();
            }
        } else {
            // A first page of 10 or more rows allows load-more. For example, 7 rows switch it off.
            if (orderEntity.getList().getOrder_list().size() >= 10) {
                binding.refresh.setLoadMore(true);
            } else {
                binding.refresh.setLoadMore(false);
            }
            // The field now refers to the parsed list, so later appends go into the same list the
            // new adapter holds.
            list = orderEntity.getList().getOrder_list();
            adapter = new OrderAdapter(context, list);
            adapter.setRefreshData(this);
            binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvorder.setAdapter(adapter);
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshData() {
        flag = false;
        page = 1;
        startLoad(1);
        initData();
    }
}
