/*
 * Binds the dialog_mblive_more layout, whose MaxHeightNest root contains a RoundLinearLayout, two
 * RecyclerViews, a TextView and a plain View. bind looks up five children in order and exposes the
 * root twice, as getRoot() and as rlRoot. inflate delegates to bind after optionally attaching the
 * root. An instance exists only when every lookup succeeds; otherwise a NullPointerException names
 * the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.MaxHeightNest;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogMbliveMoreBinding implements ViewBinding {
  @NonNull
  private final MaxHeightNest rootView;

  @NonNull
  public final RoundLinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerMoreGame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final MaxHeightNest rlRoot;

  @NonNull
  public final TextView tvDialogMoreSetting;

  @NonNull
  public final View viewShowMoreLine;

  /**
   * Private so that only bind, after all lookups, can build an instance.
   */
  private DialogMbliveMoreBinding(@NonNull MaxHeightNest rootView, @NonNull RoundLinearLayout llTop,
      @NonNull RecyclerView recyclerMoreGame, @NonNull RecyclerView recyclerView,
      @NonNull MaxHeightNest rlRoot, @NonNull TextView tvDialogMoreSetting,
      @NonNull View viewShowMoreLine) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.recyclerMoreGame = recyclerMoreGame;
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
    this.tvDialogMoreSetting = tvDialogMoreSetting;
    this.viewShowMoreLine = viewShowMoreLine;
  }

  @Override
  @NonNull
  public MaxHeightNest getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMbliveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMbliveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. attachToParent true then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mblive_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMbliveMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_top;
      RoundLinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_more_game;
      RecyclerView recyclerMoreGame = rootView.findViewById(id);
      if (recyclerMoreGame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root serves as rlRoot directly, so no lookup or null check is needed. The cast fails
      // with ClassCastException if the root is another class, before the remaining two lookups
      // run.
      MaxHeightNest rlRoot = (MaxHeightNest) rootView;

      id = R.id.tv_dialog_more_setting;
      TextView tvDialogMoreSetting = rootView.findViewById(id);
      if (tvDialogMoreSetting == null) {
        break missingId;
      }

      id = R.id.view_show_more_line;
      // Kept as a plain View, so any view class under this id is accepted.
      View viewShowMoreLine = rootView.findViewById(id);
      if (viewShowMoreLine == null) {
        break missingId;
      }

      return new DialogMbliveMoreBinding((MaxHeightNest) rootView, llTop, recyclerMoreGame,
          recyclerView, rlRoot, tvDialogMoreSetting, viewShowMoreLine);
    }
    // id is the last value set before the break. The rlRoot step never changes it, so it always
    // names a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
