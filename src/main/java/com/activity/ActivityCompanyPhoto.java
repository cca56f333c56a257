/*
 * Shows one company's album as a two-column grid of image URLs fetched page by page, and lets the
 * user edit it by picking and uploading new images, ticking and deleting existing ones, then
 * saving the whole list back. Network callbacks hand their results to mHandler, which appends to
 * mList and refreshes or builds the CompanyPhotoAdapter that shares that same list. Adding runs a
 * permission check, selectImage, onActivityResult, a background conversion, then getImageUrl via
 * message 4, whose returned URLs come back as message 3. Deletions and uploads change only mList
 * until the edit toggle is switched off, when setImgUrl posts the joined list.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.adapter.CompanyPhotoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.GetImgUrlBase64;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.CompanyPhotoEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyPhotoBinding;

/**
 * 企业相册
 */
public class ActivityCompanyPhoto extends BaseActivity {
    public ActivityCompanyPhotoBinding mBinding = null;
    private static final int REQUEST_ONE = 1;
    private CompanyPhotoAdapter mAdapter;
    /**
     * Single list of image URLs backing the grid; the adapter and the preview bundle are handed
     * this same reference, so every add, remove or clear here is what they see.
     */
    private List<String> mList;
    private static final int REQUEST_IMAGE = 2;
    private static final int Message_One = 3;
    private static final int Message_Two = 4;
    private ArrayList<String> mSelectPath;
    private Intent mSelectPathdata;
    private GetImageUrlEntity mEntitys = new GetImageUrlEntity();
    private String mCompanyId = "";
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    private String mImgUrl = "";
    /**
     * Filled by the picker conversion thread; only its non-null state is checked, as the signal to
     * start an upload.
     */
    private List<Bitmap> list;
    /**
     * Public edit-mode flag, true while the edit toggle is on, set just before the adapter is told
     * to redraw.
     */
    public Boolean show = false;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static ActivityCompanyPhoto activityCompanyPhoto;
    /**
     * Album page to request; reset to 1 on refresh, raised on load-more and lowered again when
     * that load fails.
     */
    private int page = 1;
    /**
     * True when the pending load is a load-more, so results are appended to the existing adapter
     * instead of rebuilding it.
     */
    private Boolean flag = false;
    /**
     * Album type sent with both the load and the save; "1" unless the launching intent has extras.
     */
    private String type = "1";
    private String title = "";
    /**
     * Created on the main thread, so network callbacks post here to touch views; message 1 is a
     * loaded page, 3 is newly uploaded URLs and 4 starts an upload.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only pages and upload results carry a URL list; it is appended, so a refresh must
            // clear mList before loading.
            if ((msg.what == 1 || msg.what == Message_One) && msg.obj != null) {
                mList.addAll((List<String>) msg.obj);
            }
            if (msg.what == 1) {
                // The edit toggle appears only when the parsed entity's edit code equals this
                // value; otherwise it keeps its layout visibility.
                if (mEntity.getList().getEdit_code().equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // An empty result, whether a first page or a load-more, turns load-more off.
                if (mList.size() == 0 || mList == null) {
                    mBinding.refresh.setLoadMore(false);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For load-more the existing adapter already holds mList, so notifying it is
                    // enough; if select-all is on, the new items are ticked too.
                    if (flag) {
                        mAdapter.notifyDataSetChanged();
                        if (mBinding.cbCheckBox.isChecked()) {
                            mAdapter.addCheck(mList);
                        }
                    } else {
                        // A first page replaces the data, so select-all is unticked, which also
                        // runs the checkbox listener.
                        if (mBinding.cbCheckBox.isChecked()) {
                            mBinding.cbCheckBox.setChecked(false);
                        }
                        // Load-more stays enabled only for a first page of at least 10 items; for
                        // example 7 items turns it off, 12 leaves it on.
                        if (mList.size() < 10) {
                            mBinding.refresh.setLoadMore(false);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                        }
                        // A first page always gets a fresh adapter and layout manager.
                        setRecycleView();
                    }
                }
            }
            int what = msg.what;

            // Uploaded URLs were appended above; the adapter is built here if no page has created
            // it yet.
            if (msg.what == Message_One) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    setRecycleView();
                }
            }
            if (msg.what == Message_Two) {
                getImageUrl();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, which writes the title into it.
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_company_photo);
        activityCompanyPhoto = this;
        // Order matters: initBundle sets the id and type that initData sends, and initView creates
        // mList, which the handler appends to when the load returns.
        initBundle();
        initView();
        startLoad(Message_Two);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage and camera permissions are requested at runtime; only when all are
                // granted does the picker open.
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                selectImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder building = new CustomDialog.Builder(context);
                                    building.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？")
                                            .setNegativeButton(
                                                    "取消", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            // Opens the system settings page for this app so the
                                            // user can grant the permissions by hand.
                                            AndPermission.with(context)
                                                    .runtime()
                                                    .setting()
                                                    .start();
                                            dialog.dismiss();
                                        }
                                    }).create();
                                    CustomDialog dialog = building.create();
                                    dialog.show();
                                }
                            }
                        }).start();

            }
        });

        // Turning edit mode on shows the add button and bottom bar; turning it off hides them and
        // saves the current mList to the server.
        mBinding.toButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                mBinding.ivAddImg.setVisibility(View.VISIBLE);
                mBinding.llLayout.setVisibility(View.VISIBLE);
                show = true;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mBinding.ivAddImg.setVisibility(View.GONE);
                Log(mImgUrl + "---");
                mBinding.llLayout.setVisibility(View.GONE);
                setImgUrl();
                show = false;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Ticking marks every item in mList; unticking clears marks only when every item is
        // ticked, so with 3 of 4 ticked the marks stay.
        mBinding.cbCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (mAdapter == null) {
                return;
            }
            if (isChecked) {
                mAdapter.addCheck(mList);
            } else {
                // The checkbox listener can run before any page has loaded, so a missing adapter
                // is ignored.
                if (mAdapter.checkPositionlist.size() == mList.size()) {
                    mAdapter.removeCheck(mList);
                }
            }
            // Redraws every row so their check marks follow the new selection.
            mAdapter.notifyItemRangeChanged(0, mList.size());
        });

        mBinding.tvDelete.setOnClickListener(view -> {
            if (mAdapter == null) {
                return;
            }
            // Positions are sorted ascending and then removed from highest to lowest so earlier
            // removals don't shift the rest; ticked [1, 3] removes 3, then 1.
            Collections.sort(mAdapter.checkPositionlist);
            Log(mAdapter.checkPositionlist.toString());
            for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) {
                int p = mAdapter.checkPositionlist.get(i);
                // A position equal to the adapter's item count clears the whole list instead of
                // removing a single row.
                if (p == mAdapter.getItemCount()) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.remove(p);
                    mAdapter.notifyItemRemoved(p);
                }
            }
            // Clears the adapter's selection after removal; nothing is sent to the server until
            // edit mode is switched off.
            mAdapter.removeCheck(mList);
            if (mBinding.cbCheckBox.isChecked()) {
                mBinding.cbCheckBox.setChecked(false);
            }
        });
    }

    /**
     * Saves the album by sending the full current list, not a difference against the server.
     */
    private void setImgUrl() {
        startLoad(Message_Two);
        mImgUrl = "";
        // Joins URLs with commas and no trailing comma: ["a", "b", "c"] becomes "a,b,c", and an
        // empty list sends an empty string.
        for (int i = 0; i < mList.size(); i++) {
            Log(mList.get(i).toString());
            if (i == mList.size() - 1) {
                mImgUrl += mList.get(i).toString();
            } else {
                mImgUrl += mList.get(i).toString() + ",";
            }
        }
        Log(mImgUrl + "----0000");

        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("album", mImgUrl);
        builder.add("id", mCompanyId);
        builder.add("type",type);
        Log("apps/company/albumAdd" + mImgUrl + "---" + mCompanyId);
        getHttpCall("apps/company/albumAdd",
                builder).enqueue(new Callback() {

            @Override
            public void onFailure(Request request,
                                  IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response)
                    throws IOException {
                stopLoad();
                String result = response.body().string();
                try {
                    JSONObject jsonObject2 = new JSONObject(result);
                    // Success is the code "40000"; either way the server's hint text is shown.
                    if (jsonObject2.optString("code")
                            .equals("40000")) {
                        // Message 2 matches no branch in mHandler, so on success only the hint
                        // toast follows.
                        mHandler.sendEmptyMessage(2);
                        JSONObject jsonObject = new JSONObject(result);
                        Toast(jsonObject.optString("hint")
                                .toString());
                    } else {
                        Toast(jsonObject2.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one page as a GET with query parameters; the same call serves first load, refresh and
     * load-more, told apart by flag and page.
     */
    private void initData() {
        String url = "apps/company/album?id" +
                "=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page + "&type=" + type;
        getHttpCall(url).enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed load-more gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                Toast("网络错误");
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(Response response)
                    throws IOException {
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The parsed entity replaces mEntity, which the handler reads for the edit
                    // code and the item click reads for company id, name and code.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(result,
                                CompanyPhotoEntity.class);

                        // The URLs are read from list.album in the raw JSON rather than from the
                        // parsed entity.
                        JSONArray jsonArray = jsonObject.optJSONObject("list").optJSONArray("album");
                        // An empty album array turns load-more off at once, before the handler
                        // runs.
                        if (jsonArray.length() == 0) {
                            mBinding.refresh.setLoadMore(false);
                        }
                        List<String> items = new ArrayList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Empty-string entries are skipped, so the posted list may be shorter
                            // than the array.
                            if (!jsonArray.get(i).toString().equals("")) {
                                items.add(jsonArray.get(i).toString());
                                Log(items.get(items.size() - 1).toString());
                            }
                        }
                        // Hands the page to the main thread as message 1, even when no items
                        // remain.
                        mHandler.obtainMessage(1, items).sendToTarget();
                    } else {
                        // A rejected or unparsable load-more page is given back just as on a
                        // network failure.
                        if (flag && page > 1) {
                            page--;
                        }
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (flag && page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    private void setRecycleView() {
        // The adapter is built on mList itself, so later changes only need a notify call.
        mAdapter = new CompanyPhotoAdapter(context, mList);
        mBinding.rvPhoto.setLayoutManager(new FullyGridLayoutManager(
                context, 2));
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        mAdapter
                .setOnItemClickLitener((view, position) -> {
                    Bundle bundle1 = new Bundle();
                    // The cast holds because initView always creates mList as an ArrayList.
                    bundle1.putStringArrayList("list", (ArrayList<String>) mList);
                    bundle1.putInt("position", position);
                    bundle1.putString("id", mEntity.getList().getCompany_id());
                    bundle1.putString("name", mEntity.getList().getCompany_name());
                    bundle1.putString("code", mEntity.getList().getEdit_code().toString());
                    StartActivity(ActivityCompanyPhotoPerview.class,
                            bundle1);
                });
    }

    private void initView() {
        StatusBarCompat2.setStatusBarColor(context);
        initToolBar(mBinding.toolbar);
        // mList is created here, before initData, so the handler always has a list to append to.
        mList = new ArrayList<String>();
        // Load-more starts off and is enabled only by a first page with enough items.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh empties the list and returns to page 1, so the reply rebuilds
                // the adapter.
                if (mList != null) {
                    mList.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more raises the page first; initData lowers it again if that request fails.
                flag = true;
                page++;
                initData();
            }
        });

    }

    private void initBundle() {
        // Without extras the id stays empty and type stays "1"; with extras each value is taken as
        // given.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            type = bundle.getString("type");
            title = bundle.getString("title");
            mBinding.title.setText(title);
        }
    }

    /**
     * Opens the multi-image picker with the camera shown and at most 5 images.
     */
    void selectImage() {
        Intent intent = new Intent(context,
                MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 5);
        // select mode: multi
        intent.putExtra("select_count_mode", 1);
        // default select images (support array list)
        if (mSelectPath != null && mSelectPath.size() > 0) {
            // A previous selection, when present, is passed so it shows as preselected.
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择发送图片
         */
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker result is converted on a new thread; the main thread continues only
            // through message 4.
            mSelectPathdata = data;
            new Thread(() -> {
                list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                if (list != null) {
                    // Message 4 makes the handler call getImageUrl, which reads what the
                    // conversion left in GetImgUrlBase64.
                    mHandler.sendEmptyMessage(Message_Two);
                }
            }).start();
        }
    }

    /**
     * Uploads the image data GetImgUrlBase64 holds from the last conversion, so it must run after
     * getImageWay has finished.
     */
    private void getImageUrl() {
        startLoad(2);
        String suffix;
        // A suffix longer than 4 characters loses its final character; for example "abcde" becomes
        // "abcd", while "abc" is sent as is.
        if (GetImgUrlBase64.getSuffix().length() > 4) {
            suffix = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
        } else {
            suffix = GetImgUrlBase64.getSuffix();
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", suffix);
        Log(suffix + "===");
        getHttpCall("apps/general/uploadImage",
                builder).enqueue(new Callback() {
            @Override
            public void onResponse(Response response)
                    throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success the returned imgUrl array is posted as message 3, so the new
                    // images are appended to mList.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntitys = JSON.parseObject(result,
                                GetImageUrlEntity.class);
                        JSONArray jsonArray = jsonObject.optJSONObject("list").optJSONArray("imgUrl");
                        List<String> items = new ArrayList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            items.add(jsonArray.get(i).toString());
                        }
                        Log(mImgUrl + "---");
                        // The new URLs are only in the local list; they reach the album when
                        // setImgUrl runs on leaving edit mode.
                        mHandler.obtainMessage(Message_One, items).sendToTarget();
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static handle is cleared only if it still points to this instance, so a newer
        // instance keeps its own.
        if (activityCompanyPhoto == this) {
            activityCompanyPhoto = null;
        }
    }

}
