/*
 * Lists the two authentication service options, SHAYAN and MOB.
 */
package velnelio.m55lp.xizjl.common.quicklogin

enum class AuthServiceType {
    SHAYAN,
    MOB
}
