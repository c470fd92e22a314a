/*
 * The private chat screen: hosts TencentChatFragment, which reads the chat (ChatExtraKeys) from
 * the intent's extras.
 */
package velnelio.m55lp.xizjl.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.databinding.NsSubMainBinding;
import velnelio.m55lp.xizjl.fragment.tencentim.TencentChatFragment;

public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NsSubMainBinding.inflate(getLayoutInflater()).getRoot());
        // On recreation the fragment manager restores the fragment it already has; adding another
        // here would stack a second chat fragment over it.
        if (savedInstanceState == null) {
            Fragment fragment = new TencentChatFragment();
            // All intent extras pass straight through as the fragment's arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity are passed on to the fragment in R.id.main; when the
        // container is empty they go nowhere.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
