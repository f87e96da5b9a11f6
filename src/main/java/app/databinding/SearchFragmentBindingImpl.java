/*
 * Builds the search-screen binding from an inflated tree. mapBindings collects the root and
 * nineteen id-mapped views into a twenty-slot array, and the private constructor passes eleven of
 * them to the parent's fields and keeps the root frame itself. Afterwards the binding tags the
 * root, marks itself dirty and requests a first rebind, which only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.appbroker.roundedimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import roksa.vpn.android.R;

public class SearchFragmentBindingImpl
  extends SearchFragmentBinding
{
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;
  /**
   * The FrameLayout taken from slot 0 of the mapped array.
   */
  public final FrameLayout rootFrame;
  
  // Maps view ids to their index in the bound views array
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.buttonBack, 1);
    idMap.put(R.id.gl_start, 2);
    idMap.put(R.id.gl_end, 3);
    idMap.put(R.id.gl_top, 4);
    idMap.put(R.id.gl_middle, 5);
    idMap.put(R.id.tvPayment, 6);
    idMap.put(R.id.tvDesc, 7);
    idMap.put(R.id.cvImage, 8);
    idMap.put(R.id.cv_report, 9);
    idMap.put(R.id.tvFollowing, 10);
    idMap.put(R.id.tvFollowers, 11);
    idMap.put(R.id.tvPosts, 12);
    idMap.put(R.id.pb, 13);
    idMap.put(R.id.ivImage, 14);
    idMap.put(R.id.cvInput, 15);
    idMap.put(R.id.tilId, 16);
    idMap.put(R.id.etId, 17);
    idMap.put(R.id.btnSearch, 18);
    idMap.put(R.id.webview, 19);
  }
  
  public SearchFragmentBindingImpl(View root)
  {
    // Twenty slots: index 0 for the root frame and 1 to 19 from viewIdMap; null component and null
    // includes mean no binding component or included layouts.
    this(root, ViewDataBinding.mapBindings(null, root, 20, null, viewIdMap));
  }
  
  private SearchFragmentBindingImpl(View root, Object[] views)
  {
    // Arguments follow the id table: views[18] is btnSearch for button, views[1] is buttonBack for
    // linearLayout, and views[11], views[10] and views[12] are tvFollowers, tvFollowing and
    // tvPosts for nameText, subNameText and countText.
    super(null, root, (MaterialButton)views[18], (LinearLayoutCompat)views[1], (ConstraintLayout)views[8], (ConstraintLayout)views[15], (TextInputEditText)views[17], (RoundedImageView)views[14], (TextInputLayout)views[16], (AppCompatTextView)views[11], (AppCompatTextView)views[10], (AppCompatTextView)views[12], (WebView)views[19]);
    // Set after super returns; invalidateAll at the end replaces it with 1.
    this.dirtyFlags = -1L;
    // These casts check each slot's view type and throw ClassCastException on a mismatch.
    LinearLayoutCompat reportLayout = (LinearLayoutCompat)views[9];
    Guideline endGuideline = (Guideline)views[3];
    Guideline middleGuideline = (Guideline)views[5];
    Guideline startGuideline = (Guideline)views[2];
    Guideline topGuideline = (Guideline)views[4];
    ProgressBar progressBar = (ProgressBar)views[13];
    TextView descText = (TextView)views[7];
    TextView paymentText = (TextView)views[6];
    this.rootFrame = (FrameLayout)views[0];
    // Sets the root frame's tag to null; setRootTag then attaches this binding to the root view so
    // it can be found from the view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
