package velnelio.m55lp.xizjl.lib.commonpulltorefresh;

/** Another name a screen uses for {@link PtrHandler2}. */
public abstract class RefreshBeginHandler extends PtrHandler2 {
}
