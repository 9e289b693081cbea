/*
 * Maps layout resource ids to data binding objects for the layouts of this package. A static
 * SparseIntArray turns each R.layout id into a local index from 1 to 52. getDataBinder looks up
 * that index, splits it into groups of 50, and passes it to one of two switch methods; each checks
 * the root view's tag string before building the matching binding class. getLayoutId goes the
 * other way, from a tag string to the integer stored in LayoutTagMap. collectDependencies returns
 * the mappers of five other packages, which the data binding framework consults alongside this
 * one.
 */
package com.global.zawa;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AboutBindingImpl;
import app.databinding2.BannerPagerItemBinding;
import app.databinding2.BottomNavLayoutBinding;
import app.databinding2.CardBinding;
import app.databinding2.ChatFragmentBindingImpl;
import app.databinding2.ConstraintFrameBinding;
import app.databinding2.ConstraintHolderBinding;
import app.databinding2.ConstraintImageBinding;
import app.databinding2.ConstraintLayoutBinding;
import app.databinding2.ConstraintPanelBinding;
import app.databinding2.ConstraintRootBinding;
import app.databinding2.FragmentGoldCenterBinding;
import app.databinding2.FragmentLoginBinding;
import app.databinding2.FragmentMessageBinding;
import app.databinding2.FragmentMyGalleryBinding;
import app.databinding2.FragmentPaymentMethodBinding;
import app.databinding2.FragmentProfilePhotoBinding;
import app.databinding2.FragmentRegisterBinding;
import app.databinding2.FragmentReportBinding;
import app.databinding2.FragmentUserDetailBinding;
import app.databinding2.FragmentVipCenterBinding;
import app.databinding2.FrameDraweeBinding;
import app.databinding2.FrameLayoutBinding;
import app.databinding2.FrameLayoutBinding2;
import app.databinding2.HomePopItemBinding;
import app.databinding2.HomeTabLayoutBinding;
import app.databinding2.ImageConstraintBinding;
import app.databinding2.ItemChatMeImageBinding;
import app.databinding2.ItemChatMeTextBinding;
import app.databinding2.ItemChatOtherImageBinding;
import app.databinding2.ItemChatOtherTextBinding;
import app.databinding2.LayoutChatPurchaseVipBinding;
import app.databinding2.LayoutDatepickerBinding;
import app.databinding2.LayoutGoldCenterItemBinding;
import app.databinding2.LayoutHomePopItemBinding;
import app.databinding2.LayoutImPushBinding;
import app.databinding2.LayoutMsgContactsItemBinding;
import app.databinding2.LayoutVideoCallDialogBinding;
import app.databinding2.LayoutVipDialogBinding;
import app.databinding2.MineFragmentBinding;
import app.databinding2.MyInfoFragmentBinding;
import app.databinding2.PagingRefreshBinding;
import app.databinding2.ProgressCardBinding;
import app.databinding2.ProgressItemBinding;
import app.databinding2.ScrollBinding;
import app.databinding2.SingleLayoutBinding;
import app.databinding2.SkuDetailBinding;
import app.databinding2.TextViewBinding;
import app.databinding2.UserPhotoBinding;
import app.databinding2.UserVideoBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.ZoomableConstraintBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local indexes 1 through 52, each used once.
   * SparseIntArray.get returns 0 for a key that is absent, so 0 can never serve as an index; that
   * is why getDataBinder tests for a value above 0 before doing anything else.
   */
  public static final SparseIntArray resourceLayoutIds;

  static {
    // The capacity matches the 52 put calls below. Adding a layout takes three matching edits: a
    // put here with the next index, 53; a case for 53 in createSecondGroupBinding, since group 1
    // covers indexes 51 to 100; and an entry for its tag string in LayoutTagMap.
    resourceLayoutIds = new SparseIntArray(52);
    // Each index must equal the case number of the switch that builds its binding. For example,
    // activity_chat maps to 1, case 1 checks the tag "layout/activity_chat_0", and it builds a
    // ConstraintRootBinding. A mismatch here would build the wrong binding class, or throw because
    // the tag does not match.
    resourceLayoutIds.put(R.layout.activity_chat, 1);
    resourceLayoutIds.put(R.layout.activity_main, 2);
    resourceLayoutIds.put(R.layout.activity_my_info, 3);
    resourceLayoutIds.put(R.layout.activity_payment, 4);
    resourceLayoutIds.put(R.layout.activity_splash, 5);
    resourceLayoutIds.put(R.layout.activity_user_detail, 6);
    resourceLayoutIds.put(R.layout.activity_user_photo, 7);
    resourceLayoutIds.put(R.layout.activity_user_video, 8);
    resourceLayoutIds.put(R.layout.activity_webview, 9);
    resourceLayoutIds.put(R.layout.fragment_about, 10);
    resourceLayoutIds.put(R.layout.fragment_chat, 11);
    resourceLayoutIds.put(R.layout.fragment_debug_info, 12);
    resourceLayoutIds.put(R.layout.fragment_gold_center, 13);
    resourceLayoutIds.put(R.layout.fragment_home, 14);
    resourceLayoutIds.put(R.layout.fragment_home_like, 15);
    resourceLayoutIds.put(R.layout.fragment_home_pop, 16);
    resourceLayoutIds.put(R.layout.fragment_imagewatcher, 17);
    resourceLayoutIds.put(R.layout.fragment_login, 18);
    resourceLayoutIds.put(R.layout.fragment_main, 19);
    resourceLayoutIds.put(R.layout.fragment_message, 20);
    resourceLayoutIds.put(R.layout.fragment_mine, 21);
    resourceLayoutIds.put(R.layout.fragment_my_gallery, 22);
    resourceLayoutIds.put(R.layout.fragment_my_info, 23);
    resourceLayoutIds.put(R.layout.fragment_payment_method, 24);
    resourceLayoutIds.put(R.layout.fragment_profile_photo, 25);
    resourceLayoutIds.put(R.layout.fragment_register, 26);
    resourceLayoutIds.put(R.layout.fragment_report, 27);
    resourceLayoutIds.put(R.layout.fragment_splash, 28);
    resourceLayoutIds.put(R.layout.fragment_user_detail, 29);
    resourceLayoutIds.put(R.layout.fragment_user_photo, 30);
    resourceLayoutIds.put(R.layout.fragment_vip_center, 31);
    resourceLayoutIds.put(R.layout.home_msg_bar, 32);
    resourceLayoutIds.put(R.layout.item_chat_common, 33);
    resourceLayoutIds.put(R.layout.item_chat_me_gift, 34);
    resourceLayoutIds.put(R.layout.item_chat_me_image, 35);
    resourceLayoutIds.put(R.layout.item_chat_me_text, 36);
    resourceLayoutIds.put(R.layout.item_chat_other_gift, 37);
    resourceLayoutIds.put(R.layout.item_chat_other_image, 38);
    resourceLayoutIds.put(R.layout.item_chat_other_text, 39);
    resourceLayoutIds.put(R.layout.item_user_add, 40);
    resourceLayoutIds.put(R.layout.item_user_gallery, 41);
    resourceLayoutIds.put(R.layout.layout_chat_purchase_vip, 42);
    resourceLayoutIds.put(R.layout.layout_datepicker, 43);
    resourceLayoutIds.put(R.layout.layout_gold_center_item, 44);
    resourceLayoutIds.put(R.layout.layout_home_pop_item, 45);
    resourceLayoutIds.put(R.layout.layout_im_push, 46);
    resourceLayoutIds.put(R.layout.layout_msg_contacts_item, 47);
    resourceLayoutIds.put(R.layout.layout_msg_follower_item, 48);
    resourceLayoutIds.put(R.layout.layout_payment_method_item, 49);
    resourceLayoutIds.put(R.layout.layout_video_call_dialog, 50);
    resourceLayoutIds.put(R.layout.layout_vip_dialog, 51);
    resourceLayoutIds.put(R.layout.layout_vip_goods_item, 52);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on each call. Its first entry comes from
    // the androidx base adapters package, and the other four come from the baselib, repository,
    // call and uilib packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.global.baselib.DataBinderMapperImpl());
    result.add(new com.global.repository.DataBinderMapperImpl());
    result.add(new com.global.zawa.call.DataBinderMapperImpl());
    result.add(new com.global.zawa.uilib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id from another package's layout is absent from the array and yields 0, so it skips the
    // block and returns null, leaving that layout to the mappers from collectDependencies.
    int localizedLayoutId = resourceLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only thing the switch methods compare against. A root view with no tag
      // cannot be checked, so it fails with a RuntimeException instead of returning null, which
      // would look like an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Integer division picks the group. Index 1 gives (1 - 1) / 50 = 0, index 50 gives 49 / 50 =
      // 0, and index 51 gives 50 / 50 = 1, so indexes 1 to 50 go to the first method and 51 and 52
      // go to the second.
      if (group == 0) {
        return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Null tells the caller that this mapper does not know the layout. Any index from group 2 or
    // above would also end here, but the table only holds indexes up to 52.
    return null;
  }

  /**
   * Covers indexes 1 to 50. For each index the tag must equal one exact literal;
   * "literal".equals(tag) is false for any tag that is not a String with those characters. On a
   * match it builds the binding from the component and the view. On a mismatch it throws an
   * IllegalArgumentException that names the layout and quotes the received tag. Binding class
   * names often differ from layout names, so this switch is the only place that records which
   * class belongs to which layout.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1: {
        if ("layout/activity_chat_0".equals(tag)) {
          // A tag match on activity_chat builds a ConstraintRootBinding, a class whose name gives
          // no hint of the layout.
          return new ConstraintRootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_main_0".equals(tag)) {
          return new FrameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new SingleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new FrameLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ConstraintFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ConstraintPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_user_photo_0".equals(tag)) {
          return new UserPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_photo is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_user_video_0".equals(tag)) {
          return new UserVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_video is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/fragment_about_0".equals(tag)) {
          // fragment_about and fragment_chat (case 11) build classes whose names end in Impl. The
          // other cases use the plain binding classes that are imported.
          return new AboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new ChatFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/fragment_debug_info_0".equals(tag)) {
          // fragment_debug_info builds a ScrollBinding. Class names here describe a view
          // structure, not the layout's name.
          return new ScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_info is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/fragment_gold_center_0".equals(tag)) {
          return new FragmentGoldCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_center is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeTabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_home_like_0".equals(tag)) {
          return new ConstraintHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_like is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_home_pop_0".equals(tag)) {
          // fragment_home_pop builds PagingRefreshBinding, not a class named after home pop. The
          // home pop item layout is case 45.
          return new PagingRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pop is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_imagewatcher_0".equals(tag)) {
          return new ZoomableConstraintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imagewatcher is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new BottomNavLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new MineFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_my_gallery_0".equals(tag)) {
          return new FragmentMyGalleryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gallery is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_my_info_0".equals(tag)) {
          return new MyInfoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_info is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_profile_photo_0".equals(tag)) {
          return new FragmentProfilePhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_photo is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new FragmentReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new ConstraintLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new FragmentUserDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_user_photo_0".equals(tag)) {
          // fragment_user_photo builds BannerPagerItemBinding, while activity_user_photo (case 7)
          // builds UserPhotoBinding. The two photo layouts do not share a binding class.
          return new BannerPagerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_photo is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_vip_center_0".equals(tag)) {
          return new FragmentVipCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/home_msg_bar_0".equals(tag)) {
          // home_msg_bar builds HomePopItemBinding. This is a different class from
          // LayoutHomePopItemBinding, which case 45 builds for layout_home_pop_item.
          return new HomePopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_msg_bar is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/item_chat_common_0".equals(tag)) {
          return new TextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_common is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/item_chat_me_gift_0".equals(tag)) {
          // The two gift layouts use different classes: item_chat_me_gift builds
          // ProgressItemBinding, and item_chat_other_gift (case 37) builds ProgressCardBinding.
          return new ProgressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_gift is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/item_chat_me_image_0".equals(tag)) {
          return new ItemChatMeImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_image is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_chat_me_text_0".equals(tag)) {
          return new ItemChatMeTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_me_text is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_chat_other_gift_0".equals(tag)) {
          return new ProgressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_gift is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_chat_other_image_0".equals(tag)) {
          return new ItemChatOtherImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_image is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_chat_other_text_0".equals(tag)) {
          return new ItemChatOtherTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other_text is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_user_add_0".equals(tag)) {
          return new ImageConstraintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_add is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_user_gallery_0".equals(tag)) {
          return new ConstraintImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_gallery is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/layout_chat_purchase_vip_0".equals(tag)) {
          return new LayoutChatPurchaseVipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_purchase_vip is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/layout_datepicker_0".equals(tag)) {
          return new LayoutDatepickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_datepicker is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/layout_gold_center_item_0".equals(tag)) {
          return new LayoutGoldCenterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_center_item is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/layout_home_pop_item_0".equals(tag)) {
          return new LayoutHomePopItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_pop_item is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/layout_im_push_0".equals(tag)) {
          return new LayoutImPushBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_push is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/layout_msg_contacts_item_0".equals(tag)) {
          return new LayoutMsgContactsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_contacts_item is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/layout_msg_follower_item_0".equals(tag)) {
          // layout_msg_follower_item builds FrameDraweeBinding. Its neighbour,
          // layout_msg_contacts_item (case 47), builds a class named after its layout.
          return new FrameDraweeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_follower_item is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/layout_payment_method_item_0".equals(tag)) {
          // layout_payment_method_item builds CardBinding, a name that does not follow the layout.
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_method_item is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/layout_video_call_dialog_0".equals(tag)) {
          return new LayoutVideoCallDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_call_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder never passes one, because group 0
    // holds exactly that range, but the method is public and other callers could.
    return null;
  }

  /**
   * Covers indexes 51 and 52 under the same rule as the first group: an exact tag match builds the
   * binding, a mismatch throws, and any other index returns null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/layout_vip_dialog_0".equals(tag)) {
          return new LayoutVipDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_dialog is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/layout_vip_goods_item_0".equals(tag)) {
          // layout_vip_goods_item builds SkuDetailBinding, not a class named after the layout.
          return new SkuDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_goods_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = resourceLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the same 52 tag strings that the switch methods compare against. If a tag is renamed,
   * the entry here and the literal in its case must change together, or getLayoutId and
   * getDataBinder will disagree about the layout.
   */
  public static class LayoutTagMap {
    /**
     * Filled once in the static initializer below. In this file it is only read afterwards,
     * through getLayoutId.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(52);

    static {
      // The integer stored for each tag is what getLayoutId returns. A tag with no entry here
      // makes getLayoutId return 0.
      layoutTagIds.put("layout/activity_chat_0", 2131427356);
      layoutTagIds.put("layout/activity_main_0", 2131427357);
      layoutTagIds.put("layout/activity_my_info_0", 2131427360);
      layoutTagIds.put("layout/activity_payment_0", 2131427361);
      layoutTagIds.put("layout/activity_splash_0", 2131427362);
      layoutTagIds.put("layout/activity_user_detail_0", 2131427363);
      layoutTagIds.put("layout/activity_user_photo_0", 2131427364);
      layoutTagIds.put("layout/activity_user_video_0", 2131427365);
      layoutTagIds.put("layout/activity_webview_0", 2131427368);
      layoutTagIds.put("layout/fragment_about_0", 2131427400);
      layoutTagIds.put("layout/fragment_chat_0", 2131427403);
      layoutTagIds.put("layout/fragment_debug_info_0", 2131427404);
      layoutTagIds.put("layout/fragment_gold_center_0", 2131427405);
      layoutTagIds.put("layout/fragment_home_0", 2131427406);
      layoutTagIds.put("layout/fragment_home_like_0", 2131427407);
      layoutTagIds.put("layout/fragment_home_pop_0", 2131427408);
      layoutTagIds.put("layout/fragment_imagewatcher_0", 2131427409);
      layoutTagIds.put("layout/fragment_login_0", 2131427410);
      layoutTagIds.put("layout/fragment_main_0", 2131427411);
      layoutTagIds.put("layout/fragment_message_0", 2131427413);
      layoutTagIds.put("layout/fragment_mine_0", 2131427414);
      layoutTagIds.put("layout/fragment_my_gallery_0", 2131427415);
      layoutTagIds.put("layout/fragment_my_info_0", 2131427416);
      layoutTagIds.put("layout/fragment_payment_method_0", 2131427418);
      layoutTagIds.put("layout/fragment_profile_photo_0", 2131427420);
      layoutTagIds.put("layout/fragment_register_0", 2131427421);
      layoutTagIds.put("layout/fragment_report_0", 2131427422);
      layoutTagIds.put("layout/fragment_splash_0", 2131427423);
      layoutTagIds.put("layout/fragment_user_detail_0", 2131427424);
      layoutTagIds.put("layout/fragment_user_photo_0", 2131427425);
      layoutTagIds.put("layout/fragment_vip_center_0", 2131427426);
      layoutTagIds.put("layout/home_msg_bar_0", 2131427427);
      layoutTagIds.put("layout/item_chat_common_0", 2131427431);
      layoutTagIds.put("layout/item_chat_me_gift_0", 2131427432);
      layoutTagIds.put("layout/item_chat_me_image_0", 2131427433);
      layoutTagIds.put("layout/item_chat_me_text_0", 2131427434);
      layoutTagIds.put("layout/item_chat_other_gift_0", 2131427435);
      layoutTagIds.put("layout/item_chat_other_image_0", 2131427436);
      layoutTagIds.put("layout/item_chat_other_text_0", 2131427437);
      layoutTagIds.put("layout/item_user_add_0", 2131427439);
      layoutTagIds.put("layout/item_user_gallery_0", 2131427440);
      layoutTagIds.put("layout/layout_chat_purchase_vip_0", 2131427442);
      layoutTagIds.put("layout/layout_datepicker_0", 2131427443);
      layoutTagIds.put("layout/layout_gold_center_item_0", 2131427447);
      layoutTagIds.put("layout/layout_home_pop_item_0", 2131427448);
      layoutTagIds.put("layout/layout_im_push_0", 2131427449);
      layoutTagIds.put("layout/layout_msg_contacts_item_0", 2131427450);
      layoutTagIds.put("layout/layout_msg_follower_item_0", 2131427451);
      layoutTagIds.put("layout/layout_payment_method_item_0", 2131427453);
      layoutTagIds.put("layout/layout_video_call_dialog_0", 2131427459);
      layoutTagIds.put("layout/layout_vip_dialog_0", 2131427460);
      layoutTagIds.put("layout/layout_vip_goods_item_0", 2131427461);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
