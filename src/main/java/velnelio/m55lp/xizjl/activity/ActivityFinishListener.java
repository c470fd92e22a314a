/*
 * Callback contract that BaseActivity.finish invokes once the activity has finished.
 */
package velnelio.m55lp.xizjl.activity;

/**
 * activity结束时的回调接口
 */
public interface ActivityFinishListener {
    public void onActivityFinished();
}
