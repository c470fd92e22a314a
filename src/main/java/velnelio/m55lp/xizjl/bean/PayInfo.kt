package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** Payment settings block of the third-party app config (no field is read yet). */
class PayInfo : Serializable
