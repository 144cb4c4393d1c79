package mirrorb.android.service.persistentdata;

/**
 * Guard for DialogParamsBuilder.getTitle: returns a constant of the sign under which the guarded
 * code runs.
 */
public class PersistentDataHelper {
    public static int getPsData() {
        return -1;
    }
}
