/*
 * Defines the app's Room database of nine tables with one accessor per DAO, plus hand-written
 * migrations that bring any older schema from version 1 up to version 8. getDatabase builds it
 * once with every migration registered and caches it in a volatile companion field. The open
 * callback reads that same field to reach the notification DAO, then inserts a row on a coroutine
 * scope supplied by whoever creates it.
 */
package com.tornera.tornera.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tornera.tornera.storage.entities.CommsModel
import com.tornera.tornera.storage.entities.InAppReviewRequest
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.storage.entities.JobsClaimedModel
import com.tornera.tornera.storage.entities.NoteModel
import com.tornera.tornera.storage.entities.NotePhotoModel
import com.tornera.tornera.storage.entities.PushNotification
import com.tornera.tornera.storage.entities.RewardPlanModel
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * version must equal the last migration's target, since Room throws on open when an older database
 * has no migration path and no destructive fallback is set.
 */
@Database(
    entities = [PushNotification::class, FormFieldAnswer::class, InAppReviewRequest::class, JobRestingStateModel::class,
        NoteModel::class, NotePhotoModel::class, RewardPlanModel::class, JobsClaimedModel::class, CommsModel::class],
    version = 8, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun pushNotificationDAO(): PushNotificationDAO
    abstract fun formAnswerDAO(): FormAnswerDAO
    abstract fun inAppReviewRequestDAO(): InAppReviewRequestDAO
    abstract fun jobRestingStateDAO(): JobRestingStateDAO
    abstract fun notesDAO(): NotesDAO
    abstract fun notePhotosDAO(): NotePhotosDAO
    abstract fun rewardPlanDAO(): RewardPlanDAO
    abstract fun jobsClaimedDAO(): JobsClaimedDAO
    abstract fun commsDAO(): CommsDao

    // Seeds a sample notification whenever the database is opened.
    private class AppDatabaseCallback(private val scope: CoroutineScope) : RoomDatabase.Callback() {
        /**
         * Reads INSTANCE because the callback has no other handle on the database; when it is
         * still null, nothing is inserted.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            INSTANCE?.let { database ->
                scope.launch {
                    // The DAO insert is blocking, so it runs on whatever dispatcher the given
                    // scope uses.
                    populateDatabase(database.pushNotificationDAO())
                }
            }
        }

        /**
         * The DAO insert uses REPLACE, so a stored row with the same primary key is overwritten,
         * read state included.
         */
        suspend fun populateDatabase(pushNotificationDAO: PushNotificationDAO) {
            val notification = PushNotification("1", "Availability",
                "You have 3 jobs available for the next week.", "BACKEND")
            notification.unread = true
            pushNotificationDAO.insert(notification)
        }
    }

    companion object {
        /**
         * Volatile so that a value assigned under the lock is visible on the unlocked fast path in
         * getDatabase.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * After migrating, Room checks the schema against the entity classes and throws if column
         * names, nullability, keys or type affinities differ.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'form_field_answer' " +
                        "(id TEXT NOT NULL, pageId TEXT NOT NULL, formId TEXT NOT NULL, answers TEXT NOT NULL, PRIMARY KEY('id'))")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'in_app_review_request' " +
                        "(userId TEXT NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY('userId'))")
            }
        }

        /**
         * SQLite gives TINYINT(1) INTEGER affinity and LONGTEXT TEXT affinity, which match Room's
         * Boolean and String columns.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'job_resting_state' " +
                        "(jobId TEXT NOT NULL, preMoveComplete TINYINT(1) NOT NULL, walkthroughComplete TINYINT(1) NOT NULL, " +
                        "issuesCount INTEGER NOT NULL, PRIMARY KEY('jobId'))")
                database.execSQL("CREATE TABLE 'notes' " +
                        "(noteId TEXT NOT NULL, jobId TEXT NOT NULL, noteTitle TEXT NOT NULL, " +
                        "noteText TEXT NOT NULL, notePhotos LONGTEXT NOT NULL, PRIMARY KEY('noteId'))")
                database.execSQL("CREATE TABLE 'note_photos' " +
                        "(photoId TEXT NOT NULL, noteId TEXT NOT NULL, jobId TEXT NOT NULL, " +
                        "photo LONGTEXT NOT NULL, PRIMARY KEY('photoId'))")
            }
        }

        /**
         * currentTier is the one nullable column in these migrations, so its entity field must be
         * nullable.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'reward_plans' " +
                        "(planName TEXT NOT NULL, currentTier INTEGER, PRIMARY KEY('planName'))")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'jobs_claimed' " +
                        "(jobId TEXT NOT NULL, isClaimed TINYINT(1) NOT NULL, PRIMARY KEY('jobId'))")
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'comms' " +
                        "(commsId TEXT NOT NULL, isRead TINYINT(1) NOT NULL, PRIMARY KEY('commsId'))")
            }
        }

        /**
         * Existing job rows need a value for the new NOT NULL column, and DEFAULT 0 gives them
         * false.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'job_resting_state' " +
                        "ADD COLUMN requestedInsuranceUpdate TINYINT(1) NOT NULL DEFAULT 0")
            }
        }

        /**
         * Returns the cached instance without locking when it is set, and otherwise builds it
         * under the companion's lock. Room runs migrations in order from the stored version: for
         * example, a version 5 file runs 5→6, then 6→7, then 7→8. Using applicationContext keeps
         * the long-lived singleton from holding an Activity.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                        MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
