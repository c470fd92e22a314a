/*
 * Empty serializable bean: it declares no fields, so it carries no data.
 */
package app.live.client.bean;

import java.io.Serializable;

public class LuckyBagGiftInfo implements Serializable {


}
