/*
 * Declares the Hilt method that injects the dependencies of a
 * ThirdPartyCrewWorkerListSelectBottomSheet.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker;

public interface ThirdPartyCrewWorkerListSelectBottomSheet_GeneratedInjector {
  void injectThirdPartyCrewWorkerListSelectBottomSheet(
      ThirdPartyCrewWorkerListSelectBottomSheet thirdPartyCrewWorkerListSelectBottomSheet);
}
