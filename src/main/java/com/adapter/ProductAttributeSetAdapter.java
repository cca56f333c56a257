/*
 * Binds each child entry of one product attribute section to a row, showing or hiding widgets by
 * the entry's type string, such as edit_text, switch, radio, img_view, group_add, parent_two or
 * spec_add. Switch and radio changes are written into the static mEntity at section mPosition0,
 * index mPosition, child position, so rows must line up by index with that child list. The
 * add-spec row and the group-add reply insert entries before the last entry of both that child
 * list and the static childBean, then redraw. Image picking saves the row position, requests
 * permissions and starts a picker through the host Activity.
 */
package com.adapter;

import static com.activity.ActivityAddProduct.mEntity;
import static com.activity.ActivityProductAttributeSet.childBean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.MultiImageSelectorActivity;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AddProductEntity;
import com.entity.AddProductItem;
import com.entity.GetImageEntity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.DialogProductManageAddNewGroupBinding;
import org.obvaren.bralelor.databinding.RecycleviewAddProductHeadImgItemItemBinding;

/**
 * 商品属性设置
 */
public class ProductAttributeSetAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.SectionBean.ChildBean> implements IHttpRequest {
    /**
     * Same list handed to the base adapter, kept here as passed in; inserts made by this adapter
     * go to mEntity and childBean instead.
     */
    List<AddProductEntity.ListBean.SectionBean.ChildBean> data;
    private Context mContext;
    private Activity mActivity;
    private List<Bitmap> list;
    //图片数量的最大值
    private int mMaxNum = 1;
    //原始图片地址
    private ArrayList<String> mSelectPath;
    /**
     * Request code the host Activity receives in onActivityResult when the picker started by
     * selectImage returns.
     */
    private static final int REQUEST_IMAGE = 2;
    public GetImageEntity imageEntity = new GetImageEntity();
    private GetImageAdapter getimageAdapter = null;
    private RecycleviewAddProductHeadImgItemItemBinding mHeadImagBinding = null;
    private List<String> mListEdit = new ArrayList<>();
    private DialogProductManageAddNewGroupBinding manageAddNewGroupBinding = null;
    //新增分组弹窗
    private View mDialogGronpView = null;
    /**
     * Recreated on every addInitGronp call, so responseSucceed dismisses whichever group dialog
     * was opened last.
     */
    private Dialog mDialogGronpAdd = null;
    /**
     * Built with this adapter as its callback, so replies to its posts arrive in responseSucceed.
     */
    private HttpRequestPresenter mHttp = null;
    /**
     * Together with mPosition0, selects the child list
     * mEntity.getList().getSection().get(mPosition0).get(mPosition) that every write in this
     * adapter targets.
     */
    private int mPosition;
    private int mPosition0;
    /**
     * Refilled with the children of childBean entry 3 each time the short-list add-spec path runs;
     * it is cleared first, so it holds only the latest batch.
     */
    private List<AddProductEntity.ListBean.SectionBean.ChildBean> mChidBean = new ArrayList<>();

