package io.intercom.android.sdk.identity;
/**
 * withUserId and withEmail drop their values in this stub, unlike the SDK's Registration, which
 * keeps them for registerIdentifiedUser.
 */
public class Registration { public static Registration create() { return new Registration(); } public Registration withUserId(String id) { return this; } public Registration withEmail(String e) { return this; } }
