/*
 * Lists search results, showing each person's name with the current keyword colored, plus a
 * username line and an organization-post line. The activity sets keyword before adding results and
 * supplies onItemClick, which every row calls with its bound Person.
 */
package com.jallero.qs.ui.admin.score.creator.person.group.search

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ItemInspectScoreGroupSearchBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import java.util.regex.Pattern

class PersonAdapter : BaseListAdapter<Person, BindingViewHolder<ItemInspectScoreGroupSearchBinding>>() {
    /**
     * Read only at bind time for highlighting. Rows that are already bound keep their old spans
     * until they are bound again.
     */
    var keyword = ""

    var onItemClick: ((Person) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemInspectScoreGroupSearchBinding> {
        return BindingViewHolder(parent, R.layout.item_inspect_score_group_search)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemInspectScoreGroupSearchBinding>,
        position: Int
    ) {
        val data = getItems()[position]
        holder.binding.apply {
            name.text = highlight(data.realName, keyword)
            username.text = "用户名：${data.userName}"
            orgPost.text = "${data.orgName}-${data.post}"
            root.setOnClickListener { onItemClick?.invoke(data) }
        }
    }

    /**
     * Colors every non-overlapping occurrence of keyword in text. For text "abcab" and keyword
     * "ab", find() matches 0–2 and 3–5, which gives two spans.
     */
    private fun highlight(text: String, keyword: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(text)
        // the keyword is matched literally, as in the search itself
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            // Each match needs a new span object, because setting the same span again would only
            // move it.
            val span = ForegroundColorSpan(Color.parseColor("#3b8bff"))
            ssb.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }
}
