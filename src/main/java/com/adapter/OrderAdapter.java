/*
 * Binds each order in the list to a recycler row: a company header, one inflated sub-row per
 * product, a total line, and a set of buttons whose labels depend on the order's state string. The
 * click handlers choose their action by reading the label back from the button, so the state chain
 * in convert and the label checks in the listeners must use exactly the same strings. Each action
 * either opens another screen with a Bundle, or asks for confirmation in a dialog and then posts a
 * form through the shared presenter. responseSucceed shows the server's hint and, when a
 * state-changing request succeeds, asks the host to reload through RefreshData.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityComment;
import com.activity.ActivityCompany;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.activity.CustomerServiceWebActivity;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.OrderEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;

/**
 * The adapter is its own IHttpRequest callback, so every post made by a row action reports back to
 * responseSucceed. The tag passed with the post separates reminder requests (1) from
 * state-changing ones (0).
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean> implements IHttpRequest {

    private Context context;
    /**
     * Created once in the constructor and reused by every pay call from any row.
     */
    private PayUtils payUtils = null;
    /**
     * rel_two and rel_three are overwritten in each convert call with the views of the holder
     * being bound, so dismissBtn acts on the current row. They must be assigned before dismissBtn
     * runs.
     */
    private RelativeLayout rel_one,rel_two,rel_three;
    private HttpRequestPresenter httpRequestPresenter = new HttpRequestPresenter(this);
    /**
     * Host hook called from responseSucceed after a successful tag-0 request. It must be set
     * through setRefreshData before such a response arrives, because it is called directly.
     */
    private RefreshData refreshData;

    public void setRefreshData(RefreshData refreshData){
        this.refreshData = refreshData;
    }

    /**
     * Every row uses the same item layout; which buttons show is decided per row in convert.
     */
    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recyclerview_waitpay_item, data);
        this.context = context;
        payUtils = new PayUtils(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity.ListBean.OrderListBean orderEntity) {
        View group_view = helper.getView(R.id.group_view);
        ImageView company_img = helper.getView(R.id.company_img);
        TextView company_name = helper.getView(R.id.company_name);
        TextView order_status = helper.getView(R.id.order_status);
        LinearLayout lin_company = helper.getView(R.id.lin_company);
        LinearLayout lin_product = helper.getView(R.id.lin_product);
        TextView tv_money = helper.getView(R.id.tv_money);
        final Button btn_pay = helper.getView(R.id.btn_pay);
        final Button btn_cancel_order = helper.getView(R.id.btn_cancel_order);
        final Button btn_contact = helper.getView(R.id.btn_contact);
        final Button btn_confirm_receipt = helper.getView(R.id.btn_confirm_receipt);
        final Button btn_logistics = helper.getView(R.id.btn_logistics);
        final Button btnDelete = helper.getView(R.id.btn_delete);
        rel_three = helper.getView(R.id.rel_btn_three);
        rel_two = helper.getView(R.id.rel_btn_two);
        // Hides the separator only for the first row and restores it for the others, because a
        // recycled holder may still carry a hidden separator.
        if (helper.getLayoutPosition() == 0){
            group_view.setVisibility(View.GONE);
        }else {
            group_view.setVisibility(View.VISIBLE);
        }
        order_status.setText(orderEntity.getStatus());
        LoadImage(company_img,orderEntity.getCompany_logo());
        company_name.setText(orderEntity.getCompany_name());
        // Tapping the company header opens the company screen, passing company_id under the key
        // "id".
        lin_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,ActivityCompany.class);
                intent.putExtra("id",orderEntity.getCompany_id());
                context.startActivity(intent);
            }
        });
        // State values "0" to "9" each call dismissBtn and then show one button group with their
        // own labels. Any other non-null value only gets the confirm-button styling and the
        // logistics reset below.
        String state = orderEntity.getState();
        if (null != state){
            // States "5" to "8" give the confirm button the dark background and dark text, and
            // every other state gets the bright style. For example, "2" yields bg_btnlogin with
            // white text, while "6" yields bg_btndark.
            if (state.equals("5") || state.equals("6") || state.equals("7") || state.equals("8")){
                btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btndark);
                btn_confirm_receipt.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            }else {
                btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btnlogin);
                btn_confirm_receipt.setTextColor(context.getResources().getColor(R.color.app_text_white));
            }
            // Reset to visible before the chain runs, because state "5" hides this button and the
            // holder may be reused for an order in another state.
            btn_logistics.setVisibility(View.VISIBLE);
            // State "0" uses the three-button group: contact, delete and pay.
            if (state.equals("0")){
                //待付款
                dismissBtn();
                // dismissBtn has just hidden both groups, so only this group stays visible for the
                // row.
                rel_three.setVisibility(View.VISIBLE);
                btn_contact.setText("联系商家");
                btn_cancel_order.setText("删除订单");
                btn_pay.setText("立即付款");
            }else if (state.equals("1")){
                //待发货
                dismissBtn();
                // State "1" uses the two-button group, with the logistics button acting as contact
                // and the confirm button sending a shipping reminder.
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("提醒发货");
            }else if (state.equals("2")){
                //已發貨
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("查看物流");
                btn_confirm_receipt.setText("确认收货");
            }else if (state.equals("3")){
                //待評價
                dismissBtn();
                // State "3" reuses the three-button group but reassigns roles: delete, view
                // logistics and leave a review.
                rel_three.setVisibility(View.VISIBLE);
                btn_contact.setText("删除订单");
                btn_cancel_order.setText("查看物流");
                btn_pay.setText("立即评价");
            }else if (state.equals("4")){
                dismissBtn();
                // State "4" pairs contact with a remittance reminder, which is posted with tag 1
                // and so never reloads the list.
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("打款提醒");
            }else if (state.equals("5")){
                // State "5" leaves only the confirm button visible, acting as delete, once the
                // logistics button is hidden below.
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("联系商家");
                btn_logistics.setVisibility(View.GONE);
                btn_confirm_receipt.setText("删除订单");
            }else if (state.equals("6")){
                //退款中
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("取消退款");
            }else if (state.equals("7")){
                //退款中
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("取消退款");
            }else if (state.equals("8")){
                dismissBtn();
                // State "8" swaps the roles used in state "2": the logistics button deletes and
                // the confirm button opens logistics.
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("删除订单");
                btn_confirm_receipt.setText("查看物流");
            }else if (state.equals("9")){
                //退款中
                dismissBtn();
                // State "9" pairs contact with confirming receipt of the refund payment.
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText("联系商家");
                btn_confirm_receipt.setText("确认收款");
            }
        }
        // recycled holders still carry the product rows of the previous order
        lin_product.removeAllViews();
        // Adds one sub-row per product in list order; an empty product list leaves the area empty
        // apart from the click listener.
        for (int i = 0;i < orderEntity.getProduct_list().size();i++){
            // Inflated with no parent, so the sub-row's root layout attributes do not produce
            // layout params; lin_product supplies defaults when the row is added.
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product,null);
            ImageView img_child = view.findViewById(R.id.img_child);
            TextView child_name = view.findViewById(R.id.child_name);
            TextView child_type = view.findViewById(R.id.child_type);
            TextView child_price = view.findViewById(R.id.child_price);
            TextView child_count = view.findViewById(R.id.child_count);
            OrderEntity.ListBean.OrderListBean.ProductListBean productList = orderEntity.getProduct_list().get(i);
            LoadImage(img_child,productList.getGpic());
            child_name.setText(productList.getGoodname());
            child_type.setText(productList.getSpec_info());
            // Prefixes the unit price with "¥ " and the count with "×". For example, unitprice
            // "12.50" and nums "2" display as "¥ 12.50" and "×2".
            child_price.setText("¥ "+productList.getUnitprice());
            child_count.setText("×"+productList.getNums());
            lin_product.addView(view);
        }
        // Shows the server-supplied bottom line as given; the adapter does no sum of its own.
        tv_money.setText(orderEntity.getOrder_bottom());
        // Tapping the product area opens the order details screen for this order id.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id",orderEntity.getOrder_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityOrderDetails.class,bundle);
            }
        });
        //联系商家或删除订单
        btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label set in the state chain decides the action here; a label matching
                // neither branch makes the tap do nothing.
                if (btn_contact.getText().equals("联系商家")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",orderEntity.getUser_service_url());
                    CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class,bundle);
                }else if (btn_contact.getText().equals("删除订单")){
                    doDelete(orderEntity.getOrder_id());
                }
            }
        });
        //删除订单或查看物流
        btn_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In state "0" this button deletes the order, and in state "3" it opens logistics.
                if (btn_cancel_order.getText().equals("删除订单")){
                    doDelete(orderEntity.getOrder_id());
                }else if (btn_cancel_order.getText().equals("查看物流")) {
                    //查看物流
                    lookOrder(orderEntity.getOrder_id());
                }
            }
        });
        //支付或评价
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "立即付款" is assigned for state 0 orders.
                if (btn_pay.getText().equals("立即付款")){
                    // Hands both the payment id and the order id to pay, which decides whether to
                    // ask for confirmation first.
                    pay(orderEntity.getPayment_id(),orderEntity.getOrder_id());
                }else if (btn_pay.getText().equals("立即评价")){
                    // Gathers the goodid of each product in list order; for example, an order with
                    // two products passes a two-element list under "productid".
                    ArrayList<String> product = new ArrayList<>();
                    for (int i = 0;i <orderEntity.getProduct_list().size();i++){
                        product.add(orderEntity.getProduct_list().get(i).getGoodid());
                    }
                    comment(orderEntity.getOrder_id(),orderEntity.getCompany_id(),product);
                }
            }
        });
        //查看物流、删除订单或联系商家
        btn_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three states use this button differently: "2" to view logistics, "8" to delete,
                // and the remaining listed states to contact the seller.
                if (btn_logistics.getText().equals("查看物流")){
                    lookOrder(orderEntity.getOrder_id());
                }else if (btn_logistics.getText().equals("删除订单")){
                    doDelete(orderEntity.getOrder_id());
                }else if (btn_logistics.getText().equals("联系商家")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",orderEntity.getUser_service_url());
                    CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class,bundle);
                }
            }
        });
        //確認收貨或提醒發貨
        btn_confirm_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "确认收货" is assigned for state 2 orders.
                if (btn_confirm_receipt.getText().equals("提醒发货")){
                    // The shipping reminder is posted with tag 1, so a success only shows the
                    // hint.
                    tips(orderEntity.getCompany_id(),orderEntity.getOrder_id());
                }else if (btn_confirm_receipt.getText().equals("确认收货")){
                    // confirmOrder, cancleRebund, confirmRebund and doDelete each show a dialog
                    // first and post only after it is confirmed.
                    confirmOrder(orderEntity.getOrder_id());
                }else if (btn_confirm_receipt.getText().equals("取消退款")){
                    cancleRebund(orderEntity.getOrder_id());
                }else if (btn_confirm_receipt.getText().equals("删除订单")){
                    doDelete(orderEntity.getOrder_id());
                }else if (btn_confirm_receipt.getText().equals("查看物流")){
                    //查看物流
                    lookOrder(orderEntity.getOrder_id());
                }else if (btn_confirm_receipt.getText().equals("确认收款")){
                    confirmRebund(orderEntity.getOrder_id());
                }else if (btn_confirm_receipt.getText().equals("打款提醒")){
                    rebundTips(orderEntity.getCompany_id(),orderEntity.getOrder_id());
                }
            }
        });
    }

    /**
     * Hides both button groups of the row currently held in rel_two and rel_three. Callers then
     * show exactly one of them.
     */
    private void dismissBtn() {
        rel_two.setVisibility(View.GONE);
        rel_three.setVisibility(View.GONE);
    }

    /**
     * Builds a new ImageLoad on each call, using the adapter's context.
     */
    protected void LoadImage(ImageView img, String url){
        new ImageLoad(context).displayImage(img,url);
    }

    /**
     * Posts the token, order id and company id to the reminder endpoint with tag 1, so
     * responseSucceed shows the hint but never reloads.
     */
    private void tips(String companyId, String id) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(mContext));
        builder.add("id", id);
        builder.add("company_id", companyId);
        httpRequestPresenter.httpPostRequset("apps/order/remind", builder, null, null, 1);
    }

    /**
     * Same form as tips, sent to the remittance-reminder endpoint, also with tag 1.
     */
    private void rebundTips(String companyId, String id) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(mContext));
        builder.add("id", id);
        builder.add("company_id", companyId);
        httpRequestPresenter.httpPostRequset("apps/order/remindRemittance", builder, null, null, 1);
    }

    /**
     * Payment id "3" first asks whether to pay from the balance, while any other value starts
     * payment at once. Both paths make the same initD call.
     */
    private void pay(final String payment_id, final String id){
        if (payment_id.equals("3")){
            // The negative button carries the confirm label and runs the action, while the
            // positive button only closes the dialog. The other confirmation dialogs in this class
            // use the same layout.
            new CustomDialog.Builder(context)
                    .setMessage("是否使用余额支付？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            payUtils.initD(4,payment_id,id);
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }else {
            payUtils.initD(4,payment_id,id);
        }

    }

    /**
     * Opens the logistics screen for the order id; nothing is posted.
     */
    private void lookOrder(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        MyApplication.okHttpManage.StartActivity(context, ActivityLogistics.class, bundle);
    }

    /**
     * After confirmation, posts the order id and token to the receive endpoint with tag 0, so a
     * "40000" reply reloads the list.
     */
    private void confirmOrder(final String id) {
        new CustomDialog.Builder(context)
                .setMessage("是否确认收货？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FormEncodingBuilder builder = new FormEncodingBuilder();
                        builder.add("id",id);
                        builder.add("token", UserUntil.getToken(context));
                        httpRequestPresenter.httpPostRequset("apps/order/receive",builder,null,null,0);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Passes the order id, company id and product ids under "id", "companyid" and "productid" to
     * the comment screen.
     */
    private void comment(String orderId, String companyId, ArrayList<String> productid){
        Bundle bundle = new Bundle();
        bundle.putString("id",orderId);
        bundle.putString("companyid",companyId);
        bundle.putStringArrayList("productid",productid);
        MyApplication.okHttpManage.StartActivity(context, ActivityComment.class,bundle);
    }

    /**
     * After confirmation, posts the token and order id to cancel the refund, with tag 0 so a
     * success triggers a reload.
     */
    private void cancleRebund(final String id) {
        new CustomDialog.Builder(context)
                .setMessage("是否取消退款？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FormEncodingBuilder builder = new FormEncodingBuilder();
                        builder.add("token",UserUntil.getToken(mContext));
                        builder.add("id",id);
                        httpRequestPresenter.httpPostRequset("apps/order/refundCancle",builder,null,null,0);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * After confirmation, posts the token and order id to confirm the refund was received, with
     * tag 0.
     */
    private void confirmRebund(final String id) {
        new CustomDialog.Builder(context)
                .setMessage("是否确认收款？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FormEncodingBuilder builder = new FormEncodingBuilder();
                        builder.add("token",UserUntil.getToken(mContext));
                        builder.add("id",id);
                        httpRequestPresenter.httpPostRequset("apps/order/refundConfirm",builder,null,null,0);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * After confirmation, posts the order id and token to the delete endpoint with tag 0; the row
     * disappears only through the host's reload.
     */
    private void doDelete(final String id) {
        new CustomDialog.Builder(context)
                .setMessage("是否刪除该订单？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FormEncodingBuilder builder = new FormEncodingBuilder();
                        builder.add("id",id);
                        builder.add("token",UserUntil.getToken(context));
                        httpRequestPresenter.httpPostRequset("apps/order/del",builder,null,null,0);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Every response shows its "hint" text, and only code "40000" on a tag other than 1 calls
     * refreshData. For example, a successful delete (tag 0) toasts and reloads, while a successful
     * reminder (tag 1) only toasts. A reply without "hint" or "code" throws JSONException, which
     * is printed and skips the reload.
     */
    @Override
    public void responseSucceed(int tag, String s, Object object) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            CommonUntil.Toast(context,jsonObject.getString("hint"));
            if (jsonObject.getString("code").equals("40000") && tag != 1){
                refreshData.refreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to react after a state-changing request succeeds.
     */
    public interface RefreshData{
        void refreshData();
    }
}
