/*
 * Drives a bottom-sheet form for entering a title, a body and photos, used for on-job notes, for
 * viewing a note, and for liability issues. Props arrive through the arguments bundle, and the
 * PostingType decides which views show and where the input goes. Pressing Done validates the text
 * and uploads any photos through ImageUploadManager. After that, a liability goes to the parent
 * IssuesLandingFragment, while a note is cached in Room and then posted through a redux action.
 * photoUriList drives both the thumbnail tiles and the upload, and hasDoneBeenClicked blocks
 * repeat submissions. The job, which postNote needs for its reservation id, is only refreshed
 * while the fragment is resumed and subscribed to the store.
 */
package com.tornera.tornera.scenes.notes.noteschildfragments

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.type.FormType
import com.apollographql.apollo.tornera.type.NoteType
import com.apollographql.apollo.tornera.type.NotesAnswer
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.dialogs.PhotoViewerActionsInterface
import com.tornera.tornera.dialogs.PhotoViewerDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.notes.NotesLandingFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.Converters
import com.tornera.tornera.storage.entities.NoteModel
import com.tornera.tornera.storage.entities.NotePhotoModel
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.Serializable
import java.util.Date
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

/**
 * Serves as the photo picker callback, the photo viewer callback and a store subscriber, and
 * exposes fixed ContextState values for the surrounding screen.
 */
