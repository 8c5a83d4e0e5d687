/*
 * A single Observer that passes a changed live data value to one of eleven UI or login handlers,
 * chosen by kind, with target holding the object that handler acts on. The kind fixes the expected
 * types of both target and the observed value, and a mismatch fails with ClassCastException when
 * onChanged runs. Kinds 0 and 1 finish a bind or a login by storing user data and recording
 * analytics or the last login method. Kinds 2 to 4 and 9 forward to static handlers. The rest
 * update the main screen, chat fragments or a photo bottom sheet.
 */
package app.account.viewmodel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import account.OtherLoginSheet;
import account2.BaseUserInfo;
import analytics.Analytics;
import app.cache.LoginDataCache;
import app.chat.model.ConversationList;
import app.chat.model.PromptTags;
import app.home.chat.ChatHomeFragment;
import app.home.chat.PromptLibFragment;
import app.login.LastLoginMethod;
import app.login.LoginStateBus;
import app.login.event.LoginEvent;
import app.setting.SettingHelper;
import app.support.CommonUtils;
import app.ui.input.ViewExt;
import app.ui.observer.AppContext;
import com.pelnemex.common.LocalEnvUtil;
import com.pelnemex.common.SpUtils;
import com.pelnemex.common.business.api.AppConfig;
import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.dratalor.accountui.ui.activity.AccountLoginActivity;
import com.dratalor.accountui.ui.activity.AccountRegisterActivity;
import com.melvovan.picwish.module.main.ui.main.MainActivity;
import com.melvovan.picwish.module.main.ui.setting.SettingActivity;
import com.melvovan.picwish.module.photo.databinding.BottomSheetPhotoWallBinding;
import com.zhy.http.okhttp.model.State;
import photo.picker.PhotoWallFragment;
import ui.base.BaseBottomSheetDialog;

import java.util.HashMap;

public final class DispatchObserver implements Observer {
    /**
     * Selects the handler: 0 to 9 as handled in onChanged, while any other value reaches the photo
     * wall branch.
     */
    public final int kind;
    public final Object target;

