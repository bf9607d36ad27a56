/*
 * Draws twinkling ten-point stars and a centred caption in a thin band low in the view, using one
 * shared Paint for both. The constructor styles that Paint from attributes and creates 300 stars.
 * onSizeChanged lays out the band, scatters the stars inside it and starts the star animation. The
 * star animators switch each star's visibility from its alpha, showTextOneByOne animates the
 * caption's visible prefix and size, and onDraw reads both on every frame. startAnimation sets
 * isAnimating, and only the end of a caption animation clears it.
 */
package com.sysabex.bizce.ui.main.mirror

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.sysabex.bizce.R

class MagicView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The shadow layer set in init applies to stars and text alike, so onDraw must reset color,
     * alpha, size and typeface before drawing the text.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private var textAlpha = 255
    private var textSize = 20f
    private var visibleText = ""
    private var textColor = Color.parseColor("#97684D")
    private var textFont: Typeface = Typeface.DEFAULT

    private val stars = mutableListOf<Star>()
    private val textArea = RectF()
    data class Star(
        var x: Float,
        var y: Float,
        val color: Int,
        var visibility: Int
    ) {
        // Kept out of the constructor, so equals and copy ignore it. ObjectAnimator drives it
        // through the property name "alpha", and it only decides visibility, never the drawn
        // opacity.
        var alpha: Float = 1f
    }

    private val yellowShades = listOf(
        Color.parseColor("#D6B7A5"),
        Color.parseColor("#BE9D87"),
        Color.parseColor("#CFAB93"),
        Color.parseColor("#8B7363"),
        Color.parseColor("#CBA791"),
        Color.parseColor("#B1927E"),
        Color.parseColor("#8A7263"),
        Color.parseColor("#866E5F"),
        Color.parseColor("#766154"),
        Color.parseColor("#6B584C")
    )
    private var isAnimating = false
    init {
        // Each attribute is read by raw index into the MagicView styleable array, so the order of
        // entries there decides which value each getter gets. A missing attribute falls back to
        // the field's current value or a literal.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MagicView,
            0, 0).apply {

            try {
                textColor = getColor(5, textColor)
                textSize = getDimension(6, textSize)
                val textStyle = getInt(7, Typeface.BOLD_ITALIC)

                val fontResId = getResourceId(0, -1)
                textFont = if (fontResId != -1) {
                    Typeface.create(ResourcesCompat.getFont(context, fontResId), textStyle)
                } else {
                    Typeface.create(Typeface.DEFAULT, textStyle)
                }

                val shadowDx = getFloat(2, 2.0f)
                val shadowDy = getFloat(3, 2.0f)
                val shadowRadius = getFloat(4, 3.0f)
                val shadowColor = getColor(1, Color.BLACK)

                paint.setShadowLayer(
                    shadowRadius,
                    shadowDx,
                    shadowDy,
                    shadowColor
                )

                paint.color = textColor
                paint.textSize = textSize
                paint.typeface = textFont
            } finally {
                recycle()
            }
        }

        for (i in 0 until 300) {
            stars.add(Star(0f, 0f, getRandomColor(), 0))
        }
    }

    private fun drawMultilineText(
        text: String,
        canvas: Canvas,
        x: Float,
        y: Float,
        paint: Paint
    ) {
        val lines = text.split("\n")
        var lineY = y
        for (line in lines) {
            canvas.drawText(line, x, lineY, paint)
            // Ascent is negative, so with ascent -30 and descent 8 each baseline sits 38 px below
            // the previous one.
            lineY += -paint.ascent() + paint.descent()
        }
    }
    private fun drawStar(canvas: Canvas, x: Float, y: Float, size: Float, paint: Paint) {
        val pointCount = 10
        val starPath = Path()
        val angleStep = (2 * Math.PI / pointCount)

        // The ten vertices lie 36 degrees apart and alternate between full and half radius, which
        // gives five outer tips. Because the sine term is subtracted, with size 10 the first
        // vertex lands at (x, y + 10), below the centre.
        for (i in 0 until pointCount) {
            val angle = i * angleStep - (Math.PI / 2)
            // Alternate between outer and inner points
            val radius = if (i % 2 == 0) size else size * 0.5f
            val px = x + radius * Math.cos(angle).toFloat()
            val py = y - radius * Math.sin(angle).toFloat()
            if (i == 0) starPath.moveTo(px, py) else starPath.lineTo(px, py)
        }

        starPath.close()
        canvas.drawPath(starPath, paint)
    }
    /**
     * This is a greedy word wrap: a newline goes before any word that would push the count, one
     * trailing space per word included, past maxCharsPerLine. With a limit of 30, after 25 counted
     * characters a 5-letter word needs 31 and starts a new line. A longer word stays whole, and
     * trim drops a leading newline or the final space.
     */
    private fun formatText(text: String, maxCharsPerLine: Int): String {
        val words = text.split(" ")
        val formattedText = StringBuilder()
        var charCount = 0

        for (word in words) {
            if (charCount + word.length + 1 > maxCharsPerLine) {
                formattedText.append("\n")
                charCount = 0
            }
            formattedText.append(word).append(" ")
            charCount += word.length + 1
        }

        return formattedText.toString().trim()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A visible star is drawn fully opaque in its own color, and an invisible one is skipped.
        stars.forEach { star ->
            if (star.visibility == View.VISIBLE) {
                paint.color = star.color
                drawStar(canvas, star.x, star.y, 10f, paint)
            }
        }

        // Alpha must be set after color, because setting the color replaces the paint's alpha with
        // the color's own.
        paint.color = textColor
        paint.alpha = textAlpha
        paint.textSize = textSize
        paint.typeface = textFont

        val threshold = 30
        val text = visibleText
        val formattedText = if (text.length > threshold) {
            formatText(text, threshold)
        } else {
            text
        }
        val linesCount = if (formattedText.contains("\n")) 2 else 1
        // Any wrapped text counts as two lines. Ascent plus descent is negative, so the first
        // baseline drops below the band centre: with ascent -30, descent 8 and one line, it sits
        // 22 px under centerY.
        drawMultilineText(
            formattedText,
            canvas, textArea.centerX(),
            textArea.centerY() - (paint.descent() + paint.ascent()) * linesCount,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The band spans 18% to 82% of the width (1 - 0.36 + 0.18) and 65% to 68% of the height,
        // and each resize rescatters the stars inside it.
        textArea.set(
            width * 0.18f,
            height * 0.65f,
            width * (1 - 2 * 0.18f + 0.18f),
            height * 0.68f
        )

        val starArea = RectF(
            width * 0.18f,
            height * 0.65f,
            width * (1 - 2 * 0.18f + 0.18f),
            height * 0.68f
        )

        stars.forEach { star ->
            star.x = (starArea.left + Math.random() * starArea.width()).toFloat()
            star.y = (starArea.top + Math.random() * starArea.height()).toFloat()
        }

       startAnimation()
    }

    fun showTextOneByOne(text: String) {
        visibleText = text
        val textLength = text.length
        var currentIndex = 0
        // The size restarts at zero and grows to a fixed 44 px, replacing the size read from
        // attributes.
        textSize = 0f

        // Durations scale with length: a 10-character text is revealed over 2000 ms while its size
        // grows over 3000 ms. An empty text gets zero-length animators.
        val textAnimator = ValueAnimator.ofInt(0, textLength).apply {
            this.duration = 200L * textLength

            this.addUpdateListener { animator ->
                currentIndex = animator.animatedValue as Int
                visibleText = text.substring(0, currentIndex)
                invalidate()
            }
        }

        val sizeAnimator = ValueAnimator.ofFloat(0f, 44f).apply {
            this.duration = 300L * textLength

            this.addUpdateListener { animator ->
                textSize = animator.animatedValue as Float
                invalidate()
            }
        }

        AnimatorSet().apply {
            this.playTogether(textAnimator, sizeAnimator)
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Clearing the flag lets the next startAnimation call, including the pending
                    // repost, build a new star set.
                    isAnimating = false
                }
            })
        }.start()
    }
    fun startAnimation() {
        if (isAnimating) {
            return
        }

        isAnimating = true

        this@MagicView.post {
            val starFadeAnimatorSet = AnimatorSet()
            val starAnimators = stars.map { star ->
                val alphaAnimator = ObjectAnimator.ofFloat(star, "alpha", 1f, 0f).apply {
                    // Each star gets its own random period of 500 to 2000 ms and a start delay
                    // under 1500 ms, and reverses forever, so the stars twinkle out of step.
                    duration = (500 + Math.random() * 1500).toLong()
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = (Math.random() * 1500).toLong()
                    addUpdateListener {
                        star.visibility = if (star.alpha > 0.5f) View.VISIBLE else View.INVISIBLE
                        invalidate()
                    }
                }
                val starFadeAnimator = AnimatorSet().apply {
                    playTogether(alphaAnimator)
                }
                starFadeAnimator
            }

            starFadeAnimatorSet.playTogether(starAnimators)

            starFadeAnimatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Once the set ends, the star list is emptied, so any later pass has no stars
                    // to animate or draw.
                    stars.clear()
                    invalidate()
                }
            })

            starFadeAnimatorSet.start()

            // Re-entering after 3000 ms returns at once unless isAnimating was cleared in the
            // meantime.
            this@MagicView.postDelayed({
                startAnimation()
            }, 3000)

            this@MagicView.postDelayed({
                // Every child repeats forever, so this call is the only way the set ends. It stops
                // each child and fires the listener above.
                starFadeAnimatorSet.end()
            }, 3000 + 2000)
        }
    }
    private fun getRandomColor() = yellowShades.random()
}
