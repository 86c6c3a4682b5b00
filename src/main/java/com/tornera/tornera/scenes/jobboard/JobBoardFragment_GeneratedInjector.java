/*
 * Declares the member-injection entry point that a Dagger component implements for
 * JobBoardFragment.
 */
package com.tornera.tornera.scenes.jobboard;

public interface JobBoardFragment_GeneratedInjector {
  void injectJobBoardFragment(JobBoardFragment jobBoardFragment);
}
