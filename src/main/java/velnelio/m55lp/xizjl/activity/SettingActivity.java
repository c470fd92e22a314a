/*
 * Settings screen that BaseActivity drives through its hooks: setContentView() creates the
 * binding, and initViews() reads it, so setContentView() has to run first. initViews() fills in
 * the version and the cache size, shows the logout, account-deletion and log-upload rows only to a
 * logged-in user, and makes this activity the one click listener for every row. onClick() then
 * sends each row to its screen or action by comparing view identity. A LOGIN_OUT broadcast
 * rebuilds the task at the login entry, and the cache label is measured again after each clearing.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Locale;

import app.AppGlobals;
import app.update.ApkIntegrityChecker;
import app.util.AccountManager;
import app.util.BroadcastActions;
import app.util.Constants;
import app.util.DomainConfigManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.fragment.EffectSettingFragment;
import velnelio.m55lp.xizjl.fragment.NotifyPermissionFragment;
import velnelio.m55lp.xizjl.fragment.RelatedLicenseFragment;
import velnelio.m55lp.xizjl.fragment.WindowPlayFragment;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.databinding.SettingLayoutBinding;

/**
 * The settings page of the "mine" tab: account security, switch account, blacklist, cache size and
 * clearing, the app version and update check, log upload, account deletion and logout, and the rows
 * that open the setting pages (effects, notices, background play, live, stealth, teen mode, phone,
 * password, account name) and the policy pages.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private SettingLayoutBinding binding;

    @Override
    public void setContentView() {
        // Every other method reaches the views through this binding, so it must be set before
        // initViews() or onClick() runs.
        binding = SettingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        binding.settingTitleLayout.title.setText("设置");
        binding.settingTitleLayout.leftBtn.setOnClickListener(v -> finish());
        // versionName() returns an empty string when the version cannot be read, which leaves the
        // label blank.
        binding.btVersion.setText(versionName());
        // The size is the recursive byte total of the app cache directory, formatted by
        // formatSize(); for example, 1536 bytes shows as 1.5KB.
        binding.cacheSize.setText(formatSize(dirSize(getCacheDir())));
        // Login state is read only once, when the views are set up, so these three rows keep their
        // visibility until the page is built again.
        boolean loggedIn = AppGlobals.currentUser != null;
        binding.btLoginOut.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.rlLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The log upload names its file after the user: logged-in users only.
        binding.layoutUploadLog.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // Rows hidden above still get the listener, but a GONE view cannot be clicked.
        for (View v : new View[]{binding.layoutAccountSecurity, binding.tvSettingCheckAccount, binding.layoutBlacklist,
                binding.layoutCleanVideo, binding.layoutUploadLog, binding.rlLogout, binding.btLoginOut,
                binding.layoutCheckUpdate, binding.layoutEffect, binding.layoutHide, binding.layoutMobileRegister,
                binding.layoutModifyPwd, binding.layoutNotify, binding.layoutPrivacypolicy, binding.layoutUserpolicy,
                binding.layoutRelatedLicense, binding.backPlayRl, binding.llLive, binding.modifyLinear,
                binding.rlChildrenmodleOut}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity and the first match wins; a view outside this chain does
        // nothing.
        if (v == binding.layoutAccountSecurity) {
            AccountSecurityActivity.Companion.startActivity(this);
        } else if (v == binding.tvSettingCheckAccount) {
            startActivity(new Intent(this, SwitchAccountActivity.class));
        } else if (v == binding.layoutBlacklist) {
            startActivity(new Intent(this, BlackListActivity.class));
        } else if (v == binding.layoutCleanVideo) {
            // Only the contents are removed and the cache directory itself stays; the size is
            // measured again afterwards, so files that could not be deleted are still counted.
            deleteContents(getCacheDir());
            binding.cacheSize.setText(formatSize(dirSize(getCacheDir())));
        } else if (v == binding.layoutUploadLog) {
            startActivity(new Intent(this, SendLogActivity.class));
        } else if (v == binding.rlLogout) {
            startActivity(new Intent(this, LogoutRuleActivity.class));
        } else if (v == binding.btLoginOut) {
            AccountManager.logout();
        } else if (v == binding.layoutCheckUpdate) {
            ApkIntegrityChecker.getInstance().checkUpdate(this, true, null);
        } else if (v == binding.layoutEffect) {
            // An empty, non-null Bundle is stored as the "bundle" extra, so the fragment receives
            // empty arguments rather than the intent's extras.
            SubPageActivity.start(this, new Bundle(), EffectSettingFragment.class);
        } else if (v == binding.layoutNotify) {
            SubPageActivity.start(this, new Bundle(), NotifyPermissionFragment.class);
        } else if (v == binding.layoutRelatedLicense) {
            SubPageActivity.start(this, new Bundle(), RelatedLicenseFragment.class);
        } else if (v == binding.backPlayRl) {
            SubPageActivity.start(this, new Bundle(), WindowPlayFragment.class);
        } else if (v == binding.layoutHide) {
            AccountHideActivity.Companion.startActivity(this);
        } else if (v == binding.layoutMobileRegister) {
            AccountBindPhoneActivity.Companion.startActivity(this, AccountBindPhoneActivity.TYPE_BIND_PHONE);
        } else if (v == binding.layoutModifyPwd) {
            AccountModifyPwdActivity.Companion.startActivity(this);
        } else if (v == binding.modifyLinear) {
            startActivity(new Intent(this, ChangeAccountActivity.class));
        } else if (v == binding.llLive) {
            LivingSettingActivity.Companion.startActivity(this);
        } else if (v == binding.rlChildrenmodleOut) {
            // Passing false keeps this page open under the teen mode page instead of finishing it.
            TeenagersAcitvity.start(this, false);
        } else if (v == binding.layoutPrivacypolicy) {
            // The policy address goes through DomainConfigManager before the web page opens.
            AdvertiseActivity.start(this, false, true, DomainConfigManager.getInstance()
                    .resolveWebPrivateUrl(Constants.INSTANCE.getAPP_PRIVACY_POLICY_URL()), getString(R.string.user_privacy_policy));
        } else if (v == binding.layoutUserpolicy) {
            AdvertiseActivity.start(this, false, true, DomainConfigManager.getInstance()
                    .resolveWebPrivateUrl(Constants.INSTANCE.getAPP_USER_AGREEMENT_URL()), "用户注册协议");
        }
    }

    /** The logout answer clears the session and posts LOGIN_OUT: back to the login entry, alone in its task. */
    @Override
    public boolean registerReceiver() {
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        intentFilter.addAction(BroadcastActions.LOGIN_OUT);
    }

    @Override
    public void onReceive(String action, int result, Bundle bundle) {
        if (BroadcastActions.LOGIN_OUT.equals(action)) {
            Intent intent = new Intent(this, LoginEntryActivity.class);
            // CLEAR_TASK together with NEW_TASK drops every activity in the task, so Back cannot
            // return to settings once the user is logged out.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private String versionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null versionName yields an empty string; otherwise "V" is put in front, so 2.3.1
            // becomes V2.3.1.
            return info.versionName == null ? "" : "V" + info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Missing paths and null count as 0 and a file counts its length; a directory sums its
     * children recursively, and one that cannot be listed adds nothing.
     */
    private static long dirSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) size += dirSize(f);
        return size;
    }

    /**
     * Children are emptied depth-first before delete() is called on them, because a directory only
     * deletes when empty; the results of delete() are not checked.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }

    /** 0B, 12.3KB, 4.5MB. */
    static String formatSize(long bytes) {
        // 1024 is the unit: 1023 stays "1023B", and 5,242,880 gives "5.0MB". Sizes above 1 GB
        // still show in MB, and Locale.US keeps the decimal point as a dot.
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
