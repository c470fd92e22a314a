/*
 * Applies a gift-send server response to the live gift panel on the UI thread, reading the manager
 * and the send's details from the GiftSendCallback that created it. The JSON is parsed here. Code
 * 200 updates one of two per-gid counters, or else the user's balance and count label, then posts
 * a room event, may open the blind box page, redraws the current tab, may reload the gift list and
 * refreshes wealth progress. Any other code picks a toast, dialog or navigation by its value. A
 * null response, or any exception thrown along the way, ends in one generic failure toast.
 */
package velnelio.m55lp.xizjl.common.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.SoftReference;

import app.AppGlobals;
import app.adapter.GiftGridAdapter2;
import app.event.EventBus;
import app.core.AppConfig;
import app.util.LogUtil;
import app.util.ToastUtil2;
import app.util.WealthLevelUtils;
import app.util.ClickGuard;
import app.util.RoomNavigator;

import velnelio.m55lp.xizjl.activity.BlindBoxActivity;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.StarWishBannerBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.view.GiftExperienceLayout;

import com.google.gson.Gson;

import org.json.JSONObject;

public class GiftSendResponseTask implements Runnable {
    public final GiftSendCallback callback;
    public final String responseJson;

    public GiftSendResponseTask(GiftSendCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        // A null string leaves nothing to parse and goes to the final else, which shows the
        // generic failure toast.
        if (responseJson != null) {
            int code;
            String msg;
            boolean isRefresh;

            try {
                JSONObject response = new JSONObject(responseJson);
                code = response.optInt("code");
                msg = response.optString("message");
                // On success the data object must be present; if it is missing, the first optInt
                // below throws and the outer catch shows the failure toast.
                if (code == 200) {
                    JSONObject data = response.optJSONObject("data");

                    // 使用 gid 判断礼物类型
                    int gid = data.optInt("gid");
                    // is_refresh defaults to 0, so only an explicit 1 triggers the gift list
                    // reload further down.
                    int rt = data.optInt("is_refresh", 0);
                    isRefresh = rt == 1;

                    // 调试日志
                    LogUtil.log("handleSendClick", "LIVE_NEW_SEND_GIFT" + gid);
                    // gid 2001323~2001336 刷新包裹
                    if (callback.gift != null && callback.gift.getGid() >= 2001323 && callback.gift.getGid() <= 2001336) {
                        LogUtil.log("handleSendClick", "刷新包裹");
                        callback.manager.refreshRedDot("刷新包裹", true);
                    }
                    // Branching is on the server's gid: the two listed gids keep their own
                    // counters, and any other gid takes the balance path.
                    if (gid == 2000424) {
                        // 处理 鲜花 (根据 gid)
                        int remainingflower = data.optInt("have");
                        int remaintime = data.optInt("remaintime");
                        int remain = data.optInt("remain");

                        // The first cell of the current grid shows this counter, so it receives
                        // the have, remaintime and remain values directly.
                        GiftGridAdapter2 curAdapter = callback.manager.getCurrentChildAdapter();
                        if (curAdapter != null) {
                            curAdapter.updateFirstGift(remainingflower, remaintime, remain);
                        }

                        // A remain of zero wins over the timer case: the send button is put in
                        // state 2 with the limit text and no timer is started.
                        if (remain == 0) {
                            if (MbLiveGiftManager.getBottomLayout(callback.manager) != null && MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout() != null)
                                MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout().changeState(2, "今日已达上限");
                        } else if (remaintime != 0 && remainingflower == 0) {
                            // Removing any pending message 1 before posting a new one keeps a
                            // single one-second tick queued, even after several successful sends
                            // in a row.
                            if (MbLiveGiftManager.getFlowerHandler(callback.manager) != null) {
                                MbLiveGiftManager.getFlowerHandler(callback.manager).removeMessages(1);
                                MbLiveGiftManager.getFlowerHandler(callback.manager).sendEmptyMessageDelayed(1, 1000);
                            }

                            if (MbLiveGiftManager.getBottomLayout(callback.manager) != null && MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout() != null)
                                MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout().notifyFlowerTime(remaintime);
                        }

                        // Switches to tab 0, whose first cell was just updated.
                        MbLiveGiftManager.switchTab(callback.manager, 0, false, "66 >>");

                        // The count is kept both on the manager and in AppConfig; AppConfig reads
                        // it back from the manager, so the two stay equal.
                        MbLiveGiftManager.setHaveFlowerCount(callback.manager, remainingflower);
                        AppConfig.getInstance().setFlowerCount(MbLiveGiftManager.getHaveFlowerCount(callback.manager));
                    } else if (gid == 2001530) {
                        int remainingflower = data.optInt("have");
                        int isAuto = data.optInt("is_autoincr");

                        GiftGridAdapter2 curAdapter = callback.manager.getCurrentChildAdapter();
                        if (curAdapter != null) {
                            // The second argument is 60 while auto-increment is on and 0
                            // otherwise; unlike the other counter, remain is passed as a constant
                            // 1.
                            curAdapter.updateFirstGift(remainingflower, isAuto == 1 ? 60 : 0, 1);
                        }

                        if (isAuto == 1) { // 处于自动累加
                            if (MbLiveGiftManager.getFlowerHandler(callback.manager) != null) {
                                MbLiveGiftManager.getFlowerHandler(callback.manager).removeMessages(1);
                                MbLiveGiftManager.getFlowerHandler(callback.manager).sendEmptyMessageDelayed(1, 1000);
                            }

                        } else {
                            // Without auto-increment, the limit state is shown only while this
                            // same gid is still selected and none are left, so a different
                            // selection keeps its send button as it is.
                            if (MbLiveGiftManager.getSelectedGift(callback.manager) != null && MbLiveGiftManager.getSelectedGift(callback.manager).getGid() == 2001530 && remainingflower == 0 && MbLiveGiftManager.getBottomLayout(callback.manager) != null && MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout() != null) {
                                MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout().changeState(2, "今日已达上限");
                            }
                        }

                        MbLiveGiftManager.switchTab(callback.manager, 0, false, "88 >>");

                        MbLiveGiftManager.setFlowerCount(callback.manager, remainingflower);
                        AppConfig.getInstance().setMorningDewCount(MbLiveGiftManager.getFlowerCount(callback.manager));
                    } else {
                        // 从 data 字段中获取 srcmoney
                        long money = data.optLong("srcmoney");
                        long tokencoin = data.optLong("srctokencoin");
                        int wealthLevel = data.optInt("srcwealthlevel");

                        AppGlobals.currentUser.setMoney(money);
                        AppGlobals.currentUser.setTokencoin(tokencoin);
                        AppGlobals.currentUser.setWealthlevel(wealthLevel);

                        callback.manager.refreshMoneyView();

                        // The label's count is reduced only when updateCount is set; its tag must
                        // hold an Integer and countText a decimal integer, or the exception
                        // reaches the outer catch.
                        if (callback.updateCount) {
                            if (callback.textRef != null && callback.textRef.get() != null) {
                                // 更新数量显示
                                int currentCount = (int) callback.textRef.get().getTag();
                                // Example: a tag of 10 and countText "3" give 7, which is stored
                                // back and shown; a tag of 3 and "3" give 0 and take the else
                                // branch.
                                int newCount = currentCount - Integer.valueOf(callback.countText);

                                if (newCount > 0) {
                                    callback.textRef.get().setTag(newCount);
                                    callback.textRef.get().setText(ClickGuard.formatCount(newCount));
                                } else {
                                    // 如果数量为0，清除选中状态
                                    callback.textRef.get().setTag(0);
                                    callback.textRef.get().setText(ClickGuard.formatCount(newCount));
                                    if (MbLiveGiftManager.getBottomLayout(callback.manager) != null) {
                                        MbLiveGiftManager.getBottomLayout(callback.manager).showGiftInfoLayout(false);
                                    }


                                    callback.textRef.get().setVisibility(View.INVISIBLE);

                                    // 清除所有礼物选中状态
                                    callback.manager.clearSelection();

                                    // 重置发送面板状态
                                    if (MbLiveGiftManager.getBottomLayout(callback.manager) != null && MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout() != null) {
                                        // The send layout is reset to no gift, keeping the current
                                        // selected-user count and room info, then put in state 3
                                        // with empty text.
                                        MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout().setSelectGiftInfo(null, MbLiveGiftManager.getSelectedUserCount(callback.manager), MbLiveGiftManager.getRoomInfo2(callback.manager));
                                        MbLiveGiftManager.getBottomLayout(callback.manager).getSendLayout().changeState(3, "");
                                    }

                                    // 清除礼物项的选中标记
                                    callback.manager.clearTag();
                                }
                            }
                        }
                    }
                    // The room event is posted only when the sender's uid differs from the room
                    // artist's; a null room or user skips it.
                    if (null != MbLiveGiftManager.getRoomInfo2(callback.manager) &&
                            AppGlobals.currentUser != null &&
                            MbLiveGiftManager.getRoomInfo2(callback.manager).getArtistuid() != AppGlobals.currentUser.getUid()) {
                        EventBus.getInstance().post("action_live_room_send_gift");
                    }
                    // A blind box sent: its page plays the opening and shows the prize drawn.
                    JSONObject wish = data.optJSONObject("star_wish");
                    if (wish != null && MbLiveGiftManager.getContext2(callback.manager) != null) {
                        Bundle bundle = new Bundle();
                        // Gson maps the re-serialised star_wish object onto the bean, which goes
                        // into the bundle as a Parcelable.
                        bundle.putParcelable("star_wish_bean", new Gson().fromJson(wish.toString(), StarWishBannerBean.DataBean.class));
                        MbLiveGiftManager.getContext2(callback.manager).startActivity(new Intent(MbLiveGiftManager.getContext2(callback.manager), BlindBoxActivity.class).putExtras(bundle));
                    }
                    // Redraws the current tab after each successful send that gets this far; in
                    // the two counter branches this follows the earlier switch to tab 0.
                    MbLiveGiftManager.switchTab(callback.manager, MbLiveGiftManager.getCurrentTabIndex(callback.manager), false, "77 >>");
                    if (isRefresh) {
                        // Runs only when the server set is_refresh to 1.
                        MbLiveGiftManager.requestGiftList(callback.manager, -3);
                    }
                    // ✅ 解析等级字段
                    int wealthLevel = data.optInt("srcwealthlevel", -1);
                    String wealth = data.optString("srcwealth", "0");
                    // ✅ 更新 currentUser 中的资料
                    if (wealthLevel > -1 && AppGlobals.currentUser != null) {
                        AppGlobals.currentUser.setWealthlevel(wealthLevel);
                        try {
                            // Parsing to long and back stores only an integer wealth; a value that
                            // does not parse is ignored and the previous wealth stays.
                            long wealthLong = Long.parseLong(wealth);
                            AppGlobals.currentUser.setWealth(String.valueOf(wealthLong));
                        } catch (Exception ignored) {
                        }
                        // The next-level value is the threshold for the new level, stored as a
                        // string.
                        AppGlobals.currentUser.setNextlevelvalues(String.valueOf(WealthLevelUtils.INSTANCE.getWealthThreshold(wealthLevel)));
                        // ✅ 直接调用 manager 中的 exp 进度条刷新逻辑
                        GiftExperienceLayout experienceLayout = MbLiveGiftManager.getExperienceLayout(callback.manager);
                        boolean isMultiple = callback.updateCount;
                        GiftInfo gift = MbLiveGiftManager.getSelectedGift(callback.manager);
                        RoomInfo roomInfo = MbLiveGiftManager.getRoomInfo2(callback.manager);
                        int num = callback.num;
                        int selectedUserCount = MbLiveGiftManager.getSelectedUserCount(callback.manager);
                        SoftReference<TextView> countTextRef = callback.textRef;

                        experienceLayout.refreshExperience(wealthLevel, wealth, isMultiple, gift, roomInfo, num, selectedUserCount, countTextRef);
                    }
                } else {
                    String defaultErrorMessage = "送礼失败";
                    // The default message is used only when the response carries no message field.
                    String errorMessage = response.optString("message", defaultErrorMessage);
                    switch (code) {
                        case 4202:
                            // In landscape inside the chat fragment, the popup is closed and the
                            // fragment returned to portrait before the failure handler runs with
                            // the full response.
                            if (MbLiveGiftManager.getRoomFragment(callback.manager) != null && ClickGuard.isLandscape() && MbLiveGiftManager.getRoomFragment(callback.manager) instanceof MBLiveChatFragment) {
                                callback.manager.dismissPopup();
                                ((MBLiveChatFragment) MbLiveGiftManager.getRoomFragment(callback.manager)).resetPortrait();
                            }
                            if (MbLiveGiftManager.getContext2(callback.manager) != null) {
                                MbLiveGiftManager.handleSendFailure(callback.manager, MbLiveGiftManager.getContext2(callback.manager), response);
                            }
                            break;
                        case 4204: // 爱心不足
                            ToastUtil2.show("爱心不足");
                            break;
                        case 4203: // 库存道具不足
                            ToastUtil2.show("库存道具不足");
                            break;

                        case 9002:
                        case 9003:
                            if (MbLiveGiftManager.getContext2(callback.manager) != null) {
                                // Both account codes share one dialog, which is passed the code as
                                // a string and the server message.
                                MbLiveGiftManager.showAccountDialog(callback.manager, MbLiveGiftManager.getContext2(callback.manager), String.valueOf(code), response.optString("message"));
                            }
                            break;
                        case 9004:
                            RoomNavigator.handleRestricted(MbLiveGiftManager.getContext2(callback.manager));
                            break;
                        case 9501:
                            // Shows the message read at the start and sets the manager's loading
                            // flag to true.
                            ToastUtil2.show(msg);
                            MbLiveGiftManager.setLoading(callback.manager, true);
                            break;
                        // Any code not listed shows the server message; placing default before
                        // case 4001 does not change which codes match.
                        default:
                            ToastUtil2.show(errorMessage);
                            break;
                        case 4001:
                            // The toast depends on the gift the user picked; other gids show
                            // nothing, and a null gift throws into the catch below.
                            if (callback.gift.getGid() == 2000620) {
                                ToastUtil2.show("您当前未有真爱礼物");
                            } else if (callback.gift.getGid() == 2000424) {
                                ToastUtil2.show("您当前未有鲜花");
                            } else if (callback.gift.getGid() == 2001530) {
                                ToastUtil2.show("您当前未有小蝙蝠");
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or from the UI updates lands here, so a send whose
                // success was partly applied can still show the failure toast.
                ToastUtil2.show("送礼失败");
            }
        } else {
            ToastUtil2.show("送礼失败");
        }
    }
}
