/*
 * Declares the activity injection method that the ActivityC component implements.
 */
package com.tornera.tornera;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
