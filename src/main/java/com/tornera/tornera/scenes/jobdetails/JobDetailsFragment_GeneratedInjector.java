/*
 * Declares the member-injection entry point that a Dagger component implements for
 * JobDetailsFragment.
 */
package com.tornera.tornera.scenes.jobdetails;

public interface JobDetailsFragment_GeneratedInjector {
  void injectJobDetailsFragment(JobDetailsFragment jobDetailsFragment);
}
