/*
 * Checks that a successful Google sign-in result handed to the login screen signs the member in
 * and, on first use, creates a member carrying the Google id and display name. The test builds the
 * account, wraps it in the result intent, delivers it to the activity and then reads the shared
 * store.
 */
package com.bravemex.android.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.bravemex.android.StandInTest;
import com.bravemex.util.MyMember;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Sign in with Google: Google's own sign-in is not rebuilt; the test hands its result (request
 * 9001) to NewLoginActivity, which posts the account to /login.
 */
public class GoogleLoginTest extends StandInTest {

    @Test
    public void googleAccountSignsInAndIsRegisteredOnFirstUse() throws Exception {
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-778\",\"email\":\"dewi@example.com\","
                + "\"displayName\":\"Dewi Lestari\",\"expirationTime\":4102444800,"
                + "\"obfuscatedIdentifier\":\"g-778\",\"grantedScopes\":[]}");
        // These two extras are the keys the sign-in result is read from, so renaming either makes
        // the result look empty.
        Intent result = new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The call is made directly, with the request code and an OK result, so no real Google
        // screen is started.
        login.onActivityResult(9001, Activity.RESULT_OK, result);

        waitFor(MyMember::isLoggedIn);
        // Two lookups: by the session token the app now holds, to check the Google id, and by
        // e-mail, to check the name.
        assertEquals("g-778", store.memberFor(MyMember.getToken()).get("google_id").getAsString());
        assertEquals("Dewi Lestari", store.memberByEmail("dewi@example.com").get("fullname").getAsString());
    }
}
