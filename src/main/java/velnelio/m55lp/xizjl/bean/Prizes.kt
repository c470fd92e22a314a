package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** What an opened red package gave (no field is read yet). */
class Prizes : Serializable
