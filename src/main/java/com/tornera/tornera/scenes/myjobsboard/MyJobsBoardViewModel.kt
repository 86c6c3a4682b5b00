/*
 * Exposes the repository's marketplace flag, with upstream work moved to Dispatchers.Default while
 * collectors keep their own context.
 */
package com.tornera.tornera.scenes.myjobsboard

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MyJobsBoardViewModel: ViewModel() {
    private val repository = MyJobsBoardRepository()

    val isUserMarketplace: Flow<Boolean> = repository.getIsUserMarketplace().flowOn(Dispatchers.Default)
}
