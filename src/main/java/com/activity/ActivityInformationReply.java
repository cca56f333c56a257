/*
 * Shows one news comment with its news item, praise count and replies, and lets a member praise
 * it, reply to it and delete it. requestData and post run over OkHttp, and praise goes through
 * DynamicPresenterImpl, whose results come back through refreshPraiseData. All of them hand off to
 * the handler by message number so view changes happen on the main thread. mData holds the last
 * loaded comment and is null until the first load succeeds, so the news and praise taps check it
 * first. pid holds the reply target and is reset to "0" after each sent reply.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.adapter.DorviFenCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.InputMethodUtils;
import com.entity.DorviFenDetailEntity;
import com.entity.InformationReplyEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityInformationReplyBinding;

/**
 * 资讯评论回复
 * Shows the news comment "id" from apps/news/commentDetail: the news item it is on (opening it),
 * the comment with its praise, and its replies. A member can praise it (news-comment praise),
 * reply to it or to one of the replies, and delete it when it is theirs (the "删除" under it; the
 * toolbar's delete icon stays hidden).
 */
public class ActivityInformationReply extends BaseActivity implements DynamicView {

    private ActivityInformationReplyBinding binding;
    private String id = "";
    private InformationReplyEntity.ListBean mData;
    /**
     * Replaced on every load; item taps look up the tapped reply by its position in this list.
     */
    private List<DorviFenDetailEntity.ListBean.CommentBean> replies = new ArrayList<>();
    /** The reply being answered; "0" answers the comment itself. */
    private String pid = "0";
    /**
     * Sends the praise requests; this activity receives their results as the DynamicView.
     */
    private DynamicPresenterImpl presenter;

    /** 1: loaded; 2: a reply was sent; 3: the comment was deleted; 4/5: praise added/removed. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Stops the pull-down indicator here, on the main thread, whether the load was
                // started by a pull or by a reply.
                binding.refresh.finishRefresh();
                showData();
            } else if (msg.what == 2) {
                binding.editText.setText("");
                binding.editText.setHint("评论");
                // Resets the target so the next message answers the comment itself unless another
                // reply is tapped.
                pid = "0";
                InputMethodUtils.hideInputMethod(binding.editText);
                requestData();
            } else if (msg.what == 3) {
                // Leaves the screen, since the comment it shows has been deleted.
                finish();
            } else if (msg.what == 4 || msg.what == 5) {
                InformationReplyEntity.ListBean.CommentBean comment = mData.getComment();
                int count = Integer.parseInt(comment.getPraise_count());
                // Counted locally instead of reloading: with a count of "5", adding gives "6" and
                // code 40008, removing gives "4" and 40007.
                comment.setPraise_code(msg.what == 4 ? "40008" : "40007");
                comment.setPraise_count(String.valueOf(msg.what == 4 ? count + 1 : count - 1));
                showPraise();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_reply);
        initToolBar(binding.toolbar, "评论详情");
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        presenter = new DynamicPresenterImpl(this);
        // Both delete views start hidden; showData shows binding.delete only when the comment's
        // delete code is not 40009.
        binding.del.setVisibility(View.GONE);
        binding.delete.setVisibility(View.GONE);
        // Pull-up is off because the replies come in one response; only pull-down reloads.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        initClick();
        startLoad(1);
        requestData();
    }

    private void initClick() {
        binding.head.setOnClickListener(v -> {
            if (mData != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.getNews().getNews_id());
                StartActivity(ActivityInformationDetails.class, bundle);
            }
        });
        binding.praise.setOnClickListener(v -> {
            if (mData != null && UserUntil.isLogin(context)) {
                // 40008 is the praised state, so the tap cancels it; any other code adds a praise.
                if (mData.getComment().getPraise_code().equals("40008")) {
                    presenter.cancelPraise(1, 0, id);
                } else {
                    presenter.addPraise(1, 0, id);
                }
            }
        });
        // The comment button points the input back at the comment itself.
        binding.comment.setOnClickListener(v -> replyTo("0", ""));
        binding.listview.setOnItemClickListener((parent, view, position, l) ->
                replyTo(replies.get(position).getComment_id(), replies.get(position).getUsername()));
        binding.delete.setOnClickListener(v -> new CustomDialog.Builder(context)
                .setMessage("确定删除该评论吗？")
                .setNegativeButton("确定", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    builder.add("id", id);
                    builder.add("token", UserUntil.getToken(context));
                    // On success, message 3 closes this screen.
                    post("apps/news/commentDel", builder, 3);
                })
                .setPositiveButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                .create().show());
        binding.send.setOnClickListener(v -> {
            if (UserUntil.isLogin(context)) {
                String content = binding.editText.getText().toString().trim();
                if (CommonUntil.isEmpty(content)) {
                    Toast("请输入回复内容");
                    return;
                }
                FormEncodingBuilder builder = new FormEncodingBuilder();
                // cid is the comment and pid the reply being answered, "0" for the comment itself.
                builder.add("cid", id);
                builder.add("pid", pid);
                builder.add("content", content);
                builder.add("token", UserUntil.getToken(context));
                post("apps/news/reply", builder, 2);
            }
        });
    }

    /** Points the input at the comment ("0") or at one reply, named in the hint. */
    private void replyTo(String replyId, String name) {
        // For a guest nothing changes; the target and hint stay as they were.
        if (!UserUntil.isLogin(context)) {
            return;
        }
        pid = replyId;
        binding.editText.setHint(replyId.equals("0") ? "评论" : "回复" + name + ":");
        binding.editText.requestFocus();
        InputMethodUtils.showInputMethod(binding.editText);
    }

