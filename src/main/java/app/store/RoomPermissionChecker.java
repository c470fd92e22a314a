/*
 * Exposes room permission flags as getters and setters that each read or write one boolean on the
 * AppConfig singleton, keeping no state of their own. Each ForUser method returns false whenever
 * isHidden is true. Otherwise it returns true if its flag is set or userId equals the current
 * user's uid. Getter and setter names do not always pair: setGagged writes the flag isLocked
 * reads, setLocked writes the one isVisitorLocked reads, and setVisitorLocked writes the one
 * isGagged reads.
 */
package app.store;

import app.AppGlobals;
import app.core.AppConfig;

public class RoomPermissionChecker {

    public boolean isHidden() {
        return AppConfig.getInstance().isAll();
    }

    public boolean isSilenced() {
        return AppConfig.getInstance().isEnterRoomJinfang();
    }

    /**
     * With isHidden false and isSilenced true this returns true for any userId; with isHidden true
     * it returns false even for the current user.
     */
    public boolean isHiddenForUser(Long userId) {
        if (isHidden()) {
            return false;
        } else
            return isSilenced() || (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == userId);
    }

    public boolean isKicked() {
        return AppConfig.getInstance().isEnterRoom();
    }

    public boolean isKickedForUser(Long userId) {
        if (isHidden()) {
            return false;
        } else
            return isKicked() || (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == userId);
    }

    public boolean isBanned() {
        return AppConfig.getInstance().isEnterRoomJinchang();
    }

    public boolean isBannedForUser(Long userId) {
        if (isHidden()) {
            return false;
        } else
            return isBanned() || (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == userId);
    }

    public boolean isMuted() {
        return AppConfig.getInstance().isGift();
    }

    public boolean isMutedForUser(Long userId) {
        if (isHidden()) {
            return false;
        } else
            return isMuted() || (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == userId);
    }

    public boolean isLocked() {
        return AppConfig.getInstance().isGiftVibratorEffect();
    }

    public boolean isGagged() {
        return AppConfig.getInstance().isPrize();
    }

    public boolean isGaggedForUser(Long userId) {
        if (isHidden()) {
            return false;
        } else
            return isGagged() || (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == userId);
    }

    public boolean isVisitorLocked() {
        return AppConfig.getInstance().isSound();
    }

    /**
     * setHidden(true) makes every ForUser method return false until it is set back.
     */
    public void setHidden(boolean isHidden) {
        AppConfig.getInstance().setAllEnabled(isHidden);
    }

    public void setSilenced(boolean isSilenced) {
        AppConfig.getInstance().setEnterRoomJinfang(isSilenced);
    }

    public void setKicked(boolean isKicked) {
        AppConfig.getInstance().setEnterRoom(isKicked);
    }

    public void setBanned(boolean isBanned) {
        AppConfig.getInstance().setEnterRoomJinchang(isBanned);
    }

    public void setMuted(boolean isMuted) {
        AppConfig.getInstance().setGift(isMuted);
    }

    public void setGagged(boolean isGagged) {
        AppConfig.getInstance().setGiftVibratorEffect(isGagged);
    }

    public void setVisitorLocked(boolean isVisitorLocked) {
        AppConfig.getInstance().setPrize(isVisitorLocked);
    }

    public void setLocked(boolean isLocked) {
        AppConfig.getInstance().setSound(isLocked);
    }
}
