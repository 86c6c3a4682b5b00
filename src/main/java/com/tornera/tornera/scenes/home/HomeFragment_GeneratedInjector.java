/*
 * Declares the injection entry point that fills a HomeFragment's dependencies.
 */
package com.tornera.tornera.scenes.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
