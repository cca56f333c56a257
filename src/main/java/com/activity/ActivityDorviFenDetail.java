/*
 * Shows one post's detail screen: its author, text, images or shared link, praise and collect
 * state, comment list, and an input bar with an emoji panel for commenting or replying.
 * requestData fetches the post over HTTP, and the OkHttp callbacks pass work to the main-thread
 * handler by message number, where initData fills the views. Praise and collect changes go through
 * DynamicPresenterImpl, which answers via refreshPraiseData and refreshCollectData. Sending,
 * replying and deleting comments post forms and then reload through message 2. Leaving by the
 * toolbar or back key returns the comment count, praise and collect state to the caller.
 */
package com.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.DorviFenCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.EmojiUtil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.DorviFenDetailEntity;
import com.quarevex.Fragment4;
import com.dorvifen.adapter.GridViewAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.InputMethodUtils;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityDorviFenDetailBinding;

public class ActivityDorviFenDetail extends BaseActivity implements ChooseEmoticonView.IEmojiSelectedListener, DynamicView, AdapterView.OnItemClickListener, OnItemClickListener {

    /**
     * Generated binding for the layout; every view access goes through it, so it must be set
     * before any other method runs.
     */
    private ActivityDorviFenDetailBinding binding;
    /**
     * Parsed response of the last successful detail request; null until the first request
     * succeeds, and replaced on each reload.
     */
    private DorviFenDetailEntity bean;
    private DorviFenCommentAdapter adapter;
    private GridViewAdapter mGridViewAdapter;
    /**
     * Counts taps on "40009" comments since the last reset; at 2 the reply state is cancelled and
     * it drops back to 0. Touching the scroll view or opening the delete dialog also resets it.
     */
    private int count = 0;


    /**
     * 是否显示表情选择界面
     */
    private boolean isEmojiLayoutShow = false;

    private int page = 1;
    /**
     * Comments handed to the comment adapter; requestData replaces the reference and message 2
     * clears it, so initData must build a new adapter on the current list.
     */
    private List<DorviFenDetailEntity.ListBean.CommentBean> list = new ArrayList<>();
    /**
     * Id sent as "cid" with a new comment: "0" for a plain comment, or the id of the tapped
     * comment when replying. It is reset to "0" whenever the input loses focus, after a send or
     * delete, and when a delete is cancelled or fails.
     */
    private String commentid="0";

    /**
     * Detail part of bean, set in initData; the click handlers and handler messages 3 to 6 read
     * and change it, so they need initData to have run first.
     */
    private DorviFenDetailEntity.ListBean.DetailBean detailbean;


    /**
     * Only when this is false does a response with comments replace list and trigger initData;
     * message 2 sets it back to false before reloading.
     */
    private Boolean flag = false;


    private DynamicPresenterImpl impl;

    /**
     * Values copied into the result Intent on exit: praise and collect mirror the current icon
     * state, and the two counts keep the text last shown.
     */
    private String commentcount = "";
    private Boolean praise = false;
    private String praisecount = "";
    private Boolean collect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, so the views are reached as binding fields
        // and not by findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_detail);
        StatusBarCompat2.setStatusBarColor(context);
        binding.chooseEmoticonView.initView(this);
        impl = new DynamicPresenterImpl(this);
        initToolBar();
        initView();
        // Starts the loading indicator before the asynchronous request; both request callbacks
        // call stopLoad to end it.
        startLoad(4);
        // Returns at once, since the call is enqueued. The views are filled later by initData
        // through handler message 1 or 7, so until then the detail-based click handlers have no
        // detailbean to read.
        requestData();
        initClick();

