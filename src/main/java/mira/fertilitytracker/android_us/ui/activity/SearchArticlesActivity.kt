/*
 * Searches help-centre articles for one term and pages the results into a list, twenty at a time.
 * onCreate wires pull-to-refresh to page 1 and load-more to the page after the last one loaded. A
 * submitted search replaces the term and restarts at page 1. search sends the request through the
 * presenter and merges the answer into articles, which the adapter reads directly. It then
 * switches between the list and the empty view. Tapping a row opens the article in the web view
 * screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivitySearchArticlesBinding
import mira.fertilitytracker.android_us.databinding.AdapterHelpsuportItemBinding
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.SearchArticlesBean

/**
 * Help-centre article search, opened from Help with the search term in "key_term". Results come
 * a page at a time; tapping one opens the article page.
 */
class SearchArticlesActivity :
    MvpTitleBarActivity<ActivitySearchArticlesBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * Base of every article link built in openArticle.
         */
        private const val HELP_CENTER_URL = "https://help.example"
    }

    /**
     * The query used by every request, load-more included. It changes only at launch and when a
     * non-empty search is submitted, not while typing.
     */
    private var term = ""
    /**
     * The last page that loaded, starting at 1. Load-more asks for page + 1.
     */
    private var page = 1
    private val articles = ArrayList<SearchArticlesBean.Attributes>()
    private val adapter = ArticleAdapter()

    override fun createViewBinding(): ActivitySearchArticlesBinding = ActivitySearchArticlesBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.search))
        // A missing extra gives an empty term, which search treats as nothing to fetch.
        term = intent.getStringExtra("key_term")?.trim() ?: ""
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                search(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                search(page + 1)
            }
        })
        initEditSearch()
        // This runs after initEditSearch so the TextWatcher sees the initial term and shows the
        // clear button when the term is non-empty.
        viewBinding.etSearch.setText(term)
        viewBinding.etSearch.clearFocus()
        search(1)
    }

    private fun initEditSearch() {
        // Only the keyboard search action is handled; returning false for any other action lets
        // the default behaviour run. An empty query shows a hint and keeps the current results,
        // and true is returned either way.
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val keyWords = viewBinding.etSearch.text.toString().trim()
            if (keyWords.isEmpty()) {
                ToastUtils.show(R.string.input_your_search)
            } else {
                hideSoftKeyBoardView()
                viewBinding.etSearch.clearFocus()
                term = keyWords
                search(1)
            }
            true
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewBinding.ivClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // Clearing the box leaves term unchanged, so load-more still pages through the last
        // submitted term.
        viewBinding.ivClose.setOnClickListener {
            viewBinding.etSearch.setText("")
        }
    }

    /**
     * Page 1 replaces the list; later pages are appended. A failed later page leaves the page
     * counter where it was, so the next load-more asks for it again.
     */
    private fun search(requestPage: Int) {
        // With no term, no request is sent. The refresh spinner stops and the view reflects
        // whatever is already in articles.
        if (term.isEmpty()) {
            viewBinding.refresh.finishRefresh()
            showResult()
            return
        }
        // Captured so the request uses the term in force when it started, even if term changes
        // while it is pending.
        val searchTerm = term
        // Only first-page loads show the progress dialog.
        if (requestPage == 1) showProgressDialog()
        presenter.launchWithTryCatch({
            val result = RetrofitClient.service(MainService::class.java)
                .searchArticles(searchTerm, requestPage, PAGE_SIZE).await()
            // Entries without attributes are dropped, and a null data list counts as no results.
            val found = result.data?.mapNotNull { it.attributes } ?: emptyList()
            // The list is cleared only once the new first page has arrived. The old results stay
            // visible meanwhile and remain if that request fails.
            if (requestPage == 1) articles.clear()
            articles.addAll(found)
            page = requestPage
            adapter.notifyDataSetChanged()
        }, { message ->
            if (message.isNotEmpty()) ToastUtils.show(message)
        }, {
            // Ends both the refresh and the load-more animation, whichever started the call, and
            // hides the dialog that only page 1 opened.
            disProgressDialog()
            viewBinding.refresh.finishRefresh()
            viewBinding.refresh.finishLoadMore()
            showResult()
        })
    }

    /**
     * The empty view and the list are shown alternately, decided by articles alone.
     */
    private fun showResult() {
        viewBinding.noEmpty.visibility = if (articles.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.recyclerView.visibility = if (articles.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openArticle(article: SearchArticlesBean.Attributes) {
        // A missing or blank lang falls back to en-US. For example, lang null and slug abc give
        // the help-centre base followed by /en-US/articles/abc. A null slug leaves the path ending
        // in /articles/.
        val lang = article.lang?.takeIf { it.isNotBlank() } ?: "en-US"
        // The extra keys, including the spelling tittle, have to match what the web view screen
        // reads.
        ARouter.getInstance().build("/main/WebViewActivity")
            .withString("url", "$HELP_CENTER_URL/$lang/articles/${article.slug ?: ""}")
            .withString("tittle", article.title ?: " ")
            .navigation()
    }

    private inner class ArticleAdapter : RecyclerView.Adapter<ArticleAdapter.Holder>() {

        inner class Holder(val binding: AdapterHelpsuportItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AdapterHelpsuportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Counts the activity's articles list directly, so every change to that list must be
         * followed by a notify call.
         */
        override fun getItemCount(): Int = articles.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val article = articles[position]
            holder.binding.title.text = article.title ?: ""
            // Dates arrive as ISO-8601; only the day part is shown.
            holder.binding.time.text = (article.updatedAt ?: article.publishedAt ?: "").substringBefore('T')
            holder.binding.root.setOnClickListener {
                // A tap rejected by isClickFilter is dropped, so rapid repeats do not open the
                // page again.
                if (!FastClickUtils.isClickFilter()) return@setOnClickListener
                openArticle(article)
            }
        }
    }
}
