/*
 * Binds a fixed set of views from one inflated layout tree into typed final fields, so callers
 * reach each widget through a field instead of repeated lookups. Control runs from inflate to bind
 * to the private constructor. Inflate builds the tree and can attach it to a parent. Bind then
 * searches that tree for every required ID in a fixed order, and the constructor only stores what
 * bind found. If any ID is absent, bind stops at the first gap and throws a NullPointerException
 * naming it, so an instance never exists with a null field. The object holds no other state and
 * never changes after construction.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * Holds a reference to every view it exposes, plus the root. Instances come only from bind,
 * because the constructor is private. All fields are final and set once, so the binding reflects
 * the tree as it was at bind time and does not follow views added or replaced later.
 */
public final class MemberTitleLayoutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot. Bind casts the view it receives to
   * LinearLayout, so a layout whose top element is another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the same name as its widget type. Inside this class the simple name ScrollView
   * means the type in a declaration and this field in an expression. Bind fills it from the ID
   * Scroll_view, whose capital S sorts it ahead of every lowercase ID in the lookup order.
   */
  @NonNull
  public final ScrollView ScrollView;

  /**
   * Filled from the defaultText ID. Like every field here it is non-null, because bind throws
   * rather than pass a missing view on.
   */
  @NonNull
  public final TextView defaultText;

  /**
   * Typed as ImageButton, so the view found under iv_editbutton must be that class or a subclass.
   */
  @NonNull
  public final ImageButton ivEditbutton;

  /**
   * The iv_headphoto family uses the suffixes none, 2, 3, 4, 5, 7 and 8, with no 6. Code that
   * picks one of these by number must skip 6 rather than assume an unbroken run.
   */
  @NonNull
  public final ImageView ivHeadphoto;

  @NonNull
  public final ImageView ivHeadphoto2;

  @NonNull
  public final ImageView ivHeadphoto3;

  @NonNull
  public final ImageView ivHeadphoto4;

  @NonNull
  public final ImageView ivHeadphoto5;

  @NonNull
  public final ImageView ivHeadphoto7;

  @NonNull
  public final ImageView ivHeadphoto8;

  /**
   * Filled from iv_zidingyi. It is the last ImageView looked up before the LinearLayout group.
   */
  @NonNull
  public final ImageView ivZidingyi;

  /**
   * The ll_lv containers use the same numbering as the headphoto images (none, 2, 3, 4, 5, 7, 8),
   * plus one extra entry, llLv44.
   */
  @NonNull
  public final LinearLayout llLv;

  @NonNull
  public final LinearLayout llLv2;

  @NonNull
  public final LinearLayout llLv3;

  @NonNull
  public final LinearLayout llLv4;

  /**
   * Bound from the ID ll_lv4_4, with the underscore dropped in the field name. It is a different
   * view from the TextView tvLv44, which comes from tv_lv4_4.
   */
  @NonNull
  public final LinearLayout llLv44;

  @NonNull
  public final LinearLayout llLv5;

  @NonNull
  public final LinearLayout llLv7;

  @NonNull
  public final LinearLayout llLv8;

  /**
   * Filled from rl_add_title. The RelativeLayout group is looked up after all LinearLayouts and
   * before the included title bar.
   */
  @NonNull
  public final RelativeLayout rlAddTitle;

  @NonNull
  public final RelativeLayout rlCustomtitle;

  /**
   * rlSettile through rlSettile7 run with no gap, unlike the image and container groups. The first
   * of them has no numeric suffix.
   */
  @NonNull
  public final RelativeLayout rlSettile;

  @NonNull
  public final RelativeLayout rlSettile2;

  @NonNull
  public final RelativeLayout rlSettile3;

  @NonNull
  public final RelativeLayout rlSettile4;

  @NonNull
  public final RelativeLayout rlSettile5;

  @NonNull
  public final RelativeLayout rlSettile6;

  @NonNull
  public final RelativeLayout rlSettile7;

  /**
   * Not a View but a nested binding, built in bind from the view with ID title_rela. The children
   * of that included part are reached through this object, not through fields of this class.
   */
  @NonNull
  public final TitleTabBarBinding titleRela;

  /**
   * The tv_N family: for each N from 1 to 6 there is tv_N, tv_N_1, and tv_N_1_k for k in 2, 3, 4,
   * 5, 7 and 8. That gives eight TextViews per N and 48 in all. Field names drop the underscores,
   * so tv_1_1_2 becomes tv112.
   */
  @NonNull
  public final TextView tv1;

  /**
   * From tv_1_1. tv11 and tv112 are distinct IDs even though their field names share a prefix.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv112;

  @NonNull
  public final TextView tv113;

  @NonNull
  public final TextView tv114;

  @NonNull
  public final TextView tv115;

  @NonNull
  public final TextView tv117;

  @NonNull
  public final TextView tv118;

  /**
   * The second group uses the same eight-name suffix pattern as the first, and groups 3 to 6 below
   * repeat it again.
   */
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv212;

  @NonNull
  public final TextView tv213;

  @NonNull
  public final TextView tv214;

  @NonNull
  public final TextView tv215;

  @NonNull
  public final TextView tv217;

  @NonNull
  public final TextView tv218;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv312;

  @NonNull
  public final TextView tv313;

  @NonNull
  public final TextView tv314;

  @NonNull
  public final TextView tv315;

  @NonNull
  public final TextView tv317;

  @NonNull
  public final TextView tv318;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv412;

  @NonNull
  public final TextView tv413;

  @NonNull
  public final TextView tv414;

  @NonNull
  public final TextView tv415;

  @NonNull
  public final TextView tv417;

  @NonNull
  public final TextView tv418;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv512;

  @NonNull
  public final TextView tv513;

  @NonNull
  public final TextView tv514;

  @NonNull
  public final TextView tv515;

  @NonNull
  public final TextView tv517;

  @NonNull
  public final TextView tv518;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv61;

  @NonNull
  public final TextView tv612;

  @NonNull
  public final TextView tv613;

  @NonNull
  public final TextView tv614;

  @NonNull
  public final TextView tv615;

  @NonNull
  public final TextView tv617;

  @NonNull
  public final TextView tv618;

  /**
   * Filled from tv_bangong. This and the other single-word TextViews sit where the sorted order of
   * their IDs places them, between the tv_6 group and the tv_lv groups.
   */
  @NonNull
  public final TextView tvBangong;

  /**
   * tvCustom1 to tvCustom6 run without a gap, the same count as the tv_N and tv_lvN groups. This
   * class does not link them to each other, so any pairing is up to the caller.
   */
  @NonNull
  public final TextView tvCustom1;

  @NonNull
  public final TextView tvCustom2;

  @NonNull
  public final TextView tvCustom3;

  @NonNull
  public final TextView tvCustom4;

  @NonNull
  public final TextView tvCustom5;

  @NonNull
  public final TextView tvCustom6;

  /**
   * From tv_customtitle. It is separate from the RelativeLayout rlCustomtitle, which is bound from
   * rl_customtitle.
   */
  @NonNull
  public final TextView tvCustomtitle;

  @NonNull
  public final TextView tvJunxian;

  /**
   * The tv_lvN family: for N from 1 to 6 there is tv_lvN, then tv_lvN_k for k in 3, 4, 5, 7 and 8,
   * then tv_lvN_custom. That is seven per N and 42 in all, with no k of 1, 2 or 6.
   */
  @NonNull
  public final TextView tvLv1;

  @NonNull
  public final TextView tvLv13;

  @NonNull
  public final TextView tvLv14;

  @NonNull
  public final TextView tvLv15;

  @NonNull
  public final TextView tvLv17;

  @NonNull
  public final TextView tvLv18;

  /**
   * From tv_lv1_custom. The capital C in the field name replaces the underscore before custom.
   */
  @NonNull
  public final TextView tvLv1Custom;

  @NonNull
  public final TextView tvLv2;

  @NonNull
  public final TextView tvLv23;

  @NonNull
  public final TextView tvLv24;

  @NonNull
  public final TextView tvLv25;

  @NonNull
  public final TextView tvLv27;

  @NonNull
  public final TextView tvLv28;

  @NonNull
  public final TextView tvLv2Custom;

  @NonNull
  public final TextView tvLv3;

  @NonNull
  public final TextView tvLv33;

  @NonNull
  public final TextView tvLv34;

  @NonNull
  public final TextView tvLv35;

  @NonNull
  public final TextView tvLv37;

  @NonNull
  public final TextView tvLv38;

  @NonNull
  public final TextView tvLv3Custom;

  @NonNull
  public final TextView tvLv4;

  @NonNull
  public final TextView tvLv43;

  /**
   * From tv_lv4_4. Do not confuse it with the container llLv44, which comes from ll_lv4_4.
   */
  @NonNull
  public final TextView tvLv44;

  @NonNull
  public final TextView tvLv45;

  @NonNull
  public final TextView tvLv47;

  @NonNull
  public final TextView tvLv48;

  @NonNull
  public final TextView tvLv4Custom;

  @NonNull
  public final TextView tvLv5;

  @NonNull
  public final TextView tvLv53;

  @NonNull
  public final TextView tvLv54;

  @NonNull
  public final TextView tvLv55;

  @NonNull
  public final TextView tvLv57;

  @NonNull
  public final TextView tvLv58;

  @NonNull
  public final TextView tvLv5Custom;

  @NonNull
  public final TextView tvLv6;

  @NonNull
  public final TextView tvLv63;

  @NonNull
  public final TextView tvLv64;

  @NonNull
  public final TextView tvLv65;

  @NonNull
  public final TextView tvLv67;

  @NonNull
  public final TextView tvLv68;

  @NonNull
  public final TextView tvLv6Custom;

  /**
   * The last four TextViews, all with single-word IDs, close the sorted sequence. tvXuexiao is the
   * final lookup in bind.
   */
  @NonNull
  public final TextView tvWangchong;

  @NonNull
  public final TextView tvWuxia;

  @NonNull
  public final TextView tvXiuxian;

  @NonNull
  public final TextView tvXuexiao;

  /**
   * Takes one argument per field, in exactly the order bind passes them, which follows the sorted
   * order of the IDs. Most parameters share the type TextView, so swapping two of them in either
   * list still compiles but silently binds a field to the wrong widget. Change both lists together
   * whenever the layout gains or loses a view.
   */
  private MemberTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull TextView defaultText,
      @NonNull ImageButton ivEditbutton, @NonNull ImageView ivHeadphoto,
      @NonNull ImageView ivHeadphoto2, @NonNull ImageView ivHeadphoto3,
      @NonNull ImageView ivHeadphoto4, @NonNull ImageView ivHeadphoto5,
      @NonNull ImageView ivHeadphoto7, @NonNull ImageView ivHeadphoto8,
      @NonNull ImageView ivZidingyi, @NonNull LinearLayout llLv, @NonNull LinearLayout llLv2,
      @NonNull LinearLayout llLv3, @NonNull LinearLayout llLv4, @NonNull LinearLayout llLv44,
      @NonNull LinearLayout llLv5, @NonNull LinearLayout llLv7, @NonNull LinearLayout llLv8,
      @NonNull RelativeLayout rlAddTitle, @NonNull RelativeLayout rlCustomtitle,
      @NonNull RelativeLayout rlSettile, @NonNull RelativeLayout rlSettile2,
      @NonNull RelativeLayout rlSettile3, @NonNull RelativeLayout rlSettile4,
      @NonNull RelativeLayout rlSettile5, @NonNull RelativeLayout rlSettile6,
      @NonNull RelativeLayout rlSettile7, @NonNull TitleTabBarBinding titleRela,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv112, @NonNull TextView tv113,
      @NonNull TextView tv114, @NonNull TextView tv115, @NonNull TextView tv117,
      @NonNull TextView tv118, @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv212,
      @NonNull TextView tv213, @NonNull TextView tv214, @NonNull TextView tv215,
      @NonNull TextView tv217, @NonNull TextView tv218, @NonNull TextView tv3, @NonNull TextView tv31,
      @NonNull TextView tv312, @NonNull TextView tv313, @NonNull TextView tv314,
      @NonNull TextView tv315, @NonNull TextView tv317, @NonNull TextView tv318, @NonNull TextView tv4,
      @NonNull TextView tv41, @NonNull TextView tv412, @NonNull TextView tv413, @NonNull TextView tv414,
      @NonNull TextView tv415, @NonNull TextView tv417, @NonNull TextView tv418, @NonNull TextView tv5,
      @NonNull TextView tv51, @NonNull TextView tv512, @NonNull TextView tv513, @NonNull TextView tv514,
      @NonNull TextView tv515, @NonNull TextView tv517, @NonNull TextView tv518, @NonNull TextView tv6,
      @NonNull TextView tv61, @NonNull TextView tv612, @NonNull TextView tv613, @NonNull TextView tv614,
      @NonNull TextView tv615, @NonNull TextView tv617, @NonNull TextView tv618,
      @NonNull TextView tvBangong, @NonNull TextView tvCustom1, @NonNull TextView tvCustom2,
      @NonNull TextView tvCustom3, @NonNull TextView tvCustom4, @NonNull TextView tvCustom5,
      @NonNull TextView tvCustom6, @NonNull TextView tvCustomtitle, @NonNull TextView tvJunxian,
      @NonNull TextView tvLv1, @NonNull TextView tvLv13, @NonNull TextView tvLv14,
      @NonNull TextView tvLv15, @NonNull TextView tvLv17, @NonNull TextView tvLv18,
      @NonNull TextView tvLv1Custom, @NonNull TextView tvLv2, @NonNull TextView tvLv23,
      @NonNull TextView tvLv24, @NonNull TextView tvLv25, @NonNull TextView tvLv27,
      @NonNull TextView tvLv28, @NonNull TextView tvLv2Custom, @NonNull TextView tvLv3,
      @NonNull TextView tvLv33, @NonNull TextView tvLv34, @NonNull TextView tvLv35,
      @NonNull TextView tvLv37, @NonNull TextView tvLv38, @NonNull TextView tvLv3Custom,
      @NonNull TextView tvLv4, @NonNull TextView tvLv43, @NonNull TextView tvLv44,
      @NonNull TextView tvLv45, @NonNull TextView tvLv47, @NonNull TextView tvLv48,
      @NonNull TextView tvLv4Custom, @NonNull TextView tvLv5, @NonNull TextView tvLv53,
      @NonNull TextView tvLv54, @NonNull TextView tvLv55, @NonNull TextView tvLv57,
      @NonNull TextView tvLv58, @NonNull TextView tvLv5Custom, @NonNull TextView tvLv6,
      @NonNull TextView tvLv63, @NonNull TextView tvLv64, @NonNull TextView tvLv65,
      @NonNull TextView tvLv67, @NonNull TextView tvLv68, @NonNull TextView tvLv6Custom,
      @NonNull TextView tvWangchong, @NonNull TextView tvWuxia, @NonNull TextView tvXiuxian,
      @NonNull TextView tvXuexiao) {
    // Each assignment only stores a reference. No view is modified, measured or given a listener
    // here.
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.defaultText = defaultText;
    this.ivEditbutton = ivEditbutton;
    this.ivHeadphoto = ivHeadphoto;
    this.ivHeadphoto2 = ivHeadphoto2;
    this.ivHeadphoto3 = ivHeadphoto3;
    this.ivHeadphoto4 = ivHeadphoto4;
    this.ivHeadphoto5 = ivHeadphoto5;
    this.ivHeadphoto7 = ivHeadphoto7;
    this.ivHeadphoto8 = ivHeadphoto8;
    this.ivZidingyi = ivZidingyi;
    this.llLv = llLv;
    this.llLv2 = llLv2;
    this.llLv3 = llLv3;
    this.llLv4 = llLv4;
    this.llLv44 = llLv44;
    this.llLv5 = llLv5;
    this.llLv7 = llLv7;
    this.llLv8 = llLv8;
    this.rlAddTitle = rlAddTitle;
    this.rlCustomtitle = rlCustomtitle;
    this.rlSettile = rlSettile;
    this.rlSettile2 = rlSettile2;
    this.rlSettile3 = rlSettile3;
    this.rlSettile4 = rlSettile4;
    this.rlSettile5 = rlSettile5;
    this.rlSettile6 = rlSettile6;
    this.rlSettile7 = rlSettile7;
    // Stores the nested binding object itself, not the View that bind found under title_rela.
    this.titleRela = titleRela;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv112 = tv112;
    this.tv113 = tv113;
    this.tv114 = tv114;
    this.tv115 = tv115;
    this.tv117 = tv117;
    this.tv118 = tv118;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv212 = tv212;
    this.tv213 = tv213;
    this.tv214 = tv214;
    this.tv215 = tv215;
    this.tv217 = tv217;
    this.tv218 = tv218;
    this.tv3 = tv3;
    this.tv31 = tv31;
    this.tv312 = tv312;
    this.tv313 = tv313;
    this.tv314 = tv314;
    this.tv315 = tv315;
    this.tv317 = tv317;
    this.tv318 = tv318;
    this.tv4 = tv4;
    this.tv41 = tv41;
    this.tv412 = tv412;
    this.tv413 = tv413;
    this.tv414 = tv414;
    this.tv415 = tv415;
    this.tv417 = tv417;
    this.tv418 = tv418;
    this.tv5 = tv5;
    this.tv51 = tv51;
    this.tv512 = tv512;
    this.tv513 = tv513;
    this.tv514 = tv514;
    this.tv515 = tv515;
    this.tv517 = tv517;
    this.tv518 = tv518;
    this.tv6 = tv6;
    this.tv61 = tv61;
    this.tv612 = tv612;
    this.tv613 = tv613;
    this.tv614 = tv614;
    this.tv615 = tv615;
    this.tv617 = tv617;
    this.tv618 = tv618;
    this.tvBangong = tvBangong;
    this.tvCustom1 = tvCustom1;
    this.tvCustom2 = tvCustom2;
    this.tvCustom3 = tvCustom3;
    this.tvCustom4 = tvCustom4;
    this.tvCustom5 = tvCustom5;
    this.tvCustom6 = tvCustom6;
    this.tvCustomtitle = tvCustomtitle;
    this.tvJunxian = tvJunxian;
    this.tvLv1 = tvLv1;
    this.tvLv13 = tvLv13;
    this.tvLv14 = tvLv14;
    this.tvLv15 = tvLv15;
    this.tvLv17 = tvLv17;
    this.tvLv18 = tvLv18;
    this.tvLv1Custom = tvLv1Custom;
    this.tvLv2 = tvLv2;
    this.tvLv23 = tvLv23;
    this.tvLv24 = tvLv24;
    this.tvLv25 = tvLv25;
    this.tvLv27 = tvLv27;
    this.tvLv28 = tvLv28;
    this.tvLv2Custom = tvLv2Custom;
    this.tvLv3 = tvLv3;
    this.tvLv33 = tvLv33;
    this.tvLv34 = tvLv34;
    this.tvLv35 = tvLv35;
    this.tvLv37 = tvLv37;
    this.tvLv38 = tvLv38;
    this.tvLv3Custom = tvLv3Custom;
    this.tvLv4 = tvLv4;
    this.tvLv43 = tvLv43;
    this.tvLv44 = tvLv44;
    this.tvLv45 = tvLv45;
    this.tvLv47 = tvLv47;
    this.tvLv48 = tvLv48;
    this.tvLv4Custom = tvLv4Custom;
    this.tvLv5 = tvLv5;
    this.tvLv53 = tvLv53;
    this.tvLv54 = tvLv54;
    this.tvLv55 = tvLv55;
    this.tvLv57 = tvLv57;
    this.tvLv58 = tvLv58;
    this.tvLv5Custom = tvLv5Custom;
    this.tvLv6 = tvLv6;
    this.tvLv63 = tvLv63;
    this.tvLv64 = tvLv64;
    this.tvLv65 = tvLv65;
    this.tvLv67 = tvLv67;
    this.tvLv68 = tvLv68;
    this.tvLv6Custom = tvLv6Custom;
    this.tvWangchong = tvWangchong;
    this.tvWuxia = tvWuxia;
    this.tvXiuxian = tvXiuxian;
    this.tvXuexiao = tvXuexiao;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the tree that inflate produced. A
   * caller that inflated without attaching must add this view to a container itself before the
   * widgets can appear.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The tree is built detached, so no LayoutParams are made from
   * the root's own layout attributes until it is added somewhere.
   */
  @NonNull
  public static MemberTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so nothing is attached and the addView branch in the three-argument
    // form is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and, when asked, attaches by hand with addView.
   * Passing the parent still lets the inflater build LayoutParams for the root that suit the
   * parent's type. When attachToParent is true the parent is dereferenced, so that case expects a
   * non-null parent.
   */
  @NonNull
  public static MemberTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned View is the layout's own root rather than the parent.
    // Bind needs that root both to search beneath it and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.member_title_layout, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws for a missing view, the tree has already been added
      // to the parent.
      parent.addView(root);
    }
    // All lookups and the failure check happen in bind, so both inflate forms share its
    // missing-view behaviour.
    return bind(root);
  }

  /**
   * Works on any view tree that is already built, not only one from inflate. That tree must
   * contain every ID below, and its top view must be a LinearLayout.
   */
  @NonNull
  public static MemberTitleLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out to the throw after the
    // block, and the only normal exit is the return at its end. Because id is set just before each
    // lookup, it always holds the ID that failed when a break happens.
    missingId: {
      id = R.id.Scroll_view;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // That null is the only failure this block checks.
      ScrollView Scroll_view = rootView.findViewById(id);
      if (Scroll_view == null) {
        break missingId;
      }

      // defaultText keeps its camel-case ID as both the local and the field name, unlike the
      // underscored IDs around it.
      id = R.id.defaultText;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      // Assigned to an ImageButton local. If the view under this ID has another class, the
      // implicit cast fails here with a ClassCastException, not with the missing-view message.
      id = R.id.iv_editbutton;
      ImageButton ivEditbutton = rootView.findViewById(id);
      if (ivEditbutton == null) {
        break missingId;
      }

      id = R.id.iv_headphoto;
      ImageView ivHeadphoto = rootView.findViewById(id);
      if (ivHeadphoto == null) {
        break missingId;
      }

      id = R.id.iv_headphoto2;
      ImageView ivHeadphoto2 = rootView.findViewById(id);
      if (ivHeadphoto2 == null) {
        break missingId;
      }

      // Example: if iv_headphoto3 is the first absent ID, the five lookups before it succeed, id
      // is set here, and the null check breaks out. The thrown message then ends with the full
      // resource name, a package prefix followed by :id/iv_headphoto3.
      id = R.id.iv_headphoto3;
      ImageView ivHeadphoto3 = rootView.findViewById(id);
      if (ivHeadphoto3 == null) {
        break missingId;
      }

      id = R.id.iv_headphoto4;
      ImageView ivHeadphoto4 = rootView.findViewById(id);
      if (ivHeadphoto4 == null) {
        break missingId;
      }

      id = R.id.iv_headphoto5;
      ImageView ivHeadphoto5 = rootView.findViewById(id);
      if (ivHeadphoto5 == null) {
        break missingId;
      }

      id = R.id.iv_headphoto7;
      ImageView ivHeadphoto7 = rootView.findViewById(id);
      if (ivHeadphoto7 == null) {
        break missingId;
      }

      id = R.id.iv_headphoto8;
      ImageView ivHeadphoto8 = rootView.findViewById(id);
      if (ivHeadphoto8 == null) {
        break missingId;
      }

      id = R.id.iv_zidingyi;
      ImageView ivZidingyi = rootView.findViewById(id);
      if (ivZidingyi == null) {
        break missingId;
      }

      id = R.id.ll_lv;
      LinearLayout llLv = rootView.findViewById(id);
      if (llLv == null) {
        break missingId;
      }

      id = R.id.ll_lv2;
      LinearLayout llLv2 = rootView.findViewById(id);
      if (llLv2 == null) {
        break missingId;
      }

      id = R.id.ll_lv3;
      LinearLayout llLv3 = rootView.findViewById(id);
      if (llLv3 == null) {
        break missingId;
      }

      id = R.id.ll_lv4;
      LinearLayout llLv4 = rootView.findViewById(id);
      if (llLv4 == null) {
        break missingId;
      }

      // The ID ll_lv4_4 goes into the local llLv4_4, which the constructor stores in the field
      // llLv44.
      id = R.id.ll_lv4_4;
      LinearLayout llLv4_4 = rootView.findViewById(id);
      if (llLv4_4 == null) {
        break missingId;
      }

      id = R.id.ll_lv5;
      LinearLayout llLv5 = rootView.findViewById(id);
      if (llLv5 == null) {
        break missingId;
      }

      id = R.id.ll_lv7;
      LinearLayout llLv7 = rootView.findViewById(id);
      if (llLv7 == null) {
        break missingId;
      }

      id = R.id.ll_lv8;
      LinearLayout llLv8 = rootView.findViewById(id);
      if (llLv8 == null) {
        break missingId;
      }

      // After the eight containers come the nine RelativeLayouts: rl_add_title, rl_customtitle,
      // then rl_settile through rl_settile7.
      id = R.id.rl_add_title;
      RelativeLayout rlAddTitle = rootView.findViewById(id);
      if (rlAddTitle == null) {
        break missingId;
      }

      id = R.id.rl_customtitle;
      RelativeLayout rlCustomtitle = rootView.findViewById(id);
      if (rlCustomtitle == null) {
        break missingId;
      }

      id = R.id.rl_settile;
      RelativeLayout rlSettile = rootView.findViewById(id);
      if (rlSettile == null) {
        break missingId;
      }

      id = R.id.rl_settile2;
      RelativeLayout rlSettile2 = rootView.findViewById(id);
      if (rlSettile2 == null) {
        break missingId;
      }

      id = R.id.rl_settile3;
      RelativeLayout rlSettile3 = rootView.findViewById(id);
      if (rlSettile3 == null) {
        break missingId;
      }

      id = R.id.rl_settile4;
      RelativeLayout rlSettile4 = rootView.findViewById(id);
      if (rlSettile4 == null) {
        break missingId;
      }

      id = R.id.rl_settile5;
      RelativeLayout rlSettile5 = rootView.findViewById(id);
      if (rlSettile5 == null) {
        break missingId;
      }

      id = R.id.rl_settile6;
      RelativeLayout rlSettile6 = rootView.findViewById(id);
      if (rlSettile6 == null) {
        break missingId;
      }

      id = R.id.rl_settile7;
      RelativeLayout rlSettile7 = rootView.findViewById(id);
      if (rlSettile7 == null) {
        break missingId;
      }

      // Looked up as a plain View, because its content belongs to a separate binding class.
      id = R.id.title_rela;
      View titleRela = rootView.findViewById(id);
      if (titleRela == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any tv_ lookup. Anything
      // TitleTabBarBinding.bind does about missing inner views therefore happens before any report
      // for the tv_ IDs.
      TitleTabBarBinding binding_titleRela = TitleTabBarBinding.bind(titleRela);

      // Every lookup from here to the end is a TextView: 48 in the tv_N groups, nine single-word
      // and custom IDs, 42 in the tv_lvN groups, then four more.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_1_1_2;
      TextView tv112 = rootView.findViewById(id);
      if (tv112 == null) {
        break missingId;
      }

      id = R.id.tv_1_1_3;
      TextView tv113 = rootView.findViewById(id);
      if (tv113 == null) {
        break missingId;
      }

      id = R.id.tv_1_1_4;
      TextView tv114 = rootView.findViewById(id);
      if (tv114 == null) {
        break missingId;
      }

      id = R.id.tv_1_1_5;
      TextView tv115 = rootView.findViewById(id);
      if (tv115 == null) {
        break missingId;
      }

      id = R.id.tv_1_1_7;
      TextView tv117 = rootView.findViewById(id);
      if (tv117 == null) {
        break missingId;
      }

      id = R.id.tv_1_1_8;
      TextView tv118 = rootView.findViewById(id);
      if (tv118 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_2_1_2;
      TextView tv212 = rootView.findViewById(id);
      if (tv212 == null) {
        break missingId;
      }

      id = R.id.tv_2_1_3;
      TextView tv213 = rootView.findViewById(id);
      if (tv213 == null) {
        break missingId;
      }

      id = R.id.tv_2_1_4;
      TextView tv214 = rootView.findViewById(id);
      if (tv214 == null) {
        break missingId;
      }

      id = R.id.tv_2_1_5;
      TextView tv215 = rootView.findViewById(id);
      if (tv215 == null) {
        break missingId;
      }

      id = R.id.tv_2_1_7;
      TextView tv217 = rootView.findViewById(id);
      if (tv217 == null) {
        break missingId;
      }

      id = R.id.tv_2_1_8;
      TextView tv218 = rootView.findViewById(id);
      if (tv218 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3_1;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_2;
      TextView tv312 = rootView.findViewById(id);
      if (tv312 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_3;
      TextView tv313 = rootView.findViewById(id);
      if (tv313 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_4;
      TextView tv314 = rootView.findViewById(id);
      if (tv314 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_5;
      TextView tv315 = rootView.findViewById(id);
      if (tv315 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_7;
      TextView tv317 = rootView.findViewById(id);
      if (tv317 == null) {
        break missingId;
      }

      id = R.id.tv_3_1_8;
      TextView tv318 = rootView.findViewById(id);
      if (tv318 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_4_1;
      TextView tv41 = rootView.findViewById(id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_4_1_2;
      TextView tv412 = rootView.findViewById(id);
      if (tv412 == null) {
        break missingId;
      }

      id = R.id.tv_4_1_3;
      TextView tv413 = rootView.findViewById(id);
      if (tv413 == null) {
        break missingId;
      }

      id = R.id.tv_4_1_4;
      TextView tv414 = rootView.findViewById(id);
      if (tv414 == null) {
        break missingId;
      }

      id = R.id.tv_4_1_5;
      TextView tv415 = rootView.findViewById(id);
      if (tv415 == null) {
        break missingId;
      }

      id = R.id.tv_4_1_7;
      TextView tv417 = rootView.findViewById(id);
      if (tv417 == null) {
        break missingId;
      }

      id = R.id.tv_4_1_8;
      TextView tv418 = rootView.findViewById(id);
      if (tv418 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_5_1;
      TextView tv51 = rootView.findViewById(id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv_5_1_2;
      TextView tv512 = rootView.findViewById(id);
      if (tv512 == null) {
        break missingId;
      }

      id = R.id.tv_5_1_3;
      TextView tv513 = rootView.findViewById(id);
      if (tv513 == null) {
        break missingId;
      }

      id = R.id.tv_5_1_4;
      TextView tv514 = rootView.findViewById(id);
      if (tv514 == null) {
        break missingId;
      }

      id = R.id.tv_5_1_5;
      TextView tv515 = rootView.findViewById(id);
      if (tv515 == null) {
        break missingId;
      }

      id = R.id.tv_5_1_7;
      TextView tv517 = rootView.findViewById(id);
      if (tv517 == null) {
        break missingId;
      }

      id = R.id.tv_5_1_8;
      TextView tv518 = rootView.findViewById(id);
      if (tv518 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_6_1;
      TextView tv61 = rootView.findViewById(id);
      if (tv61 == null) {
        break missingId;
      }

      id = R.id.tv_6_1_2;
      TextView tv612 = rootView.findViewById(id);
      if (tv612 == null) {
        break missingId;
      }

      id = R.id.tv_6_1_3;
      TextView tv613 = rootView.findViewById(id);
      if (tv613 == null) {
        break missingId;
      }

      id = R.id.tv_6_1_4;
      TextView tv614 = rootView.findViewById(id);
      if (tv614 == null) {
        break missingId;
      }

      id = R.id.tv_6_1_5;
      TextView tv615 = rootView.findViewById(id);
      if (tv615 == null) {
        break missingId;
      }

      id = R.id.tv_6_1_7;
      TextView tv617 = rootView.findViewById(id);
      if (tv617 == null) {
        break missingId;
      }

      id = R.id.tv_6_1_8;
      TextView tv618 = rootView.findViewById(id);
      if (tv618 == null) {
        break missingId;
      }

      // Sorted order puts tv_bangong between the tv_6 group and the tv_custom IDs.
      id = R.id.tv_bangong;
      TextView tvBangong = rootView.findViewById(id);
      if (tvBangong == null) {
        break missingId;
      }

      id = R.id.tv_custom1;
      TextView tvCustom1 = rootView.findViewById(id);
      if (tvCustom1 == null) {
        break missingId;
      }

      id = R.id.tv_custom2;
      TextView tvCustom2 = rootView.findViewById(id);
      if (tvCustom2 == null) {
        break missingId;
      }

      id = R.id.tv_custom3;
      TextView tvCustom3 = rootView.findViewById(id);
      if (tvCustom3 == null) {
        break missingId;
      }

      id = R.id.tv_custom4;
      TextView tvCustom4 = rootView.findViewById(id);
      if (tvCustom4 == null) {
        break missingId;
      }

      id = R.id.tv_custom5;
      TextView tvCustom5 = rootView.findViewById(id);
      if (tvCustom5 == null) {
        break missingId;
      }

      id = R.id.tv_custom6;
      TextView tvCustom6 = rootView.findViewById(id);
      if (tvCustom6 == null) {
        break missingId;
      }

      id = R.id.tv_customtitle;
      TextView tvCustomtitle = rootView.findViewById(id);
      if (tvCustomtitle == null) {
        break missingId;
      }

      id = R.id.tv_junxian;
      TextView tvJunxian = rootView.findViewById(id);
      if (tvJunxian == null) {
        break missingId;
      }

      // Start of the tv_lv groups. Each one begins with its bare tv_lvN ID, continues with five
      // numbered entries and ends with a _custom entry.
      id = R.id.tv_lv1;
      TextView tvLv1 = rootView.findViewById(id);
      if (tvLv1 == null) {
        break missingId;
      }

      id = R.id.tv_lv1_3;
      TextView tvLv13 = rootView.findViewById(id);
      if (tvLv13 == null) {
        break missingId;
      }

      id = R.id.tv_lv1_4;
      TextView tvLv14 = rootView.findViewById(id);
      if (tvLv14 == null) {
        break missingId;
      }

      id = R.id.tv_lv1_5;
      TextView tvLv15 = rootView.findViewById(id);
      if (tvLv15 == null) {
        break missingId;
      }

      id = R.id.tv_lv1_7;
      TextView tvLv17 = rootView.findViewById(id);
      if (tvLv17 == null) {
        break missingId;
      }

      id = R.id.tv_lv1_8;
      TextView tvLv18 = rootView.findViewById(id);
      if (tvLv18 == null) {
        break missingId;
      }

      // tv_lv1_custom closes group 1. The same _custom entry closes groups 2 to 6.
      id = R.id.tv_lv1_custom;
      TextView tvLv1Custom = rootView.findViewById(id);
      if (tvLv1Custom == null) {
        break missingId;
      }

      id = R.id.tv_lv2;
      TextView tvLv2 = rootView.findViewById(id);
      if (tvLv2 == null) {
        break missingId;
      }

      id = R.id.tv_lv2_3;
      TextView tvLv23 = rootView.findViewById(id);
      if (tvLv23 == null) {
        break missingId;
      }

      id = R.id.tv_lv2_4;
      TextView tvLv24 = rootView.findViewById(id);
      if (tvLv24 == null) {
        break missingId;
      }

      id = R.id.tv_lv2_5;
      TextView tvLv25 = rootView.findViewById(id);
      if (tvLv25 == null) {
        break missingId;
      }

      id = R.id.tv_lv2_7;
      TextView tvLv27 = rootView.findViewById(id);
      if (tvLv27 == null) {
        break missingId;
      }

      id = R.id.tv_lv2_8;
      TextView tvLv28 = rootView.findViewById(id);
      if (tvLv28 == null) {
        break missingId;
      }

      id = R.id.tv_lv2_custom;
      TextView tvLv2Custom = rootView.findViewById(id);
      if (tvLv2Custom == null) {
        break missingId;
      }

      id = R.id.tv_lv3;
      TextView tvLv3 = rootView.findViewById(id);
      if (tvLv3 == null) {
        break missingId;
      }

      id = R.id.tv_lv3_3;
      TextView tvLv33 = rootView.findViewById(id);
      if (tvLv33 == null) {
        break missingId;
      }

      id = R.id.tv_lv3_4;
      TextView tvLv34 = rootView.findViewById(id);
      if (tvLv34 == null) {
        break missingId;
      }

      id = R.id.tv_lv3_5;
      TextView tvLv35 = rootView.findViewById(id);
      if (tvLv35 == null) {
        break missingId;
      }

      id = R.id.tv_lv3_7;
      TextView tvLv37 = rootView.findViewById(id);
      if (tvLv37 == null) {
        break missingId;
      }

      id = R.id.tv_lv3_8;
      TextView tvLv38 = rootView.findViewById(id);
      if (tvLv38 == null) {
        break missingId;
      }

      id = R.id.tv_lv3_custom;
      TextView tvLv3Custom = rootView.findViewById(id);
      if (tvLv3Custom == null) {
        break missingId;
      }

      id = R.id.tv_lv4;
      TextView tvLv4 = rootView.findViewById(id);
      if (tvLv4 == null) {
        break missingId;
      }

      id = R.id.tv_lv4_3;
      TextView tvLv43 = rootView.findViewById(id);
      if (tvLv43 == null) {
        break missingId;
      }

      // tv_lv4_4 goes into the local tvLv44. The similarly named container was found earlier as
      // llLv4_4.
      id = R.id.tv_lv4_4;
      TextView tvLv44 = rootView.findViewById(id);
      if (tvLv44 == null) {
        break missingId;
      }

      id = R.id.tv_lv4_5;
      TextView tvLv45 = rootView.findViewById(id);
      if (tvLv45 == null) {
        break missingId;
      }

      id = R.id.tv_lv4_7;
      TextView tvLv47 = rootView.findViewById(id);
      if (tvLv47 == null) {
        break missingId;
      }

      id = R.id.tv_lv4_8;
      TextView tvLv48 = rootView.findViewById(id);
      if (tvLv48 == null) {
        break missingId;
      }

      id = R.id.tv_lv4_custom;
      TextView tvLv4Custom = rootView.findViewById(id);
      if (tvLv4Custom == null) {
        break missingId;
      }

      id = R.id.tv_lv5;
      TextView tvLv5 = rootView.findViewById(id);
      if (tvLv5 == null) {
        break missingId;
      }

      id = R.id.tv_lv5_3;
      TextView tvLv53 = rootView.findViewById(id);
      if (tvLv53 == null) {
        break missingId;
      }

      id = R.id.tv_lv5_4;
      TextView tvLv54 = rootView.findViewById(id);
      if (tvLv54 == null) {
        break missingId;
      }

      id = R.id.tv_lv5_5;
      TextView tvLv55 = rootView.findViewById(id);
      if (tvLv55 == null) {
        break missingId;
      }

      id = R.id.tv_lv5_7;
      TextView tvLv57 = rootView.findViewById(id);
      if (tvLv57 == null) {
        break missingId;
      }

      id = R.id.tv_lv5_8;
      TextView tvLv58 = rootView.findViewById(id);
      if (tvLv58 == null) {
        break missingId;
      }

      id = R.id.tv_lv5_custom;
      TextView tvLv5Custom = rootView.findViewById(id);
      if (tvLv5Custom == null) {
        break missingId;
      }

      id = R.id.tv_lv6;
      TextView tvLv6 = rootView.findViewById(id);
      if (tvLv6 == null) {
        break missingId;
      }

      id = R.id.tv_lv6_3;
      TextView tvLv63 = rootView.findViewById(id);
      if (tvLv63 == null) {
        break missingId;
      }

      id = R.id.tv_lv6_4;
      TextView tvLv64 = rootView.findViewById(id);
      if (tvLv64 == null) {
        break missingId;
      }

      id = R.id.tv_lv6_5;
      TextView tvLv65 = rootView.findViewById(id);
      if (tvLv65 == null) {
        break missingId;
      }

      id = R.id.tv_lv6_7;
      TextView tvLv67 = rootView.findViewById(id);
      if (tvLv67 == null) {
        break missingId;
      }

      id = R.id.tv_lv6_8;
      TextView tvLv68 = rootView.findViewById(id);
      if (tvLv68 == null) {
        break missingId;
      }

      id = R.id.tv_lv6_custom;
      TextView tvLv6Custom = rootView.findViewById(id);
      if (tvLv6Custom == null) {
        break missingId;
      }

      id = R.id.tv_wangchong;
      TextView tvWangchong = rootView.findViewById(id);
      if (tvWangchong == null) {
        break missingId;
      }

      id = R.id.tv_wuxia;
      TextView tvWuxia = rootView.findViewById(id);
      if (tvWuxia == null) {
        break missingId;
      }

      id = R.id.tv_xiuxian;
      TextView tvXiuxian = rootView.findViewById(id);
      if (tvXiuxian == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every required view is present and the block goes on to
      // build the binding.
      id = R.id.tv_xuexiao;
      TextView tvXuexiao = rootView.findViewById(id);
      if (tvXuexiao == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView to be a LinearLayout.
      // If it is not, a ClassCastException is thrown here instead of the missing-view error, and
      // only after every lookup has already run.
      return new MemberTitleLayoutBinding((LinearLayout) rootView, Scroll_view, defaultText,
          ivEditbutton, ivHeadphoto, ivHeadphoto2, ivHeadphoto3, ivHeadphoto4, ivHeadphoto5,
          ivHeadphoto7, ivHeadphoto8, ivZidingyi, llLv, llLv2, llLv3, llLv4, llLv4_4, llLv5, llLv7,
          llLv8, rlAddTitle, rlCustomtitle, rlSettile, rlSettile2, rlSettile3, rlSettile4,
          rlSettile5, rlSettile6, rlSettile7, binding_titleRela, tv1, tv11, tv112, tv113, tv114,
          tv115, tv117, tv118, tv2, tv21, tv212, tv213, tv214, tv215, tv217, tv218, tv3, tv31, tv312,
          tv313, tv314, tv315, tv317, tv318, tv4, tv41, tv412, tv413, tv414, tv415, tv417, tv418, tv5,
          tv51, tv512, tv513, tv514, tv515, tv517, tv518, tv6, tv61, tv612, tv613, tv614, tv615,
          tv617, tv618, tvBangong, tvCustom1, tvCustom2, tvCustom3, tvCustom4, tvCustom5, tvCustom6,
          tvCustomtitle, tvJunxian, tvLv1, tvLv13, tvLv14, tvLv15, tvLv17, tvLv18, tvLv1Custom, tvLv2,
          tvLv23, tvLv24, tvLv25, tvLv27, tvLv28, tvLv2Custom, tvLv3, tvLv33, tvLv34, tvLv35, tvLv37,
          tvLv38, tvLv3Custom, tvLv4, tvLv43, tvLv44, tvLv45, tvLv47, tvLv48, tvLv4Custom, tvLv5,
          tvLv53, tvLv54, tvLv55, tvLv57, tvLv58, tvLv5Custom, tvLv6, tvLv63, tvLv64, tvLv65, tvLv67,
          tvLv68, tvLv6Custom, tvWangchong, tvWuxia, tvXiuxian, tvXuexiao);
    }
    // Reached only through a break, with id holding the ID that was not found. getResourceName
    // turns that integer into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partial binding. The message names only the first missing ID, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
