/*
 * Shows a paged list of coupons for the type passed as the "id" argument, with pull-to-refresh and
 * load-more. Every load goes through initData. flag tells responseSucceed whether the reply
 * replaces the list with a new adapter (page 1) or is appended to it. The first load runs from
 * onActivityCreated or setUserVisibleHint, whichever finds the view ready while visible, and
 * refresh lets other code reload page 1.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.CouponManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.CouponManageEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentCouponManageBinding;

/**
 * 描述：优惠券管理
 */

public class FragmentCouponManage extends BaseFragment implements IHttpRequest {
    private FragmentCouponManageBinding binding=null;
    private String id="";
    private int page=1;
    private CouponManageEntity couponManageEntity=new CouponManageEntity();
    private List<CouponManageEntity.ListBean.CouponListBean> list=new ArrayList<>();
    /**
     * True while the pending request is a load-more page to append; false for a page-1 load.
     */
    private boolean flag=false;
    private CouponManageAdapter adapter=null;
    /**
     * Edit-mode string read from shared preferences on every request, but handed to an adapter
     * only when a page-1 reply builds a new one.
     */
    private String isEdit="false";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, id stays empty and is still sent as the type parameter.
        if(getArguments()!=null){
            id=getArguments().getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_manage,container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClick();
        // Covers a tab that is already visible when its view is created; setUserVisibleHint skips
        // loading while binding is null.
        if(getUserVisibleHint()){
            flag=false;
            page = 1;
            startLoad(1);
            initData();
        }
    }
    private void initData(){
        isEdit=LSharePreference.getInstance(context).getString("coupon_manage_flag");
        httpGetRequset(this,"apps/merchants/couponList?token="+ UserUntil.getToken(context)+"&page="+page+"&type="+id, CouponManageEntity.class,null,0);
    }

    private void initClick() {
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // A non-empty list only comes from a page-1 reply, which also created adapter, so
                // adapter is set here.
                if(list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                flag=false;
                page = 1;
                initData();   //请求初始化数据
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                startLoad(1);
                flag=true;
                // page is raised before the request, and responseSucceed lowers it again only when
                // the reply has no list.
                page++;
                initData();
            }
        });
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        stopLoad();
        couponManageEntity= JSON.parseObject(response,CouponManageEntity.class);
        // A reply that cannot be parsed, or that has no list, undoes a load-more increase (page 3
        // goes back to 2) and only stops the spinners.
        if(couponManageEntity==null||couponManageEntity.getList()==null){
            if(flag&&page>1){
                page--;
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            return;
        }
        if(flag){
            // An empty appended page turns load-more off and keeps the raised page number.
            if (couponManageEntity.getList().getCoupon_list().size()==0){
                binding.refresh.setLoadMore(false);
            }else {
                list.addAll(couponManageEntity.getList().getCoupon_list());
                adapter.notifyDataSetChanged();
            }
        }else {
            if(couponManageEntity.getList().getCoupon_list().size()>=10){
                binding.refresh.setLoadMore(true);
            }else {
                binding.refresh.setLoadMore(false);
            }
            // Page 1 takes over the reply's own list object and builds a new adapter, dropping
            // pages appended earlier; fewer than 10 coupons turns load-more off.
            list=couponManageEntity.getList().getCoupon_list();
            if(list.size()<10){
                binding.refresh.setLoadMore(false);
            }else {
                binding.refresh.setLoadMore(true);
            }
            adapter=new CouponManageAdapter(context,list,isEdit,id);
            binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
            binding.rvorder.setAdapter(adapter);
        }
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&binding!=null){
            flag=false;
            page = 1;
            startLoad(1);
            initData();

        }
    }

    /**
     * Reloads page 1 without calling startLoad; the new adapter picks up the current edit-mode
     * preference.
     */
    public void refresh(){
        flag=false;
        page = 1;
        initData();
    }
}
