// Stand-in for the PDF view library's page listener.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

	void onPageChanged(int page, int pageCount);
}
