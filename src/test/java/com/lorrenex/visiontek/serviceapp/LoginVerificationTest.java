package com.lorrenex.visiontek.serviceapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrenex.visiontek.serviceapp.jsonparsers.LogIn_JsonParsers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginVerificationTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void knownUserWithRightPasswordIsVerifiedAndWrongPasswordRefused() throws Exception {
        assertTrue(new LogIn_JsonParsers("engineer1", "pass123", "dev1").getData());
        assertFalse(new LogIn_JsonParsers("engineer1", "wrong", "dev1").getData());
    }

    @Test
    public void passwordsWithUrlCharactersAreSentWhole() throws Exception {
        assertTrue(new LogIn_JsonParsers("sara.m", "Sara#55", "dev1").getData());
        assertTrue(new LogIn_JsonParsers("ravi.k", "R&d+7 %x", "dev1").getData());
        assertFalse(new LogIn_JsonParsers("sara.m", "Sara", "dev1").getData());
    }
}
