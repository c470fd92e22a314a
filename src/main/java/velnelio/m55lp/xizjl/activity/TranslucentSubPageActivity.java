/*
 * Hosts one Fragment, named by its Class in the launch intent, inside a translucent activity. The
 * start overloads pack that class and an optional Bundle into the intent. onCreate sets the layout
 * and status bar, then changeFragment instantiates the class reflectively and places it in
 * R.id.main, using the bundle as its arguments. Activity results are forwarded to that fragment
 * and to the share SDK, analytics sessions follow resume and pause, and finish removes the class
 * from ActivityStackManager.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;

import app.statusbar.core.StatusBarUtil;
import app.util.ActivityStackManager;
import app.util.ActivityUtils;
import app.util.LogUtil;

import velnelio.m55lp.xizjl.R;

/**
 * 透明层活动页
 */
public class TranslucentSubPageActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String ARGMENT_KEY = "bundle";
    // 子页面
    public Class<? extends Fragment> classFrament;
    public static final String CLASSFRAMENT = "CLASSFRAMENT";
    private Fragment fragment;

    /**
     * 启动透明层子页面
     *
     * @param context
     * @param classFrament
     */
    public static void start(Context context, Serializable classFrament) {
        // Delegates with finishActivity false and no bundle.
        start(context, false, null, classFrament);
    }

    /**
     * 启动透明层子页面
     *
     * @param context
     * @param classFrament
     */
    public static void start(Context context, Bundle bundle, Serializable classFrament) {
        start(context, false, bundle, classFrament);
    }

    /**
     * 启动透明层子页面
     *
     * @param context        上下文
     * @param finishActivity 是否结束当前页面
     * @param bundle         初始参数
     * @param classFrament   子页面的Fragment类
     */
    public static void start(Context context,
                             boolean finishActivity, Bundle bundle, Serializable classFrament) {
        Intent intent = new Intent(context,
                TranslucentSubPageActivity.class);
        // The value must really be a Class extending Fragment, because onCreate casts it
        // unchecked; any other Serializable throws ClassCastException there.
        intent.putExtra(CLASSFRAMENT, classFrament);
        if (bundle != null) {
            // The bundle is stored whole under "bundle", which becomes the fragment's arguments,
            // and its entries are also merged into the top-level extras.
            intent.putExtra("bundle", bundle);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // The context is cast to Activity only when finishActivity is true, so a non-Activity
        // context must pass false.
        if (finishActivity)
            ((Activity) context).finish();
    }

    @Override
    public void finish() {
        super.finish();
        if (classFrament != null) {
            ActivityStackManager.Companion.getInstance().removePage(classFrament);

        }
    }

    public View getRootView() {
        return findViewById(R.id.rl_rootView);
    }

    private void TitileTextColor(String className) {
        // Only ShopFragment, matched by its fully qualified name, gets these two StatusBarUtil calls. They
        // run after the ones in setStatusBar.
        if ("velnelio.m55lp.xizjl.fragment.ShopFragment".equals(className)) {
            StatusBarUtil.setTransparent(this, null);
            StatusBarUtil.setDarkStatusBar(this);
        }
    }

    public void setStatusBar() {
        StatusBarUtil.setTransparent(this, null);
        StatusBarUtil.setLightStatusBar(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception from the no-title request is ignored so that layout setup still runs.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            // ignore exceptions, if any
        }
        this.setContentView(R.layout.ns_sub_main_transparent);

        Intent it = this.getIntent();
        setStatusBar();

        if (it.getSerializableExtra(CLASSFRAMENT) != null) {
            classFrament = (Class<? extends Fragment>) it.getSerializableExtra(CLASSFRAMENT);
            TitileTextColor(classFrament.getName());
            changeFragment(classFrament);
        }
    }

    private void changeFragment(Class<? extends Fragment> classFrament) {
        try {
            // newInstance needs an accessible no-argument constructor. If it fails, the stack
            // trace is printed and no fragment is added.
            fragment = classFrament.newInstance();
            LogUtil.logInfoBf("Fragment name  = " + classFrament.getSimpleName());
            // The arguments come from the "bundle" extra and are null when the activity was
            // started without a bundle.
            fragment.setArguments(getIntent().getBundleExtra(ARGMENT_KEY));
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.main, fragment);
            // Commits even after state has been saved, accepting possible loss of the transaction
            // rather than an exception.
            transaction.commitAllowingStateLoss();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super dispatches fragment-issued requests; every result also goes to the fragment
        // currently in R.id.main. The share SDK receives it only when data is non-null.
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentById(R.id.main).onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every branch only breaks, so the back key always falls through to the default
            // handling.
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    break;
                case KeyEvent.ACTION_UP:

                    break;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when ActivityUtils.handleBackPressed reports that it did
        // not consume the press.
        if (!ActivityUtils.handleBackPressed(this)) {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics session covers only the time this page is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
