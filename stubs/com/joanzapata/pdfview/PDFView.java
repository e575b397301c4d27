// Stand-in for the PDF view library's view: it draws nothing; load() reads the page count with PDFBox
// and reports (defaultPage + 1, pageCount) to the page listener.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file);
	}

	public class Configurator {

		private final File file;
		private int defaultPage;
		private OnPageChangeListener onPageChangeListener;

		private Configurator(File file) {
			this.file = file;
		}

		public Configurator defaultPage(int defaultPage) {
			this.defaultPage = defaultPage;
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
			this.onPageChangeListener = onPageChangeListener;
			return this;
		}

		/**
		 * Reports at once, on the calling thread, and needs a listener to be set; the library
		 * itself loads in the background and skips a listener that is missing.
		 */
		public void load() {
			try (PDDocument document = Loader.loadPDF(file)) {
				onPageChangeListener.onPageChanged(defaultPage + 1, document.getNumberOfPages());
			} catch (IOException e) {
				Log.e("PDFView", "cannot load " + file, e);
			}
		}
	}
}
