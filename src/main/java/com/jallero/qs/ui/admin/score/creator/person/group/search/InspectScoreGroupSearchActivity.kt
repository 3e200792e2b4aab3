/*
 * Screen where the user types a name, starts a search through the presenter, and picks one match
 * to send back to the calling activity. The presenter is injected in initViews. onCreate then
 * attaches a ResultObserver to its resultLiveData, so the loading, success and error states toggle
 * the progress bar and fill the adapter. Results arrive later through that observer, not as a
 * return value of search.
 */
package com.jallero.qs.ui.admin.score.creator.person.group.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.inputmethod.EditorInfo
import com.jallero.qs.R
import timber.log.Timber
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.databinding.ActivityInspectScoreGroupSearchBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.gone
import com.jallero.qs.util.ext.lazyBinding
import com.jallero.qs.util.ext.show
import com.jallero.qs.widget.DividerItemDecoration

class InspectScoreGroupSearchActivity : BaseActivity() {
    private val binding: ActivityInspectScoreGroupSearchBinding
            by lazyBinding(R.layout.activity_inspect_score_group_search)

    private val adapter: PersonAdapter by lazy { PersonAdapter() }

    /**
     * Set in initViews. onCreate reads it right after super.onCreate, so the injection must have
     * run by then.
     */
    lateinit var viewModel: InspectScoreGroupSearchPresenter

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //搜索结果观察者
        val observer = ResultObserver(viewModel.resultLiveData, this)
        observer.loading { binding.progressBar.show() }
        observer.success {
            // The keyword is read from the field when the result arrives. If the user edited the
            // text after searching, highlighting follows the new text, not the searched one.
            adapter.keyword = binding.searchEdit.text.toString()
            adapter.addAll(it, true)
            binding.progressBar.gone()
            Timber.d(it.toString())
            binding.recyclerView.scrollToPosition(0)
        }
        observer.error { binding.progressBar.gone() }
        observer.observe()

        // Only the keyboard search action starts a query, and returning true consumes it. Any
        // other action returns false and gets default handling.
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UiUtils.hideKeyboard(this)
                viewModel.search(v.editableText.toString())
                true
            } else {
                false
            }
        }

        //item点击回调
        adapter.onItemClick = {
            val intent = Intent()
            intent.putExtra("person", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                BindingViewHolder::class.java,
                LinearLayoutManager.VERTICAL,
                resources.getDimensionPixelOffset(R.dimen.spacing_16dp),
                0,
                ContextCompat.getColor(this, R.color.colorDivider)
            )
        )
        // Cancel closes without calling setResult, so the caller gets Android's default canceled
        // result.
        binding.cancelView.setOnClickListener { finish() }
    }

    companion object

}
