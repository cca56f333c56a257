/*
 * Binds the member page's common-function items. Each item shows a title and an icon, and a tap
 * routes by the item's href string to a screen or dialog. The five collection hrefs all open one
 * collection screen, told apart by a favorite_category number. listBeen is supplied by the caller
 * and read only by the company_home route. The invite-code dialog is created once per adapter and
 * shared by every row.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.MyApplication;
import com.activity.ActivityAddProductMessage;
import com.activity.ActivityAddress;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityMyCollect;
import com.activity.ActivityMyCommission;
import com.activity.ActivityMyCoupon;
import com.activity.ActivityMywallet;
import com.activity.ActivityWeb;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.custom.DialogCode;
import com.entity.MemberEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 类描述：我的界面常用功能item的adapter
 */

public class MemberCommonAdapter extends BaseQuickAdapter<MemberEntity.ListBean.SectionBean.SectionItemsBean> {

    private Context context;
    /**
     * Sent as the "id" extra to ActivityCompany when the company_home item is tapped. It is the
     * same for every row.
     */
    private String listBeen;
    /**
     * Built once in the constructor from the adapter's context and shown by the fill_invite_code
     * item.
     */
    private DialogCode mDialogCode;

    /**
     * The caller supplies the layout, so this binding works with any item layout that has the
     * tv_common_title and iv_common_logo views.
     */
    public MemberCommonAdapter(int layoutResId, List<MemberEntity.ListBean.SectionBean.SectionItemsBean> data, Context context,String listBeen) {
        super(layoutResId, data);
        this.context = context;
        this.listBeen = listBeen;
        mDialogCode = new DialogCode(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberEntity.ListBean.SectionBean.SectionItemsBean item) {
        helper.setText(R.id.tv_common_title, item.getTitle()).setTextColor(R.id.tv_common_title, context.getResources().getColor(R.color.app_text_dark));
        //设置图标
        ImageView iv = (ImageView) helper.getView(R.id.iv_common_logo);
        // The icon is loaded only when a URL is present. Otherwise the ImageView is not touched at
        // this bind.
        if (!TextUtils.isEmpty( item.getIcon() )) {
            MyApplication.okHttpManage.LoadImage(iv, item.getIcon());
        }

        // Each bind sets a new listener on the whole row, replacing the one for the row's previous
        // item. The checks below are separate ifs, but each compares against a different literal,
        // so at most one matches. An unknown href does nothing. getHref() must be non-null.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转我的页面的地址管理
                if(item.getHref().equals("address")){
                    Intent intent = new Intent(context,ActivityAddress.class);
                    context.startActivity(intent);
                }

                //跳转产品收藏
                if(item.getHref().equals("product_collect")){
                    Intent intent = new Intent(context,ActivityMyCollect.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getTitle());
                    bundle.putInt("favorite_category",2);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                //跳转资讯收藏
                if(item.getHref().equals("new_collect")){
                    Intent intent = new Intent(context,ActivityMyCollect.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getTitle());
                    bundle.putInt("favorite_category",1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                //跳转圈子收藏
                if(item.getHref().equals("circle_collect")){
                    Intent intent = new Intent(context,ActivityMyCollect.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getTitle());
                    bundle.putInt("favorite_category",5);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                //跳转商家收藏
                if(item.getHref().equals("company_collect")){
                    Intent intent = new Intent(context,ActivityMyCollect.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getTitle());
                    bundle.putInt("favorite_category",3);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                //跳转需求收藏
                if(item.getHref().equals("need_collect")){
                    Intent intent = new Intent(context,ActivityMyCollect.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",item.getTitle());
                    bundle.putInt("favorite_category",4);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                //跳转我的店铺
                if(item.getHref().equals("company_home")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",listBeen);
                    MyApplication.okHttpManage.StartActivity(context, ActivityCompany.class,bundle);
                }
                //跳转我的店铺发布产品
                if(item.getHref().equals("company_product_add")){
                    MyApplication.okHttpManage.StartActivity(context, ActivityAddProductMessage.class);
                }
                // company_apply and company_status open the same form. The "company_apply" extra
                // tells it which mode to use and equals the href itself.
                if(item.getHref().equals("company_apply")){//跳转申请企业
                    Bundle bundle = new Bundle();
                    bundle.putString("company_apply","company_apply");
                    MyApplication.okHttpManage.StartActivity(context, ActivityCompanyAdd.class,bundle);
                }
                if(item.getHref().equals("company_status")){//跳转入驻申请企查看进度
                    Bundle bundle = new Bundle();
                    bundle.putString("company_apply","company_status");
                    MyApplication.okHttpManage.StartActivity(context, ActivityCompanyAdd.class,bundle);
                }
                //跳转邀请码
                if(item.getHref().equals("invite_code")){
                    // The web page is selected by flag "invitecode", and the item's num field is
                    // passed as uid.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","invitecode");
                    bundle.putString("uid",item.getNum());
                    MyApplication.okHttpManage.StartActivity(context, ActivityWeb.class,bundle);
                }
                //跳转我的页面的填写邀请码
                if(item.getHref().equals("fill_invite_code")){
                    // Shows the shared invite-code dialog instead of starting a screen.
                    mDialogCode.dialogShow();
                }
                //跳转我的钱包
                if(item.getHref().equals("wallet")){
                    MyApplication.okHttpManage.StartActivity(context, ActivityMywallet.class);
                }

                //跳转优惠券
                if(item.getHref().equals("coupon")){
                    MyApplication.okHttpManage.StartActivity(context, ActivityMyCoupon.class);
                }

                //跳转我的佣金
                if(item.getHref().equals("commission")){

                    MyApplication.okHttpManage.StartActivity(context, ActivityMyCommission.class);
                }
            }
        });
    }
}
