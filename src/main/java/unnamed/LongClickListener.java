/*
 * Reports long presses in a WebView to page script. The hit-test result is mapped to a number and
 * passed, with its extra text, to a script that names the function held in the activity's
 * lastingValue. Nothing is sent when that name is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.strings.StringDecoder;

class LongClickListener implements View.OnLongClickListener {
    private final WebViewSetup owner;

    @Override
    public boolean onLongClick(View v) {
        WebView myWebView = (WebView) v;
        WebView.HitTestResult result = myWebView.getHitTestResult();
        String imgUrl = null;
        String linkUrl = null;
        String imgsUrl = null;
        if (result != null) {
            // Codes sent: image 1, image inside a link 2, link 3, geo address 4, email 5, phone 6.
            // Any other hit type sends nothing.
            switch (result.getType()) {
                case WebView.HitTestResult.PHONE_TYPE:
                    String phone = result.getExtra();
                    tyget(6, phone);
                    break;
                case WebView.HitTestResult.GEO_TYPE:
                    String geo = result.getExtra();
                    tyget(4, geo);
                    break;
                case WebView.HitTestResult.EMAIL_TYPE:
                    String emailUrl = result.getExtra();
                    tyget(5, emailUrl);
                    break;
                case WebView.HitTestResult.IMAGE_TYPE:
                    imgUrl = result.getExtra();
                    tyget(1, imgUrl);
                    break;
                case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                    linkUrl = result.getExtra();
                    tyget(3, linkUrl);
                    break;
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                    imgsUrl = result.getExtra();
                    tyget(2, imgsUrl);
                    break;
            }
        }
        // Returning false leaves the long press unconsumed, so the WebView's own long-press
        // handling still runs.
        return false;
    }

    private void tyget(int type, String extra) {

        if (!TextUtils.isEmpty(WebViewSetup.getActivity(owner).lastingValue)) {
            // The extra is joined in as is, without quoting, so a null extra becomes the text
            // null.
            String script = StringDecoder.getTygetHead() + WebViewSetup.getActivity(owner).lastingValue + StringDecoder.getTygetTypePrefix() + type + StringDecoder.getTygetExtraPrefix() + extra + StringDecoder.getScriptEnd();
            WebViewSetup.getActivity(owner).currentWebView.evaluateJavascript(script, null);
        }
    }

    LongClickListener(WebViewSetup owner) {
        this.owner = owner;
    }
}
