/*
 * Builds PurchaseAgreementActivity, clicks iv_back and checks that finish() was called.
 * isFinishing turns true as soon as finish() runs, without further lifecycle steps.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertTrue;

import com.drareza.app.AppTest;
import com.drareza.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PurchaseAgreementActivityTest extends AppTest {

    /** The agreement screen shows and its back button closes it. */
    @Test
    public void backCloses() {
        PurchaseAgreementActivity activity = Robolectric.buildActivity(PurchaseAgreementActivity.class).setup().get();
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
