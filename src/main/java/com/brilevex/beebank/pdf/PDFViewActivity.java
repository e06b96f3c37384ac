/*
 * Shows a remote PDF as a column of page images. load runs off the UI thread, downloads url into a
 * cache file and renders each page to a screen-wide bitmap. show then appends each page to
 * pdf_pages on the UI thread, or an error message on any failure.
 */
package com.brilevex.beebank.pdf;

import android.app.*;
import android.graphics.*;
import android.graphics.pdf.*;
import android.os.*;
import android.widget.*;

import com.brilevex.beebank.R;
import com.brilevex.beebank.util.*;

import org.androidannotations.annotations.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;

@EActivity(R.layout.activity_pdf_view)
public class PDFViewActivity extends Activity {
  @Extra String title;
  @Extra String url;
  @ViewById TextView text_title;
  @ViewById LinearLayout pdf_pages;

  @AfterViews
  void init() {
    text_title.setText(title);
    load();
  }

  @Background
  void load() {
    File file = new File(getCacheDir(), "view.pdf");
    try (InputStream in = new URL(url).openStream()) {
      // Files.copy refuses an existing target, so the previous download is removed first.
      file.delete();
      Files.copy(in, file.toPath());
      PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
      int width = getResources().getDisplayMetrics().widthPixels;
      for (int i = 0; i < renderer.getPageCount(); i++) {
        PdfRenderer.Page page = renderer.openPage(i);
        // Height keeps the page's ratio in integer math: a 612 by 792 page on a 320-pixel-wide
        // screen gives 320*792/612 = 414.
        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows only one open page at a time, so each page is closed before the next
        // is opened.
        page.close();
        show(bitmap);
      }
      renderer.close();
    } catch (Exception e) {
      LogUtils.e(e.getMessage());
      // Pages already shown stay, and the message is added after them.
      show(null);
    }
  }

  @UiThread
  void show(Bitmap page) {
    if (page == null) {
      TextView message = new TextView(this);
      message.setText(R.string.pdf_error);
      pdf_pages.addView(message);
    } else {
      ImageView image = new ImageView(this);
      image.setImageBitmap(page);
      pdf_pages.addView(image);
    }
  }
}
