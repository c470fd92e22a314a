/*
 * The "data" object of the PK-invite answers (AnchorPKlevel); callers read only the code and
 * message, so it carries no fields.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class DataBean : Serializable
