/*
 * Shows a company's home page: a two-column product grid whose header holds an ad image, a coupon
 * strip, an ad grid and a three-tab ranking pager. Each load calls initData, and a successful
 * reply goes through responseSucceed into entity and then setAdapter. On page 1, setAdapter
 * rebuilds the header and replaces the products; later pages are appended. Pull-to-refresh resets
 * page and loadingMore, while load-more raises page only while the request URL is built. The
 * instance stores itself in the static field fragment so the tab fragments can show or hide the
 * pager in this header.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.adapter.FragmentCompanyNewCouponAdapter;
import com.adapter.FragmentCompanyNewProductAdapter;
import com.adapter.FragmentCompanyNewProductCenterAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.CompanyHomeHeadBinding;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyHomeBinding;

/**
 * 描述：企业首页
 */

public class FragmentCompanyHome extends BaseCompanyFragment implements IHttpRequest {

    public FragmentFragmentCompanyHomeBinding binding=null;
    /**
     * Bound to the header view, not the fragment root; FragmentCompanyHomeViewPager reaches it
     * through the static fragment field to toggle the pager.
     */
    public CompanyHomeHeadBinding viewbinding=null;
    private FragmentCompanyNewProductAdapter adapter_product;
    private FragmentCompanyNewCouponAdapter adapter_coupon;
    private FragmentCompanyNewProductCenterAdapter adapter_product_center;
    private  CompanyNewEntity entity=null;
    private String id="";
    /**
     * Sent as the type query parameter; nothing here changes it from 1, while each tab fragment
     * sends its own type.
     */
    private int type=1;
    /**
     * Last page shown; it only moves past 1 once a load-more reply with code 40000 arrives.
     */
    private int page=1;
    /**
     * True while a load-more request is pending; responseSucceed uses it to advance page before
     * setAdapter chooses between replacing and appending.
     */
    private boolean loadingMore=false;
    /**
     * Root of the header layout, kept so setAdapter can check whether it is already attached
     * before adding it as a header.
     */
    private View view;
    private List<FragmentCompanyHomeViewPager> fragmentList=new ArrayList<>();
    private List<String> fragmentTitle=new ArrayList<>();
    private List<String> ids=new ArrayList<>();
    /**
     * Set to the current instance in onActivityCreated and read by the tab fragments; it stays
     * null until then.
     */
    public static FragmentCompanyHome fragment=null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The header is inflated with no parent because it becomes a header of the product
        // adapter, not a child of this layout.
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home,container,false);
        view = LayoutInflater.from(context).inflate(R.layout.company_home_head, null);
        viewbinding= DataBindingUtil.bind(view);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragment=this;
        // Arguments must carry an "id"; it is the company id used in every request, including
        // those of the tab fragments.
        id=getArguments().getString("id");
        initView();
        initData();

    }

    private void initView(){
        // Starts with no data; the products arrive in setAdapter.
        adapter_product=new FragmentCompanyNewProductAdapter(context,null);
        binding.rvView.setLayoutManager(new FullyGridLayoutManager(context,2));
        adapter_product.isFirstOnly(false);
        binding.rvView.setAdapter(adapter_product);
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // A short earlier page may have turned load-more off, so a full refresh turns it
                // back on before reloading page 1.
                binding.refresh.setLoadMore(true);
                page=1;
                loadingMore=false;
                initData();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page number is raised for the request and kept once a response succeeds, so
                // the response is handled as a later page and appended.
                loadingMore=true;
                // Example: with page 1, initData builds its URL with page=2, then page drops back
                // to 1. On success responseSucceed raises it to 2 and setAdapter appends. Without
                // a successful reply it stays 1, so the next load-more asks for page 2 again.
                page++;
                initData();
                page--;
            }
        });

    }

    private void initData(){
        startLoad(3);
        // The query string is built from the fields at call time, so the temporary page set by
        // onRefreshLoadMore is the one sent. Request code 0 is the only code responseSucceed acts
        // on.
        httpGetRequset(this,"apps/company/detail?id="+id+"&token="+ UserUntil.getToken(context)+"&type="+type+"&page="+page, CompanyNewEntity.class,null,0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        // Both refresh animations stop for any reply, before the code check, so a rejected or
        // unreadable reply still ends the spinner.
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        try {
            // The reply is read twice: org.json checks the code field, and fastjson then maps the
            // whole body. A missing code field throws JSONException, which is caught, and nothing
            // on screen changes.
            JSONObject jsonObject=new JSONObject(response);
            if (jsonObject.getString("code").equals("40000")){
                if(requestCode==0){
                    entity= JSON.parseObject(response,CompanyNewEntity.class);
                    // page must be raised before setAdapter, which treats any page other than 1 as
                    // a page to append.
                    if (loadingMore){
                        page++;
                        loadingMore=false;
                    }
                    setAdapter();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(){
        // The footer is removed first so at most one end-of-list footer exists after the size
        // check below.
        adapter_product.removeAllFooterView();
        if(page==1){
            // An empty ad image string hides the image; otherwise it is loaded, and tapping it
            // opens the product detail for the ad's product id.
            if (entity.getList().getCompany_ad().getAd_img().equals("")){
                viewbinding.imgHead.setVisibility(View.GONE);
            }else {
                viewbinding.imgHead.setVisibility(View.VISIBLE);
                LoadImage(viewbinding.imgHead,entity.getList().getCompany_ad().getAd_img());
                viewbinding.imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",entity.getList().getCompany_ad().getProduct_id());
                        StartActivity(ActivityProductDetail.class,bundle);
                    }
                });
            }
            // The coupon and ad lists each get a fresh adapter on every page-1 load and are hidden
            // when empty.
            if (entity.getList().getCompany_coupon().size()>0){
                viewbinding.recyclerviewCoupon.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewbinding.recyclerviewCoupon.setLayoutManager( linearLayoutManager);
                adapter_coupon=new FragmentCompanyNewCouponAdapter(context,entity.getList().getCompany_coupon());
                viewbinding.recyclerviewCoupon.setAdapter(adapter_coupon);
            }else {
                viewbinding.recyclerviewCoupon.setVisibility(View.GONE);
            }
            if(entity.getList().getAd_list().size()>0){
                viewbinding.recyclerviewProductCenter.setVisibility(View.VISIBLE);
                viewbinding.recyclerviewProductCenter.setLayoutManager(new FullyGridLayoutManager(context,2));
                adapter_product_center=new FragmentCompanyNewProductCenterAdapter(context,entity.getList().getAd_list());
                viewbinding.recyclerviewProductCenter.setAdapter(adapter_product_center);
            }else {
                viewbinding.recyclerviewProductCenter.setVisibility(View.GONE);
            }
            if (entity.getList().getProduct_list().size()>0){
                viewbinding.relTuijian.setVisibility(View.VISIBLE);
            }else {
                viewbinding.relTuijian.setVisibility(View.GONE);
            }
            // Replaces the product rows, so a pull-to-refresh drops pages appended earlier.
            adapter_product.setNewData(entity.getList().getProduct_list());
            initFragment();
            // A view can have only one parent; after the first load the header is already
            // attached, so a refresh does not add it again.
            if (view.getParent()==null){
                adapter_product.addHeaderView(view);
            }
        }else {
            adapter_product.addData(entity.getList().getProduct_list());
            adapter_product.notifyDataSetChanged();
        }
        // A page of fewer than 10 products counts as the last one: load-more is switched off and
        // the footer is shown. A 7-item page shows the footer, while a 10-item page leaves
        // load-more on; an empty first page also gets the footer.
        if(entity.getList().getProduct_list().size()<10){
            binding.refresh.setLoadMore(false);
            adapter_product.addFooterView(getFooterView());
        }
    }

    private View getFooterView(){
        // A new footer view is inflated on each call; removeAllFooterView at the start of
        // setAdapter keeps duplicates out.
        View inflate = View.inflate(context, R.layout.view_footer_load, null);
        return inflate;
    }

    private void initFragment() {
        // The three lists are parallel: index i gives the title, the type sent as "type", and the
        // fragment built from them. They are cleared first because this runs on every page-1 load.
        fragmentTitle.clear();
        ids.clear();
        fragmentList.clear();
        fragmentTitle.add("销量榜");
        ids.add("1");
        fragmentTitle.add("收藏榜");
        ids.add("2");
        fragmentTitle.add("增长榜");
        ids.add("3");
        for (int i=0;i<fragmentTitle.size();i++){
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("type", ids.get(i));
            bundle.putString("id", id);
            // Each tab gets the same company id and its own type, and loads its ranking when it
            // becomes visible.
            FragmentCompanyHomeViewPager fragment=new FragmentCompanyHomeViewPager();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }


        // Uses the child fragment manager because the tab fragments live inside this fragment.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), fragmentList,fragmentTitle);
        viewbinding.viewpager.setAdapter(adapter);
        viewbinding.tabs.setupWithViewPager(viewbinding.viewpager);

    }
    /**
     * Pager adapter over tab fragments built in advance; getItem returns the stored instance for a
     * position instead of creating one.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentCompanyHomeViewPager> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentCompanyHomeViewPager> fragmentList, List<String> mList) {
            super(fm);
            // Keeps the same list objects as the outer fields, not copies; getCount follows the
            // title list, so it must match fragmentList in length.
            this.fragmentList = fragmentList;
            this.mList = mList;

        }

        @Override
        public Fragment getItem(int position) {
            return this.fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

    /**
     * Reports whether the product list can still scroll; for RecyclerView a negative direction
     * asks about scrolling up and a positive one about scrolling down.
     */
    public   boolean canScrollVertically(int direction){
        if (binding.rvView != null){
            return  binding.rvView.canScrollVertically(direction);
        } else {
            return false;
        }
    }
    /**
     * Smoothly scrolls the product list by y pixels.
     */
    public void onFlingOver(int y, long duration) {
        if (binding.rvView != null) {
            binding.rvView.smoothScrollBy(0, y);
        }
    }
}
