package com.mitetia.loveasmr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends HostedTest {

    LoginActivity open(String type) {
        // The type extra picks the form shown first: "login" or "join".
        Intent i = new Intent(app, LoginActivity.class).putExtra("source", "volunteer").putExtra("type", type);
        return Robolectric.buildActivity(LoginActivity.class, i).setup().get();
    }

    static void type(EditText input, String text) {
        // Only the text is set. No key events reach the field.
        input.setText(text);
    }

    static void enter(EditText input) {
        // A key-down of Enter alone submits the form.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity a = open("login");
        assertTrue(shown(a.loginLayout) && !shown(a.registerLayout));
        type(a.loginUsernameInput, "listener");
        type(a.loginPasswordInput, "listen123");
        a.loginButton.performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The id the server gives the "listener" account.
        assertEquals(7, app.getUserId());
        assertFalse(app.getToken().isEmpty());
        // Type 1 after logging in. Before, it is 0, as the refusal tests check.
        assertEquals(1, app.getAccountType());
    }

    @Test
    public void refusedLoginShowsMessageAndForm() throws Exception {
        LoginActivity a = open("login");
        type(a.loginUsernameInput, "listener");
        type(a.loginPasswordInput, "wrong");
        enter(a.loginPasswordInput);
        await(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(a.loginLayout) && !a.isFinishing());
        // Without startApp there is no guest, so the id stays 0.
        assertEquals(0, app.getUserId());
    }

    @Test
    public void register() throws Exception {
        startApp();
        // startApp gives a guest id, and registering keeps it: the guest becomes the new account.
        int guest = app.getUserId();
        LoginActivity a = open("join");
        assertTrue(shown(a.registerLayout) && !shown(a.loginLayout));
        a.showLoginButton.performClick();
        assertTrue(shown(a.loginLayout) && !shown(a.registerLayout));
        a.showRegisterButton.performClick();
        assertTrue(shown(a.registerLayout));
        type(a.registerUsernameInput, "nightowl");
        type(a.registerNicknameInput, "Night Owl");
        type(a.registerPasswordInput, "owl123");
        type(a.registerConfirmInput, "owl123");
        enter(a.registerConfirmInput);
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(guest, app.getUserId());
        assertEquals(1, app.getAccountType());
        // the server keeps the new account: it logs in
        LoginActivity b = open("login");
        type(b.loginUsernameInput, "nightowl");
        type(b.loginPasswordInput, "owl123");
        b.loginButton.performClick();
        await(b::isFinishing);
        // Logging in as the new account gives back the same id.
        assertEquals(guest, app.getUserId());
    }

    @Test
    public void loginFormRefusals() throws Exception {
        startApp();
        LoginActivity a = open("login");
        type(a.loginPasswordInput, "listen123");
        a.loginButton.performClick();
        // These checks run before anything is sent, so the toast is there without waiting.
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast());
        type(a.loginUsernameInput, "listener");
        // A password of spaces only counts as empty.
        type(a.loginPasswordInput, " ");
        a.loginButton.performClick();
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a.loginLayout));

        a.showRegisterButton.performClick();
        type(a.registerNicknameInput, "Owl");
        type(a.registerPasswordInput, "owl123");
        type(a.registerConfirmInput, "owl123");
        a.registerButton.performClick();
        assertEquals("Username and passwords are required.", ShadowToast.getTextOfLatestToast());
        type(a.registerUsernameInput, "nightowl");
        // Matching is checked only once all fields are filled.
        type(a.registerConfirmInput, "owl124");
        a.registerButton.performClick();
        assertEquals("Passwords don't match.", ShadowToast.getTextOfLatestToast());
        // nothing was sent: the form stays
        assertTrue(shown(a.registerLayout));

        // The server refuses this name although it differs from "listener" only in case.
        type(a.registerUsernameInput, "Listener");
        type(a.registerConfirmInput, "owl123");
        a.registerButton.performClick();
        await(() -> "The username Listener is taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The failed registration leaves the guest's account type 0.
        assertEquals(0, app.getAccountType());
    }
}
