/*
 * Empty marker class that the face-verification screen posts on the default EventBus, carrying
 * only its type.
 */
package velnelio.m55lp.xizjl.activity

class AccountFaceVerifySuccessEvent
