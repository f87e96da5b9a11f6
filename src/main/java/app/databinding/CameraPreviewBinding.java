/*
 * Plain holder for the camera screen's root frame, image view and preview view, each set once in
 * the constructor; it does not extend ViewDataBinding, so no rebinding applies to it.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

public final class CameraPreviewBinding
{
  public final ImageView imageView;
  public final FrameLayout rootView;
  public final PreviewView previewView;
  
  public CameraPreviewBinding(FrameLayout rootView, ImageView imageView, PreviewView previewView)
  {
    this.rootView = rootView;
    this.imageView = imageView;
    this.previewView = previewView;
  }
}
