/*
 * Declares no fields or methods; it only gives a type that is Serializable.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class MBUserBaseResult implements Serializable {


}
