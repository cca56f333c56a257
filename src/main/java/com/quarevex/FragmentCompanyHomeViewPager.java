/*
 * Shows one ranking tab of the company home page: up to three top products for the type given in
 * its arguments. Loading starts in setUserVisibleHint once the tab is visible and context is set,
 * and it sends a single page-1 request. responseSucceed passes the parsed entity to handler, whose
 * message 1 fills list and the item views. Through the static FragmentCompanyHome.fragment it also
 * shows or hides the parent's whole pager, so the parent must already have passed
 * onActivityCreated.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.CompanyNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyHomeViewPagerBinding;

public class FragmentCompanyHomeViewPager extends BaseFragment implements IHttpRequest {

    private FragmentFragmentCompanyHomeViewPagerBinding binding=null;
    private String type="";
    private String id="";
    /**
     * Replaced on each successful reply and read by the handler when message 1 arrives.
     */
    private CompanyNewEntity entity=new CompanyNewEntity();
    /**
     * Holds the current top products; click listeners read it by index at tap time, so they see
     * the latest load.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home_view_pager,container,false);
        return binding.getRoot();
    }


    /** A pager shows its first page before attaching it: that page loads here, once attached. */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Goes through setUserVisibleHint, so the arguments are read and the request is sent by
        // the same path as a later tab switch.
        if (getUserVisibleHint()) setUserVisibleHint(true);
    }

    private  void initData(){
        startLoad(3);
        // Always page 1; type picks the ranking and id the company.
        httpGetRequset(this,"apps/company/detail?id="+id+"&token="+ UserUntil.getToken(context)+"&type="+type+"&page=1", CompanyNewEntity.class,null,0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object data) {
        stopLoad();
        try {
            JSONObject jsonObject=new JSONObject(response);
            // Only code "40000" is handled; a missing code field throws JSONException, which is
            // caught and leaves the views unchanged.
            if (jsonObject.getString("code").equals("40000")){
                entity= com.alibaba.fastjson.JSONObject.parseObject(response,CompanyNewEntity.class);
                // View updates are deferred to handler instead of being made here.
                handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment, and messages are handled on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // The list is cleared and refilled, not replaced, so the listeners that read list
                // keep working.
                if(list.size()>0){
                    list.clear();
                }
                list.addAll(entity.getList().getTop_list());
                // An empty ranking hides this tab's content and the parent's whole pager; every
                // tab does this, so the pager's visibility follows whichever tab answered last.
                if (list.size()==0){
                    binding.lin.setVisibility(View.GONE);
                    FragmentCompanyHome.fragment.viewbinding.viewpager.setVisibility(View.GONE);
                }else if(list.size()>0){
                    FragmentCompanyHome.fragment.viewbinding.viewpager.setVisibility(View.VISIBLE);
                    binding.lin.setVisibility(View.VISIBLE);
                    // Both optional rows start hidden; the first product always fills lin1, and
                    // the size checks below reveal at most one more row.
                    binding.linProductThree.setVisibility(View.GONE);
                    binding.linProductTwo.setVisibility(View.GONE);
                    binding.lin1Tv1.setText(list.get(0).getTitle());
                    binding.lin1Tv2.setText("¥ "+list.get(0).getPrice());
                    binding.lin1Tv3.setText(list.get(0).getSale_num());
                    LoadImage(binding.lin1Img,list.get(0).getImg());
                    binding.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle=new Bundle();
                            bundle.putString("id",list.get(0).getProduct_id());
                            StartActivity(ActivityProductDetail.class,bundle);
                        }
                    });

                    // Layout by count: 1 item shows lin1 only; 2 items add the card linProductTwo;
                    // 3 items add linProductThree with lin2 and lin3. With 4 or more items neither
                    // branch matches, and only the first product is shown.
                    if(list.size()==2){
                        binding.linProductTwo.setVisibility(View.VISIBLE);
                        binding.linProductTwoTv1.setText(list.get(1).getTitle());
                        binding.linProductTwoTv2.setText("¥ "+list.get(1).getPrice());
                        binding.linProductTwoTv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.linProductTwoImg,list.get(1).getImg());
                        binding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle=new Bundle();
                                bundle.putString("id",list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class,bundle);
                            }
                        });

                    }else if(list.size()==3){
                        binding.linProductThree.setVisibility(View.VISIBLE);
                        binding.lin2Tv1.setText(list.get(1).getTitle());
                        binding.lin2Tv2.setText("¥ "+list.get(1).getPrice());
                        binding.lin2Tv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.lin2Img,list.get(1).getImg());
                        binding.lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle=new Bundle();
                                bundle.putString("id",list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class,bundle);
                            }
                        });

                        binding.lin3Tv1.setText(list.get(2).getTitle());
                        binding.lin3Tv2.setText("¥ "+list.get(2).getPrice());
                        binding.lin3Tv3.setText(list.get(2).getSale_num());
                        LoadImage(binding.lin3Img,list.get(2).getImg());
                        binding.lin3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle=new Bundle();
                                bundle.putString("id",list.get(2).getProduct_id());
                                StartActivity(ActivityProductDetail.class,bundle);
                            }
                        });
                    }

                }

            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While context is null nothing loads, and onActivityCreated repeats the call. Arguments
        // are read again each time, so every switch to this tab sends a fresh request.
        if(isVisibleToUser && context != null){
            type=getArguments().getString("type");
            id=getArguments().getString("id");
            initData();
        }
    }
}
