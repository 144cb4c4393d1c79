package mirrorb.android.app.servertransaction;

/** Holds the default background colour. */
public class TransactionCalls {
    public static String encodedDefaultColor() {
        return "#3F51B5";
    }
}
