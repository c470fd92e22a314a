/*
 * Declares an empty class with no members, so an instance carries only its type.
 */
package velnelio.m55lp.xizjl.activity

class AccountBindPhoneCloseEvent
