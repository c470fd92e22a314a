/*
 * Feeds a ViewPager either one page, the user's head image, or two pages, adding a custom
 * background, according to pagerNum. setBackground sets pagerNum to 2, while cancelBackground and
 * the page's hide button reset it to 1. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged rebuilds every page through instantiateItem. The page-0 right arrow
 * captured in instantiateItem is shared with the scroll listener registered in the constructor,
 * which shows or hides the title view and that arrow by page count and position.
 */
package velnelio.m55lp.xizjl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AnimUtil;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.VoiceManager;
import app.util.ViewStateUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.view.photowings.PhtotoWingsActivity;

public class VoiceUserPagerAdapter extends PagerAdapter {
    /**
     * Page count, either 1 or 2.
     */
    private int pagerNum = 1;
    private Context mContext;
    private VoiceManager.PagerBackgroundListener adapterCallBack;
    /**
     * Last page-1 view built by instantiateItem; the hide button removes it from the container.
     */
    private View pagerInflate;
    private ImageView pagerImageView;
    private String pagerBgStr;
    private ViewPager aloneRootVP;
    public boolean isAnchor;
    private AnimUtil myAnimationUtils;
    private RoomInfo roomInfo;
    private View cv_title;

    public VoiceUserPagerAdapter(Context mContext, VoiceManager.PagerBackgroundListener adapterCallBack, boolean isAnchor, RoomInfo roomInfo,
                                 ViewPager aloneRootVP, View cv_title) {
        this.aloneRootVP = aloneRootVP;
        this.cv_title = cv_title;
        this.roomInfo = roomInfo;
        this.mContext = mContext;
        this.adapterCallBack = adapterCallBack;
        this.isAnchor = isAnchor;
        myAnimationUtils = new AnimUtil();
        // Registers the scroll listener here, so aloneRootVP must be non-null when the adapter is
        // built.
        viewPagerVisible();

    }

    private void viewPagerVisible() {
        aloneRootVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // With two pages on page 0, the title hides only for a non-anchor when the room
                // status is 0. Scrolling toward page 1 hides both the title and the arrow. With
                // one page, only anchors get the title forced visible.
                if (getCount() == 2 && position == 0) {
                    if (roomInfo.getStatus() == 0 && !isAnchor) {
                        cv_title.setVisibility(View.GONE);
                    } else {
                        cv_title.setVisibility(View.VISIBLE);
                    }
                    iv_voice_pager_right.setVisibility(View.VISIBLE);
                } else if (getCount() == 2) {
                    String message = "i= " + position;
                    cv_title.setVisibility(View.GONE);
                    iv_voice_pager_right.setVisibility(View.GONE);
                } else if (isAnchor && cv_title != null) {
                    cv_title.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Set in instantiateItem when pages 0 and 1 are built; the right arrow is also used by the
     * scroll listener.
     */
    private View iv_voice_pager_left, iv_voice_pager_right;

    @Override
    public int getCount() {
        return pagerNum;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view == object;
    }

    /**
     * 恢复原生背景
     */
    public void cancelBackground() {
        pagerNum = 1;
        pagerBgStr = null;
        notifyDataSetChanged();
    }

    /**
     * 设置背景
     */
    public void setBackground(String pagerBg) {
        // Switches to two pages and stores the URL; the notify call rebuilds the pages and page 1
        // loads that background.
        pagerNum = 2;
        pagerBgStr = pagerBg;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces ViewPager to destroy and rebuild every page on notify, so a new page count or
        // background takes effect.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View inflate = View.inflate(mContext, R.layout.voice_pager_item, null);
        //背景
        ImageView iv_pager_bg = (ImageView) inflate.findViewById(R.id.iv_pager_bg);
        //头像
        ImageView user_icon = (ImageView) inflate.findViewById(R.id.user_icon);
        //更换背景
        View cv_change = inflate.findViewById(R.id.cv_change);
        //隐藏背景
        View cv_cancel_show = inflate.findViewById(R.id.cv_cancel_show);
        //右边箭头
        View iv_right = inflate.findViewById(R.id.iv_voice_pager_right_ico);
        //左边箭头
        View iv_left = inflate.findViewById(R.id.iv_voice_pager_left_ico);

        // The view is added to the container and also returned as the page's key, which matches
        // isViewFromObject.
        container.addView(inflate);
        String message = "instantiateItem  position=" + position + " pagerNum=" + pagerNum;
        // Page 0 hides the background and both buttons, loads the room's head image and shows only
        // the right arrow when a second page exists.
        if (position == 0) {
            iv_voice_pager_right = iv_right;
            ViewStateUtil.setVisibility(iv_pager_bg, cv_change, cv_cancel_show, View.GONE);
            ImageLoader.loadImage(mContext, roomInfo.getHeadimage(), user_icon);
            if (pagerNum == 2) {
                iv_left.setVisibility(View.GONE);
                iv_right.setVisibility(View.VISIBLE);
            } else if (pagerNum == 1) {
                if (cv_title != null && isAnchor) {
                    cv_title.setVisibility(View.VISIBLE);
                }
            }


        } else if (position == 1) {
            // Page 1 shows only the left arrow and loads the stored background URL.
            iv_voice_pager_left = iv_left;
            iv_left.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);
            pagerImageView = iv_pager_bg;
            pagerInflate = inflate;
            LogUtil.e("设置图片" + pagerBgStr);
            ZalvoTiaApplication.loadImage(mContext, iv_pager_bg, pagerBgStr);


        }
        // The hide button on a page removes the stored page-1 view, tells the callback, and then
        // rebuilds the pager with one page.
        cv_cancel_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerNum = 1;
                pagerBgStr = null;
                container.removeView(pagerInflate);
                adapterCallBack.onBackgroundReset();
                notifyDataSetChanged();
            }
        });
        // The new-task flag lets the photo activity start from a non-Activity context.
        cv_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent voice = new Intent(mContext, PhtotoWingsActivity.class);
                voice.putExtra("potoType", PhtotoWingsActivity.PLAY_POTOTYPE_CARSUL);
                voice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(voice);

            }
        });
        // Non-anchors never see the change or hide buttons.
        if (!isAnchor) {
            ViewStateUtil.setVisibility(cv_change, cv_cancel_show, View.GONE);
        }
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }

}
