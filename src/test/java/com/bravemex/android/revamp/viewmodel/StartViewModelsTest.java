/*
 * Feeds a book link to DeeplinkViewModel and waits for its LiveData to hold an app link. That link
 * is parsed as an intent URI to check the target screen and its book_id extra.
 */
package com.bravemex.android.revamp.viewmodel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravemex.android.StandInTest;

import java.net.URI;

import org.junit.Test;

/** The start's deep-link check against the stand-in. */
public class StartViewModelsTest extends StandInTest {

    @Test
    public void deepLinkResolvesToItsScreen() throws Exception {
        DeeplinkViewModel vm = new DeeplinkViewModel();
        vm.validateDeeplink(URI.create("https://reader.example/book/502-a-title"));
        waitFor(() -> vm.getAppLinkLiveData().getValue() != null);
        Intent screen = Intent.parseUri(vm.getAppLinkLiveData().getValue().toString(), Intent.URI_ANDROID_APP_SCHEME);
        assertEquals("com.bravemex.android.book.BookDetailActivity", screen.getComponent().getClassName());
        // 502 is the number in front of the slug in the link path.
        assertEquals(502L, screen.getLongExtra("book_id", 0));
    }
}