    private void requestData() {
        getHttpCall("apps/news/commentDetail?id=" + id + "&token=" + UserUntil.getToken(context)).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                // The refresh layout is stopped through the handler because this callback runs off
                // the main thread.
                handler.post(() -> binding.refresh.finishRefresh());
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optString("code").equals("40000")) {
                        // Only the list part of the response is kept.
                        mData = JSON.parseObject(result, InformationReplyEntity.class).getList();
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.post(() -> binding.refresh.finishRefresh());
                        Toast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showData() {
        InformationReplyEntity.ListBean.NewsBean news = mData.getNews();
        // The news item has two layouts; each text goes into the views of the one shown, e.g. with
        // no image it goes into the noimg views.
        boolean hasImg = !CommonUntil.isEmpty(news.getImage());
        binding.hasimg.setVisibility(hasImg ? View.VISIBLE : View.GONE);
        binding.noimg.setVisibility(hasImg ? View.GONE : View.VISIBLE);
        if (hasImg) {
            LoadImage(binding.img, news.getImage());
        }
        (hasImg ? binding.name : binding.nameNoimg).setText(news.getTitle());
        (hasImg ? binding.news : binding.newsNoimg).setText(news.getShort_title());
        (hasImg ? binding.commentnum : binding.commentnumNoimg).setText(news.getComment_count());
        (hasImg ? binding.newtime : binding.newtimeNoimg).setText(news.getAddtime());

        InformationReplyEntity.ListBean.CommentBean comment = mData.getComment();
        if (!CommonUntil.isEmpty(comment.getHead_pic())) {
            binding.avatar.loadImageDefault(comment.getHead_pic());
        }
        binding.nick.setText(comment.getUsername());
        boolean company = !CommonUntil.isEmpty(comment.getCompany_name());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not there is a
        // company name.
        binding.line.setVisibility(company ? View.VISIBLE : View.INVISIBLE);
        binding.companyName.setVisibility(company ? View.VISIBLE : View.INVISIBLE);
        binding.companyName.setText(comment.getCompany_name());
        binding.itemTextField.setText(comment.getContent());
        binding.createTime.setText(comment.getCtime());
        binding.delete.setVisibility("40009".equals(comment.getDelete_code()) ? View.GONE : View.VISIBLE);
        binding.commentNum.setText(comment.getReply_count());
        showPraise();

        // A null reply list becomes an empty one, so the triangle check and item taps still work.
        replies = mData.getReply() == null ? new ArrayList<DorviFenDetailEntity.ListBean.CommentBean>() : mData.getReply();
        binding.triangle.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
        binding.listview.setAdapter(new DorviFenCommentAdapter(context, replies));
    }

    private void showPraise() {
        InformationReplyEntity.ListBean.CommentBean comment = mData.getComment();
        binding.praise.setImageResource("40008".equals(comment.getPraise_code()) ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        binding.praiseNum.setText(comment.getPraise_count());
    }

    /** Posts the form; on success message "what" goes to the handler. The hint is shown either way. */
    private void post(String path, FormEncodingBuilder builder, final int what) {
        // Every post shows the indicator, and both callbacks stop it.
        startLoad(1);
        getHttpCall(path, builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    Toast(json.optString("hint"));
                    if (json.optString("code").equals("40000")) {
                        handler.sendEmptyMessage(what);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Called from the network thread with the result of a news-comment praise. */
    @Override
    public void refreshPraiseData(int position, String code, String hint, String isAdd) {
        Toast(hint);
        if (code.equals("40000")) {
            // isAdd "true" means a praise was added (message 4); anything else means it was
            // removed (message 5).
            handler.sendEmptyMessage(isAdd.equals("true") ? 4 : 5);
        }
    }

    /** A news comment cannot be collected; nothing here sends a collect request. */
    @Override
    public void refreshCollectData(int position, String code, String hint, String isAdd) {
        Toast(hint);
    }

    @Override
    public void showPhoto(ArrayList<String> photos, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", photos);
        bundle.putInt("position", position);
        // Opens the web preview, which reads "list" and "position"; "flag" is passed along with
        // them.
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }
}
