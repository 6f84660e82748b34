/*
 * Shows a settings dialog whose seek bars, switches and colour tiles write each setting into a
 * delegated record property and then report it through SettingListener. bindViews installs the
 * control listeners, and onStart loads the records back into the controls, so that reload passes
 * through the same listeners. The public adjust and toggle methods work whether or not the view is
 * bound. When bound they change the control and let its listener store and report the value;
 * otherwise they update the record and call the listener themselves. The portrait switch differs:
 * its storing listener is installed only 100 ms after bindViews, and its initial state comes from
 * the activity's requested orientation, not from portraitRecord.
 */
package app.setting

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import base.BaseDialogFragment
import listener.ClickListener
import prefs.PersistentValue
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.DialogSettingBinding
import com.calvemex.feelworld.R

class SettingDialog(
    @JvmField val listener: SettingListener? = null
) : BaseDialogFragment<DialogSettingBinding>(), ClickListener {

    /**
     * Each record is a property delegated to PersistentValue with the key and default shown;
     * reset() puts speed, font, margin and colour back to these same defaults (15, 40, 4, 1) and
     * the switches to false.
     */
    var speedRecord: Int by PersistentValue("speedRecord", 15)
    var fontRecord: Int by PersistentValue("fontRecord", 40)
    var marginRecord: Int by PersistentValue("marginRecord", 4)
    var bgColorRecord: Int by PersistentValue("bgColorRecord", 1)
    var mirrorModeRecord: Boolean by PersistentValue("mirrorModeRecord", false)
    var loopScriptRecord: Boolean by PersistentValue("loopScriptRecord", false)
    /**
     * portraitRecord is written here only by togglePortrait while unbound; onStart takes the
     * portrait switch state from the activity instead of reading it.
     */
    var portraitRecord: Boolean by PersistentValue("portraitRecord", false)

    /**
     * Only setBgColor assigns this, together with bgColorRecord, to the index it was given.
     */
    @JvmField var bgColorIndex = 1  // 当前背景颜色索引

    /**
     * 定义接口用于回调设置的变化
     */
    interface SettingListener {
        /**
         * In the code here each callback is made after the matching record has been assigned;
         * listener is nullable, so every call uses ?. and nothing is reported when it is absent.
         */
        fun onSpeedChanged(speed: Int)
        fun onFontChanged(font: Int)
        fun onMarginChanged(margin: Int)
        fun onBgColorChanged(bgColorIndex: Int)
        fun onLoopScriptChanged(loopScript: Boolean)
        fun onMirrorModeChanged(mirrorMode: Boolean)
        fun onPortraitChanged(portrait: Boolean)
    }

    /**
     * 显示对话框
     */
    fun showDialog(fragmentManager: FragmentManager) {
        // TAG is the simple name of the private Tag class, so every instance of this dialog is
        // shown under the same tag.
        super.show(fragmentManager, TAG)
    }

    /**
     * 创建绑定对象的方法
     */
    override fun createBinding() = SettingDialogInflater

    /**
     * 初始化事件监听
     */
    override fun bindViews() {
        // SeekBar 的滑动监听
        binding.seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic setProgress as well as for drags, because fromUser is
            // ignored. The calls in onStart, reset() and adjustSpeed() therefore also persist the
            // value and notify the listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                speedRecord = progress
                listener?.onSpeedChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.seekBarFont.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Same pattern as the speed bar: programmatic and user changes both store
                // fontRecord and call onFontChanged.
                fontRecord = progress
                listener?.onFontChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.seekBarMargins.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                marginRecord = progress
                listener?.onMarginChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // 开关的切换监听: each stores its record before notifying; the mirror one also forwards
        // the changes that toggleMirrorMode makes.
        binding.switchMirrorMode.setOnCheckedChangeListener(SwitchCheckedListener(this, 3))

        // The integer argument selects the setting a SwitchCheckedListener handles; in this class
        // 3 is used for mirror mode, 1 for loop script and 0 for portrait.
        binding.switchLoopScript.setOnCheckedChangeListener(SwitchCheckedListener(this, 1))

        // Until the delayed listener below replaces this one, portrait changes are neither stored
        // nor reported.
        binding.switchPortrait.setOnCheckedChangeListener { _, _ ->
            // 横屏还没处理好
        }

        // 点击关闭
        binding.layoutClose.click(this)

        // The five colour tiles, the close layout and reset all share this dialog as
        // ClickListener; onClick tells them apart by view id.
        binding.bgBlack.click(this)
        binding.bgWhite.click(this)
        binding.bgGreen.click(this)
        binding.bgPink.click(this)
        binding.bgBlue.click(this)

        binding.reset.click(this)

        // 横屏开关的切换监听
        lifecycleScope.launch {
            // After the 100 ms delay, a portrait switch change is stored and reported to the
            // listener, which requests the orientation. This runs on the main thread and is
            // cancelled when the dialog is destroyed first.
            delay(100)
            // requireActivity() throws if the fragment is no longer attached when the delay ends;
            // its result is not otherwise used.
            requireActivity().let {
                binding.switchPortrait.setOnCheckedChangeListener(SwitchCheckedListener(this@SettingDialog, 0))
            }
        }
    }

    /**
     * 对话框启动时的初始化
     */
    override fun onStart() {
        // Runs each time the dialog becomes visible, so the controls are reloaded from the records
        // every time; any change the setProgress calls below make to a bar passes through the
        // listener set in bindViews.
        super.onStart()
        // 设置样式
        setStyle(STYLE_NO_TITLE, R.style.SettingDialogStyle)
        // 设置对话框尺寸
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.tvBgColor.text = getString(R.string.FontColor) + "&" + getString(R.string.BackgroundColor)

        // 初始化 SeekBar 的进度
        binding.seekBarSpeed.setProgress(speedRecord)
        binding.seekBarFont.setProgress(fontRecord)
        binding.seekBarMargins.setProgress(marginRecord)

        // 设置背景颜色
        setBgColor(bgColorRecord, true)

        // 初始化开关状态
        binding.switchMirrorMode.isChecked = mirrorModeRecord
        // A change made here goes through the switch's SwitchCheckedListener just like a tap.
        binding.switchLoopScript.isChecked = loopScriptRecord
        // A requested orientation of SCREEN_ORIENTATION_PORTRAIT checks the portrait switch; any
        // other value, unspecified included, leaves it unchecked.
        requireActivity().requestedOrientation.let {
            if (it == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setOrientation(3)
                binding.switchPortrait.isChecked = true
            } else {
                setOrientation(5)
                binding.switchPortrait.isChecked = false
            }
        }

    }

    /**
     * 设置背景颜色
     */
    fun setBgColor(index: Int, isFirst: Boolean) {

        // 确保 binding 已初始化
        if (isBound() || isFirst) {
            // 清除所有背景的选中状态
            binding.bgBlack.isSelected = false
            // Every tile is cleared first, so at most one stays selected; onStart passes
            // isFirst=true to reach this block even when isBound() is false.
            binding.bgWhite.isSelected = false
            binding.bgGreen.isSelected = false
            binding.bgPink.isSelected = false
            binding.bgBlue.isSelected = false

            // Indices 1 to 5 map to black, white, green, pink and blue, the same mapping onClick
            // uses; any other index leaves every tile unselected but is still stored and reported.
            when (index) {
                1 -> binding.bgBlack.isSelected = true
                2 -> binding.bgWhite.isSelected = true
                3 -> binding.bgGreen.isSelected = true
                4 -> binding.bgPink.isSelected = true
                5 -> binding.bgBlue.isSelected = true
            }
        }

        // Storing and notifying run even when the views were skipped, e.g. setBgColor(4, false)
        // while unbound only sets both fields to 4 and calls onBgColorChanged(4).
        bgColorIndex = index
        bgColorRecord = index
        listener?.onBgColorChanged(index) // 调用回调方法
    }


    /**
     * 重置设置
     */
    private fun reset() {
        // Each setProgress passes through its bar's listener, so the defaults are stored and
        // reported one by one rather than as a batch.
        binding.seekBarSpeed.setProgress(15)
        binding.seekBarFont.setProgress(40)
        binding.seekBarMargins.setProgress(4)

        setBgColor(1, false)

        // Setting a switch to false notifies its listener only if it was checked; unlike
        // togglePortrait, this does not call setOrientation.
        binding.switchMirrorMode.isChecked = false
        binding.switchLoopScript.isChecked = false
        binding.switchPortrait.isChecked = false
    }

    /**
     * 速度加一或减一，最小为 1
     */
    fun adjustSpeed(increase: Boolean) {
        val step = if (increase) 1 else -1
        // The floor test reads speedRecord, not the bar: at 1 a decrease returns, at 2 it moves
        // the value to 1. Increases have no upper check here.
        if (!increase && speedRecord == 1) {
            return
        }
        if (isBound()) {
            // Bound: the bar's listener stores the new progress and calls onSpeedChanged, so
            // neither is done here.
            binding.seekBarSpeed.setProgress(binding.seekBarSpeed.progress + step)
        } else {
            // Unbound: there is no view to go through, so the record is changed and reported
            // directly.
            speedRecord += step
            listener?.onSpeedChanged(speedRecord)
        }
    }

    /**
     * 字体加一或减一，最小为 1
     */
    fun adjustFont(increase: Boolean) {
        val step = if (increase) 1 else -1
        // Same floor of 1 as adjustSpeed, and it also applies only to decreases.
        if (!increase && fontRecord == 1) {
            return
        }
        // As in adjustSpeed, the bound path relies on the font bar's listener to store and report
        // the value.
        if (isBound()) {
            binding.seekBarFont.setProgress(binding.seekBarFont.progress + step)
        } else {
            fontRecord += step
            listener?.onFontChanged(fontRecord)
        }
    }

    fun toggleLoopScript() {
        // Bound: flipping the switch fires its SwitchCheckedListener, which stores and reports;
        // unbound: the record is flipped and reported here.
        if (isBound()) {
            binding.switchLoopScript.isChecked = !binding.switchLoopScript.isChecked
        } else {
            loopScriptRecord = !loopScriptRecord
            listener?.onLoopScriptChanged(loopScriptRecord)
        }
    }

    fun toggleMirrorMode() {
        // Same bound/unbound split as toggleLoopScript.
        if (isBound()) {
            binding.switchMirrorMode.isChecked = !binding.switchMirrorMode.isChecked
        } else {
            mirrorModeRecord = !mirrorModeRecord
            listener?.onMirrorModeChanged(mirrorModeRecord)
        }
    }

    fun togglePortrait() {
        if (isBound()) {
            binding.switchPortrait.isChecked = !binding.switchPortrait.isChecked
            // The new checked state picks the setOrientation argument, 3 when now checked and 5
            // when not, the same pairing onStart uses.
            if (binding.switchPortrait.isChecked) {
                setOrientation(3)
            } else {
                setOrientation(5)
            }
        } else {
            // Unbound, only portraitRecord changes and is reported; no orientation is set here.
            portraitRecord = !portraitRecord
            listener?.onPortraitChanged(portraitRecord)
        }
    }

    /**
     * 处理点击事件
     */
    override fun onClick(view: View?) {
        // view is nullable; a null view or an unlisted id falls through the when and does nothing.
        when (view?.id) {
            R.id.layoutClose -> dismiss()
            R.id.bgBlack -> setBgColor(1, false)
            R.id.bgWhite -> setBgColor(2, false)
            R.id.bgGreen -> setBgColor(3, false)
            R.id.bgPink -> setBgColor(4, false)
            R.id.bgBlue -> setBgColor(5, false)
            R.id.reset -> reset()
        }
    }

    companion object {
        /**
         * Tag::class.java.simpleName evaluates to "Tag", the name of the private class below.
         */
        @JvmField val TAG = Tag::class.java.simpleName
    }

    // 获取 TAG 名称
    private class Tag
}
