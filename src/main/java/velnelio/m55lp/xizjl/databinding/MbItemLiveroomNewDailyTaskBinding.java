/*
 * Binds a daily-task row similar to MbItemLiveroomDailyTaskBinding, with two containers, two image
 * views and an extra taskIcon image under one root ConstraintLayout. inflate always ends in bind,
 * which resolves the five children by ID in order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The root is also stored
 * as chatItemContainer, so that field and getRoot return the same object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemLiveroomNewDailyTaskBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout chatItemContainer;

    /**
     * Unlike llChatContainer in MbItemLiveroomDailyTaskBinding, this one is typed as plain
     * ConstraintLayout, so bind accepts any ConstraintLayout under ll_chat_container.
     */
    @NonNull
    public final ConstraintLayout llChatContainer;

    @NonNull
    public final ConstraintLayout llChatContainerTen;

    @NonNull
    public final ImageView receive;

    @NonNull
    public final ImageView receiveTen;

    /**
     * Looked up last in bind, so its absence is reported only when every other child is present.
     */
    @NonNull
    public final ImageView taskIcon;

    private MbItemLiveroomNewDailyTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatItemContainer,
            @NonNull ConstraintLayout llChatContainer,
            @NonNull ConstraintLayout llChatContainerTen, @NonNull ImageView receive,
            @NonNull ImageView receiveTen, @NonNull ImageView taskIcon) {
        this.rootView = rootView;
        this.chatItemContainer = chatItemContainer;
        this.llChatContainer = llChatContainer;
        this.llChatContainerTen = llChatContainerTen;
        this.receive = receive;
        this.receiveTen = receiveTen;
        this.taskIcon = taskIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbItemLiveroomNewDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbItemLiveroomNewDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root, which bind then reads.
        View root = inflater.inflate(R.layout.mb_item_liveroom_new_daily_task, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbItemLiveroomNewDailyTaskBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Every lookup in this block either breaks out with id set or falls through to the next
        // one; only the final return builds the binding.
        missingId: {
            ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

            id = R.id.ll_chat_container;
            // The lookup result is cast implicitly: a null result is caught below, but a view of
            // another class throws ClassCastException at once.
            ConstraintLayout llChatContainer = rootView.findViewById(id);
            if (llChatContainer == null) {
                break missingId;
            }

            id = R.id.ll_chat_container_ten;
            ConstraintLayout llChatContainerTen = rootView.findViewById(id);
            if (llChatContainerTen == null) {
                break missingId;
            }

            id = R.id.receive;
            ImageView receive = rootView.findViewById(id);
            if (receive == null) {
                break missingId;
            }

            id = R.id.receive_ten;
            ImageView receiveTen = rootView.findViewById(id);
            if (receiveTen == null) {
                break missingId;
            }

            id = R.id.taskIcon;
            ImageView taskIcon = rootView.findViewById(id);
            if (taskIcon == null) {
                break missingId;
            }

            return new MbItemLiveroomNewDailyTaskBinding((ConstraintLayout) rootView,
                    chatItemContainer, llChatContainer, llChatContainerTen, receive, receiveTen,
                    taskIcon);
        }
        // When only taskIcon is absent, id is R.id.taskIcon and the message ends in "id/taskIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
