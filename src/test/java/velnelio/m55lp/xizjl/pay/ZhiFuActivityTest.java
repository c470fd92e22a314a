/*
 * Drives the recharge screen under Robolectric against a backend that StoreJobsSupport starts
 * before each test and stops after it. A user with 250 coins is logged in and the activity is
 * launched. The test waits for the balance and the amount grid, checks the labels and presses
 * confirm. It then waits for an AlertDialog and reads the backend's order list over HTTP. The
 * checks are that an order of 100 with status 0 was recorded and that the user's balance is still
 * 250.
 */
package velnelio.m55lp.xizjl.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.Data;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.StoreJobsSupport;

/** Job Y (recharge): an order is made on the stand-in, the Alipay stand-in answers unpaid, the app says so, the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class ZhiFuActivityTest {

    /**
     * Started in setUp and stopped in tearDown; the test reads its order list over HTTP.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = StoreJobsSupport.startBackend();
    }

    @After
    public void tearDown() {
        StoreJobsSupport.stopBackend(server);
    }

    @Test
    public void aRechargeOrderEndsUnpaid() throws Exception {
        // The returned user is read again at the end to check that its 250 coins did not change.
        Data.User u = StoreJobsSupport.login(server, "payer", 250);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiFuActivity.class);
        // Robolectric's setup() takes the activity through create, start, resume and visible, so
        // the layout exists before any view is searched.
        ZhiFuActivity activity = Robolectric.buildActivity(ZhiFuActivity.class, intent).setup().get();
        // The page's own balance line (each amount item holds a tvMoney of its own).
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView money = null;
        // Only direct children of the page root are checked, so the tvMoney views inside the grid
        // items are skipped; if none matches, money stays null.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.tvMoney) money = (TextView) page.getChildAt(i);
        }
        // Copied into a local that is never reassigned so the lambda below can capture it, since
        // money itself changes inside the loop.
        TextView balance = money;
        // Waits through until for the line to read exactly 250, the amount the login gave the
        // user.
        assertTrue(StoreJobsSupport.until(() -> "250".contentEquals(balance.getText())));
        // The amounts read as coins for yuan (1元=100九币); the one chosen at first is what the button pays.
        RecyclerView grid = activity.findViewById(R.id.recy);
        // At least three items must be laid out before index 2 is read below.
        assertTrue(StoreJobsSupport.until(() -> grid.getChildCount() > 2));
        // At 100 coins per yuan, item 0 is 1000 coins for 10 yuan, and item 2 at 10000 coins is
        // 100 yuan.
        assertEquals("1000九币", ((TextView) grid.getChildAt(0).findViewById(R.id.tvCoin)).getText().toString());
        assertEquals("10元", ((TextView) grid.getChildAt(0).findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("10000九币", ((TextView) grid.getChildAt(2).findViewById(R.id.tvCoin)).getText().toString());
        // 100 yuan matches item 2, not item 0, so the amount chosen at first is not the first item
        // in the grid.
        assertEquals("确认支付100元", ((TextView) activity.findViewById(R.id.btConfirm)).getText().toString());

        activity.findViewById(R.id.btConfirm).performClick();
        // The outcome of the payment shows as an AlertDialog; the wait ends once the latest dialog
        // is one and is showing.
        assertTrue(StoreJobsSupport.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing();
        }));
        String orders;
        // The orders are fetched straight from the backend endpoint, not through the app;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(server.url() + "/mobile/pay/orders").openStream()) {
            orders = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Each substring is looked for on its own in the raw JSON; the whole body becomes the
        // failure message.
        assertTrue(orders, orders.contains("\"money\":100") && orders.contains("\"status\":0"));
        // An unpaid order must leave the balance on the backend at 250.
        assertEquals(250, u.money);
    }
}
