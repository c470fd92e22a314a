package velnelio.m55lp.xizjl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.SmartRefreshUtils;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

@RunWith(RobolectricTestRunner.class)
public class BaseViewsTest {
    private static Context context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), velnelio.m55lp.xizjl.R.style.AppTheme);
    }

    @Test
    public void stateViewSwitchesBetweenLoadingEmptyErrorAndContent() {
        StateView stateView = new StateView(context());
        int[] retries = {0};
        stateView.setOnRefreshListener(() -> retries[0]++);

        stateView.showLoading();
        assertEquals(StateView.STATE_LOADING, stateView.getState());
        assertEquals(View.VISIBLE, stateView.getVisibility());

        stateView.showEmpty("nothing");
        assertEquals(StateView.STATE_EMPTY, stateView.getState());

        stateView.showError();
        assertEquals(StateView.STATE_ERROR, stateView.getState());
        stateView.getChildAt(1).performClick();
        assertEquals(1, retries[0]);

        stateView.showContent();
        assertEquals(View.GONE, stateView.getVisibility());
        stateView.getChildAt(1).performClick();
        assertEquals(1, retries[0]);
    }

    @Test
    public void refreshLayoutCallsListenersUntilFinished() {
        SmartRefreshLayout layout = new SmartRefreshLayout(context());
        int[] refreshes = {0};
        layout.setOnRefreshListener(l -> refreshes[0]++);

        assertTrue(layout.autoRefresh());
        assertTrue(layout.isRefreshing());
        assertFalse("no second refresh while one runs", layout.autoRefresh());
        assertEquals(1, refreshes[0]);

        SmartRefreshUtils.finishRefresh(layout, true);
        assertFalse(layout.isRefreshing());
        assertTrue(layout.isNoMoreData());
        layout.resetNoMoreData();
        assertFalse(layout.isNoMoreData());
    }

    @Test
    public void listPageStateFollowsTheData() {
        StateView stateView = new StateView(context());
        List<String> empty = new ArrayList<>();

        SmartRefreshUtils.showLoading(stateView, empty);
        assertEquals(StateView.STATE_LOADING, stateView.getState());
        SmartRefreshUtils.showContent(stateView, empty, false);
        assertEquals(StateView.STATE_EMPTY, stateView.getState());
        SmartRefreshUtils.showError(stateView, Collections.singletonList("row"));
        assertEquals(StateView.STATE_CONTENT, stateView.getState());

        assertTrue(SmartRefreshUtils.shouldReload(stateView, empty, true));
        assertFalse(SmartRefreshUtils.shouldReload(stateView, empty, false));
        assertFalse(SmartRefreshUtils.shouldReload(stateView, Collections.singletonList("row"), true));
    }

    @Test
    public void roundTextViewDrawsItsShapeThroughTheDelegate() {
        RoundTextView view = new RoundTextView(context());
        view.getDelegate().setCornerRadius(12);
        view.getDelegate().setBackgroundColor(Color.RED);
        view.getDelegate().setStrokeWidth(2);

        assertTrue(view.getBackground() instanceof GradientDrawable);
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        assertEquals(Color.RED, shape.getColor().getDefaultColor());
        assertEquals(12, view.getDelegate().getCornerRadius());
    }
}
