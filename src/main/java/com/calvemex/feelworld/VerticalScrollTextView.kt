/*
 * Draws the view's text as centred lines that scroll upward in steps. onMeasure splits the text
 * into lines that fit the padded width. onDraw paints those lines from half a view height down,
 * then posts another invalidate 15 ms later, so drawing repeats; while playing is true, each frame
 * adds scrollSpeed to scrollOffset. When the offset passes the last line, the view resets, calls
 * playFinishListener and, if loop is set, starts playing again and calls loopListener. Text size
 * and side padding are scaled from the shorter screen side in dp.
 */
package com.calvemex.feelworld

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ApplicationHolder
import app.util.ScreenConfig

class VerticalScrollTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    // 当前滚动偏移
    @JvmField var scrollOffset = 0f
    /**
     * Measured width minus left and right padding, set in onMeasure and used both for wrapping and
     * for centring.
     */
    private var width = 0f
    /**
     * 行
     */
    private val lines = mutableListOf<String>()
    private val lineBuilder = StringBuilder()
    /**
     * Pixels added to scrollOffset on each drawn frame while playing; set by setSpeed.
     */
    private var scrollSpeed = 0f

    /**
     * While idle is true and scrollOffset is not 0, onDraw returns before drawing or posting the
     * next frame, so the redraw cycle stops.
     */
    @JvmField var idle = true

    // 是否正在播放
    var playing: Boolean = false
    /**
     * Offset at which the last line has scrolled past, since drawing starts at height / 2.
     * Example: 10 lines with lineHeight 40 in an 800-pixel view give 400 + 400 = 800.
     */
    private val maxScrollHeight: Float get() = lines.size.toFloat() * lineHeight + height / 2
    var loopListener: (() -> Unit)? = null
    var playFinishListener: (() -> Unit)? = null

    var loop: Boolean = false
        set(value) {
            field = value
            // Clearing idle and posting a redraw restarts the frame cycle if it had stopped.
            idle = false
            postInvalidate()
        }

    //镜像
    var mirror: Boolean = false
        set(value) {
            field = value
            if (mirror) {
                // A 180-degree view rotation flips both axes, and onDraw also scales the canvas by
                // -1 in x, so the text ends up flipped only vertically.
                rotation = 180f
            } else {
                rotation = 0f
            }
            postInvalidate()
        }

    /**
     * 绘制所有行，播放时每次绘制后延时postInvalidate()，重新执行onDraw，从而不断滚动。
     */
    override fun onDraw(canvas: Canvas) {
        if (mirror) {
            canvas.scale(-1f, 1f, width / 2, (height / 2).toFloat())
        }
        if (lines.size == 0) {
            return
        }
        if (idle && scrollOffset != 0f) {
            return
        }
        for (i in lines.indices) {
            val textWidth = paint.measureText(lines[i])
            // Centres each line in the padded width; in mirror mode the left padding is subtracted
            // instead of added, because the canvas x axis is reversed above.
            val left = if (mirror) {
                (width - textWidth) / 2 - paddingLeft
            } else {
                (width - textWidth) / 2 + paddingLeft
            }
            // The baseline of line i sits lineHeight * (i + 1) below the vertical middle, minus
            // scrollOffset, so at offset 0 the first line starts just below the middle.
            canvas.drawText(lines[i], left, lineHeight * (i + 1) + height / 2 - scrollOffset, paint)
        }
        if (playing) {
            scrollOffset += scrollSpeed
        }
        // 延时15ms后重绘
        GlobalScope.launch {
            delay(15)
            // Each drawn frame posts the next one, even when playing is false, so the view redraws
            // about every 15 ms until the idle check returns early.
            postInvalidate()
        }
        // On reaching the end, scroll position and offset return to 0 and playback stops; with
        // loop set, playback starts again at once.
        if (scrollOffset >= maxScrollHeight - scrollY) {
            scrollTo(0, 0)
            scrollOffset = 0f
            idle = true
            playing = false
            // This runs on every end, including looping ones, before loopListener.
            playFinishListener?.invoke()
            if (loop) {
                idle = false
                playing = true
                loopListener?.invoke()
            }
        }
    }

    init {
        paint.color = Color.WHITE
        // This reads ApplicationHolder.application, which must already be set when the view is
        // built, or a RuntimeException is thrown.
        setMargins(14)
    }

    /**
     * 测量宽度，并将文字拆分成行。
     */
    @SuppressLint("DrawAllocation", "DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 宽度是textView去掉左右内边距后的宽度
        width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight.toFloat()
        // 如果宽度不是可以确定的值，请抛出异常
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
            // Widths that are not exact, such as wrap_content, are rejected.
            throw IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!")
        // 得到所有文字，如果为null，直接return
        val text = text
        // Empty text leaves no lines to draw.
        if (text == null || text.isEmpty()) {
            lines.clear()
            return
        }
        // 核心代码，计算每一行数据打印
        // 临时测量宽度

        var temp = 0f
        lines.clear()
        lineBuilder.clear()
        // 依次遍历所有文字
        var i = 0
        while (i < text.length) {
            // 如果是换行符结束本行
            if (text[i].toString() == "\n") {
                lines.add(lineBuilder.toString())
                lineBuilder.clear()
                temp = 0f
                i++
                continue
            } else if (temp < width || temp == 0f) {
                // 如果长度没有占满一行，则添加字符
                // A line with nothing measured yet always takes a piece, so a width of 0 or less
                // still advances.
                var letter = text[i].toString()
                // CJK and full-width characters are always taken one at a time, with no word
                // lookahead.
                val ub = Character.UnicodeBlock.of(text[i])
                //判断是否为中文字符
                if (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    ub === Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                    ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                    ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                ) {
                    //如果是全角，和汉字统一处理
                } else { //非全角处理
                    // A non-CJK character at the start of the text, or after a space or newline,
                    // starts a lookahead to the next space in the same line, so the whole word
                    // plus that space is taken as one piece. Example: for "hi there" at i = 0, the
                    // piece is "hi " and i jumps to 2. If the word fits the full width but not the
                    // rest of the line, i stays put so it can be retried. If it is wider than the
                    // full width, only one character is taken. A word with no space before a
                    // newline or the end is also taken one character at a time.
                    if (i == 0 || text.toString()[i - 1] == ' ' || text.toString()[i - 1].toString() == "\n") {
                        var j = i
                        while (j < text.toString().length) {
                            if (text.toString()[j].toString() == "\n") break
                            if (text.toString()[j] == ' ') {
                                letter = text.toString().substring(i, j) + " "
                                if (paint.measureText(letter) + temp <= width) {
                                    i = j
                                } else if (paint.measureText(letter) > width) {
                                    letter = text[i].toString()
                                }
                                break
                            }
                            j++
                        }
                    }
                }
                // A piece is added if it fits the remaining width, or if it is wider than the
                // whole width by itself. Otherwise the current line is closed and the same piece
                // is tried again on an empty line.
                if (paint.measureText(letter) + temp <= width || paint.measureText(letter) > width) {
                    lineBuilder.append(letter)
                    temp += paint.measureText(letter)
                    // The last character closes the final line, because the loop ends with no
                    // later flush.
                    if (i == text.length - 1) {
                        lines.add(lineBuilder.toString())
                    }
                    i++
                } else {
                    lines.add(lineBuilder.toString())
                    lineBuilder.clear()
                    temp = 0f
                }
                continue
            } else {
                // 如果长度已经占满一行，则换行
                if (lineBuilder.toString().isNotEmpty()) {
                    // Closes the line without its last character, and delete leaves that character
                    // in the builder to start the next line.
                    val str = lineBuilder.toString().substring(
                        0, lineBuilder.toString().length - 1
                    )
                    lines.add(str)
                    lineBuilder.delete(0, lineBuilder.length - 1)
                    temp = 0f
                }
                continue
            }
        }
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // 底部内边距设为测量高度
        this.setPadding(this.paddingLeft, 0, this.paddingRight, height)
    }

    /**
     * 设置字体颜色
     *
     * @param color
     */
    fun setColor(color: Int) {
        paint.color = color
    }

    /**
     * 设置字体大小，如果要刷新，必须requestLayout()，因为尺寸必须要重新设置。
     */
    fun setFontSize(size: Int) {
        // The text size in pixels is (size + 20) / designWidth of the shorter screen side in dp,
        // times density and rounded to the nearest pixel by the + 0.5 and toInt.
        val scale = (size.toFloat() + 20) / ScreenConfig.designWidth
        val heightApp = ApplicationHolder.application
            ?: throw RuntimeException("\u8bf7\u5148\u8c03\u7528Utils.init")
        val heightManager = heightApp.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightPoint = Point()
        heightManager.defaultDisplay.getRealSize(heightPoint)
        val screenHeight = heightPoint.y
        val widthApp = ApplicationHolder.application
            ?: throw RuntimeException("\u8bf7\u5148\u8c03\u7528Utils.init")
        val widthManager = widthApp.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthPoint = Point()
        widthManager.defaultDisplay.getRealSize(widthPoint)
        val screenWidth = widthPoint.x
        val density = Resources.getSystem().displayMetrics.density
        val heightDp = screenHeight / density
        val widthDp = screenWidth / density
        val _size = (scale * (if (widthDp < heightDp) widthDp else heightDp) *
                Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        paint.textSize = _size
        // requestLayout makes onMeasure split the lines again for the new text size.
        requestLayout()
    }

    fun setMargins(value: Int) {
        // Scaled like setFontSize but by value * 10; the init call with 14 gives 140 / designWidth
        // of the shorter screen side.
        val scale = value.toFloat() * 10 / ScreenConfig.designWidth
        val heightApp = ApplicationHolder.application
            ?: throw RuntimeException("\u8bf7\u5148\u8c03\u7528Utils.init")
        val heightManager = heightApp.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightPoint = Point()
        heightManager.defaultDisplay.getRealSize(heightPoint)
        val screenHeight = heightPoint.y
        val widthApp = ApplicationHolder.application
            ?: throw RuntimeException("\u8bf7\u5148\u8c03\u7528Utils.init")
        val widthManager = widthApp.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthPoint = Point()
        widthManager.defaultDisplay.getRealSize(widthPoint)
        val screenWidth = widthPoint.x
        val density = Resources.getSystem().displayMetrics.density
        val heightDp = screenHeight / density
        val widthDp = screenWidth / density
        val _size = (scale * (if (widthDp < heightDp) widthDp else heightDp) *
                Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Top and bottom padding are set to 0 here, and onMeasure later sets the bottom padding to
        // the measured height.
        setPadding(_size, 0, _size, 0)
        postInvalidate()
    }

    /**
     * 设置滚动速度，每帧滚动 speed / 10 像素。
     *
     * @param speed
     */
    fun setSpeed(speed: Int) {
        // Example: a speed of 25 moves the text 2.5 pixels per frame.
        scrollSpeed = speed / 10f
    }
}
