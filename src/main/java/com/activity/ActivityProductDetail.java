/*
 * Shows one product and lets the member buy it. onCreate reads "id" and "guideurl", builds the
 * presenter and asks it to load. The reply comes back through getRefreshView, which stores it in
 * mEntity only when its code is "40000". The page is filled from mEntity, and any handler that
 * needs product data first checks that mEntity is set. The buy dialog is built on its first
 * opening and kept after that. Its OK button checks the spec and the count, then hands id, num and
 * spec_info to the presenter. The favourite state is the detail's collect_code, which Collect
 * changes and showCollect draws.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.adapter.CompanyProductsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductComment;
import com.entity.ProductDetailEntity;
import com.view.interfaces.ICollects;
import com.zalmevan.presenter.ProductDetailPresenter;
import com.zalmevan.view.ProductDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductDetailBinding;
import org.obvaren.bralelor.databinding.ActivityProductDetailsDialogBinding;

/**
 * 商品详情 of the product "id" ("guideurl" "guideurl" when entered from a link: back then goes
 * home). ProductDetailPresenter loads it and does the navigation, the favourite, the share and the
 * cart; this screen shows the reply and opens the spec dialog, whose choice goes into the cart.
 */
public class ActivityProductDetail extends BaseActivity implements ProductDetailView, ICollects {

