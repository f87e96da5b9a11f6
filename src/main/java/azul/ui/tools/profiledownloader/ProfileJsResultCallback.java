/*
 * Receives the string result of a WebView JavaScript evaluation and updates ProfileImageActivity's
 * binding. Kind 0 treats the value as an image source: it hides the input area and button, shows
 * the top layout and loads the image into the avatar. Any other kind expects three comma-separated
 * counts, in the order posts, followers, following. These fill nameText, subNameText and countText
 * with the followers, following and posts counts respectively. Failures only print a message and
 * leave the views as they were.
 */
package azul.ui.tools.profiledownloader;

import android.view.View;
import android.webkit.ValueCallback;

import azul.checker.AppConstants;

import com.appbroker.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

// ValueCallback<String>: kind 0 receives the image source, any other kind the profile counts
public final class ProfileJsResultCallback implements ValueCallback<String> {
    /**
     * Fixed per callback instance and chosen by whoever creates it. Only 0 is special; every other
     * value takes the counts branch.
     */
    public final int resultKind;
    public final ProfileImageActivity host;

    public ProfileJsResultCallback(ProfileImageActivity host, int resultKind) {
        this.resultKind = resultKind;
        this.host = host;
    }

    @Override
    public final void onReceiveValue(String result) {
        int resultKind = this.resultKind;
        ProfileImageActivity host = this.host;
        String jsValue = result;
        switch (resultKind) {
            case 0:
                // A null or empty result skips every view change and only logs the failure.
                if (jsValue != null && jsValue.length() > 0) {
                    String msg = "Image source: " + jsValue;
                    System.out.println(msg);

                    View cvInput = host.getBinding().layoutBottom;
                    cvInput.setVisibility(View.GONE);

                    View btnSearch = host.getBinding().button;
                    btnSearch.setVisibility(View.GONE);

                    View cvImage = host.getBinding().layoutTop;
                    cvImage.setVisibility(View.VISIBLE);

                    RoundedImageView imageUrl = host.getBinding().avatarImage;
                    // The value arrives JSON-encoded, so a string keeps its surrounding double
                    // quotes. Every quote is removed before the value is used as an image source.
                    String sanitizedImageSource = jsValue.replace("\"", "");
                    AppConstants.INSTANCE.loadImage(imageUrl, sanitizedImageSource);
                } else {
                    System.out.println("Failed to get image source.");
                }
                break;
            default:
                // Quotes are stripped before splitting. For example, "\"120, 4500, 300\"" becomes
                // ["120", " 4500", " 300"], and trimming gives posts 120, followers 4500,
                // following 300.
                List data = jsValue != null ? Arrays.asList(jsValue.replace("\"", "").split(",")) : null;
                String resultMessage;
                // A count that itself contains a comma, such as "1,234", splits into more than
                // three parts and falls to the failure message.
                if (data != null && data.size() == 3) {
                    String posts = StringsKt.trim((String) data.get(0)).toString();
                    String followers = StringsKt.trim((String) data.get(1)).toString();
                    String following = StringsKt.trim((String) data.get(2)).toString();

                    // "%,d" groups digits, e.g. 12345 becomes "12,345" in an English locale. A
                    // count that is not a whole int, such as "1.2M", is shown as the page gives it.
                    try {
                        // With the example values, nameText shows "4,500", subNameText "300" and
                        // countText "120". If any parse throws, the catch overwrites all three
                        // fields with the raw trimmed strings, including fields already formatted.
                        host.getBinding().nameText.setText(String.format("%,d", Integer.parseInt(followers)));
                        host.getBinding().subNameText.setText(String.format("%,d", Integer.parseInt(following)));
                        host.getBinding().countText.setText(String.format("%,d", Integer.parseInt(posts)));
                    } catch (NumberFormatException e) {
                        host.getBinding().nameText.setText(followers);
                        host.getBinding().subNameText.setText(following);
                        host.getBinding().countText.setText(posts);
                    }
                    resultMessage = "Posts: " + posts + ", Followers: " + followers + ", Following: " + following;
                } else {
                    resultMessage = "Failed to read values.";
                }
                System.out.println(resultMessage);
                break;
        }
    }
}
