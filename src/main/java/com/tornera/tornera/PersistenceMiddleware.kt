/*
 * Redux middleware that passes each action down the chain and then writes the whole store state,
 * using Java object serialisation, to the storage file held by the shared ReduxWorker. The write
 * happens in a coroutine on the main dispatcher, under a mutex.
 */
package com.tornera.tornera

import com.tornera.tornera.workers.ReduxWorker
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import redux.api.Dispatcher
import redux.api.Store
import redux.api.enhancer.Middleware

class PersistenceMiddleware<S> : Middleware<S> {

    private val mutex = Mutex()
    override fun dispatch(store: Store<S>, next: Dispatcher, action: Any): Any {
        // The work is launched and not awaited, so the caller gets Unit at once rather than the
        // downstream result. The action reaches the next dispatcher later, not within this call.
        GlobalScope.launch(Dispatchers.Main) { doDispatch(store, next, action) }
        return Unit
    }

    // The mutex serialises dispatches so the state writes to the storage file don't interleave
    private suspend fun doDispatch(store: Store<S>?, next: Dispatcher?, action: Any?): Any = mutex.withLock {
        val result = next?.dispatch(action)

        // Throws if ReduxWorker has not been configured, because sharedInstance or its storageFile
        // is then null.
        val storageFile = ReduxWorker.sharedInstance?.storageFile!!
        if (!storageFile.exists()) {
            storageFile.createNewFile()
        }

        // FileOutputStream truncates the file, so each write replaces the previous snapshot with
        // the latest state.
        val fileOut = FileOutputStream(storageFile)
        val bufferedOut = BufferedOutputStream(fileOut)
        val objectOut = ObjectOutputStream(bufferedOut)

        objectOut.writeObject(store?.getState())
        objectOut.close()
        bufferedOut.close()
        fileOut.close()

        result!!
    }
}
