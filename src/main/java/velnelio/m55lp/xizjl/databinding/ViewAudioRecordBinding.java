/*
 * Gathers typed references to the fifteen views of the audio record layout, including images, a
 * progress view, text labels, four RelativeLayout status groups and two wave views. bind resolves
 * every view by id under a given root and builds the holder only when all fifteen exist, so each
 * public field is non-null afterwards. If one is absent it throws at once and names that id.
 * inflate adds the layout's views into a parent and binds the parent, so getRoot then returns that
 * parent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioProgressView;
import velnelio.m55lp.xizjl.audio.AudioVoiceWaveView;

public final class ViewAudioRecordBinding implements ViewBinding {
    /**
     * The searched view, returned unchanged by getRoot; after inflate it is the parent passed in.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView audioIvCancel;
    @NonNull
    public final ImageView audioIvConfirm;
    @NonNull
    public final ImageView audioIvDot;
    @NonNull
    public final ImageView audioIvRecordingCenter;
    @NonNull
    public final AudioProgressView audioProgress;
    @NonNull
    public final TextView audioRecordRetryTv;
    @NonNull
    public final TextView audioRecordSendTv;
    @NonNull
    public final RelativeLayout audioRlStatus;
    @NonNull
    public final RelativeLayout audioRlStatusChange;
    @NonNull
    public final RelativeLayout audioRlStatusNB;
    @NonNull
    public final RelativeLayout audioRlStatusRecording;
    @NonNull
    public final TextView audioTvInfo;
    @NonNull
    public final TextView audioTvTime;
    /**
     * Typed only as View, so a widget of any class carrying this id satisfies its lookup.
     */
    @NonNull
    public final View audioViewWave;
    @NonNull
    public final AudioVoiceWaveView audioVoiceWave;

    private ViewAudioRecordBinding(@NonNull View rootView, @NonNull ImageView audioIvCancel,
            @NonNull ImageView audioIvConfirm, @NonNull ImageView audioIvDot,
            @NonNull ImageView audioIvRecordingCenter, @NonNull AudioProgressView audioProgress,
            @NonNull TextView audioRecordRetryTv, @NonNull TextView audioRecordSendTv,
            @NonNull RelativeLayout audioRlStatus, @NonNull RelativeLayout audioRlStatusChange,
            @NonNull RelativeLayout audioRlStatusNB,
            @NonNull RelativeLayout audioRlStatusRecording, @NonNull TextView audioTvInfo,
            @NonNull TextView audioTvTime, @NonNull View audioViewWave,
            @NonNull AudioVoiceWaveView audioVoiceWave) {
        this.rootView = rootView;
        this.audioIvCancel = audioIvCancel;
        this.audioIvConfirm = audioIvConfirm;
        this.audioIvDot = audioIvDot;
        this.audioIvRecordingCenter = audioIvRecordingCenter;
        this.audioProgress = audioProgress;
        this.audioRecordRetryTv = audioRecordRetryTv;
        this.audioRecordSendTv = audioRecordSendTv;
        this.audioRlStatus = audioRlStatus;
        this.audioRlStatusChange = audioRlStatusChange;
        this.audioRlStatusNB = audioRlStatusNB;
        this.audioRlStatusRecording = audioRlStatusRecording;
        this.audioTvInfo = audioTvInfo;
        this.audioTvTime = audioTvTime;
        this.audioViewWave = audioViewWave;
        this.audioVoiceWave = audioVoiceWave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, and that order decides which id is reported when several are
     * absent. If both audioProgress and audioTvTime are missing, the exception names
     * audioProgress, because its check comes first and ends the search.
     */
    @NonNull
    public static ViewAudioRecordBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its id.
        int id;
        // A break from any check skips the return below and leaves id set to the view that failed.
        missingId: {
            id = R.id.audioIvCancel;
            ImageView audioIvCancel = rootView.findViewById(id);
            if (audioIvCancel == null) {
                break missingId;
            }

            id = R.id.audioIvConfirm;
            ImageView audioIvConfirm = rootView.findViewById(id);
            if (audioIvConfirm == null) {
                break missingId;
            }

            id = R.id.audioIvDot;
            ImageView audioIvDot = rootView.findViewById(id);
            if (audioIvDot == null) {
                break missingId;
            }

            id = R.id.audioIvRecordingCenter;
            ImageView audioIvRecordingCenter = rootView.findViewById(id);
            if (audioIvRecordingCenter == null) {
                break missingId;
            }

            id = R.id.audioProgress;
            // The found view is cast to AudioProgressView at assignment, so a view with this id
            // but of another class throws ClassCastException rather than reaching the null check.
            AudioProgressView audioProgress = rootView.findViewById(id);
            if (audioProgress == null) {
                break missingId;
            }

            id = R.id.audioRecordRetryTv;
            TextView audioRecordRetryTv = rootView.findViewById(id);
            if (audioRecordRetryTv == null) {
                break missingId;
            }

            id = R.id.audioRecordSendTv;
            TextView audioRecordSendTv = rootView.findViewById(id);
            if (audioRecordSendTv == null) {
                break missingId;
            }

            id = R.id.audioRlStatus;
            RelativeLayout audioRlStatus = rootView.findViewById(id);
            if (audioRlStatus == null) {
                break missingId;
            }

            id = R.id.audioRlStatusChange;
            RelativeLayout audioRlStatusChange = rootView.findViewById(id);
            if (audioRlStatusChange == null) {
                break missingId;
            }

            id = R.id.audioRlStatusNB;
            RelativeLayout audioRlStatusNB = rootView.findViewById(id);
            if (audioRlStatusNB == null) {
                break missingId;
            }

            id = R.id.audioRlStatusRecording;
            RelativeLayout audioRlStatusRecording = rootView.findViewById(id);
            if (audioRlStatusRecording == null) {
                break missingId;
            }

            id = R.id.audioTvInfo;
            TextView audioTvInfo = rootView.findViewById(id);
            if (audioTvInfo == null) {
                break missingId;
            }

            id = R.id.audioTvTime;
            TextView audioTvTime = rootView.findViewById(id);
            if (audioTvTime == null) {
                break missingId;
            }

            id = R.id.audioViewWave;
            // No cast narrower than View applies here, so only absence can fail this step.
            View audioViewWave = rootView.findViewById(id);
            if (audioViewWave == null) {
                break missingId;
            }

            id = R.id.audioVoiceWave;
            AudioVoiceWaveView audioVoiceWave = rootView.findViewById(id);
            if (audioVoiceWave == null) {
                break missingId;
            }

            // Only reached when every lookup above returned non-null.
            return new ViewAudioRecordBinding(rootView, audioIvCancel, audioIvConfirm, audioIvDot,
                    audioIvRecordingCenter, audioProgress, audioRecordRetryTv, audioRecordSendTv,
                    audioRlStatus, audioRlStatusChange, audioRlStatusNB, audioRlStatusRecording,
                    audioTvInfo, audioTvTime, audioViewWave, audioVoiceWave);
        }
        // getResourceName converts the numeric id into a readable package:id/name string, so a
        // missing time label gives a message ending in id/audioTvTime. It is called only on this
        // failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // A non-null root without an attach flag places the layout's views directly under parent,
        // and the returned view is discarded because bind searches parent. findViewById returns
        // the first match it reaches, so a child parent already had with one of these ids can be
        // bound instead.
        inflater.inflate(R.layout.view_audio_record, parent);
        return ViewAudioRecordBinding.bind(parent);
    }
}
