/*
 * Forwards each received broadcast to MainActivity.szweb on the receiving context.
 */
package mt.webapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class detection extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((MainActivity) context).szweb();
    }
}
