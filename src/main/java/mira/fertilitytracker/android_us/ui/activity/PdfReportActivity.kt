/*
 * Builds a report PDF from a JSON request and shows it as a paged list of page images, with a
 * share button for the finished file. createPDF turns the request into one URL per section in
 * pdfLink. startPDFTask sizes countDownLatch to that count and starts actionResultBlock waiting on
 * it, then loads one hidden WebView per URL; once a page signals through the JS bridge, it is
 * printed to its own PDF through the WebView print adapter. Print outcomes, page load errors and
 * exceptions all count the latch down, after which the section files are merged into pdfFilePath
 * and opened in a single PdfRenderer. Pages are then rendered ten at a time into cached PNG files
 * for ImageAdapter, with currentPage set before each createPdfPreview call.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.dx.stock.ProxyBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.widget.GlideEngine
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.module.LoadMoreModule
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.syteto.uilib.view.webview.WebViewIterface
import com.tencent.mmkv.MMKV

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityPdfreportBinding
import mira.fertilitytracker.android_us.util.PdfJsBridge
import mira.fertilitytracker.android_us.util.ShareUtil

import org.apache.pdfbox.io.MemoryUsageSetting
import org.apache.pdfbox.multipdf.PDFMergerUtility
import org.json.JSONArray
import org.json.JSONObject

class PdfReportActivity : MvpTitleBarActivity<ActivityPdfreportBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {

    companion object {
        /**
         * Intent extra holding the request JSON; createPDF reads "path" and the optional "params"
         * object from it.
         */
        const val INTENT_DATA = "data_content"
    }

    /**
     * Name of the final report inside pdfFileDir. It is also the pdfLink key when there are no
     * sections, so that case prints straight to pdfFilePath.
     */
    private val pdfFileName = "MiraReport.pdf"
    private lateinit var pdfFilePath: String
    /**
     * Section PDFs, the merged report and the preview PNGs all live here; the directory is wiped
     * before every fresh WebView load.
     */
    lateinit var pdfFileDir: String
    /**
     * Root for the per-file directories where ProxyBuilder writes the generated print callback
     * classes.
     */
    lateinit var dexCacheFileDir: String
    /**
     * Counts outstanding section files: startPDFTask creates it with one count per pdfLink entry,
     * and actionResultBlock waits on it.
     */
    var countDownLatch: CountDownLatch? = null
    /**
     * The hidden WebViews being printed; they are torn down once the latch opens or the activity
     * is destroyed.
     */
    private var pdfWebList: MutableList<CommonWebView>? = null
    /**
     * At most one renderer is opened per activity, because openRenderer returns early once this is
     * set.
     */
    private var pdfRenderer: PdfRenderer? = null
    var adapter: ImageAdapter? = null
    /**
     * MMKV key for the timestamp suffix in preview PNG names. Removing it before a reload makes
     * createPdfPreview pick a new suffix, so images from an earlier report are not reused.
     */
    val KEY_PDFFILENAMESUFFIX = "pdfFileNameSuffix"
    /**
     * ImageAdapter uses this width to size each item to the page's aspect ratio.
     */
    var screenWidth = 0
    /**
     * Time of the last reportLoaded callback, used to space out print starts; 0 means no page has
     * reported yet.
     */
    var lastPrintPdfTime = 0L

    /**
     * Maps an output file name to the URL that produces it; insertion order decides the merge
     * order.
     */
    private var pdfLink = LinkedHashMap<String, String>()

    override fun createViewBinding(): ActivityPdfreportBinding {
        return ActivityPdfreportBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The external cache is used when present, otherwise the internal cache; the dex directory
        // below follows the same rule.
        pdfFileDir = "${(externalCacheDir?.absolutePath ?: cacheDir.absolutePath)}/report"
        pdfFilePath = "$pdfFileDir${File.separator}$pdfFileName"
        dexCacheFileDir = "${(externalCacheDir?.absolutePath ?: cacheDir.absolutePath)}/printDex"
        screenWidth = ScreenUtils.getScreenWidth(this)
        setTitle(getString(R.string.report_preview))
        setRightTitleImage(com.syteto.personal_centerlibrary.R.mipmap.chart_share)
        // While this label is visible the share button does nothing; resetPdf hides it.
        viewBinding.tvLoading.visibility = View.VISIBLE

        val divider = DividerDecoration(this, LinearLayoutManager.VERTICAL, R.color.white_F6F4F5)
        divider.dividerHeight = ScreenUtils.dp2px(context, 10f)
        viewBinding.recyclerView.addItemDecoration(divider)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ImageAdapter(R.layout.adapter_item_pdfreport, null)
        viewBinding.recyclerView.adapter = adapter

        initListener()
        showProgressDialog()
        // A missing extra reaches createPDF as null and fails inside its try, ending in
        // report_fail.
        createPDF(intent.getStringExtra(INTENT_DATA))

    }

    /**
     * Appends the page count to the title, e.g. "(12)", only when it is positive; 0 leaves the
     * plain title.
     */
    private fun setTitleCount(pageCount: Int = 0) {
        if (pageCount > 0) {
            setTitle(getString(R.string.report_preview) + "(${pageCount})")
        }
    }

    private fun initListener() {
        titleBarHelper.rightBarButton.setOnClickListener {
            // Ignores rapid repeat taps and taps made while the report is still being built.
            if (!FastClickUtils.isClickFilter() || viewBinding.tvLoading.visibility == View.VISIBLE) return@setOnClickListener
            val file = File(pdfFilePath)
            // Only an existing, non-empty merged file is shared.
            if (!file.exists() || file.length() <= 0) return@setOnClickListener
            ShareUtil.sharePdf(context, getString(R.string.report_title), getString(R.string.report_title), pdfFilePath)
        }

        adapter?.loadMoreModule?.preLoadNumber = 5
        // Each load-more step advances currentPage and renders the next window of up to pageSize
        // pages off the main thread. With 23 pages, pages 1 and 2 return 10 images each and page 3
        // returns 3, so loading stops there.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            lifecycleScope.launch {
                currentPage += 1
                val list = withContext(Dispatchers.Default) {
                    createPdfPreview()
                }

                if (!list.isNullOrEmpty()) {
                    adapter?.addData(list)
                }

                // An empty or short result ends paging and a full one allows another request. When
                // the page count is an exact multiple of 10, that extra request comes back empty
                // and ends paging.
                if (list.isNullOrEmpty() || list.size < pageSize) {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
            if (!FastClickUtils.isClickFilter()) return@setOnItemClickListener
            try {
                // Items are absolute PNG paths produced by createPdfPreview.
                val data = adapter.getItem(position) as String
                val media = LocalMedia.generateLocalMedia(this@PdfReportActivity, data)
                media.width = media.width * 2 //放大两倍清晰度
                media.height = media.height * 2
                val list = ArrayList<LocalMedia>()
                list.add(media)
                PictureSelector.create(this@PdfReportActivity)
                    .openPreview()
                    .isPreviewFullScreenMode(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(0, false, list)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        pdfLink.clear()
        pdfWebList?.forEach {
            // Each view is blanked and stopped before its bridge is removed and it is destroyed.
            it.loadUrl("about:blank")
            it.stopLoading()
            it.removeJavascriptInterface("miraapp")
            it.destroy()
        }
        pdfWebList = null
        // Drains the latch to zero so that the background thread blocked in actionResultBlock's
        // await is released.
        countDownLatch?.run {
            for (i in 0 until count) {
                countDown()
            }
        }
        countDownLatch = null
        // Closing the renderer also releases its read-only descriptor on the report file.
        closeRenderer()
        super.onDestroy()
    }

    private fun createPDF(content: String?) {
        MiraLog.d("createPDF >> $content")

        try {
            // The base URL ends with the current language flag; the path, token and query
            // parameters are appended below.
            val realUrl =
                "https://front.report.example/${BaseApplication.getCurrentLanguageFlag()}"
            val jsonObj = JSONObject(content)
            val mmkv = MMKV.defaultMMKV()!!
            val path = jsonObj.optString("path", "")
            // A missing or blank path ends with report_fail before anything is loaded.
            if (path.isNullOrBlank()) {
                resetPdf()
                ToastUtils.show(R.string.report_fail)
                return
            }
            var url = "$realUrl/${path}?token=${mmkv.decodeString("TOKEN")}"
            var configs = true
            var sections: JSONArray? = null
            jsonObj.optJSONObject("params")?.apply {
                try {
                    // Every params key except "sections" is appended URL-encoded, e.g. "a":"x y"
                    // becomes "&a=x%20y"; keys with empty values are skipped.
                    this.keys().forEach {
                        if (it != "sections") {
                            val value = optString(it)
                            if (value.isNotEmpty()) {
                                url += "&${it}=${Uri.encode(value)}"
                            }
                        }
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
                // "isNew" defaults to true. A non-empty value is also sent in the URL like any
                // other param.
                configs = this.optBoolean("isNew", true)
                sections = this.optJSONArray("sections")
            }

            pdfLink.clear()
            // With no sections, one file named pdfFileName is printed from the base url. Otherwise
            // each section type gives "reportSection_<type>.pdf" loaded with "&section=<type>". A
            // duplicate type reuses the same key, so it is loaded only once.
            if (sections == null || sections!!.length() <= 0) {
                pdfLink[pdfFileName] = url
            } else {
                 for (i in 0 until sections!!.length()){
                     val type = sections!!.optString(i)
                     val filename = "reportSection_${type}.pdf"
                     val sectionUrl = "${url}&section=${type}"
                    pdfLink[filename] = sectionUrl
                }
            }

            // With isNew false and a non-empty report left from an earlier run, the WebViews are
            // skipped and that file is previewed directly. The stored PNG suffix is kept as well,
            // so page images already on disk are reused.
            if (!configs) {

                val file = File(pdfFilePath)
                if (file.exists() && file.length() > 0) {
                    openRenderer(file)
                    lifecycleScope.launch {
                        val list = withContext(Dispatchers.Default) {
                            // currentPage is reset to 1 before the first window is rendered.
                            currentPage = 1
                            createPdfPreview()
                        }
                        if (list != null) {
                            adapter?.setNewInstance(list.toMutableList())
                        } else {
                            ToastUtils.show(R.string.report_fail)
                        }
                        resetPdf()
                    }
                    return
                }
            }

            startPDFTask()
        } catch (e: Exception) {
            resetPdf()
            ToastUtils.show(R.string.report_fail)
            e.printStackTrace()
        }
    }

    /**
     * Posts to the UI thread so it can be called from the latch waiter and from coroutines on
     * Default.
     */
    fun resetPdf() {
        runOnUiThread {
            disProgressDialog()
            viewBinding.tvLoading.visibility = View.GONE
        }
    }

    /**
     * Deletes files and subdirectories recursively, then the directory itself. Null, missing or
     * non-directory input does nothing, and errors are only logged.
     */
    fun deleteDirWithFile(dir: File?) {
        try {
            if (dir == null || !dir.exists() || !dir.isDirectory)  return
            for (file in dir.listFiles()) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirWithFile(file)
                }
            }
            dir.delete()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun startPDFTask() {
        // An empty pdfLink only clears the loading state.
        if (pdfLink.isEmpty()) {
            resetPdf()
            return
        }
        // The latch is created before the waiter starts and before any WebView loads; countDown
        // calls go through a safe call, so any made earlier would be dropped.
        countDownLatch = CountDownLatch(pdfLink.size)
        actionResultBlock()
        startWebViewLoad()
    }

    private fun startWebViewLoad() {
        lifecycleScope.launch {
            // The list is created on the main thread before the cache wipe, so WebViews can be
            // added to it right after.
            pdfWebList = mutableListOf()
            withContext(Dispatchers.Default) {
                //清空缓存文件
                deleteDirWithFile(File(pdfFileDir))
                deleteDirWithFile(File(dexCacheFileDir))
                // Clearing the suffix makes the next preview use new PNG names, so images from an
                // earlier report are not reused.
                MMKV.defaultMMKV().removeValueForKey(KEY_PDFFILENAMESUFFIX)
            }
            lastPrintPdfTime = 0

            // One WebView per pdfLink entry; the bridge named "miraapp" is given the entry's file
            // name so the print lands in the matching file.
            pdfLink.forEach {
                val webView = CommonWebView(context, false)
                webView.addJavascriptInterface(PdfJsBridge(webView, it.key, object : PdfJsBridge.ReportLoadedListener {
                    override fun onReportLoaded(webView: CommonWebView, filename: String) {
                        // The first report prints after 700 ms. A report arriving 100 ms after the
                        // previous one gets 300-100=200 ms extra, for 900 ms in total; after 300
                        // ms or more the delay is back to 700 ms.
                        val timeDiff = if (lastPrintPdfTime == 0L) {
                            0L
                        } else {
                            val offset = 300 - (System.currentTimeMillis() - lastPrintPdfTime)
                            if (offset >= 0) offset else 0L
                        }
                        lastPrintPdfTime = System.currentTimeMillis()
                        // View.postDelayed runs the print on the main thread.
                        viewBinding.recyclerView.postDelayed({
                            printPDFFile(webView, filename)
                        }, timeDiff + 700)
                    }
                }), "miraapp")
                webView.setWebViewIterface(object : WebViewIterface {
                    override fun onPageStart() {}
                    override fun onPageFinished() {}
                    override fun onProgressChanged(newProgress: Int) {}
                    override fun onReceivedTitle(view: WebView?, title: String?) {}
                    // A page that fails to load never calls reportLoaded, so its count is released
                    // here and the missing file ends the report in report_fail.
                    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                        countDownLatch?.countDown()
                    }
                    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {}
                    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? = null
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean = false
                })
                pdfWebList?.add(webView)
                webView.loadUrl(it.value)
            }
        }
    }

    private fun actionResultBlock() {
        /**
         * 添加拦截任务，当前线程等待所有WebView任务完成后，再进行后续处理
         */
        lifecycleScope.launch(Dispatchers.Default) {
            // The await blocks a Default pool thread until every file has counted down or
            // onDestroy drains the latch.
            countDownLatch!!.await()

            // WebViews must be torn down on the UI thread, so this step is posted there while the
            // merge continues in the background.
            runOnUiThread {
                pdfWebList?.forEach {
                    it.loadUrl("about:blank")
                    it.stopLoading()
                    it.removeJavascriptInterface("miraapp")
                    it.destroy()
                }
                pdfWebList = null
            }

            var resultPath: String? = null
            // A single entry is used as is. With no sections that entry is pdfFileName, so the
            // result is pdfFilePath itself; a single section's file is written to pdfFilePath,
            // the file that share hands on. Several entries are merged in pdfLink's insertion
            // order, which follows the sections array.
            if (pdfLink.size == 1) {
                resultPath = "${pdfFileDir}${File.separator}${pdfLink.keys.first()}"
                if (resultPath != pdfFilePath) resultPath = mergerPdf(mutableListOf(resultPath))

            } else if (pdfLink.size > 1) {
                val list = mutableListOf<String>()
                for (entry in pdfLink) {
                    list.add("${pdfFileDir}/${entry.key}")
                }
                // mergerPdf returns null on failure, which leads to report_fail below.
                resultPath = mergerPdf(list)
            }

            runOnUiThread {
                try {
                    if (resultPath.isNullOrBlank()) {
                        resetPdf()
                        ToastUtils.show(R.string.report_fail)
                        return@runOnUiThread
                    }
                    val file2 = File(resultPath)
                    // A missing, non-file or empty result means a section failed to print or
                    // merge.
                    if (!file2.exists() || !file2.isFile || file2.length() <= 0) {
                        resetPdf()
                        ToastUtils.show(R.string.report_fail)
                        return@runOnUiThread
                    }
                    // If a renderer is already open, openRenderer keeps the old one and this file
                    // is not reopened.
                    openRenderer(file2)
                    lifecycleScope.launch {
                        val list = withContext(Dispatchers.Default) {
                            currentPage = 1
                            createPdfPreview()
                        }
                        if (list != null) {
                            adapter?.setNewInstance(list.toMutableList())
                        } else {
                            ToastUtils.show(R.string.report_fail)
                        }
                        resetPdf()
                    }

                }catch (e:Exception){
                    resetPdf()
                    ToastUtils.show(R.string.report_fail)
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * Adds the sources in list order and writes them into pdfFilePath, overwriting it. PDFBox
     * buffers in temp files rather than main memory. Returns the path, or null on any error; the
     * stream is closed either way.
     */
    private fun mergerPdf(pathList: MutableList<String>): String? {
        var outputStream: FileOutputStream? = null
        try {
            val merger = PDFMergerUtility()
            for (path in pathList) {
                merger.addSource(path)
            }

            val saveFile = File(pdfFilePath)
            outputStream = FileOutputStream(saveFile)

            merger.destinationStream = outputStream
            merger.mergeDocuments(MemoryUsageSetting.setupTempFileOnly())

            return saveFile.path
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            outputStream?.close()
        }
        return null
    }

    /**
     * Prints one WebView into pdfFileDir/filename and counts the latch down exactly once on each
     * path through the callbacks or the catch.
     */
    @Synchronized
    fun printPDFFile(printWebView: WebView, filename: String) {
        lifecycleScope.launch {
            try {
                // Each file gets its own dex directory named after it without ".pdf", e.g.
                // reportSection_x.pdf uses printDex/reportSection_x; it is cleared and then
                // recreated.
                val dexCacheDir = File("${dexCacheFileDir}/${filename.replace(".pdf", "")}")
                withContext(Dispatchers.Default) {
                    deleteDirWithFile(dexCacheDir)
                }
                if (!dexCacheDir.exists()) {
                    dexCacheDir.mkdirs()
                }

                val saveTargetDir = File(pdfFileDir)
                if (!saveTargetDir.exists()) {
                    saveTargetDir.mkdirs()
                }

                // Any existing file is replaced by an empty one, which the write then fills.
                val saveFile = File("${saveTargetDir.absolutePath}/$filename")
                if (saveFile.exists()) {
                    saveFile.delete()
                }
                saveFile.createNewFile()

                // The descriptor is handed to onWrite and closed by whichever callback ends the
                // job.
                val pfd = ParcelFileDescriptor.open(saveFile, ParcelFileDescriptor.MODE_READ_WRITE)

                // US Letter, 300 dpi, colour and no margins, passed as both the old and the new
                // attributes to onLayout.
                val attributes = PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                    .setResolution(PrintAttributes.Resolution("id", "print", 300, 300))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build()

                val pageRanges = arrayOf(PageRange.ALL_PAGES)
                val printAdapter = printWebView.createPrintDocumentAdapter("mira")
                printAdapter?.onStart()
                // The adapter gets onStart, then onLayout. onLayoutFinished triggers onWrite for
                // all pages, and any other layout callback is treated as a failure.
                printAdapter?.run {
                    val cancellationSignal = CancellationSignal()
                    onLayout(attributes, attributes, cancellationSignal, getLayoutResultCallback(object : InvocationHandler {
                        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
                            when (method.name) {
                                "onLayoutFinished" -> {
                                    val writeResultCallback = getWriteResultCallback(object : InvocationHandler {
                                        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
                                            // onWriteFinished and every other write callback both
                                            // count down once and close the descriptor. Whether a
                                            // file is usable is decided later by the merge and the
                                            // size check.
                                            when (method.name) {
                                                "onWriteFinished" -> {
                                                    countDownLatch?.countDown()
                                                    MiraLog.d("pdf-result >> onLayoutSuccess [$filename]")
                                                    pfd.close()
                                                }
                                                else -> {
                                                    countDownLatch?.countDown()
                                                    MiraLog.d("pdf-result >> onLayoutFailed, export fail. [[$filename]]")
                                                    pfd.close()
                                                }
                                            }
                                            return null
                                        }
                                    }, dexCacheDir.absoluteFile)
                                    onWrite(pageRanges, pfd, CancellationSignal(), writeResultCallback)
                                }
                                else -> {
                                    countDownLatch?.countDown()
                                    MiraLog.d("pdf-result >> print fail!! [[$filename]]")
                                    pfd.close()
                                }
                            }
                            return null
                        }
                    }, dexCacheDir.absoluteFile), Bundle())
                }
            }catch (e:Exception){
                // Exceptions also count down, so the waiter in actionResultBlock is not left
                // blocked.
                countDownLatch?.countDown()
                e.printStackTrace()
            }

        }

    }

    /**
     * ProxyBuilder generates a subclass of the abstract callback at runtime, writes its dex into
     * dexCacheDir and routes every method call to the handler.
     */
    fun getLayoutResultCallback(invoke: InvocationHandler, dexCacheDir: File): PrintDocumentAdapter.LayoutResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java)
            .dexCache(dexCacheDir).handler(invoke).build() as PrintDocumentAdapter.LayoutResultCallback
    }

    /**
     * Same as getLayoutResultCallback, but for the write callback.
     */
    fun getWriteResultCallback(invoke: InvocationHandler, dexCacheDir: File): PrintDocumentAdapter.WriteResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java)
            .dexCache(dexCacheDir).handler(invoke).build() as PrintDocumentAdapter.WriteResultCallback
    }

    /**
     * Rasterizes every page of every input into one new PdfDocument, with page numbers continuing
     * across files. Each page keeps its original size while its bitmap is scaled: a 612x792 page
     * at imageScale 2 becomes a 1224x1584 bitmap drawn into the page's content rect.
     */
    fun mergeDocumentsUsingAndroid(outputFile: File, imageScale: Float, vararg inputFiles: File?) {
        val pdfDocument = PdfDocument()
        val paint = Paint()
        val scaleMatrix = Matrix()
        scaleMatrix.postScale(imageScale, imageScale)
        var currentPage = 0
        for (file in inputFiles) {
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(fd)
            for (k in 0 until renderer.pageCount) {
                val rendererPage = renderer.openPage(k)
                val pageInfo = PdfDocument.PageInfo.Builder(
                    rendererPage.width, rendererPage.height, currentPage++
                ).create()
                val pdPage = pdfDocument.startPage(pageInfo)
                val bitmap = Bitmap.createBitmap(
                    (pageInfo.pageWidth * imageScale).toInt(), (pageInfo.pageHeight * imageScale).toInt(), Bitmap.Config.ARGB_8888
                )
                rendererPage.render(bitmap, null, scaleMatrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pdPage.canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), pageInfo.contentRect, paint)
                pdfDocument.finishPage(pdPage)
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next is opened.
                rendererPage.close()
            }
            renderer.close()
        }
        FileOutputStream(outputFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()
    }

    /**
     * Opens the file read-only and puts its page count in the title; the call is ignored while a
     * renderer exists.
     */
    private fun openRenderer(pdfFile: File) {
        if (pdfRenderer != null) return
        val pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(pfd)
        setTitleCount(pdfRenderer?.pageCount ?: 0)

    }

    private fun closeRenderer() {
        try {
            pdfRenderer?.close()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * currentPage is the 1-based step of the preview list, and pageSize is the number of pages per
     * step.
     */
    var currentPage = 1
    val pageSize = 10
    fun createPdfPreview(): List<String>? {
        // Returns null when no renderer is open; callers then show report_fail.
        pdfRenderer ?: return null
        val scale = 2.5f
        var pageCount = pdfRenderer!!.pageCount
        try {
            val resultList = mutableListOf<String>()
            // With 23 pages and currentPage 3 the indices are 20..22. With currentPage 4, both
            // bounds clamp to 23 and the list is empty.
            var currentIndex = (currentPage - 1) * pageSize
            if (currentIndex > pageCount) {
                currentIndex = pageCount
            }
            var endIndex = currentPage * pageSize
            if (endIndex > pageCount) {
                endIndex = pageCount
            }
            // The suffix is created once and stored, so names stay stable across load-more steps
            // and reuses of the same report.
            var tempFileNameSuffix = MMKV.defaultMMKV()!!.decodeString(KEY_PDFFILENAMESUFFIX, "") ?: ""
            if (tempFileNameSuffix.isBlank()) {
                tempFileNameSuffix = System.currentTimeMillis().toString()
                MMKV.defaultMMKV()!!.encode(KEY_PDFFILENAMESUFFIX, tempFileNameSuffix)
            }

            while (currentIndex < endIndex) {
                // The name encodes scale, page index and suffix, e.g.
                // "report_preview_2_5_4_<suffix>.png" for index 4.
                val tempFileName = "report_preview_${scale.toString().replace(".", "_")}_${currentIndex}_${tempFileNameSuffix}.png"
                val tempFile = File("${pdfFileDir}/${tempFileName}")
                if (tempFile.exists() && tempFile.length() > 0) {//已存在不再生成
                    resultList.add("${pdfFileDir}/${tempFileName}")
                } else {
                    pdfRenderer?.openPage(currentIndex)?.apply {
                        val scaleMatrix = Matrix()
                        scaleMatrix.postScale(scale, scale)
                        // The bitmap is 2.5 times the page size in points, e.g. 612x792 gives
                        // 1530x1980.
                        val bitmap = Bitmap.createBitmap((width * scale).toInt(), (height * scale).toInt(), Bitmap.Config.ARGB_8888)
                        render(bitmap, null, scaleMatrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        storeImage(bitmap, pdfFileDir, tempFileName)
                        try {
                            close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The path is added even if storeImage returned false.
                    resultList.add("${pdfFileDir}/${tempFileName}")
                }
                currentIndex++
            }

            return resultList
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * Replaces any file with the same name. PNG is lossless, so the quality value has no effect.
     * Returns the compress result, or false on an exception.
     */
    private fun storeImage(bitmap: Bitmap, outPath: String, fileName: String): Boolean {
        try {
            val dir = File(outPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val imageFile = File("${dir.absolutePath}/$fileName")
            if (imageFile.exists()) {
                imageFile.delete()
            }
            imageFile.createNewFile()
            val fos = FileOutputStream(imageFile)
            return fos.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    inner class ImageAdapter(layoutResId: Int, data: MutableList<String>?) :
            BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data),
            LoadMoreModule {

        /**
         * A single height is shared by all items, measured from the first image decoded, so every
         * page is shown at that aspect ratio.
         */
        var imgHeight = -1
        override fun convert(holder: BaseViewHolder, item: String) {
            val imgView = holder.getView<ImageView>(R.id.img)
            imgView.setTag(R.id.img, item)
            lifecycleScope.launch(Dispatchers.Default) {
                if (imgHeight <= 0) {
                    val options = BitmapFactory.Options()
                    // A bounds-only decode reads the image size without loading its pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(item, options)
                    // With a screen width of 1080 and a 1530x1980 image, 1080*1.294 gives 1398. An
                    // unreadable size falls back to 1.2 × width, i.e. 1296.
                    imgHeight = if (options.outHeight > 0 && options.outWidth > 0) {
                        (screenWidth * (options.outHeight * 1f / options.outWidth)).roundToInt()
                    } else {
                        (screenWidth * 1.2f).roundToInt()
                    }
                }

                withContext(Dispatchers.Main) {
                    // The tag check drops the result if the view was rebound to another item in
                    // the meantime.
                    if (imgView.getTag(R.id.img) != item) return@withContext
                    imgView.layoutParams.height = imgHeight
                    Glide.with(context).load(item).transition(DrawableTransitionOptions.withCrossFade()).into(imgView)
                }
            }
        }

    }
}
