/*
 * Binds one row of a product management search list: a product's picture, title, price, stock
 * count and sales count, plus a bar of action buttons picked by the id and type strings given at
 * construction. The id chooses one of three button groups. Type "comment" is checked afterwards,
 * so it overrides that choice with a single comment entry. The action buttons do no work here:
 * they pass an action code, the row position and the product id to the shared
 * ProductManageSearchPresenter. Tapping the row body or the comment entry starts another screen
 * through MyApplication.okHttpManage, with the product id in a Bundle.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MyApplication;
import com.activity.ActivityProductDetail;
import com.activity.ActivityProductManageCommentList;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ProductManageSearchEntity;
import com.zalmevan.presenter.ProductManageSearchPresenter;

import java.util.List;

import org.obvaren.bralelor.R;

public class ProductManageSearchAdapter extends BaseQuickAdapter<ProductManageSearchEntity.ListBean.ProductListBean> {
    private Context context;
    private ProductManageSearchPresenter mPresenter;
    /**
     * Both strings start empty, but the constructor overwrites them, so passing null for either
     * would make the equals calls in convert throw.
     */
    private String id = "";
    private String type = "";

    /**
     * Every row inflates item_product_manage_search. The list goes to the base adapter as its
     * data, and the presenter is kept to receive all button actions.
     */
    public ProductManageSearchAdapter(Context context, ProductManageSearchPresenter mPresenter, List<ProductManageSearchEntity.ListBean.ProductListBean> listBean, String id, String type) {
        super(R.layout.item_product_manage_search, listBean);
        this.context = context;
        this.mPresenter = mPresenter;
        this.id = id;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductManageSearchEntity.ListBean.ProductListBean listBean) {
        // Read once at bind time and captured by every click listener below, so the presenter gets
        // the position the row had when it was bound.
        int position = viewHolder.getLayoutPosition();
        ImageView imgView = viewHolder.getView(R.id.img);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_price = viewHolder.getView(R.id.tv_price);
        TextView count_stock = viewHolder.getView(R.id.count_stock);
        TextView count_sale = viewHolder.getView(R.id.count_sale);
        RelativeLayout rel_bottom = viewHolder.getView(R.id.rel_bottom);
        LinearLayout lin_upsale = viewHolder.getView(R.id.lin_upsale);
        LinearLayout lin_upsale_edit = viewHolder.getView(R.id.lin_upsale_edit);
        LinearLayout lin_upsale_downsale = viewHolder.getView(R.id.lin_upsale_downsale);
        LinearLayout lin_upsale_delete = viewHolder.getView(R.id.lin_upsale_delete);
        LinearLayout lin_upsale_selectgroup = viewHolder.getView(R.id.lin_upsale_selectgroup);
        LinearLayout lin_emptystock = viewHolder.getView(R.id.lin_emptystock);
        LinearLayout lin_emptystock_edit = viewHolder.getView(R.id.lin_emptystock_edit);
        LinearLayout lin_emptystock_addstock = viewHolder.getView(R.id.lin_emptystock_addstock);
        LinearLayout lin_emptystock_delete = viewHolder.getView(R.id.lin_emptystock_delete);
        LinearLayout lin_emptystock_movetostorehouse = viewHolder.getView(R.id.lin_emptystock_movetostorehouse);
        LinearLayout lin_storehouse = viewHolder.getView(R.id.lin_storehouse);
        LinearLayout lin_storehouse_edit = viewHolder.getView(R.id.lin_storehouse_edit);
        LinearLayout lin_storehouse_upsale = viewHolder.getView(R.id.lin_storehouse_upsale);
        LinearLayout lin_storehouse_delete = viewHolder.getView(R.id.lin_storehouse_delete);
        LinearLayout lin_comment = viewHolder.getView(R.id.lin_comment);
        LinearLayout lin_child = viewHolder.getView(R.id.lin_child);

        // Each branch shows one of the three action groups and hides the others and the comment
        // entry. An id other than "1", "2" or "3" changes none of the four, leaving the visibility
        // from the layout or from an earlier bind of this view.
        if (id.equals("1")) {
            lin_upsale.setVisibility(View.VISIBLE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);
            lin_comment.setVisibility(View.GONE);
            lin_upsale_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            lin_upsale_downsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each action sends the presenter a numeric code together with the position
                    // and the product id. The delete buttons in all three groups send the same
                    // code, 1.
                    mPresenter.showDialogTips(2, position, listBean.getProduct_id());

                }
            });
            lin_upsale_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(1, position, listBean.getProduct_id());
                }
            });
            lin_upsale_selectgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group selection calls getGroupTitle instead of a tips dialog, with the same
                    // position and product id.
                    mPresenter.getGroupTitle(position, listBean.getProduct_id());
                }
            });
        } else if (id.equals("2")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.VISIBLE);
            lin_storehouse.setVisibility(View.GONE);
            lin_comment.setVisibility(View.GONE);
            lin_emptystock_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            lin_emptystock_addstock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Adding stock uses its own presenter method, showDialogAddStock, with code 6.
                    mPresenter.showDialogAddStock(6, position, listBean.getProduct_id());
                }
            });
            lin_emptystock_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(1, position, listBean.getProduct_id());
                }
            });
            lin_emptystock_movetostorehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(4, position, listBean.getProduct_id());
                }
            });
        } else if (id.equals("3")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.VISIBLE);
            lin_comment.setVisibility(View.GONE);
            lin_storehouse_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            lin_storehouse_upsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(3, position, listBean.getProduct_id());
                }
            });
            lin_storehouse_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogTips(1, position, listBean.getProduct_id());
                }
            });
        }
        // This test runs after the id branch, so with type "comment" the three groups are hidden
        // again whatever the id was, and only the comment entry shows.
        if (type.equals("comment")) {
            lin_upsale.setVisibility(View.GONE);
            lin_emptystock.setVisibility(View.GONE);
            lin_storehouse.setVisibility(View.GONE);
            lin_comment.setVisibility(View.VISIBLE);
            lin_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listBean.getProduct_id());
                    // Opens the comment list for this product, with the product id under the key
                    // "id".
                    MyApplication.okHttpManage.StartActivity(context, ActivityProductManageCommentList.class, bundle);
                }
            });
        }


        tv_name.setText(listBean.getTitle());
        LoadImage(imgView, listBean.getImg());
        // The price follows a yuan sign and a space, so a price of "25.00" displays as "¥ 25.00".
        tv_price.setText("¥ " + listBean.getPrice());
        count_stock.setText(listBean.getNum());
        count_sale.setText(listBean.getSale_num());

        // In every id and type mode, the row body opens the product detail screen, using the same
        // "id" key.
        lin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", listBean.getProduct_id());
                MyApplication.okHttpManage.StartActivity(context, ActivityProductDetail.class, bundle);
            }
        });
    }

    /**
     * Makes a new ImageLoad for each call and has it display the image at imgUrl in imageView.
     */
    protected void LoadImage(ImageView imageView, String imgUrl) {
        ImageLoad il = new ImageLoad(context);
        il.displayImage(imageView, imgUrl);
    }
}
