/*
 * Holds typed references to the views of the audit_message_item layout: a LinearLayout root and
 * eight required child views found by ID. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a view that already exists. bind looks up each
 * ID in a fixed order and either builds the holder or throws an exception naming the first ID it
 * could not find. All fields are final and are set once, so a holder never points at a different
 * view tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class AuditMessageItemBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView familyLeaderGrade;

    @NonNull
    public final TextView familyName;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RelativeLayout llZuzhang;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvDenied;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTime;

    /**
     * The constructor is private, so bind is the only way to create an instance, and it runs only
     * after every lookup has returned non-null.
     */
    private AuditMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView familyLeaderGrade,
            @NonNull TextView familyName, @NonNull ImageView ivHead, @NonNull RelativeLayout llZuzhang,
            @NonNull TextView tvAccept, @NonNull TextView tvDenied, @NonNull TextView tvNickname,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.familyLeaderGrade = familyLeaderGrade;
        this.familyName = familyName;
        this.ivHead = ivHead;
        this.llZuzhang = llZuzhang;
        this.tvAccept = tvAccept;
        this.tvDenied = tvDenied;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return the parent instead of
        // the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.audit_message_item, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditMessageItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup just failed.
        int id;
        // Success returns from inside the block, so the code after it runs only on a break. If
        // tv_accept is absent, the first four lookups pass, id equals R.id.tv_accept, and the
        // exception names that resource.
        missingId: {
            id = R.id.family_leader_grade;
            ImageView familyLeaderGrade = rootView.findViewById(id);
            if (familyLeaderGrade == null) {
                break missingId;
            }

            id = R.id.family_name;
            TextView familyName = rootView.findViewById(id);
            if (familyName == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_zuzhang;
            RelativeLayout llZuzhang = rootView.findViewById(id);
            if (llZuzhang == null) {
                break missingId;
            }

            id = R.id.tv_accept;
            TextView tvAccept = rootView.findViewById(id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_denied;
            TextView tvDenied = rootView.findViewById(id);
            if (tvDenied == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. A different root type throws
            // ClassCastException.
            return new AuditMessageItemBinding((LinearLayout) rootView, familyLeaderGrade, familyName, ivHead,
                    llZuzhang, tvAccept, tvDenied, tvNickname, tvTime);
        }
        // Converts the numeric ID into its full resource name, so the message identifies the view
        // by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
