package velnelio.m55lp.xizjl.activity;

/**
 * The page of one anchor video: hosts the fragment named under "CLASSFRAMENT" (the video info
 * fragment) with the "bundle" extra as its arguments, as {@link SubPageActivity} does.
 */
public class AnchorVideoInfoActivity extends SubPageActivity {
}
