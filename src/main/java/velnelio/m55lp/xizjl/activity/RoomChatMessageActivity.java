package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import velnelio.m55lp.xizjl.fragment.tencentim.LivingRoomMessageFragment;

/**
 * The message panel opened from inside a live room (private chats and the chat list) over the room:
 * it hosts LivingRoomMessageFragment, which finishes this screen when the user taps outside it.
 */
public class RoomChatMessageActivity extends BaseActivity {
    /** Type of the in-room message panel (1: opened from a live room). */
    private static final int TYPE_LIVE_ROOM = 1;
    private LivingRoomMessageFragment fragment;

    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, RoomChatMessageActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = LivingRoomMessageFragment.Companion.newInstance(TYPE_LIVE_ROOM);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void finish() {
        if (fragment != null) fragment.finish();
        super.finish();
    }
}
