package strings.text.table;

/**
 * The control-flow state tokens of DialogParamsBuilder: each is three characters whose hashCode()
 * is the case label of the next step, so every step runs once and the loop returns.
 */
public class StringDecoder {
    public static String initialState() { return "\u06e7\u06e2\u06e2"; }
    public static String stateAfterActivity() { return "\u06e3\u06e8\u06e2"; }
    public static String stateAfterCancelable() { return "\u06e4\u06df\u06e2"; }
    public static String stateAfterTheme() { return "\u06e4\u06e0\u06e3"; }
    public static String stateAfterTag() { return "\u06e0\u06e5\u06e1"; }
    public static String stateAfterDefault() { return "\u06e0\u06e5\u06e1"; }
    public static String buttonsInitialState() { return "\u06e4\u06e4\u06e4"; }
    public static String stateAfterPrimaryText() { return "\u06df\u06df\u06df"; }
    public static String stateAfterSecondaryText() { return "\u06e3\u06e5\u06e5"; }
}
