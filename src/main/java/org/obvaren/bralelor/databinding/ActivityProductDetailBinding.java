/*
 * Exposes 47 views of the activity_product_detail layout as final, non-null public fields, so
 * screen code can reach text, image, container, list, web, scroll and library views without
 * looking them up by id. A subclass locates the views and passes them to the constructor, which
 * only stores them. The inflate overloads decide whether the layout gets a parent and whether it
 * is attached. The bind overloads wrap a view that is already inflated. All of them resolve
 * through R.layout.activity_product_detail.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.custom.ImageCycleViewHome1;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;

import org.obvaren.bralelor.R;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  /**
   * Typed as ImageCycleViewHome1 from com.custom, so callers can use that class's methods without
   * a cast.
   */
  @NonNull
  public final ImageCycleViewHome1 imagecycleview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFunction;

  /**
   * Declared as a TextView, not an ImageView, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView ivShare;

  @NonNull
  public final ImageView ivShops;

  @NonNull
  public final ImageView ivshoucang;

  @NonNull
  public final TextView kefu;

  /**
   * A plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCompany;

  /**
   * Declared as an ImageView, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView llImageTv;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * A RelativeLayout, unlike most of the l-prefixed containers here, which are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llactivity;

  @NonNull
  public final LinearLayout llcouopn;

  @NonNull
  public final LinearLayout llfenlei;

  @NonNull
  public final LinearLayout lpingjia;

  @NonNull
  public final LinearLayout lpingjia1;

  @NonNull
  public final LinearLayout lshoucang;

  /**
   * Typed as RichEditor from com.view.imageviewtext, so its own editing methods are reachable
   * directly.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView shangpu;

  @NonNull
  public final TextView shorttitle;

  @NonNull
  public final TextView shoucang;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvChooseguige;

  @NonNull
  public final TextView tvChooseguige1;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGoshop;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvKucun;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPingjia;

  @NonNull
  public final TextView tvPingjia1;

  /**
   * TextViewPriceDetail is a different class from tvmPrice's TextViewPrice, so the two fields are
   * not interchangeable.
   */
  @NonNull
  public final TextViewPriceDetail tvPrice1;

  @NonNull
  public final TextView tvShengyu;

  /**
   * A CountdownView from cn.iwgang.countdownview, not a TextView, so text setters do not apply to
   * it.
   */
  @NonNull
  public final CountdownView tvTime;

  /**
   * TextViewPrice from com.view, a separate class from TextViewPriceDetail.
   */
  @NonNull
  public final TextViewPrice tvmPrice;

  @NonNull
  public final TextView tvoldbuy;

  @NonNull
  public final TextView tvoldmoney;

  /**
   * A platform WebView, held separately from the RichEditor in mEditor.
   */
  @NonNull
  public final WebView webView;

  /**
   * A NestedScrollView; callers read scroll state from this field.
   */
  @NonNull
  public final NestedScrollView zsvView;

  /**
   * The parameters follow the same ASCII order as the fields, from address through zsvView, with
   * upper case sorting before lower case (ivShops before ivshoucang). Many neighbouring parameters
   * share a type such as TextView or LinearLayout, so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView companyLogo, TextView companyName,
      ImageCycleViewHome1 imagecycleview, ImageView ivBack, ImageView ivFunction, TextView ivShare,
      ImageView ivShops, ImageView ivshoucang, TextView kefu, View line, LinearLayout llCompany,
      ImageView llImageTv, LinearLayout llLayout, RelativeLayout llactivity,
      LinearLayout llcouopn, LinearLayout llfenlei, LinearLayout lpingjia, LinearLayout lpingjia1,
      LinearLayout lshoucang, RichEditor mEditor, RelativeLayout rlDetail, RecyclerView rvProduct,
      TextView shangpu, TextView shorttitle, TextView shoucang, TextView title, Toolbar toolbars,
      TextView tvBuy, TextView tvBuyNum, TextView tvChooseguige, TextView tvChooseguige1,
      TextView tvEnd, TextView tvGoshop, TextView tvImage, TextView tvKucun, TextView tvOldPrice,
      TextView tvPingjia, TextView tvPingjia1, TextViewPriceDetail tvPrice1, TextView tvShengyu,
      CountdownView tvTime, TextViewPrice tvmPrice, TextView tvoldbuy, TextView tvoldmoney,
      WebView webView, NestedScrollView zsvView) {
    // No null check is made, so the @NonNull promise on every field depends on the caller passing
    // views that were actually found.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once here, so later code cannot point a field at a
    // different view.
    this.address = address;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.imagecycleview = imagecycleview;
    this.ivBack = ivBack;
    this.ivFunction = ivFunction;
    this.ivShare = ivShare;
    this.ivShops = ivShops;
    this.ivshoucang = ivshoucang;
    this.kefu = kefu;
    this.line = line;
    this.llCompany = llCompany;
    this.llImageTv = llImageTv;
    this.llLayout = llLayout;
    this.llactivity = llactivity;
    this.llcouopn = llcouopn;
    this.llfenlei = llfenlei;
    this.lpingjia = lpingjia;
    this.lpingjia1 = lpingjia1;
    this.lshoucang = lshoucang;
    this.mEditor = mEditor;
    this.rlDetail = rlDetail;
    this.rvProduct = rvProduct;
    this.shangpu = shangpu;
    this.shorttitle = shorttitle;
    this.shoucang = shoucang;
    this.title = title;
    this.toolbars = toolbars;
    this.tvBuy = tvBuy;
    this.tvBuyNum = tvBuyNum;
    this.tvChooseguige = tvChooseguige;
    this.tvChooseguige1 = tvChooseguige1;
    this.tvEnd = tvEnd;
    this.tvGoshop = tvGoshop;
    this.tvImage = tvImage;
    this.tvKucun = tvKucun;
    this.tvOldPrice = tvOldPrice;
    this.tvPingjia = tvPingjia;
    this.tvPingjia1 = tvPingjia1;
    this.tvPrice1 = tvPrice1;
    this.tvShengyu = tvShengyu;
    this.tvTime = tvTime;
    this.tvmPrice = tvmPrice;
    this.tvoldbuy = tvoldbuy;
    this.tvoldmoney = tvoldmoney;
    this.webView = webView;
    this.zsvView = zsvView;
  }

  /**
   * Fills in DataBindingUtil's default component, which is null unless one was registered. The
   * root argument supplies layout params for the top view.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy. Layout params declared on the top view have no parent to resolve against.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  /**
   * Uses the default component to wrap a view already inflated from activity_product_detail.
   */
  public static ActivityProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. The cast throws ClassCastException if the binding found
    // for the view is of another class.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
