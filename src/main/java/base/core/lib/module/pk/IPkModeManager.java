package base.core.lib.module.pk;

import app.pk.PkModeManager;

/** A PK mode ({@link PkModeManager}) under the name the new PK views use. */
public interface IPkModeManager extends PkModeManager {
}
