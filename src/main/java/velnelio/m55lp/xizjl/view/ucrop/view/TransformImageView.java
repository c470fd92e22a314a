package velnelio.m55lp.xizjl.view.ucrop.view;

/** The crop image view's events: the picture loaded (or failed to) and the user scaled or turned it. */
public interface TransformImageView {
    interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
