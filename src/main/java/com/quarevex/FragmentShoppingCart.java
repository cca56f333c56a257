/*
 * Shows the member's cart from apps/cart/index as a list whose rows carry a tick box, a count and
 * a link to the product. It keeps the set of ticked cart ids, which drives the total, the all box,
 * deleting and settling. Every request ends in responseSucceed and is told apart by LOAD, DELETE
 * or COUNT; a reply not coded 40000 only shows its hint. A load replaces the rows and prunes the
 * ticks, a delete clears the ticks and reloads, and a count change just reloads. The cart is
 * loaded on each resume and on pull-down, after onActivityCreated has built the adapter and its
 * handlers.
 */
package com.quarevex;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityProductDetail;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ShoppingCartEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.bralelor.databinding.FragmentShoppingCartBinding;

/**
 * 购物车: the member's cart rows, ticked ones counted into the total; a row's count opens its count
 * changer (apps/cart/edit); the ticked rows are deleted or settled, settling opens ActivityConfirmOrder
 * with their cart ids as "subid" ("3,7").
 * ActivityShoppingCar shows this fragment; ActivityMainHome keeps one as a tab.
 */
public class FragmentShoppingCart extends BaseFragment implements IHttpRequest {

    /**
     * Request codes passed with each call and handed back to responseSucceed, so the replies can
     * be told apart.
     */
    private static final int LOAD = 0;
    private static final int DELETE = 1;
    private static final int COUNT = 2;

