package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.Locale;

import app.AppGlobals;
import app.util.AccountManager;
import app.util.BroadcastActions;
import velnelio.m55lp.xizjl.login.LoginEntryActivity;
import velnelio.m55lp.xizjl.databinding.SettingLayoutBinding;

/**
 * The settings page of the "mine" tab: account security, switch account, blacklist, cache size and
 * clearing, the app version, log upload, account deletion and logout.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private SettingLayoutBinding binding;

    @Override
    public void setContentView() {
        binding = SettingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        binding.settingTitleLayout.title.setText("设置");
        binding.settingTitleLayout.leftBtn.setOnClickListener(v -> finish());
        binding.btVersion.setText(versionName());
        binding.cacheSize.setText(formatSize(dirSize(getCacheDir())));
        boolean loggedIn = AppGlobals.currentUser != null;
        binding.btLoginOut.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.rlLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        for (View v : new View[]{binding.layoutAccountSecurity, binding.tvSettingCheckAccount, binding.layoutBlacklist,
                binding.layoutCleanVideo, binding.layoutUploadLog, binding.rlLogout, binding.btLoginOut}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.layoutAccountSecurity) {
            AccountSecurityActivity.Companion.startActivity(this);
        } else if (v == binding.tvSettingCheckAccount) {
            startActivity(new Intent(this, SwitchAccountActivity.class));
        } else if (v == binding.layoutBlacklist) {
            startActivity(new Intent(this, BlackListActivity.class));
        } else if (v == binding.layoutCleanVideo) {
            deleteContents(getCacheDir());
            binding.cacheSize.setText(formatSize(dirSize(getCacheDir())));
        } else if (v == binding.layoutUploadLog) {
            startActivity(new Intent(this, SendLogActivity.class));
        } else if (v == binding.rlLogout) {
            startActivity(new Intent(this, LogoutRuleActivity.class));
        } else if (v == binding.btLoginOut) {
            AccountManager.logout();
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
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private String versionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : "V" + info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static long dirSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) size += dirSize(f);
        return size;
    }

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
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
