package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import velnelio.m55lp.xizjl.bean.Topic

/**
 * The text box of the dynamic publisher, with "#topic" support. Typing '#' (or addNewTopic) starts
 * a topic; the words after it, up to a space, are the topic being edited (getCurrentTopicStr).
 * Picking a recommended topic replaces that word with "#title " and records the topic, as does closing a typed
 * topic with a space (the create-new-topic button appends one); the recorded
 * topics still present in the text are sent with the dynamic (formatAddedTopicStr).
 */
class TopicEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val addedTopics = mutableListOf<String>()
    private var editTopicCallBack: ((Boolean) -> Unit)? = null
    private var onEditTopicChange: ((String) -> Unit)? = null
    private var editing = false
    private var currentTopic = ""
    private var recommending = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateTopicState()
        })
    }

    fun setEditTopicCallBack(callBack: (Boolean) -> Unit) {
        editTopicCallBack = callBack
    }

    fun setOnEditTopicChange(callBack: (String) -> Unit) {
        onEditTopicChange = callBack
    }

    /** True while the cursor stands in a topic that is being typed. */
    fun isEditTopic(): Boolean = editing

    fun getCurrentTopicStr(): String = currentTopic

    /** Starts a new topic at the cursor. */
    fun addNewTopic() {
        val text = text ?: return
        val at = selectionEnd.coerceAtLeast(0)
        text.insert(at, "#")
        setSelection(at + 1)
    }

    /** Puts "#title " in place of the topic being typed (or at the cursor) and records it. */
    fun addRecommendTopic(topic: Topic) {
        val title = topic.topic_title ?: topic.title ?: return
        val text = text ?: return
        val cursor = selectionEnd.coerceAtLeast(0)
        val start = topicStart(text, cursor)
        val insert = "#$title "
        recommending = true
        if (start >= 0) text.replace(start, cursor, insert) else text.insert(cursor, insert)
        recommending = false
        val end = (if (start >= 0) start else cursor) + insert.length
        if (!addedTopics.contains(title)) addedTopics.add(title)
        setSelection(end.coerceAtMost(text.length))
    }

    /** The recorded topics still present in the text, joined by commas. */
    fun formatAddedTopicStr(): String {
        val content = text?.toString() ?: ""
        return addedTopics.filter { content.contains("#$it") }.joinToString(",")
    }

    private fun updateTopicState() {
        val text = text ?: return
        val cursor = selectionEnd.coerceAtLeast(0).coerceAtMost(text.length)
        val start = topicStart(text, cursor)
        val nowEditing = start >= 0
        val topic = if (nowEditing) text.subSequence(start + 1, cursor).toString() else ""
        if (nowEditing != editing) {
            if (!recommending && !nowEditing && currentTopic.isNotEmpty() && cursor > 0 && text[cursor - 1] == ' '
                && !addedTopics.contains(currentTopic)) addedTopics.add(currentTopic)
            editing = nowEditing
            editTopicCallBack?.invoke(nowEditing)
        }
        if (topic != currentTopic) {
            currentTopic = topic
            onEditTopicChange?.invoke(topic)
        }
    }

    /** Index of the '#' that opens the word before the cursor, or -1 when there is none. */
    private fun topicStart(text: CharSequence, cursor: Int): Int {
        var i = cursor - 1
        while (i >= 0) {
            val c = text[i]
            if (c == '#') return i
            if (c == ' ' || c == '\n') return -1
            i--
        }
        return -1
    }
}
