/*
 * Builds the SQLite open helper for AppDatabase around a RoomOpenHelper delegate that creates,
 * drops, opens and checks nine tables, and serves each DAO as a single, lazily created instance
 * bound to this database. Room calls createOpenHelper and createInvalidationTracker while the
 * database is built; the delegate's callbacks run when SQLite creates, migrates or opens the file,
 * and onOpen stores the open database in mDatabase and starts change tracking. Table names repeat
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table that is added or renamed has to change in all five, together with the
 * version and the identity hash.
 */
package com.tornera.tornera.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database class for AppDatabase: the version 8 tables, their schema check after a
 * migration, and one DAO instance of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and filled at most once by its getter, so threads that skip the
  // lock still see a fully built DAO.
  private volatile PushNotificationDAO _pushNotificationDAO;

  private volatile FormAnswerDAO _formAnswerDAO;

  private volatile InAppReviewRequestDAO _inAppReviewRequestDAO;

  private volatile JobRestingStateDAO _jobRestingStateDAO;

  private volatile NotesDAO _notesDAO;

  private volatile NotePhotosDAO _notePhotosDAO;

  private volatile RewardPlanDAO _rewardPlanDAO;

  private volatile JobsClaimedDAO _jobsClaimedDAO;

  private volatile CommsDao _commsDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 8 is compared with the version stored in the file when it opens: an older file runs
    // the configured migrations, or dropAllTables and then createAllTables when destructive
    // fallback is allowed. The identity hash passed after this delegate has to equal the one
    // inserted into room_master_table in createAllTables; on open Room compares the stored hash
    // with it and refuses a file whose hash differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing on a table that is already there; title is the
        // only column in this table that may hold NULL, matching its false notNull flag in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `push_notifications` (`notificationId` TEXT NOT NULL, `title` TEXT, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `receivedOn` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `form_field_answer` (`id` TEXT NOT NULL, `pageId` TEXT NOT NULL, `formId` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_review_request` (`userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Each jobId has at most one row, so an insert for a jobId that already has a row fails on
        // the primary key unless the DAO statement replaces or ignores.
        db.execSQL("CREATE TABLE IF NOT EXISTS `job_resting_state` (`jobId` TEXT NOT NULL, `preMoveComplete` INTEGER NOT NULL, `walkthroughComplete` INTEGER NOT NULL, `issuesCount` INTEGER NOT NULL, `requestedInsuranceUpdate` INTEGER NOT NULL, PRIMARY KEY(`jobId`))");
        // notes keeps notePhotos as a single TEXT column next to the separate note_photos table;
        // nothing in the schema keeps the two in step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`noteId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `noteTitle` TEXT NOT NULL, `noteText` TEXT NOT NULL, `notePhotos` TEXT NOT NULL, PRIMARY KEY(`noteId`))");
        // note_photos repeats noteId and jobId without any foreign key, so SQLite itself does not
        // remove photo rows when their note row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `note_photos` (`photoId` TEXT NOT NULL, `noteId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`photoId`))");
        // currentTier is the only nullable INTEGER column in the whole schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reward_plans` (`planName` TEXT NOT NULL, `currentTier` INTEGER, PRIMARY KEY(`planName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `jobs_claimed` (`jobId` TEXT NOT NULL, `isClaimed` INTEGER NOT NULL, PRIMARY KEY(`jobId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `comms` (`commsId` TEXT NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`commsId`))");
        // room_master_table is created after the app's tables and then receives the identity hash,
        // which Room reads on later opens to detect a schema that no longer matches this class.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row under the fixed id, so creating the tables again
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccaddd80b89cf77b8ca70545235e40b4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drop order does not matter because no table references another; the names must match
        // createAllTables, or a destructive migration leaves old tables behind.
        db.execSQL("DROP TABLE IF EXISTS `push_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `form_field_answer`");
        db.execSQL("DROP TABLE IF EXISTS `in_app_review_request`");
        db.execSQL("DROP TABLE IF EXISTS `job_resting_state`");
        db.execSQL("DROP TABLE IF EXISTS `notes`");
        db.execSQL("DROP TABLE IF EXISTS `note_photos`");
        db.execSQL("DROP TABLE IF EXISTS `reward_plans`");
        db.execSQL("DROP TABLE IF EXISTS `jobs_claimed`");
        db.execSQL("DROP TABLE IF EXISTS `comms`");
        // The callback list is read into a local once, and the null check and the loop both use
        // that local.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback learns of the destructive migration after every table is
            // gone and before createAllTables runs again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Runs once, when the file is first created, after createAllTables, so callbacks can
            // seed rows into empty tables.
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the callbacks run, so code they trigger that reads mDatabase finds this
        // open database; the invalidation tracker is set up on it next, also before any callback.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers Room left in the file before migrations alter tables; none
        // of the tables declared here use FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is rebuilt after migrations, since there are no FTS tables or views whose triggers
      // would need to be restored.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Runs after the migrations: each table must have the columns, types (by affinity), null
       * rules and primary key the DAOs expect.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each map's capacity equals the column count; each Column gives name, affinity, notNull,
        // primary key position (1 for the key, 0 otherwise), default value and source.
        final HashMap<String, TableInfo.Column> _columnsPushNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsPushNotifications.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotifications.put("receivedOn", new TableInfo.Column("receivedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotifications.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign keys and indices are empty; TableInfo.equals compares foreign keys
        // as well as columns, so a foreign key left on this table by a migration fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushNotifications = new TableInfo("push_notifications", _columnsPushNotifications, _foreignKeysPushNotifications, _indicesPushNotifications);
        final TableInfo _existingPushNotifications = TableInfo.read(db, "push_notifications");
        // The check stops at the first table that differs; the message names it and prints the
        // expected and found definitions, and Room then refuses to open the database.
        if (!_infoPushNotifications.equals(_existingPushNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "push_notifications.\n"
                  + " Expected:\n" + _infoPushNotifications + "\n"
                  + " Found:\n" + _existingPushNotifications);
        }
        // form_field_answer is checked the same way; its four columns are all NOT NULL with TEXT
        // affinity and id alone in the primary key, so a column declared VARCHAR would still pass
        // because its affinity is TEXT.
        final HashMap<String, TableInfo.Column> _columnsFormFieldAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsFormFieldAnswer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldAnswer.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldAnswer.put("formId", new TableInfo.Column("formId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFormFieldAnswer.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFormFieldAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFormFieldAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFormFieldAnswer = new TableInfo("form_field_answer", _columnsFormFieldAnswer, _foreignKeysFormFieldAnswer, _indicesFormFieldAnswer);
        final TableInfo _existingFormFieldAnswer = TableInfo.read(db, "form_field_answer");
        if (!_infoFormFieldAnswer.equals(_existingFormFieldAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "form_field_answer.\n"
                  + " Expected:\n" + _infoFormFieldAnswer + "\n"
                  + " Found:\n" + _existingFormFieldAnswer);
        }
        // Types are compared by affinity: a timestamp declared BIGINT passes as INTEGER, while one
        // declared BOOLEAN gets NUMERIC and one declared with no type gets BLOB, and both of those
        // fail.
        final HashMap<String, TableInfo.Column> _columnsInAppReviewRequest = new HashMap<String, TableInfo.Column>(2);
        _columnsInAppReviewRequest.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppReviewRequest.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppReviewRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppReviewRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppReviewRequest = new TableInfo("in_app_review_request", _columnsInAppReviewRequest, _foreignKeysInAppReviewRequest, _indicesInAppReviewRequest);
        final TableInfo _existingInAppReviewRequest = TableInfo.read(db, "in_app_review_request");
        if (!_infoInAppReviewRequest.equals(_existingInAppReviewRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "in_app_review_request.\n"
                  + " Expected:\n" + _infoInAppReviewRequest + "\n"
                  + " Found:\n" + _existingInAppReviewRequest);
        }
        // job_resting_state expects five NOT NULL columns; a migration that adds, say,
        // requestedInsuranceUpdate as a nullable INTEGER fails here even though SQLite would
        // accept the table.
        final HashMap<String, TableInfo.Column> _columnsJobRestingState = new HashMap<String, TableInfo.Column>(5);
        _columnsJobRestingState.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobRestingState.put("preMoveComplete", new TableInfo.Column("preMoveComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobRestingState.put("walkthroughComplete", new TableInfo.Column("walkthroughComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobRestingState.put("issuesCount", new TableInfo.Column("issuesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobRestingState.put("requestedInsuranceUpdate", new TableInfo.Column("requestedInsuranceUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobRestingState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobRestingState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobRestingState = new TableInfo("job_resting_state", _columnsJobRestingState, _foreignKeysJobRestingState, _indicesJobRestingState);
        final TableInfo _existingJobRestingState = TableInfo.read(db, "job_resting_state");
        if (!_infoJobRestingState.equals(_existingJobRestingState)) {
          return new RoomOpenHelper.ValidationResult(false, "job_resting_state.\n"
                  + " Expected:\n" + _infoJobRestingState + "\n"
                  + " Found:\n" + _existingJobRestingState);
        }
        // Each table is compared on its own and in this order, so a mismatch in notes ends the
        // check before note_photos is even read.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(5);
        _columnsNotes.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("noteTitle", new TableInfo.Column("noteTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("noteText", new TableInfo.Column("noteText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("notePhotos", new TableInfo.Column("notePhotos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(db, "notes");
        if (!_infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "notes.\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // photoId is the only key column, so a composite key of photoId and noteId would give
        // noteId position 2 instead of 0 and fail.
        final HashMap<String, TableInfo.Column> _columnsNotePhotos = new HashMap<String, TableInfo.Column>(4);
        _columnsNotePhotos.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotePhotos.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotePhotos.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotePhotos.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotePhotos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotePhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotePhotos = new TableInfo("note_photos", _columnsNotePhotos, _foreignKeysNotePhotos, _indicesNotePhotos);
        final TableInfo _existingNotePhotos = TableInfo.read(db, "note_photos");
        if (!_infoNotePhotos.equals(_existingNotePhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "note_photos.\n"
                  + " Expected:\n" + _infoNotePhotos + "\n"
                  + " Found:\n" + _existingNotePhotos);
        }
        // currentTier must stay nullable: a migration that declares it NOT NULL fails here, and so
        // does one that makes it a nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsRewardPlans = new HashMap<String, TableInfo.Column>(2);
        _columnsRewardPlans.put("planName", new TableInfo.Column("planName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardPlans.put("currentTier", new TableInfo.Column("currentTier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardPlans = new TableInfo("reward_plans", _columnsRewardPlans, _foreignKeysRewardPlans, _indicesRewardPlans);
        final TableInfo _existingRewardPlans = TableInfo.read(db, "reward_plans");
        if (!_infoRewardPlans.equals(_existingRewardPlans)) {
          return new RoomOpenHelper.ValidationResult(false, "reward_plans.\n"
                  + " Expected:\n" + _infoRewardPlans + "\n"
                  + " Found:\n" + _existingRewardPlans);
        }
        // jobs_claimed and comms below each have one TEXT key and one INTEGER NOT NULL column, and
        // both are read and compared the same way.
        final HashMap<String, TableInfo.Column> _columnsJobsClaimed = new HashMap<String, TableInfo.Column>(2);
        _columnsJobsClaimed.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobsClaimed.put("isClaimed", new TableInfo.Column("isClaimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobsClaimed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobsClaimed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobsClaimed = new TableInfo("jobs_claimed", _columnsJobsClaimed, _foreignKeysJobsClaimed, _indicesJobsClaimed);
        final TableInfo _existingJobsClaimed = TableInfo.read(db, "jobs_claimed");
        if (!_infoJobsClaimed.equals(_existingJobsClaimed)) {
          return new RoomOpenHelper.ValidationResult(false, "jobs_claimed.\n"
                  + " Expected:\n" + _infoJobsClaimed + "\n"
                  + " Found:\n" + _existingJobsClaimed);
        }
        final HashMap<String, TableInfo.Column> _columnsComms = new HashMap<String, TableInfo.Column>(2);
        _columnsComms.put("commsId", new TableInfo.Column("commsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComms.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComms = new TableInfo("comms", _columnsComms, _foreignKeysComms, _indicesComms);
        final TableInfo _existingComms = TableInfo.read(db, "comms");
        if (!_infoComms.equals(_existingComms)) {
          return new RoomOpenHelper.ValidationResult(false, "comms.\n"
                  + " Expected:\n" + _infoComms + "\n"
                  + " Found:\n" + _existingComms);
        }
        // Reached only after all nine tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ccaddd80b89cf77b8ca70545235e40b4");
    // Name and context come from Room's configuration, where a null name means an in-memory
    // database; the factory in the configuration decides which SQLite implementation opens the
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the nine tables
    // listed are observed; a query on a table left out of this list would never hear of its
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_notifications","form_field_answer","in_app_review_request","job_resting_state","notes","note_photos","reward_plans","jobs_claimed","comms");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so a failure partway through leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `push_notifications`");
      _db.execSQL("DELETE FROM `form_field_answer`");
      _db.execSQL("DELETE FROM `in_app_review_request`");
      _db.execSQL("DELETE FROM `job_resting_state`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `note_photos`");
      _db.execSQL("DELETE FROM `reward_plans`");
      _db.execSQL("DELETE FROM `jobs_claimed`");
      _db.execSQL("DELETE FROM `comms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended either way; a full WAL checkpoint moves
      // the logged changes into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can match
    // them against the converters given to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PushNotificationDAO.class, PushNotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormAnswerDAO.class, FormAnswerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppReviewRequestDAO.class, InAppReviewRequestDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobRestingStateDAO.class, JobRestingStateDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDAO.class, NotesDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotePhotosDAO.class, NotePhotosDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RewardPlanDAO.class, RewardPlanDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(JobsClaimedDAO.class, JobsClaimedDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommsDao.class, CommsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto migrations are declared, so any step up to version 8 has to come from
    // migrations or fallback set on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list on each call; with no auto migrations there is nothing to build from the
    // specs map.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PushNotificationDAO pushNotificationDAO() {
    // Double-checked: the unlocked read serves the common case, and the locked re-check keeps two
    // threads from each building a PushNotificationDAO_Impl.
    if (_pushNotificationDAO != null) {
      return _pushNotificationDAO;
    } else {
      synchronized(this) {
        if(_pushNotificationDAO == null) {
          _pushNotificationDAO = new PushNotificationDAO_Impl(this);
        }
        return _pushNotificationDAO;
      }
    }
  }

  @Override
  public FormAnswerDAO formAnswerDAO() {
    // Same once-only pattern; all callers share one FormAnswerDAO_Impl for the life of this
    // database object.
    if (_formAnswerDAO != null) {
      return _formAnswerDAO;
    } else {
      synchronized(this) {
        if(_formAnswerDAO == null) {
          _formAnswerDAO = new FormAnswerDAO_Impl(this);
        }
        return _formAnswerDAO;
      }
    }
  }

  @Override
  public InAppReviewRequestDAO inAppReviewRequestDAO() {
    if (_inAppReviewRequestDAO != null) {
      return _inAppReviewRequestDAO;
    } else {
      synchronized(this) {
        if(_inAppReviewRequestDAO == null) {
          _inAppReviewRequestDAO = new InAppReviewRequestDAO_Impl(this);
        }
        return _inAppReviewRequestDAO;
      }
    }
  }

  @Override
  public JobRestingStateDAO jobRestingStateDAO() {
    // Every getter locks on this database object, so while one DAO is being built, another getter
    // whose DAO is still empty waits briefly.
    if (_jobRestingStateDAO != null) {
      return _jobRestingStateDAO;
    } else {
      synchronized(this) {
        if(_jobRestingStateDAO == null) {
          _jobRestingStateDAO = new JobRestingStateDAO_Impl(this);
        }
        return _jobRestingStateDAO;
      }
    }
  }

  @Override
  public NotesDAO notesDAO() {
    if (_notesDAO != null) {
      return _notesDAO;
    } else {
      synchronized(this) {
        if(_notesDAO == null) {
          _notesDAO = new NotesDAO_Impl(this);
        }
        return _notesDAO;
      }
    }
  }

  @Override
  public NotePhotosDAO notePhotosDAO() {
    // The first call builds NotePhotosDAO_Impl; every later call returns that same instance
    // without taking the lock.
    if (_notePhotosDAO != null) {
      return _notePhotosDAO;
    } else {
      synchronized(this) {
        if(_notePhotosDAO == null) {
          _notePhotosDAO = new NotePhotosDAO_Impl(this);
        }
        return _notePhotosDAO;
      }
    }
  }

  @Override
  public RewardPlanDAO rewardPlanDAO() {
    if (_rewardPlanDAO != null) {
      return _rewardPlanDAO;
    } else {
      synchronized(this) {
        if(_rewardPlanDAO == null) {
          _rewardPlanDAO = new RewardPlanDAO_Impl(this);
        }
        return _rewardPlanDAO;
      }
    }
  }

  @Override
  public JobsClaimedDAO jobsClaimedDAO() {
    // Once set, the field is never reset here, so the JobsClaimedDAO instance lasts as long as the
    // database object.
    if (_jobsClaimedDAO != null) {
      return _jobsClaimedDAO;
    } else {
      synchronized(this) {
        if(_jobsClaimedDAO == null) {
          _jobsClaimedDAO = new JobsClaimedDAO_Impl(this);
        }
        return _jobsClaimedDAO;
      }
    }
  }

  @Override
  public CommsDao commsDAO() {
    // The field is spelled _commsDAO while its type is CommsDao; the getter uses the same
    // once-only pattern as the others.
    if (_commsDAO != null) {
      return _commsDAO;
    } else {
      synchronized(this) {
        if(_commsDAO == null) {
          _commsDAO = new CommsDao_Impl(this);
        }
        return _commsDAO;
      }
    }
  }
}
