/*
 * Checks that every value set on DialogParamsBuilder comes back unchanged from the built
 * DialogParams.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogParamsBuilderTest {
    /**
     * buildActivity().get() only creates the activity, without driving any lifecycle callbacks,
     * and it serves as the dialog's owner.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void builtParamsCarryEverySetValue() {
        Uri icon = Uri.parse("content://icons/1");
        // Each setter returns the builder, so the calls chain straight into build().
        DialogParams params = new DialogParamsBuilder(activity).setTitle("T").setMessage("M")
                .setButtons("Yes", "No").setIconUri(icon).setTag("tag").setCancelable(false)
                .setTheme(7).build();
        // assertSame checks that this is the same activity object, not merely an equal one.
        assertSame(activity, params.getActivity());
        assertEquals("T", params.getTitle());
        assertEquals("M", params.getMessage());
        assertEquals("Yes", params.getPrimaryText());
        assertEquals("No", params.getSecondaryText());
        assertEquals(icon, params.getIconUri());
        assertEquals("tag", params.getTag());
        assertFalse(params.isCancelable());
        assertEquals(7, params.getTheme());
    }
}
