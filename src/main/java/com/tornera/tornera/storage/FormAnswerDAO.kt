/*
 * Room DAO for saved form answers, which can be reached by answer id, by page, or by whole form
 * for bulk deletion; an insert overwrites any answer with the same id.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer

@Dao
interface FormAnswerDAO {
    @Query("SELECT * FROM form_field_answer WHERE id = :id")
    fun getFormFieldAnswer(id: String): FormFieldAnswer?

    @Query("SELECT * FROM form_field_answer WHERE pageId = :pageId")
    fun getFormFieldAnswersFromPageId(pageId: String): MutableList<FormFieldAnswer>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(formFieldAnswer: FormFieldAnswer)

    @Delete
    fun deleteFormFieldAnswer(formFieldAnswer: FormFieldAnswer)

    /**
     * Removes every answer of a form in one statement, whatever page it sits on.
     */
    @Query("DELETE FROM form_field_answer WHERE formId = :formId")
    fun deleteFormAnswers (formId: String)

    @Query("DELETE FROM form_field_answer WHERE id = :id")
    fun deleteFormFieldAnswer(id: String)
}
