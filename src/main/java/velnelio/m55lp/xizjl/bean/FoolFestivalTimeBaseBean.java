/*
 * Declares no state, so an instance stands only for its type.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class FoolFestivalTimeBaseBean implements Serializable {


}
