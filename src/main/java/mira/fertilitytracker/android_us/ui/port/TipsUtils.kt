/*
 * Turns tip templates with bracketed link markers into SpannableStrings whose marked words can be
 * tapped. The two public entry points delegate to createSpannableString, for markers like
 * [text(link)], or to createSpannableString2, for markers like [text{link}]. Each uses find to
 * collect the bracket segments and builds the display text with the markers stripped. It then
 * finds each segment's offset and attaches a span from createClickableSpan. When tapped, that span
 * sends the link target to a web page, an in-app screen, or shop and close events on EventBus.
 */
package mira.fertilitytracker.android_us.ui.port

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.syteto.commonlib.eventbus.EventBus
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.event.ShopEvent
import mira.fertilitytracker.android_us.event.TipsCloseEvent
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import java.util.regex.Pattern

object TipsUtils {

    /**
     * Public entry for round-bracket link markers. The optional arguments default to plain,
     * non-menopause styling with no forced underline.
     */
    fun getSpannableString(
        template: String,
        isClickableSpan: Boolean,
        legendType: String? = null,
        context: Context,
        textScaleX: Float = 1f,
        isMenopause: Boolean = false,
        isDetail: Boolean = false,
        hasUnderLine: Boolean = false
    ): SpannableString {
        return createSpannableString(
            template,
            isClickableSpan,
            legendType,
            context,
            textScaleX,
            isMenopause,
            isDetail,
            hasUnderLine
        )
    }

    /**
     * Works like getSpannableString but for curly-brace link markers, for example "[Buy{shop 2}]".
     */
    fun getSpannableString2(
        template: String,
        isClickableSpan: Boolean,
        legendType: String? = null,
        context: Context,
        textScaleX: Float = 1f,
        isMenopause: Boolean = false,
        isDetail: Boolean = false,
        hasUnderLine: Boolean = false
    ): SpannableString {
        return createSpannableString2(
            template,
            isClickableSpan,
            legendType,
            context,
            textScaleX,
            isMenopause,
            isDetail,
            hasUnderLine
        )
    }

