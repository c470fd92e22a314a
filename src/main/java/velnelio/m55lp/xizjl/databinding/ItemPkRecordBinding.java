/*
 * Gives typed access to the item_pk_record layout: a ConstraintLayout root holding a plain View,
 * two TextViews and a RecyclerView. The inflate overloads build the tree and hand its root to
 * bind, which finds the four children by id and calls the private constructor. Nothing here
 * configures the RecyclerView; it is only looked up and stored.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemPkRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view class carrying the dividerLine id satisfies the lookup.
     */
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView pkStatus;
    @NonNull
    public final TextView pkTime;
    @NonNull
    public final RecyclerView recordData;

    private ItemPkRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
            @NonNull TextView pkStatus, @NonNull TextView pkTime,
            @NonNull RecyclerView recordData) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.pkStatus = pkStatus;
        this.pkTime = pkTime;
        this.recordData = recordData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPkRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The addView below does so on request and then requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_pk_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPkRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and stop at the first miss, with id left set to that view's
        // id. If recordData alone is missing, the first three succeed before the break.
        missingId: {
            id = R.id.dividerLine;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.pkStatus;
            TextView pkStatus = rootView.findViewById(id);
            if (pkStatus == null) {
                break missingId;
            }

            id = R.id.pkTime;
            TextView pkTime = rootView.findViewById(id);
            if (pkTime == null) {
                break missingId;
            }

            id = R.id.recordData;
            RecyclerView recordData = rootView.findViewById(id);
            if (recordData == null) {
                break missingId;
            }

            return new ItemPkRecordBinding((ConstraintLayout) rootView, dividerLine, pkStatus,
                    pkTime, recordData);
        }
        // Reached only by a break; the resource name of id identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
