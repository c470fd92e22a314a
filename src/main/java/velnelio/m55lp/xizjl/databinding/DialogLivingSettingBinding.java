/*
 * Binds the views of the dialog_living_setting layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and hands the results to the
 * private constructor. The first ID that matches no view ends the lookups and raises a
 * NullPointerException naming that resource, so an instance exists only when all twenty-four
 * children were found. The root itself is cast to RoundConstraintLayout and returned by getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, even if the views are later removed from the hierarchy.
 */
public final class DialogLivingSettingBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot. bind casts it only
     * after every child lookup has succeeded, so a root of another type fails with
     * ClassCastException at that point rather than being reported as a missing ID.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ImageView appInPlayCb;

    @NonNull
    public final TextView appInPlayDesc;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so a caller can show or hide those views through this one field. The other Group
     * fields here work the same way.
     */
    @NonNull
    public final Group appInPlayGroup;

    @NonNull
    public final TextView appInPlayTitle;

    @NonNull
    public final ImageView appOutPlayCb;

    @NonNull
    public final TextView appOutPlayDesc;

    @NonNull
    public final Group appOutPlayGroup;

    @NonNull
    public final TextView appOutPlayTitle;

    @NonNull
    public final Group audioModeGroup;

    @NonNull
    public final ImageView audioModelCb;

    @NonNull
    public final TextView audioModelTitle;

    @NonNull
    public final TextView audioModeldesc;

    @NonNull
    public final ImageView historyInteractionCb;

    @NonNull
    public final TextView historyInteractionDesc;

    @NonNull
    public final Group historyInteractionGroup;

    @NonNull
    public final TextView historyInteractionTitle;

    @NonNull
    public final TextView onlyChatDesc;

    @NonNull
    public final TextView onlyChatTitle;

    @NonNull
    public final ImageView onlyChatlCb;

    /**
     * Typed as the app's RoundTextView, as is scaleAspectFitTv. The assignment in bind casts
     * whatever view carries the ID, so a plain TextView under these IDs throws ClassCastException
     * instead of binding.
     */
    @NonNull
    public final RoundTextView scaleAspectFillTv;

    @NonNull
    public final RoundTextView scaleAspectFitTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final Group videoScaleModelGroup;

    @NonNull
    public final TextView videoViewScaleMode;

    private DialogLivingSettingBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull ImageView appInPlayCb, @NonNull TextView appInPlayDesc,
            @NonNull Group appInPlayGroup, @NonNull TextView appInPlayTitle,
            @NonNull ImageView appOutPlayCb, @NonNull TextView appOutPlayDesc,
            @NonNull Group appOutPlayGroup, @NonNull TextView appOutPlayTitle,
            @NonNull Group audioModeGroup, @NonNull ImageView audioModelCb,
            @NonNull TextView audioModelTitle, @NonNull TextView audioModeldesc,
            @NonNull ImageView historyInteractionCb, @NonNull TextView historyInteractionDesc,
            @NonNull Group historyInteractionGroup, @NonNull TextView historyInteractionTitle,
            @NonNull TextView onlyChatDesc, @NonNull TextView onlyChatTitle,
            @NonNull ImageView onlyChatlCb, @NonNull RoundTextView scaleAspectFillTv,
            @NonNull RoundTextView scaleAspectFitTv, @NonNull TextView title,
            @NonNull Group videoScaleModelGroup, @NonNull TextView videoViewScaleMode) {
        this.rootView = rootView;
        this.appInPlayCb = appInPlayCb;
        this.appInPlayDesc = appInPlayDesc;
        this.appInPlayGroup = appInPlayGroup;
        this.appInPlayTitle = appInPlayTitle;
        this.appOutPlayCb = appOutPlayCb;
        this.appOutPlayDesc = appOutPlayDesc;
        this.appOutPlayGroup = appOutPlayGroup;
        this.appOutPlayTitle = appOutPlayTitle;
        this.audioModeGroup = audioModeGroup;
        this.audioModelCb = audioModelCb;
        this.audioModelTitle = audioModelTitle;
        this.audioModeldesc = audioModeldesc;
        this.historyInteractionCb = historyInteractionCb;
        this.historyInteractionDesc = historyInteractionDesc;
        this.historyInteractionGroup = historyInteractionGroup;
        this.historyInteractionTitle = historyInteractionTitle;
        this.onlyChatDesc = onlyChatDesc;
        this.onlyChatTitle = onlyChatTitle;
        this.onlyChatlCb = onlyChatlCb;
        this.scaleAspectFillTv = scaleAspectFillTv;
        this.scaleAspectFitTv = scaleAspectFitTv;
        this.title = title;
        this.videoScaleModelGroup = videoScaleModelGroup;
        this.videoViewScaleMode = videoViewScaleMode;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLivingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLivingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching. With a parent given, the inflater still
        // builds LayoutParams for the root. It then returns the inflated root itself rather than
        // the parent, so bind searches from the layout's own top view.
        View root = inflater.inflate(R.layout.dialog_living_setting, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLivingSettingBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so when a break leaves the block it still holds the ID
        // that matched no view.
        int id;
        // A labeled block acting as a single failure exit. Success returns from inside it, so the
        // code after the block runs only after a break caused by a null lookup.
        missingId: {
            id = R.id.appInPlayCb;
            // findViewById checks rootView and then its descendants, returning the first view with
            // this ID or null when there is none.
            ImageView appInPlayCb = rootView.findViewById(id);
            if (appInPlayCb == null) {
                break missingId;
            }

            id = R.id.appInPlayDesc;
            TextView appInPlayDesc = rootView.findViewById(id);
            if (appInPlayDesc == null) {
                break missingId;
            }

            id = R.id.appInPlayGroup;
            Group appInPlayGroup = rootView.findViewById(id);
            if (appInPlayGroup == null) {
                break missingId;
            }

            id = R.id.appInPlayTitle;
            TextView appInPlayTitle = rootView.findViewById(id);
            if (appInPlayTitle == null) {
                break missingId;
            }

            // The order of these checks decides which ID is reported when several are missing.
            // Only the first one in this sequence is named. For example, if appOutPlayCb and title
            // are both absent, the message names appOutPlayCb.
            id = R.id.appOutPlayCb;
            ImageView appOutPlayCb = rootView.findViewById(id);
            if (appOutPlayCb == null) {
                break missingId;
            }

            id = R.id.appOutPlayDesc;
            TextView appOutPlayDesc = rootView.findViewById(id);
            if (appOutPlayDesc == null) {
                break missingId;
            }

            id = R.id.appOutPlayGroup;
            Group appOutPlayGroup = rootView.findViewById(id);
            if (appOutPlayGroup == null) {
                break missingId;
            }

            id = R.id.appOutPlayTitle;
            TextView appOutPlayTitle = rootView.findViewById(id);
            if (appOutPlayTitle == null) {
                break missingId;
            }

            id = R.id.audioModeGroup;
            Group audioModeGroup = rootView.findViewById(id);
            if (audioModeGroup == null) {
                break missingId;
            }

            id = R.id.audioModelCb;
            ImageView audioModelCb = rootView.findViewById(id);
            if (audioModelCb == null) {
                break missingId;
            }

            id = R.id.audioModelTitle;
            TextView audioModelTitle = rootView.findViewById(id);
            if (audioModelTitle == null) {
                break missingId;
            }

            id = R.id.audioModeldesc;
            TextView audioModeldesc = rootView.findViewById(id);
            if (audioModeldesc == null) {
                break missingId;
            }

            id = R.id.historyInteractionCb;
            ImageView historyInteractionCb = rootView.findViewById(id);
            if (historyInteractionCb == null) {
                break missingId;
            }

            id = R.id.historyInteractionDesc;
            TextView historyInteractionDesc = rootView.findViewById(id);
            if (historyInteractionDesc == null) {
                break missingId;
            }

            id = R.id.historyInteractionGroup;
            Group historyInteractionGroup = rootView.findViewById(id);
            if (historyInteractionGroup == null) {
                break missingId;
            }

            id = R.id.historyInteractionTitle;
            TextView historyInteractionTitle = rootView.findViewById(id);
            if (historyInteractionTitle == null) {
                break missingId;
            }

            id = R.id.onlyChatDesc;
            TextView onlyChatDesc = rootView.findViewById(id);
            if (onlyChatDesc == null) {
                break missingId;
            }

            id = R.id.onlyChatTitle;
            TextView onlyChatTitle = rootView.findViewById(id);
            if (onlyChatTitle == null) {
                break missingId;
            }

            id = R.id.onlyChatlCb;
            ImageView onlyChatlCb = rootView.findViewById(id);
            if (onlyChatlCb == null) {
                break missingId;
            }

            id = R.id.scaleAspectFillTv;
            RoundTextView scaleAspectFillTv = rootView.findViewById(id);
            if (scaleAspectFillTv == null) {
                break missingId;
            }

            id = R.id.scaleAspectFitTv;
            RoundTextView scaleAspectFitTv = rootView.findViewById(id);
            if (scaleAspectFitTv == null) {
                break missingId;
            }

            // Resolved through the same R class as the other IDs, only written with its full
            // package name.
            id = velnelio.m55lp.xizjl.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.videoScaleModelGroup;
            Group videoScaleModelGroup = rootView.findViewById(id);
            if (videoScaleModelGroup == null) {
                break missingId;
            }

            id = R.id.videoViewScaleMode;
            TextView videoViewScaleMode = rootView.findViewById(id);
            if (videoViewScaleMode == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups found a view.
            return new DialogLivingSettingBinding((RoundConstraintLayout) rootView, appInPlayCb,
                    appInPlayDesc, appInPlayGroup, appInPlayTitle, appOutPlayCb, appOutPlayDesc,
                    appOutPlayGroup, appOutPlayTitle, audioModeGroup, audioModelCb, audioModelTitle,
                    audioModeldesc, historyInteractionCb, historyInteractionDesc,
                    historyInteractionGroup, historyInteractionTitle, onlyChatDesc, onlyChatTitle,
                    onlyChatlCb, scaleAspectFillTv, scaleAspectFitTv, title, videoScaleModelGroup,
                    videoViewScaleMode);
        }
        // getResourceName gives the name in package:type/entry form. For example, if
        // audioModeldesc was the failing lookup, the message ends with ":id/audioModeldesc".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so the stack trace shows
        // which ID the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
