// Stand-in for Android's PDF engine, which Robolectric lacks: shadows of PdfRenderer and its Page over PDFBox.
package com.brilevex.beebank.pdf;

import android.graphics.*;
import android.graphics.pdf.*;
import android.os.*;

import org.apache.pdfbox.*;
import org.apache.pdfbox.pdmodel.*;
import org.apache.pdfbox.rendering.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.*;
import org.robolectric.util.*;
import org.robolectric.util.ReflectionHelpers.*;

import java.awt.image.*;
import java.io.*;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  @RealObject
  private PdfRenderer realRenderer;
  private PDDocument document;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    input.close();
  }

  @Implementation
  protected int getPageCount() {
    return document.getNumberOfPages();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
        ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
  }

  @Implementation
  protected void close() throws IOException {
    document.close();
  }

  @Implements(PdfRenderer.Page.class)
  public static class ShadowPage {
    private PDDocument document;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
      this.document = ((ShadowPdfRenderer) Shadow.extract(renderer)).document;
      this.index = index;
    }

    @Implementation
    protected int getWidth() {
      return (int) document.getPage(index).getMediaBox().getWidth();
    }

    @Implementation
    protected int getHeight() {
      return (int) document.getPage(index).getMediaBox().getHeight();
    }

    /**
     * This stub ignores clip, transform and render mode and scales by width only, unlike Android,
     * which applies the clip and transform and fits the page to the bitmap when transform is null.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
      BufferedImage image = new PDFRenderer(document).renderImage(index, (float) destination.getWidth() / getWidth());
      int width = Math.min(image.getWidth(), destination.getWidth()), height = Math.min(image.getHeight(), destination.getHeight());
      destination.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    /**
     * Does nothing here; Android's Page.close releases the page so another can be opened.
     */
    @Implementation
    protected void close() {
    }
  }
}
