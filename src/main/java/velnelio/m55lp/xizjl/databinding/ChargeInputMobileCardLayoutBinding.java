/*
 * Holds typed references to the charge_input_mobile_card_layout: a RelativeLayout root with an OK
 * Button and two EditTexts. It also holds two ImageView and LinearLayout pairs and an included
 * title bar, exposed as a TitleTabBarBinding. inflate builds the layout and hands its root to
 * bind. bind resolves all eight IDs in a fixed order, binds the title bar include right after
 * finding it, and then either builds the holder or throws an exception naming the first ID it
 * could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ChargeInputMobileCardLayoutBinding implements ViewBinding {
    /**
     * Unlike most layouts here the root is a RelativeLayout, so getRoot narrows its return type to
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btOk;

    /**
     * Stores the nested binding for the included title bar. Its root view is reached through
     * getRoot().
     */
    @NonNull
    public final TitleTabBarBinding chargMobileCardTitleLayout;

    @NonNull
    public final EditText etCardNum;

    @NonNull
    public final EditText etCardPwd;

    @NonNull
    public final ImageView imageShoujiliantong;

    @NonNull
    public final ImageView imageShoujiyidong;

    @NonNull
    public final LinearLayout linearLiantong;

    @NonNull
    public final LinearLayout linearYidong;

    /**
     * The constructor is private, so every instance comes from bind with all eight references
     * already checked for null.
     */
    private ChargeInputMobileCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btOk,
            @NonNull TitleTabBarBinding chargMobileCardTitleLayout, @NonNull EditText etCardNum,
            @NonNull EditText etCardPwd, @NonNull ImageView imageShoujiliantong, @NonNull ImageView imageShoujiyidong,
            @NonNull LinearLayout linearLiantong, @NonNull LinearLayout linearYidong) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.chargMobileCardTitleLayout = chargMobileCardTitleLayout;
        this.etCardNum = etCardNum;
        this.etCardPwd = etCardPwd;
        this.imageShoujiliantong = imageShoujiliantong;
        this.imageShoujiyidong = imageShoujiyidong;
        this.linearLiantong = linearLiantong;
        this.linearYidong = linearYidong;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargeInputMobileCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflate attaches nothing and applies no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargeInputMobileCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root. With true it
        // would be the parent, and the RelativeLayout cast in bind would be applied to the wrong
        // view.
        View root = inflater.inflate(R.layout.charge_input_mobile_card_layout, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargeInputMobileCardLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the view that was not
        // found.
        int id;
        // The lookups run in a fixed order: bt_ok, the title bar, the two EditTexts, the two
        // images, then the two LinearLayouts. If only linear_yidong is absent, the first seven
        // succeed and the exception names linear_yidong.
        missingId: {
            id = R.id.bt_ok;
            Button btOk = rootView.findViewById(id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.charg_mobile_card_title_layout;
            View chargMobileCardTitleLayout = rootView.findViewById(id);
            if (chargMobileCardTitleLayout == null) {
                break missingId;
            }
            // The title bar's own bind runs at this point, so a failure inside the include
            // surfaces before any of the card fields are checked.
            TitleTabBarBinding binding_chargMobileCardTitleLayout = TitleTabBarBinding.bind(chargMobileCardTitleLayout);

            id = R.id.et_card_num;
            EditText etCardNum = rootView.findViewById(id);
            if (etCardNum == null) {
                break missingId;
            }

            id = R.id.et_card_pwd;
            EditText etCardPwd = rootView.findViewById(id);
            if (etCardPwd == null) {
                break missingId;
            }

            id = R.id.image_shoujiliantong;
            ImageView imageShoujiliantong = rootView.findViewById(id);
            if (imageShoujiliantong == null) {
                break missingId;
            }

            id = R.id.image_shoujiyidong;
            ImageView imageShoujiyidong = rootView.findViewById(id);
            if (imageShoujiyidong == null) {
                break missingId;
            }

            id = R.id.linear_liantong;
            LinearLayout linearLiantong = rootView.findViewById(id);
            if (linearLiantong == null) {
                break missingId;
            }

            id = R.id.linear_yidong;
            LinearLayout linearYidong = rootView.findViewById(id);
            if (linearYidong == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root. Any other root type throws
            // ClassCastException.
            return new ChargeInputMobileCardLayoutBinding((RelativeLayout) rootView, btOk,
                    binding_chargMobileCardTitleLayout, etCardNum, etCardPwd, imageShoujiliantong, imageShoujiyidong,
                    linearLiantong, linearYidong);
        }
        // Reached only after a break. It turns the failed ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
