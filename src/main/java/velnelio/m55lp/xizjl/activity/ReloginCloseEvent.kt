/*
 * An empty marker event class; its type is all it carries.
 */
package velnelio.m55lp.xizjl.activity

class ReloginCloseEvent