    public DispatchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // languageEmpty stays true only for an empty language, which reports the nation as "en".
        boolean languageEmpty = true;
        switch (kind) {
            case 0: {
                AccountBindPhoneViewModel accountBindPhoneViewModel = (AccountBindPhoneViewModel) target;
                BaseUserInfo baseUserInfo = (BaseUserInfo) obj;

                LoginDataCache.Companion.getInstance().save(baseUserInfo);
                LoginStateBus.postLoginState(new LoginEvent.LoginSuccess(baseUserInfo));

                // Maps the view model's action to a bind type for analytics: "bindPhone" gives 1,
                // "bindEmail" gives 2, and any other or null action gives 0.
                int phoneBindType = "bindPhone".equals(accountBindPhoneViewModel.action) ? 1 :
                        "bindEmail".equals(accountBindPhoneViewModel.action) ? 2 : 0;

                // The analytics event is sent only while the debug config flag is enabled;
                // otherwise the bind still completes without logging.
                if (AppContext.DebugConfig.instance.enabled) {
                    HashMap map = new HashMap<>();
                    String proId = AppConfig.meta().getProId();
                    map.put("product", proId);
                    map.put("platform", "Android");
                    String language = LocalEnvUtil.getLanguage();
                    if (language.length() != 0) {
                        languageEmpty = false;
                    }
                    if (languageEmpty) {
                        language = "en";
                    }
                    map.put("nation", language);
                    map.put("module", "account");
                    // bindType is sent as text, for example "1" after a phone bind.
                    map.put("bindType", String.valueOf(phoneBindType));
                    Analytics.logEvent("account_bind_success", map);
                }

                break;
            }
            case 1: {
                AccountLoginViewModel accountLoginViewModel = (AccountLoginViewModel) target;
                BaseUserInfo userInfo = (BaseUserInfo) obj;

                Log.d("test", "AccountLoginViewModel observeForever");
                // The login work runs with the application context rather than an activity's,
                // tagged with the caller name and the login method.
                Context applicationContext = accountLoginViewModel.getApp().getApplicationContext();
                String loginMethod = accountLoginViewModel.loginMethod;
                CommonUtils.runLoginTask(applicationContext, userInfo, "AccountLoginViewModel", loginMethod);

                // The same login method is then kept in memory on LastLoginMethod and also
                // persisted under "last_time_login_method", so both copies agree.
                String lastLoginMethod = accountLoginViewModel.loginMethod;
                LastLoginMethod.lastLoginMethod = lastLoginMethod;

                SpUtils.putString(AppContext.context, "last_time_login_method", lastLoginMethod);

                break;
            }
            case 2: {
                // Kinds 2 to 4 hand the value to static handlers on the target activity, which do
                // the work themselves.
                AccountCenterActivity.onThirdBindState((AccountCenterActivity) target, (State) obj);

                break;
            }
            case 3: {
                AccountLoginActivity.onSameCloseEvent((AccountLoginActivity) target, obj);

                break;
            }
            case 4:
                AccountRegisterActivity.handleAccountEvent((AccountRegisterActivity) target, (LoginEvent) obj);
                break;
            case 5: {
                OtherLoginSheet otherLoginSheet = (OtherLoginSheet) target;
                // Any login state event dismisses the sheet, as in OtherLoginSheet. dismissAllowingStateLoss
                // avoids the IllegalStateException a plain dismiss throws after the host has saved its state.
                otherLoginSheet.dismissAllowingStateLoss();
                break;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) target;
                AppCompatTextView homeTv = mainActivity.getBinding().homeTv;
                AppCompatImageView homeIv = mainActivity.getBinding().homeIv;
                // The observed value is ignored: the home tab's text and icon are highlighted,
                // then the pager jumps to page 0 without a smooth scroll.
                mainActivity.selectTab(homeTv, homeIv);
                mainActivity.getBinding().viewPager.setCurrentItem(0, false);
                break;
            }
            case 7: {
                ChatHomeFragment chatHomeFragment = (ChatHomeFragment) target;
                ConversationList conversationList = (ConversationList) obj;
                // A null list or null items leaves the screen untouched, including the refresh
                // indicator.
                if (conversationList != null && conversationList.getItems() != null) {
                    chatHomeFragment.getBinding().chatSwipeRefreshLayout.setRefreshing(false);
                    // The conversation list is replaced as a whole, and the adapter is told to
                    // redraw everything.
                    chatHomeFragment.mConversations.clear();
                    chatHomeFragment.mConversations.addAll(conversationList.getItems());
                    chatHomeFragment.mAdapter.notifyDataSetChanged();
                    // Pull to refresh is disabled while there are no conversations.
                    chatHomeFragment.getBinding().chatSwipeRefreshLayout.setEnabled(chatHomeFragment.mConversations.size() != 0);
                    // The input and prompt layouts are only shown while there is no conversation
                    chatHomeFragment.getBinding().inputLayout.setVisibility(chatHomeFragment.mConversations.size() == 0 ? View.VISIBLE : View.GONE);
                    chatHomeFragment.getBinding().promptLayout.getRoot().setVisibility(chatHomeFragment.mConversations.size() != 0 ? View.GONE : View.VISIBLE);
                }
                break;
            }
            case 8: {
                PromptLibFragment promptLibFragment = (PromptLibFragment) target;
                PromptTags promptTags = (PromptTags) obj;
                // Any non-null payload clears the old tags; new tags are added and the layout
                // refreshed only when its items are not null.
                if (promptTags != null) {
                    promptLibFragment.tags.clear();
                    if (promptTags.getItems() != null) {
                        promptLibFragment.tags.addAll(promptTags.getItems());
                        // Refresh the tag layout bound to the adapter; it clears its selection
                        // first, so old selections do not carry over to the new tags.
                        promptLibFragment.tagFlowAdapter.notifyDataChanged();
                    }
                }
                break;
            }
            case 9: {
                SettingActivity settingActivity = (SettingActivity) target;
                // The observed value is ignored; each change refreshes the account info shown in
                // settings.
                SettingHelper.refreshAccountInfo(settingActivity);
                break;
            }
            default: {
                // Any kind not handled above lands here, so target must be a PhotoWallFragment.
                BaseBottomSheetDialog photoWallFragment = (PhotoWallFragment) target;
                Boolean isEmpty = (Boolean) obj;
                TextView emptyTv = ((BottomSheetPhotoWallBinding) photoWallFragment.getBinding()).emptyTv;
                // The observed Boolean decides the visibility of the empty-state text through
                // ViewExt.setVisible.
                ViewExt.setVisible(emptyTv, isEmpty);
                break;
            }
        }
    }
}