class PostingBottomSheetFragment : BaseFragment(), BottomSheetPhotosDialogFragmentInterface,
    PhotoViewerActionsInterface, Store.Subscriber, ContextState {

    override val contextIsShowingActiveTime = false
    override val contextIsShowingStartDateTime = false
    override val contextMessageRequiresFormat = false

    override val contextIconIsLarge = false
    /**
     * Read once when the instance is constructed, and orEmpty turns a null activity into an empty
     * string rather than failing.
     */
    override val contextTitle = activity?.getString(R.string.issues).orEmpty()
    override fun shouldShowActionBar() = false

    override val contextMessage = activity?.getString(R.string.liability_form_needed).orEmpty()
    override val contextLogoIsShowing = true
    var reduxSubscription: Store.Subscription? = null
    /**
     * The double-bang means that creating this fragment throws if ReduxWorker.sharedInstance has
     * not been set yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Set on the first Done tap and cleared on every path that lets the user try again: a failed
     * validation, a failed upload, a failed post, a missing job, or a completed liability
     * hand-off.
     */
    var hasDoneBeenClicked = false

    /**
     * Filled in by onStateChanged, and postNote reads the reservation id from it. The value stays
     * null until the store holds a job for props.jobId.
     */
    var job: Job? = null
    lateinit var props: Props

    private lateinit var noteTextInput: TextInputEditText
    private lateinit var titleTextInput: TextInputEditText
    private lateinit var noteTextInputLayout: TextInputLayout
    private lateinit var titleTextInputLayout: TextInputLayout
    private lateinit var addPhotosHintTextView: TextView


    private lateinit var doneActionTextView: TextView
    private lateinit var backNoteActionTextView: TextView


    private lateinit var addPhotoActionTextView: TextView
    private lateinit var photosConstraintLayout: ConstraintLayout
    private lateinit var mainImageView: ImageView
    private lateinit var secondImageView: ImageView
    private lateinit var thirdImageView: ImageView
    private lateinit var fourthImageView: ImageView
    private lateinit var additionalPhotosOverlayTextView: TextView

    /**
     * The order of this list decides which tile shows which photo and the order in which photos
     * are uploaded and cached.
     */
    private val photoUriList = mutableListOf<Uri>()
    /**
     * Left empty for LIABILITY, because setupInitialPhotoUI only fills it in the other branch.
     */
    private val photoTilesList = mutableListOf<ImageView>()
    /**
     * Written by validateNote before it returns false and shown to the user by showNoteError.
     */
    private var noteError = ""

    enum class PostingType {
        LIABILITY,
        POSTING_NOTE,
        VIEWING_NOTE
    }

    companion object Static {

        /**
         * The key "props" must match the one onCreate reads. Props is Serializable so that it can
         * be stored in the bundle.
         */
        fun newInstance(props: Props): PostingBottomSheetFragment {
            return PostingBottomSheetFragment().apply {
                arguments = bundleOf(
                    "props" to props
                )
            }
        }
    }


    /**
     * photos seeds the initial thumbnails for non-liability types. reservationId is used only as
     * the upload target, while postNote takes its reservation id from the fetched job.
     */
    data class Props(val type: PostingType, val photos: List<Uri>, val jobId: UUID, val reservationId: String) : Serializable



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the "props" argument, so newInstance is the
        // expected way to build it.
        props = arguments?.getSerializable("props") as Props

        // Because the callback is registered with this fragment as its lifecycle owner, system
        // Back goes through the same discard-confirmation logic as the on-screen back label only
        // while this fragment is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_add_notes, container, false)

        noteTextInputLayout = view.findViewById(R.id.noteTextInputLayout)
        titleTextInputLayout = view.findViewById(R.id.titleTextInputLayout)

        doneActionTextView = view.findViewById(R.id.doneActionTextView)
        doneActionTextView.setOnClickListener {
            // Stops a second tap while a submission is running, since uploads and posting finish
            // asynchronously.
            if (hasDoneBeenClicked) { return@setOnClickListener }
            hasDoneBeenClicked = true
            context?.let {
                // A null window token means the view is not attached, so the keyboard is hidden
                // through whichever field currently has one.
                if (noteTextInput.windowToken != null) {
                    hideKeyboard(it, noteTextInput.windowToken)
                } else if (titleTextInput.windowToken != null) {
                    hideKeyboard(it, titleTextInput.windowToken)
                }
            }
            if (validateNote()) {
                prepareNoteForSubmissionAndSubmit()
            } else {
                // Clearing the flag here lets the user fix the input and tap Done again after
                // closing the error dialog.
                hasDoneBeenClicked = false
                showNoteError()
            }
        }

        backNoteActionTextView = view.findViewById(R.id.backNoteActionTextView)
        backNoteActionTextView.text = if (props.type === PostingType.LIABILITY) { getString(R.string.issues) } else { getString(R.string.notes) }
        backNoteActionTextView.setOnClickListener {
            onBackPressed()
        }

        titleTextInput = view.findViewById(R.id.titleTextInput)
        noteTextInput = view.findViewById(R.id.noteTextInput)
        addPhotosHintTextView = view.findViewById(R.id.addPhotosHintTextView)

        addPhotoActionTextView = view.findViewById(R.id.addPhotoActionTextView)
        photosConstraintLayout = view.findViewById(R.id.photosConstraintLayout)
        mainImageView = view.findViewById(R.id.mainImageView)
        secondImageView = view.findViewById(R.id.secondImageView)
        thirdImageView = view.findViewById(R.id.thirdImageView)
        fourthImageView = view.findViewById(R.id.fourthImageView)
        additionalPhotosOverlayTextView = view.findViewById(R.id.additionalPhotosOverlayTextView)

        // This must run after every photo view above has been bound, because it changes their
        // visibility and listeners.
        setupInitialPhotoUI()

        // Viewing only disables the text fields. The photo controls and Done still work for this
        // type.
        if (props.type == PostingType.VIEWING_NOTE) {
            titleTextInput.isEnabled = false
            noteTextInput.isEnabled = false
        }

        if (props.type == PostingType.LIABILITY) {
            noteTextInput.hint = activity?.getString(R.string.liability_description)
            noteTextInputLayout.helperText = activity?.getString(R.string.internal_note_liability)
            titleTextInput.hint = activity?.getString(R.string.liability_title)
        }

        return view
    }


    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.walkthrough)
        // This subscription is paired with the unsubscribe in onPause. refreshJob dispatches a
        // fetch whose result reaches onStateChanged.
        reduxSubscription = reduxWorker.store.subscribe(this)
        refreshJob()
    }


    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
    }


    override fun onStateChanged() {
        val state = reduxWorker.store.state as AppState
        // If the store has no job with this id, the previous value of job is kept.
        val foundJob = state.torneraState.jobState.jobs[props.jobId] ?: return
        this.job = foundJob
    }


    // Refresh Job
    private fun refreshJob() {
        val action = ActionCreators.getJob(props.jobId, false)
        val result = reduxWorker.store.dispatch(action)

        if (result is Deferred<*>) {
            val deferredJob = result
        }
    }


    // UI Updates
    private fun setupInitialPhotoUI() {
        // For LIABILITY no photo listeners are attached and props.photos is not loaded, so
        // photoUriList only grows through the other branch.
        when (props.type) {
            PostingType.LIABILITY -> {
                addPhotoActionTextView.visibility = View.INVISIBLE
                photosConstraintLayout.visibility = View.INVISIBLE
                additionalPhotosOverlayTextView.visibility = View.INVISIBLE
                addPhotosHintTextView.visibility = View.INVISIBLE
            }
            else -> {
                addPhotoActionTextView.setOnClickListener {
                    // Allows at most 8 photos, so the picker only opens while fewer than 8 are
                    // selected.
                    if (photoUriList.size < 8) {
                        displayBottomSheetDialogFragment()
                    }
                }

                if (props.photos.isNotEmpty()) {
                    photoUriList.addAll(props.photos)
                }

                photosConstraintLayout.setOnClickListener {
                    if (photoUriList.isNotEmpty()) {
                        displayPhotoViewerDialog()
                    }
                }

                // Tile index maps to photoUriList index, so the first four photos appear in this
                // order.
                photoTilesList.addAll(listOf(mainImageView, secondImageView, thirdImageView, fourthImageView))
                updatePhotoUI()
            }
        }
    }


    private fun addPhotoToUI(uri: Uri) {
        photoUriList.add(uri)
        updatePhotoUI()
    }

    /**
     * Example: with 6 photos and 4 tiles, tiles 0 to 3 show the first four URIs, overflow is 2 and
     * the overlay shows 2 through plus_format. With 2 photos, the overlay is removed and tiles 2
     * and 3 are hidden.
     */
    private fun updatePhotoUI() {
        val maxTiles = photoTilesList.size
        val size = photoUriList.size
        var overflow = 0

        photoUriList.forEachIndexed { index, uri ->
            if (index < maxTiles) {
                photoTilesList[index].setImageURI(uri)
                photoTilesList[index].visibility = View.VISIBLE
            } else {
                overflow++
            }
        }

        if (overflow > 0) {
            additionalPhotosOverlayTextView.visibility = View.VISIBLE
            additionalPhotosOverlayTextView.text = String.format(getString(R.string.plus_format), overflow.toString())
        } else {
            additionalPhotosOverlayTextView.visibility = View.GONE
        }

        // This also resets tiles after a deletion. If the count drops from 3 to 2, tile 2 becomes
        // INVISIBLE and tiles 0 and 1 are given the remaining URIs again.
        if (size < maxTiles) {
            photoTilesList.forEachIndexed { index, imageView ->
                if (index > size - 1) {
                    imageView.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun displayBottomSheetDialogFragment() {
        val addPhotosDialog = BottomSheetPhotosDialogFragment.newInstance("Add photo")
        // Setting this fragment as the callback routes the chosen photo to onPhotoSelected.
        addPhotosDialog.callback = this
        // The double-bang throws if the fragment is no longer attached to an activity.
        addPhotosDialog.show(activity!!.supportFragmentManager, addPhotosDialog.getTag())
    }

    private fun displayPhotoViewerDialog() {
        // Returns without showing anything if the fragment has no manager.
        val fragmentManager = fragmentManager ?: return
        // The viewer is given the live list, and deletions come back through deletePhotoFromList.
        val photoViewerDialog = PhotoViewerDialog(photoUriList)
        photoViewerDialog.setCallback(this)
        photoViewerDialog.show(fragmentManager, photoViewerDialog.id.toString())
    }

    override fun onPhotoSelected(uri: Uri) {
        addPhotoToUI(uri)
    }

    private fun hideKeyboard(context: Context, view: IBinder) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view, 0)
    }

    /**
     * remove drops only the first matching URI, so a URI added twice stays once. The UI is redrawn
     * in every case.
     */
    override fun deletePhotoFromList(uri: Uri) {
        if (photoUriList.contains(uri)) {
            photoUriList.remove(uri)
        }
        updatePhotoUI()
    }



    //   Add Note
    fun onBackPressed() {
        // An empty form leaves right away. Any text or any photo asks the user to confirm first,
        // so input is not lost silently.
        if (titleTextInput.text.isNullOrEmpty() && noteTextInput.text.isNullOrEmpty() && photoUriList.isEmpty()) {
            removeKeyboardAndNavigateOut()
        } else {
            context?.let { context ->
                val builder = MaterialAlertDialogBuilder(activity!!, R.style.Widget_App_AlertDialogTheme)
                builder.setTitle(context.getString(R.string.are_you_sure_exit))
                    .setMessage(context.getString(R.string.are_you_sure_exit_note))
                    .setCancelable(true)
                    .setPositiveButton(
                        context.getString(R.string.yes_exit)
                    ) { _, _ -> removeKeyboardAndNavigateOut() }
                    .setNegativeButton(
                        context.getString(R.string.no_stay)
                    ) { dialog, _ -> dialog?.cancel() }
                val alert = builder.create()
                alert.show()

            }
        }
    }


    /**
     * Hides the keyboard before leaving, then asks the parent fragment to switch views according
     * to the posting type.
     */
    private fun removeKeyboardAndNavigateOut() {
        context?.let {
            if (noteTextInput.windowToken != null) {
                hideKeyboard(it, noteTextInput.windowToken)
            } else if (titleTextInput.windowToken != null) {
                hideKeyboard(it, titleTextInput.windowToken)
            }
        }
        when (props.type) {
            PostingType.LIABILITY -> navigateToSelectIssue()
            PostingType.POSTING_NOTE -> navigateToNotes()
            PostingType.VIEWING_NOTE -> navigateToNotes()
        }
    }



    /**
     * Checks run in a fixed order and the first failure sets noteError: title empty, title over 30
     * characters, body empty, body over 250 characters. For example, a 31-character title with an
     * empty body reports the title length error. Without an activity the result is false.
     */
    private fun validateNote(): Boolean {
        val isLiability = props.type === PostingType.LIABILITY

        activity?.let {
            when {
                // The != false form is true when the text is null or empty, so a null Editable
                // counts as missing.
                titleTextInput.text?.isEmpty() != false -> {
                    noteError = if(isLiability) {
                        it.getString(R.string.liability_missing_title_error)
                    } else {
                        it.getString(R.string.note_missing_title_error)
                    }
                    return false
                }
                titleTextInput.text.toString().length > 30 -> {
                    noteError = if (isLiability)  {
                        it.getString(R.string.liability_title_length_error)
                    } else {
                        it.getString(R.string.note_title_length_error)
                    }
                    return false
                }
                noteTextInput.text?.isEmpty() != false -> {
                    noteError = if(isLiability) {
                        it.getString(R.string.liability_missing_text_error)
                    } else {
                        it.getString(R.string.note_missing_text_error)
                    }
                    return false
                }
                noteTextInput.text.toString().length > 250 -> {
                    noteError = if (isLiability) {
                        it.getString(R.string.liability_text_length_error)
                    } else {
                        it.getString(R.string.note_text_length_error)
                    }
                    return false
                }
                else -> {
                    return true
                }
            }
        } ?: return false
    }


    private fun prepareNoteForSubmissionAndSubmit() {
        // The flag stays set while uploads or posting are still running, so Done cannot be
        // tapped again until an upload or posting fails or the liability is handed off.
        // With photos present, they are read and uploaded first and the note or liability is
        // completed in the upload callback. Without photos, completion happens right away with an
        // empty URL list.
        if (photoUriList.isNotEmpty()) {
            context?.let {
                // Photos are read into byte arrays in photoUriList order before uploading. If
                // there is no context, nothing is submitted and the flag stays set.
                val photosAsByteArray = TorneraUtils.getPhotosByteArrayFromURIs(it, photoUriList)
                when (props.type) {
                    PostingType.LIABILITY -> {
                        uploadImagesForLiability(photosAsByteArray)
                    }
                    PostingType.POSTING_NOTE, PostingType.VIEWING_NOTE -> {
                        uploadImagesForNote(photosAsByteArray)
                    }
                }
            }
        } else {
            when (props.type) {
                PostingType.LIABILITY -> {
                    completeLiability()
                }
                PostingType.POSTING_NOTE, PostingType.VIEWING_NOTE -> {
                    cacheAndPostNote()
                }
            }
        }
    }

    /**
     * Uploads go to the reservation's "Notes" folder with FormType.NOTE. When the upload succeeds,
     * the callback switches to the main thread before caching and posting with the returned URLs.
     */
    private fun uploadImagesForNote(photosAsByteArray: List<ByteArray>) {
        ImageUploadManager.uploadImages(
            photosAsByteArray,
            props.reservationId,
            "Notes",
            FormType.NOTE,
            onFailure = { hasDoneBeenClicked = false }
        ) { preSignedURLs, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                cacheAndPostNote(preSignedURLs)
            }
        }
    }

    /**
     * Works the same way as the note upload, but uses the "Liability" folder and FormType.ISSUE.
     * It then hands the URLs to completeLiability.
     */
    private fun uploadImagesForLiability(photosAsByteArray: List<ByteArray>) {
        ImageUploadManager.uploadImages(
            photosAsByteArray,
            props.reservationId,
            "Liability",
            FormType.ISSUE,
            onFailure = { hasDoneBeenClicked = false }
        ) { preSignedURLs, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                completeLiability(preSignedURLs)
            }
        }
    }

    /**
     * The parent only receives the data if it is an IssuesLandingFragment. The flag is cleared
     * right after the hand-off, whatever the parent does with it.
     */
    fun completeLiability(photoURLs: List<String> = listOf()) {
        (parentFragment as? IssuesLandingFragment)?.let {
            it.signForLiability(titleTextInput.text.toString(),
                noteTextInput.text.toString(),
                photoURLs.toMutableList()
            )
        }
        hasDoneBeenClicked = false
    }

    /**
     * The note is written to the local database before it is posted, on an IO coroutine. The post
     * itself switches back to Main inside postNote. If there is no context, nothing is cached or
     * posted.
     */
    fun cacheAndPostNote(photoURLs: List<String> = listOf()) {
        context?.let { context ->
            val notesDAO = AppDatabase.getDatabase(context).notesDAO()
            val notePhotosDAO = AppDatabase.getDatabase(context).notePhotosDAO()

            GlobalScope.launch(Dispatchers.IO) {
                // The same timestamp string is stored on the note row and on each photo row, which
                // links them together.
                val timeStamp = Date().toString()
                val title = titleTextInput.text.toString()
                val body = noteTextInput.text.toString()
                notesDAO.insert(NoteModel(
                    timeStamp,
                    props.jobId.toString(),
                    title,
                    body,
                    ArrayList(photoURLs)
                    ))

                // The selected URIs are decoded a second time here to store scaled local copies,
                // separate from the uploaded URLs.
                val photos = saveImagesAsBitmap()
                photos.forEachIndexed { index, photo ->
                    val id = timeStamp + props.jobId + index
                    notePhotosDAO.insert(NotePhotoModel(id, timeStamp, props.jobId.toString(), photo))
                }

                postNote(title, body, photoURLs)
            }
        }
    }

    private fun postNote(title: String, note: String, photos: List<String>) {
        // Without a fetched job there is no reservation to post to, so the flag is cleared and the
        // note stays only in the local cache.
        val reservationId = job?.reservation?.id ?: run { hasDoneBeenClicked = false; return }
        val answers = NotesAnswer(
            NoteType.ON_JOB_NOTE,
            Optional.present(title),
            Optional.present(note),
            Optional.present(photos)
        )
        // Posts a single ON_JOB_NOTE answer that carries the title, the body and the uploaded
        // photo URLs.
        val action = ActionCreators.postNoteForm(reservationId, listOf(answers))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The dispatch must return a Deferred. The await suspends on Main until the post
                // completes, and a TorneraError thrown from it is handled by the catch below.
                val deferredUnit = reduxWorker.store.dispatch(action) as? Deferred<Unit> ?: throw Exception()
                deferredUnit.await()
                context?.let {
                    val className = this.javaClass.toString()
                    LoggingManager.logMessage(className, "Job Note posted correctly for jobId=[${props.jobId}]", LoggingManager.LogLevel.INFO)
                    // The photo analytics event is only reported for notes that include uploaded
                    // photos.
                    if (photos.isNotEmpty()) {
                        val properties = Properties()
                        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
                        analyticsManager.reportEvent(it, AnalyticsManager.Events.onJobNotesAddPhoto, properties)
                    }
                }

                // Navigation happens only after the post succeeds. On a TorneraError the user
                // stays on the form, while the note remains cached locally.
                removeKeyboardAndNavigateOut()

            } catch (e: TorneraError) {
                LoggingManager.logMessage(this.javaClass.toString(), "Error posting Job Note for jobId=[${props.jobId}] -message=${e.message}", LoggingManager.LogLevel.ERROR)
                hasDoneBeenClicked = false
            }
        }
    }

    /**
     * Shows the message that validateNote last stored, with a single OK button that dismisses it.
     */
    private fun showNoteError() {
        activity?.let {
            val builder = MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
            builder.setMessage(noteError)
                .setCancelable(true)
                .setPositiveButton(it.getString(R.string.ok)) { dialog, _ -> dialog?.cancel() }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Called from the IO coroutine in cacheAndPostNote. It returns one string per photo that
     * decodes, in photoUriList order. Photos that fail to decode are left out, so the result can
     * be shorter than the list.
     */
    fun saveImagesAsBitmap(): MutableList<String> {
        val photosAsBitmap = mutableListOf<Bitmap>()
        var photosAsString = mutableListOf<String>()
        for (uri in photoUriList) {
            val inputStream = activity?.contentResolver?.openInputStream(uri)
            val bitmap = BitmapFactoryInstrumentation.decodeStream(inputStream) ?: continue
            // Each image is scaled using a value of 200 before it is cached. A URI that fails to
            // decode gives a null bitmap and is skipped.
            val scaledImage = TorneraUtils.getScaledBitmap(bitmap, 200)
            if (scaledImage != null) {
                photosAsBitmap.add(scaledImage)

                val stringImage = Converters.bitmapToString(scaledImage)
                if (stringImage != null) {
                    photosAsString.add(stringImage)
                }
            }
        }

        return photosAsString
    }


    /**
     * This does nothing unless the parent is an IssuesLandingFragment. The same applies to
     * navigateToNotes with NotesLandingFragment.
     */
    fun navigateToSelectIssue() {
        (parentFragment as? IssuesLandingFragment)?.let {
            it.backPressedFromLiabilityForm()
        }
    }

    fun navigateToNotes() {
        (parentFragment as? NotesLandingFragment)?.let {
            it.setupMainTabView()
        }
    }
}
