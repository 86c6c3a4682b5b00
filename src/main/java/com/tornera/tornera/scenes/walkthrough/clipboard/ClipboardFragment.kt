/*
 * Shows a three-tab list editor over the answers map in props, where each tab reads and edits one
 * key: "pre_existing_damage", "tight_or_difficult_areas" or "high_risk_items". The tab stored in
 * viewState decides which list generateItemsModel copies and which list itemDeleted and itemAdded
 * change. After each change, updateView builds a new ClipboardAdapter from that list and attaches
 * it to the visible RecyclerView. onCreate must run before onCreateView, because props and router
 * are set there. Edits are written straight into props.answers, and the submit button only
 * navigates back.
 */
package com.tornera.tornera.scenes.walkthrough.clipboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.scenes.walkthrough.MoveConditionsFragment
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.tabs.TabLayout

import java.io.Serializable

/**
 * The fragment passes itself twice to each ClipboardAdapter, so it receives both the delete events
 * and the add events from the rows.
 */
class ClipboardFragment : BaseFragment(), ClipboardListItemListener, ClipboardAddListItemListener {
    lateinit var props: Props
    lateinit var router: ClipboardRouterInterface
    lateinit var clipboardListener: ClipboardListener
    /**
     * Shared by the tab listener, the edit handlers and both builders. It starts on DAMAGES, so
     * the first render shows the damages list.
     */
    val viewState = ViewState()
    private lateinit var tabLayout: TabLayout
    private lateinit var submitButton: Button
    lateinit var messageTextView: TextView
    private lateinit var damagesRecyclerView: RecyclerView
    private lateinit var spacesRecyclerView: RecyclerView
    private lateinit var risksRecyclerView: RecyclerView
    lateinit var adapter: ClipboardAdapter

    data class Props(
            val answers: MutableMap<String, MutableList<WalkthroughAnswer>>,
            @Transient val parent: MoveConditionsFragment?
    ) : Serializable

    data class ViewState(
            var tabSelected: Tab = Tab.DAMAGES,
            var messageText: String = ""
    )

    /**
     * Holds only each answer's text, in list order, so row n in the adapter matches index n of the
     * answers list that itemDeleted removes from.
     */
    data class Model(
            val items: MutableList<String> = mutableListOf()
    )

    enum class Tab {
        DAMAGES,
        SPACES,
        RISKS
    }

