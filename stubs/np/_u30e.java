package np;

import android.content.Context;

/**
 * Stand-in for the SDK's own check, whose code is not in this source and whose name hides what it
 * checks; it is treated as a licence check. It answers false, so every screen that runs it exits,
 * unless a test's own call to passForTest() has set it to pass.
 */
public class _u30e {
    private static boolean passed;

    public static void passForTest() {
        passed = true;
    }

    public static boolean _̍(Context context) {
        return passed;
    }
}
