package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds twenty final view fields, set once in the constructor. The constructor's parameter order
 * matches the field order, so adding or moving a view means changing every caller's argument list
 * in step.
 */
public abstract class HomeFragmentBinding
  extends ViewDataBinding
{
  public final TextView adWatch;
  public final MaterialButton btnAddTime;
  public final MaterialButton btnUpdate;
  public final ConstraintLayout clBtn;
  public final ConstraintLayout clCountry;
  public final ImageView ivArrow;
  public final AppCompatImageView ivMainFlag;
  public final ConstraintLayout llHeader;
  public final ConstraintLayout llPremiumBottom;
  public final ConstraintLayout llTimer;
  public final ProgressBar pbCurrentConfig;
  public final ConstraintLayout rootBottomSheet;
  public final RecyclerView rvServers;
  public final TextView tvCountDownTimer;
  public final TextView tvCurrentServerName;
  public final TextView tvCurrentServerSubName;
  public final TextView tvIsFree;
  public final TextView tvVersion;
  public final View vCollapsing;
  public final View view1;
  
  public HomeFragmentBinding(Object component, View root, TextView adWatch, MaterialButton btnAddTime, MaterialButton btnUpdate, ConstraintLayout clBtn, ConstraintLayout clCountry, ImageView ivArrow, AppCompatImageView ivMainFlag, ConstraintLayout llHeader, ConstraintLayout llPremiumBottom, ConstraintLayout llTimer, ProgressBar pbCurrentConfig, ConstraintLayout rootBottomSheet, RecyclerView rvServers, TextView tvCountDownTimer, TextView tvCurrentServerName, TextView tvCurrentServerSubName, TextView tvIsFree, TextView tvVersion, View vCollapsing, View view1)
  {
    // Passes 0 in the slot that BaseBinding names localFieldCount.
    super(component, root, 0);
    this.adWatch = adWatch;
    this.btnAddTime = btnAddTime;
    this.btnUpdate = btnUpdate;
    this.clBtn = clBtn;
    this.clCountry = clCountry;
    this.ivArrow = ivArrow;
    this.ivMainFlag = ivMainFlag;
    this.llHeader = llHeader;
    this.llPremiumBottom = llPremiumBottom;
    this.llTimer = llTimer;
    this.pbCurrentConfig = pbCurrentConfig;
    this.rootBottomSheet = rootBottomSheet;
    this.rvServers = rvServers;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvCurrentServerName = tvCurrentServerName;
    this.tvCurrentServerSubName = tvCurrentServerSubName;
    this.tvIsFree = tvIsFree;
    this.tvVersion = tvVersion;
    this.vCollapsing = vCollapsing;
    this.view1 = view1;
  }
  // The names the main screen's helpers read some of these views by.
  public MaterialButton getPremiumButton() { return btnAddTime; }
  public TextView getPremiumText() { return adWatch; }
  public MaterialButton getServerSwitch() { return btnUpdate; }
  public MaterialButton getConnectToggle() { return btnUpdate; }
  public TextView getTimeText() { return tvCountDownTimer; }
  public TextView getCountryName() { return tvCurrentServerName; }
  public TextView getServerAddress() { return tvCurrentServerSubName; }
  public TextView getAccountStatusText() { return tvIsFree; }
  public ImageView getImgArrow() { return ivArrow; }
}
