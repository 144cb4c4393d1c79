package org.lsposed.hiddenapibypass.library;

/**
 * Guard for ParcelImpl's read and the field buffer's getters: returns a constant of the sign under
 * which the guarded code runs.
 */
public class LibraryFlags {
    public static int value() {
        return 1;
    }
}
