/*
 * Loads a photo from a URI string, lets the user crop it to a circle, saves the crop as a JPEG in
 * a new MediaStore entry and decodes that entry back into a Bitmap for the registered callback.
 * Control runs from the done button through crop, mCropCallback, a save to the URI from
 * createNewUri and mSaveCallback, which decodes, reports and pops the fragment. Crop and save
 * errors reach onCropFailure before popping; load errors and cancel only pop. Build it with
 * newInstance so onCreate finds its Props, and call setCallback before a crop ends or the result
 * is dropped.
 */
package com.tornera.tornera.scenes

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.isseiaoki.simplecropview.callback.SaveCallback
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CropViewFragment : BaseFragment() {
    /**
     * Every use goes through a safe call, so results are silently dropped while this is null.
     */
    private var callback: CropViewFragmentCallbackInterface? = null
    private lateinit var props: Props

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casting a missing argument to the non-null Props throws, so the fragment needs the
        // bundle that newInstance builds.
        props = arguments?.getSerializable("props") as Props
    }

    // create a new MediaStore uri for saving the cropped image
    fun createNewUri(context: Context, format: Bitmap.CompressFormat): Uri? {
        val currentTimeMillis = System.currentTimeMillis()
        val today = Date()
        // Fourteen digits of date and time followed by the numeric zone offset, shared by the
        // title and the file name.
        val title = SimpleDateFormat("yyyyMMddHHmmssZ", Locale.US).format(today)
        // May return an empty string; the path only sizes a same-named file. The media store (API 29+)
        // refuses a DATA column, so it picks the file's place itself.
        val dirPath = getDirPath()
        val fileName = "scv" + title + ".jpeg"
        val path = "$dirPath/$fileName"
        val file = File(path)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // MediaStore date columns hold seconds, so for example 12,345 ms becomes 12.
        val seconds = currentTimeMillis / 1000
        values.put(MediaStore.Images.Media.DATE_ADDED, seconds)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, seconds)
        // SIZE is only filled when a file with that name already exists; otherwise the column is
        // left out.
        if (file.exists()) {
            values.put(MediaStore.Images.Media.SIZE, file.length())
        }
        val contentResolver = context.contentResolver
        // The returned URI is the target that the save step writes the compressed crop into.
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Returns the path of a "simplecropview" folder under the data directory, or an empty string
     * when either that directory or the folder cannot be written.
     */
    fun getDirPath(): String {
        var dirPath = ""
        val imageDir: File?

        val rootDir = Environment.getDataDirectory()
        imageDir = if (rootDir.canWrite()) {
            File("${rootDir.path}/simplecropview")
        } else {
            null
        }

        imageDir?.run {
            if (!exists()) {
                mkdirs()
            }
            if (canWrite()) {
                dirPath = path
            }
        }

        return dirPath
    }

    /**
     * The same format is applied to the save request and handed to createNewUri.
     */
    private val mCompressFormat = Bitmap.CompressFormat.JPEG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_photo_crop_view, container, false)

        cropImageView = view.findViewById(R.id.cropImageView)
        doneImageButton = view.findViewById(R.id.doneImageButton)
        cancelImageButton = view.findViewById(R.id.cancelImageButton)

        // Crops the originally loaded URI; the result continues through mCropCallback and then
        // mSaveCallback.
        doneImageButton.setOnClickListener {
            val uri = Uri.parse(props.photoUriString)
            cropImageView.crop(uri).execute(mCropCallback)
        }

        cancelImageButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE)
        cropImageView.setOverlayColor(R.color.blue_periVanWinkle)
        val uri = Uri.parse(props.photoUriString)
        // Load errors pop the fragment without telling the callback.
        cropImageView.load(uri).execute(mLoadCallback)

        return view
    }

    private val mCropCallback = object : CropCallback {
        // When the fragment has no context, nothing is saved and no callback fires.
        override fun onSuccess(cropped: Bitmap) {

            val context = context
            context?.run {
                cropImageView.save(cropped)?.apply {
                    compressFormat(mCompressFormat)
                }?.execute(createNewUri(this, mCompressFormat), mSaveCallback)
            }
        }

        // The failure is reported before the screen closes.
        override fun onError(e: Throwable) {
            callback?.onCropFailure(e)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private val mLoadCallback = object : LoadCallback {
        override fun onSuccess() {

        }

        override fun onError(e: Throwable) {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private val mSaveCallback = object : SaveCallback {
        override fun onSuccess(outputUri: Uri?) {
            // A null output URI ends here with no callback and no pop.
            outputUri?.let {
                val contentResolver = activity?.contentResolver
                // The stream stays null when the fragment is no longer attached.
                val stream = when {
                    activity != null && contentResolver != null -> contentResolver.openInputStream(it)
                    else -> null
                }

                // Reads the saved image back from the content URI into a Bitmap.
                val bmp = BitmapFactoryInstrumentation.decodeStream(stream)
                // Success is delivered before the fragment removes itself from the back stack.
                callback?.onCropSuccess(bmp!!)

                activity?.supportFragmentManager?.popBackStack()
            }
        }

        override fun onError(e: Throwable?) {
            callback?.onCropFailure(e)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Passing null clears the receiver so later results are ignored.
     */
    fun setCallback(callback: CropViewFragmentCallbackInterface?) {
        this.callback = callback
    }

    override fun colorForStatusBar(): Int {
        return R.color.Black
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    /**
     * Assigned in onCreateView; reading them before the view exists throws.
     */
    private lateinit var cropImageView: CropImageView
    private lateinit var doneImageButton: ImageButton
    private lateinit var cancelImageButton: ImageButton

    /**
     * Holds the photo URI as a string so it can travel in the arguments bundle; it is parsed again
     * for both load and crop.
     */
    data class Props(val photoUriString: String) : Serializable

    companion object Static {
        fun newInstance(props: Props): CropViewFragment {
            val fragment = CropViewFragment()
            val arguments = Bundle()
            // Stored under the same key that onCreate reads back.
            arguments.putSerializable("props", props)
            fragment.arguments = arguments
            return fragment
        }
    }
}
