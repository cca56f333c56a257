/*
 * Turns a layout resource id plus an inflated, tagged root view into the matching ViewDataBinding
 * subclass for 201 bound layouts, and answers the reverse questions the binding runtime asks. A
 * static SparseIntArray maps each R.layout id to a dense internal number from 1 to 201.
 * getDataBinder switches on that number, checks the root view's tag against one exact
 * "layout/<name>_0" string and constructs the binding, sending numbers above 50 to one of four
 * helpers picked by (number - 1) / 50. getLayoutId goes the other way, from tag string to R.layout
 * id, through a HashMap. convertBrIdToString reads a one-entry table, and collectDependencies
 * returns one base adapters mapper.
 */
package org.obvaren.bralelor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.bralelor.databinding.ActivityActivityAboutAppBindingImpl;
import org.obvaren.bralelor.databinding.ActivityActivityAsToBuyDetailBindingImpl;
import org.obvaren.bralelor.databinding.ActivityActivitySeekBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddAskToBuyAreleaseBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddAskToBuyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddProduCtselectCategoryBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddProductBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddProductMessageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddResumeBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddStandardsBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddressBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAddressEditBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAdvertisementBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAppLetterBindingImpl;
import org.obvaren.bralelor.databinding.ActivityApplyCompanyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityApplySubmitBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAskToBuyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAskToBuyClassifyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAskToBuyManageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityAsktobuySelectionsortBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCategoryBindingImpl;
import org.obvaren.bralelor.databinding.ActivityChooseJobBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCircleMessage1BindingImpl;
import org.obvaren.bralelor.databinding.ActivityClassifyProductBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCommentBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyAddBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyContactMyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyIntroduceBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyIntroduceEditBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyNewBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyPhotoBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCompanyPhotoPerviewBindingImpl;
import org.obvaren.bralelor.databinding.ActivityConfirmOrderBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCouponManageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityCustomerServiceWebBindingImpl;
import org.obvaren.bralelor.databinding.ActivityEnterpriseRecruitmentBindingImpl;
import org.obvaren.bralelor.databinding.ActivityFeedbackBindingImpl;
import org.obvaren.bralelor.databinding.ActivityForgetpasswordBindingImpl;
import org.obvaren.bralelor.databinding.ActivityDorviFenBindingImpl;
import org.obvaren.bralelor.databinding.ActivityDorviFenDetailBindingImpl;
import org.obvaren.bralelor.databinding.ActivityDorviFenHistoryBindingImpl;
import org.obvaren.bralelor.databinding.ActivityDorviFenPublishBindingImpl;
import org.obvaren.bralelor.databinding.ActivityGetCouponBindingImpl;
import org.obvaren.bralelor.databinding.ActivityHistoryCouponBindingImpl;
import org.obvaren.bralelor.databinding.ActivityImageSingleShowBindingImpl;
import org.obvaren.bralelor.databinding.ActivityImageViewTextBindingImpl;
import org.obvaren.bralelor.databinding.ActivityImageWebpreviewBindingImpl;
import org.obvaren.bralelor.databinding.ActivityIndustryCircleMessageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityInformationDetailsBindingImpl;
import org.obvaren.bralelor.databinding.ActivityInformationReplyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityJobCatrgoryBindingImpl;
import org.obvaren.bralelor.databinding.ActivityJobHuntingBindingImpl;
import org.obvaren.bralelor.databinding.ActivityJobHuntingChooseBindingImpl;
import org.obvaren.bralelor.databinding.ActivityJobManagementBindingImpl;
import org.obvaren.bralelor.databinding.ActivityJpushWeBindingImpl;
import org.obvaren.bralelor.databinding.ActivityLoginBindingImpl;
import org.obvaren.bralelor.databinding.ActivityLogisticsBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMainHomeBindingImpl;
import org.obvaren.bralelor.databinding.ActivityManageCommentBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMapSearchBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyAddAcountBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyAppleForBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyBillBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyCollectBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyCollectJobBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyCommissionBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyConnectionBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyCouponBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyManageAccountBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyMessageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyPaymentDetailsBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMySelectAccountBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyShopWithdrawalBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyTopUpBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMyWithdrawalBindingImpl;
import org.obvaren.bralelor.databinding.ActivityMywalletBindingImpl;
import org.obvaren.bralelor.databinding.ActivityNewsMessageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOrderBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOrderDeliveryBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOrderDetailsBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOrderManageDetailBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOrderManageSearchBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOrderManagerBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOverlayBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOverlayMapBackgroundBindingImpl;
import org.obvaren.bralelor.databinding.ActivityOverlayMapBindingImpl;
import org.obvaren.bralelor.databinding.ActivityPcBackstageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityPersonDataBindingImpl;
import org.obvaren.bralelor.databinding.ActivityPositionInformationBindingImpl;
import org.obvaren.bralelor.databinding.ActivityPostRecruitmentBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductAttributeSetBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductCommentBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductDetailBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductDetailsDialogBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageCommentDetailBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageCommentListBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageCommentReplyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageGroupProductListBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageGroupSettingBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageNewBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductManageSearchBindingImpl;
import org.obvaren.bralelor.databinding.ActivityProductMessageBindingImpl;
import org.obvaren.bralelor.databinding.ActivityRecruitmentInformationBindingImpl;
import org.obvaren.bralelor.databinding.ActivityRefuseRefundBindingImpl;
import org.obvaren.bralelor.databinding.ActivityRegisterBindingImpl;
import org.obvaren.bralelor.databinding.ActivityReleaseBindingImpl;
import org.obvaren.bralelor.databinding.ActivityResetPasswordBindingImpl;
import org.obvaren.bralelor.databinding.ActivityResumeLibraryBindingImpl;
import org.obvaren.bralelor.databinding.ActivityResumePreviewBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySearchBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySearchEnterBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySearchMapBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySecondaryClassifyBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySelectCouponBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySelectJobBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySelectOpenAccountBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySelectionSortBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySetAddressMapBindingImpl;
import org.obvaren.bralelor.databinding.ActivityShopClassifyBindingImpl;
import org.obvaren.bralelor.databinding.ActivityShopManagementBindingImpl;
import org.obvaren.bralelor.databinding.ActivityShoppingCarBindingImpl;
import org.obvaren.bralelor.databinding.ActivitySiteMessageDetailBindingImpl;
import org.obvaren.bralelor.databinding.ActivityStringBindingImpl;
import org.obvaren.bralelor.databinding.ActivityTalentListBindingImpl;
import org.obvaren.bralelor.databinding.ActivityTestBindingImpl;
import org.obvaren.bralelor.databinding.ActivityTimelimitBindingImpl;
import org.obvaren.bralelor.databinding.ActivityUnionpayBindingImpl;
import org.obvaren.bralelor.databinding.ActivityUpdateInfoBindingImpl;
import org.obvaren.bralelor.databinding.ActivityUserAgreementBindingImpl;
import org.obvaren.bralelor.databinding.ActivityVideoBindingImpl;
import org.obvaren.bralelor.databinding.ActivityWebBindingImpl;
import org.obvaren.bralelor.databinding.ActivityWithdrawalsLosgsBindingImpl;
import org.obvaren.bralelor.databinding.CompanyHomeHeadBindingImpl;
import org.obvaren.bralelor.databinding.DialogAddShowBindingImpl;
import org.obvaren.bralelor.databinding.DialogChangeNumBindingImpl;
import org.obvaren.bralelor.databinding.DialogChooseSexBindingImpl;
import org.obvaren.bralelor.databinding.DialogCodeItemBindingImpl;
import org.obvaren.bralelor.databinding.DialogLongclickDeleteBindingImpl;
import org.obvaren.bralelor.databinding.DialogOrderManageAgreerefundBindingImpl;
import org.obvaren.bralelor.databinding.DialogOrderManageChangepriceBindingImpl;
import org.obvaren.bralelor.databinding.DialogOrderManageClosereasonBindingImpl;
import org.obvaren.bralelor.databinding.DialogOrderManageEditBindingImpl;
import org.obvaren.bralelor.databinding.DialogProductManageAddGroupBindingImpl;
import org.obvaren.bralelor.databinding.DialogProductManageAddNewGroupBindingImpl;
import org.obvaren.bralelor.databinding.DialogProductManageAddProductNumBindingImpl;
import org.obvaren.bralelor.databinding.DialogProductManageCommentShowBindingImpl;
import org.obvaren.bralelor.databinding.DialogProductManageShowBindingImpl;
import org.obvaren.bralelor.databinding.DialogResetPwdBindingImpl;
import org.obvaren.bralelor.databinding.DialogShoppingChangetypeBindingImpl;
import org.obvaren.bralelor.databinding.Fragment1BindingImpl;
import org.obvaren.bralelor.databinding.Fragment2BindingImpl;
import org.obvaren.bralelor.databinding.Fragment3BindingImpl;
import org.obvaren.bralelor.databinding.Fragment4BindingImpl;
import org.obvaren.bralelor.databinding.FragmentAddAliPayBindingImpl;
import org.obvaren.bralelor.databinding.FragmentAsktoBuyBindingImpl;
import org.obvaren.bralelor.databinding.FragmentCommentManageBindingImpl;
import org.obvaren.bralelor.databinding.FragmentCompanyProductlistBindingImpl;
import org.obvaren.bralelor.databinding.FragmentCouponManageBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentAppointCouponBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentAsktoBuyListBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentAsktoBuyListItemBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyAsktoBuyBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyDorviFenBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyHomeBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentCompanyHomeViewPagerBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentHomeShopBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentInformationBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentMyBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentNearBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentOrderBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentShopClassifyListBindingImpl;
import org.obvaren.bralelor.databinding.FragmentFragmentShopCouponBindingImpl;
import org.obvaren.bralelor.databinding.FragmentDorviFenBindingImpl;
import org.obvaren.bralelor.databinding.FragmentHome1BindingImpl;
import org.obvaren.bralelor.databinding.FragmentHome2BindingImpl;
import org.obvaren.bralelor.databinding.FragmentItemShopclassifyBindingImpl;
import org.obvaren.bralelor.databinding.FragmentMyAddBankCardBindingImpl;
import org.obvaren.bralelor.databinding.FragmentMyConnectionOneBindingImpl;
import org.obvaren.bralelor.databinding.FragmentMyConnectionTwoBindingImpl;
import org.obvaren.bralelor.databinding.FragmentOrderManagerBindingImpl;
import org.obvaren.bralelor.databinding.FragmentProductManageNewBindingImpl;
import org.obvaren.bralelor.databinding.FragmentShopClassifyListItemBindingImpl;
import org.obvaren.bralelor.databinding.FragmentShopclassifyBindingImpl;
import org.obvaren.bralelor.databinding.FragmentShoppingCartBindingImpl;
import org.obvaren.bralelor.databinding.FragmentTalentListBindingImpl;
import org.obvaren.bralelor.databinding.HeadConfirmOrderAdressItemBindingImpl;
import org.obvaren.bralelor.databinding.HomeListviewFooterBindingImpl;
import org.obvaren.bralelor.databinding.HomeListviewHeadBindingImpl;
import org.obvaren.bralelor.databinding.ItemBottomBindingImpl;
import org.obvaren.bralelor.databinding.PopupwindRecruitmentStatusBindingImpl;
import org.obvaren.bralelor.databinding.PopupwindowChooseBindingImpl;
import org.obvaren.bralelor.databinding.PopuviewProductBindingImpl;
import org.obvaren.bralelor.databinding.RecyclerviewAddStandardsViewHeadBindingImpl;
import org.obvaren.bralelor.databinding.RecyclerviewAddStandardsViewItemBindingImpl;
import org.obvaren.bralelor.databinding.RecyclerviewGetCouponFootBindingImpl;
import org.obvaren.bralelor.databinding.RecyclerviewTiemLimitHeadBindingImpl;
import org.obvaren.bralelor.databinding.RecycleviewAddProductHeadImgItemItemBindingImpl;
import org.obvaren.bralelor.databinding.RecycleviewAddProductHeadItemItemBindingImpl;

