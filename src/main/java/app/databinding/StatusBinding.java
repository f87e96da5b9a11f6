package app.databinding;

import android.view.View;

/**
 * Holds the status panel's views. It declares no variables to bind.
 */
public abstract class StatusBinding extends androidx.databinding.ViewDataBinding {

    public final static int DEFAULT_FLAG = 0x0;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView mainFlagImage;
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    public final android.widget.TextView statusText;
    public final android.widget.TextView countryText;

    public StatusBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView mainFlagImage
        , androidx.appcompat.widget.AppCompatImageView arrowImage
        , android.widget.TextView statusText
        , android.widget.TextView countryText
        ) {
        // Zero local fields, so nothing is observed and a rebind has nothing to update.
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.mainFlagImage = mainFlagImage;
        this.arrowImage = arrowImage;
        this.statusText = statusText;
        this.countryText = countryText;
    }
}
