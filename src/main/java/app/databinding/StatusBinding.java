/*
 * Declares the typed view fields of a status row and inflates that row from the item_server
 * layout. The constructor only stores the six views it is given and passes 0 to ViewDataBinding as
 * the count of observed local fields. inflate hands the layout id to inflateInternal with no
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import roksa.vpn.android.R;

public abstract class StatusBinding extends androidx.databinding.ViewDataBinding {

    public final static int DEFAULT_FLAG = 0x0;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView mainFlagImage;
    public final androidx.appcompat.widget.AppCompatImageView statusImage;
    public final android.widget.TextView textCount;
    public final android.widget.TextView descText;

    public StatusBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView mainFlagImage
        , androidx.appcompat.widget.AppCompatImageView statusImage
        , android.widget.TextView textCount
        , android.widget.TextView descText
        ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.mainFlagImage = mainFlagImage;
        this.statusImage = statusImage;
        this.textCount = textCount;
        this.descText = descText;
    }

    /**
     * With attachToRoot true the inflated view is added to root, as with LayoutInflater; with
     * false, root only supplies layout parameters.
     */
    public static StatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_server, root, attachToRoot, null);
    }
}
