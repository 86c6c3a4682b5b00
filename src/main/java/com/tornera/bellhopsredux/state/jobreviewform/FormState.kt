package com.tornera.bellhopsredux.state.jobreviewform

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.jobreviewform.models.Form
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

/**
 * Only forms survive serialization; the loading and error flags are transient and reset on every
 * restore.
 */
class FormState : Serializable {
    var forms = mutableMapOf<UUID, Form>()

    companion object {
        private const val serialVersionUID: Long = 1
    }

    /**
     * Values that are not serializable.
     */
    @Transient var gettingJobReviewForm: Boolean = false

    @Transient var getJobReviewFormError: TorneraError? = null

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // Java deserialization skips the Kotlin initializer, so a stream without forms would leave
        // this null despite its non-null type.
        forms = forms ?: mutableMapOf()

        // Restored state never claims a request is in flight or failed.
        gettingJobReviewForm = false
        getJobReviewFormError = null
    }
}