    public ProductAttributeSetAdapter(Context context, List<AddProductEntity.ListBean.SectionBean.ChildBean> data, int position, int position0) {
        super(context, R.layout.rv_product_attribute_set_item, data);
        this.mContext = context;
        // The context must be an Activity; any other Context throws ClassCastException here, and
        // selectImage needs the Activity to start the picker for a result.
        this.mActivity = (Activity) context;
        this.mHttp = new HttpRequestPresenter(this);
        this.data = data;
        this.mPosition = position;
        this.mPosition0 = position0;
        // Each img_view bind gives its row a new GetImageAdapter holding the values of the row
        // being bound.
        getimageAdapter = new GetImageAdapter(mContext, null);
        // One false flag per initial entry, keyed by index; entries added later get no key.
        positionMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    /**
     * Reassigned on each bind, so it refers to the RecyclerView of the row bound most recently.
     */
    private RecyclerView rv_view;
    private HashMap<Integer, Boolean> positionMap;

    /**
     * Runs on every bind, including recycled views, so each branch sets visibility both ways; the
     * adapter position captured by the listeners below is used as the child index in mEntity.
     */
    @Override
    protected void convert(BaseViewHolder helper, AddProductEntity.ListBean.SectionBean.ChildBean item, int position) {
        TextView name = helper.getView(R.id.tv_name);//标题
        //编辑框
        EditText edMeg = helper.getView(R.id.etFTitle);
        //标题旁的星星
        TextView xin = helper.getView(R.id.tv_xing);
        //标题和编辑框
        LinearLayout lll = helper.getView(R.id.ll_item);
        //编辑框尾部单选
        CheckBox cb = helper.getView(R.id.cbx_item);
        //编辑框尾部开关
        SwitchCompat switchCompat = helper.getView(R.id.switchc);
        //顶部间隔
        TextView tv_lin = helper.getView(R.id.tv_lin);
        //添加规格
        LinearLayout tvAddProdut = helper.getView(R.id.tvAddProdut);
        LinearLayout ll_specifications = helper.getView(R.id.ll_specifications);
        ImageView iv_del = helper.getView(R.id.iv_del);
        LinearLayout iv_add = helper.getView(R.id.iv_add);
        rv_view = helper.getView(R.id.rv_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_view.setLayoutManager(linearLayoutManager);
        LinearLayout gronpAdd = helper.getView(R.id.tvGronpAdd);
        TextView tvTitle2 = helper.getView(R.id.tv_title2);
        TextView tvTitle1 = helper.getView(R.id.tv_title1);
        EditText ed1 = helper.getView(R.id.ed_1);
        EditText ed2 = helper.getView(R.id.ed_2);
        setItemLinHeight(item, lll, tv_lin);
        /**
         * 编辑框列表
         * */
        if (item.getRequired().equals("0")) {
            //是否为必填项
            xin.setVisibility(View.INVISIBLE);
        } else {
            // Any required value other than "0" shows the star; "0" uses INVISIBLE, so the title
            // keeps its place.
            xin.setVisibility(View.VISIBLE);

        }
        // getRequired, getType, getWidth and getNum are compared by calling equals on them, so
        // each must be non-null.
        if (item.getType().equals("edit_text")) {

            edMeg.setVisibility(View.VISIBLE);
            edMeg.setEnabled(true);
        } else {
            edMeg.setVisibility(View.INVISIBLE);
            edMeg.setEnabled(false);
        }
        if (item.getType().equals("switch")) {
            switchCompat.setVisibility(View.VISIBLE);
            // Replaces any listener left from an earlier bind of this view; the value is stored as
            // a one-element list, "1" for on and "0" for off.
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        List<String> list = new ArrayList<>();
                        list.add("1");
                        mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(position).setValue(list);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add("0");
                        mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(position).setValue(list);
                    }
                }
            });
        } else {
            switchCompat.setVisibility(View.GONE);
        }
        /*** 单选框*/
        if (item.getType().equals("radio")) {
            cb.setVisibility(View.VISIBLE);
            // Radio entries must carry at least one value shaped "id,flag"; an empty value list
            // throws here. Only the part before the first comma is kept, so checking "12,0" stores
            // ["12,1"].
            String s = item.getValue().get(0);
            final String[] split = s.split(",");
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        List<String> list = new ArrayList<>();
                        list.add(split[0] + "," + 1);
                        mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(position).setValue(list);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(split[0] + "," + 0);
                        mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(position).setValue(list);
                    }

                }
            });
        } else {
            cb.setVisibility(View.GONE);
        }
        /**
         * 添加一组
         */
        if (item.getType().equals("group_add")) {
            // A group_add row swaps the title and edit row for the add-group button.
            lll.setVisibility(View.GONE);
            gronpAdd.setVisibility(View.VISIBLE);
        } else {
            lll.setVisibility(View.VISIBLE);
            gronpAdd.setVisibility(View.GONE);
        }
        /**
         * 标题的宽度需要根据后台传递
         * */
        if (!item.getWidth().equals("")) {
            // Width must be a whole number and is doubled: "60" gives 120 px, and a non-integer
            // throws NumberFormatException.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) name.getLayoutParams();
            //宽
            params.width = Integer.parseInt(item.getWidth()) * 2;
            name.setLayoutParams(params);
        }
        /**
         * 删除按钮添加
         * */
        if (!item.getNum().equals("")) {
            // The delete icon shows only for title rows whose num is above zero; when num is
            // empty, the icon keeps whatever visibility the view already had.
            if (item.getType().equals("title") && Integer.parseInt(item.getNum()) > 0) {
                iv_del.setVisibility(View.VISIBLE);
            } else {
                iv_del.setVisibility(View.GONE);
            }
        }
        if (item.getType().equals("img_view")) {
            iv_add.setVisibility(View.VISIBLE);
            getimageAdapter = new GetImageAdapter(mContext, null);
            // The entry's value list becomes the image adapter's data.
            getimageAdapter.setNewData(item.getValue());
            rv_view.setAdapter(getimageAdapter);
        } else {
            iv_add.setVisibility(View.GONE);
            // Detaching the adapter stops a recycled row from showing another row's images.
            rv_view.setAdapter(null);
        }
        /**
         * 添加两个编辑框
         */
        if (item.getType().equals("parent_two") || item.getType().equals("child_two")) {
            ll_specifications.setVisibility(View.VISIBLE);
            // Title and placeholder each need two comma-separated parts, or the index 1 access
            // throws; "A,B" puts "A" in tvTitle1 and "B" in tvTitle2.
            String title = item.getTitle().toString();
            String hint = item.getPlaceholder().toString();
            String[] str1 = title.split(",");
            String[] str2 = hint.split(",");
            tvTitle1.setText(str1[0]);
            tvTitle2.setText(str1[1]);
            ed1.setHint(str2[0]);
            ed2.setHint(str2[1]);
            // The two fields are filled only when at least two values exist.
            if (item.getValue().size() >= 2) {
                ed1.setText(item.getValue().get(0).toString());
                ed2.setText(item.getValue().get(1).toString());
            }
        } else {
            ll_specifications.setVisibility(View.GONE);
        }
        // This check runs after the group_add check, so it keeps lll hidden for group_add rows.
        if (item.getType().equals("spec_add") && item.getTitle().equals("添加规格")) {
            lll.setVisibility(View.GONE);
            tvAddProdut.setVisibility(View.VISIBLE);
        } else {
            tvAddProdut.setVisibility(View.GONE);
            if (!item.getType().equals("group_add")) {
                lll.setVisibility(View.VISIBLE);
            }
        }
        //标题
        name.setText(item.getTitle());
        //编辑框
        edMeg.setHint(item.getPlaceholder());
        // The first value goes into the edit box for every type, even when the box is hidden.
        if (item.getValue() != null && item.getValue().size() > 0) {
            Log.e("xxxx", item.getValue().get(0).toString() + "---09");
            edMeg.setText(item.getValue().get(0).toString());
            if (item.getType().equals("radio")) {
                // The flag after the comma decides the check: "12,1" checks the box. The radio
                // listener is already attached, so a state change here writes the same value back
                // to mEntity.
                if (item.getValue().get(0).split(",")[1].equals("1")) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            }
            if (item.getType().equals("switch")) {
                // Only exactly "1" turns the switch on; as with the radio, a state change here
                // fires the listener set earlier.
                if (item.getValue().get(0).equals("1")) {
                    switchCompat.setChecked(true);
                } else {
                    switchCompat.setChecked(false);
                }
            }
        }

        /**
         * 编辑框内部的文字
         */
        Object oldWatcher = edMeg.getTag(R.id.etFTitle);
        if (oldWatcher instanceof TextWatcher) {
            edMeg.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher edWatcher = new TextWatcher() {
                                         @Override
                                         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                             // Every edit clears mListEdit; the other two
                                             // callbacks do nothing.
                                             mListEdit.clear();
                                         }

                                         @Override
                                         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                         }

                                         @Override
                                         public void afterTextChanged(Editable editable) {
                                         }
                                     };
        edMeg.addTextChangedListener(edWatcher);
        edMeg.setTag(R.id.etFTitle, edWatcher);
        //添加图片

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is shown as a toast and saved under the key "postiton", spelled
                // that way, so any reader must use the same key.
                CommonUntil.Toast(mContext, position + "");
                LSharePreference.getInstance(mContext).setInt("postiton", position);
                // Storage and camera permissions are requested together. On grant the picker
                // opens; on denial a prompt offering system settings appears only if a permission
                // was denied permanently, and otherwise nothing happens.
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //打开相册
                                selectImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 权限申请被拒绝的回调
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                    builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？")
                                            .setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Loger.d("请前往系统设置页面给予相关权限");
                                                            Loger.e("请前往系统设置页面给予相关权限");
                                                            // Opens the system settings page for this app, so
                                                            // the user can grant the permissions there.
                                                            AndPermission.with(mContext)
                                                                    .runtime()
                                                                    .setting()
                                                                    .start();
                                                            dialog.dismiss();
                                                        }
                                                    })
                                            .create();
                                    builder.create().show();
                                }
                            }
                        })
                        .start();

            }
        });
        gronpAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addInitGronp();
            }
        });
        tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With more than 12 entries, the 12 entries just before the last one are inserted
                // again, in order, just before the last, because the source index size - 13 climbs
                // as the list grows. With 14 entries, entries 1 to 12 are added at 13 to 24 and
                // the last moves to 25; the same objects are reused, not copies.
                if (mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size() > 12) {
                    for (int i = 0; i < 12; i++) {
                        mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().add(mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size() - 1, mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size() - 13));
                    }
                    for (int i = 0; i < 12; i++) {
                        // childBean gets the same 12-entry repeat, so it must also hold more than
                        // 12 entries, or size - 13 goes negative and get throws.
                        childBean.add(childBean.size() - 1, childBean.get(childBean.size() - 13));
                    }
                    notifyDataSetChanged();
                } else {
                    // With 12 or fewer entries, the children of entry 3 are inserted before the
                    // last entry. Entry 3 must exist.
                    for (int i = 0; i < mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(3).getChild().size(); i++) {
                        mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().add(mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size() - 1, mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(3).getChild().get(i));
                    }
                    CommonUntil.Toast(mContext, "1");
                    mChidBean.clear();
                    for (int i = 0; i < childBean.get(3).getChild().size(); i++) {

                        // mChidBean receives the very objects inserted into childBean.
                        childBean.add(childBean.size() - 1, childBean.get(3).getChild().get(i));
                        mChidBean.add(childBean.get(3).getChild().get(i));
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 新增分组
     */
    private void addInitGronp() {
        // A new view, dialog and binding are made on every call and replace the fields, so the
        // cancel and confirm handlers act on this dialog.
        mDialogGronpView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_manage_add_new_group, null);
        mDialogGronpAdd = new AlertDialog.Builder(mContext)
                .setView(mDialogGronpView).create();
        manageAddNewGroupBinding = DataBindingUtil.bind(mDialogGronpView);
        mDialogGronpAdd.show();
        manageAddNewGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogGronpAdd.dismiss();
            }
        });
        manageAddNewGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name only shows a toast and leaves the dialog open.
                if (CommonUntil.isEmpty(manageAddNewGroupBinding.etGroupName.getText().toString())) {
                    CommonUntil.Toast(mContext, "请输入分组名称");
                    return;
                } else {
                    // The post carries the user token and the group name with request id 0;
                    // responseSucceed does not check the id, so every successful reply is handled
                    // as a group-add result.
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    builder.add("token", UserUntil.getToken(mContext));
                    builder.add("title", manageAddNewGroupBinding.etGroupName.getText().toString());
                    mHttp.httpPostRequset("apps/merchantsProduct/groupAdd", builder, null, null, 0);
                }

            }
        });
    }

    /**
     * Sets the spacer height from top and the row height from height. Both values are doubled,
     * except that a top of "1" or "0" gives a spacer of 1 px, and an empty string leaves the
     * current height untouched. A non-integer value throws NumberFormatException.
     */
    private void setItemLinHeight(AddProductEntity.ListBean.SectionBean.ChildBean item, LinearLayout ll, TextView tv_lin) {
        if (!item.getTop().equals("")) {
            if (item.getTop().equals("1")) {
                LinearLayout.LayoutParams params2 =
                        (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                params2.height = Integer.parseInt(item.getTop());
                tv_lin.setLayoutParams(params2);
            } else if (item.getTop().equals("0")) {
                LinearLayout.LayoutParams params2 =
                        (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                params2.height = 1;
                tv_lin.setLayoutParams(params2);
            } else {
                LinearLayout.LayoutParams params2 =
                        (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                // For example, "10" gives a spacer 20 px tall.
                params2.height = Integer.parseInt(item.getTop()) * 2;
                tv_lin.setLayoutParams(params2);
            }
        }
        if (!item.getHeight().equals("")) {
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) ll.getLayoutParams();
            // For example, "30" gives a row 60 px tall.
            params.height = Integer.parseInt(item.getHeight()) * 2;
            ll.setLayoutParams(params);
        }
    }

    /**
     * 打开相册
     */
    void selectImage() {
        // Opens the picker with the camera shown, mode 1 and a limit of mMaxNum, which is 1; the
        // earlier selection mSelectPath is sent as default_list only when it is non-empty.
        boolean showCamera = true;
        int maxNum = mMaxNum;
        int mode = 1;
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        //是否显示照相机
        intent.putExtra("show_camera", showCamera);
        //最大可选择图片数量
        intent.putExtra("max_select_count", maxNum);
        //选择模式
        intent.putExtra("select_count_mode", mode);
        //默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        // Started through the Activity, so the result goes to the Activity's onActivityResult with
        // code REQUEST_IMAGE, not to this adapter.
        mActivity.startActivityForResult(intent, REQUEST_IMAGE);

    }

    @Override
    public void responseSucceed(int id, String entity, Object object) {
        try {
            JSONObject jsonObject = new JSONObject(entity);
            // Only code "40000" counts as success; any other code shows the hint text and closes
            // the dialog.
            if (jsonObject.optString("code").equals("40000")) {
                // A success reply must carry a list object, or optJSONObject returns null and the
                // next line throws NullPointerException.
                JSONObject list = jsonObject.optJSONObject("list");
                String groupId = list.optString("group_id");
                String title = list.optString("title");
                AddProductItem ai = new AddProductItem();
                Loger.e(ai);
                ai.setTitle(title);
                List<String> strings = new ArrayList<>();
                // The new entry's value uses the "id,flag" shape of radio rows with the flag off:
                // group_id "7" gives ["7,0"].
                strings.add(groupId + ",0");
                ai.setValue(strings);
                // Inserting at size - 1 keeps the current last entry at the end; the same object
                // goes into both childBean and mEntity.
                childBean.add(childBean.size() - 1, ai);

                mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().add(mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size() - 1, ai);
                notifyDataSetChanged();
                mDialogGronpAdd.dismiss();
            } else {
                CommonUntil.Toast(mContext, jsonObject.optString("hint").toString());
                mDialogGronpAdd.dismiss();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the dialog stays open.
            e.printStackTrace();
        }
    }

}
