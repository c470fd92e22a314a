package velnelio.m55lp.xizjl.fragment;

/**
 * The follow page's login-change flag: LoginRequest sets it when a login changes the current user,
 * so the follow list knows to reload.
 */
public class AttentionFragment {
    public static boolean IsChangeLoginStatus;
}
