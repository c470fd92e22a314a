
/*
 * Has no fields or methods; only its type and Serializable are carried.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class PartyLastMsg implements Serializable {
}
