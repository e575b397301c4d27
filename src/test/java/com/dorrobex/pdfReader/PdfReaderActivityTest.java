/*
 * Robolectric tests that start PdfReaderActivity from the launch intent it asks for itself. start
 * writes a blank PDF with the chosen page count into a temporary folder and initialises
 * PdfResFinder with a plain host activity. It then calls PdfReaderActivity.viewFile and takes the
 * intent Robolectric recorded. open builds the viewer from that intent, and the tests read the
 * page indicator, window flags, back-button state and name-based resource lookups.
 * PdfResFinder.init runs ahead of viewFile in start and ahead of every lookup in the last test.
 */
package com.dorrobex.pdfReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import drarivio.com.R;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {

	/**
	 * Gives each test its own directory, which JUnit deletes after the test, so the PDFs written
	 * by newFile do not pile up between runs.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Starts the viewer on a new PDF of the given page count as the engine's host activity would. */
	private PdfReaderActivity open(int pages) throws Exception {
		// setup() takes the activity through create, start and resume, so the layout and page
		// indicator are already filled in when this returns.
		return Robolectric.buildActivity(PdfReaderActivity.class, start(pages)).setup().get();
	}

	/**
	 * Only records the launch: the returned intent has not started anything, so a test can change
	 * static state before it builds the viewer.
	 */
	private Intent start(int pages) throws Exception {
		File file = folder.newFile();
		// try-with-resources closes the document once it is saved; every page is a blank default
		// PDPage, so only the page count matters.
		try (PDDocument document = new PDDocument()) {
			for (int i = 0; i < pages; i++) {
				document.addPage(new PDPage());
			}
			document.save(file);
		}
		// A fresh host per call gives viewFile a context to start from, and its started-activity
		// queue then holds only this one launch.
		Activity host = Robolectric.setupActivity(Activity.class);
		PdfResFinder.init(host);
		PdfReaderActivity.viewFile(host, file.getPath());
		return shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void viewerOpensFullScreenWithThePageIndicator() throws Exception {
		PdfReaderActivity viewer = open(3);
		assertEquals("1 / 3", ((TextView) viewer.findViewById(R.id.pageIndicatorText)).getText().toString());
		assertTrue(viewer.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// FLAG_FULLSCREEN is one bit among the window flags, so it is checked with a mask, not
		// with equality.
		assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// A one-page file must read "1 / 1", which shows the total comes from the file and is not
		// a fixed number.
		assertEquals("1 / 1", ((TextView) open(1).findViewById(R.id.pageIndicatorText)).getText().toString());
	}

	@Test
	public void viewerRecreatedAfterTheProcessRestartsStillShowsTheFile() throws Exception {
		Intent intent = start(2);
		// set(null, null) works only because fileName is static; clearing it leaves the viewer to
		// find the path through the intent and saved state alone.
		Field fileName = PdfReaderActivity.class.getDeclaredField("fileName");
		fileName.setAccessible(true);
		fileName.set(null, null);
		// setup(new Bundle()) gives onCreate a non-null saved state, as a recreated activity gets.
		PdfReaderActivity viewer = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup(new Bundle()).get();
		assertEquals("1 / 2", ((TextView) viewer.findViewById(R.id.pageIndicatorText)).getText().toString());
	}

	@Test
	public void backButtonClosesTheViewer() throws Exception {
		PdfReaderActivity viewer = open(1);
		// performClick runs the click listener at once, and isFinishing is true once finish() has
		// been called.
		viewer.findViewById(R.id.backBtn).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void tapOnTheDocumentFadesTheBackButtonOutAndIn() throws Exception {
		PdfReaderActivity viewer = open(2);
		View backBtn = viewer.findViewById(R.id.backBtn);
		// The first tap does not hide the button at once: it is still VISIBLE until the
		// main-looper clock moves on.
		viewer.findViewById(R.id.pdfView).performClick();
		assertEquals(View.VISIBLE, backBtn.getVisibility());
		// idleFor moves the paused main-looper clock 400 ms ahead and runs every task due by then,
		// which includes the delayed hide.
		shadowOf(viewer.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(View.GONE, backBtn.getVisibility());
		// The second tap shows the button again without moving the clock.
		viewer.findViewById(R.id.pdfView).performClick();
		assertEquals(View.VISIBLE, backBtn.getVisibility());
	}

	@Test
	public void lookupsByNameGiveTheAppsResources() {
		PdfResFinder.init(Robolectric.setupActivity(Activity.class));
		assertEquals(R.layout.pdf_reader_layout, PdfResFinder.getResLayoutID("pdf_reader_layout"));
		assertEquals(R.id.pdfView, PdfResFinder.getResIdID("pdfView"));
		assertEquals(R.drawable.back_btn, PdfResFinder.getResDrawableID("back_btn"));
		assertEquals(R.string.wx_app_id, PdfResFinder.getResStringID("wx_app_id"));
		assertEquals("PDF Reader", PdfResFinder.getString("app_name"));
		// A name with no matching resource must give 0, not throw.
		assertEquals(0, PdfResFinder.getResLayoutID("no_such_layout"));
	}
}
