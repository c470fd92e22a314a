/*
 * Turns post text into a spannable where tags such as #topic# or #topic that match a given topic
 * list become colored link spans. buildClickableTopicText scans the raw content for '#' and works
 * out where each tag ends. Whenever the trimmed tag text equals a topic title, it sets a
 * TopicLinkSpan over the emoji-parsed text. Each span opens the topic detail fragment unless it is
 * disabled, clicked too fast or points at the current topic. onMeasure adjusts a hidden layout
 * field by reflection around the normal measure pass.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.DynamicLayout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.util.ClickGuard
import app.util.EmojiManager2
import java.lang.reflect.Field
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicDetailsFragment

class TopicTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context,
    attrs, defStyleAttr) {

    val TAG = "TopicTextView"

    private val mParser by lazy { EmojiManager2.getInstance() }
    /**
     * 提取topic文本为热门话题跳转
     *
     * @param textView
     * @param content        发布的文本
     * @param currentTopic   当前的话题，用来实现某一个话题内词条的点击 不做跳转
     * @param topics   文本中这些话题可以点击跳转
     */
    fun buildClickableTopicText(
        textView: TextView,
        content: String?,
        currentTopic: Topic?,
        topics: List<Topic>?,
        clickable: Boolean
    ) {
        // Null or empty content returns without touching the current text.
        if (content == null || content.length == 0) {
            return
        }

        val parsedText =
            mParser.parseEmojiText(content, textView) as SpannableStringBuilder
        // Without topics the parsed text is shown as is, with no zero-width space appended.
        if(topics.isNullOrEmpty()){
            text = parsedText
            return
        }
        try {
            this.movementMethod = LinkMovementMethod.getInstance()

            var index = 0
            // Each pass moves index past the current tag, the emoji block or the terminator, so
            // the scan always advances.
            while (content.indexOf("#", index) >= 0) {
                val start = content.indexOf("#", index)

                var end = content.indexOf("#", start + 1)

                val space = content.indexOf(" ", start)

                // A '[' counts for the emoji check only when it sits right before the '#'. Any
                // later '[' can cut the tag short.
                val atStart = start - 1
                var left = content.indexOf("[", atStart.coerceAtLeast(0))

                val right = content.indexOf("]", start)

                var newline = content.indexOf("\n", start)

                // 若是[+#emoji#+] 则跳过
                if (left >= 0 && right > 0 && left == (atStart)) {
                    val distance = right - left
                    if (distance in 0..15) {
                        val substring = content.substring(left, right)
                        if (substring.contains("#img")) {
                            index = right
                            continue
                        }
                    }
                }

                // end最好修正到空格或换行符位置，若存在的话
                if (space >= 0 && newline >= 0) {
                    newline = minOf(space, newline)
                } else if (space >= 0 || newline < 0) {
                    newline = space
                }
                // At this point newline holds the nearest space or line break, or -1 when neither
                // follows. A '#' directly before that terminator is a lone mark and is skipped.
                if (end > 0 && newline > 0) {
                    if (start == newline - 1) {
                        index = newline
                        continue
                    }
                    end = minOf(end, newline)
                } else if (end <= 0) {
                    if (newline <= 0) {
                        // With no closing '#' and no terminator, 0 marks the tag as running to the
                        // end of the text.
                        end = 0
                    } else {
                        if (start == newline - 1) {
                            index = newline
                            continue
                        }
                        end = newline
                    }
                }
                // 话题结束位置取 end 与 [ 中较靠前者，都没有则到文本末尾
                if (end > 0 && left > start) {
                    left = minOf(end, left)
                } else if (left <= start) {
                    left = end
                }
                // Example: in "hi #cat dog" start is 3 and there is no closing '#'. The space at 7
                // becomes end and then left, so "cat" is matched and the span covers 3 to 7.
                if (left == 0) {
                    left = content.length
                }
                index = left
                // Positions are computed on content and the same numeric offsets are used for the
                // spans on parsedText.
                val topicText = content.substring(start + 1, index).trim()
                // Every topic whose title equals the tag gets its own span, so duplicate titles
                // stack spans on the same range.
                for (topic in topics) {
                    if (TextUtils.equals(topicText, topic.title)) {
                        parsedText.setSpan(
                            TopicLinkSpan(context, topic,
                                currentTopic,
                                ContextCompat.getColor(context, R.color.color_ff567b
                                ),
                                clickable),
                            start,
                            index,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception ends the scan. Spans already set are kept, and the text is still
            // appended to and shown.
            exception.toString()
        }
        // 末尾追加零宽空格
        parsedText.append("\u200B")
        text = parsedText
    }

    // 测量时临时用 maxLines 限制 DynamicLayout 共用的 StaticLayout 的可见行数
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If either field is missing or inaccessible, the stack trace is printed and measuring
        // proceeds without the cap.
        var staticd: StaticLayout? = null
        var mMaximumVisibleLineCount: Field? = null
        try {
            val field = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
            field.isAccessible = true
            staticd = field[DynamicLayout::class.java] as StaticLayout?
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            staticd = null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            staticd = null
        }
        // 需要反射调用 StaticLayout 里面的 mMaximumVisibleLineCount 变量
        if (staticd != null) {
            try {
                mMaximumVisibleLineCount =
                    StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                mMaximumVisibleLineCount.isAccessible = true
                mMaximumVisibleLineCount.setInt(staticd, maxLines)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cap is put back after super.onMeasure because the StaticLayout is held in a static
        // field and so is shared beyond this view.
        if (staticd != null && mMaximumVisibleLineCount != null) {
            // 这里改回 Integer.MAX_VALUE 就能成功显示全部了
            try {
                mMaximumVisibleLineCount.setInt(staticd, Int.MAX_VALUE)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Link span carrying one topic. It colors the tagged text with txtColor and no underline, and
     * on click opens the topic detail page.
     */
    class TopicLinkSpan constructor(context: Context, topic: Topic, currentTopic: Topic?, txtColor: Int, clickable: Boolean) :
        ClickableSpan() {
        val clickable: Boolean
        val context: Context
        private val txtColor: Int
        val topic: Topic
        private val currentTopic: Topic?

        override fun onClick(widget: View) {
            // Spans built with clickable false still color the text but ignore taps.
            if (!clickable) return
            if (ClickGuard.isFastClick()) return
            // Equality uses Topic's equals, so a span pointing at the topic being viewed does
            // nothing.
            if (currentTopic != null && currentTopic == topic) {
                // 同一个词条无需跳转
                return
            }
            val intent = Intent(context,
                TranslucentSubPageActivity::class.java)
            // The target fragment class goes under "CLASSFRAMENT", and the topic goes as a
            // Parcelable under "key_topic" inside the "bundle" extra.
            intent.putExtra("CLASSFRAMENT",
                DynamicTopicDetailsFragment::class.java)
            val bundle = Bundle()
            bundle.putParcelable("key_topic", topic)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = txtColor
            ds.isUnderlineText = false
        }

        init {
            this.context = context
            this.topic = topic
            this.currentTopic = currentTopic
            this.txtColor = txtColor
            this.clickable = clickable
        }
    }
}
