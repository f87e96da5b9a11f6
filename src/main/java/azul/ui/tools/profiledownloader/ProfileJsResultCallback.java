package azul.ui.tools.profiledownloader;

import android.view.View;
import android.webkit.ValueCallback;

import azul.checker.AppConstants;

import com.appbroker.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

import nj.k_2;

// ValueCallback<String>: kind 0 receives the image source, any other kind the profile counts
public final class ProfileJsResultCallback implements ValueCallback {
    /**
     * 0 selects the image branch; any other value selects the counts branch.
     */
    public final int resultKind;
    public final ProfileImageActivity host;

    public ProfileJsResultCallback(ProfileImageActivity host, int resultKind) {
        this.resultKind = resultKind;
        this.host = host;
    }

    @Override
    public final void onReceiveValue(Object result) {
        int resultKind = this.resultKind;
        ProfileImageActivity host = this.host;
        String jsValue = (String) result;
        switch (resultKind) {
            case 0:
                // A null or empty result only logs; all views stay as they were.
                if (jsValue != null && jsValue.length() > 0) {
                    String msg = "Image source: " + jsValue;
                    System.out.println(msg);

                    View cvInput = host.getBinding().cvInput;
                    cvInput.setVisibility(View.GONE);

                    View btnSearch = host.getBinding().btnSearch;
                    btnSearch.setVisibility(View.GONE);

                    View cvImage = host.getBinding().cvImage;
                    cvImage.setVisibility(View.VISIBLE);

                    RoundedImageView imageUrl = host.getBinding().ivImage;
                    String sanitizedImageSource = k_2.I0(jsValue, "\"", "");
                    AppConstants.loadImage(imageUrl, sanitizedImageSource);
                } else {
                    System.out.println("Failed to get image source.");
                }
                break;
            default:
                List data = jsValue != null ? k_2.M0(k_2.I0(jsValue, "\"", ""), new String[]{","}, 0, 6) : null;
                String resultMessage;
                // Exactly three parts are required, read in order as posts, followers, following.
                if (data != null && data.size() == 3) {
                    String posts = k_2.X0((String) data.get(0)).toString();
                    String followers = k_2.X0((String) data.get(1)).toString();
                    String following = k_2.X0((String) data.get(2)).toString();

                    // Integer.parseInt throws NumberFormatException for non-numeric parts or
                    // values outside int range; nothing here catches it. "%,d" groups digits, e.g.
                    // 12345 becomes "12,345" in an English locale.
                    host.getBinding().nameText.setText(String.format("%,d", Arrays.copyOf(new Object[]{Integer.parseInt(followers)}, 1)));
                    host.getBinding().subNameText.setText(String.format("%,d", Arrays.copyOf(new Object[]{Integer.parseInt(following)}, 1)));
                    host.getBinding().countText.setText(String.format("%,d", Arrays.copyOf(new Object[]{Integer.parseInt(posts)}, 1)));
                    resultMessage = "Posts: " + posts + ", Followers: " + followers + ", Following: " + following;
                } else {
                    resultMessage = "Failed to read values.";
                }
                // Output goes to standard output only; nothing on screen shows a failure.
                System.out.println(resultMessage);
                break;
        }
    }
}
