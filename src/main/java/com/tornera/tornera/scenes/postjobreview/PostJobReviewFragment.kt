/*
 * Builds one page of the review form held in the store and keeps each answer in Room under a page
 * and field key. Rows call itemCreated when they appear, which restores their stored answer, and
 * answerEntered when the user answers, which saves the answer and applies the field's rules. Field
 * rules change the hidden flag on the models and on live rows; page rules set exclude on the
 * form's pages, which nextPage and submitAnswers both read. On the last included page,
 * submitAnswers gathers every included page's stored answers, dispatches them, waits for the
 * result, then clears the stored answers and marks the peers reviewed.
 */
package com.tornera.tornera.scenes.postjobreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.type.JobReviewAnswerField
import com.apollographql.apollo.tornera.type.JobReviewAnswerPage
import com.apollographql.apollo.tornera.type.JobReviewQuestionType
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.jobreviewform.models.Form
import com.tornera.bellhopsredux.state.jobreviewform.models.FormField
import com.tornera.bellhopsredux.state.jobreviewform.models.FormPage
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentPostJobReviewBinding
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldItemListener
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldMultiSelectItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldRadioItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldRatingItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldRatingMultiItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldTextItem
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.ReviewedJobsWorker
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One page of the post-job review form that JobComplete fetched into the store (keyed by the
 * slot id). Answers are kept in Room as they are entered, so a page shows them again on back;
 * the last page sends every page's answers and opens the review complete screen.
 */
class PostJobReviewFragment : BaseFragment(), ReviewFieldItemListener {

    /**
     * pageIndex is the index of this page in the form's pages.
     */
    data class Props(
        val jobId: UUID,
        val jobSlotId: UUID,
        val reservationId: String,
        val pageIndex: Int
    ) : Serializable

