/*
 * Maps layout resource ids and view tags to concrete ViewDataBinding instances for the 48 layouts
 * this module declares, and names three further mappers through collectDependencies. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 48. A switch
 * in getDataBinder uses that number to pick the binding class, after checking that the root view
 * carries the exact expected tag string. getLayoutId works in the reverse direction, from a tag
 * string back to a layout id, through InnerLayoutIdLookup, while convertBrIdToString turns a small
 * integer id into a property name through InnerBrLookup. All tables are static, filled once in
 * static initializers and only read afterwards. Each layout appears in four places that must agree
 * with each other: a constant, a lookup entry, a switch case and a tag entry.
 */
package cn.com.zalvara.module_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.zalvara.module_shop.databinding.ActivityAddressAddEditBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityAddressBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityAppraiseBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityAppraiseListBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityCartBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityCategoryBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityConfirmBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityCooperationBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityEmptyBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityGoodDetail2BindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityGoodDetailBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityGoodEvaluateListBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityLoginBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityMainBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityOrderDetailBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityOrderListBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityProfileBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivitySearchBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivitySuccessfulPaymentBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityVipactivityBindingImpl;
import cn.com.zalvara.module_shop.databinding.ActivityWebviewBindingImpl;
import cn.com.zalvara.module_shop.databinding.FooterLoadStateBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentCartBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentCategoryBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentCategoryGoodsListBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentHome2BindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentHomeBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentMemberBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentMineBindingImpl;
import cn.com.zalvara.module_shop.databinding.FragmentOrderListBindingImpl;
import cn.com.zalvara.module_shop.databinding.HeaderGoodDetailLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemAddressLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemAttrLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemCartLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemCategoryGoodsListBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemConfirmGoodLayout2BindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemConfirmGoodLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemDeliveryTimeFooterLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemGoodEvaluteBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemGoodsListBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemGuessLikeBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemHomeCategoryBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemHomeCategoryTopBindingImpl;
import cn.com.zalvara.module_shop.databinding.ItemOrderListLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.PopupBindingImpl;
import cn.com.zalvara.module_shop.databinding.PopupInputLayoutBindingImpl;
import cn.com.zalvara.module_shop.databinding.PopupTipsBindingImpl;
import cn.com.zalvara.module_shop.databinding.TopSmallSearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own; every method reads only the shared static tables, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 48 without gaps. None may be 0, because getDataBinder
   * treats a lookup result of 0 as an unknown layout. Each must be unique, since duplicate values
   * would become duplicate case labels in the switch and fail to compile.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDRESSADDEDIT = 2;

  private static final int LAYOUT_ACTIVITYAPPRAISE = 3;

  private static final int LAYOUT_ACTIVITYAPPRAISELIST = 4;

  private static final int LAYOUT_ACTIVITYCART = 5;

  private static final int LAYOUT_ACTIVITYCATEGORY = 6;

  private static final int LAYOUT_ACTIVITYCONFIRM = 7;

  private static final int LAYOUT_ACTIVITYCOOPERATION = 8;

  private static final int LAYOUT_ACTIVITYEMPTY = 9;

  private static final int LAYOUT_ACTIVITYGOODDETAIL = 10;

  private static final int LAYOUT_ACTIVITYGOODDETAIL2 = 11;

  private static final int LAYOUT_ACTIVITYGOODEVALUATELIST = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 15;

  private static final int LAYOUT_ACTIVITYORDERLIST = 16;

  private static final int LAYOUT_ACTIVITYPROFILE = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSUCCESSFULPAYMENT = 19;

  private static final int LAYOUT_ACTIVITYVIPACTIVITY = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  /**
   * Numbering continues from the activity layouts into the footer, fragment, header, item and
   * popup layouts, following the alphabetical order of the layout names.
   */
  private static final int LAYOUT_FOOTERLOADSTATE = 22;

  private static final int LAYOUT_FRAGMENTCART = 23;

  private static final int LAYOUT_FRAGMENTCATEGORY = 24;

  private static final int LAYOUT_FRAGMENTCATEGORYGOODSLIST = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTHOME2 = 27;

  private static final int LAYOUT_FRAGMENTMEMBER = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTORDERLIST = 30;

  private static final int LAYOUT_HEADERGOODDETAILLAYOUT = 31;

  private static final int LAYOUT_ITEMADDRESSLAYOUT = 32;

  private static final int LAYOUT_ITEMATTRLAYOUT = 33;

  private static final int LAYOUT_ITEMCARTLAYOUT = 34;

  private static final int LAYOUT_ITEMCATEGORYGOODSLIST = 35;

  private static final int LAYOUT_ITEMCONFIRMGOODLAYOUT = 36;

  private static final int LAYOUT_ITEMCONFIRMGOODLAYOUT2 = 37;

  private static final int LAYOUT_ITEMDELIVERYTIMEFOOTERLAYOUT = 38;

  private static final int LAYOUT_ITEMGOODEVALUTE = 39;

  private static final int LAYOUT_ITEMGOODSLIST = 40;

  private static final int LAYOUT_ITEMGUESSLIKE = 41;

  private static final int LAYOUT_ITEMHOMECATEGORY = 42;

  private static final int LAYOUT_ITEMHOMECATEGORYTOP = 43;

  private static final int LAYOUT_ITEMORDERLISTLAYOUT = 44;

  private static final int LAYOUT_POPUP = 45;

  private static final int LAYOUT_POPUPINPUTLAYOUT = 46;

  private static final int LAYOUT_POPUPTIPS = 47;

  /**
   * 48 is the highest number, matching the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * below.
   */
  private static final int LAYOUT_TOPSMALLSEARCHBAR = 48;

  /**
   * Translates each R.layout value into its local number. SparseIntArray.get returns 0 for a
   * missing key, which is why no local number is 0. The capacity of 48 equals the number of
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Filled once when the class is initialized, before any method can read it. Every put here
    // needs a matching switch case in getDataBinder; otherwise the id maps to a number the switch
    // does not handle, and the method falls through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_add_edit, LAYOUT_ACTIVITYADDRESSADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appraise, LAYOUT_ACTIVITYAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appraise_list, LAYOUT_ACTIVITYAPPRAISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm, LAYOUT_ACTIVITYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cooperation, LAYOUT_ACTIVITYCOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail, LAYOUT_ACTIVITYGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_detail2, LAYOUT_ACTIVITYGOODDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_evaluate_list, LAYOUT_ACTIVITYGOODEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_successful_payment, LAYOUT_ACTIVITYSUCCESSFULPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vipactivity, LAYOUT_ACTIVITYVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_load_state, LAYOUT_FOOTERLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_goods_list, LAYOUT_FRAGMENTCATEGORYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_good_detail_layout, LAYOUT_HEADERGOODDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_layout, LAYOUT_ITEMADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attr_layout, LAYOUT_ITEMATTRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_layout, LAYOUT_ITEMCARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_goods_list, LAYOUT_ITEMCATEGORYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_good_layout, LAYOUT_ITEMCONFIRMGOODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_good_layout2, LAYOUT_ITEMCONFIRMGOODLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_time_footer_layout, LAYOUT_ITEMDELIVERYTIMEFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good_evalute, LAYOUT_ITEMGOODEVALUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_list, LAYOUT_ITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_like, LAYOUT_ITEMGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_category_top, LAYOUT_ITEMHOMECATEGORYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_layout, LAYOUT_ITEMORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup, LAYOUT_POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_input_layout, LAYOUT_POPUPINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_tips, LAYOUT_POPUPTIPS);
    // Last of the 48 entries. A layout added after it also needs its own constant, an import of
    // its binding class, a switch case and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_small_search_bar, LAYOUT_TOPSMALLSEARCHBAR);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_cart looks up
   * as 5, the switch picks LAYOUT_ACTIVITYCART, and a tag of "layout/activity_cart_0" yields a new
   * ActivityCartBindingImpl. The same layout with any other tag throws IllegalArgumentException. A
   * layoutId not in the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not one of the 48 layouts listed above yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to check the tag; every other id reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, so view must be non-null here, since getTag
      // is called on it directly.
      final Object tag = view.getTag();
      // For a known layout, an untagged root is an error rather than a miss, so the caller gets a
      // RuntimeException instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in either a return or a throw, so no case falls through into the next one,
      // and a matching layout never reaches the return null after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESS: {
          // The literal sits on the left of equals, so tag may be any Object. Only a String with
          // identical content matches; a non-String tag or a String that differs in any character
          // fails.
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSADDEDIT: {
          if ("layout/activity_address_add_edit_0".equals(tag)) {
            return new ActivityAddressAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPRAISE: {
          if ("layout/activity_appraise_0".equals(tag)) {
            return new ActivityAppraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appraise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPRAISELIST: {
          if ("layout/activity_appraise_list_0".equals(tag)) {
            return new ActivityAppraiseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appraise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORY: {
          if ("layout/activity_category_0".equals(tag)) {
            return new ActivityCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRM: {
          if ("layout/activity_confirm_0".equals(tag)) {
            return new ActivityConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOOPERATION: {
          if ("layout/activity_cooperation_0".equals(tag)) {
            return new ActivityCooperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cooperation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODDETAIL: {
          if ("layout/activity_good_detail_0".equals(tag)) {
            return new ActivityGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODDETAIL2: {
          if ("layout/activity_good_detail2_0".equals(tag)) {
            return new ActivityGoodDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODEVALUATELIST: {
          if ("layout/activity_good_evaluate_list_0".equals(tag)) {
            return new ActivityGoodEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSFULPAYMENT: {
          if ("layout/activity_successful_payment_0".equals(tag)) {
            return new ActivitySuccessfulPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_successful_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPACTIVITY: {
          if ("layout/activity_vipactivity_0".equals(tag)) {
            return new ActivityVipactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vipactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERLOADSTATE: {
          if ("layout/footer_load_state_0".equals(tag)) {
            return new FooterLoadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_load_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYGOODSLIST: {
          if ("layout/fragment_category_goods_list_0".equals(tag)) {
            return new FragmentCategoryGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home2 has its own number, 27, distinct from fragment_home at 26, along with its
        // own tag string and binding class.
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERGOODDETAILLAYOUT: {
          if ("layout/header_good_detail_layout_0".equals(tag)) {
            return new HeaderGoodDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_good_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLAYOUT: {
          if ("layout/item_address_layout_0".equals(tag)) {
            return new ItemAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTRLAYOUT: {
          if ("layout/item_attr_layout_0".equals(tag)) {
            return new ItemAttrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attr_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARTLAYOUT: {
          if ("layout/item_cart_layout_0".equals(tag)) {
            return new ItemCartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGOODSLIST: {
          if ("layout/item_category_goods_list_0".equals(tag)) {
            return new ItemCategoryGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMGOODLAYOUT: {
          if ("layout/item_confirm_good_layout_0".equals(tag)) {
            return new ItemConfirmGoodLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_good_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMGOODLAYOUT2: {
          if ("layout/item_confirm_good_layout2_0".equals(tag)) {
            return new ItemConfirmGoodLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_good_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYTIMEFOOTERLAYOUT: {
          if ("layout/item_delivery_time_footer_layout_0".equals(tag)) {
            return new ItemDeliveryTimeFooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_time_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODEVALUTE: {
          if ("layout/item_good_evalute_0".equals(tag)) {
            return new ItemGoodEvaluteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good_evalute is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLIST: {
          if ("layout/item_goods_list_0".equals(tag)) {
            return new ItemGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKE: {
          if ("layout/item_guess_like_0".equals(tag)) {
            return new ItemGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORY: {
          if ("layout/item_home_category_0".equals(tag)) {
            return new ItemHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORYTOP: {
          if ("layout/item_home_category_top_0".equals(tag)) {
            return new ItemHomeCategoryTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLISTLAYOUT: {
          if ("layout/item_order_list_layout_0".equals(tag)) {
            return new ItemOrderListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_layout is invalid. Received: " + tag);
        }
        // Matching is exact, so the tag "layout/popup_input_layout_0" does not satisfy this case
        // even though it begins with "layout/popup". A root with that tag throws here if its
        // layoutId mapped to LAYOUT_POPUP.
        case  LAYOUT_POPUP: {
          if ("layout/popup_0".equals(tag)) {
            return new PopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINPUTLAYOUT: {
          if ("layout/popup_input_layout_0".equals(tag)) {
            return new PopupInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTIPS: {
          if ("layout/popup_tips_0".equals(tag)) {
            return new PopupTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_tips is invalid. Received: " + tag);
        }
        // Last case. A number from the lookup with no case in this switch would skip it silently
        // and return null.
        case  LAYOUT_TOPSMALLSEARCHBAR: {
          if ("layout/top_small_search_bar_0".equals(tag)) {
            return new TopSmallSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_small_search_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for any local number the switch does not list. Layouts
    // that are found never get here, because each case returns or throws.
    return null;
  }

  /**
   * Accepts several root views for one layout. A null or empty array returns null at once. For a
   * known layout it only checks that the first view carries a tag, throwing if it does not. This
   * method has no switch, so every call that passes that check also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, which would otherwise throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected and later elements are not read; element 0 must
      // itself be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value, the reverse of the tag check in getDataBinder.
   * Example: "layout/popup_0" returns R.layout.popup, while "layout/popup" or any unlisted string
   * returns 0, the same value as a null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before InnerLayoutIdLookup is touched, so a null tag never causes that nested
    // class to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. The result is a
    // boxed Integer, so null marks a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which avoids a NullPointerException for unlisted
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for an id from 0 to 8. SparseArray.get returns null for any other id, and
   * that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 4 returns "model", 0 returns "_all", and 9 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers whose layouts this class does not handle itself. Each call builds a
   * new list holding three new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // All three are written with full package names because each class is also named
    // DataBinderMapperImpl, which would clash with this class's own simple name. The list keeps
    // the order in which they are added, with the baseAdapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.zalvara.lib_common.DataBinderMapperImpl());
    result.add(new cn.com.zalvara.lib_service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table, which is read only by convertBrIdToString. As a nested static
   * class it is initialized on its first use, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Holds nine entries with keys 0 through 8 and no gaps; the capacity of 9 equals that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 maps to "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressVM");
      sKeys.put(2, "cartViewModel");
      sKeys.put(3, "loadState");
      sKeys.put(4, "model");
      sKeys.put(5, "sp");
      sKeys.put(6, "tipStr");
      sKeys.put(7, "userInfo");
      // Keys ascend in step with the alphabetical order of the names, and 8 is the largest key, so
      // any id above 8 returns null.
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table, which is read only by getLayoutId and initialized on its first
   * access there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 48 equals the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is exactly the string that the matching case in getDataBinder compares against.
      // Each value is the same R.layout value used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a
      // layout id from getLayoutId(tag), passed to getDataBinder with that tag, reaches the case
      // that accepts it.
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_address_add_edit_0", R.layout.activity_address_add_edit);
      sKeys.put("layout/activity_appraise_0", R.layout.activity_appraise);
      sKeys.put("layout/activity_appraise_list_0", R.layout.activity_appraise_list);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_category_0", R.layout.activity_category);
      sKeys.put("layout/activity_confirm_0", R.layout.activity_confirm);
      sKeys.put("layout/activity_cooperation_0", R.layout.activity_cooperation);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_good_detail_0", R.layout.activity_good_detail);
      sKeys.put("layout/activity_good_detail2_0", R.layout.activity_good_detail2);
      sKeys.put("layout/activity_good_evaluate_list_0", R.layout.activity_good_evaluate_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_successful_payment_0", R.layout.activity_successful_payment);
      sKeys.put("layout/activity_vipactivity_0", R.layout.activity_vipactivity);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/footer_load_state_0", R.layout.footer_load_state);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_goods_list_0", R.layout.fragment_category_goods_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home2_0", R.layout.fragment_home2);
      sKeys.put("layout/fragment_member_0", R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/header_good_detail_layout_0", R.layout.header_good_detail_layout);
      sKeys.put("layout/item_address_layout_0", R.layout.item_address_layout);
      sKeys.put("layout/item_attr_layout_0", R.layout.item_attr_layout);
      sKeys.put("layout/item_cart_layout_0", R.layout.item_cart_layout);
      sKeys.put("layout/item_category_goods_list_0", R.layout.item_category_goods_list);
      sKeys.put("layout/item_confirm_good_layout_0", R.layout.item_confirm_good_layout);
      sKeys.put("layout/item_confirm_good_layout2_0", R.layout.item_confirm_good_layout2);
      sKeys.put("layout/item_delivery_time_footer_layout_0", R.layout.item_delivery_time_footer_layout);
      sKeys.put("layout/item_good_evalute_0", R.layout.item_good_evalute);
      sKeys.put("layout/item_goods_list_0", R.layout.item_goods_list);
      sKeys.put("layout/item_guess_like_0", R.layout.item_guess_like);
      sKeys.put("layout/item_home_category_0", R.layout.item_home_category);
      sKeys.put("layout/item_home_category_top_0", R.layout.item_home_category_top);
      sKeys.put("layout/item_order_list_layout_0", R.layout.item_order_list_layout);
      // "layout/popup_0" and "layout/popup_input_layout_0" are distinct keys. HashMap matches
      // whole strings, so neither is found by a lookup of the other.
      sKeys.put("layout/popup_0", R.layout.popup);
      sKeys.put("layout/popup_input_layout_0", R.layout.popup_input_layout);
      sKeys.put("layout/popup_tips_0", R.layout.popup_tips);
      // Last tag. A tag missing from this map makes getLayoutId return 0, even when getDataBinder
      // would accept that tag for its layout.
      sKeys.put("layout/top_small_search_bar_0", R.layout.top_small_search_bar);
    }
  }
}
