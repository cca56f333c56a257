/*
 * Shows a paged feed of posts for the user id passed as "id", loaded over HTTP into a
 * pull-to-refresh ListView, and serves as the DynamicView that a presenter calls back after praise
 * or collect actions. requestData enqueues the call; the OkHttp callback tags each post with a
 * dynamic type from its share_model and image count, then posts a what-code to handler, which
 * rebuilds or redraws the adapter. page and flag are shared by the refresh listener, the callback
 * and handler. Opening a post records its row position so onActivityResult can patch that row's
 * counts and states and redraw only that row.
 */
package com.quarevex;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.activity.ActivityDorviFenDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.base.BaseCompanyFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.MomentsInfo;
import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.FriendCircleAdapterUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyDorviFenBinding;

public class FragmentCompanyDorviFen extends BaseCompanyFragment implements DynamicView {
    private FragmentFragmentCompanyDorviFenBinding binding;
    /**
     * Read from the arguments only while still null, then sent as user_id.
     */
    private String id;
    private int page = 1;
    private String tonken;
    private MomentsInfo momentsInfo;
    /**
     * Points at the most recently created instance of this fragment; each onCreateView overwrites
     * it.
     */
    public static FragmentCompanyDorviFen fragmentDorviFen;
    private ImageView img;

    /**
     * Replaced by a new list object on each page-1 load, so the adapter is rebuilt by message 1
     * then.
     */
    public List<MomentsInfo.ListBean> list = new ArrayList<>();
    /**
     * True while the latest request is a load-more: rows are appended, and message 3 gives the
     * page back.
     */
    private Boolean flag = false;
    public int type = 0;
    private DynamicPresenterImpl mPresenter;
    private FriendCircleAdapter adapter;
    /**
     * Request code matched in onActivityResult to recognise a return from the post detail screen.
     */
    private static final int REQUEST_DETAIL = 3;
    /**
     * Row index of the post last opened; onActivityResult writes the returned values into that
     * position.
     */
    private int currentposition = 0;
    private String commentcount = "";// 回复的数量
    private Boolean praise = false;// 点赞状态
    private String praisecount = "";// 点赞的数量
    private Boolean collect = false;// 收藏状态
    /**
     * Post last updated by a praise or collect callback.
     */
    private MomentsInfo.ListBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_friend_cicle, container, false);
        if (id == null) {
            if (getArguments() != null) {
                id = getArguments().getString("id");
            }
        }
        fragmentDorviFen = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initClick();
    }

    /**
     * ==============================================================================
     * describe：设置下拉刷新和加载更多
     */

    private void initView() {
        // Load-more stays off until a page with rows arrives.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing before the request makes stale rows vanish at once, because the adapter
                // holds this same list object.
                if (list != null) {
                    list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Example: on page 1 this asks for page 2; an empty or failed answer sets page
                // back to 1 via message 3.
                flag = true;
                page += 1;
                requestData();
            }
        });
    }

    /**
     * ==============================================================================
     * describe：设置点击事件
     */

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                currentposition = i;
                Intent intent = new Intent(context, ActivityDorviFenDetail.class);
                // Started for a result so the detail screen can send back updated counts and
                // states for this row.
                intent.putExtra("id", list.get(i).getId());
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
    }

    /**
     * ==============================================================================
     * describe：请求数据
     */

    private void requestData() {
        // An empty stored token is sent as an empty token parameter.
        if (UserUntil.getToken(context).equals("")) {
            tonken = "";
        } else {
            tonken = UserUntil.getToken(context);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Example: empty token, page 1 and id "8" give
        // apps/circle/index?&token=&cid=&page=1&user_id=8; cid is always sent empty.
        com.squareup.okhttp.Call call = getHttpCall("apps/circle/index?&token=" + tonken + "&cid=&page=" + page + "&user_id=" + id);

        Log(builder.toString());
        call.enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                handler.sendEmptyMessage(3);
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject json = new JSONObject(data);
                    // Only code 40000 is parsed; any other code ends the indicators and shows the
                    // server's hint.
                    if (json.optInt("code") == 40000) {
                        momentsInfo = JSON.parseObject(data, MomentsInfo.class);
                        // An empty page turns load-more off, and message 3 also gives a
                        // load-more's page back.
                        if (momentsInfo.getList().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            handler.sendEmptyMessage(3);
                        } else {
                            // Each post gets a dynamic type for the adapter: news_detail and
                            // company_home map to 13, product_detail and need_detail to 14,
                            // company_album to 12.
                            for (int i = 0; i < momentsInfo.getList().size(); i++) {
                                MomentsInfo.ListBean bean = momentsInfo.getList().get(i);
                                if (bean.getShare_model().equals("news_detail")) {
                                    bean.setDynamicType(13);
                                } else if (bean.getShare_model().equals("product_detail")) {
                                    bean.setDynamicType(14);
                                } else if (bean.getShare_model().equals("need_detail")) {
                                    bean.setDynamicType(14);
                                } else if (bean.getShare_model().equals("company_home")) {
                                    bean.setDynamicType(13);
                                } else if (bean.getShare_model().equals("company_album")) {
                                    bean.setDynamicType(12);
                                } else if (bean.getShare_model().equals("")) {
                                    if (bean.getImage().size() == 0) {
                                        bean.setDynamicType(10);
                                    } else if (bean.getImage().size() == 1) {
                                        bean.setDynamicType(9);
                                    } else {
                                        bean.setDynamicType(11);
                                    }
                                }
                            }
                            // Unlike a page with rows in the purchase list, no size check here;
                            // load-more stays on until an empty page comes back.
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                // Load more appends to the list object the existing adapter
                                // already holds; message 2 appends on the main thread and redraws.
                                handler.obtainMessage(2, momentsInfo.getList()).sendToTarget();
                            } else {
                                // A first page replaces the list object; message 1 then builds a
                                // new adapter on it.
                                list = momentsInfo.getList();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        handler.sendEmptyMessage(3);
                        Toast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    // Unparseable JSON still ends the indicators through message 3.
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * ==============================================================================
     * describe：处理刷新
     */

    private Handler handler = new Handler() {
        // 1 stops loading and rebuilds the presenter and adapter for a replaced list. 2 appends a
        // page, if given, and redraws the existing adapter. 3 stops all indicators and gives a
        // load-more's page back. 4 starts the loading indicator.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A new presenter bound to this view is made for each rebuilt adapter, and praise
                // and collect results come back through it.
                mPresenter = new DynamicPresenterImpl(FragmentCompanyDorviFen.this);
                adapter = FriendCircleAdapterUtil.getAdapter(context, list, mPresenter);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                if (msg.obj != null) {
                    list.addAll((List<MomentsInfo.ListBean>) msg.obj);
                }
                // Also used with no page by the praise and collect callbacks, purely to redraw the
                // edited rows.
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // A load-more that brought nothing gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                stopLoad();
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                // Lets setUserVisibleHint start the loading indicator through the handler.
                startLoad(4);
            }
        }
    };

    @Override
    public void refreshPraiseData(int currentposition, String code, String msg, String isPraise) {
        Toast(msg);
        bean = list.get(currentposition);
        if (code.equals("40000")) {
            if (isPraise.equals("true")) {
                bean.setPraise_code("40008");
                // The count is a string; a non-numeric value makes parseInt throw
                // NumberFormatException.
                int i = Integer.parseInt(bean.getPraise_count()) + 1;
                bean.setPraise_count(i+"");
            } else {
                bean.setPraise_code("40007");
                int i = Integer.parseInt(bean.getPraise_count()) - 1;
                bean.setPraise_count(i+"");
            }
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void refreshCollectData(int currentposition, String code, String msg, String isCollect) {
        Toast(msg);
        bean = list.get(currentposition);
        if (code.equals("40000")) {
            if (isCollect.equals("true")) {
                bean.setCollect_code("40006");
            } else {
                bean.setCollect_code("40005");
            }
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void showPhoto(ArrayList<String> images, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", images);
        bundle.putInt("position", position);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible it starts the indicator and reloads from page
            // 1.
            handler.sendEmptyMessage(4);
            flag = false;
            page = 1;
            requestData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen is applied; the other request codes and
        // results are ignored.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            praise = data.getBooleanExtra("praise", false);// 点赞状态
            collect = data.getBooleanExtra("collect", false);
            commentcount = data.getStringExtra("commentcount");// 回复的数量
            praisecount = data.getStringExtra("praisecount");// 点赞的数量
            // Relies on currentposition still indexing the post that was opened, since the list is
            // indexed by position.
            list.get(currentposition).setComment_count(commentcount);
            list.get(currentposition).setPraise_count(praisecount);
            // The praise and collect booleans map to the same codes as the presenter callbacks:
            // 40008 or 40007 and 40006 or 40005.
            if (praise) {
                list.get(currentposition).setPraise_code("40008");
            } else {
                list.get(currentposition).setPraise_code("40007");
            }
            if (collect) {
                list.get(currentposition).setCollect_code("40006");
            } else {
                list.get(currentposition).setCollect_code("40005");
            }
            // Redraws only the row with this post id instead of notifying the whole adapter.
            adapter.updateSingleRow(binding.listview, list.get(currentposition).getId());
            Log("123",commentcount);
            Log("123",praise);
            Log("123",praisecount);
            Log("123",collect);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // True only when the list view exists and can still scroll in that direction.
        return binding.listview != null && binding.listview.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (binding.listview != null) {
            // Continues a fling handed over from outside as a smooth scroll of y pixels; the
            // duration is narrowed to int.
            binding.listview.smoothScrollBy(y, (int) duration);
        }
    }
}
