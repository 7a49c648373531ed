/*
 * Shows a dialog fragment with video, share and VIP unlock buttons. Each button calls the matching
 * OnUnLockListener method and then closes the dialog. setUnLockType only marks the texts as stale,
 * and onResume applies them after onCreateView has bound the views, so the type can be set before
 * the dialog is shown. newInstance passes isHide through the arguments to hide the video button,
 * and show ignores calls that arrive within 400 ms of the last accepted one.
 */
package com.drareza.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.drareza.app.R

class UnlockDialog : DialogFragment() {


    /**
     * Holds the time in milliseconds of the last accepted show call. It starts at 0, so the first
     * call always passes.
     */
    private var lastTime = 0L

    @UnLockType
    private var unLockType = UnLockType.NONE

    lateinit var title : TextView
    lateinit var content : TextView
    lateinit var btnVideo : Button
    lateinit var btnShare : Button
    lateinit var btnVip : Button
    var onUnLockListener: OnUnLockListener? = null
    /**
     * Starts true so that the first onResume applies the current type.
     */
    private var needUpdateUI = true
    var taskId = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.dialog_unlock, container, false)
        title = inflate.findViewById(R.id.title)
        content = inflate.findViewById(R.id.content)
        btnVideo = inflate.findViewById(R.id.btn_video)
        btnShare = inflate.findViewById(R.id.btn_share)
        btnVip = inflate.findViewById(R.id.btn_vip)
        btnVideo.setOnClickListener {
            // The listener is optional; when it is null, a click only dismisses the dialog.
            onUnLockListener?.onVideo()
            dismiss()
        }
        btnShare.setOnClickListener {
            onUnLockListener?.onShare()
            dismiss()
        }
        btnVip.setOnClickListener{
            onUnLockListener?.onVip()
            dismiss()
        }
        // Arguments are null when the dialog is created directly rather than through newInstance,
        // and the video button then stays visible.
        arguments?.apply {
            if(getBoolean("isHide")){
                btnVideo.visibility = View.GONE
            }
        }
        return inflate
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val currentTime = System.currentTimeMillis()
        // Example: with calls at 1000 and 1300 ms, off is 300, so the second call is dropped and
        // lastTime stays at 1000. A call at 1450 then passes.
        val off = currentTime - lastTime
        // 忽略 400ms 内的重复调用
        if (off < 400){
            return
        }
        lastTime = currentTime
        // An already added instance is removed first so that super.show does not add the same
        // fragment twice.
        if (isAdded) {
            manager.beginTransaction().remove(this).commit()
        }
        super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()
        val context = activity ?: return
        val dialog = dialog ?: return
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.windowAnimations = R.style.CustomDialog_tran
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 80% of the activity's decor view width, for example 1080 px gives 864
            // px, and the height wraps the content. This is done in onStart because the dialog
            // window exists by then.
            window.setLayout((context.window.decorView.width * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needUpdateUI) {
            // The flag is cleared first, so later resumes do not re-apply the texts unless
            // setUnLockType runs again.
            needUpdateUI = false
            updateUI()
        }
    }


    fun show(
        manager: FragmentManager,
        @UnLockType unLockType: Int
    ) {
        this.setUnLockType(unLockType)
        show(manager)
    }

    fun show(
        manager: FragmentManager
    ) {
        // The class's canonical name is used as the fragment tag.
        show(manager, this.javaClass.canonicalName)
    }

    /** 设置类型  */
    fun setUnLockType(@UnLockType unLockType: Int) {
        this.unLockType = unLockType
        // This only sets the flag. If the dialog is already resumed, the texts do not change until
        // the next onResume.
        invalidate()
    }

    private fun invalidate() {
        needUpdateUI = true
    }

    private fun updateUI() {
        // NONE or any other value keeps the layout's own texts, and btnVip's text is never changed
        // here.
        when (unLockType) {
            UnLockType.VIP_FUN -> {
                title.setText(R.string.share_app_tag_lock)
                content.setText(R.string.share_app_content_lock)
                btnVideo.setText(R.string.share_app_btn_video_lock)
                btnShare.setText(R.string.share_app_btn_shape_lock)
            }
            UnLockType.SAVE_NUM -> {
                title.setText(R.string.share_app_tag)
                content.setText(R.string.share_app_content)
                btnVideo.setText(R.string.share_app_btn_video)
                btnShare.setText(R.string.share_app_btn_shape)
            }
        }
    }


    interface OnUnLockListener {
        fun onVideo()
        fun onShare()
        fun onVip()
    }

    companion object {
        /**
         * When isHide is true, onCreateView hides the video button.
         */
        fun newInstance(isHide: Boolean): UnlockDialog {
            val args = Bundle()
            args.putBoolean("isHide",isHide)
            val fragment = UnlockDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
