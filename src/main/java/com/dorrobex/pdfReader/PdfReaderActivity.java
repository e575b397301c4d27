package com.dorrobex.pdfReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;

import java.io.File;

/**
 * Full-screen viewer for one PDF file. The path arrives through the static fileName field set by
 * viewFile, and through the Intent, which outlives the process.
 */
public class PdfReaderActivity extends Activity {

	private PDFView pdfView;
	private TextView pageIndicatorText;
	/**
	 * viewFile must set this before the activity is created; onCreate wraps it in a File. After a
	 * process restart it is null again, and onCreate takes the path from the Intent.
	 */
	private static String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView or Android throws, so this has
		// to stay ahead of the layout being set.
		setFullScreen();
		
		// Layout and view IDs are resolved by name at runtime, so the names must match the
		// resources bundled with the app.
		setContentView(UZResourcesIDFinder.getResLayoutID("pdf_reader_layout"));

		pdfView = findViewById(UZResourcesIDFinder.getResIdID("pdfView"));
		
		
		pageIndicatorText = findViewById(UZResourcesIDFinder.getResIdID("pageIndicatorText"));
		if (fileName == null) fileName = getIntent().getStringExtra("fileName");
		final File file = new File(fileName);
		pdfView.fromFile(file).defaultPage(0)
				.onPageChange(new OnPageChangeListener() {

					@Override
					public void onPageChanged(int page, int pageCount) {
						pageIndicatorText.setText(page + " / " + pageCount);
					}
				}).load();
		final ImageView backBtn = findViewById(UZResourcesIDFinder.getResIdID("backBtn"));

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		// tapping the document toggles the back button with a fade
		pdfView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on the document fades the back button in if it is GONE and out otherwise,
				// over 300 ms each way.
				if (backBtn.getVisibility() == View.GONE) {
					backBtn.setVisibility(View.VISIBLE);
					AlphaAnimation animation = new AlphaAnimation(0, 1);
					animation.setDuration(300);
					// Keeps the final alpha once the animation ends; without it the button would
					// snap back to its pre-animation alpha.
					animation.setFillAfter(true);
					backBtn.startAnimation(animation);

				} else {
					AlphaAnimation animation = new AlphaAnimation(1, 0);
					animation.setDuration(300);
					animation.setFillAfter(true);
					
					backBtn.startAnimation(animation);
					// The button turns GONE only when the fade-out ends. Until then it still reads
					// as visible, so a tap during the fade starts another fade-out.
					animation.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							backBtn.setVisibility(View.GONE);
						}
					});
				}

			}
		});
	}

	// hide title bar and StatusBar
	public void setFullScreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Stores the path in the shared static field, then starts the viewer. Every call overwrites
	 * the path used by the next onCreate.
	 */
	public static void viewFile(Context mContext, String fileName) {

		PdfReaderActivity.fileName = fileName;

		Intent intent = new Intent(mContext, PdfReaderActivity.class);
		intent.putExtra("fileName", fileName);
		mContext.startActivity(intent);
	}
}
