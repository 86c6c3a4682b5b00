/*
 * Shows a progress screen that fills a bar on a background thread and then opens the job's resting
 * screen. onCreate reads Props from the arguments and builds the router. onCreateView binds the
 * views and starts the thread, and a tap on the layout interrupts the thread and navigates at
 * once. onResume handles a bar that finished while the screen was paused. onDestroyView interrupts
 * the thread.
 */
package com.tornera.tornera.scenes.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import java.io.Serializable
import java.util.UUID

class LetsGetMovingFragment : BaseFragment() {
    // Fills the progress bar in steps of 6 ms, then moves on to the resting screen.
    private val thread = Thread { try {
        // 1000 steps with a 6 ms sleep each means the bar takes at least about six seconds to
        // fill.
        while (progressBar.progress < 1000) {
            progressBar.progress = progressBar.progress + 1
            Thread.sleep(6)
        }
        // Posted to the main thread after the bar fills and run only while resumed; an interrupt
        // during sleep skips this call.
        progressBar.post { if (isResumed) router.navigateToResting(props.jobId) }
    } catch (e: InterruptedException) { e.printStackTrace() } }

    private lateinit var imageView: ImageView
    lateinit var messageTextView: TextView
    lateinit var titleTextView: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Serializable, so it can travel in the arguments bundle under the "props" key that onCreate
     * reads back.
     */
    data class Props(val jobId: UUID): Serializable
    lateinit var props: Props
    lateinit var router: LetsGetMovingRouterInterface

    companion object Static {
        fun newInstance(props: Props) = LetsGetMovingFragment().apply {
            arguments = Bundle().apply { putSerializable("props", props) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments make this cast throw, so the fragment must be created through
        // newInstance.
        props = arguments?.getSerializable("props") as Props
        router = LetsGetMovingRouter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_lets_get_moving, container, false)
        imageView = layout.findViewById(R.id.letsGetMovingImageView)
        messageTextView = layout.findViewById(R.id.letsGetMovingMessageTextView)
        titleTextView = layout.findViewById(R.id.letsGetMovingTitleTextView)
        progressBar = layout.findViewById(R.id.letsGetMovingProgressBar)

        // The interrupt stops the fill loop first, so the thread's own navigation does not also
        // fire after the tap.
        layout.setOnClickListener { thread.interrupt(); router.navigateToResting(props.jobId) }
        startProgressBar(0)

        return layout
    }

    override fun onResume() {
        super.onResume()
        if(thread.isInterrupted) thread.resume()
        // If the bar filled while the screen was paused, the posted navigation was skipped because
        // isResumed was false, so it happens here instead.
        if (!thread.isAlive && progressBar.progress >= 1000) router.navigateToResting(props.jobId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Interrupting makes the current or next sleep throw. The catch block then ends the thread
        // without navigating.
        thread.interrupt()
    }

    /**
     * A Thread object can be started only once, so this runs once for each fragment instance.
     */
    private fun startProgressBar(progress: Int) { progressBar.progress = progress; thread.start() }
    override fun shouldShowActionBar(): Boolean { return false }
    override fun titleForActionBar(): String { return "" }
}