/**
 * All lookup state lives in static tables filled by static initialisers, so instances carry no
 * fields of their own and every instance answers the same way. The only entry points are the
 * overridden DataBinderMapper methods; the four helpers and the two nested holder classes are
 * private.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads any value not above 0 as an unknown layout. A constant of 0 would make its
   * layout look like a miss, and its binding would never be built.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYABOUTAPP = 1;

  /**
   * Values run without gaps from 1 to 201, each equal to its layout's position among the puts in
   * the static block below: the first put gets 1 and the last gets 201. getDataBinder's block
   * arithmetic relies on this; here (2 - 1) / 50 = 0 keeps number 2 in the main switch.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYASTOBUYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYACTIVITYSEEK = 3;

  private static final int LAYOUT_ACTIVITYADDASKTOBUY = 4;

  private static final int LAYOUT_ACTIVITYADDASKTOBUYARELEASE = 5;

  /**
   * The constant is spelled ADDPRODUCTSELECTCATEGORY while the layout, tag and class use
   * activity_add_produ_ctselect_category. Only the value 6 links them, through one put and one
   * case, so the constant's spelling has no effect on matching.
   */
  private static final int LAYOUT_ACTIVITYADDPRODUCTSELECTCATEGORY = 6;

  private static final int LAYOUT_ACTIVITYADDPRODUCT = 7;

  private static final int LAYOUT_ACTIVITYADDPRODUCTMESSAGE = 8;

  private static final int LAYOUT_ACTIVITYADDRESUME = 9;

  private static final int LAYOUT_ACTIVITYADDSTANDARDS = 10;

  /**
   * Number 11 follows activity_add_standards at 10, because activity_add_standards is put before
   * activity_address in the static block; the value comes from that position, not from the
   * constant's name.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 11;

  private static final int LAYOUT_ACTIVITYADDRESSEDIT = 12;

  private static final int LAYOUT_ACTIVITYADVERTISEMENT = 13;

  private static final int LAYOUT_ACTIVITYAPPLETTER = 14;

  private static final int LAYOUT_ACTIVITYAPPLYCOMPANY = 15;

  private static final int LAYOUT_ACTIVITYAPPLYSUBMIT = 16;

  /**
   * (17 - 1) / 50 = 0. Every value from 1 to 50 lands in block 0, which is the switch inside
   * getDataBinder itself rather than a helper.
   */
  private static final int LAYOUT_ACTIVITYASKTOBUY = 17;

  private static final int LAYOUT_ACTIVITYASKTOBUYCLASSIFY = 18;

  private static final int LAYOUT_ACTIVITYASKTOBUYMANAGE = 19;

  private static final int LAYOUT_ACTIVITYASKTOBUYSELECTIONSORT = 20;

  private static final int LAYOUT_ACTIVITYCATEGORY = 21;

  private static final int LAYOUT_ACTIVITYCHOOSEJOB = 22;

  /**
   * The digit in activity_circle_message1 stays in the constant, the tag and the class. The
   * expected tag is "layout/activity_circle_message1_0", with the "_0" directly after the 1.
   */
  private static final int LAYOUT_ACTIVITYCIRCLEMESSAGE1 = 23;

  private static final int LAYOUT_ACTIVITYCLASSIFYPRODUCT = 24;

  private static final int LAYOUT_ACTIVITYCOMMENT = 25;

  private static final int LAYOUT_ACTIVITYCOMPANY = 26;

  private static final int LAYOUT_ACTIVITYCOMPANYADD = 27;

  private static final int LAYOUT_ACTIVITYCOMPANYCONTACTMY = 28;

  private static final int LAYOUT_ACTIVITYCOMPANYINTRODUCE = 29;

  /**
   * Values 29 and 30 belong to activity_company_introduce and its _edit variant; they need
   * separate cases because their tags differ and each case accepts only its own tag.
   */
  private static final int LAYOUT_ACTIVITYCOMPANYINTRODUCEEDIT = 30;

  private static final int LAYOUT_ACTIVITYCOMPANYNEW = 31;

  private static final int LAYOUT_ACTIVITYCOMPANYPHOTO = 32;

  private static final int LAYOUT_ACTIVITYCOMPANYPHOTOPERVIEW = 33;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 34;

  private static final int LAYOUT_ACTIVITYCOUPONMANAGE = 35;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICEWEB = 36;

  private static final int LAYOUT_ACTIVITYENTERPRISERECRUITMENT = 37;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 38;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 39;

  /**
   * Values 40 to 43 are the four friend_cicle layouts. Their cases construct ActivityDorviFen
   * classes, and only these numbers tie each layout name to its class.
   */
  private static final int LAYOUT_ACTIVITYFRIENDCICLE = 40;

  private static final int LAYOUT_ACTIVITYFRIENDCICLEDETAIL = 41;

  private static final int LAYOUT_ACTIVITYFRIENDCICLEHISTORY = 42;

  private static final int LAYOUT_ACTIVITYFRIENDCICLEPUBLISH = 43;

  /**
   * Value 44, like everything up to 50, is decided in getDataBinder's own switch: (44 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_ACTIVITYGETCOUPON = 44;

  private static final int LAYOUT_ACTIVITYHISTORYCOUPON = 45;

  private static final int LAYOUT_ACTIVITYIMAGESINGLESHOW = 46;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWTEXT = 47;

  private static final int LAYOUT_ACTIVITYIMAGEWEBPREVIEW = 48;

  private static final int LAYOUT_ACTIVITYINDUSTRYCIRCLEMESSAGE = 49;

  /**
   * 50 is the last value the main switch handles: (50 - 1) / 50 = 0. Block 0 has no helper, so if
   * the case for any value up to 50 left that switch, getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYINFORMATIONDETAILS = 50;

  /**
   * 51 opens block 1: (51 - 1) / 50 = 1. Its case lives in internalGetViewDataBinding1, which
   * holds exactly the values 51 to 100.
   */
  private static final int LAYOUT_ACTIVITYINFORMATIONREPLY = 51;

  private static final int LAYOUT_ACTIVITYJOBCATRGORY = 52;

  private static final int LAYOUT_ACTIVITYJOBHUNTING = 53;

  private static final int LAYOUT_ACTIVITYJOBHUNTINGCHOOSE = 54;

  /**
   * 55 is still block 1: (55 - 1) / 50 = 1 with the remainder dropped.
   */
  private static final int LAYOUT_ACTIVITYJOBMANAGEMENT = 55;

  private static final int LAYOUT_ACTIVITYJPUSHWE = 56;

  private static final int LAYOUT_ACTIVITYLOGIN = 57;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 58;

  private static final int LAYOUT_ACTIVITYMAINHOME = 59;

  private static final int LAYOUT_ACTIVITYMANAGECOMMENT = 60;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 61;

  /**
   * The layout spelling activity_my_add_acount is carried unchanged into the tag and class; the
   * constant follows it too, and the value 62 is what the code actually matches on.
   */
  private static final int LAYOUT_ACTIVITYMYADDACOUNT = 62;

  private static final int LAYOUT_ACTIVITYMYAPPLEFOR = 63;

  private static final int LAYOUT_ACTIVITYMYBILL = 64;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 65;

  private static final int LAYOUT_ACTIVITYMYCOLLECTJOB = 66;

  private static final int LAYOUT_ACTIVITYMYCOMMISSION = 67;

  private static final int LAYOUT_ACTIVITYMYCONNECTION = 68;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 69;

  /**
   * Value 70 sits mid-block: (70 - 1) / 50 = 1, so it is handled in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYMYMANAGEACCOUNT = 70;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 71;

  private static final int LAYOUT_ACTIVITYMYPAYMENTDETAILS = 72;

  private static final int LAYOUT_ACTIVITYMYSELECTACCOUNT = 73;

  private static final int LAYOUT_ACTIVITYMYSHOPWITHDRAWAL = 74;

  /**
   * 75 is activity_my_top_up. The next two constants are declared in the opposite order from their
   * values.
   */
  private static final int LAYOUT_ACTIVITYMYTOPUP = 75;

  /**
   * Declared before the withdrawal constant yet numbered 77: activity_mywallet is put after
   * activity_my_withdrawal in the static block, and the value follows that order. (77 - 1) / 50 =
   * 1, so it stays in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYMYWALLET = 77;

  /**
   * Value 76 also gives (76 - 1) / 50 = 1. Swapping the two numbers would keep both in the same
   * helper; it would only change which layout each number stands for.
   */
  private static final int LAYOUT_ACTIVITYMYWITHDRAWAL = 76;

  private static final int LAYOUT_ACTIVITYNEWSMESSAGE = 78;

  private static final int LAYOUT_ACTIVITYORDER = 79;

  private static final int LAYOUT_ACTIVITYORDERDELIVERY = 80;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 81;

  /**
   * 82 is activity_order_manage_detail. The two constants that follow are again declared in
   * reverse order from their values.
   */
  private static final int LAYOUT_ACTIVITYORDERMANAGEDETAIL = 82;

  /**
   * 84 comes after activity_order_manage_search's 83, matching the order of their puts rather than
   * this list.
   */
  private static final int LAYOUT_ACTIVITYORDERMANAGER = 84;

  /**
   * 83 for activity_order_manage_search; both 83 and 84 fall in block 1 ((83 - 1) / 50 = 1).
   */
  private static final int LAYOUT_ACTIVITYORDERMANAGESEARCH = 83;

  private static final int LAYOUT_ACTIVITYOVERLAY = 85;

  private static final int LAYOUT_ACTIVITYOVERLAYMAP = 86;

  private static final int LAYOUT_ACTIVITYOVERLAYMAPBACKGROUND = 87;

  private static final int LAYOUT_ACTIVITYPCBACKSTAGE = 88;

  private static final int LAYOUT_ACTIVITYPERSONDATA = 89;

  private static final int LAYOUT_ACTIVITYPOSITIONINFORMATION = 90;

  private static final int LAYOUT_ACTIVITYPOSTRECRUITMENT = 91;

  /**
   * 92 is activity_product. The product layouts from 92 to 105 cross a block boundary: 92 to 100
   * go to internalGetViewDataBinding1, and 101 to 105 go to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYPRODUCT = 92;

  private static final int LAYOUT_ACTIVITYPRODUCTATTRIBUTESET = 93;

  private static final int LAYOUT_ACTIVITYPRODUCTCOMMENT = 94;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 95;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILSDIALOG = 96;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGE = 97;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTDETAIL = 98;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTLIST = 99;

  /**
   * 100 is the top of block 1: (100 - 1) / 50 = 1 because integer division drops the .98. It stays
   * with internalGetViewDataBinding1 even though it is a round hundred.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTREPLY = 100;

  /**
   * (101 - 1) / 50 = 2, so 101 starts internalGetViewDataBinding2's range of 101 to 150.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTMANAGEGROUPPRODUCTLIST = 101;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGEGROUPSETTING = 102;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGENEW = 103;

  private static final int LAYOUT_ACTIVITYPRODUCTMANAGESEARCH = 104;

  private static final int LAYOUT_ACTIVITYPRODUCTMESSAGE = 105;

  private static final int LAYOUT_ACTIVITYRECRUITMENTINFORMATION = 106;

  private static final int LAYOUT_ACTIVITYREFUSEREFUND = 107;

  private static final int LAYOUT_ACTIVITYREGISTER = 108;

  private static final int LAYOUT_ACTIVITYRELEASE = 109;

  /**
   * 110 is activity_reset_password. A dialog with a similar name, dialog_reset_pwd, is number 151
   * and has its own tag and helper.
   */
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 110;

  private static final int LAYOUT_ACTIVITYRESUMELIBRARY = 111;

  private static final int LAYOUT_ACTIVITYRESUMEPREVIEW = 112;

  private static final int LAYOUT_ACTIVITYSEARCH = 113;

  private static final int LAYOUT_ACTIVITYSEARCHENTER = 114;

  private static final int LAYOUT_ACTIVITYSEARCHMAP = 115;

  private static final int LAYOUT_ACTIVITYSECONDARYCLASSIFY = 116;

  /**
   * 117 is activity_select_coupon. The next three constants are declared out of numeric order.
   */
  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 117;

  /**
   * Value 120 although declared before 118 and 119, because activity_selection_sort is put after
   * activity_select_job and activity_select_open_account.
   */
  private static final int LAYOUT_ACTIVITYSELECTIONSORT = 120;

  /**
   * 118, activity_select_job; like 119 and 120 it falls in block 2 ((118 - 1) / 50 = 2).
   */
  private static final int LAYOUT_ACTIVITYSELECTJOB = 118;

  /**
   * 119, activity_select_open_account, the middle one of the three.
   */
  private static final int LAYOUT_ACTIVITYSELECTOPENACCOUNT = 119;

  private static final int LAYOUT_ACTIVITYSETADDRESSMAP = 121;

  private static final int LAYOUT_ACTIVITYSHOPCLASSIFY = 122;

  private static final int LAYOUT_ACTIVITYSHOPMANAGEMENT = 123;

  private static final int LAYOUT_ACTIVITYSHOPPINGCAR = 124;

  private static final int LAYOUT_ACTIVITYSITEMESSAGEDETAIL = 125;

  private static final int LAYOUT_ACTIVITYSTRING = 126;

  private static final int LAYOUT_ACTIVITYTALENTLIST = 127;

  /**
   * 128 is activity_test, matched like every other layout: by tag "layout/activity_test_0" in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYTEST = 128;

  private static final int LAYOUT_ACTIVITYTIMELIMIT = 129;

  private static final int LAYOUT_ACTIVITYUNIONPAY = 130;

  private static final int LAYOUT_ACTIVITYUPDATEINFO = 131;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 132;

  private static final int LAYOUT_ACTIVITYVIDEO = 133;

  private static final int LAYOUT_ACTIVITYWEB = 134;

  private static final int LAYOUT_ACTIVITYWITHDRAWALSLOSGS = 135;

  /**
   * 136 is the first non-activity layout. It is still block 2: (136 - 1) / 50 = 2.
   */
  private static final int LAYOUT_COMPANYHOMEHEAD = 136;

  /**
   * Dialog layouts run from 137 to 152, so they straddle two helpers: 137 to 150 are in block 2
   * and 151 and 152 are in block 3.
   */
  private static final int LAYOUT_DIALOGADDSHOW = 137;

  private static final int LAYOUT_DIALOGCHANGENUM = 138;

  private static final int LAYOUT_DIALOGCHOOSESEX = 139;

  private static final int LAYOUT_DIALOGCODEITEM = 140;

  private static final int LAYOUT_DIALOGLONGCLICKDELETE = 141;

  private static final int LAYOUT_DIALOGORDERMANAGEAGREEREFUND = 142;

  private static final int LAYOUT_DIALOGORDERMANAGECHANGEPRICE = 143;

  private static final int LAYOUT_DIALOGORDERMANAGECLOSEREASON = 144;

  private static final int LAYOUT_DIALOGORDERMANAGEEDIT = 145;

  private static final int LAYOUT_DIALOGPRODUCTMANAGEADDGROUP = 146;

  private static final int LAYOUT_DIALOGPRODUCTMANAGEADDNEWGROUP = 147;

  private static final int LAYOUT_DIALOGPRODUCTMANAGEADDPRODUCTNUM = 148;

  private static final int LAYOUT_DIALOGPRODUCTMANAGECOMMENTSHOW = 149;

  /**
   * 150 is the last value of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGPRODUCTMANAGESHOW = 150;

  /**
   * 151 opens block 3: (151 - 1) / 50 = 3, so dialog_reset_pwd is handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_DIALOGRESETPWD = 151;

  private static final int LAYOUT_DIALOGSHOPPINGCHANGETYPE = 152;

  /**
   * fragment1 to fragment4 take 153 to 156, all in block 3. The digit is part of each layout name
   * and tag.
   */
  private static final int LAYOUT_FRAGMENT1 = 153;

  private static final int LAYOUT_FRAGMENT2 = 154;

  private static final int LAYOUT_FRAGMENT3 = 155;

  private static final int LAYOUT_FRAGMENT4 = 156;

  private static final int LAYOUT_FRAGMENTADDALIPAY = 157;

  private static final int LAYOUT_FRAGMENTASKTOBUY = 158;

  private static final int LAYOUT_FRAGMENTCOMMENTMANAGE = 159;

  private static final int LAYOUT_FRAGMENTCOMPANYPRODUCTLIST = 160;

  private static final int LAYOUT_FRAGMENTCOUPONMANAGE = 161;

  /**
   * The doubled "FRAGMENTFRAGMENT" follows the layout name fragment_fragment_appoint_coupon; the
   * value 162 is what links it to its case.
   */
  private static final int LAYOUT_FRAGMENTFRAGMENTAPPOINTCOUPON = 162;

  private static final int LAYOUT_FRAGMENTFRAGMENTASKTOBUYLIST = 163;

  private static final int LAYOUT_FRAGMENTFRAGMENTASKTOBUYLISTITEM = 164;

  private static final int LAYOUT_FRAGMENTFRAGMENTCOMPANYASKTOBUY = 165;

  /**
   * 166 pairs the layout fragment_fragment_company_friend_cicle with the class
   * FragmentFragmentCompanyDorviFenBindingImpl in its case.
   */
  private static final int LAYOUT_FRAGMENTFRAGMENTCOMPANYFRIENDCICLE = 166;

  private static final int LAYOUT_FRAGMENTFRAGMENTCOMPANYHOME = 167;

  private static final int LAYOUT_FRAGMENTFRAGMENTCOMPANYHOMEVIEWPAGER = 168;

  private static final int LAYOUT_FRAGMENTFRAGMENTHOMESHOP = 169;

  private static final int LAYOUT_FRAGMENTFRAGMENTINFORMATION = 170;

  private static final int LAYOUT_FRAGMENTFRAGMENTMY = 171;

  private static final int LAYOUT_FRAGMENTFRAGMENTNEAR = 172;

  private static final int LAYOUT_FRAGMENTFRAGMENTORDER = 173;

  private static final int LAYOUT_FRAGMENTFRAGMENTSHOPCLASSIFYLIST = 174;

  private static final int LAYOUT_FRAGMENTFRAGMENTSHOPCOUPON = 175;

  /**
   * 176 pairs fragment_friend_cicle with FragmentDorviFenBindingImpl. It is a different tag from
   * number 166, so the two never match each other's views.
   */
  private static final int LAYOUT_FRAGMENTFRIENDCICLE = 176;

  private static final int LAYOUT_FRAGMENTHOME1 = 177;

  private static final int LAYOUT_FRAGMENTHOME2 = 178;

  private static final int LAYOUT_FRAGMENTITEMSHOPCLASSIFY = 179;

  private static final int LAYOUT_FRAGMENTMYADDBANKCARD = 180;

  private static final int LAYOUT_FRAGMENTMYCONNECTIONONE = 181;

  private static final int LAYOUT_FRAGMENTMYCONNECTIONTWO = 182;

  private static final int LAYOUT_FRAGMENTORDERMANAGER = 183;

  private static final int LAYOUT_FRAGMENTPRODUCTMANAGENEW = 184;

  /**
   * Numbered 186 though declared before 185, because fragment_shop_classify_list_item is put
   * before fragment_shopclassify.
   */
  private static final int LAYOUT_FRAGMENTSHOPCLASSIFY = 186;

  /**
   * 185; both this and 186 fall in block 3 ((185 - 1) / 50 = 3).
   */
  private static final int LAYOUT_FRAGMENTSHOPCLASSIFYLISTITEM = 185;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 187;

  private static final int LAYOUT_FRAGMENTTALENTLIST = 188;

  private static final int LAYOUT_HEADCONFIRMORDERADRESSITEM = 189;

  private static final int LAYOUT_HOMELISTVIEWFOOTER = 190;

  private static final int LAYOUT_HOMELISTVIEWHEAD = 191;

  /**
   * 192 is item_bottom. The two popup constants after it are again declared in reverse numeric
   * order.
   */
  private static final int LAYOUT_ITEMBOTTOM = 192;

  /**
   * 194, because popupwind_recruitment_status is put before popupwindow_choose.
   */
  private static final int LAYOUT_POPUPWINDOWCHOOSE = 194;

  /**
   * 193; with 194 it stays in block 3 ((193 - 1) / 50 = 3).
   */
  private static final int LAYOUT_POPUPWINDRECRUITMENTSTATUS = 193;

  private static final int LAYOUT_POPUVIEWPRODUCT = 195;

  private static final int LAYOUT_RECYCLERVIEWADDSTANDARDSVIEWHEAD = 196;

  private static final int LAYOUT_RECYCLERVIEWADDSTANDARDSVIEWITEM = 197;

  private static final int LAYOUT_RECYCLERVIEWGETCOUPONFOOT = 198;

  private static final int LAYOUT_RECYCLERVIEWTIEMLIMITHEAD = 199;

  /**
   * 200 is the top of block 3: (200 - 1) / 50 = 3. It is the last value
   * internalGetViewDataBinding3 handles.
   */
  private static final int LAYOUT_RECYCLEVIEWADDPRODUCTHEADIMGITEMITEM = 200;

  /**
   * 201 is the only value in block 4: (201 - 1) / 50 = 4. A layout numbered 202 to 250 would also
   * need its case in internalGetViewDataBinding4. A 251st would give block 5, which needs a new
   * helper and a new branch in getDataBinder.
   */
  private static final int LAYOUT_RECYCLEVIEWADDPRODUCTHEADITEMITEM = 201;

  /**
   * Keys are R.layout ids and values are the numbers 1 to 201 above; the initial capacity 201
   * equals the number of puts. get returns 0 for any key not put here, which getDataBinder treats
   * as "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // R.layout fields hold resource ids rather than small indices, so a SparseIntArray (sorted
    // keys, binary search) turns each one into its dense number. This first put gives
    // activity_activity_about_app the number 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_activity_about_app, LAYOUT_ACTIVITYACTIVITYABOUTAPP);
    // Without this entry, get would return 0 for activity_activity_as_to_buy_detail, and
    // getDataBinder would return null before reading the tag, even though case 2 still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_activity_as_to_buy_detail, LAYOUT_ACTIVITYACTIVITYASTOBUYDETAIL);
    // SparseIntArray.put replaces the value of an existing key. If two R.layout fields ever held
    // the same id, the later put would decide its number and the earlier layout's case would be
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_activity_seek, LAYOUT_ACTIVITYACTIVITYSEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_ask_to_buy, LAYOUT_ACTIVITYADDASKTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_ask_to_buy_arelease, LAYOUT_ACTIVITYADDASKTOBUYARELEASE);
    // The R.layout field keeps the layout's own spelling while the constant does not; the put
    // links them by the value 6 alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_produ_ctselect_category, LAYOUT_ACTIVITYADDPRODUCTSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_product_message, LAYOUT_ACTIVITYADDPRODUCTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_resume, LAYOUT_ACTIVITYADDRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_add_standards, LAYOUT_ACTIVITYADDSTANDARDS);
    // activity_add_standards was put just before this, so the pair gets 10 and 11.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_address_edit, LAYOUT_ACTIVITYADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_advertisement, LAYOUT_ACTIVITYADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_app_letter, LAYOUT_ACTIVITYAPPLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_apply_company, LAYOUT_ACTIVITYAPPLYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_apply_submit, LAYOUT_ACTIVITYAPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_ask_to_buy, LAYOUT_ACTIVITYASKTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_ask_to_buy_classify, LAYOUT_ACTIVITYASKTOBUYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_ask_to_buy_manage, LAYOUT_ACTIVITYASKTOBUYMANAGE);
    // activity_asktobuy_selectionsort follows activity_ask_to_buy_manage and gets 20, unrelated to
    // activity_selection_sort's 120.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_asktobuy_selectionsort, LAYOUT_ACTIVITYASKTOBUYSELECTIONSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_choose_job, LAYOUT_ACTIVITYCHOOSEJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_circle_message1, LAYOUT_ACTIVITYCIRCLEMESSAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_classify_product, LAYOUT_ACTIVITYCLASSIFYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company, LAYOUT_ACTIVITYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_add, LAYOUT_ACTIVITYCOMPANYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_contact_my, LAYOUT_ACTIVITYCOMPANYCONTACTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_introduce, LAYOUT_ACTIVITYCOMPANYINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_introduce_edit, LAYOUT_ACTIVITYCOMPANYINTRODUCEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_new, LAYOUT_ACTIVITYCOMPANYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_photo, LAYOUT_ACTIVITYCOMPANYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_company_photo_perview, LAYOUT_ACTIVITYCOMPANYPHOTOPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_coupon_manage, LAYOUT_ACTIVITYCOUPONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_customer_service_web, LAYOUT_ACTIVITYCUSTOMERSERVICEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_enterprise_recruitment, LAYOUT_ACTIVITYENTERPRISERECRUITMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_forgetpassword, LAYOUT_ACTIVITYFORGETPASSWORD);
    // The four friend_cicle layouts take 40 to 43, all in block 0, so their cases sit in
    // getDataBinder's own switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_friend_cicle, LAYOUT_ACTIVITYFRIENDCICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_friend_cicle_detail, LAYOUT_ACTIVITYFRIENDCICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_friend_cicle_history, LAYOUT_ACTIVITYFRIENDCICLEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_friend_cicle_publish, LAYOUT_ACTIVITYFRIENDCICLEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_get_coupon, LAYOUT_ACTIVITYGETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_history_coupon, LAYOUT_ACTIVITYHISTORYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_image_single_show, LAYOUT_ACTIVITYIMAGESINGLESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_image_view_text, LAYOUT_ACTIVITYIMAGEVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_image_webpreview, LAYOUT_ACTIVITYIMAGEWEBPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_industry_circle_message, LAYOUT_ACTIVITYINDUSTRYCIRCLEMESSAGE);
    // Number 50 is the last put whose case sits in getDataBinder's own switch. The next layout,
    // activity_information_reply, gets 51 and is handled in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_information_details, LAYOUT_ACTIVITYINFORMATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_information_reply, LAYOUT_ACTIVITYINFORMATIONREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_job_catrgory, LAYOUT_ACTIVITYJOBCATRGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_job_hunting, LAYOUT_ACTIVITYJOBHUNTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_job_hunting_choose, LAYOUT_ACTIVITYJOBHUNTINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_job_management, LAYOUT_ACTIVITYJOBMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_jpush_we, LAYOUT_ACTIVITYJPUSHWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    // activity_main_home gets 59, and (59 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_main_home, LAYOUT_ACTIVITYMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_manage_comment, LAYOUT_ACTIVITYMANAGECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_add_acount, LAYOUT_ACTIVITYMYADDACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_apple_for, LAYOUT_ACTIVITYMYAPPLEFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_bill, LAYOUT_ACTIVITYMYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_collect_job, LAYOUT_ACTIVITYMYCOLLECTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_commission, LAYOUT_ACTIVITYMYCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_connection, LAYOUT_ACTIVITYMYCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_manage_account, LAYOUT_ACTIVITYMYMANAGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_payment_details, LAYOUT_ACTIVITYMYPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_select_account, LAYOUT_ACTIVITYMYSELECTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_shop_withdrawal, LAYOUT_ACTIVITYMYSHOPWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_top_up, LAYOUT_ACTIVITYMYTOPUP);
    // activity_my_withdrawal is put before activity_mywallet, which is why the constants read 76
    // and 77 even though they are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_my_withdrawal, LAYOUT_ACTIVITYMYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_mywallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_news_message, LAYOUT_ACTIVITYNEWSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_order_delivery, LAYOUT_ACTIVITYORDERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_order_manage_detail, LAYOUT_ACTIVITYORDERMANAGEDETAIL);
    // activity_order_manage_search is put ahead of activity_order_manager, giving 83 and 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_order_manage_search, LAYOUT_ACTIVITYORDERMANAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_order_manager, LAYOUT_ACTIVITYORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_overlay, LAYOUT_ACTIVITYOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_overlay_map, LAYOUT_ACTIVITYOVERLAYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_overlay_map_background, LAYOUT_ACTIVITYOVERLAYMAPBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_pc_backstage, LAYOUT_ACTIVITYPCBACKSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_person_data, LAYOUT_ACTIVITYPERSONDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_position_information, LAYOUT_ACTIVITYPOSITIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_post_recruitment, LAYOUT_ACTIVITYPOSTRECRUITMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_attribute_set, LAYOUT_ACTIVITYPRODUCTATTRIBUTESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_comment, LAYOUT_ACTIVITYPRODUCTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_details_dialog, LAYOUT_ACTIVITYPRODUCTDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage, LAYOUT_ACTIVITYPRODUCTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_comment_detail, LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_comment_list, LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTLIST);
    // Number 100, the last value internalGetViewDataBinding1 covers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_comment_reply, LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTREPLY);
    // Number 101, the first value internalGetViewDataBinding2 covers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_group_product_list, LAYOUT_ACTIVITYPRODUCTMANAGEGROUPPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_group_setting, LAYOUT_ACTIVITYPRODUCTMANAGEGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_new, LAYOUT_ACTIVITYPRODUCTMANAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_manage_search, LAYOUT_ACTIVITYPRODUCTMANAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_product_message, LAYOUT_ACTIVITYPRODUCTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_recruitment_information, LAYOUT_ACTIVITYRECRUITMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_refuse_refund, LAYOUT_ACTIVITYREFUSEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_release, LAYOUT_ACTIVITYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_resume_library, LAYOUT_ACTIVITYRESUMELIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_resume_preview, LAYOUT_ACTIVITYRESUMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_search_enter, LAYOUT_ACTIVITYSEARCHENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_search_map, LAYOUT_ACTIVITYSEARCHMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_secondary_classify, LAYOUT_ACTIVITYSECONDARYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    // activity_select_job, activity_select_open_account and activity_selection_sort are put in
    // that order, and take 118, 119 and 120.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_select_job, LAYOUT_ACTIVITYSELECTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_select_open_account, LAYOUT_ACTIVITYSELECTOPENACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_selection_sort, LAYOUT_ACTIVITYSELECTIONSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_set_address_map, LAYOUT_ACTIVITYSETADDRESSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_shop_classify, LAYOUT_ACTIVITYSHOPCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_shop_management, LAYOUT_ACTIVITYSHOPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_shopping_car, LAYOUT_ACTIVITYSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_site_message_detail, LAYOUT_ACTIVITYSITEMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_string, LAYOUT_ACTIVITYSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_talent_list, LAYOUT_ACTIVITYTALENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_timelimit, LAYOUT_ACTIVITYTIMELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_unionpay, LAYOUT_ACTIVITYUNIONPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_update_info, LAYOUT_ACTIVITYUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // activity_withdrawals_losgs, number 135, is the last activity_ layout. The puts that follow
    // are headers, dialogs, fragments, list parts and popups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.activity_withdrawals_losgs, LAYOUT_ACTIVITYWITHDRAWALSLOSGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.company_home_head, LAYOUT_COMPANYHOMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_add_show, LAYOUT_DIALOGADDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_change_num, LAYOUT_DIALOGCHANGENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_choose_sex, LAYOUT_DIALOGCHOOSESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_code_item, LAYOUT_DIALOGCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_longclick_delete, LAYOUT_DIALOGLONGCLICKDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_order_manage_agreerefund, LAYOUT_DIALOGORDERMANAGEAGREEREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_order_manage_changeprice, LAYOUT_DIALOGORDERMANAGECHANGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_order_manage_closereason, LAYOUT_DIALOGORDERMANAGECLOSEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_order_manage_edit, LAYOUT_DIALOGORDERMANAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_product_manage_add_group, LAYOUT_DIALOGPRODUCTMANAGEADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_product_manage_add_new_group, LAYOUT_DIALOGPRODUCTMANAGEADDNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_product_manage_add_product_num, LAYOUT_DIALOGPRODUCTMANAGEADDPRODUCTNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_product_manage_comment_show, LAYOUT_DIALOGPRODUCTMANAGECOMMENTSHOW);
    // dialog_product_manage_show is 150, the last of block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_product_manage_show, LAYOUT_DIALOGPRODUCTMANAGESHOW);
    // dialog_reset_pwd is 151, the first of block 3, although the dialog just above it is in block
    // 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_reset_pwd, LAYOUT_DIALOGRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.dialog_shopping_changetype, LAYOUT_DIALOGSHOPPINGCHANGETYPE);
    // fragment1 gets 153 and the next three fragments 154 to 156.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment1, LAYOUT_FRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment2, LAYOUT_FRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment3, LAYOUT_FRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment4, LAYOUT_FRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_add_ali_pay, LAYOUT_FRAGMENTADDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_askto_buy, LAYOUT_FRAGMENTASKTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_comment_manage, LAYOUT_FRAGMENTCOMMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_company_productlist, LAYOUT_FRAGMENTCOMPANYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_coupon_manage, LAYOUT_FRAGMENTCOUPONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_appoint_coupon, LAYOUT_FRAGMENTFRAGMENTAPPOINTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_askto_buy_list, LAYOUT_FRAGMENTFRAGMENTASKTOBUYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_askto_buy_list_item, LAYOUT_FRAGMENTFRAGMENTASKTOBUYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_company_askto_buy, LAYOUT_FRAGMENTFRAGMENTCOMPANYASKTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_company_friend_cicle, LAYOUT_FRAGMENTFRAGMENTCOMPANYFRIENDCICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_company_home, LAYOUT_FRAGMENTFRAGMENTCOMPANYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_company_home_view_pager, LAYOUT_FRAGMENTFRAGMENTCOMPANYHOMEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_home_shop, LAYOUT_FRAGMENTFRAGMENTHOMESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_information, LAYOUT_FRAGMENTFRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_my, LAYOUT_FRAGMENTFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_near, LAYOUT_FRAGMENTFRAGMENTNEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_order, LAYOUT_FRAGMENTFRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_shop_classify_list, LAYOUT_FRAGMENTFRAGMENTSHOPCLASSIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_fragment_shop_coupon, LAYOUT_FRAGMENTFRAGMENTSHOPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_friend_cicle, LAYOUT_FRAGMENTFRIENDCICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_home1, LAYOUT_FRAGMENTHOME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_item_shopclassify, LAYOUT_FRAGMENTITEMSHOPCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_my_add_bank_card, LAYOUT_FRAGMENTMYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_my_connection_one, LAYOUT_FRAGMENTMYCONNECTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_my_connection_two, LAYOUT_FRAGMENTMYCONNECTIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_order_manager, LAYOUT_FRAGMENTORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_product_manage_new, LAYOUT_FRAGMENTPRODUCTMANAGENEW);
    // fragment_shop_classify_list_item is put before fragment_shopclassify, giving 185 and 186.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_shop_classify_list_item, LAYOUT_FRAGMENTSHOPCLASSIFYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_shopclassify, LAYOUT_FRAGMENTSHOPCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.fragment_talent_list, LAYOUT_FRAGMENTTALENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.head_confirm_order_adress_item, LAYOUT_HEADCONFIRMORDERADRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.home_listview_footer, LAYOUT_HOMELISTVIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.home_listview_head, LAYOUT_HOMELISTVIEWHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.item_bottom, LAYOUT_ITEMBOTTOM);
    // popupwind_recruitment_status is put before popupwindow_choose, giving 193 and 194.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.popupwind_recruitment_status, LAYOUT_POPUPWINDRECRUITMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.popupwindow_choose, LAYOUT_POPUPWINDOWCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.popuview_product, LAYOUT_POPUVIEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.recyclerview_add_standards_view_head, LAYOUT_RECYCLERVIEWADDSTANDARDSVIEWHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.recyclerview_add_standards_view_item, LAYOUT_RECYCLERVIEWADDSTANDARDSVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.recyclerview_get_coupon_foot, LAYOUT_RECYCLERVIEWGETCOUPONFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.recyclerview_tiem_limit_head, LAYOUT_RECYCLERVIEWTIEMLIMITHEAD);
    // recycleview_add_product_head_img_item_item is 200, the last value for
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.recycleview_add_product_head_img_item_item, LAYOUT_RECYCLEVIEWADDPRODUCTHEADIMGITEMITEM);
    // The last of 201 puts gives 201, the only value routed to internalGetViewDataBinding4. A new
    // layout needs a put here, a constant, a case in the helper its number selects and a tag entry
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.obvaren.bralelor.R.layout.recycleview_add_product_head_item_item, LAYOUT_RECYCLEVIEWADDPRODUCTHEADITEMITEM);
  }

  /**
   * Builds the binding for a single root view. It narrows the R.layout id to an internal number,
   * checks the view's tag against the one string that layout allows, and constructs the matching
   * BindingImpl class from component and view. The result is null only when the id is absent from
   * the lookup; a known id with a missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for a key it does not hold, so any R.layout id
    // not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the whole body, including the tag read, and reach the null at the end
    // without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to whichever helper handles the number. The helpers
      // never call getTag themselves, and all of them rely on the null check that follows.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag raises a plain RuntimeException. A tag that is
      // present but wrong raises IllegalArgumentException, so the two failures differ by type as
      // well as message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers numbers 1 to 50 only. Each of its 50 cases returns a binding or throws,
      // so control leaves it normally only for numbers 51 and above.
      switch(localizedLayoutId) {
        // Worked case: a view inflated from activity_activity_about_app gives number 1, and (1 -
        // 1) / 50 = 0 lands it here. With tag "layout/activity_activity_about_app_0" it gets a new
        // ActivityActivityAboutAppBindingImpl; with any other tag it gets the exception below.
        case  LAYOUT_ACTIVITYACTIVITYABOUTAPP: {
          // The string literal calls equals, so the test is simply false for a tag of another type
          // or other text. A String tag must match character for character, including the
          // "layout/" prefix and the "_0" suffix.
          if ("layout/activity_activity_about_app_0".equals(tag)) {
            // A fresh binding object is constructed on every call. Nothing is cached per view
            // here, so two calls for the same view build two bindings.
            return new ActivityActivityAboutAppBindingImpl(component, view);
          }
          // Throwing here keeps a known layout with an unexpected tag from dropping out of the
          // switch to the block dispatch, where number 1 would end as null. The message names the
          // layout and echoes the tag received.
          throw new IllegalArgumentException("The tag for activity_activity_about_app is invalid. Received: " + tag);
        }
        // Each case is wrapped in braces and ends in a return or a throw on every path. Java would
        // otherwise let control fall into the next case label.
        case  LAYOUT_ACTIVITYACTIVITYASTOBUYDETAIL: {
          if ("layout/activity_activity_as_to_buy_detail_0".equals(tag)) {
            return new ActivityActivityAsToBuyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_as_to_buy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYSEEK: {
          if ("layout/activity_activity_seek_0".equals(tag)) {
            return new ActivityActivitySeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_seek is invalid. Received: " + tag);
        }
        // If a caller passed number 4's layout id with a view inflated from
        // activity_add_ask_to_buy_arelease, that view's longer tag would not equal this one. The
        // call would throw instead of building the wrong binding.
        case  LAYOUT_ACTIVITYADDASKTOBUY: {
          if ("layout/activity_add_ask_to_buy_0".equals(tag)) {
            return new ActivityAddAskToBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_ask_to_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDASKTOBUYARELEASE: {
          if ("layout/activity_add_ask_to_buy_arelease_0".equals(tag)) {
            return new ActivityAddAskToBuyAreleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_ask_to_buy_arelease is invalid. Received: " + tag);
        }
        // Value 6: the tag, message and class keep the layout's own spelling
        // activity_add_produ_ctselect_category, and only the tag string decides whether the view
        // is accepted.
        case  LAYOUT_ACTIVITYADDPRODUCTSELECTCATEGORY: {
          if ("layout/activity_add_produ_ctselect_category_0".equals(tag)) {
            return new ActivityAddProduCtselectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_produ_ctselect_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRODUCT: {
          if ("layout/activity_add_product_0".equals(tag)) {
            return new ActivityAddProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRODUCTMESSAGE: {
          if ("layout/activity_add_product_message_0".equals(tag)) {
            return new ActivityAddProductMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_product_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESUME: {
          if ("layout/activity_add_resume_0".equals(tag)) {
            return new ActivityAddResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSTANDARDS: {
          if ("layout/activity_add_standards_0".equals(tag)) {
            return new ActivityAddStandardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_standards is invalid. Received: " + tag);
        }
        // Number 11. A view from activity_address_edit carries "layout/activity_address_edit_0", a
        // different string even though both start with "layout/activity_address", so it never
        // passes this check.
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSEDIT: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            return new ActivityAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          if ("layout/activity_advertisement_0".equals(tag)) {
            return new ActivityAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLETTER: {
          if ("layout/activity_app_letter_0".equals(tag)) {
            return new ActivityAppLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCOMPANY: {
          if ("layout/activity_apply_company_0".equals(tag)) {
            return new ActivityApplyCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSUBMIT: {
          if ("layout/activity_apply_submit_0".equals(tag)) {
            return new ActivityApplySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKTOBUY: {
          if ("layout/activity_ask_to_buy_0".equals(tag)) {
            return new ActivityAskToBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_to_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKTOBUYCLASSIFY: {
          if ("layout/activity_ask_to_buy_classify_0".equals(tag)) {
            return new ActivityAskToBuyClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_to_buy_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKTOBUYMANAGE: {
          if ("layout/activity_ask_to_buy_manage_0".equals(tag)) {
            return new ActivityAskToBuyManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_to_buy_manage is invalid. Received: " + tag);
        }
        // Number 20, activity_asktobuy_selectionsort. The similarly named activity_selection_sort
        // is number 120 and is matched in internalGetViewDataBinding2 with its own tag.
        case  LAYOUT_ACTIVITYASKTOBUYSELECTIONSORT: {
          if ("layout/activity_asktobuy_selectionsort_0".equals(tag)) {
            return new ActivityAsktobuySelectionsortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asktobuy_selectionsort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if ("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEJOB: {
          if ("layout/activity_choose_job_0".equals(tag)) {
            return new ActivityChooseJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_job is invalid. Received: " + tag);
        }
        // The tag ends in "message1_0": the layout's own digit is followed by the "_0" that every
        // tag in this mapper carries.
        case  LAYOUT_ACTIVITYCIRCLEMESSAGE1: {
          if ("layout/activity_circle_message1_0".equals(tag)) {
            return new ActivityCircleMessage1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_message1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYPRODUCT: {
          if ("layout/activity_classify_product_0".equals(tag)) {
            return new ActivityClassifyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        // Number 26, activity_company. The seven activity_company_* layouts numbered 27 to 33 have
        // longer tags and never satisfy this equals.
        case  LAYOUT_ACTIVITYCOMPANY: {
          if ("layout/activity_company_0".equals(tag)) {
            return new ActivityCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYADD: {
          if ("layout/activity_company_add_0".equals(tag)) {
            return new ActivityCompanyAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYCONTACTMY: {
          if ("layout/activity_company_contact_my_0".equals(tag)) {
            return new ActivityCompanyContactMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_contact_my is invalid. Received: " + tag);
        }
        // activity_company_introduce is 29 and its _edit variant is 30. Each tag is checked in
        // full, so neither layout's view can produce the other's binding.
        case  LAYOUT_ACTIVITYCOMPANYINTRODUCE: {
          if ("layout/activity_company_introduce_0".equals(tag)) {
            return new ActivityCompanyIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYINTRODUCEEDIT: {
          if ("layout/activity_company_introduce_edit_0".equals(tag)) {
            return new ActivityCompanyIntroduceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_introduce_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYNEW: {
          if ("layout/activity_company_new_0".equals(tag)) {
            return new ActivityCompanyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYPHOTO: {
          if ("layout/activity_company_photo_0".equals(tag)) {
            return new ActivityCompanyPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYPHOTOPERVIEW: {
          if ("layout/activity_company_photo_perview_0".equals(tag)) {
            return new ActivityCompanyPhotoPerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_photo_perview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        // Number 35, activity_coupon_manage. fragment_coupon_manage is 161, with its own tag in
        // internalGetViewDataBinding3.
        case  LAYOUT_ACTIVITYCOUPONMANAGE: {
          if ("layout/activity_coupon_manage_0".equals(tag)) {
            return new ActivityCouponManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICEWEB: {
          if ("layout/activity_customer_service_web_0".equals(tag)) {
            return new ActivityCustomerServiceWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISERECRUITMENT: {
          if ("layout/activity_enterprise_recruitment_0".equals(tag)) {
            return new ActivityEnterpriseRecruitmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_recruitment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forgetpassword_0".equals(tag)) {
            return new ActivityForgetpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
        }
        // Numbers 40 to 43 build ActivityDorviFen classes for the friend_cicle layouts. The tag
        // still carries friend_cicle, so the view is accepted by its layout name whatever the
        // class is called.
        case  LAYOUT_ACTIVITYFRIENDCICLE: {
          if ("layout/activity_friend_cicle_0".equals(tag)) {
            // The class built for activity_friend_cicle is ActivityDorviFenBindingImpl; component
            // and view are passed on unchanged, as in every case.
            return new ActivityDorviFenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_cicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDCICLEDETAIL: {
          if ("layout/activity_friend_cicle_detail_0".equals(tag)) {
            return new ActivityDorviFenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_cicle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDCICLEHISTORY: {
          if ("layout/activity_friend_cicle_history_0".equals(tag)) {
            return new ActivityDorviFenHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_cicle_history is invalid. Received: " + tag);
        }
        // Number 43, the last friend_cicle activity. Its tag adds "_publish" and must match
        // exactly like the others.
        case  LAYOUT_ACTIVITYFRIENDCICLEPUBLISH: {
          if ("layout/activity_friend_cicle_publish_0".equals(tag)) {
            return new ActivityDorviFenPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_cicle_publish is invalid. Received: " + tag);
        }
        // Number 44, activity_get_coupon, in block 0 like every number up to 50.
        case  LAYOUT_ACTIVITYGETCOUPON: {
          if ("layout/activity_get_coupon_0".equals(tag)) {
            return new ActivityGetCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYCOUPON: {
          if ("layout/activity_history_coupon_0".equals(tag)) {
            return new ActivityHistoryCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESINGLESHOW: {
          if ("layout/activity_image_single_show_0".equals(tag)) {
            return new ActivityImageSingleShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_single_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWTEXT: {
          if ("layout/activity_image_view_text_0".equals(tag)) {
            return new ActivityImageViewTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEWEBPREVIEW: {
          if ("layout/activity_image_webpreview_0".equals(tag)) {
            return new ActivityImageWebpreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_webpreview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDUSTRYCIRCLEMESSAGE: {
          if ("layout/activity_industry_circle_message_0".equals(tag)) {
            return new ActivityIndustryCircleMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_industry_circle_message is invalid. Received: " + tag);
        }
        // Number 50 is the last case this switch holds. (50 - 1) / 50 = 0 and there is no helper
        // for block 0, so without this case activity_information_details would come back as null.
        case  LAYOUT_ACTIVITYINFORMATIONDETAILS: {
          if ("layout/activity_information_details_0".equals(tag)) {
            return new ActivityInformationDetailsBindingImpl(component, view);
          }
          // After this case the switch ends; numbers 51 to 201 matched nothing above and continue
          // to the block dispatch.
          throw new IllegalArgumentException("The tag for activity_information_details is invalid. Received: " + tag);
        }
      }
      // later layouts are handled by the helpers below in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Worked numbers: 51 gives 50 / 50 = 1, 100 gives 99 / 50 = 1, 101 gives 100 / 50 = 2, 150
      // gives 149 / 50 = 2, 151 gives 150 / 50 = 3, 200 gives 199 / 50 = 3, and 201 gives 200 / 50
      // = 4. Subtracting 1 before the integer division puts 50, 100, 150 and 200 at the top of
      // their blocks rather than the start of the next.
      if (block == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Block 2 is numbers 101 to 150, from activity_product_manage_group_product_list through
      // dialog_product_manage_show.
      if (block == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Block 3 is numbers 151 to 200, from dialog_reset_pwd through
      // recycleview_add_product_head_img_item_item.
      if (block == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Block 4 holds only 201 today. Numbers up to 250 would land here as well, and anything
      // above 250 has no branch.
      if (block == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // The lookup holds only numbers 1 to 201, and each of those either returns a binding or throws
    // above. So this null is returned only for layout ids missing from the lookup.
    return null;
  }

  /**
   * Handles numbers 51 to 100, from activity_information_reply through
   * activity_product_manage_comment_reply. The tag arrives already checked non-null by
   * getDataBinder and is not checked again.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Fifty cases, one for each number from 51 to 100. Each returns a binding or throws, so the
    // switch completes normally only for a number outside that range.
    switch(internalId) {
          // Number 51 is the first case here; (51 - 1) / 50 = 1 is what routed it away from the
          // main switch.
          case  LAYOUT_ACTIVITYINFORMATIONREPLY: {
            // Same exact-match rule as the main switch: only "layout/activity_information_reply_0"
            // passes.
            if ("layout/activity_information_reply_0".equals(tag)) {
              return new ActivityInformationReplyBindingImpl(component, view);
            }
            // Nothing in this class catches the exception; it leaves through getDataBinder to that
            // method's caller.
            throw new IllegalArgumentException("The tag for activity_information_reply is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYJOBCATRGORY: {
            if ("layout/activity_job_catrgory_0".equals(tag)) {
              return new ActivityJobCatrgoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_job_catrgory is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYJOBHUNTING: {
            if ("layout/activity_job_hunting_0".equals(tag)) {
              return new ActivityJobHuntingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_job_hunting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYJOBHUNTINGCHOOSE: {
            if ("layout/activity_job_hunting_choose_0".equals(tag)) {
              return new ActivityJobHuntingChooseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_job_hunting_choose is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYJOBMANAGEMENT: {
            if ("layout/activity_job_management_0".equals(tag)) {
              return new ActivityJobManagementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_job_management is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYJPUSHWE: {
            if ("layout/activity_jpush_we_0".equals(tag)) {
              return new ActivityJpushWeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_jpush_we is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGISTICS: {
            if ("layout/activity_logistics_0".equals(tag)) {
              return new ActivityLogisticsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
          }
          // Number 59, activity_main_home, matched here because (59 - 1) / 50 = 1, not because of
          // where its constant is declared.
          case  LAYOUT_ACTIVITYMAINHOME: {
            if ("layout/activity_main_home_0".equals(tag)) {
              return new ActivityMainHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main_home is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMANAGECOMMENT: {
            if ("layout/activity_manage_comment_0".equals(tag)) {
              return new ActivityManageCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_manage_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAPSEARCH: {
            if ("layout/activity_map_search_0".equals(tag)) {
              return new ActivityMapSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
          }
          // The layout spelling activity_my_add_acount is the one the tag must carry; a tag
          // spelled any other way fails the equals.
          case  LAYOUT_ACTIVITYMYADDACOUNT: {
            if ("layout/activity_my_add_acount_0".equals(tag)) {
              return new ActivityMyAddAcountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_add_acount is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYAPPLEFOR: {
            if ("layout/activity_my_apple_for_0".equals(tag)) {
              return new ActivityMyAppleForBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_apple_for is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYBILL: {
            if ("layout/activity_my_bill_0".equals(tag)) {
              return new ActivityMyBillBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYCOLLECT: {
            if ("layout/activity_my_collect_0".equals(tag)) {
              return new ActivityMyCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYCOLLECTJOB: {
            if ("layout/activity_my_collect_job_0".equals(tag)) {
              return new ActivityMyCollectJobBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_collect_job is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYCOMMISSION: {
            if ("layout/activity_my_commission_0".equals(tag)) {
              return new ActivityMyCommissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_commission is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYCONNECTION: {
            if ("layout/activity_my_connection_0".equals(tag)) {
              return new ActivityMyConnectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_connection is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYCOUPON: {
            if ("layout/activity_my_coupon_0".equals(tag)) {
              return new ActivityMyCouponBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYMANAGEACCOUNT: {
            if ("layout/activity_my_manage_account_0".equals(tag)) {
              return new ActivityMyManageAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_manage_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYMESSAGE: {
            if ("layout/activity_my_message_0".equals(tag)) {
              return new ActivityMyMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYPAYMENTDETAILS: {
            if ("layout/activity_my_payment_details_0".equals(tag)) {
              return new ActivityMyPaymentDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_payment_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYSELECTACCOUNT: {
            if ("layout/activity_my_select_account_0".equals(tag)) {
              return new ActivityMySelectAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_select_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYSHOPWITHDRAWAL: {
            if ("layout/activity_my_shop_withdrawal_0".equals(tag)) {
              return new ActivityMyShopWithdrawalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_shop_withdrawal is invalid. Received: " + tag);
          }
          // Number 75, activity_my_top_up; it sits mid-way through this helper's 51 to 100.
          case  LAYOUT_ACTIVITYMYTOPUP: {
            if ("layout/activity_my_top_up_0".equals(tag)) {
              return new ActivityMyTopUpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_top_up is invalid. Received: " + tag);
          }
          // Number 76, activity_my_withdrawal, comes before 77, activity_mywallet, as their puts
          // do. The order of case labels has no effect on which case a switch chooses.
          case  LAYOUT_ACTIVITYMYWITHDRAWAL: {
            if ("layout/activity_my_withdrawal_0".equals(tag)) {
              return new ActivityMyWithdrawalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_withdrawal is invalid. Received: " + tag);
          }
          // Number 77. The tag has no underscore inside "mywallet", so a string such as
          // "layout/activity_my_wallet_0" would be rejected.
          case  LAYOUT_ACTIVITYMYWALLET: {
            if ("layout/activity_mywallet_0".equals(tag)) {
              return new ActivityMywalletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_mywallet is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNEWSMESSAGE: {
            if ("layout/activity_news_message_0".equals(tag)) {
              return new ActivityNewsMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_news_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORDER: {
            if ("layout/activity_order_0".equals(tag)) {
              return new ActivityOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORDERDELIVERY: {
            if ("layout/activity_order_delivery_0".equals(tag)) {
              return new ActivityOrderDeliveryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_delivery is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORDERDETAILS: {
            if ("layout/activity_order_details_0".equals(tag)) {
              return new ActivityOrderDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYORDERMANAGEDETAIL: {
            if ("layout/activity_order_manage_detail_0".equals(tag)) {
              return new ActivityOrderManageDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_manage_detail is invalid. Received: " + tag);
          }
          // Number 83, activity_order_manage_search, comes before 84 in both the static block and
          // this switch, although their constants are declared the other way round.
          case  LAYOUT_ACTIVITYORDERMANAGESEARCH: {
            if ("layout/activity_order_manage_search_0".equals(tag)) {
              return new ActivityOrderManageSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_manage_search is invalid. Received: " + tag);
          }
          // Number 84. "layout/activity_order_manager_0" and
          // "layout/activity_order_manage_detail_0" part ways right after "manage", and the full
          // equals keeps them apart.
          case  LAYOUT_ACTIVITYORDERMANAGER: {
            if ("layout/activity_order_manager_0".equals(tag)) {
              return new ActivityOrderManagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_order_manager is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOVERLAY: {
            if ("layout/activity_overlay_0".equals(tag)) {
              return new ActivityOverlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_overlay is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOVERLAYMAP: {
            if ("layout/activity_overlay_map_0".equals(tag)) {
              return new ActivityOverlayMapBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_overlay_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOVERLAYMAPBACKGROUND: {
            if ("layout/activity_overlay_map_background_0".equals(tag)) {
              return new ActivityOverlayMapBackgroundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_overlay_map_background is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPCBACKSTAGE: {
            if ("layout/activity_pc_backstage_0".equals(tag)) {
              return new ActivityPcBackstageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pc_backstage is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPERSONDATA: {
            if ("layout/activity_person_data_0".equals(tag)) {
              return new ActivityPersonDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_person_data is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOSITIONINFORMATION: {
            if ("layout/activity_position_information_0".equals(tag)) {
              return new ActivityPositionInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_position_information is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOSTRECRUITMENT: {
            if ("layout/activity_post_recruitment_0".equals(tag)) {
              return new ActivityPostRecruitmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_recruitment is invalid. Received: " + tag);
          }
          // Number 92, activity_product. Each of the product layouts up to 105 has its own longer
          // tag, and none of them passes this check.
          case  LAYOUT_ACTIVITYPRODUCT: {
            if ("layout/activity_product_0".equals(tag)) {
              return new ActivityProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTATTRIBUTESET: {
            if ("layout/activity_product_attribute_set_0".equals(tag)) {
              return new ActivityProductAttributeSetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_attribute_set is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTCOMMENT: {
            if ("layout/activity_product_comment_0".equals(tag)) {
              return new ActivityProductCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
            if ("layout/activity_product_detail_0".equals(tag)) {
              return new ActivityProductDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTDETAILSDIALOG: {
            if ("layout/activity_product_details_dialog_0".equals(tag)) {
              return new ActivityProductDetailsDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_details_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMANAGE: {
            if ("layout/activity_product_manage_0".equals(tag)) {
              return new ActivityProductManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTDETAIL: {
            if ("layout/activity_product_manage_comment_detail_0".equals(tag)) {
              return new ActivityProductManageCommentDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_comment_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTLIST: {
            if ("layout/activity_product_manage_comment_list_0".equals(tag)) {
              return new ActivityProductManageCommentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_comment_list is invalid. Received: " + tag);
          }
          // Number 100 is the last case of this helper: (100 - 1) / 50 = 1.
          case  LAYOUT_ACTIVITYPRODUCTMANAGECOMMENTREPLY: {
            if ("layout/activity_product_manage_comment_reply_0".equals(tag)) {
              return new ActivityProductManageCommentReplyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_comment_reply is invalid. Received: " + tag);
          }
    }
    // getDataBinder passes only numbers whose block is 1, and each of 51 to 100 has a case above.
    // This null comes back only if the helper is handed a number outside that range.
    return null;
  }

  /**
   * Handles numbers 101 to 150, from activity_product_manage_group_product_list through
   * dialog_product_manage_show. It uses the same exact-tag rule and receives a tag already checked
   * non-null.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Like the other helpers it switches on the internal number, not the R.layout id, so the case
    // labels are the small constants.
    switch(internalId) {
          // Number 101: (101 - 1) / 50 = 2, the first value past internalGetViewDataBinding1's
          // range.
          case  LAYOUT_ACTIVITYPRODUCTMANAGEGROUPPRODUCTLIST: {
            if ("layout/activity_product_manage_group_product_list_0".equals(tag)) {
              return new ActivityProductManageGroupProductListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_group_product_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMANAGEGROUPSETTING: {
            if ("layout/activity_product_manage_group_setting_0".equals(tag)) {
              return new ActivityProductManageGroupSettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_group_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMANAGENEW: {
            if ("layout/activity_product_manage_new_0".equals(tag)) {
              return new ActivityProductManageNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMANAGESEARCH: {
            if ("layout/activity_product_manage_search_0".equals(tag)) {
              return new ActivityProductManageSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_manage_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRODUCTMESSAGE: {
            if ("layout/activity_product_message_0".equals(tag)) {
              return new ActivityProductMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_product_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECRUITMENTINFORMATION: {
            if ("layout/activity_recruitment_information_0".equals(tag)) {
              return new ActivityRecruitmentInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_recruitment_information is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREFUSEREFUND: {
            if ("layout/activity_refuse_refund_0".equals(tag)) {
              return new ActivityRefuseRefundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_refuse_refund is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new ActivityRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          // Number 109, activity_release, is a block 2 value: (109 - 1) / 50 = 2.
          case  LAYOUT_ACTIVITYRELEASE: {
            if ("layout/activity_release_0".equals(tag)) {
              return new ActivityReleaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPASSWORD: {
            if ("layout/activity_reset_password_0".equals(tag)) {
              return new ActivityResetPasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESUMELIBRARY: {
            if ("layout/activity_resume_library_0".equals(tag)) {
              return new ActivityResumeLibraryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_resume_library is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESUMEPREVIEW: {
            if ("layout/activity_resume_preview_0".equals(tag)) {
              return new ActivityResumePreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_resume_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHENTER: {
            if ("layout/activity_search_enter_0".equals(tag)) {
              return new ActivitySearchEnterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_enter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHMAP: {
            if ("layout/activity_search_map_0".equals(tag)) {
              return new ActivitySearchMapBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSECONDARYCLASSIFY: {
            if ("layout/activity_secondary_classify_0".equals(tag)) {
              return new ActivitySecondaryClassifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_secondary_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSELECTCOUPON: {
            if ("layout/activity_select_coupon_0".equals(tag)) {
              return new ActivitySelectCouponBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
          }
          // Number 118, activity_select_job, appears here ahead of 120, activity_selection_sort,
          // although the constant for 120 is declared first.
          case  LAYOUT_ACTIVITYSELECTJOB: {
            if ("layout/activity_select_job_0".equals(tag)) {
              return new ActivitySelectJobBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_select_job is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSELECTOPENACCOUNT: {
            if ("layout/activity_select_open_account_0".equals(tag)) {
              return new ActivitySelectOpenAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_select_open_account is invalid. Received: " + tag);
          }
          // Number 120, activity_selection_sort. A view from activity_asktobuy_selectionsort has
          // number 20 and is matched in the main switch, never here.
          case  LAYOUT_ACTIVITYSELECTIONSORT: {
            if ("layout/activity_selection_sort_0".equals(tag)) {
              return new ActivitySelectionSortBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_selection_sort is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETADDRESSMAP: {
            if ("layout/activity_set_address_map_0".equals(tag)) {
              return new ActivitySetAddressMapBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_set_address_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHOPCLASSIFY: {
            if ("layout/activity_shop_classify_0".equals(tag)) {
              return new ActivityShopClassifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHOPMANAGEMENT: {
            if ("layout/activity_shop_management_0".equals(tag)) {
              return new ActivityShopManagementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shop_management is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHOPPINGCAR: {
            if ("layout/activity_shopping_car_0".equals(tag)) {
              return new ActivityShoppingCarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shopping_car is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSITEMESSAGEDETAIL: {
            if ("layout/activity_site_message_detail_0".equals(tag)) {
              return new ActivitySiteMessageDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_site_message_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTRING: {
            if ("layout/activity_string_0".equals(tag)) {
              return new ActivityStringBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_string is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTALENTLIST: {
            if ("layout/activity_talent_list_0".equals(tag)) {
              return new ActivityTalentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_talent_list is invalid. Received: " + tag);
          }
          // Number 128, activity_test, takes the same path as every other layout: number lookup,
          // block 2, exact tag.
          case  LAYOUT_ACTIVITYTEST: {
            if ("layout/activity_test_0".equals(tag)) {
              return new ActivityTestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTIMELIMIT: {
            if ("layout/activity_timelimit_0".equals(tag)) {
              return new ActivityTimelimitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_timelimit is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUNIONPAY: {
            if ("layout/activity_unionpay_0".equals(tag)) {
              return new ActivityUnionpayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_unionpay is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUPDATEINFO: {
            if ("layout/activity_update_info_0".equals(tag)) {
              return new ActivityUpdateInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_update_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERAGREEMENT: {
            if ("layout/activity_user_agreement_0".equals(tag)) {
              return new ActivityUserAgreementBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEO: {
            if ("layout/activity_video_0".equals(tag)) {
              return new ActivityVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEB: {
            if ("layout/activity_web_0".equals(tag)) {
              return new ActivityWebBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
          }
          // Number 135, activity_withdrawals_losgs, is the last activity layout. Numbers 136 to
          // 150 that follow in this helper are headers and dialogs.
          case  LAYOUT_ACTIVITYWITHDRAWALSLOSGS: {
            if ("layout/activity_withdrawals_losgs_0".equals(tag)) {
              return new ActivityWithdrawalsLosgsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdrawals_losgs is invalid. Received: " + tag);
          }
          // Number 136, company_home_head. Non-activity layouts use the same "layout/<name>_0" tag
          // form.
          case  LAYOUT_COMPANYHOMEHEAD: {
            if ("layout/company_home_head_0".equals(tag)) {
              return new CompanyHomeHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for company_home_head is invalid. Received: " + tag);
          }
          // Dialog layouts take numbers 137 to 152. Those up to 150 are matched here, and 151 and
          // 152 in internalGetViewDataBinding3.
          case  LAYOUT_DIALOGADDSHOW: {
            if ("layout/dialog_add_show_0".equals(tag)) {
              return new DialogAddShowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_add_show is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCHANGENUM: {
            if ("layout/dialog_change_num_0".equals(tag)) {
              return new DialogChangeNumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_change_num is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCHOOSESEX: {
            if ("layout/dialog_choose_sex_0".equals(tag)) {
              return new DialogChooseSexBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_choose_sex is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCODEITEM: {
            if ("layout/dialog_code_item_0".equals(tag)) {
              return new DialogCodeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_code_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLONGCLICKDELETE: {
            if ("layout/dialog_longclick_delete_0".equals(tag)) {
              return new DialogLongclickDeleteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_longclick_delete is invalid. Received: " + tag);
          }
          // Number 142. The four dialog_order_manage_* layouts, 142 to 145, differ only in their
          // last word, which the full-string equals checks.
          case  LAYOUT_DIALOGORDERMANAGEAGREEREFUND: {
            if ("layout/dialog_order_manage_agreerefund_0".equals(tag)) {
              return new DialogOrderManageAgreerefundBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_order_manage_agreerefund is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGORDERMANAGECHANGEPRICE: {
            if ("layout/dialog_order_manage_changeprice_0".equals(tag)) {
              return new DialogOrderManageChangepriceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_order_manage_changeprice is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGORDERMANAGECLOSEREASON: {
            if ("layout/dialog_order_manage_closereason_0".equals(tag)) {
              return new DialogOrderManageClosereasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_order_manage_closereason is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGORDERMANAGEEDIT: {
            if ("layout/dialog_order_manage_edit_0".equals(tag)) {
              return new DialogOrderManageEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_order_manage_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRODUCTMANAGEADDGROUP: {
            if ("layout/dialog_product_manage_add_group_0".equals(tag)) {
              return new DialogProductManageAddGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_product_manage_add_group is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRODUCTMANAGEADDNEWGROUP: {
            if ("layout/dialog_product_manage_add_new_group_0".equals(tag)) {
              return new DialogProductManageAddNewGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_product_manage_add_new_group is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRODUCTMANAGEADDPRODUCTNUM: {
            if ("layout/dialog_product_manage_add_product_num_0".equals(tag)) {
              return new DialogProductManageAddProductNumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_product_manage_add_product_num is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPRODUCTMANAGECOMMENTSHOW: {
            if ("layout/dialog_product_manage_comment_show_0".equals(tag)) {
              return new DialogProductManageCommentShowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_product_manage_comment_show is invalid. Received: " + tag);
          }
          // Number 150 is the last case of block 2: (150 - 1) / 50 = 2.
          case  LAYOUT_DIALOGPRODUCTMANAGESHOW: {
            if ("layout/dialog_product_manage_show_0".equals(tag)) {
              return new DialogProductManageShowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_product_manage_show is invalid. Received: " + tag);
          }
    }
    // Each of 101 to 150 has a case above, so this null means a number outside that range was
    // passed in.
    return null;
  }

  /**
   * Handles numbers 151 to 200, from dialog_reset_pwd through
   * recycleview_add_product_head_img_item_item. The tag has already been checked non-null by
   * getDataBinder.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Fifty cases again, one for each number from 151 to 200, each returning or throwing.
    switch(internalId) {
          // Number 151: (151 - 1) / 50 = 3. dialog_reset_pwd lands here while the dialog just
          // before it, number 150, is in the previous helper.
          case  LAYOUT_DIALOGRESETPWD: {
            if ("layout/dialog_reset_pwd_0".equals(tag)) {
              return new DialogResetPwdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_reset_pwd is invalid. Received: " + tag);
          }
          // Number 152, the last dialog layout.
          case  LAYOUT_DIALOGSHOPPINGCHANGETYPE: {
            if ("layout/dialog_shopping_changetype_0".equals(tag)) {
              return new DialogShoppingChangetypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_shopping_changetype is invalid. Received: " + tag);
          }
          // Number 153, fragment1. The digit is part of the layout name, so the tag is
          // "layout/fragment1_0"; fragment2 to fragment4 follow as 154 to 156.
          case  LAYOUT_FRAGMENT1: {
            if ("layout/fragment1_0".equals(tag)) {
              return new Fragment1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT2: {
            if ("layout/fragment2_0".equals(tag)) {
              return new Fragment2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT3: {
            if ("layout/fragment3_0".equals(tag)) {
              return new Fragment3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment3 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT4: {
            if ("layout/fragment4_0".equals(tag)) {
              return new Fragment4BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment4 is invalid. Received: " + tag);
          }
          // Number 157, the first fragment_ layout after the four numbered fragments.
          case  LAYOUT_FRAGMENTADDALIPAY: {
            if ("layout/fragment_add_ali_pay_0".equals(tag)) {
              return new FragmentAddAliPayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_ali_pay is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTASKTOBUY: {
            if ("layout/fragment_askto_buy_0".equals(tag)) {
              return new FragmentAsktoBuyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_askto_buy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMMENTMANAGE: {
            if ("layout/fragment_comment_manage_0".equals(tag)) {
              return new FragmentCommentManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comment_manage is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMPANYPRODUCTLIST: {
            if ("layout/fragment_company_productlist_0".equals(tag)) {
              return new FragmentCompanyProductlistBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_company_productlist is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOUPONMANAGE: {
            if ("layout/fragment_coupon_manage_0".equals(tag)) {
              return new FragmentCouponManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_coupon_manage is invalid. Received: " + tag);
          }
          // Number 162. The doubled "fragment_fragment" in the layout name is kept in the tag, so
          // a tag with a single "fragment_" would not match.
          case  LAYOUT_FRAGMENTFRAGMENTAPPOINTCOUPON: {
            if ("layout/fragment_fragment_appoint_coupon_0".equals(tag)) {
              return new FragmentFragmentAppointCouponBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_appoint_coupon is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTASKTOBUYLIST: {
            if ("layout/fragment_fragment_askto_buy_list_0".equals(tag)) {
              return new FragmentFragmentAsktoBuyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_askto_buy_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTASKTOBUYLISTITEM: {
            if ("layout/fragment_fragment_askto_buy_list_item_0".equals(tag)) {
              return new FragmentFragmentAsktoBuyListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_askto_buy_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTCOMPANYASKTOBUY: {
            if ("layout/fragment_fragment_company_askto_buy_0".equals(tag)) {
              return new FragmentFragmentCompanyAsktoBuyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_company_askto_buy is invalid. Received: " + tag);
          }
          // Number 166. The layout is fragment_fragment_company_friend_cicle and the class built
          // is FragmentFragmentCompanyDorviFenBindingImpl; as elsewhere, only the tag string takes
          // part in the match.
          case  LAYOUT_FRAGMENTFRAGMENTCOMPANYFRIENDCICLE: {
            if ("layout/fragment_fragment_company_friend_cicle_0".equals(tag)) {
              return new FragmentFragmentCompanyDorviFenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_company_friend_cicle is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTCOMPANYHOME: {
            if ("layout/fragment_fragment_company_home_0".equals(tag)) {
              return new FragmentFragmentCompanyHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_company_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTCOMPANYHOMEVIEWPAGER: {
            if ("layout/fragment_fragment_company_home_view_pager_0".equals(tag)) {
              return new FragmentFragmentCompanyHomeViewPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_company_home_view_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTHOMESHOP: {
            if ("layout/fragment_fragment_home_shop_0".equals(tag)) {
              return new FragmentFragmentHomeShopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_home_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTINFORMATION: {
            if ("layout/fragment_fragment_information_0".equals(tag)) {
              return new FragmentFragmentInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_information is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTMY: {
            if ("layout/fragment_fragment_my_0".equals(tag)) {
              return new FragmentFragmentMyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_my is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTNEAR: {
            if ("layout/fragment_fragment_near_0".equals(tag)) {
              return new FragmentFragmentNearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_near is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTORDER: {
            if ("layout/fragment_fragment_order_0".equals(tag)) {
              return new FragmentFragmentOrderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_order is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTSHOPCLASSIFYLIST: {
            if ("layout/fragment_fragment_shop_classify_list_0".equals(tag)) {
              return new FragmentFragmentShopClassifyListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_shop_classify_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRAGMENTSHOPCOUPON: {
            if ("layout/fragment_fragment_shop_coupon_0".equals(tag)) {
              return new FragmentFragmentShopCouponBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fragment_shop_coupon is invalid. Received: " + tag);
          }
          // Number 176, fragment_friend_cicle, builds FragmentDorviFenBindingImpl. Its tag is
          // distinct from number 166's "layout/fragment_fragment_company_friend_cicle_0".
          case  LAYOUT_FRAGMENTFRIENDCICLE: {
            if ("layout/fragment_friend_cicle_0".equals(tag)) {
              return new FragmentDorviFenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_friend_cicle is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME1: {
            if ("layout/fragment_home1_0".equals(tag)) {
              return new FragmentHome1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home1 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME2: {
            if ("layout/fragment_home2_0".equals(tag)) {
              return new FragmentHome2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTITEMSHOPCLASSIFY: {
            if ("layout/fragment_item_shopclassify_0".equals(tag)) {
              return new FragmentItemShopclassifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_item_shopclassify is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYADDBANKCARD: {
            if ("layout/fragment_my_add_bank_card_0".equals(tag)) {
              return new FragmentMyAddBankCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_add_bank_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYCONNECTIONONE: {
            if ("layout/fragment_my_connection_one_0".equals(tag)) {
              return new FragmentMyConnectionOneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_connection_one is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYCONNECTIONTWO: {
            if ("layout/fragment_my_connection_two_0".equals(tag)) {
              return new FragmentMyConnectionTwoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_connection_two is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERMANAGER: {
            if ("layout/fragment_order_manager_0".equals(tag)) {
              return new FragmentOrderManagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_manager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRODUCTMANAGENEW: {
            if ("layout/fragment_product_manage_new_0".equals(tag)) {
              return new FragmentProductManageNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_product_manage_new is invalid. Received: " + tag);
          }
          // Number 185, fragment_shop_classify_list_item, comes before 186, fragment_shopclassify,
          // here and in the static block, though the constant for 186 is declared first.
          case  LAYOUT_FRAGMENTSHOPCLASSIFYLISTITEM: {
            if ("layout/fragment_shop_classify_list_item_0".equals(tag)) {
              return new FragmentShopClassifyListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop_classify_list_item is invalid. Received: " + tag);
          }
          // Number 186. The tag has no underscore between "shop" and "classify", unlike
          // fragment_fragment_shop_classify_list at 174.
          case  LAYOUT_FRAGMENTSHOPCLASSIFY: {
            if ("layout/fragment_shopclassify_0".equals(tag)) {
              return new FragmentShopclassifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shopclassify is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOPPINGCART: {
            if ("layout/fragment_shopping_cart_0".equals(tag)) {
              return new FragmentShoppingCartBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTALENTLIST: {
            if ("layout/fragment_talent_list_0".equals(tag)) {
              return new FragmentTalentListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_talent_list is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADCONFIRMORDERADRESSITEM: {
            if ("layout/head_confirm_order_adress_item_0".equals(tag)) {
              return new HeadConfirmOrderAdressItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for head_confirm_order_adress_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELISTVIEWFOOTER: {
            if ("layout/home_listview_footer_0".equals(tag)) {
              return new HomeListviewFooterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_listview_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELISTVIEWHEAD: {
            if ("layout/home_listview_head_0".equals(tag)) {
              return new HomeListviewHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_listview_head is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBOTTOM: {
            if ("layout/item_bottom_0".equals(tag)) {
              return new ItemBottomBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_bottom is invalid. Received: " + tag);
          }
          // Number 193, popupwind_recruitment_status, precedes 194, popupwindow_choose. The names
          // diverge after "popupwind", and each tag must match in full.
          case  LAYOUT_POPUPWINDRECRUITMENTSTATUS: {
            if ("layout/popupwind_recruitment_status_0".equals(tag)) {
              return new PopupwindRecruitmentStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popupwind_recruitment_status is invalid. Received: " + tag);
          }
          // Number 194, the second of the two popup layouts.
          case  LAYOUT_POPUPWINDOWCHOOSE: {
            if ("layout/popupwindow_choose_0".equals(tag)) {
              return new PopupwindowChooseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popupwindow_choose is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUVIEWPRODUCT: {
            if ("layout/popuview_product_0".equals(tag)) {
              return new PopuviewProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popuview_product is invalid. Received: " + tag);
          }
          // Numbers 196 to 199 use the recyclerview prefix, and 200 and 201 use recycleview. Each
          // tag keeps its own spelling, so the two prefixes are not interchangeable.
          case  LAYOUT_RECYCLERVIEWADDSTANDARDSVIEWHEAD: {
            if ("layout/recyclerview_add_standards_view_head_0".equals(tag)) {
              return new RecyclerviewAddStandardsViewHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recyclerview_add_standards_view_head is invalid. Received: " + tag);
          }
          case  LAYOUT_RECYCLERVIEWADDSTANDARDSVIEWITEM: {
            if ("layout/recyclerview_add_standards_view_item_0".equals(tag)) {
              return new RecyclerviewAddStandardsViewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recyclerview_add_standards_view_item is invalid. Received: " + tag);
          }
          case  LAYOUT_RECYCLERVIEWGETCOUPONFOOT: {
            if ("layout/recyclerview_get_coupon_foot_0".equals(tag)) {
              return new RecyclerviewGetCouponFootBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recyclerview_get_coupon_foot is invalid. Received: " + tag);
          }
          case  LAYOUT_RECYCLERVIEWTIEMLIMITHEAD: {
            if ("layout/recyclerview_tiem_limit_head_0".equals(tag)) {
              return new RecyclerviewTiemLimitHeadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recyclerview_tiem_limit_head is invalid. Received: " + tag);
          }
          // Number 200 is the last of block 3: (200 - 1) / 50 = 3. Its sibling
          // recycleview_add_product_head_item_item is 201 and goes to the next helper.
          case  LAYOUT_RECYCLEVIEWADDPRODUCTHEADIMGITEMITEM: {
            if ("layout/recycleview_add_product_head_img_item_item_0".equals(tag)) {
              return new RecycleviewAddProductHeadImgItemItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for recycleview_add_product_head_img_item_item is invalid. Received: " + tag);
          }
    }
    // Each of 151 to 200 has a case above, so this null is reached only for a number outside that
    // range.
    return null;
  }

  /**
   * Holds the single number 201, whose block is (201 - 1) / 50 = 4. Layouts numbered 202 to 250
   * would belong here too.
   */
  private  ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // One case at present; numbers 202 to 250 would add cases to this switch.
    switch(internalId) {
          // Number 201, recycleview_add_product_head_item_item, the last layout put in the static
          // block.
          case  LAYOUT_RECYCLEVIEWADDPRODUCTHEADITEMITEM: {
            // This tag differs from number 200's
            // "layout/recycleview_add_product_head_img_item_item_0" only by "img_". A view from
            // one of the two layouts never passes the other's check.
            if ("layout/recycleview_add_product_head_item_item_0".equals(tag)) {
              return new RecycleviewAddProductHeadItemItemBindingImpl(component, view);
            }
            // Same failure as every other case: a known number with a foreign tag throws rather
            // than returning null.
            throw new IllegalArgumentException("The tag for recycleview_add_product_head_item_item is invalid. Received: " + tag);
          }
    }
    // Any number other than 201 gets null here; getDataBinder sends only 201.
    return null;
  }

  /**
   * Overload taking an array of root views. A null or empty array gives null. For a known layout
   * it checks that the first view has a tag. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first because reading views[0] below would throw on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same SparseIntArray lookup as the single-view overload: 0 means the layout is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the element at index 0 is read; the remaining views are never inspected.
      final Object tag = views[0].getTag();
      // Same failure as the single-view overload: a known layout whose first view has no tag
      // raises RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both by unknown layouts and by known ones whose first view has a tag; callers get
    // null either way.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, through the HashMap in
   * InnerLayoutIdLookup. 0 stands for "no such tag".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag neither reaches the HashMap
    // nor triggers that nested class's static initialiser.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class. Its 201 puts
    // therefore run on the first call with a non-null tag, not when this mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, so a tag that is not a key
    // gives 0. Example: "layout/activity_login_0" returns R.layout.activity_login, while
    // "activity_login" without prefix and suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup; only id 0 has an entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so convertBrIdToString(0) gives "_all" and
    // any other id, say 5, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one lists as dependencies: exactly one, from the base adapters
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below. A new list is built on every call, so a caller
    // changing it does not affect later results.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call; this class keeps no reference to it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString reads sKeys, not when the
   * outer class initialises.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only entry, so convertBrIdToString knows no other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Java class initialisation builds it on
   * first access, separately from INTERNAL_LAYOUT_ID_LOOKUP, which is filled when the outer class
   * initialises.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the getDataBinder cases compare against, and values are
     * R.layout ids, which INTERNAL_LAYOUT_ID_LOOKUP turns into numbers 1 to 201. The initial
     * capacity 201 equals the number of puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(201);

    static {
      // Round trip: this tag gives R.layout.activity_activity_about_app, that id gives number 1,
      // and case 1 in getDataBinder accepts exactly this tag. Changing a tag string here without
      // its case breaks that chain.
      sKeys.put("layout/activity_activity_about_app_0", org.obvaren.bralelor.R.layout.activity_activity_about_app);
      // HashMap.put replaces the value of an existing key, so two entries with the same tag would
      // leave only the later R.layout id reachable through getLayoutId.
      sKeys.put("layout/activity_activity_as_to_buy_detail_0", org.obvaren.bralelor.R.layout.activity_activity_as_to_buy_detail);
      sKeys.put("layout/activity_activity_seek_0", org.obvaren.bralelor.R.layout.activity_activity_seek);
      sKeys.put("layout/activity_add_ask_to_buy_0", org.obvaren.bralelor.R.layout.activity_add_ask_to_buy);
      sKeys.put("layout/activity_add_ask_to_buy_arelease_0", org.obvaren.bralelor.R.layout.activity_add_ask_to_buy_arelease);
      // The key keeps the layout's own spelling activity_add_produ_ctselect_category, the same
      // text the matching case in getDataBinder compares against.
      sKeys.put("layout/activity_add_produ_ctselect_category_0", org.obvaren.bralelor.R.layout.activity_add_produ_ctselect_category);
      sKeys.put("layout/activity_add_product_0", org.obvaren.bralelor.R.layout.activity_add_product);
      sKeys.put("layout/activity_add_product_message_0", org.obvaren.bralelor.R.layout.activity_add_product_message);
      sKeys.put("layout/activity_add_resume_0", org.obvaren.bralelor.R.layout.activity_add_resume);
      sKeys.put("layout/activity_add_standards_0", org.obvaren.bralelor.R.layout.activity_add_standards);
      sKeys.put("layout/activity_address_0", org.obvaren.bralelor.R.layout.activity_address);
      sKeys.put("layout/activity_address_edit_0", org.obvaren.bralelor.R.layout.activity_address_edit);
      sKeys.put("layout/activity_advertisement_0", org.obvaren.bralelor.R.layout.activity_advertisement);
      sKeys.put("layout/activity_app_letter_0", org.obvaren.bralelor.R.layout.activity_app_letter);
      sKeys.put("layout/activity_apply_company_0", org.obvaren.bralelor.R.layout.activity_apply_company);
      sKeys.put("layout/activity_apply_submit_0", org.obvaren.bralelor.R.layout.activity_apply_submit);
      sKeys.put("layout/activity_ask_to_buy_0", org.obvaren.bralelor.R.layout.activity_ask_to_buy);
      sKeys.put("layout/activity_ask_to_buy_classify_0", org.obvaren.bralelor.R.layout.activity_ask_to_buy_classify);
      sKeys.put("layout/activity_ask_to_buy_manage_0", org.obvaren.bralelor.R.layout.activity_ask_to_buy_manage);
      // "layout/activity_asktobuy_selectionsort_0" leads to number 20. It is a separate key from
      // "layout/activity_selection_sort_0", which leads to 120.
      sKeys.put("layout/activity_asktobuy_selectionsort_0", org.obvaren.bralelor.R.layout.activity_asktobuy_selectionsort);
      sKeys.put("layout/activity_category_0", org.obvaren.bralelor.R.layout.activity_category);
      sKeys.put("layout/activity_choose_job_0", org.obvaren.bralelor.R.layout.activity_choose_job);
      sKeys.put("layout/activity_circle_message1_0", org.obvaren.bralelor.R.layout.activity_circle_message1);
      sKeys.put("layout/activity_classify_product_0", org.obvaren.bralelor.R.layout.activity_classify_product);
      sKeys.put("layout/activity_comment_0", org.obvaren.bralelor.R.layout.activity_comment);
      sKeys.put("layout/activity_company_0", org.obvaren.bralelor.R.layout.activity_company);
      sKeys.put("layout/activity_company_add_0", org.obvaren.bralelor.R.layout.activity_company_add);
      sKeys.put("layout/activity_company_contact_my_0", org.obvaren.bralelor.R.layout.activity_company_contact_my);
      sKeys.put("layout/activity_company_introduce_0", org.obvaren.bralelor.R.layout.activity_company_introduce);
      sKeys.put("layout/activity_company_introduce_edit_0", org.obvaren.bralelor.R.layout.activity_company_introduce_edit);
      sKeys.put("layout/activity_company_new_0", org.obvaren.bralelor.R.layout.activity_company_new);
      sKeys.put("layout/activity_company_photo_0", org.obvaren.bralelor.R.layout.activity_company_photo);
      sKeys.put("layout/activity_company_photo_perview_0", org.obvaren.bralelor.R.layout.activity_company_photo_perview);
      sKeys.put("layout/activity_confirm_order_0", org.obvaren.bralelor.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_coupon_manage_0", org.obvaren.bralelor.R.layout.activity_coupon_manage);
      sKeys.put("layout/activity_customer_service_web_0", org.obvaren.bralelor.R.layout.activity_customer_service_web);
      sKeys.put("layout/activity_enterprise_recruitment_0", org.obvaren.bralelor.R.layout.activity_enterprise_recruitment);
      sKeys.put("layout/activity_feedback_0", org.obvaren.bralelor.R.layout.activity_feedback);
      sKeys.put("layout/activity_forgetpassword_0", org.obvaren.bralelor.R.layout.activity_forgetpassword);
      // The friend_cicle tags map to their R.layout ids. The DorviFen class names chosen in
      // getDataBinder play no part in this table.
      sKeys.put("layout/activity_friend_cicle_0", org.obvaren.bralelor.R.layout.activity_friend_cicle);
      sKeys.put("layout/activity_friend_cicle_detail_0", org.obvaren.bralelor.R.layout.activity_friend_cicle_detail);
      sKeys.put("layout/activity_friend_cicle_history_0", org.obvaren.bralelor.R.layout.activity_friend_cicle_history);
      sKeys.put("layout/activity_friend_cicle_publish_0", org.obvaren.bralelor.R.layout.activity_friend_cicle_publish);
      sKeys.put("layout/activity_get_coupon_0", org.obvaren.bralelor.R.layout.activity_get_coupon);
      sKeys.put("layout/activity_history_coupon_0", org.obvaren.bralelor.R.layout.activity_history_coupon);
      sKeys.put("layout/activity_image_single_show_0", org.obvaren.bralelor.R.layout.activity_image_single_show);
      sKeys.put("layout/activity_image_view_text_0", org.obvaren.bralelor.R.layout.activity_image_view_text);
      sKeys.put("layout/activity_image_webpreview_0", org.obvaren.bralelor.R.layout.activity_image_webpreview);
      sKeys.put("layout/activity_industry_circle_message_0", org.obvaren.bralelor.R.layout.activity_industry_circle_message);
      sKeys.put("layout/activity_information_details_0", org.obvaren.bralelor.R.layout.activity_information_details);
      sKeys.put("layout/activity_information_reply_0", org.obvaren.bralelor.R.layout.activity_information_reply);
      sKeys.put("layout/activity_job_catrgory_0", org.obvaren.bralelor.R.layout.activity_job_catrgory);
      sKeys.put("layout/activity_job_hunting_0", org.obvaren.bralelor.R.layout.activity_job_hunting);
      sKeys.put("layout/activity_job_hunting_choose_0", org.obvaren.bralelor.R.layout.activity_job_hunting_choose);
      sKeys.put("layout/activity_job_management_0", org.obvaren.bralelor.R.layout.activity_job_management);
      sKeys.put("layout/activity_jpush_we_0", org.obvaren.bralelor.R.layout.activity_jpush_we);
      sKeys.put("layout/activity_login_0", org.obvaren.bralelor.R.layout.activity_login);
      sKeys.put("layout/activity_logistics_0", org.obvaren.bralelor.R.layout.activity_logistics);
      sKeys.put("layout/activity_main_home_0", org.obvaren.bralelor.R.layout.activity_main_home);
      sKeys.put("layout/activity_manage_comment_0", org.obvaren.bralelor.R.layout.activity_manage_comment);
      sKeys.put("layout/activity_map_search_0", org.obvaren.bralelor.R.layout.activity_map_search);
      sKeys.put("layout/activity_my_add_acount_0", org.obvaren.bralelor.R.layout.activity_my_add_acount);
      sKeys.put("layout/activity_my_apple_for_0", org.obvaren.bralelor.R.layout.activity_my_apple_for);
      sKeys.put("layout/activity_my_bill_0", org.obvaren.bralelor.R.layout.activity_my_bill);
      sKeys.put("layout/activity_my_collect_0", org.obvaren.bralelor.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_collect_job_0", org.obvaren.bralelor.R.layout.activity_my_collect_job);
      sKeys.put("layout/activity_my_commission_0", org.obvaren.bralelor.R.layout.activity_my_commission);
      sKeys.put("layout/activity_my_connection_0", org.obvaren.bralelor.R.layout.activity_my_connection);
      sKeys.put("layout/activity_my_coupon_0", org.obvaren.bralelor.R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_manage_account_0", org.obvaren.bralelor.R.layout.activity_my_manage_account);
      sKeys.put("layout/activity_my_message_0", org.obvaren.bralelor.R.layout.activity_my_message);
      sKeys.put("layout/activity_my_payment_details_0", org.obvaren.bralelor.R.layout.activity_my_payment_details);
      sKeys.put("layout/activity_my_select_account_0", org.obvaren.bralelor.R.layout.activity_my_select_account);
      sKeys.put("layout/activity_my_shop_withdrawal_0", org.obvaren.bralelor.R.layout.activity_my_shop_withdrawal);
      sKeys.put("layout/activity_my_top_up_0", org.obvaren.bralelor.R.layout.activity_my_top_up);
      sKeys.put("layout/activity_my_withdrawal_0", org.obvaren.bralelor.R.layout.activity_my_withdrawal);
      // "layout/activity_mywallet_0" and "layout/activity_my_withdrawal_0" are separate keys;
      // their ids become 77 and 76 in the static block.
      sKeys.put("layout/activity_mywallet_0", org.obvaren.bralelor.R.layout.activity_mywallet);
      sKeys.put("layout/activity_news_message_0", org.obvaren.bralelor.R.layout.activity_news_message);
      sKeys.put("layout/activity_order_0", org.obvaren.bralelor.R.layout.activity_order);
      sKeys.put("layout/activity_order_delivery_0", org.obvaren.bralelor.R.layout.activity_order_delivery);
      sKeys.put("layout/activity_order_details_0", org.obvaren.bralelor.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_manage_detail_0", org.obvaren.bralelor.R.layout.activity_order_manage_detail);
      sKeys.put("layout/activity_order_manage_search_0", org.obvaren.bralelor.R.layout.activity_order_manage_search);
      // "layout/activity_order_manager_0" yields the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP
      // maps to 84, handled in internalGetViewDataBinding1.
      sKeys.put("layout/activity_order_manager_0", org.obvaren.bralelor.R.layout.activity_order_manager);
      sKeys.put("layout/activity_overlay_0", org.obvaren.bralelor.R.layout.activity_overlay);
      sKeys.put("layout/activity_overlay_map_0", org.obvaren.bralelor.R.layout.activity_overlay_map);
      sKeys.put("layout/activity_overlay_map_background_0", org.obvaren.bralelor.R.layout.activity_overlay_map_background);
      sKeys.put("layout/activity_pc_backstage_0", org.obvaren.bralelor.R.layout.activity_pc_backstage);
      sKeys.put("layout/activity_person_data_0", org.obvaren.bralelor.R.layout.activity_person_data);
      sKeys.put("layout/activity_position_information_0", org.obvaren.bralelor.R.layout.activity_position_information);
      sKeys.put("layout/activity_post_recruitment_0", org.obvaren.bralelor.R.layout.activity_post_recruitment);
      sKeys.put("layout/activity_product_0", org.obvaren.bralelor.R.layout.activity_product);
      sKeys.put("layout/activity_product_attribute_set_0", org.obvaren.bralelor.R.layout.activity_product_attribute_set);
      sKeys.put("layout/activity_product_comment_0", org.obvaren.bralelor.R.layout.activity_product_comment);
      sKeys.put("layout/activity_product_detail_0", org.obvaren.bralelor.R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_details_dialog_0", org.obvaren.bralelor.R.layout.activity_product_details_dialog);
      sKeys.put("layout/activity_product_manage_0", org.obvaren.bralelor.R.layout.activity_product_manage);
      sKeys.put("layout/activity_product_manage_comment_detail_0", org.obvaren.bralelor.R.layout.activity_product_manage_comment_detail);
      sKeys.put("layout/activity_product_manage_comment_list_0", org.obvaren.bralelor.R.layout.activity_product_manage_comment_list);
      sKeys.put("layout/activity_product_manage_comment_reply_0", org.obvaren.bralelor.R.layout.activity_product_manage_comment_reply);
      sKeys.put("layout/activity_product_manage_group_product_list_0", org.obvaren.bralelor.R.layout.activity_product_manage_group_product_list);
      sKeys.put("layout/activity_product_manage_group_setting_0", org.obvaren.bralelor.R.layout.activity_product_manage_group_setting);
      sKeys.put("layout/activity_product_manage_new_0", org.obvaren.bralelor.R.layout.activity_product_manage_new);
      sKeys.put("layout/activity_product_manage_search_0", org.obvaren.bralelor.R.layout.activity_product_manage_search);
      sKeys.put("layout/activity_product_message_0", org.obvaren.bralelor.R.layout.activity_product_message);
      sKeys.put("layout/activity_recruitment_information_0", org.obvaren.bralelor.R.layout.activity_recruitment_information);
      sKeys.put("layout/activity_refuse_refund_0", org.obvaren.bralelor.R.layout.activity_refuse_refund);
      sKeys.put("layout/activity_register_0", org.obvaren.bralelor.R.layout.activity_register);
      sKeys.put("layout/activity_release_0", org.obvaren.bralelor.R.layout.activity_release);
      sKeys.put("layout/activity_reset_password_0", org.obvaren.bralelor.R.layout.activity_reset_password);
      sKeys.put("layout/activity_resume_library_0", org.obvaren.bralelor.R.layout.activity_resume_library);
      sKeys.put("layout/activity_resume_preview_0", org.obvaren.bralelor.R.layout.activity_resume_preview);
      sKeys.put("layout/activity_search_0", org.obvaren.bralelor.R.layout.activity_search);
      sKeys.put("layout/activity_search_enter_0", org.obvaren.bralelor.R.layout.activity_search_enter);
      sKeys.put("layout/activity_search_map_0", org.obvaren.bralelor.R.layout.activity_search_map);
      sKeys.put("layout/activity_secondary_classify_0", org.obvaren.bralelor.R.layout.activity_secondary_classify);
      sKeys.put("layout/activity_select_coupon_0", org.obvaren.bralelor.R.layout.activity_select_coupon);
      sKeys.put("layout/activity_select_job_0", org.obvaren.bralelor.R.layout.activity_select_job);
      sKeys.put("layout/activity_select_open_account_0", org.obvaren.bralelor.R.layout.activity_select_open_account);
      // This key's R.layout id maps to 120, so a view carrying it is built in
      // internalGetViewDataBinding2.
      sKeys.put("layout/activity_selection_sort_0", org.obvaren.bralelor.R.layout.activity_selection_sort);
      sKeys.put("layout/activity_set_address_map_0", org.obvaren.bralelor.R.layout.activity_set_address_map);
      sKeys.put("layout/activity_shop_classify_0", org.obvaren.bralelor.R.layout.activity_shop_classify);
      sKeys.put("layout/activity_shop_management_0", org.obvaren.bralelor.R.layout.activity_shop_management);
      sKeys.put("layout/activity_shopping_car_0", org.obvaren.bralelor.R.layout.activity_shopping_car);
      sKeys.put("layout/activity_site_message_detail_0", org.obvaren.bralelor.R.layout.activity_site_message_detail);
      sKeys.put("layout/activity_string_0", org.obvaren.bralelor.R.layout.activity_string);
      sKeys.put("layout/activity_talent_list_0", org.obvaren.bralelor.R.layout.activity_talent_list);
      sKeys.put("layout/activity_test_0", org.obvaren.bralelor.R.layout.activity_test);
      sKeys.put("layout/activity_timelimit_0", org.obvaren.bralelor.R.layout.activity_timelimit);
      sKeys.put("layout/activity_unionpay_0", org.obvaren.bralelor.R.layout.activity_unionpay);
      sKeys.put("layout/activity_update_info_0", org.obvaren.bralelor.R.layout.activity_update_info);
      sKeys.put("layout/activity_user_agreement_0", org.obvaren.bralelor.R.layout.activity_user_agreement);
      sKeys.put("layout/activity_video_0", org.obvaren.bralelor.R.layout.activity_video);
      sKeys.put("layout/activity_web_0", org.obvaren.bralelor.R.layout.activity_web);
      sKeys.put("layout/activity_withdrawals_losgs_0", org.obvaren.bralelor.R.layout.activity_withdrawals_losgs);
      // The first key for a non-activity layout. Headers, dialogs, fragments, list parts and
      // popups use the same "layout/<name>_0" form as activities.
      sKeys.put("layout/company_home_head_0", org.obvaren.bralelor.R.layout.company_home_head);
      sKeys.put("layout/dialog_add_show_0", org.obvaren.bralelor.R.layout.dialog_add_show);
      sKeys.put("layout/dialog_change_num_0", org.obvaren.bralelor.R.layout.dialog_change_num);
      sKeys.put("layout/dialog_choose_sex_0", org.obvaren.bralelor.R.layout.dialog_choose_sex);
      sKeys.put("layout/dialog_code_item_0", org.obvaren.bralelor.R.layout.dialog_code_item);
      sKeys.put("layout/dialog_longclick_delete_0", org.obvaren.bralelor.R.layout.dialog_longclick_delete);
      sKeys.put("layout/dialog_order_manage_agreerefund_0", org.obvaren.bralelor.R.layout.dialog_order_manage_agreerefund);
      sKeys.put("layout/dialog_order_manage_changeprice_0", org.obvaren.bralelor.R.layout.dialog_order_manage_changeprice);
      sKeys.put("layout/dialog_order_manage_closereason_0", org.obvaren.bralelor.R.layout.dialog_order_manage_closereason);
      sKeys.put("layout/dialog_order_manage_edit_0", org.obvaren.bralelor.R.layout.dialog_order_manage_edit);
      sKeys.put("layout/dialog_product_manage_add_group_0", org.obvaren.bralelor.R.layout.dialog_product_manage_add_group);
      sKeys.put("layout/dialog_product_manage_add_new_group_0", org.obvaren.bralelor.R.layout.dialog_product_manage_add_new_group);
      sKeys.put("layout/dialog_product_manage_add_product_num_0", org.obvaren.bralelor.R.layout.dialog_product_manage_add_product_num);
      sKeys.put("layout/dialog_product_manage_comment_show_0", org.obvaren.bralelor.R.layout.dialog_product_manage_comment_show);
      sKeys.put("layout/dialog_product_manage_show_0", org.obvaren.bralelor.R.layout.dialog_product_manage_show);
      sKeys.put("layout/dialog_reset_pwd_0", org.obvaren.bralelor.R.layout.dialog_reset_pwd);
      sKeys.put("layout/dialog_shopping_changetype_0", org.obvaren.bralelor.R.layout.dialog_shopping_changetype);
      // "layout/fragment1_0" gives R.layout.fragment1, which becomes 153, block 3: (153 - 1) / 50
      // = 3.
      sKeys.put("layout/fragment1_0", org.obvaren.bralelor.R.layout.fragment1);
      sKeys.put("layout/fragment2_0", org.obvaren.bralelor.R.layout.fragment2);
      sKeys.put("layout/fragment3_0", org.obvaren.bralelor.R.layout.fragment3);
      sKeys.put("layout/fragment4_0", org.obvaren.bralelor.R.layout.fragment4);
      sKeys.put("layout/fragment_add_ali_pay_0", org.obvaren.bralelor.R.layout.fragment_add_ali_pay);
      sKeys.put("layout/fragment_askto_buy_0", org.obvaren.bralelor.R.layout.fragment_askto_buy);
      sKeys.put("layout/fragment_comment_manage_0", org.obvaren.bralelor.R.layout.fragment_comment_manage);
      sKeys.put("layout/fragment_company_productlist_0", org.obvaren.bralelor.R.layout.fragment_company_productlist);
      sKeys.put("layout/fragment_coupon_manage_0", org.obvaren.bralelor.R.layout.fragment_coupon_manage);
      sKeys.put("layout/fragment_fragment_appoint_coupon_0", org.obvaren.bralelor.R.layout.fragment_fragment_appoint_coupon);
      sKeys.put("layout/fragment_fragment_askto_buy_list_0", org.obvaren.bralelor.R.layout.fragment_fragment_askto_buy_list);
      sKeys.put("layout/fragment_fragment_askto_buy_list_item_0", org.obvaren.bralelor.R.layout.fragment_fragment_askto_buy_list_item);
      sKeys.put("layout/fragment_fragment_company_askto_buy_0", org.obvaren.bralelor.R.layout.fragment_fragment_company_askto_buy);
      // This tag leads to number 166, whose case constructs
      // FragmentFragmentCompanyDorviFenBindingImpl.
      sKeys.put("layout/fragment_fragment_company_friend_cicle_0", org.obvaren.bralelor.R.layout.fragment_fragment_company_friend_cicle);
      sKeys.put("layout/fragment_fragment_company_home_0", org.obvaren.bralelor.R.layout.fragment_fragment_company_home);
      sKeys.put("layout/fragment_fragment_company_home_view_pager_0", org.obvaren.bralelor.R.layout.fragment_fragment_company_home_view_pager);
      sKeys.put("layout/fragment_fragment_home_shop_0", org.obvaren.bralelor.R.layout.fragment_fragment_home_shop);
      sKeys.put("layout/fragment_fragment_information_0", org.obvaren.bralelor.R.layout.fragment_fragment_information);
      sKeys.put("layout/fragment_fragment_my_0", org.obvaren.bralelor.R.layout.fragment_fragment_my);
      sKeys.put("layout/fragment_fragment_near_0", org.obvaren.bralelor.R.layout.fragment_fragment_near);
      sKeys.put("layout/fragment_fragment_order_0", org.obvaren.bralelor.R.layout.fragment_fragment_order);
      sKeys.put("layout/fragment_fragment_shop_classify_list_0", org.obvaren.bralelor.R.layout.fragment_fragment_shop_classify_list);
      sKeys.put("layout/fragment_fragment_shop_coupon_0", org.obvaren.bralelor.R.layout.fragment_fragment_shop_coupon);
      sKeys.put("layout/fragment_friend_cicle_0", org.obvaren.bralelor.R.layout.fragment_friend_cicle);
      sKeys.put("layout/fragment_home1_0", org.obvaren.bralelor.R.layout.fragment_home1);
      sKeys.put("layout/fragment_home2_0", org.obvaren.bralelor.R.layout.fragment_home2);
      sKeys.put("layout/fragment_item_shopclassify_0", org.obvaren.bralelor.R.layout.fragment_item_shopclassify);
      sKeys.put("layout/fragment_my_add_bank_card_0", org.obvaren.bralelor.R.layout.fragment_my_add_bank_card);
      sKeys.put("layout/fragment_my_connection_one_0", org.obvaren.bralelor.R.layout.fragment_my_connection_one);
      sKeys.put("layout/fragment_my_connection_two_0", org.obvaren.bralelor.R.layout.fragment_my_connection_two);
      sKeys.put("layout/fragment_order_manager_0", org.obvaren.bralelor.R.layout.fragment_order_manager);
      sKeys.put("layout/fragment_product_manage_new_0", org.obvaren.bralelor.R.layout.fragment_product_manage_new);
      // This tag leads to 185 and fragment_shopclassify's tag to 186. Both numbers are handled in
      // internalGetViewDataBinding3.
      sKeys.put("layout/fragment_shop_classify_list_item_0", org.obvaren.bralelor.R.layout.fragment_shop_classify_list_item);
      sKeys.put("layout/fragment_shopclassify_0", org.obvaren.bralelor.R.layout.fragment_shopclassify);
      sKeys.put("layout/fragment_shopping_cart_0", org.obvaren.bralelor.R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_talent_list_0", org.obvaren.bralelor.R.layout.fragment_talent_list);
      sKeys.put("layout/head_confirm_order_adress_item_0", org.obvaren.bralelor.R.layout.head_confirm_order_adress_item);
      sKeys.put("layout/home_listview_footer_0", org.obvaren.bralelor.R.layout.home_listview_footer);
      sKeys.put("layout/home_listview_head_0", org.obvaren.bralelor.R.layout.home_listview_head);
      sKeys.put("layout/item_bottom_0", org.obvaren.bralelor.R.layout.item_bottom);
      sKeys.put("layout/popupwind_recruitment_status_0", org.obvaren.bralelor.R.layout.popupwind_recruitment_status);
      // popupwindow_choose's tag leads to 194 and popupwind_recruitment_status's tag to 193; the
      // keys differ after "popupwind".
      sKeys.put("layout/popupwindow_choose_0", org.obvaren.bralelor.R.layout.popupwindow_choose);
      sKeys.put("layout/popuview_product_0", org.obvaren.bralelor.R.layout.popuview_product);
      sKeys.put("layout/recyclerview_add_standards_view_head_0", org.obvaren.bralelor.R.layout.recyclerview_add_standards_view_head);
      sKeys.put("layout/recyclerview_add_standards_view_item_0", org.obvaren.bralelor.R.layout.recyclerview_add_standards_view_item);
      sKeys.put("layout/recyclerview_get_coupon_foot_0", org.obvaren.bralelor.R.layout.recyclerview_get_coupon_foot);
      sKeys.put("layout/recyclerview_tiem_limit_head_0", org.obvaren.bralelor.R.layout.recyclerview_tiem_limit_head);
      // This tag leads to 200, the last number internalGetViewDataBinding3 handles.
      sKeys.put("layout/recycleview_add_product_head_img_item_item_0", org.obvaren.bralelor.R.layout.recycleview_add_product_head_img_item_item);
      // The last entry leads to 201, the only number for internalGetViewDataBinding4. A layout
      // added to this map also needs a put in the static block and a case in the helper its number
      // selects, or getDataBinder cannot build its binding.
      sKeys.put("layout/recycleview_add_product_head_item_item_0", org.obvaren.bralelor.R.layout.recycleview_add_product_head_item_item);
    }
  }
}
