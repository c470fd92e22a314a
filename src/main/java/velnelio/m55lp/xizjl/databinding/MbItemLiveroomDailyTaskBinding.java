/*
 * Binds a daily-task row whose root ConstraintLayout holds two container views and two image
 * views, all kept as final fields. bind looks up the four children by ID in a fixed order and
 * hands them to the private constructor. Any absent child stops it with a NullPointerException
 * naming its ID. The root doubles as chatItemContainer, so that field and getRoot return the same
 * object.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class MbItemLiveroomDailyTaskBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout chatItemContainer;

    /**
     * Typed as RoundConstraintLayout; bind casts the ll_chat_container lookup to this class, so a
     * layout using another class there fails with ClassCastException.
     */
    @NonNull
    public final RoundConstraintLayout llChatContainer;

    /**
     * A plain ConstraintLayout, unlike llChatContainer.
     */
    @NonNull
    public final ConstraintLayout llChatContainerTen;

    @NonNull
    public final ImageView receive;

    @NonNull
    public final ImageView receiveTen;

    private MbItemLiveroomDailyTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatItemContainer,
            @NonNull RoundConstraintLayout llChatContainer,
            @NonNull ConstraintLayout llChatContainerTen, @NonNull ImageView receive,
            @NonNull ImageView receiveTen) {
        this.rootView = rootView;
        this.chatItemContainer = chatItemContainer;
        this.llChatContainer = llChatContainer;
        this.llChatContainerTen = llChatContainerTen;
        this.receive = receive;
        this.receiveTen = receiveTen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbItemLiveroomDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbItemLiveroomDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.mb_item_liveroom_daily_task, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbItemLiveroomDailyTaskBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Control leaves this block either by returning a complete binding or by break with id set
        // to the failed ID.
        missingId: {
            ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

            id = R.id.ll_chat_container;
            // The lookup result is cast implicitly: a null result is caught below, but a view of
            // the wrong class throws right away.
            RoundConstraintLayout llChatContainer = rootView.findViewById(id);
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

            return new MbItemLiveroomDailyTaskBinding((ConstraintLayout) rootView, chatItemContainer,
                    llChatContainer, llChatContainerTen, receive, receiveTen);
        }
        // With receive present but receive_ten absent, id ends as R.id.receive_ten and the message
        // names "id/receive_ten"; earlier lookups are checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
