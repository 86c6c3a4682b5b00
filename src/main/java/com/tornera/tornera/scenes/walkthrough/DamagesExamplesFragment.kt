/*
 * Shows a walkthrough screen of damage examples with the action bar hidden. The button and the
 * title view both close it by asking a DamagesExamplesRouter, created in onCreate, to pop the
 * fragment back stack.
 */
package com.tornera.tornera.scenes.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R

class DamagesExamplesFragment : BaseFragment() {
    lateinit var okButton: Button

    lateinit var damagesTextView: TextView
    lateinit var spacesTextView: TextView
    lateinit var risksTextView: TextView

    lateinit var backTextView: TextView

    lateinit var examplesTitleTextView: TextView

    lateinit var router: DamagesExamplesRouter

    companion object Static {
        fun newInstance(): DamagesExamplesFragment {
            return DamagesExamplesFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onCreateView runs, so the click listeners set up there can always
        // reach a router.
        router = DamagesExamplesRouter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_damages_examples, container, false)
        okButton = view.findViewById(R.id.damagesExamplesButton)
        okButton.setOnClickListener {
            router.navigateBack()
        }

        damagesTextView = view.findViewById(R.id.damagesExamplesDamagesTextView)
        spacesTextView = view.findViewById(R.id.damagesExamplesSpacesTextView)
        risksTextView = view.findViewById(R.id.damagesExamplesRisksTextView)

        // Looked up by the same id as examplesTitleTextView below, so tapping the title works as a
        // back control.
        backTextView = view.findViewById(R.id.damagesExamplesTitleTextView)
        backTextView.isClickable = true
        backTextView.setOnClickListener {
            router.navigateBack()
        }

        examplesTitleTextView = view.findViewById(R.id.damagesExamplesTitleTextView)

        return view
    }

    /**
     * Together with shouldShowActionBar returning false, this screen shows no action bar and no
     * title text.
     */
    override fun titleForActionBar(): String {
        return ""
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
