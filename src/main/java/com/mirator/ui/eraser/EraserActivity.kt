/*
 * Sets up the eraser editing screen. onCreate inflates the view binding, shows the loader, gets
 * the ViewModel and points its store at BlurSessionHolder.instance. It sets the brush size seekbar
 * to 75, posts a PostLayoutAction onto tempRelative and gives every tool view a listener built
 * with this activity. Finally it clicks the erase toggle once. The binding and ViewModel are
 * assigned before any listener or posted action is created. A private HandlerThread is started in
 * onCreate and quit in onDestroy.
 */
package com.mirator.ui.eraser

import ai.prinolix.gsearch.R
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.editor.BlurSessionHolder
import app.editor.EraseToggleListener
import app.editor.EraserView
import app.editor.FrameClickListener
import app.editor.GalleryClickListener
import app.editor.ImageActionListenerD
import app.editor.ImageActionListenerH
import app.editor.ImageActionListenerM
import app.editor.PostLayoutAction
import app.editor.SeekBarListener
import app.editor.TextActionListener
import app.editor.TextClickListener
import com.mirator.AiBlurEditor.databinding.ActivityEraserBinding

class EraserActivity : Hilt_EraserActivity() {

    /**
     * Lateinit, so reading it before onCreate inflates the layout throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityEraserBinding
    lateinit var viewModel: EraserActivityViewModel
    @JvmField
    var modelStore: EraserView? = null
    /**
     * Each activity instance builds its own thread at construction. A Thread can only be started
     * once, so start() in onCreate and quit() in onDestroy must stay paired per instance.
     */
    var handlerThread: HandlerThread = HandlerThread("")

    init {
        Handler()
    }

    companion object Default{
        const val DEFAULT_VALUE_ALIAS = 0
    }

    /**
     * SRC_IN keeps the icon's alpha shape and replaces its colours with the accent. The text label
     * is recoloured to match.
     */
    fun applyAccentTheme(imageView: ImageView, textView: TextView){
        textView.setTextColor(resources.getColor(R.color.md_accent_color))
        val colorAccent = ContextCompat.getColor(this, R.color.md_accent_color)
        imageView.setColorFilter(colorAccent, android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Same as applyAccentTheme but with white, so calling one after the other on the same pair
     * switches between the two looks.
     */
    fun applyWhiteTheme(imageView: ImageView, textView: TextView){
        textView.setTextColor(resources.getColor(R.color.white))
        val white = ContextCompat.getColor(this, R.color.white)
        imageView.setColorFilter(white, android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Back always ends with finish(), whatever the default handling did.
     */
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        super.onBackPressed()
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        /**
         *
         * Inflating the layout through view binding ..
         *
         */

        binding = ActivityEraserBinding.inflate(layoutInflater)

        setContentView(binding.root)

        /**
         *
         *  Starting the handler thread ..
         */
        handlerThread.start()
        // looper is only available once start() has run, so this must follow it. The Handler is
        // not stored.
        Handler(handlerThread.looper)

        /**
         *
         * Task: Show loader
         * Description : The loader view is toggled to "visible" state.
         */
        binding.icLoader.visibility = View.VISIBLE

        /**
         *
         * Task : Tinting the icon
         */
        binding.IVPaintStrokeVisualizer.setColorFilter(
            ContextCompat.getColor(this, R.color.colorPrimary),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        /**
         *
         * Task : Initializing the ViewModel and ViewModel components...
         *
         */
        viewModel = ViewModelProvider(this).get(EraserActivityViewModel::class.java)


            // Set again on every onCreate, so a recreated activity points its ViewModel at
            // whatever BlurSessionHolder.instance holds at that time.
            viewModel.store = BlurSessionHolder.instance

        /**
         * Initializing the behaviour of opacity scaler ..
         *
         * default value is set 75 ..
         */

        binding.seekbarSize.setProgress(75f)

    /**
     *  Posting an action on the container view ..
     */
        binding.tempRelative.post(
            PostLayoutAction(
                this
            )
        )
        /******************************************************************
        *****************************************************************
        ******            view action response handling             *******
        *****************************************************************
        ** *************************************************************/

        binding.seekbarSize.setOnSeekChangeListener(
            SeekBarListener(
                this
            )
        )


        // This listener is attached before the performClick at the end of onCreate, so that first
        // click goes through EraseToggleListener.
        binding.ivErase.setOnClickListener(
            EraseToggleListener(
                this
            )
        )
        // Each tool has an icon and a text label, and each gets its own listener instance. Every
        // listener receives this activity.
        binding.txtErase.setOnClickListener(TextClickListener(this))
        binding.ivCut.setOnClickListener(FrameClickListener(this))
        binding.txtCut.setOnClickListener(TextActionListener(this))
        // Undo and redo get separate listener classes.
        binding.undoIV.setOnClickListener(ImageActionListenerM(this))
        binding.redoIV.setOnClickListener(ImageActionListenerH(this))
        binding.ivNext.setOnClickListener(ImageActionListenerD(this))
        binding.ivClose.setOnClickListener(GalleryClickListener(this))


        /**
        * Initial click on the erase toggle ..
        * */

        binding.ivErase.performClick()


    }

    /**
     * quit() drops any messages still queued on the thread's looper, and it runs before the
     * activity's own teardown.
     */
    override fun onDestroy() {
        handlerThread.quit()
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * The fullscreen flag is added again on every resume, not just once in onCreate.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


}
