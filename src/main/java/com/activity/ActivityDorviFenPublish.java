/*
 * Lets the user write a post, attach up to nine images and pick a category, then sends it as a
 * form to apps/circle/add. onCreate reads optional share extras, preloads shared text and images
 * through initShareData, fetches the categories with requestData, and wires the listeners. Network
 * and image-decoding results arrive off the main thread and reach the views through handler
 * messages 1 (categories ready) and 2 (images decoded). The shared fields list, mSelectPath,
 * suffix and PHOTOLIST are kept in step: each image change rebuilds all four before submit reads
 * them.
 */
package com.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.ListViewImageViewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.Bimp;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.DorviFenPublish;
import com.quarevex.Fragment4;
import com.dorvifen.utils.InputMethodUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityDorviFenPublishBinding;

public class ActivityDorviFenPublish extends BaseActivity {
    private ActivityDorviFenPublishBinding binding;
    private List<Bitmap> list = new ArrayList<>();
    private ListViewImageViewAdapter adapter;
    private String PHOTOLIST = "";
    private String cid = "", id = "", suffix = "", share_model = "", data_id = "", content = "";
    private DorviFenPublish bean;
    private String[] ids, title, sharemodel, photourl;
    /**
     * Runs on the thread that created the activity, so background threads post here to touch
     * views. Message 1 needs bean already set by requestData; message 2 needs list and suffix
     * already rebuilt by the decoding thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The arrays are sized from the category count even when it is zero, so
                // initTagListView never meets a null title or ids array once this message has run.
                title = new String[bean.getList().getCategory().size()];
                ids = new String[bean.getList().getCategory().size()];
                binding.rel.setVisibility(View.VISIBLE);
                if (bean.getList().getCategory().size() > 0) {
                    binding.tagview.setVisibility(View.VISIBLE);
                    sharemodel = new String[bean.getList().getCategory().size()];
                    for (int i = 0; i < bean.getList().getCategory().size(); i++) {
                        title[i] = bean.getList().getCategory().get(i).getTitle();
                        ids[i] = bean.getList().getCategory().get(i).getCid();
                        sharemodel[i] = bean.getList().getCategory().get(i).getShare_model();
                        // When the screen was opened to share a product_detail or need_detail item
                        // and a category carries the same share_model, that category's cid is
                        // chosen automatically and the category picker is hidden, so the user
                        // cannot change it. Other share models leave the picker visible.
                        if (share_model != null && !share_model.equals("")) {
                            if (share_model.equals(sharemodel[i])) {
                                if (share_model.equals("product_detail") || share_model.equals("need_detail")) {
                                    cid = ids[i];
                                    binding.rel.setVisibility(View.GONE);
                                    binding.tagview.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Called only when at least one category exists.
                    initTagListView();
                }
            }
            if (msg.what == 2) {
                adapter = new ListViewImageViewAdapter(context, list);
                binding.horizontialListview.setAdapter(adapter);
                // The picker allows nine images at most, so the add button is hidden once nine are
                // attached.
                if (list.size() >= 9) {
                    binding.imgAddDetail.setVisibility(View.GONE);
                } else {
                    binding.imgAddDetail.setVisibility(View.VISIBLE);
                }
                // Re-encodes every bitmap now in list, so PHOTOLIST always matches what the
                // adapter shows.
                initgetData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_publish);
        initToolBar();
        // Extras are present only when another screen shares content into this one.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            share_model = bundle.getString("share_model");
            data_id = bundle.getString("data_id");
            content = bundle.getString("content");
            mSelectPath = bundle.getStringArrayList("list");
            // With no share_model the add button is hidden, so images can come only from the
            // "list" extra.
            if (share_model == null) {
                binding.imgAddDetail.setVisibility(View.GONE);
                binding.rel.setVisibility(View.VISIBLE);
            } else {
                if (share_model.equals("news_detail") || share_model.equals("company_home") || share_model.equals("company_album")) {
                    binding.rel.setVisibility(View.VISIBLE);
                    Log("分享的id" + data_id + share_model + "------" + mSelectPath.toString());
                    binding.imgAddDetail.setVisibility(View.GONE);
                }
            }
            // Runs for any extras bundle, including one without share_model.
            initShareData();
        } else {
            binding.rel.setVisibility(View.VISIBLE);
        }
        // The category request starts before the listeners are set, and its reply may come back at
        // any later time.
        requestData();
        initClick();
    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each tag's id comes from the category cid parsed as an int, so every cid must be a decimal
     * number. A click turns that id back into a string, so a cid of "12" becomes tag id 12 and
     * then cid "12" again.
     */
    private void initTagListView() {
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewtype.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                binding.tagviewtype.setCheckedTag(tagView, tag,
                        R.drawable.tag_checked_pressed,
                        R.drawable.tagl,
                        getResources().getColor(R.color.app_text_dark),
                        getResources().getColor(R.color.app_btn));
                cid = "" + tag.getId();
            }
        });
        for (int i = 0; i < title.length; i++) {
            Tag tag = new Tag();
            tag.setId(Integer.parseInt(ids[i]));
            tag.setTitle(title[i]);
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }

    /**
     * Fetches the category list with a GET that carries the token, which is empty when none is
     * stored, and the id field. Code 40000 means success: the body is parsed into bean and message
     * 1 is posted. Any other code shows the server's hint, and bean is left unchanged.
     */
    private void requestData() {
        String url;
        if (!UserUntil.getToken(context).equals(""))
            url = UserUntil.getToken(context);
        else
            url = "";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        getHttpCall("apps/circle/add?&token=" + url + "&id=" + id).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String s = response.body().string();
                Log(s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 40000) {
                        bean = JSON.parseObject(s, DorviFenPublish.class);
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initClick() {
        binding.publishEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box or the scroll view hides the keyboard once the window has a
                // decor view. Otherwise it opens the keyboard.
                if (getWindow().peekDecorView() == null) {
                    InputMethodUtils.showInputMethod(binding.publishEdit);
                } else
                    clearFouse();
            }
        });
        binding.scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getWindow().peekDecorView() == null) {
                    InputMethodUtils.showInputMethod(binding.publishEdit);
                } else
                    clearFouse();
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
                return false;
            }
        });
        binding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFouse();
                // The picker opens only after storage and camera permissions are granted. The
                // current selection is passed as default_list, so earlier picks stay checked and
                // the result replaces mSelectPath.
                AndPermission.with(context).runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                                // 是否显示调用相机拍照
                                intent.putExtra("show_camera", true);
                                // 最大可选择图片数量
                                intent.putExtra("max_select_count", 9);
                                // 选择模式
                                intent.putExtra("select_count_mode", 1);

                                // 默认选择
                                if (mSelectPath != null && mSelectPath.size() > 0) {
                                    intent.putExtra("default_list", mSelectPath);
                                }
                                startActivityForResult(intent, REQUEST_IMAGE);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The dialog appears only when a permission was denied
                                // permanently, and its positive button opens the system settings
                                // page. A plain denial does nothing.
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            AndPermission.with(context).runtime().setting().start();
                                            dialog.dismiss();
                                        }
                                    }).create();
                                    builder.create().show();
                                }
                            }
                        })
                        .start();

            }
        });
        binding.horizontialListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shared content opens a view-only preview. Local picks open an editable preview
                // with request code 1, and it returns resultCode 1 with the edited list that
                // onActivityResult handles.
                if (share_model != null && !share_model.equals("")) {
                    Intent intent = new Intent(context, ActivityImageWebPerview.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", mSelectPath);
                    bundle.putInt("position", position);
                    bundle.putString("flag", "flagtwo");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityImagePerview.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("arraylist", mSelectPath);
                    bundle.putString("type", "1");
                    bundle.putInt("index", position);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });
        binding.horizontialListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the thumbnails drops focus from the text box, and returning false lets
                // the list still scroll and register item clicks.
                if (getWindow().peekDecorView() != null)
                    clearFouse();
                return false;
            }
        });
        binding.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityDorviFenHistory.class);
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        binding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the length equals exactly 500. A paste that jumps past
                // 500 gives no toast.
                if (s.toString().length() == 500) {
                    Toast("输入的内容超过最大字数,请重新输入");
                }
            }
        });
    }

    /**
     * The request code for the multi-image picker, checked in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths of the attached images, in display order. It comes from the share extras, the picker
     * or the preview screen, and it is null until one of them supplies it.
     */
    private ArrayList<String> mSelectPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Decoding runs on a new thread so large images do not block the UI. The new list
                // is built there and handed over through message 2.
                mSelectPath = data.getStringArrayListExtra("select_result");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log(mSelectPath.toString());
                        list = new ArrayList<>();
                        List<String> decoded = new ArrayList<>();
                        for (int i = 0; i < mSelectPath.size(); i++) {
                            Bimp bimp = new Bimp();
                            Bitmap bitmap = null;
                            try {
                                // A path that throws IOException is left out of both list and
                                // decoded, so the thumbnails and suffix skip it, but mSelectPath
                                // still holds it.
                                bitmap = bimp.revitionImageSize(mSelectPath.get(i));
                                list.add(bitmap);
                                decoded.add(mSelectPath.get(i));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The suffix covers only the images that decoded, so it matches list.
                        buildSuffix(decoded);
                        handler.sendEmptyMessage(2);
                    }
                }).start();
            }
        }
        // This checks resultCode, not requestCode. The preview screen started with request code 1
        // returns resultCode 1 with the edited "list". The suffix is rebuilt from the images that
        // decode.
        if (resultCode == 1) {
            mSelectPath = data.getStringArrayListExtra("list");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = new ArrayList<>();
                    List<String> decoded = new ArrayList<>();
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        Bimp bimp = new Bimp();
                        Bitmap bitmap = null;
                        try {
                            bitmap = bimp.revitionImageSize(mSelectPath.get(i));
                            list.add(bitmap);
                            decoded.add(mSelectPath.get(i));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    buildSuffix(decoded);
                    handler.sendEmptyMessage(2);
                }
            }).start();

        }
    }

    /**
     * Takes each path's text after its last dot and joins them into suffix. A single image gives
     * ".jpg"; two give ".jpg,.png," with a comma after each entry, the last included. An empty
     * list gives "". A path with no dot contributes the whole path.
     */
    private void buildSuffix(List<String> paths) {
        photourl = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            String[] s = paths.get(i).split("\\.");
            photourl[i] = s[s.length - 1];
        }
        // Reset first because the loop appends, and initShareData may have filled suffix already.
        suffix = "";
        for (int i = 0; i < photourl.length; i++) {
            if (photourl.length == 1) {
                suffix = "." + photourl[0];
            } else {
                suffix += "." + photourl[i] + ",";
            }
        }
    }

    /**
     * The shared loads finish in any order. done counts finished loads, whether they succeeded or
     * failed, so this body runs only after the last one and always runs once if every load reports
     * back. Null slots are skipped, and paths is filled in the same pass, so the images, their
     * suffixes and PHOTOLIST keep the order of mSelectPath.
     */
    private void onShareImageDone(Bitmap[] loaded, int[] done) {
        done[0]++;
        if (done[0] < loaded.length) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (int j = 0; j < loaded.length; j++) {
            if (loaded[j] != null) {
                // This appends to the list that initShareData reset to empty.
                list.add(loaded[j]);
                paths.add(mSelectPath.get(j));
            }
        }
        buildSuffix(paths);
        adapter = new ListViewImageViewAdapter(context, list);
        binding.horizontialListview.setAdapter(adapter);
        initgetData();
    }

    /**
     * Builds the img form value: every bitmap encoded as Base64 JPEG and joined with commas, with
     * no leading or trailing comma. With no images it stays "", which submit treats as having no
     * pictures.
     */
    private void initgetData() {
        PHOTOLIST = "";
        for (int i = 0; i < list.size(); i++) {
            if (!PHOTOLIST.equals("")) {
                PHOTOLIST += ",";
            }
            PHOTOLIST += bitmaptoString(list.get(i));
        }
    }

    public String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 re-encodes the decoded bitmap, so the bytes sent are not the file's original
        // bytes. The suffix list still gives the original extensions.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, so each image string in PHOTOLIST
        // can span several lines.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    private void submit() {
        // A post needs text or at least one image, and it always needs a category. cid is set by a
        // tag click or chosen automatically for product_detail and need_detail shares.
        if (binding.publishEdit.getText().toString().equals("") && PHOTOLIST.equals("")) {
            Toast("内容和图片不能同时为空");
            return;
        }
        if (cid.equals("")) {
            Toast("分类不能为空");
            return;
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // id is always sent empty. suffix goes alongside img, in the same order, so each Base64
        // image can be matched to its file extension.
        builder.add("id", "");
        builder.add("token", UserUntil.getToken(context));
        builder.add("content", binding.publishEdit.getText().toString());
        builder.add("img", PHOTOLIST);
        builder.add("cid", "" + cid);
        Log("suffix===" + suffix);
        builder.add("suffix", suffix);
        // data_id and share_model are added only when the opening extras supplied them.
        if (data_id != null)
            builder.add("data_id", data_id);
        if (share_model != null)
            builder.add("share_model", share_model);
        getHttpCall("apps/circle/add", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String s = response.body().string();
                Log(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // On success the current page of each listing screen that is alive is reset
                    // with setUserVisibleHint(true) before this screen closes, so the new post can
                    // show up there.
                    if (object.optInt("code") == 40000) {
                        Toast(object.optString("hint"));
                        if (Fragment4.fragment4 != null)
                            Fragment4.fragment4.fragmentlist.get(Fragment4.fragment4.binding.viewpager.getCurrentItem()).setUserVisibleHint(true);
                        if (ActivityDorviFen.activityDorviFen != null)
                            ActivityDorviFen.activityDorviFen.fragmentlist.get(ActivityDorviFen.activityDorviFen.binding.viewpager.getCurrentItem()).setUserVisibleHint(true);
                        finish();
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the keyboard once the window has a decor view, then moves focus to the editLin
     * container so the text box loses its cursor.
     */
    private void clearFouse() {
        if (getWindow().peekDecorView() != null) {
            InputMethodUtils.hideInputMethod(binding.publishEdit);
        }
        binding.editLin.setFocusable(true);
        binding.editLin.setFocusableInTouchMode(true);
        binding.editLin.requestFocus();
    }

    /**
     * Fills the text box and loads the shared image paths with Glide, which can read URLs as well
     * as local files. It needs mSelectPath to be non-null, because it calls size() on it.
     */
    private void initShareData() {
        binding.publishEdit.setText(content);
        if (mSelectPath.size() > 0) {
            photourl = new String[mSelectPath.size()];
            for (int i = 0; i < mSelectPath.size(); i++) {
                String[] s = mSelectPath.get(i).split("\\.");
                photourl[i] = s[s.length - 1];
            }
            // This suffix is provisional. onShareImageDone rebuilds it from the paths that
            // actually loaded.
            for (int i = 0; i < photourl.length; i++) {
                if (photourl.length == 1) {
                    suffix = "." + photourl[0];
                } else {
                    suffix += "." + photourl[i] + ",";
                }
            }
            list = new ArrayList<>();
            // A slot for each path and a one-element counter shared by every callback. Storing by
            // index keeps the order even when the loads finish out of order.
            final Bitmap[] loaded = new Bitmap[mSelectPath.size()];
            final int[] done = new int[1];
            for (int i = 0; i < mSelectPath.size(); i++) {
                Log(i + "");
                final int index = i;
                Glide.with(context)
                        .load(mSelectPath.get(i))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Each bitmap is stored at its path's index. The adapter and
                                // PHOTOLIST are built in path order once every path has finished.
                                loaded[index] = resource;
                                onShareImageDone(loaded, done);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed load still counts toward done. Without this call the
                                // final step would never run when any image fails.
                                onShareImageDone(loaded, done);
                            }
                        });
            }

        }
    }
}
