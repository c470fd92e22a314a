package app.live.core.room.listener;

import app.pk.PkModeManager;

/** A PK mode ({@link PkModeManager}) under the name the landlord PK room uses. */
public interface PkModeListener extends PkModeManager {
}
