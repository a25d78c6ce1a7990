package com.obdenex.user.audit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.obdenex.host.Backend;
import com.obdenex.user.dto.RegisterReplyDTO;
import com.obdenex.user.dto.UserDTO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.user.LoginSession;

/** Job 7: only a driver whose registration audit passed may go online; the others are told why. */
@RunWith(RobolectricTestRunner.class)
public class AuditCheckerTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        Backend.server(); // before the app starts, so that it reads its server setting from there
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** All the texts of the dialog that came up, joined. */
    private static String shownText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    @Test
    public void aPassedAuditLetsTheDriverGoOnlineWithoutADialog() {
        assertFalse(AuditChecker.INSTANCE.isAuditBlocked(activity, "AGREE"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPendingOrMissingAuditBlocksAndSaysItIsUnderReview() {
        assertTrue(AuditChecker.INSTANCE.isAuditBlocked(activity, "WAITING"));
        assertTrue(shownText().contains("注册信息审核中"));
        assertTrue(AuditChecker.INSTANCE.isAuditBlocked(activity, null));
    }

    @Test
    public void aRefusedAuditBlocksAndShowsTheRefusalReason() {
        UserDTO user = new UserDTO();
        user.registerApply = new RegisterReplyDTO();
        user.registerApply.setRefuseReason("证件照片不清晰");
        LoginSession.getInstance().saveUser(user);

        assertTrue(AuditChecker.INSTANCE.isAuditBlocked(activity, "REFUSE"));
        String text = shownText();
        assertTrue(text, text.contains("注册审核未通过") && text.contains("证件照片不清晰"));
    }
}
