/*
 * Shows the walkthrough questions in props one at a time, each with a fixed list of answer options
 * in a RecyclerView. It records the options the user picks into the shared props.answers map,
 * keyed by question identifier. onCreate must run before onCreateView, because view setup reads
 * props.context and currentQuestion. updateView rebuilds the adapter and the selection mode from
 * currentQuestion, and answerClicked keeps the selected list in step with each row's state. Submit
 * and back either move currentQuestion and redraw or hand control to AnswerRouter.
 */
package com.tornera.tornera.scenes.walkthrough.answer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.scenes.walkthrough.MoveConditionsFragment
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion

import java.io.Serializable

class AnswerFragment: BaseFragment(), AnswerListItemListener {

    data class Model(val questions: List<String>)

    lateinit var props : Props
    lateinit var router : AnswerRouter

    lateinit var adapter : AnswerAdapter
    lateinit var recyclerView : RecyclerView
    private lateinit var questionTextView : TextView
    private lateinit var submitButton : Button
    private lateinit var backButton : ImageView

    private var multiSelect = false
    private val selected: MutableList<AnswerListItem> = mutableListOf()

    private lateinit var currentQuestion : WalkthroughQuestion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold Props under PROPS_KEY, as newInstance stores them, or this cast
        // throws. first() also throws if props.questions is empty.
        this.props = arguments?.getSerializable(AnswerFragment.Static.PROPS_KEY) as Props
        currentQuestion = props.questions.first()
        this.router = AnswerRouter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_answer, container, false)

        recyclerView = view.findViewById(R.id.answerRecyclerView)
        recyclerView.layoutManager = object: LinearLayoutManager(props.context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        questionTextView = view.findViewById(R.id.answerQuestionTextView)
        submitButton = view.findViewById(R.id.answerSubmitButton)
        submitButton.setOnClickListener { submitAnswers() }
        backButton = view.findViewById(R.id.answerBackButton)
        backButton.isClickable = true
        backButton.setOnClickListener { backButtonPressed() }

        // updateView builds its own model and adapter again, so it needs questionTextView and
        // recyclerView assigned before it is called here.
        val model = generateQuestionsModel()
        adapter = AnswerAdapter(model, this)
        recyclerView.adapter = adapter
        updateView()

        return view
    }

    // Answer List Item Listener

    override fun answerClicked(position: Int, answerListItem: AnswerListItem) {
        // In multi-select a tap toggles the row and adds it to or drops it from selected. In
        // single-select, tapping an unselected row selects it and deselects all others; for
        // example, with row 0 selected, tapping row 2 leaves selected as [row 2]. Tapping the
        // already selected row does nothing, so the choice cannot be cleared.
        if (multiSelect) {
            if (answerListItem.isSelected) {
                answerListItem.setSelectedState(!answerListItem.isSelected)
                selected.remove(answerListItem)
            } else {
                answerListItem.setSelectedState(!answerListItem.isSelected)
                selected.add(answerListItem)
            }
        } else {
            if (!answerListItem.isSelected) {
                answerListItem.setSelectedState(!answerListItem.isSelected)
                // Every entry in selected is currently selected, so flipping each one turns it
                // off.
                selected.forEach { it.setSelectedState(!it.isSelected) }
                selected.clear()
                selected.add(answerListItem)
            }
        }
    }

    /**
     * Each call swaps in a fresh adapter holding currentQuestion's options. An identifier outside
     * these three leaves multiSelect and the question text as they were and shows no rows. The
     * selected list is not cleared here, so callers clear it themselves before changing questions.
     */
    fun updateView() {
        val model = generateQuestionsModel()
        adapter = AnswerAdapter(model, this)
        recyclerView.adapter = adapter

        when (currentQuestion.identifier) {
            "unboxed_tv_count" -> {
                multiSelect = false
                questionTextView.text = StringUtils.getString(R.string.how_many_tvs)
            }
            "run_over_time" -> {
                multiSelect = false
                questionTextView.text = StringUtils.getString(R.string.how_many_hours)
            }
            "run_over_reason" -> {
                multiSelect = true
                questionTextView.text = StringUtils.getString(R.string.whats_the_reason)
            }
        }
        adapter.notifyDataSetChanged()
    }

    // Internal

    private fun generateQuestionsModel(): Model {
        // These option strings are what rows display, and submitAnswers stores the displayed text,
        // so editing them changes the recorded answers.
        val questions = mutableListOf<String>()

        when (currentQuestion.identifier) {
            "unboxed_tv_count" -> {
                questions.add("1")
                questions.add("2")
                questions.add("3")
                questions.add("4")
                questions.add("5 or more")

                return Model(
                        questions = questions
                )
            }
            "run_over_time" -> {
                questions.add(StringUtils.getString(R.string.run_over_time_option_one))
                questions.add(StringUtils.getString(R.string.run_over_time_option_two))
                questions.add(StringUtils.getString(R.string.run_over_time_option_three))
                questions.add(StringUtils.getString(R.string.run_over_time_option_four))
                questions.add(StringUtils.getString(R.string.run_over_time_option_five))

                return Model(
                        questions = questions
                )
            }
            "run_over_reason" -> {
                questions.add(StringUtils.getString(R.string.run_over_reason_option_one))
                questions.add(StringUtils.getString(R.string.run_over_reason_option_two))
                questions.add(StringUtils.getString(R.string.run_over_reason_option_three))
                questions.add(StringUtils.getString(R.string.run_over_reason_option_four))
                questions.add(StringUtils.getString(R.string.run_over_reason_option_five))
                questions.add(StringUtils.getString(R.string.run_over_reason_option_six))

                return Model(
                        questions = questions
                )
            }
        }

        // A null or unrecognised identifier yields zero rows.
        return Model(
                questions = mutableListOf()
        )
    }

    private fun submitAnswers() {
        // With a null identifier nothing is recorded, but navigation still happens. The list for
        // an identifier is replaced, not appended, so submitting the same question again
        // overwrites its earlier answers.
        currentQuestion.identifier?.let { identifier ->
            props.answers[identifier] = mutableListOf()

            selected.forEach {
                val walkthroughAnswer = WalkthroughAnswer()
                walkthroughAnswer.id = currentQuestion.id.toString()
                walkthroughAnswer.identifier = currentQuestion.identifier ?: ""
                walkthroughAnswer.text = it.optionTextView.text.toString()
                // The type follows the current mode; for example, two rows picked on
                // run_over_reason give two StringArrayAnswer entries.
                walkthroughAnswer.answerType = if (multiSelect) "StringArrayAnswer" else "StringAnswer"
                props.answers[identifier]?.add(walkthroughAnswer)
            }
        }

        // Cleared before moving on so that rows picked here do not count toward the next
        // question's answers.
        selected.clear()
        navigateToNext()
    }

    // Only the run-over-time question moves on to the following question; any other one returns to the caller.
    private fun navigateToNext() {
        // Requires run_over_time to have another question after it in props.questions, because
        // indexOf plus one must be a valid index.
        if (currentQuestion.identifier == "run_over_time") {
            currentQuestion = props.questions[props.questions.indexOf(currentQuestion) + 1]
            updateView()
        } else {
            // true marks leaving after a submit, whereas backButtonPressed passes false.
            router.navigateBack(true)
        }
    }

    private fun backButtonPressed() {
        // Back leaves the fragment with false when there is at most one question or the first is
        // showing. Otherwise it steps to the previous question, for example from index 2 to index
        // 1, and discards current selections. Answers already written to props.answers are kept.
        if (props.questions.size <= 1) {
            router.navigateBack(false)
        } else {
            val index = props.questions.indexOf(currentQuestion)
            if (index == 0) {
                router.navigateBack(false)
            } else {
                selected.clear()
                currentQuestion = props.questions[index - 1]
                updateView()
            }
        }
    }

    /**
     * This screen shows no action bar, so its title is empty.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return ""
    }

    /**
     * Sent through the arguments bundle as Serializable; parent and context are left out when the
     * bundle is written out, so they are null in props read back after the process was ended.
     */
    data class Props(val questions: List<WalkthroughQuestion>,
                     val answers: MutableMap<String, MutableList<WalkthroughAnswer>>,
                     @Transient val parent: MoveConditionsFragment?,
                     @Transient val context: Context): Serializable

    companion object Static {
        private const val PROPS_KEY = "props"

        /**
         * This is the only shown way to put Props under PROPS_KEY, which onCreate requires.
         */
        fun newInstance(props: Props) : AnswerFragment {
            val fragment = AnswerFragment()
            val bundle = Bundle()
            bundle.putSerializable(Static.PROPS_KEY, props)
            fragment.arguments = bundle
            return fragment
        }
    }
}