    companion object Static {
        /**
         * The listener is set on the instance and not in the bundle. A fragment recreated by the
         * system keeps its props but has no listener. itemAdded on the risks tab then stores the
         * answer without calling a listener.
         */
        fun newInstance(props: Props, clipboardListener: ClipboardListener): ClipboardFragment {
            val instance = ClipboardFragment()
            val bundle = Bundle().apply {
                putSerializable("props", props)
            }
            instance.arguments = bundle
            instance.clipboardListener = clipboardListener
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null cast throws if there are no arguments or no "props" entry, so the fragment
        // must be built through newInstance.
        props = arguments?.getSerializable("props") as Props
        router = ClipboardRouter(this)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_clipboard, container, false)
        tabLayout = view.findViewById(R.id.clipboardTabLayout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    // Positions 0, 1 and 2 follow the enum order. Any other position leaves the
                    // tab unchanged, and reselecting a tab does nothing.
                    when (it.position) {
                        0 -> {
                            viewState.tabSelected = Tab.DAMAGES
                            updateView(viewState)
                        }
                        1 -> {
                            viewState.tabSelected = Tab.SPACES
                            updateView(viewState)
                        }
                        2 -> {
                            viewState.tabSelected = Tab.RISKS
                            updateView(viewState)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        submitButton = view.findViewById(R.id.clipboardSubmitButton)
        // Nothing is saved here, because every add and delete has already been written into
        // props.answers.
        submitButton.setOnClickListener {
            router.navigateBack()
        }
        messageTextView = view.findViewById(R.id.clipboardMessageTextView)

        damagesRecyclerView = view.findViewById(R.id.clipboardDamagesRecyclerView)
        spacesRecyclerView = view.findViewById(R.id.clipboardSpacesRecyclerView)
        risksRecyclerView = view.findViewById(R.id.clipboardRisksRecyclerView)

        // With no transformation method, the button shows its label exactly as set, instead of in
        // the theme's default casing.
        submitButton.transformationMethod = null

        // Layout managers that always allow vertical scrolling
        damagesRecyclerView.layoutManager = object: LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        spacesRecyclerView.layoutManager = object: LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        risksRecyclerView.layoutManager = object: LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        // This shared adapter is only a first value. The updateView call below replaces it and
        // attaches the new one to the selected list.
        val model = generateItemsModel()
        adapter = ClipboardAdapter(model, this, this)
        damagesRecyclerView.adapter = adapter
        spacesRecyclerView.adapter = adapter
        risksRecyclerView.adapter = adapter

        updateView(viewState)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any items already in the menu, so only this fragment's menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.move_conditions_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.example_conditions_button) {
            router.moveToExamples()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun itemDeleted(position: Int) {
        when (viewState.tabSelected) {
            // The position is both the adapter row and the list index. If the key is missing
            // nothing is removed, and an out-of-range position makes removeAt throw.
            Tab.DAMAGES -> props.answers["pre_existing_damage"]?.removeAt(position)
            Tab.SPACES -> props.answers["tight_or_difficult_areas"]?.removeAt(position)
            Tab.RISKS -> props.answers["high_risk_items"]?.removeAt(position)
        }
        updateView(viewState)
    }

    override fun itemAdded(item: String) {
        // Only the text is set, and the other fields keep their WalkthroughAnswer defaults.
        val answer = WalkthroughAnswer().apply {
            text = item
        }
        when (viewState.tabSelected) {
            Tab.DAMAGES -> {
                // apply returns the non-null list, so run only executes when the key is absent.
                // For example, the first damage creates a new list holding one answer.
                props.answers["pre_existing_damage"]?.apply {
                    add(answer)
                } ?: run {
                    props.answers["pre_existing_damage"] = mutableListOf()
                    props.answers["pre_existing_damage"]?.add(answer)
                }
            }
            Tab.SPACES -> {
                props.answers["tight_or_difficult_areas"]?.apply {
                    add(answer)
                } ?: run {
                    props.answers["tight_or_difficult_areas"] = mutableListOf()
                    props.answers["tight_or_difficult_areas"]?.add(answer)
                }
            }
            Tab.RISKS -> {
                // The listener is called before the answer is stored, so at that moment the map
                // does not yet hold the new risk.
                if (this::clipboardListener.isInitialized) {
                    clipboardListener.riskAdded()
                }
                props.answers["high_risk_items"]?.apply {
                    add(answer)
                } ?: run {
                    props.answers["high_risk_items"] = mutableListOf()
                    props.answers["high_risk_items"]?.add(answer)
                }
            }
        }
        // The keyboard is hidden before the list is rebuilt, after the text has been submitted.
        hideKeyboard()
        updateView(viewState)
    }

    fun updateView(viewState: ViewState) {
        val model = generateItemsModel()
        // The adapter field is replaced on every call. The hidden lists keep their older adapters
        // until their tab is selected again and they receive a new one.
        adapter = ClipboardAdapter(model, this, this)
        when (viewState.tabSelected) {
            Tab.DAMAGES -> {
                damagesRecyclerView.visibility = View.VISIBLE
                damagesRecyclerView.adapter = adapter
                // INVISIBLE keeps the hidden lists' layout space, so the three lists can share one
                // area without the layout moving.
                spacesRecyclerView.visibility = View.INVISIBLE
                risksRecyclerView.visibility = View.INVISIBLE
                messageTextView.text = StringUtils.getString(R.string.clipboard_damages_message)
            }
            Tab.SPACES -> {
                damagesRecyclerView.visibility = View.INVISIBLE
                spacesRecyclerView.visibility = View.VISIBLE
                spacesRecyclerView.adapter = adapter
                risksRecyclerView.visibility = View.INVISIBLE
                messageTextView.text = StringUtils.getString(R.string.clipboard_spaces_message)
            }
            Tab.RISKS -> {
                damagesRecyclerView.visibility = View.INVISIBLE
                spacesRecyclerView.visibility = View.INVISIBLE
                risksRecyclerView.visibility = View.VISIBLE
                risksRecyclerView.adapter = adapter
                messageTextView.text = StringUtils.getString(R.string.clipboard_risks_message)
            }
        }
        // The adapter was just built from the current model, so this call makes the attached list
        // redraw from the new data.
        adapter.notifyDataSetChanged()
    }

    private fun hideKeyboard() {
        // If the fragment is detached, context is null and the cast throws, so this is only called
        // while the fragment is attached.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.view
        // With no view, the window token passed is null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * A missing key gives an empty model, so the tab shows no rows instead of failing.
     */
    private fun generateItemsModel(): Model {
        val model = Model()
        when (viewState.tabSelected) {
            Tab.DAMAGES -> {
                props.answers["pre_existing_damage"]?.also {
                    for (answer in it) {
                        model.items.add(answer.text)
                    }
                }
            }
            Tab.SPACES -> {
                props.answers["tight_or_difficult_areas"]?.also {
                    for (answer in it) {
                        model.items.add(answer.text)
                    }
                }
            }
            Tab.RISKS -> {
                props.answers["high_risk_items"]?.also {
                    for (answer in it) {
                        model.items.add(answer.text)
                    }
                }
            }
        }

        return model
    }

    override fun titleForActionBar(): String {
        // The empty string leaves the action bar title blank for this screen.
        return ""
    }
}
