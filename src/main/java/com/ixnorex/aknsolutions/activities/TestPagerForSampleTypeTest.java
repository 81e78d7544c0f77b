package com.ixnorex.aknsolutions.activities;

import android.os.Bundle;

/**
 * Taking a sample test (test type "3"): as TestPager, except that a sample test is not registered as
 * started (Instructions opens it at once, and AllTestAdaptor does not refresh its status), so there is
 * no attempt to resume: it starts afresh each time it is opened, and the server keeps no temporary copy
 * of it. ButterKnife binds it with its own TestPagerForSampleTypeTest_ViewBinding.
 */
public class TestPagerForSampleTypeTest extends TestPager {

    // opened now, not re-created (e.g. the screen turned)
    boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already known should loadQuestions run from there.
        opened = savedInstanceState == null;
        super.onCreate(savedInstanceState);
    }

    @Override
    void loadQuestions() {
        if (opened) {
            // Stored answers are wiped only on a fresh open, so a turned screen keeps the answers
            // given so far.
            mydb.deleteAllTestData(testObj.getTestId(), email);
        }
        super.loadQuestions();
    }

    /**
     * A sample test keeps no temporary copy.
     */
    @Override
    void saveTempTest() {
    }

    @Override
    void clearTempTest() {
        // With no temporary copy to clear, this only closes the test.
        closeTest();
    }
}
