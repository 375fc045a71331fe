/*
 * Holds the app's custom permission name as a constant for code.
 */
package ws.android.catalog;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="ws.android.catalog.permission.C2D_MESSAGE";
    }
}