    /**
     * The props travel as a Serializable argument; onCreate reads them back under the same "props"
     * key.
     */
    companion object Static {
        fun newInstance(props: Props): PostJobReviewFragment {
            val fragment = PostJobReviewFragment()

            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var props: Props
    lateinit var router: PostJobReviewRouterInterface
    lateinit var binding: FragmentPostJobReviewBinding
    lateinit var loadingBlockDialog: LoadingBlockDialog
    /**
     * Set when the fragment is constructed; the !! throws if no shared worker exists yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    /**
     * Stays null when the store holds no form for the slot, and page stays null when pageIndex is
     * out of range; then the page shows no fields and nextPage does nothing.
     */
    private var form: Form? = null
    private var page: FormPage? = null
    /**
     * Handed to the adapter; answerEntered changes the hidden flag on these models.
     */
    private var itemModels = mutableListOf<ReviewFieldItem.Model>()
    /**
     * Live rows keyed by field id, filled as rows are created, so rules can hide or show rows
     * already on screen.
     */
    private val items = mutableMapOf<String, ReviewFieldItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the arguments lack props, so the fragment must be built through
        // newInstance.
        props = arguments?.getSerializable("props") as Props
        router = PostJobReviewRouter(this)
        loadingBlockDialog = LoadingBlockDialog(activity)

        form = reduxWorker.store.state.torneraState.formState.forms[props.jobSlotId]
        page = form?.pages?.getOrNull(props.pageIndex)
        // Fields whose type has no item are dropped, so itemModels can be shorter than the page's
        // field list.
        page?.fields?.forEach { field -> createItemModel(field)?.let { itemModels.add(it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostJobReviewBinding.inflate(inflater, container, false)
        binding.titleTextView.text = StringUtils.getString(R.string.review_team)
        binding.formPageTitleTextView.text = page?.title ?: ""
        binding.postJobReviewRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.postJobReviewRecyclerView.adapter = PostJobReviewAdapter(itemModels, this)
        // The first page has nothing to go back to.
        binding.backButton.visibility = if (props.pageIndex == 0) View.INVISIBLE else View.VISIBLE
        binding.backButton.setOnClickListener { router.navigateBack() }
        binding.closeButton.setOnClickListener { router.navigateBackToMyJobs() }
        binding.nextButton.setOnClickListener { nextPage() }
        return binding.root
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return ""
    }

    /**
     * The item for a field; its logic lists one rule per field the answer hides or shows. Fields
     * of a type no item shows (photo uploads) get none.
     */
    private fun createItemModel(field: FormField): ReviewFieldItem.Model? {
        val choices = field.answerChoices.map { it.label }.toMutableList()
        // A worker page relates to the rated teammate's slot.
        val teammate = reduxWorker.store.state.torneraState.jobState.jobs.values.flatMap { it.slots }.firstOrNull { it.id == page?.relationId }?.user
        // A question type outside these five makes the whole method return null, and the field
        // gets no row.
        val model = when (field.type) {
            // The image and its caption come from the page, not the field; the caption is the
            // first image text, or empty if there is none.
            JobReviewQuestionType.RADIO -> ReviewFieldRadioItem.Model(choices, page?.image, page?.imageText?.firstOrNull() ?: "")
                .apply { type = ReviewFieldItem.ReviewFieldType.RADIO }
            JobReviewQuestionType.MULTI_SELECT -> ReviewFieldMultiSelectItem.Model(choices)
                .apply { type = ReviewFieldItem.ReviewFieldType.MULTI_SELECT }
            // The rated name comes from the slot whose id equals the page's relationId, searched
            // across all jobs in the store.
            JobReviewQuestionType.RATING -> ReviewFieldRatingItem.Model(null, page?.image, TorneraUtils.getUserFullName(teammate), page?.imageText?.firstOrNull() ?: "")
                .apply { type = ReviewFieldItem.ReviewFieldType.RATING }
            JobReviewQuestionType.RATING_MULTI_SELECT -> ReviewFieldRatingMultiItem.Model(choices)
                .apply { type = ReviewFieldItem.ReviewFieldType.RATING_MULTI }
            JobReviewQuestionType.TEXT -> ReviewFieldTextItem.Model().apply { type = ReviewFieldItem.ReviewFieldType.TEXT }
            else -> return null
        }
        model.id = field.id
        model.label = field.label
        model.hidden = field.hidden
        // Each field rule is expanded into one Logic per target field, all sharing the same answer
        // values; for example, a rule on answer "No" that hides fields a and b becomes two hide
        // rules.
        field.logic?.fieldLogic?.forEach { fieldLogic ->
            fieldLogic.actionFieldIds.forEach { fieldId ->
                model.logic.add(ReviewFieldItem.Logic(fieldLogic.fieldOrAnswerChoiceValue.toMutableList(), fieldId, fieldLogic.actionFieldHide))
            }
        }
        return model
    }

    /**
     * Restores the item's stored answer once it is on screen.
     */
    override fun itemCreated(id: String, item: ReviewFieldItem) {
        // Registered before the page check, so later answers can hide or show this row.
        items[id] = item
        val pageId = page?.id ?: return
        context?.let {
            val formAnswerDAO = AppDatabase.getDatabase(it).formAnswerDAO()
            // The Room read runs on the IO dispatcher, and the cached answer is applied back on
            // the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                // With no stored answer, the row stays as it was built.
                val answer = formAnswerDAO.getFormFieldAnswer(answerId(pageId, id)) ?: return@launch
                withContext(Dispatchers.Main) { item.updateFromCache(answer) }
            }
        }
    }

    /**
     * Stores the answer, then applies the field's rules: a matching answer hides or shows the
     * fields they name, and excludes or includes the pages its page rules name.
     */
    override fun answerEntered(id: String, answers: MutableList<String>) {
        // Nothing is saved and no rule is applied without a loaded page and form.
        val page = page ?: return
        val form = form ?: return
        context?.let {
            val formAnswerDAO = AppDatabase.getDatabase(it).formAnswerDAO()
            // The answers are copied into a new list, so later changes to the caller's list do not
            // reach the stored entity.
            val answer = FormFieldAnswer(answerId(page.id, id), page.id, form.id.toString(), ArrayList(answers))
            // The insert is not awaited, and the rules below are applied at once.
            lifecycleScope.launch(Dispatchers.IO) { formAnswerDAO.insert(answer) }
        }
        // A rule fires when any entered answer is among its values; when none match, the target
        // field keeps its current state. Example: with values ["No"] and hide true, answering
        // ["No"] hides the target.
        itemModels.firstOrNull { it.id == id }?.logic?.forEach { logic ->
            if (logic.answers.any { answers.contains(it) }) {
                itemModels.firstOrNull { it.id == logic.fieldId }?.hidden = logic.hide
                // Only rows already created are changed on screen; the model's hidden flag covers
                // rows bound later.
                items[logic.fieldId]?.let { item -> if (logic.hide) item.hide() else item.show(false) }
            }
        }
        // Page rules come from the page's FormField, not from the item model, and set exclude on
        // every page whose id they list.
        page.fields.firstOrNull { it.id == id }?.logic?.pageLogic?.forEach { pageLogic ->
            if (pageLogic.fieldOrAnswerChoiceValues.any { answers.contains(it) }) {
                form.pages.filter { pageLogic.actionPageIds.contains(it.id) }.forEach { it.exclude = pageLogic.actionFieldExclude }
            }
        }
    }

    /**
     * Goes to the next page that is not excluded; after the last one the answers are sent.
     */
    private fun nextPage() {
        val pages = form?.pages ?: return
        // Example: at pageIndex 1 of four pages with page 2 excluded, nextIndex is 3; if page 3 is
        // also excluded the result is null and the answers are submitted.
        val nextIndex = (props.pageIndex + 1 until pages.size).firstOrNull { !pages[it].exclude }
        if (nextIndex != null) {
            router.navigateToNextPage(props.jobId, props.jobSlotId, props.reservationId, nextIndex)
        } else {
            submitAnswers()
        }
    }

    private fun submitAnswers() {
        val form = form ?: return
        val context = context ?: return
        val formAnswerDAO = AppDatabase.getDatabase(context).formAnswerDAO()
        loadingBlockDialog.show()
        // Tied to the fragment's lifecycle, so the work is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            try {
                val pageAnswers = withContext(Dispatchers.IO) {
                    // Every page not excluded is sent, including pages never visited, which go out
                    // with an empty field list.
                    form.pages.filter { !it.exclude }.map { formPage ->
                        val answers = formAnswerDAO.getFormFieldAnswersFromPageId(formPage.id) ?: mutableListOf()
                        JobReviewAnswerPage(
                            formPage.relationId.toString(),
                            formPage.type,
                            formPage.fields.mapNotNull { field ->
                                answers.firstOrNull { it.id == answerId(formPage.id, field.id) }?.let {
                                    JobReviewAnswerField(field.id, Optional.present(field.type), it.answers)
                                }
                            }
                        )
                    }
                }
                // The dispatch result is awaited, so the clean-up and navigation below run only
                // after the send has finished; a TorneraError skips them.
                val action = ActionCreators.postJobReviewAnswers(listOf(props.jobSlotId), props.reservationId, pageAnswers)
                (reduxWorker.store.dispatch(action) as kotlinx.coroutines.Deferred<*>).await()
                // Stored answers are deleted only after a successful send, so a failed attempt
                // keeps them for the next try.
                withContext(Dispatchers.IO) { formAnswerDAO.deleteFormAnswers(form.id.toString()) }
                ReviewedJobsWorker.sharedInstance.markPeersAsReviewed(props.jobId, true)
                loadingBlockDialog.dismiss()
                router.navigateToReviewComplete()
            } catch (error: com.tornera.bellhopsredux.networking.TorneraError) {
                loadingBlockDialog.dismiss()
                TorneraUtils.createSnackbar(binding.rootLayout, StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Answers are stored per page, so the same field on two pages keeps two answers.
     */
    private fun answerId(pageId: String, fieldId: String) = "$pageId/$fieldId"
}
