/*
 * A Runnable that calls one of two static methods of TestSuiteActivity on the given activity:
 * action 0 runs d, and any other value runs c.
 */
package testsuite.action;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {
    public final int action;
    public final TestSuiteActivity activity;

    public TestSuiteTask(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                TestSuiteActivity.d(activity);
                break;
            // Every action value other than 0 takes this branch.
            default:
                TestSuiteActivity.c(activity);
                break;
        }
    }
}
