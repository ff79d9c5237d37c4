// Stand-in for the phone's renderer (the web view's printing, PdfDocument's and PdfRenderer's native PDF engine),
// which Robolectric does not have: its WebView prints nothing, PdfDocument opens no document and PdfRenderer reads
// none. Plain pages only: a printed web page is one blank page of the print attributes' media size, PdfDocument
// writes the pages started on it as blank pages of their sizes, and PdfRenderer reads the page count and page sizes
// from the file and draws a page as a blank white sheet. Apache PDFBox writes and reads the files. Registered for
// every test and the start in robolectric.properties.
package mira.fertilitytracker.android_us;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

final class Renderer {
    private Renderer() {
    }

    /**
     * A web view's printing: its print adapter lays out and writes the page it shows. Its address is the page's, as on
     * a phone: a javascript: URL runs a script in the page shown and leaves the address as it was.
     */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url, java.util.Map<String, String> headers) {
            String page = getUrl();
            super.loadUrl(url, headers);
            if (url != null && url.startsWith("javascript:")) org.robolectric.util.ReflectionHelpers.setField(this, "originalUrl", page);
        }

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            return new PageAdapter(documentName);
        }
    }

    /** Prints the web page as one plain page of the laid-out media size, written by PdfDocument into the descriptor. */
    private static final class PageAdapter extends PrintDocumentAdapter {
        private final String name;
        private PrintAttributes attributes;

        PageAdapter(String name) {
            this.name = name;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                LayoutResultCallback callback, Bundle extras) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
            } else if (newAttributes.getMediaSize() == null) {
                callback.onLayoutFailed("no media size");
            } else {
                attributes = newAttributes;
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(1).build(), !newAttributes.equals(oldAttributes));
            }
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                WriteResultCallback callback) {
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            if (attributes == null) {
                callback.onWriteFailed("not laid out");
                return;
            }
            PrintAttributes.MediaSize size = attributes.getMediaSize();
            PdfDocument document = new PdfDocument();
            try {
                // media sizes are in mils, PDF pages in points (1/72 inch)
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(
                        size.getWidthMils() * 72 / 1000, size.getHeightMils() * 72 / 1000, 0).create());
                document.finishPage(page);
                document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                callback.onWriteFinished(new PageRange[] {new PageRange(0, 0)});
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
            } finally {
                document.close();
            }
        }
    }

    /** PdfDocument: the pages started and finished on it, written as blank pages of their sizes. */
    @Implements(PdfDocument.class)
    public static class PageWriter {
        private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
        private PdfDocument.Page current;
        private boolean closed;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
            if (closed) throw new IllegalStateException("document is closed!");
            if (current != null) throw new IllegalStateException("current page not finished!");
            Canvas canvas = new Canvas(Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888));
            current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
            return current;
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            if (closed) throw new IllegalStateException("document is closed!");
            if (page == null || page != current) throw new IllegalStateException("invalid page");
            ReflectionHelpers.callInstanceMethod(page, "finish");
            pages.add(page.getInfo());
            current = null;
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            if (closed) throw new IllegalStateException("document is closed!");
            if (current != null) throw new IllegalStateException("current page not finished!");
            try (PDDocument pdf = new PDDocument()) {
                for (PdfDocument.PageInfo info : pages) pdf.addPage(new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight())));
                pdf.save(new FilterOutputStream(out) {
                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        out.write(b, off, len);
                    }

                    @Override
                    public void close() throws IOException {
                        flush();   // as PdfDocument.writeTo, the caller's stream stays open
                    }
                });
            }
        }

        @Implementation
        protected void close() {
            closed = true;
            current = null;
        }
    }

    /** PdfRenderer: the page count and page sizes (in points) read from the file. */
    @Implements(PdfRenderer.class)
    public static class PdfReader {
        @RealObject private PdfRenderer real;
        private final List<int[]> sizes = new ArrayList<>();
        private ParcelFileDescriptor input;
        private PdfRenderer.Page open;
        private boolean closed;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            if (input == null) throw new NullPointerException("input cannot be null");
            this.input = input;
            try (PDDocument pdf = PDDocument.load(new FileInputStream(input.getFileDescriptor()))) {
                for (PDPage page : pdf.getPages()) {
                    PDRectangle box = page.getMediaBox();
                    sizes.add(new int[] {Math.round(box.getWidth()), Math.round(box.getHeight())});
                }
            }
        }

        @Implementation
        protected int getPageCount() {
            if (closed) throw new IllegalStateException("Already closed");
            return sizes.size();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            if (closed) throw new IllegalStateException("Already closed");
            if (open != null) throw new IllegalStateException("Current page not closed");
            if (index < 0 || index >= sizes.size()) throw new IllegalArgumentException("Invalid page index");
            open = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
            return open;
        }

        @Implementation
        protected void close() {
            if (closed) return;
            closed = true;
            try {
                input.close();
            } catch (IOException ignored) {
                // as PdfRenderer, closing the input quietly
            }
        }
    }

    /** A page of PdfRenderer: its size from the file; drawn as a blank white sheet where the transform puts it. */
    @Implements(PdfRenderer.Page.class)
    public static class PageReader {
        private PdfReader renderer;
        private int index;
        private boolean closed;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.renderer = Shadow.extract(renderer);
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            return renderer.sizes.get(index)[0];
        }

        @Implementation
        protected int getHeight() {
            return renderer.sizes.get(index)[1];
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            if (closed) throw new IllegalStateException("Already closed");
            Canvas canvas = new Canvas(destination);
            if (destClip != null) canvas.clipRect(destClip);
            if (transform != null) canvas.concat(transform);
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            canvas.drawRect(0, 0, getWidth(), getHeight(), white);
        }

        @Implementation
        protected void close() {
            if (closed) return;
            closed = true;
            renderer.open = null;
        }
    }
}
