/*
 * The first-recharge (v1) state the server sends as "firstrechargev1"; the same object the user
 * info carries.
 */
package velnelio.m55lp.xizjl.bean

typealias FirstreChargeV1 = UserBase.Firstrechargev1Info
