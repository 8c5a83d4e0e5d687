/*
 * Keeps the login pages of one screen inside R.id.fl_content_layout and switches between them by
 * hiding and showing, never by replacing. The constructor chooses a set from the flags or the
 * distribution config: either a mainland pair (a login page and a password login page) or one
 * account password page. It reuses fragments the manager already holds by tag, adds the rest, and
 * leaves them all hidden. selectFragment and its aliases route to showFragment, which hides the
 * page in currentFragment and shows the chosen one.
 */
package account.ui;

import config.AppFlags;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnemex.common.business.api.AppConfig;
import com.dratalor.account.main.R;

import account.AccountLoginPwdFragment;
import account.LoginFragment;
import account.PasswordLoginFragment;

public final class FragmentSwitcher {
    /**
     * Page shown by the last showFragment call; null until then, in which case nothing is hidden
     * first.
     */
    public Fragment currentFragment;
    public final FragmentManager fragmentManager;
    /**
     * The constructor assigns only the fields of the chosen set; the others stay null.
     */
    public Fragment pwdCnFragment;
    public Fragment pwdFragment;
    public Fragment pwdLessCnFragment;

    public FragmentSwitcher(FragmentManager manager) {
        this.fragmentManager = manager;
        // One transaction collects the adds and hides and is committed once, at the end of
        // whichever branch runs.
        FragmentTransaction beginTransaction = manager.beginTransaction();
        // The flags may override the mainland setting from the distribution config
        if (AppFlags.overrideMainland) {
            // When overrideMainland is set but mainlandOverride is false, this branch does
            // nothing. Control then falls through to the account password page below, ignoring the
            // distribution config.
            if (AppFlags.mainlandOverride) {
                // Looking up by tag first reuses a page the manager restored, for example after
                // the activity is recreated, instead of adding a second copy.
                Fragment lessCnFragment = manager.findFragmentByTag("PwdLessCnFragment");
                this.pwdLessCnFragment = lessCnFragment;
                if (lessCnFragment == null) {
                    LoginFragment loginFragment = new LoginFragment();
                    this.pwdLessCnFragment = loginFragment;
                    beginTransaction.add(R.id.fl_content_layout, loginFragment, "PwdLessCnFragment");
                }
                Fragment cnFragment = manager.findFragmentByTag("PwdCNFragment");
                this.pwdCnFragment = cnFragment;
                if (cnFragment == null) {
                    PasswordLoginFragment passwordLoginFragment = new PasswordLoginFragment();
                    this.pwdCnFragment = passwordLoginFragment;
                    beginTransaction.add(R.id.fl_content_layout, passwordLoginFragment, "PwdCNFragment");
                }
                // Both pages start hidden, so nothing is visible until selectFragment or
                // showFragment runs. commitAllowingStateLoss lets the commit go ahead even after
                // state was saved, at the cost of that change possibly being lost.
                beginTransaction.hide(this.pwdLessCnFragment).hide(this.pwdCnFragment).commitAllowingStateLoss();
                return;
            }
        } else if (AppConfig.distribution().isMainland()) {
            Fragment lessCnFragment = manager.findFragmentByTag("PwdLessCnFragment");
            this.pwdLessCnFragment = lessCnFragment;
            if (lessCnFragment == null) {
                LoginFragment loginFragment = new LoginFragment();
                this.pwdLessCnFragment = loginFragment;
                beginTransaction.add(R.id.fl_content_layout, loginFragment, "PwdLessCnFragment");
            }
            Fragment cnFragment = manager.findFragmentByTag("PwdCNFragment");
            this.pwdCnFragment = cnFragment;
            if (cnFragment == null) {
                PasswordLoginFragment passwordLoginFragment = new PasswordLoginFragment();
                this.pwdCnFragment = passwordLoginFragment;
                beginTransaction.add(R.id.fl_content_layout, passwordLoginFragment, "PwdCNFragment");
            }
            beginTransaction.hide(this.pwdLessCnFragment).hide(this.pwdCnFragment).commitAllowingStateLoss();
            return;
        }
        // Reached when no mainland branch returned: either the flags are off with a non-mainland
        // distribution, or the override is set to non-mainland.
        Fragment existingPwdFragment = manager.findFragmentByTag("PwdFragment");
        this.pwdFragment = existingPwdFragment;
        if (existingPwdFragment == null) {
            AccountLoginPwdFragment accountLoginPwdFragment = new AccountLoginPwdFragment();
            this.pwdFragment = accountLoginPwdFragment;
            beginTransaction.add(R.id.fl_content_layout, accountLoginPwdFragment, "PwdFragment");
        }
        beginTransaction.hide(this.pwdFragment).commitAllowingStateLoss();
    }

    /**
     * mainland picks the set and withPassword picks within it. For example, (true, false) shows
     * the login page, and (false, anything) shows the account password page.
     */
    public final void selectFragment(boolean mainland, boolean withPassword) {
        if (mainland) {
            if (withPassword) {
                showFragment(this.pwdCnFragment);
            } else {
                showFragment(this.pwdLessCnFragment);
            }
        } else {
            showFragment(this.pwdFragment);
        }
    }

    /** The names the login pages' listeners call these by; the password page goes back to the one without password. */
    public final void switchLoginMode(boolean mainland, boolean withPassword) { selectFragment(mainland, withPassword); }
    public final void switchTo(Fragment fragment) { showFragment(fragment); }
    public final Fragment getPreviousFragment() { return pwdLessCnFragment; }

    /**
     * Hiding the old page and showing the new one in a single transaction keeps both changes
     * together. currentFragment is updated right after the commit call, before the transaction has
     * actually run.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
        Fragment current = this.currentFragment;
        if (current != null) {
            beginTransaction = beginTransaction.hide(current);
        }
        beginTransaction.show(fragment).commitAllowingStateLoss();
        this.currentFragment = fragment;
    }
}
