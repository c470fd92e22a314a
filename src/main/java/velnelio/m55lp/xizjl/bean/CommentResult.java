/*
 * Adds no fields or methods of its own; everything it carries comes from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class CommentResult extends BaseResultInfo implements Serializable {


}
