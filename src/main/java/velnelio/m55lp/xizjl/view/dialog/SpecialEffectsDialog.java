package velnelio.m55lp.xizjl.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.store.RoomPermissionChecker;
import velnelio.m55lp.xizjl.databinding.DialogSpecialEffectsBinding;
import velnelio.m55lp.xizjl.view.PersonCenterToggleImageView;

/**
 * The live room's effect switches, shown at the bottom when created: all effects, gift, win,
 * enter-room, entrance (car), room sound and gift vibration. Each switch flips the matching flag
 * that the room reads through RoomPermissionChecker (the same flags as the effect settings page).
 */
public class SpecialEffectsDialog extends Dialog {
    private final RoomPermissionChecker flags = new RoomPermissionChecker();
    private final DialogSpecialEffectsBinding binding;

    private SpecialEffectsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSpecialEffectsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        bind(binding.buttonAll, flags.isHidden(), flags::setHidden);
        bind(binding.mytogglebuttonGift, flags.isMuted(), flags::setMuted);
        bind(binding.mytogglebuttonWinning, flags.isGagged(), flags::setVisitorLocked);
        bind(binding.mytogglebuttonEnterRoom, flags.isKicked(), flags::setKicked);
        bind(binding.pciEnterRoom, flags.isSilenced(), flags::setSilenced);
        bind(binding.tbCarEffect, flags.isBanned(), flags::setBanned);
        bind(binding.mytogglebuttonSound, flags.isVisitorLocked(), flags::setLocked);
        bind(binding.mytogglebuttonVibrator, flags.isLocked(), flags::setGagged);
    }

    /** Builds the dialog and shows it. */
    public static SpecialEffectsDialog create(Context context) {
        SpecialEffectsDialog dialog = new SpecialEffectsDialog(context);
        dialog.show();
        return dialog;
    }

    private interface Setter {
        void set(boolean on);
    }

    private static void bind(PersonCenterToggleImageView toggle, boolean on, Setter setter) {
        toggle.setGiftStatus(on);
        toggle.setOnClickListener(v -> {
            boolean next = !toggle.getCurrentStatus();
            toggle.setGiftStatus(next);
            setter.set(next);
        });
    }
}
