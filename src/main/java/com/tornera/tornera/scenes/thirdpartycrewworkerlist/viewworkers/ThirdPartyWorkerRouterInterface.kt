/*
 * Navigation actions for the worker list: show one worker, or add one.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers

import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

interface ThirdPartyWorkerRouterInterface {
    fun navigateToWorkerDetails(worker: ThirdPartyWorkerModel)
    fun navigateToAddWorker()
}
