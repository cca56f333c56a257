package com.zalmevan.model;

import android.content.Context;

import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.zalmevan.view.ProductManageSearchView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The product actions of the management list. Each posts the product id (and the value the action
 * needs) with the token, under the action's TYPE as request code (1 delete, 2 take down, 3 put on
 * sale, 4 move to warehouse, 5 add to group, 6 add stock); the server's hint is shown and the view
 * is told the result with that TYPE.
 */
public class ProductManageSearchModel implements IHttpRequest {

    private Context context;
    private ProductManageSearchView mView;
    private HttpRequestPresenter httpRequestPresenter;

    /**
     * The presenter's own reply callback handles only its group list, so the model takes the
     * replies of its actions itself.
     */
    public ProductManageSearchModel(Context context, IHttpRequest presenter, ProductManageSearchView mView) {
        this.context = context;
        this.mView = mView;
        httpRequestPresenter = new HttpRequestPresenter(this);
    }

    public void delete(int TYPE, int position, String id) {
        post("apps/merchantsProduct/del", TYPE, id, null, null);
    }

    public void downSale(int TYPE, int position, String id) {
        post("apps/merchantsProduct/downSale", TYPE, id, null, null);
    }

    public void upSale(int TYPE, int position, String id) {
        post("apps/merchantsProduct/upSale", TYPE, id, null, null);
    }

    /** A sold-out product goes to the warehouse as a taken-down one does. */
    public void moveStoreHouse(int TYPE, int position, String id) {
        post("apps/merchantsProduct/downSale", TYPE, id, null, null);
    }

    public void addGroup(int TYPE, int position, String id, String groupid) {
        post("apps/merchantsProduct/moveGroup", TYPE, id, "group_id", groupid);
    }

    public void addStock(int TYPE, int position, String id, String stock) {
        post("apps/merchantsProduct/addStock", TYPE, id, "stock", stock);
    }

    private void post(String url, int TYPE, String id, String key, String value) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id);
        if (key != null) {
            builder.add(key, value);
        }
        builder.add("token", UserUntil.getToken(context));
        httpRequestPresenter.httpPostRequset(url, builder, null, null, TYPE);
    }

    @Override
    public void responseSucceed(int TYPE, String result, Object entity) {
        try {
            JSONObject json = new JSONObject(result);
            CommonUntil.Toast(context, json.optString("hint"));
            mView.refreshData(json.optString("code").equals("40000") ? 1 : 0, TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