    /**
     * 将模板中 [文字(链接)] 形式的片段转换为可点击的 span
     */
    private fun createSpannableString(
        template: String,
        isClickableSpan: Boolean,
        legendType: String?,
        context: Context,
        textScaleX: Float = 1f,
        isMenopause: Boolean = false,
        isDetail: Boolean = false,
        hasUnderLine: Boolean = false
    ): SpannableString {
        // An empty template gives empty text in menopause mode and the default tip string
        // otherwise.
        if (TextUtils.isEmpty(template)) {
            return if (isMenopause) SpannableString("") else SpannableString(context.getString(R.string.tip_default))
        }
        // [\s,\S] matches any character, line breaks included, and the lazy quantifier stops at
        // the first ']'. So "a [x(u)] b [y(v)]" yields two items, in template order.
        val list = find("\\[[\\s,\\S]*?\\]", template)
        // Without markers the template is shown unchanged and nothing can be tapped.
        if (list.isEmpty()) {
            return SpannableString(template)
        }
        var newTips = template
        for (item in list) {
            newTips = newTips.replaceFirst(
                item,
                item.replace("\\([\\s,\\S]*?\\)\\s*\\]".toRegex(), "").replace("[", "")
                    .replace("]", ""),
                false
            )
        }
        val ss = SpannableString(newTips)
        // This is the upper bound used to clamp span ends below.
        val total = ss.length
        // 已替换前面片段的原文，用于定位当前片段的起始位置
        var tips = template
        for (item in list) {
            var title = ""
            try {
                // The link target runs from just after the first '(' to the last ')'. With no
                // parentheses this becomes subSequence(0, -1), which throws, so title stays "".
                val openCount = item.indexOf("(", 0, false) + 1
                var closeCount = -1
                for (i in item.indices.reversed()) {
                    if (item[i] == ')') {
                        closeCount = i
                        break
                    }
                }
                title = item.subSequence(openCount, closeCount) as String
            } catch (e: Exception) {
            }
            val span: ClickableSpan = createClickableSpan(title, isClickableSpan, legendType, context, textScaleX, isMenopause, isDetail, hasUnderLine)
            // tips already has every earlier item replaced by its display text, so this index
            // equals the segment's offset in newTips. For "See [chart(u)] now", start is 4 and end
            // is 9.
            var start = tips.indexOf(item, 0, false)
            val content: String = item.replace("\\([\\s,\\S]*?\\)\\s*\\]".toRegex(), "").replace("[", "")
                .replace("]", "")
            var end = start + content.length
            tips = tips.replaceFirst(item, content, false)
            // Clamping keeps the range inside ss, so setSpan never gets an end past the text.
            if (end > total) {
                end = total
            }
            if (start > end) {
                start = end
            }
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge does not extend the link.
            ss.setSpan(span, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**
     * 将模板中 [文字{链接}] 形式的片段转换为可点击的 span
     *
     * @param template 原文，含可点击span模板
     * @param isClickableSpan true 点击span时跳转;false 点击无响应
     * @return 返回含可点击span的文本
     */
    private fun createSpannableString2(
        template: String,
        isClickableSpan: Boolean,
        legendType: String?,
        context: Context,
        textScaleX: Float = 1f,
        isMenopause: Boolean = false,
        isDetail: Boolean = false,
        hasUnderLine: Boolean = false
    ): SpannableString {
        if (TextUtils.isEmpty(template)) {
            return if (isMenopause) SpannableString("") else SpannableString(context.getString(R.string.tip_default))
        }
        // This is the same bracket search as the round-bracket variant; only the link delimiters
        // differ.
        val list = find("\\[[\\s,\\S]*?\\]", template)
        if (list.isEmpty()) {
            return SpannableString(template)
        }
        var newTips = template
        for (item in list) {
            newTips = newTips.replaceFirst(
                item,
                item.replace("\\{[\\s,\\S]*?\\}\\s*\\]".toRegex(), "").replace("[", "")
                    .replace("]", ""),
                false
            )
        }
        val ss = SpannableString(newTips)
        val total = ss.length
        // 已替换前面片段的原文，用于定位当前片段的起始位置
        var tips = template
        for (item in list) {
            var title = ""
            try {
                // The target lies between the first '{' and the last '}'. For example, "[Buy{shop
                // 2}]" gives title "shop 2" and display text "Buy".
                val openCount = item.indexOf("{", 0, false) + 1
                var closeCount = -1
                for (i in item.indices.reversed()) {
                    if (item[i] == '}') {
                        closeCount = i
                        break
                    }
                }
                title = item.subSequence(openCount, closeCount) as String
            } catch (e: Exception) {
            }
            val span: ClickableSpan = createClickableSpan(title, isClickableSpan, legendType, context, textScaleX, isMenopause, isDetail, hasUnderLine)
            // As in the round-bracket variant, offsets come from the partly rewritten template, so
            // they line up with newTips.
            var start = tips.indexOf(item, 0, false)
            val content: String = item.replace("\\{[\\s,\\S]*?\\}\\s*\\]".toRegex(), "").replace("[", "")
                .replace("]", "")
            var end = start + content.length
            tips = tips.replaceFirst(item, content, false)
            if (end > total) {
                end = total
            }
            if (start > end) {
                start = end
            }
            ss.setSpan(span, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**
     * Builds the span for one target. The flags are captured, so each span keeps the styling and
     * behaviour chosen when it was created.
     */
    private fun createClickableSpan(
        title: String,
        isClickableSpan: Boolean,
        legendType: String?,
        context: Context,
        textScaleX: Float = 1f,
        isMenopause: Boolean = false,
        isDetail: Boolean = false,
        hasUnderLine: Boolean = false
    ): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // With isClickableSpan false, the span still draws its link styling but taps do
                // nothing.
                if (!isClickableSpan) return
                // Branches are checked in order, so an https target that contains "shop" opens the
                // web page, not the shop.
                when {
                    title.startsWith("https://", true) -> {
                        LinkJumpUtils.jumpToWebViewActivity(title)
                    }

                    title.startsWith("http://", true) -> {
                        var uri =
                            title.replace("http://", "https://", true)
                        LinkJumpUtils.jumpToWebViewActivity(uri)
                    }

                    // These path checks are case-sensitive substring matches, unlike the scheme
                    // prefix checks above.
                    title.contains("/chartExplanation.html") ->{
                        LinkJumpUtils.jumpToChartExplanation(legendType,context)
                    }

                    title.contains("/editPeriod.html") -> {
                        LinkJumpUtils.jumpToEditPeriod(context)
                    }

                    title.contains("shop") -> {
                        // Whatever remains after removing "shop" is sent as the product index, so
                        // "shop 2" gives "2". The tab-change event is posted before the close
                        // event.
                        val index = title.replace("shop", "").trim()
                        val shopEvent = ShopEvent()
                        shopEvent.isChangeTab = true
                        shopEvent.productIndex = index
                        EventBus.post(shopEvent)
                        EventBus.post(TipsCloseEvent())
                    }

                    else -> {
                        // Any other target, including an empty title, goes to the generic jump.
                        LinkJumpUtils.jump(title,context)
                    }
                }

            }

            /**
             * super is not called, so outside menopause the text keeps its own colour, not the
             * link colour. Detail texts use the menopause link colour; hasUnderLine keeps the
             * underline in that style too.
             */
            override fun updateDrawState(ds: TextPaint) {
                if (isMenopause || isDetail) {
                    ds.color = Color.parseColor("#27A661")
                    ds.isUnderlineText = hasUnderLine
                    ds.isFakeBoldText = false
                } else {
                    ds.isUnderlineText = true
                    ds.isFakeBoldText = false
                }
            }
        }
    }

    /**
     * 按正则查找原文中所有匹配的片段
     * @param reg 正则表达式
     * @param str 原文
     * @return 返回匹配到的片段
     */
    fun find(reg: String, str: String): MutableList<String> {
        // Collects every non-overlapping match in order; an empty input gives an empty list.
        val arr = mutableListOf<String>()
        // A malformed pattern throws from compile. The exception is printed and the empty list is
        // returned, which callers treat as a template with no markers.
        try {
            val pattern = Pattern.compile(reg)
            val matcher = pattern.matcher(str)
            while (matcher.find()) {
                val match = matcher.group()
                arr.add(match)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arr
    }
}
