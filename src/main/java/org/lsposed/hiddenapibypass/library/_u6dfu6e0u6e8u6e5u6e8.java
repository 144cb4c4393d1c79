package org.lsposed.hiddenapibypass.library;

/**
 * Guard for ParcelImpl's read and the field buffer's getters: returns a constant of the sign under
 * which the guarded code runs.
 */
public class _u6dfu6e0u6e8u6e5u6e8 {
    public static int _۟ۡۢۨ() {
        return 1;
    }
}
