/*
 * Hosts one Fragment named by its Class in the intent ("CLASSFRAMENT"); the "bundle" extra becomes
 * its arguments, or, without one, the intent's extras. Activity results go on to that fragment.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.util.LogUtil;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.databinding.NsSubMainBinding;

public class SubPageActivity extends AppCompatActivity {
    /**
     * The extra holds the Class object itself, which is Serializable.
     */
    public static final String CLASSFRAMENT = "CLASSFRAMENT";
    public static final String ARGMENT_KEY = "bundle";

    /**
     * @param bundle       the fragment's arguments (may be null)
     * @param classFrament the Fragment class to show
     */
    public static void start(Context context, Bundle bundle, Serializable classFrament) {
        Intent intent = new Intent(context, SubPageActivity.class);
        intent.putExtra(CLASSFRAMENT, classFrament);
        if (bundle != null) {
            intent.putExtra(ARGMENT_KEY, bundle);
            // The arguments are stored twice, once nested under "bundle" and once flattened into
            // the extras; onCreate prefers the nested copy.
            intent.putExtras(bundle);
        }
        // An Activity context is the only one that can start an activity without NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The page's root layout. */
    public View getRootView() {
        return findViewById(R.id.rl_rootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NsSubMainBinding.inflate(getLayoutInflater()).getRoot());
        // On recreation the fragment manager restores the fragment, and adding a new one here
        // would stack a second copy.
        if (savedInstanceState != null) {
            return; // the fragment manager restores the fragment
        }
        Serializable extra = getIntent().getSerializableExtra(CLASSFRAMENT);
        // An extra that is not a Fragment subclass finishes the page with nothing shown.
        if (!(extra instanceof Class) || !Fragment.class.isAssignableFrom((Class<?>) extra)) {
            finish();
            return;
        }
        try {
            // newInstance() needs an accessible no-argument constructor; without one, the catch
            // below finishes the page.
            Fragment fragment = (Fragment) ((Class<?>) extra).newInstance();
            LogUtil.logInfoBf("Fragment name  = " + ((Class<?>) extra).getSimpleName());
            Bundle args = getIntent().getBundleExtra(ARGMENT_KEY);
            // The fallback extras also contain the CLASSFRAMENT entry.
            fragment.setArguments(args != null ? args : getIntent().getExtras());
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, fragment)
                    .commitAllowingStateLoss();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main);
        if (fragment != null) {
            // The result is passed on only to the fragment currently in R.id.main.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
