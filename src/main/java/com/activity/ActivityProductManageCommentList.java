/*
 * Loads one product's comments from apps/merchantsProduct/comment a page at a time and shows them
 * in a RecyclerView. onCreate wires the adapter, the tap handler and the refresh listener, then
 * sends the first request. Pull-to-refresh resets page to 1 and load-more raises it before calling
 * initData again. responseSucceed reads the same page field to decide whether the reply replaces
 * or extends the rows. A rejected reply steps page back so the next load-more asks for that page
 * again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ProductCommentAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.ProductComment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductManageCommentListBinding;

/**
 * 评价列表: the members' comments on one of the shop's products ("id"), paged; a tap answers the
 * comment (ActivityProductManageCommentReply, "id" the comment).
 */
public class ActivityProductManageCommentList extends BaseActivity implements IHttpRequest {

    private ActivityProductManageCommentListBinding mBinding;
    private String mId = "";
    /**
     * 1-based page, changed before each request goes out, so responseSucceed reads it as the page
     * the reply belongs to.
     */
    private int page = 1;
    private ProductCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_list);
        initToolBar(mBinding.toolbar, "评价列表");
        mId = getIntent().getExtras().getString("id");
        // Starts with no rows; the first successful reply fills it through setNewData.
        mAdapter = new ProductCommentAdapter(null);
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // Reads the comment from the adapter's current data, so position indexes the rows
            // shown, including pages appended later.
            bundle.putString("id", mAdapter.getData().get(position).getComment_id());
            StartActivity(ActivityProductManageCommentReply.class, bundle);
        });
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
        startLoad(1);
        initData();
    }

    private void initData() {
        // The ProductComment class tells the base request which bean to parse the reply into; the
        // result arrives in responseSucceed with request code 0.
        httpGetRequset(this, "apps/merchantsProduct/comment?token=" + UserUntil.getToken(context) + "&id=" + mId + "&page=" + page, ProductComment.class, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        // Stops the initial spinner and whichever refresh gesture started the request, whatever
        // the outcome.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                // Undoes the increment from onRefreshLoadMore: a failed page 3 leaves page at 2,
                // so the next load-more retries page 3. Page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                Toast(json.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On text that is not a JSON object nothing further happens and the shown rows stay as
            // they were.
            return;
        }
        List<ProductComment.ListBean.CommentListBean> comments = ((ProductComment) entity).getList().getComment_list();
        // Ten rows count as a full page: 10 or more keep load-more on, while fewer (say 7) mark
        // the last page and turn it off.
        mBinding.refresh.setLoadMore(comments.size() >= 10);
        // Page 1 (first load or pull-to-refresh) replaces the rows; later pages append.
        if (page == 1) {
            mAdapter.setNewData(comments);
            if (comments.isEmpty()) {
                Toast("暂无评价");
            }
        } else {
            mAdapter.addData(comments);
        }
    }
}