    private ActivityProductDetailBinding mBinding;
    private ActivityProductDetailsDialogBinding mDialogBinding;
    /**
     * Null until the buy dialog is first opened. After that the same dialog and its chosen tags
     * are reused.
     */
    private Dialog mBuyDialog;
    private ProductDetailPresenter mPresenter;
    /**
     * Stays null until the first reply with code "40000", so each guard in initClick and
     * showBuyDialog tests it.
     */
    private ProductDetailEntity mEntity;
    /**
     * Collects is given this screen as its ICollects, so favourite results come back through
     * Collect.
     */
    private final Collects mCollects = new Collects(this);
    private String mProductId = "";
    private String mGuideUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields stay empty. With extras, Bundle.getString returns null for a
        // missing key.
        if (bundle != null) {
            mProductId = bundle.getString("id");
            mGuideUrl = bundle.getString("guideurl");
        }
        mPresenter = new ProductDetailPresenter(null, this, context, mProductId);
        initClick();
        // The spinner started here is stopped in getRefreshView or in error.
        startLoad(1);
        mPresenter.load();
    }

    private void initClick() {
        // Back goes through the presenter with the guide url, the same as onBackPressed.
        mBinding.ivBack.setOnClickListener(v -> mPresenter.goback(mGuideUrl));
        mBinding.ivFunction.setOnClickListener(v -> mPresenter.showfunction(v));
        mBinding.ivShops.setOnClickListener(v -> mPresenter.finishAllActivity());
        // Everything else acts on the loaded product.
        mBinding.ivShare.setOnClickListener(v -> {
            if (mEntity != null) {
                mPresenter.initShare(this, mEntity);
            }
        });
        // One listener is shared by the shop row and the shop button, so both go to the same
        // company.
        View.OnClickListener goCompany = v -> {
            if (mEntity != null) {
                mPresenter.goCompany(detail().getCompany_id());
            }
        };
        mBinding.llCompany.setOnClickListener(goCompany);
        mBinding.shangpu.setOnClickListener(goCompany);
        mBinding.lshoucang.setOnClickListener(v -> {
            if (mEntity != null) {
                mPresenter.Onclickcollect(mCollects, detail().getCollect_code(), detail().getTitle(), detail().getProduct_id());
            }
        });
        mBinding.kefu.setOnClickListener(v -> {
            // Customer service opens only when the product is loaded and UserUntil reports a
            // login.
            if (mEntity != null && UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", detail().getUser_service_url());
                StartActivity(CustomerServiceWebActivity.class, bundle);
            }
        });
        mBinding.llcouopn.setOnClickListener(v -> {
            if (mEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", detail().getCompany_id());
                StartActivity(ActivityGetCoupon.class, bundle);
            }
        });
        mBinding.rlDetail.setOnClickListener(v -> {
            if (mEntity != null) {
                Bundle bundle = new Bundle();
                // putStringArrayList needs an ArrayList, so the image list is copied into one.
                bundle.putStringArrayList("list", new ArrayList<>(detail().getContent_img()));
                bundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, bundle);
            }
        });
        // Buying and choosing a spec both open the same dialog.
        mBinding.tvBuy.setOnClickListener(v -> showBuyDialog());
        mBinding.llfenlei.setOnClickListener(v -> showBuyDialog());
    }

    /**
     * Throws a NullPointerException while mEntity is null, so it may only be called after a
     * successful load.
     */
    private ProductDetailEntity.ListBean.DetailBean detail() {
        return mEntity.getList().getDetail();
    }

    @Override
    public void getRefreshView(String json) {
        // The spinner is stopped before any check, so every reply ends it, even a failing one.
        stopLoad();
        try {
            JSONObject object = new JSONObject(json);
            // When the code is not "40000" the hint is shown and the earlier mEntity is kept. A
            // reply that is not JSON at all is dropped without a message.
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // fastjson parses the reply only after the code check has passed.
        mEntity = JSON.parseObject(json, ProductDetailEntity.class);
        showProduct();
    }

    private void showProduct() {
        ProductDetailEntity.ListBean.DetailBean detail = detail();
        initCycle();
        mBinding.title.setText(detail.getTitle());
        mBinding.shorttitle.setText(detail.getShort_title());
        // A flash sale (time left) shows its price bar with the countdown.
        if (detail.getResidue_time() > 0) {
            mBinding.llactivity.setVisibility(View.VISIBLE);
            mBinding.tvmPrice.setmPrice(detail.getPrice());
            // A product without an original price shows none.
            mBinding.tvOldPrice.setText(CommonUntil.isEmpty(detail.getOprice()) ? "" : "¥" + detail.getOprice());
            mBinding.tvOldPrice.setPaintFlags(mBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvEnd.setText("距结束还剩");
            mBinding.tvTime.start(detail.getResidue_time() * 1000L);
        } else {
            mBinding.llactivity.setVisibility(View.GONE);
        }
        mBinding.tvPrice1.setText("¥" + detail.getPrice());
        if (detail.getOprice() == null || detail.getOprice().equals("")) {
            mBinding.tvoldmoney.setVisibility(View.GONE);
        } else {
            mBinding.tvoldmoney.setText("¥" + detail.getOprice());
            mBinding.tvoldmoney.setPaintFlags(mBinding.tvoldmoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mBinding.tvoldbuy.setVisibility(View.GONE);
        mBinding.tvShengyu.setVisibility(View.GONE);
        mBinding.tvKucun.setText("库存 " + detail.getNum());
        mBinding.tvBuyNum.setText("销量 " + detail.getSale_num());
        // The first spec's two titles are shown only when is_spec is "1" and the spec list is not
        // empty. Otherwise only the count can be chosen.
        if ("1".equals(detail.getIs_spec()) && !mEntity.getList().getSpec().isEmpty()) {
            ProductDetailEntity.ListBean.SpecBean spec = mEntity.getList().getSpec().get(0);
            mBinding.tvChooseguige.setText("选择 " + spec.getTitle1() + " " + spec.getTitle2());
        } else {
            mBinding.tvChooseguige.setText("选择 数量");
        }

        List<ProductComment.ListBean.CommentListBean> comments = mEntity.getList().getComment_list();
        mBinding.tvPingjia.setText("商品评价(" + detail.getComment_num() + ")");
        // The heading count comes from comment_num, not from the list size. Only the first comment
        // is shown.
        if (comments == null || comments.isEmpty()) {
            mBinding.lpingjia1.setVisibility(View.GONE);
        } else {
            mBinding.lpingjia1.setVisibility(View.VISIBLE);
            mBinding.tvPingjia1.setText(comments.get(0).getName() + "：" + comments.get(0).getContent());
        }

        if (detail.getLogo().equals("")) {
            mBinding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        } else {
            LoadImage(mBinding.companyLogo, detail.getLogo());
        }
        mBinding.companyName.setText(detail.getCompany_name());
        mBinding.address.setText(detail.getBusiness());
        mBinding.tvGoshop.setText("进店逛逛");

        mBinding.rlDetail.setVisibility(detail.getContent_img().isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.tvImage.setText("点击查看大图");
        if (detail.getSummary().equals("")) {
            mBinding.mEditor.setVisibility(View.GONE);
        } else {
            mBinding.mEditor.setHtml(detail.getSummary());
        }
        if (detail.getWeburl().equals("")) {
            mBinding.webView.setVisibility(View.GONE);
        } else {
            mBinding.webView.loadUrl(detail.getWeburl());
        }

        // Recommended products are shown in a two-column grid.
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvProduct.setAdapter(new CompanyProductsAdapter(context, mEntity.getList().getRecommend()));
        // The favourite state is drawn last, from the collect_code just loaded.
        showCollect();
    }

    /** Carousel: the video cover first when the product has a video, then the pictures. */
    private void initCycle() {
        final List<String> carousel = mEntity.getList().getCarousel();
        List<Map<String, String>> infos = new ArrayList<>();
        // Each picture URL is wrapped in a map under the key "image", which is the form
        // setImageResources takes.
        for (String url : carousel) {
            Map<String, String> map = new HashMap<>();
            map.put("image", url);
            infos.add(map);
        }
        mBinding.imagecycleview.setImageResources(infos, new ImageCycleViewHome1.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage(imageView, imageURL);
            }

            @Override
            public void onImageClick(Map<String, String> info, int position, View imageView) {
                // The whole picture list is passed with the tapped position, so the viewer can
                // open at the picture that was tapped.
                mPresenter.lookPicture(new ArrayList<>(carousel), position, detail().getProduct_id(), detail().getVideo_id());
            }
        });
    }

    /** "40005": not a favourite yet; "40006": a favourite. */
    private void showCollect() {
        // Any code other than "40006", including null, is drawn as not a favourite.
        boolean collected = "40006".equals(detail().getCollect_code());
        mBinding.ivshoucang.setBackgroundResource(collected ? R.mipmap.ic_collects : R.mipmap.ic_product_collect);
        mBinding.shoucang.setText(collected ? "已收藏" : "收藏");
    }

    @Override
    public void Collect(int type) {
        // Type 1 marks a favourite and any other value clears it. Only the local state is changed;
        // nothing is reloaded.
        detail().setCollect_code(type == 1 ? "40006" : "40005");
        showCollect();
        Toast(type == 1 ? "收藏成功" : "已取消收藏");
    }

    /** The spec and count dialog; its button puts the choice into the cart. */
    private void showBuyDialog() {
        // The dialog cannot open before the product is loaded or without a login.
        if (mEntity == null || !UserUntil.isLogin(context)) {
            return;
        }
        if (mBuyDialog == null) {
            mDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_product_details_dialog, null, false);
            mBuyDialog = new Dialog(context);
            mBuyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBuyDialog.setContentView(mDialogBinding.getRoot());
            // dataProcessing runs once, with the mEntity that was loaded when the dialog was first
            // opened.
            mPresenter.dataProcessing(mEntity, mDialogBinding);
            mDialogBinding.btnOk.setOnClickListener(v -> addToCart());
        }
        mBuyDialog.show();
    }

    private void addToCart() {
        String spec = "";
        // Spec tags count only while their row is visible. A product without specs sends an empty
        // spec_info.
        if (mDialogBinding.guigeline.getVisibility() == View.VISIBLE) {
            String first = mDialogBinding.tagGroup.checkedTitle();
            // A hidden second row counts as chosen, with an empty title.
            String second = mDialogBinding.tagTop.getVisibility() == View.VISIBLE ? mDialogBinding.tagTop.checkedTitle() : "";
            // A null title means a visible row with nothing chosen. tvType's text is then shown as
            // the prompt.
            if (first == null || second == null) {
                Toast(mDialogBinding.tvType.getText().toString());
                return;
            }
            // trim drops the space left by an empty second title. For example, "红" + " " + ""
            // becomes "红".
            spec = (first + " " + second).trim();
        }
        String num = mDialogBinding.etNum.getText().toString().trim();
        // Accepts whole numbers from 1 to 99999 without a leading zero. "0", "012" and "100000"
        // are all rejected.
        if (!num.matches("[1-9][0-9]{0,4}")) {
            Toast("请输入购买数量");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", detail().getProduct_id());
        params.put("num", num);
        params.put("spec_info", spec);
        mPresenter.addProdcutShop(params);
        // The chosen spec is shown on the page as soon as the request is sent, without waiting for
        // its result.
        mBinding.tvChooseguige1.setText(spec.equals("") ? "" : "已选 " + spec);
        mBuyDialog.dismiss();
    }

    /** The title of the row's chosen tag, or null while none is chosen. */
    @Override
    public void error(String msg) {
        // A failed load ends the spinner as well.
        stopLoad();
        Toast(msg);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls, bundle);
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void call() {
        // The phone number is read from the saved preference "callphone".
        mPresenter.callPhone(LSharePreference.getInstance(context).getString("callphone"));
    }

    @Override
    public void onBackPressed() {
        // The hardware back key also goes through the presenter, so this method does not call
        // finish itself.
        mPresenter.goback(mGuideUrl);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the screen is destroyed.
        mBinding.tvTime.stop();
        super.onDestroy();
    }
}
