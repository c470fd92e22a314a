
/*
 * Empty serializable bean: it declares no fields, so it carries no data.
 */
package app.live.client.bean;

import java.io.Serializable;
import java.util.List;

public class SpendingLimitOption implements Serializable {
}
