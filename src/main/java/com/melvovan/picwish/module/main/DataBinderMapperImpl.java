/*
 * Maps this module's layout resources to their binding classes for the AndroidX data binding
 * library, and maps root-view tag strings back to layout ids. A layout resource id is first turned
 * into a small local id from 1 to 39 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that local id
 * then checks the root view's tag string and builds the matching binding implementation.
 * InnerLayoutIdLookup holds the reverse table from tag string to resource id, InnerBrLookup names
 * the three binding variable ids, and collectDependencies hands out the mappers of the other
 * modules this one relies on. All tables are static and filled once when the class is initialized,
 * before any lookup can run.
 */
package com.melvovan.picwish.module.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.picwish.module.main.databinding.ActivityChatBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityDeveloperApiBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityFeedbackBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityImagePreviewBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityMainBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivitySettingBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivitySplashBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityTestBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityUserCategoryBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityWebViewBindingImpl;
import com.melvovan.picwish.module.main.databinding.ActivityWechatGroupBindingImpl;
import com.melvovan.picwish.module.main.databinding.BottomSheetDialogAboutBindingImpl;
import com.melvovan.picwish.module.main.databinding.BottomSheetDialogAccountBindingImpl;
import com.melvovan.picwish.module.main.databinding.BottomSheetHelpBindingImpl;
import com.melvovan.picwish.module.main.databinding.BottomSheetInspirationBindingImpl;
import com.melvovan.picwish.module.main.databinding.BottomSheetJoinCommunityBindingImpl;
import com.melvovan.picwish.module.main.databinding.BottomSheetWechatGroupQrcodeBindingImpl;
import com.melvovan.picwish.module.main.databinding.DialogQuitAppBindingImpl;
import com.melvovan.picwish.module.main.databinding.DialogRenameConversationBindingImpl;
import com.melvovan.picwish.module.main.databinding.DialogTermsBindingImpl;
import com.melvovan.picwish.module.main.databinding.DialogUpdateBindingImpl;
import com.melvovan.picwish.module.main.databinding.FragmentCreativeBindingImpl;
import com.melvovan.picwish.module.main.databinding.FragmentHomeBindingImpl;
import com.melvovan.picwish.module.main.databinding.FragmentMineBindingImpl;
import com.melvovan.picwish.module.main.databinding.FragmentPromptLibBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemChatRecordBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemChatTemplateBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemConversationBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemFakeTemplate2BindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemFakeTemplate3BindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemFeedbackImageBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemHomeBannerBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemImagePerviewBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemInspirationBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemMenuBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemTemplateBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemTitleTemplateBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemUpdateDescBindingImpl;
import com.melvovan.picwish.module.main.databinding.ItemUserCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements each abstract lookup of DataBinderMapper against the static tables below. Its methods
 * keep no instance state, so any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 39 and none is 0, because SparseIntArray.get returns 0 for a
   * key it does not hold. getDataBinder relies on that to tell a layout of this module (result
   * above 0) from a foreign one.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYDEVELOPERAPI = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYTEST = 8;

  private static final int LAYOUT_ACTIVITYUSERCATEGORY = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  private static final int LAYOUT_ACTIVITYWECHATGROUP = 11;

  private static final int LAYOUT_BOTTOMSHEETDIALOGABOUT = 12;

  private static final int LAYOUT_BOTTOMSHEETDIALOGACCOUNT = 13;

  private static final int LAYOUT_BOTTOMSHEETHELP = 14;

  private static final int LAYOUT_BOTTOMSHEETINSPIRATION = 15;

  private static final int LAYOUT_BOTTOMSHEETJOINCOMMUNITY = 16;

  private static final int LAYOUT_BOTTOMSHEETWECHATGROUPQRCODE = 17;

  private static final int LAYOUT_DIALOGQUITAPP = 18;

  private static final int LAYOUT_DIALOGRENAMECONVERSATION = 19;

  private static final int LAYOUT_DIALOGTERMS = 20;

  private static final int LAYOUT_DIALOGUPDATE = 21;

  private static final int LAYOUT_FRAGMENTCREATIVE = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTMINE = 24;

  private static final int LAYOUT_FRAGMENTPROMPTLIB = 25;

  private static final int LAYOUT_ITEMCHATRECORD = 26;

  private static final int LAYOUT_ITEMCHATTEMPLATE = 27;

  private static final int LAYOUT_ITEMCONVERSATION = 28;

  private static final int LAYOUT_ITEMFAKETEMPLATE2 = 29;

  private static final int LAYOUT_ITEMFAKETEMPLATE3 = 30;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 31;

  private static final int LAYOUT_ITEMHOMEBANNER = 32;

  private static final int LAYOUT_ITEMIMAGEPERVIEW = 33;

  private static final int LAYOUT_ITEMINSPIRATION = 34;

  private static final int LAYOUT_ITEMMENU = 35;

  private static final int LAYOUT_ITEMTEMPLATE = 36;

  private static final int LAYOUT_ITEMTITLETEMPLATE = 37;

  private static final int LAYOUT_ITEMUPDATEDESC = 38;

  /**
   * 39 is the highest local id and also the number of layouts; the capacities of 39 given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys match this count.
   */
  private static final int LAYOUT_ITEMUSERCATEGORY = 39;

  /**
   * Keyed by R.layout resource id and valued by local id; for example, R.layout.activity_chat maps
   * to 1 and R.layout.item_user_category maps to 39. The field is public and the array is mutable,
   * yet the switch in getDataBinder only has cases for local ids 1 to 39.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once at class initialization, so the table is complete before getDataBinder first reads
    // it. Each resource id gets its own local id; if two puts used the same key, the later one
    // would overwrite the earlier and that layout could no longer be bound here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_developer_api, LAYOUT_ACTIVITYDEVELOPERAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_user_category, LAYOUT_ACTIVITYUSERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.activity_wechat_group, LAYOUT_ACTIVITYWECHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.bottom_sheet_dialog_about, LAYOUT_BOTTOMSHEETDIALOGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.bottom_sheet_dialog_account, LAYOUT_BOTTOMSHEETDIALOGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.bottom_sheet_help, LAYOUT_BOTTOMSHEETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.bottom_sheet_inspiration, LAYOUT_BOTTOMSHEETINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.bottom_sheet_join_community, LAYOUT_BOTTOMSHEETJOINCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.bottom_sheet_wechat_group_qrcode, LAYOUT_BOTTOMSHEETWECHATGROUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.dialog_quit_app, LAYOUT_DIALOGQUITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.dialog_rename_conversation, LAYOUT_DIALOGRENAMECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.dialog_terms, LAYOUT_DIALOGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.fragment_creative, LAYOUT_FRAGMENTCREATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.fragment_prompt_lib, LAYOUT_FRAGMENTPROMPTLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_chat_record, LAYOUT_ITEMCHATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_chat_template, LAYOUT_ITEMCHATTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_fake_template2, LAYOUT_ITEMFAKETEMPLATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_fake_template3, LAYOUT_ITEMFAKETEMPLATE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_image_perview, LAYOUT_ITEMIMAGEPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_inspiration, LAYOUT_ITEMINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_title_template, LAYOUT_ITEMTITLETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_update_desc, LAYOUT_ITEMUPDATEDESC);
    // Adding a layout takes four matching edits: a new LAYOUT_ constant, a put here, a case in
    // getDataBinder with the tag string, and an entry in InnerLayoutIdLookup with the same string.
    // Leaving any one out makes getDataBinder or getLayoutId miss that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvovan.picwish.module.main.R.layout.item_user_category, LAYOUT_ITEMUSERCATEGORY);
  }

  /**
   * Builds the binding for a single root view. It turns layoutId into a local id, requires the
   * view to carry a tag, and accepts only the exact tag string expected for that layout. It
   * returns null when layoutId is not one of this module's layouts, so a null result means this
   * mapper does not recognize the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get does a binary search over the sorted resource-id keys and returns 0 when
    // the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id missing from the table yields 0 here, skips every check and reaches the final
    // return null, so a view without a tag is only an error for layouts this mapper knows.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has a null tag throws
      // a RuntimeException whichever case would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_chat gives local id 1 and this case runs. A root tag
        // equal to "layout/activity_chat_0" then yields a new ActivityChatBindingImpl built from
        // the component and the view.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          // Reached when the tag is any other value, for instance the tag of a different layout's
          // root. Because equals is called on the string literal, a tag that is not a String also
          // ends here, with no ClassCastException.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPERAPI: {
          if ("layout/activity_developer_api_0".equals(tag)) {
            return new ActivityDeveloperApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_api is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCATEGORY: {
          if ("layout/activity_user_category_0".equals(tag)) {
            return new ActivityUserCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATGROUP: {
          if ("layout/activity_wechat_group_0".equals(tag)) {
            return new ActivityWechatGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_group is invalid. Received: " + tag);
        }
        // The cases follow the numeric order of the LAYOUT_ constants. Each case either returns or
        // throws, so no case falls through into the next.
        case  LAYOUT_BOTTOMSHEETDIALOGABOUT: {
          if ("layout/bottom_sheet_dialog_about_0".equals(tag)) {
            return new BottomSheetDialogAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_about is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGACCOUNT: {
          if ("layout/bottom_sheet_dialog_account_0".equals(tag)) {
            return new BottomSheetDialogAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_account is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETHELP: {
          if ("layout/bottom_sheet_help_0".equals(tag)) {
            return new BottomSheetHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_help is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETINSPIRATION: {
          if ("layout/bottom_sheet_inspiration_0".equals(tag)) {
            return new BottomSheetInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETJOINCOMMUNITY: {
          if ("layout/bottom_sheet_join_community_0".equals(tag)) {
            return new BottomSheetJoinCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_join_community is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETWECHATGROUPQRCODE: {
          if ("layout/bottom_sheet_wechat_group_qrcode_0".equals(tag)) {
            return new BottomSheetWechatGroupQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_wechat_group_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITAPP: {
          if ("layout/dialog_quit_app_0".equals(tag)) {
            return new DialogQuitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMECONVERSATION: {
          if ("layout/dialog_rename_conversation_0".equals(tag)) {
            return new DialogRenameConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTERMS: {
          if ("layout/dialog_terms_0".equals(tag)) {
            return new DialogTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATIVE: {
          if ("layout/fragment_creative_0".equals(tag)) {
            return new FragmentCreativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creative is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMPTLIB: {
          if ("layout/fragment_prompt_lib_0".equals(tag)) {
            return new FragmentPromptLibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prompt_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRECORD: {
          if ("layout/item_chat_record_0".equals(tag)) {
            return new ItemChatRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEMPLATE: {
          if ("layout/item_chat_template_0".equals(tag)) {
            return new ItemChatTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        // Matching is by whole-string equality, so the tag "layout/item_fake_template3_0" does not
        // satisfy this case even though the two names differ only in the digit.
        case  LAYOUT_ITEMFAKETEMPLATE2: {
          if ("layout/item_fake_template2_0".equals(tag)) {
            return new ItemFakeTemplate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fake_template2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAKETEMPLATE3: {
          if ("layout/item_fake_template3_0".equals(tag)) {
            return new ItemFakeTemplate3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fake_template3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGE: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ItemFeedbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        // The tag must stay identical, character for character, to the key in InnerLayoutIdLookup.
        // Renaming the layout file changes both its R.layout id and its tag, so this case, the put
        // in the static block and the reverse entry must all change together.
        case  LAYOUT_ITEMIMAGEPERVIEW: {
          if ("layout/item_image_perview_0".equals(tag)) {
            return new ItemImagePerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_perview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPIRATION: {
          if ("layout/item_inspiration_0".equals(tag)) {
            return new ItemInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLETEMPLATE: {
          if ("layout/item_title_template_0".equals(tag)) {
            return new ItemTitleTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPDATEDESC: {
          if ("layout/item_update_desc_0".equals(tag)) {
            return new ItemUpdateDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_desc is invalid. Received: " + tag);
        }
        // This is the last of the 39 cases. The switch has no default branch because the lookup
        // table can only produce local ids 1 to 39; any other positive value would skip the switch
        // and return null.
        case  LAYOUT_ITEMUSERCATEGORY: {
          if ("layout/item_user_category_0".equals(tag)) {
            return new ItemUserCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no local id. Unlike a bad tag, an unknown layout id is not
    // treated as an error here.
    return null;
  }

  /**
   * Variant for a layout whose content is an array of root views. It returns null for a null or
   * empty array before touching the tables, reads the tag only from the first view, and otherwise
   * follows the same local-id lookup as the single-view method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; tags on views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag throws here,
        // even though no case below can return a binding.
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no layouts, so for every layout id the method either throws on a missing
      // tag or returns null. None of this module's layouts is bound through the array path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id; for example,
   * "layout/dialog_terms_0" gives R.layout.dialog_terms. A null tag and a tag that is not in the
   * table both give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the check before returning avoids unboxing
    // that null, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives "_all", 1 gives "categoryData" and 2 gives
   * "clickListener". SparseArray.get returns null for any other id, and that null is passed
   * straight back.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the four mappers whose layouts and bindings this module depends on: the base adapters
   * mapper of the data binding library and the mappers of three other modules of this app. Each
   * call builds a new list and new mapper instances, and the list capacity of 4 matches the number
   * of adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.lib.common.DataBinderMapperImpl());
    result.add(new com.melvovan.picwish.module.photo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding variable names, read through convertBrIdToString. Its keys 0 to 2 are
   * the only ids that method can resolve.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, "_all", is the data binding library's id meaning all properties at once; ids 1 and 2
      // are the two named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryData");
      sKeys.put(2, "clickListener");
    }
  }

  /**
   * Inverse of the path in getDataBinder: the keys are the same tag strings the switch compares
   * against, and the values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to local ids.
   * If a key here differed from the switch's literal, getLayoutId could return a layout id whose
   * views getDataBinder then rejects.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 39 rounds up to a table
     * of 64 slots with a resize threshold of 48, so the 39 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Every tag ends in "_0" and matches the exact string tested in getDataBinder. The table
      // holds one entry per layout, 39 in all, covering the same layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_chat_0", com.melvovan.picwish.module.main.R.layout.activity_chat);
      sKeys.put("layout/activity_developer_api_0", com.melvovan.picwish.module.main.R.layout.activity_developer_api);
      sKeys.put("layout/activity_feedback_0", com.melvovan.picwish.module.main.R.layout.activity_feedback);
      sKeys.put("layout/activity_image_preview_0", com.melvovan.picwish.module.main.R.layout.activity_image_preview);
      sKeys.put("layout/activity_main_0", com.melvovan.picwish.module.main.R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", com.melvovan.picwish.module.main.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.melvovan.picwish.module.main.R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", com.melvovan.picwish.module.main.R.layout.activity_test);
      sKeys.put("layout/activity_user_category_0", com.melvovan.picwish.module.main.R.layout.activity_user_category);
      sKeys.put("layout/activity_web_view_0", com.melvovan.picwish.module.main.R.layout.activity_web_view);
      sKeys.put("layout/activity_wechat_group_0", com.melvovan.picwish.module.main.R.layout.activity_wechat_group);
      sKeys.put("layout/bottom_sheet_dialog_about_0", com.melvovan.picwish.module.main.R.layout.bottom_sheet_dialog_about);
      sKeys.put("layout/bottom_sheet_dialog_account_0", com.melvovan.picwish.module.main.R.layout.bottom_sheet_dialog_account);
      sKeys.put("layout/bottom_sheet_help_0", com.melvovan.picwish.module.main.R.layout.bottom_sheet_help);
      sKeys.put("layout/bottom_sheet_inspiration_0", com.melvovan.picwish.module.main.R.layout.bottom_sheet_inspiration);
      sKeys.put("layout/bottom_sheet_join_community_0", com.melvovan.picwish.module.main.R.layout.bottom_sheet_join_community);
      sKeys.put("layout/bottom_sheet_wechat_group_qrcode_0", com.melvovan.picwish.module.main.R.layout.bottom_sheet_wechat_group_qrcode);
      sKeys.put("layout/dialog_quit_app_0", com.melvovan.picwish.module.main.R.layout.dialog_quit_app);
      sKeys.put("layout/dialog_rename_conversation_0", com.melvovan.picwish.module.main.R.layout.dialog_rename_conversation);
      sKeys.put("layout/dialog_terms_0", com.melvovan.picwish.module.main.R.layout.dialog_terms);
      sKeys.put("layout/dialog_update_0", com.melvovan.picwish.module.main.R.layout.dialog_update);
      sKeys.put("layout/fragment_creative_0", com.melvovan.picwish.module.main.R.layout.fragment_creative);
      sKeys.put("layout/fragment_home_0", com.melvovan.picwish.module.main.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.melvovan.picwish.module.main.R.layout.fragment_mine);
      sKeys.put("layout/fragment_prompt_lib_0", com.melvovan.picwish.module.main.R.layout.fragment_prompt_lib);
      sKeys.put("layout/item_chat_record_0", com.melvovan.picwish.module.main.R.layout.item_chat_record);
      sKeys.put("layout/item_chat_template_0", com.melvovan.picwish.module.main.R.layout.item_chat_template);
      sKeys.put("layout/item_conversation_0", com.melvovan.picwish.module.main.R.layout.item_conversation);
      sKeys.put("layout/item_fake_template2_0", com.melvovan.picwish.module.main.R.layout.item_fake_template2);
      sKeys.put("layout/item_fake_template3_0", com.melvovan.picwish.module.main.R.layout.item_fake_template3);
      sKeys.put("layout/item_feedback_image_0", com.melvovan.picwish.module.main.R.layout.item_feedback_image);
      sKeys.put("layout/item_home_banner_0", com.melvovan.picwish.module.main.R.layout.item_home_banner);
      sKeys.put("layout/item_image_perview_0", com.melvovan.picwish.module.main.R.layout.item_image_perview);
      sKeys.put("layout/item_inspiration_0", com.melvovan.picwish.module.main.R.layout.item_inspiration);
      sKeys.put("layout/item_menu_0", com.melvovan.picwish.module.main.R.layout.item_menu);
      sKeys.put("layout/item_template_0", com.melvovan.picwish.module.main.R.layout.item_template);
      sKeys.put("layout/item_title_template_0", com.melvovan.picwish.module.main.R.layout.item_title_template);
      sKeys.put("layout/item_update_desc_0", com.melvovan.picwish.module.main.R.layout.item_update_desc);
      // This last entry pairs with local id 39 through INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId
      // followed by getDataBinder on a view tagged "layout/item_user_category_0" ends in a new
      // ItemUserCategoryBindingImpl.
      sKeys.put("layout/item_user_category_0", com.melvovan.picwish.module.main.R.layout.item_user_category);
    }
  }
}
