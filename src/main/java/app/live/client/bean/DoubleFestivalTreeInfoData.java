/*
 * Serializable bean with no fields; its instances hold no data at all.
 */
package app.live.client.bean;

import java.io.Serializable;

public class DoubleFestivalTreeInfoData implements Serializable {


}