        //添加emoji防护
        EmojiUtil.setProhibitEmoji(binding.editText);
    }

    private void initToolBar() {
        // Toolbar colour comes from R.color.app_bar, and its navigation arrow ends the screen the
        // same way as onBackPressed.
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Packs the four tracked values with RESULT_OK so the calling screen can update
                // its copy of this post without refetching.
                Intent intent = new Intent();
                intent.putExtra("commentcount",commentcount);
                intent.putExtra("praise",praise);
                intent.putExtra("praisecount",praisecount);
                intent.putExtra("collect",collect);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    private void initView() {
    }

    /**
     * Renders bean into the views. It runs on each message 1, and on message 7 when list is empty,
     * so it must stay safe to call more than once; the grid listener and adapter are guarded for
     * that.
     */
    private void initData() {
        detailbean = bean.getList().getDetail();
        // The avatar is loaded only when the head picture URL is not an empty string; otherwise
        // the view keeps its layout image.
        if (!detailbean.getHead_pic().equals("")) {
            LoadImage(binding.avatar, detailbean.getHead_pic());
        }
        binding.nick.setText(detailbean.getUsername());
        // With no company name, the divider and the name are made INVISIBLE rather than GONE, so
        // the header keeps its width.
        if(detailbean.getCompany_name().equals("")){
            binding.line.setVisibility(View.INVISIBLE);
            binding.companyName.setVisibility(View.INVISIBLE);
        }else{
            binding.line.setVisibility(View.VISIBLE);
            binding.companyName.setText(detailbean.getCompany_name());
        }

        binding.createTime.setText(detailbean.getCtime());

        binding.itemTextField.setVisibility(View.VISIBLE);
        // The text field is cleared first because addTextNoSee and addTextHasSee append, and
        // initData can run again on reload.
        binding.itemTextField.setText("");
        // Posts with no share model, or sharing "news_detail" or "company_home", use addTextNoSee;
        // every other share model uses addTextHasSee.
        if (detailbean.getShare_model().equals("")) {
            binding.itemTextField.addTextNoSee(detailbean.getCname(), detailbean.getContent(),context);

        } else {
            if (detailbean.getShare_model().equals("news_detail") || detailbean.getShare_model().equals("company_home")) {
                binding.itemTextField.addTextNoSee(detailbean.getCname(), detailbean.getContent(),context);

            } else {
                binding.itemTextField.addTextHasSee(detailbean.getCname(), detailbean.getContent(),context);
            }

        }
        // The comment badge is hidden for "0" and capped above 999: "1234" shows "999+", while
        // "57" shows "57". A count that is not numeric would make parseInt throw.
        if (detailbean.getComment_count().equals("0")) {
            binding.commentNum.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(detailbean.getComment_count()) > 999) {
                binding.commentNum.setVisibility(View.VISIBLE);
                binding.commentNum.setText("999+");
            } else {
                binding.commentNum.setVisibility(View.VISIBLE);
                binding.commentNum.setText(detailbean.getComment_count());
            }

        }
        // Keeps the count as the server string, not the capped "999+" text, for the result Intent.
        commentcount = detailbean.getComment_count();
        // A praise code of "40007" is treated as not yet praised (empty icon, praise false); any
        // other code shows the filled icon. The praise click handler branches on the same code.
        if (detailbean.getPraise_code().equals("40007")) {
            binding.praise.setBackgroundResource(R.mipmap.praisefalse);
            praise = false;
        } else {
            binding.praise.setBackgroundResource(R.mipmap.praisetrue);
            praise = true;

        }
        // The praise badge uses the same rule as comments: "0" hides it, over 999 shows "999+",
        // and otherwise it shows the number.
        if (detailbean.getPraise_count().equals("0")) {
            binding.praiseNum.setVisibility(View.INVISIBLE);
        } else {

            if (Integer.parseInt(detailbean.getPraise_count()) > 999) {
                binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText("999+");
            } else {
                binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText(detailbean.getPraise_count());
            }

        }
        praisecount = detailbean.getPraise_count();
        // A collect code of "40005" is treated as not collected; any other code shows the
        // collected icon. The collect click handler branches on the same value.
        if (detailbean.getCollect_code().equals("40005")) {
            binding.collect.setBackgroundResource(R.mipmap.collectfalse);
            collect = false;
        } else {
            binding.collect.setBackgroundResource(R.mipmap.collecttrue);
            collect = true;

        }
        // The delete button for the whole post is hidden when the delete code is "40009" and shown
        // for any other code.
        if (detailbean.getDelete_code().equals("40009")) {
            binding.del.setVisibility(View.INVISIBLE);
        } else {
            binding.del.setVisibility(View.VISIBLE);
        }

        // Shared news or company pages show a link card (thumbnail and title) in place of images.
        // Otherwise one image uses the single-image view, two or more use the grid, and zero
        // images show neither.
        if (detailbean.getShare_model().equals("news_detail") || detailbean.getShare_model().equals("company_home")) {
            binding.newshare.setVisibility(View.VISIBLE);
            LoadImage(binding.webThumb, detailbean.getShare_image());
            binding.webTitle.setText(detailbean.getShare_title());
        } else {
            if (detailbean.getImage().size() == 1) {
                binding.contentsingleimg.setVisibility(View.VISIBLE);
                LoadImage(binding.imgSingle, detailbean.getImage().get(0));
            } else if (detailbean.getImage().size() > 1) {
                binding.contentimg.setVisibility(View.VISIBLE);
                // The listener and adapter are attached only once, so later initData calls reuse
                // the first adapter and only refresh its data below.
                if (binding.itemGrid.getOnItemClickListener() == null) {
                    binding.itemGrid.setOnItemClickListener(this);
                }
                if (binding.itemGrid.getAdapter() == null) {
                    mGridViewAdapter = new GridViewAdapter(context, detailbean.getImage());
                    binding.itemGrid.setAdapter(mGridViewAdapter);
                }
                // Exactly four images are laid out as a 2×2 grid. Any other count of two or more
                // uses three columns, so five images become rows of 3 and 2.
                if (detailbean.getImage().size() == 4) {
                    binding.itemGrid.setNumColumns(2);
                } else {
                    binding.itemGrid.setNumColumns(3);
                }
                mGridViewAdapter.reSetData(detailbean.getImage());
            }
        }

        // The comment list is shown only when the response has comments. The adapter is rebuilt on
        // list, because list may be a new object after each reload.
        if (bean.getList().getComment().size() == 0) {
            binding.listview.setVisibility(View.GONE);
        } else {
            binding.listview.setVisibility(View.VISIBLE);
            adapter = new DorviFenCommentAdapter(context, list);
            binding.listview.setAdapter(adapter);
            binding.listview.setFocusable(false);
            // Sets the ListView's height from the heights of its child rows, so every comment
            // takes up space in the layout.
            CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
        }


    }



    private void initClick() {

        // The link card opens the matching screen for the two shared-page models, passing the
        // shared item's data_id as "id".
        binding.newshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean.getShare_model().equals("news_detail")) {
                    Intent intent = new Intent(context, ActivityInformationDetails.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);

                } else if (detailbean.getShare_model().equals("company_home")) {
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);

                }
            }
        });

        // Tapping the post text opens the screen that matches the share model, each with data_id
        // as "id": product, purchase request, company (for album and home), or news. With no share
        // model or any other value, nothing happens.
        binding.itemTextField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean.getShare_model().equals("product_detail")) {
                    Intent intent = new Intent(context, ActivityProductDetail.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);

                } else if (detailbean.getShare_model().equals("need_detail")) {
                    Intent intent = new Intent(context, ActivityAsToBuyDetail.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);

                } else if (detailbean.getShare_model().equals("company_album")) {
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                } else if (detailbean.getShare_model().equals("news_detail")) {
                    Intent intent = new Intent(context, ActivityInformationDetails.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);

                } else if (detailbean.getShare_model().equals("company_home")) {
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);

                }
            }
        });

        binding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the input and raises the keyboard only for a logged-in user whose input
                // isn't already focused; a second tap while focused does nothing.
                if (UserUntil.isLogin(context)) {
                    if (!binding.editText.hasFocus()) {
                        binding.editText.requestFocus();
                        InputMethodUtils.showInputMethod(binding.editText);

                    }

                }
            }
        });

        binding.imgSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single image opens the viewer at index 0 of the image list.
                showPhoto((ArrayList) detailbean.getImage(), 0);
            }
        });

        binding.companyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company name opens the company page only when the post has a non-empty
                // company id.
                if(!bean.getList().getDetail().getCompany_id().equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id",bean.getList().getDetail().getCompany_id());
                    StartActivity(ActivityCompany.class,bundle);
                }
            }
        });

        binding.phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Calling needs an authentication flag of "1". One number goes straight to the
                // call confirmation, and two numbers open a chooser first; with any other count of
                // numbers, nothing happens. Without the flag, a dialog offers to go to real-name
                // verification instead.
                if (UserUntil.getAuthentication(context).equals("1")) {
                    if (detailbean.getMobile().size() == 1) {
                        callPhone(detailbean.getMobile().get(0));
                    } else if (detailbean.getMobile().size() == 2) {
                        initDialog();
                    }
                } else {
                    new CustomDialog.Builder(context)
                            .setMessage("您还未实名认证，快去认证吧~")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The verification screen is opened only for a logged-in user, with
                            // requestCode 3, an empty name and the verification title. The dialog
                            // closes either way.
                            if (UserUntil.isLogin(context)) {
                                Intent intent = new Intent(context, ActivityUpdateInfo.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("requestCode", 3);
                                bundle.putString("name", "");
                                bundle.putString("title", "实名认证");
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                            dialog.dismiss();

                        }
                    }).create().show();
                }
            }
        });

        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                /*判断表情布局是否显示,如果的话,那么隐藏它*/
                if (isEmojiLayoutShow) {
                    showEmojiLayout(false);
                }
                // The tapped comment's id is stored before the branches, so the same value serves
                // as the reply target or as the delete target.
                commentid = list.get(position).getComment_id();
                if (binding.editText.hasFocus()) {
                    clearFouse();
                } else {
                    // Comments with delete code "40009" get a reply prompt. Tapping such comments
                    // twice in a row, with no reset in between, cancels the prompt: focus moves to
                    // rel, the keyboard hides and the hint returns to "评论". Other comments lead to
                    // a delete confirmation.
                    if (list.get(position).getDelete_code().equals("40009")) {
                        count++;
                        if (count == 2) {
                            binding.rel.setFocusable(true);
                            binding.rel.setFocusableInTouchMode(true);
                            binding.rel.requestFocus();
                            binding.editText.setHint("评论");
                            InputMethodUtils.hideInputMethod(binding.editText);
                            count = 0;
                            return;
                        }
                        InputMethodUtils.showInputMethod(binding.editText);
                        binding.editText.setHint("回复" + list.get(position).getUsername() + ":");
                    } else {
                        InputMethodUtils.hideInputMethod(binding.editText);
                        // The confirm action is wired to the negative button, labelled "确定". It
                        // resets page and calls deleteComment with commentid, while the positive
                        // "取消" button clears commentid.
                        new CustomDialog.Builder(context)
                                .setMessage("确定删除该评论吗？")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        page = 1;
                                        deleteComment();
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                commentid ="0";
                                dialog.dismiss();

                            }
                        }).create().show();
                        // The dialog does not block, so this runs as soon as the dialog opens: the
                        // input is reset and focus leaves it, while commentid keeps the comment to
                        // delete.
                        binding.editText.setHint("评论");
                        clearFouse();
                        count = 0;
                    }
                }

            }
        });

        binding.scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the scroll view closes the input and resets the tap counter.
                // Returning false leaves the event for the scroll view, so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clearFouse();
                    count = 0;
                }
                return false;
            }
        });

        // Tapping the input while the emoji panel is open hides the panel so the keyboard can take
        // its place.
        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏表情选择器
                if (isEmojiLayoutShow) {
                    showEmojiLayout(false);
                }


            }
        });

        binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UserUntil.isLogin(context);
                    // If the panel is open when the input gains focus, the keyboard is asked to
                    // hide so the two do not show together.
                    if (isEmojiLayoutShow) {
                        InputMethodUtils.hideInputMethod(binding.editText);

                    }
                    binding.listview.getVisibility();

                } else {
                    // On focus loss any reply target and draft text are dropped, so a later send
                    // is a plain comment.
                    commentid="0";
                    binding.editText.setText("");
                    binding.editText.setHint("评论");

                }
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {

            // These fields hold the start and length of the latest insertion from onTextChanged,
            // so that afterTextChanged can convert only that range.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hands EmojiUtil the range of the latest insertion in the text; for example,
                // typing 3 characters at position 5 passes start 5 and count 3.
                EmojiUtil.replaceEmoticons(ActivityDorviFenDetail.this, s, start, count);

                binding.editText.removeTextChangedListener(this);
                binding.editText.addTextChangedListener(this);
                TextUtils.isEmpty(s.toString().trim());

            }
        });

        //添加表情框
        binding.emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji button toggles between the emoji panel and the soft keyboard.
                switchEmojiShow();
            }
        });


        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a logged-in user and non-empty text. The text is sent exactly as
                // typed, so text made only of spaces still goes through.
                if (UserUntil.isLogin(context)) {
                    if (binding.editText.getText().toString().equals("")) {
                        Toast("请输入回复内容");
                        return;
                    }
                    page = 1;
                    sendComment();
                }

            }
        });

        binding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    // Chooses add or cancel from the stored praise code. The presenter answers in
                    // refreshPraiseData, which updates the icon and count through messages 3 and
                    // 4.
                    if (detailbean.getPraise_code().equals("40007")) {
                        impl.addPraise(2, 0, detailbean.getCircle_id());
                    } else {
                        impl.cancelPraise(2, 0, detailbean.getCircle_id());
                    }
                }
            }
        });




        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {

                    if (detailbean.getCollect_code().equals("40005")) {
                        // The collect request sends at most the first 20 characters of the
                        // content: 25 characters send the first 20, and empty content sends an
                        // empty string.
                        String needgoqiu="";
                        if(!detailbean.getContent().equals("")){
                            // Content longer than 20 characters is cut to its first 20.
                            needgoqiu = detailbean.getContent().length()>20?detailbean.getContent().substring(0,20):detailbean.getContent();
                        }
                        impl.addCollect(0, needgoqiu, detailbean.getCircle_id());
                    } else {
                        // Removing a collect sends only the post id; the presenter answers in
                        // refreshCollectData, which sets the icon through messages 5 and 6.
                        impl.cancelCollect(0, detailbean.getCircle_id());
                    }
                }
            }
        });

        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a visible delete button (delete code other than "40009") opens the
                // confirmation; as elsewhere, the confirm action sits on the negative "确定" button.
                if (binding.del.getVisibility() == View.VISIBLE) {
                    new CustomDialog.Builder(context)
                            .setMessage("确定删除该行业圈动态吗？")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteDorviFenDetail();

                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });
    }

    /**
     * 显示或隐藏emoji面板
     */
    private void showEmojiLayout(boolean isShow) {
        // Keeps isEmojiLayoutShow and the panel's visibility together; the other code reads the
        // flag rather than the view, so the panel should only be shown or hidden here.
        if (isShow) {
            isEmojiLayoutShow = true;
            binding.chooseEmoticonView.setVisibility(View.VISIBLE);
        } else {
            isEmojiLayoutShow = false;
            binding.chooseEmoticonView.setVisibility(View.GONE);
        }


    }

    /**
     * With the panel open, it shows the keyboard and hides the panel. Otherwise it focuses the
     * input, hides the keyboard and shows the panel 200 ms later, after the hide request has been
     * made.
     */
    private void switchEmojiShow() {
        if (isEmojiLayoutShow) {
            InputMethodUtils.showInputMethod(binding.editText);
            showEmojiLayout(false);


        } else {
            binding.editText.requestFocus();
            InputMethodUtils.hideInputMethod(binding.editText);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmojiLayout(true);
                }
            }, 200);
        }
    }

    /**
     * Called by ChooseEmoticonView for each emoji pick. "/DEL" sends a delete key-down to the
     * input so it acts like the keyboard's delete key, and any other string replaces the current
     * selection.
     */
    @Override
    public void onEmojiSelected(String emojiStr) {
        Editable editable = binding.editText.getText();
        if (emojiStr.equals("/DEL")) {
            binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.editText.getSelectionStart();
            int end = binding.editText.getSelectionEnd();
            // With no selection the positions can be negative, so they are clamped to 0 and the
            // emoji goes at the start. A selection from 3 to 5 is replaced by the emoji string.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            editable.replace(start, end, emojiStr);
        }
    }

    /**
     * Asks for confirmation before CommonUntil.callPhone dials. The dial action is on the negative
     * "确定" button; the positive "取消" only closes.
     */
    private void callPhone(final String phonenumber) {
        new CustomDialog.Builder(context)
                .setMessage("确定呼叫该用户吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUntil.callPhone(context, phonenumber);
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void refreshPraiseData(int reason, String code, String hint, String data) {
        Toast(hint);
        if (code.equals("40000")) {
            if (data.equals("true")) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(4);
            }
        }
    }

    @Override
    public void refreshCollectData(int reason, String code, String hint, String data) {
        Toast(hint);
        if (code.equals("40000")) {
            if (data.equals("true")) {
                handler.sendEmptyMessage(5);
            } else {
                handler.sendEmptyMessage(6);
            }
        }

    }

    @Override
    public void showPhoto(ArrayList<String> array, int arg2) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", array);
        bundle.putInt("position", arg2);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);

    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int position, long id) {
        showPhoto((ArrayList) detailbean.getImage(), position);
    }



    /**
     * Created on the main thread, so every message runs on the UI thread; the OkHttp callbacks
     * post here instead of touching views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages: 1 renders the detail; 2 resets the input and reloads; 3 and 4 record a
            // praise and its removal; 5 and 6 a collect and its removal; 7 handles a reply with no
            // comments; 8 refreshes the comment adapter.
            if (msg.what == 1) {

                initData();

            } else if (msg.what == 2) {
                // After a sent or deleted comment: the input is closed and emptied, the reply
                // target is cleared, list is emptied, and the detail is fetched again so counts
                // and comments come from the server.
                clearFouse();
                commentid="0";
                binding.editText.setText("");
                binding.editText.setHint("评论");
                flag = false;
                list.clear();
                requestData();
            } else if (msg.what == 3) {
                // The code is set to a value other than "40007", so the next praise tap cancels.
                // The count goes up by one locally: "5" becomes "6", and the badge is shown if it
                // was hidden.
                detailbean.setPraise_code("40008");
                binding.praise.setBackgroundResource(R.mipmap.praisetrue);
                int needgoqiu = Integer.parseInt(detailbean.getPraise_count()) + 1;
                detailbean.setPraise_count(needgoqiu + "");
                if (binding.praiseNum.getVisibility() == View.INVISIBLE) {
                    binding.praiseNum.setVisibility(View.VISIBLE);
                }
                binding.praiseNum.setText(needgoqiu + "");
                praise = true;
                // Reads back the plain number just set, so the result Intent gets, for example,
                // "1000" and not "999+".
                praisecount = binding.praiseNum.getText().toString();
            } else if (msg.what == 4) {
                detailbean.setPraise_code("40007");
                binding.praise.setBackgroundResource(R.mipmap.praisefalse);
                // The count goes down by one locally: "1" becomes 0, which hides the badge and
                // sets its text to "0". The code "40007" makes the next tap add a praise again.
                int needgoqiu = Integer.parseInt(detailbean.getPraise_count()) - 1;
                detailbean.setPraise_count(needgoqiu + "");
                if (needgoqiu == 0) {
                    binding.praiseNum.setVisibility(View.INVISIBLE);
                }
                binding.praiseNum.setText(needgoqiu + "");
                praise = false;
                praisecount = binding.praiseNum.getText().toString();
            } else if (msg.what == 5) {
                // Setting a code other than "40005" makes the next collect tap send a cancel;
                // message 6 restores "40005".
                detailbean.setCollect_code("40006");
                binding.collect.setBackgroundResource(R.mipmap.collecttrue);
                collect = true;
            } else if (msg.what == 6) {
                detailbean.setCollect_code("40005");
                binding.collect.setBackgroundResource(R.mipmap.collectfalse);

                collect = false;
            } else if (msg.what == 7) {
                // An empty list (first load, or after message 2 cleared it) renders the full
                // detail, which hides the comment list. Otherwise the existing adapter is
                // refreshed.
                if (list.size() == 0) {
                    initData();
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (msg.what == 8) {
                adapter.notifyDataSetChanged();

            }
        }
    };

    /*清除图标的焦点*/

    private void clearFouse() {
        // Hides the emoji panel and keyboard, then moves focus to rel. Taking focus from the input
        // triggers its focus listener, which clears the draft and the reply target.
        if (isEmojiLayoutShow) {
            showEmojiLayout(false);

        }

        // The keyboard is hidden only while the window has a decor view.
        if ((ActivityDorviFenDetail.this.getWindow().peekDecorView() != null)) {
            InputMethodUtils.hideInputMethod(binding.editText);
        }
        binding.rel.setFocusable(true);
        binding.rel.setFocusableInTouchMode(true);
        binding.rel.requestFocus();
    }

    /*请求数据*/
    private void requestData() {
        // The token parameter is empty for a user without a token; the post id comes from the "id"
        // Intent extra.
        String needgoqiu = "";
        if (!UserUntil.getToken(context).equals("")) {
            needgoqiu = UserUntil.getToken(context);
        }
        getHttpCall("apps/circle/detail?id=" + getIntent().getStringExtra("id") + "&token=" + needgoqiu).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络出错");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Runs on an OkHttp worker thread. The body is read once into a string, and only
                // code 40000 is handled; any other code ends without a message.
                stopLoad();
                String jsonString=response.body().string();
                Log(jsonString);
                try {
                    JSONObject json = new JSONObject(jsonString);
                    int code = json.optInt("code");
                    switch (code) {
                        case 40000:
                            bean=JSON.parseObject(jsonString,DorviFenDetailEntity.class);
                            // With no comments, message 7 decides between rendering and
                            // refreshing. With comments, list takes the new comments and message 1
                            // runs initData while flag is false.
                            if (bean.getList().getComment().size() == 0) {
                                handler.sendEmptyMessage(7);
                            } else {
                                if (flag == false) {
                                    list = bean.getList().getComment();
                                    handler.sendEmptyMessage(1);
                                }
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*删除本详情的信息的请求*/
    private void deleteDorviFenDetail() {
        String needgoqiu = "";
        if (!UserUntil.getToken(context).equals("")) {
            needgoqiu = UserUntil.getToken(context);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Deletes by the post's circle id from the current bean.
        builder.add("id", bean.getList().getDetail().getCircle_id());
        builder.add("token", needgoqiu);
        getHttpCall("apps/circle/del", builder).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                String needgoqiu=response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(needgoqiu);
                    if (jsonObject.getString("code").equals("40000")) {
                        Toast(jsonObject.getString("hint"));

                        // On success, each static list screen that exists gets
                        // setUserVisibleHint(true) on its currently shown page fragment, and then
                        // this screen closes.
                        if (Fragment4.fragment4 != null) {
                            Fragment4.fragment4.fragmentlist.get(Fragment4.fragment4.binding.viewpager.getCurrentItem()).setUserVisibleHint(true);
                        }
                        if (ActivityDorviFen.activityDorviFen != null) {
                            ActivityDorviFen.activityDorviFen.fragmentlist.get(ActivityDorviFen.activityDorviFen.binding.viewpager.getCurrentItem()).setUserVisibleHint(true);
                        }
                        finish();
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络出错");
            }
        });
    }

    private void sendComment() {
        String needgoqiu = "";
        if (!UserUntil.getToken(context).equals("")) {
            needgoqiu = UserUntil.getToken(context);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // pid is the post, content is the raw input text, and cid is commentid: "0" for a plain
        // comment, or the id of the comment being replied to.
        builder.add("pid", bean.getList().getDetail().getCircle_id());
        builder.add("content", binding.editText.getText().toString());
        builder.add("cid", commentid);
        builder.add("token", needgoqiu);

        getHttpCall("apps/circle/comment", builder).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                String needgoqiu=response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(needgoqiu);
                    if (jsonObject.getString("code").equals("40000")) {
                        ToastComment("评论成功！");
                        // Message 2 is sent from this background callback, so the input reset and
                        // the reload run on the main thread.
                        handler.sendEmptyMessage(2);


                    } else {

                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络出错");
            }
        });
    }

    /*删除评论*/
    private void deleteComment() {

        FormEncodingBuilder builder = new FormEncodingBuilder();
        String needgoqiu = "";
        if (!UserUntil.getToken(context).equals("")) {
            needgoqiu = UserUntil.getToken(context);
        }
        // commentid holds the comment chosen in the list's delete dialog.
        builder.add("id", commentid);
        builder.add("token", needgoqiu);
        getHttpCall("apps/circle/commentDel", builder).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                String jsonString=response.body().string();
                try {
                    JSONObject json = new JSONObject(jsonString);
                    String code = json.optString("code");
                    if (code.equals("40000")) {
                        // On success, message 2 clears the input and reloads the post so the list
                        // drops the deleted comment.
                        handler.sendEmptyMessage(2);
                        Toast(json.optString("hint"));

                    } else {
                        Toast(json.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Clearing the stored id after a failure keeps a later send from going out as a
                // reply to the comment that was being deleted.
                commentid = "0";
                Toast("网络出错");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the screen stops, the emoji panel and keyboard are closed and focus leaves the
        // input, which also clears the draft.
        clearFouse();
    }

    private void initDialog() {
        // Shows both numbers as choices with one cancel button. This activity is the listener, so
        // the choice arrives in onItemClick(Object, int).
        new AlertView(null, null, null, new String[]{detailbean.getMobile().get(0), detailbean.getMobile().get(1)}, null, new String[]{"取消"}, context, AlertView.Style.Alert, this).show();
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Positions 0 and 1 match the two numbers; any other position, such as the cancel button,
        // places no call.
        if (position == 0) {
            callPhone(detailbean.getMobile().get(0));
        } else if (position == 1) {
            callPhone(detailbean.getMobile().get(1));
        }
    }
    /**
     * A clickable span that keeps a string, a context and a detail bean.
     */
    class ShuoMClickableSpan extends ClickableSpan {
        String string;
        Context context;
        DorviFenDetailEntity.ListBean.DetailBean detailBean;
        public ShuoMClickableSpan(String string, Context context,DorviFenDetailEntity.ListBean.DetailBean detailBean) {
            this.string = string;
            this.context = context;
            this.detailBean=detailBean;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the text colour to app_text_blue. Because the super method isn't called,
            // the span's default link colour and underline are not applied.
            ds.setColor(context.getResources().getColor(R.color.app_text_blue));
        }

        @Override
        public void onClick(View widget) {
        }



    }

    /**
     * The back key returns the same result Intent as the toolbar arrow before the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("commentcount",commentcount);
        intent.putExtra("praise",praise);
        intent.putExtra("praisecount",praisecount);
        intent.putExtra("collect",collect);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }
}
