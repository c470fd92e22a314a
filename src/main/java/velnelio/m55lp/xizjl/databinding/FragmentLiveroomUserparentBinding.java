/*
 * Binds the fragment_liveroom_userparent layout to typed final fields: a tab strip, a ViewPager,
 * and a few text, image and group views. The inflate overloads inflate the layout and pass its
 * root to bind, which searches seven ids in order and throws on the first one that is missing. The
 * root is kept as a plain View with no cast, so any root type is accepted. userparentRootLayout is
 * obtained by an id lookup rather than taken from the root parameter.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class FragmentLiveroomUserparentBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCreditWeb;
    @NonNull
    public final TextView onLineUserTv;
    /**
     * A ConstraintLayout Group helper; bind only requires that one exists under rank_group.
     */
    @NonNull
    public final Group rankGroup;
    /**
     * A plain View, unlike the other bindings here, so getRoot returns View and callers must cast
     * it to reach layout-specific methods.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final DiscoveryPagerTipsTabSrip tabLiveroomUser;
    @NonNull
    public final TextView textviewUserparent;
    /**
     * Found by id under the root; findViewById also checks the root itself, so this is the same
     * object as rootView if the root carries the userparent_root_layout id.
     */
    @NonNull
    public final RoundConstraintLayout userparentRootLayout;
    @NonNull
    public final ViewPager vpLiveroomUser;

    private FragmentLiveroomUserparentBinding(@NonNull View rootView, @NonNull ImageView ivCreditWeb, @NonNull TextView onLineUserTv, @NonNull Group rankGroup, @NonNull DiscoveryPagerTipsTabSrip tabLiveroomUser, @NonNull TextView textviewUserparent, @NonNull RoundConstraintLayout userparentRootLayout, @NonNull ViewPager vpLiveroomUser) {
        this.rootView = rootView;
        this.ivCreditWeb = ivCreditWeb;
        this.onLineUserTv = onLineUserTv;
        this.rankGroup = rankGroup;
        this.tabLiveroomUser = tabLiveroomUser;
        this.textviewUserparent = textviewUserparent;
        this.userparentRootLayout = userparentRootLayout;
        this.vpLiveroomUser = vpLiveroomUser;
    }

    @NonNull
    public static FragmentLiveroomUserparentBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the final exception names the first view that is
        // missing.
        int id;
        id = R.id.iv_credit_web;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.on_line_user_tv;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView != null) {
                id = R.id.rank_group;
                Group group = (Group) rootView.findViewById(id);
                if (group != null) {
                    id = R.id.tabLiveroomUser;
                    DiscoveryPagerTipsTabSrip discoveryPagerTipsTabSrip = (DiscoveryPagerTipsTabSrip) rootView.findViewById(id);
                    if (discoveryPagerTipsTabSrip != null) {
                        id = R.id.textviewUserparent;
                        TextView textView2 = (TextView) rootView.findViewById(id);
                        if (textView2 != null) {
                            id = R.id.userparent_root_layout;
                            RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) rootView.findViewById(id);
                            if (roundConstraintLayout != null) {
                                id = R.id.vpLiveroomUser;
                                ViewPager viewPager = (ViewPager) rootView.findViewById(id);
                                if (viewPager != null) {
                                    // rootView is passed without a cast, so a root of any View
                                    // type works as long as all seven ids are present.
                                    return new FragmentLiveroomUserparentBinding(rootView, imageView, textView, group, discoveryPagerTipsTabSrip, textView2, roundConstraintLayout, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if vpLiveroomUser is missing after the other six lookups succeed, id equals
        // R.id.vpLiveroomUser and the message gives its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentLiveroomUserparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLiveroomUserparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added with addView if requested; parent must be non-null in
        // that case, and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_liveroom_userparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