    private FragmentShoppingCartBinding mBinding;
    /**
     * Built with no rows; the first load fills it.
     */
    private BaseQuickAdapter<ShoppingCartEntity.ListBean.CartListBean> mAdapter;
    /** cart_id of each ticked row, in the order they were ticked. */
    private final Set<String> mChecked = new LinkedHashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so rows ordered in ActivityConfirmOrder are gone.
        initData();
    }

    private void initView() {
        // Binds one cart row. It runs again whenever a row view is reused or the data changes, so
        // each listener set here replaces the one left over from the row shown before.
        mAdapter = new BaseQuickAdapter<ShoppingCartEntity.ListBean.CartListBean>(context, R.layout.item_shopping_cart_goods, null) {
            @Override
            protected void convert(BaseViewHolder holder, final ShoppingCartEntity.ListBean.CartListBean item) {
                holder.setText(R.id.tv_company, item.getCompany_name())
                        .setText(R.id.tv_name, item.getGoodname())
                        .setText(R.id.tv_spec, item.getSpec_info())
                        .setText(R.id.tv_price, "¥ " + item.getUnitprice())
                        .setText(R.id.tv_num, "x" + item.getNums());
                LoadImage((ImageView) holder.getView(R.id.iv_img), item.getGpic());
                // Tapping the count text opens the count changer for this row only.
                holder.getView(R.id.tv_num).setOnClickListener(v -> showCount(item));
                CheckBox checkBox = holder.getView(R.id.cbx_item);
                // Rows are recycled: the old listener goes before the box shows this row's state.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mChecked.contains(item.getCart_id()));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mChecked.add(item.getCart_id());
                        } else {
                            mChecked.remove(item.getCart_id());
                        }
                        showTotal();
                    }
                });
                // A tap elsewhere on the row opens the product page, with the row's product_id
                // passed as "id".
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getProduct_id());
                        StartActivity(ActivityProductDetail.class, bundle);
                    }
                });
            }
        };
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        // Run once with no rows, so the total shows ¥0.00 and the all box starts unticked.
        showTotal();
    }

    private void initClick() {
        // Pull-down reloads the whole cart; ticks on rows that are still present survive the
        // reload.
        mBinding.swipe.setOnRefreshListener(() -> initData());
        // A click listener is used rather than a checked-change one, so showTotal setting the box
        // in code never fires this. By the time it runs, the click has already flipped the box:
        // ticked means every loaded row, unticked means none.
        mBinding.cbxAll.setOnClickListener(v -> {
            mChecked.clear();
            if (mBinding.cbxAll.isChecked()) {
                for (ShoppingCartEntity.ListBean.CartListBean item : mAdapter.getData()) {
                    mChecked.add(item.getCart_id());
                }
            }
            // Rebinds every row so each box shows the new set.
            mAdapter.notifyDataSetChanged();
            showTotal();
        });
        mBinding.btnDelete.setOnClickListener(v -> {
            if (mChecked.isEmpty()) {
                Toast("请选择商品");
                return;
            }
            FormEncodingBuilder params = new FormEncodingBuilder();
            // All ticked ids go in one comma-joined request; the rows stay on screen until the
            // reload that follows the reply.
            params.add("ids", TextUtils.join(",", mChecked));
            params.add("token", UserUntil.getToken(context));
            startLoad(1);
            httpPostRequset(this, "apps/cart/del", params, null, null, DELETE);
        });
        mBinding.btnSettle.setOnClickListener(v -> {
            if (mChecked.isEmpty()) {
                Toast("请选择商品");
                return;
            }
            Bundle bundle = new Bundle();
            // Nothing is sent to the server here and the ticks stay; onResume reloads the cart on
            // return.
            bundle.putString("subid", TextUtils.join(",", mChecked));
            StartActivity(ActivityConfirmOrder.class, bundle);
        });
    }

    /** The count changer of a row (dialog_shopping_changetype): − and + (not below 1) or a typed count, saved on the server. */
    private void showCount(final ShoppingCartEntity.ListBean.CartListBean item) {
        final DialogShoppingChangetypeBinding counter = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_shopping_changetype, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(counter.getRoot());
        counter.tvTitleName.setText(item.getGoodname());
        counter.tvSize.setText(item.getSpec_info());
        counter.etNum.setText(item.getNums());
        // The minus button never goes below 1: a shown 3 becomes 2, a shown 1 stays 1, and
        // unreadable text counts as 1, so it also becomes 1.
        counter.btnL.setOnClickListener(v -> counter.etNum.setText(String.valueOf(Math.max(1, count(counter) - 1))));
        // The plus button uses the same reading, so unreadable text becomes 2.
        counter.btnR.setOnClickListener(v -> counter.etNum.setText(String.valueOf(count(counter) + 1)));
        counter.btnClose.setOnClickListener(v -> dialog.dismiss());
        counter.btnOk.setOnClickListener(v -> {
            FormEncodingBuilder params = new FormEncodingBuilder();
            params.add("id", item.getCart_id());
            // The typed text is sent as it stands, not passed through count, so the server
            // receives exactly what the box holds.
            params.add("num", counter.etNum.getText().toString().trim());
            params.add("token", UserUntil.getToken(context));
            startLoad(1);
            httpPostRequset(this, "apps/cart/edit", params, null, null, COUNT);
            // The dialog closes at once; the new count appears only after the COUNT reply triggers
            // a reload.
            dialog.dismiss();
        });
        dialog.show();
    }

    private static int count(DialogShoppingChangetypeBinding counter) {
        String typed = counter.etNum.getText().toString().trim();
        // Only one to five digits count as a number, which keeps parseInt well inside int range;
        // empty text, letters or six digits all read as 1. A typed "0" reads as 0, so both minus
        // and plus give 1.
        return typed.matches("[0-9]{1,5}") ? Integer.parseInt(typed) : 1;
    }

    private void initData() {
        // The spinner is turned on before the request; the swipe layout is also passed along with
        // the request.
        mBinding.swipe.setRefreshing(true);
        httpGetRequset(this, "apps/cart/index?token=" + UserUntil.getToken(context), ShoppingCartEntity.class, mBinding.swipe, LOAD);
    }

    /** The sum of price times count over the ticked rows; the all box is ticked when every row is. */
    private void showTotal() {
        double total = 0;
        for (ShoppingCartEntity.ListBean.CartListBean item : mAdapter.getData()) {
            if (mChecked.contains(item.getCart_id())) {
                // For example, two ticked rows at 12.50 × 2 and 3.00 × 1 give 28.00.
                total += Double.parseDouble(item.getUnitprice()) * Integer.parseInt(item.getNums());
            }
        }
        mBinding.tvTotal.setText(String.format("合计: ¥%.2f", total));
        // An empty cart never shows the all box ticked, even though no row is left unticked.
        mBinding.cbxAll.setChecked(!mAdapter.getData().isEmpty() && mChecked.size() == mAdapter.getData().size());
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // Refused replies of every kind stop here, so a refused delete keeps its ticks and a
            // refused load keeps the old rows.
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
            if (requestCode == LOAD) {
                List<ShoppingCartEntity.ListBean.CartListBean> list = ((ShoppingCartEntity) entity).getList().getCart_list();
                // Ticks of rows that are no longer in the cart are dropped.
                Set<String> ids = new LinkedHashSet<>();
                for (ShoppingCartEntity.ListBean.CartListBean item : list) {
                    ids.add(item.getCart_id());
                }
                mChecked.retainAll(ids);
                mAdapter.setNewData(list);
                // The empty notice follows the freshly loaded list.
                mBinding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                showTotal();
            } else if (requestCode == DELETE) {
                Toast(json.optString("hint"));
                // The ticks are cleared because the ticked rows were the ones deleted; the reload
                // then shows what remains.
                mChecked.clear();
                initData();
            } else if (requestCode == COUNT) {
                // The count is kept on the server, so reloading brings in the new count and the
                // new total.
                initData();
            }
        } catch (JSONException e) {
            // For an unreadable reply, the rows and ticks are left as they were.
            e.printStackTrace();
        }
    }
}
