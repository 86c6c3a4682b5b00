/*
 * Declares the application injection method that the root SingletonC component implements.
 */
package com.tornera.tornera;

public interface MainApplication_GeneratedInjector {
    void injectMainApplication(MainApplication mainApplication);
}
