/*
 * Records each page as a bitmap and, on writeTo, writes the recorded bitmaps out as a minimal PDF.
 * Calls must pair up: startPage creates a fresh bitmap, and the matching finishPage appends it to
 * the list. writeTo numbers its objects in a fixed pattern: object 1 is the catalog, object 2 is
 * the page tree, and each page then takes three objects (page dictionary, content stream, image).
 * close empties the recorded pages.
 */
package com.dalrotra.sipcalc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the framework's native PDF writer, which Robolectric lacks (its native document is
 * never created, so every startPage throws "document is closed!"). Each page is drawn on a bitmap
 * of the page's size, and writeTo writes a PDF with one image per page. Registered for all tests
 * and the start command in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Holds the bitmaps in the order their pages finished. writeTo reads this list, and close
     * clears it.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * Holds the bitmap of the page that has started but not yet finished. It is null again after
     * finishPage.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // ARGB_8888 is used so that getPixels later returns packed 32-bit colours, with red, green
        // and blue in fixed bit positions.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // The Page is built through its constructor with a Canvas over current, so whatever the
        // caller draws on the page's canvas ends up in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The page argument is ignored and the bitmap comes from current, so a finishPage without
        // a startPage before it appends null.
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        List<byte[]> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Page i's dictionary is object 3+3i. For two pages this gives "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        // The list index i is written as object i+1, so the order of these adds fixes every object
        // number referenced below.
        objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>"));
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight();
            // For i=1 the page is object 6, its contents are object 7 and its image is object 8.
            // The MediaBox takes the bitmap's pixel size as its size in points.
            objects.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents "
                    + (4 + 3 * i) + " 0 R /Resources << /XObject << /Im0 " + (5 + 3 * i) + " 0 R >> >> >>"));
            // The cm matrix stretches the unit-square image to w by h, and Do paints it; q and Q
            // keep that scaling local to this stream.
            objects.add(stream("", ascii("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q")));
            int[] argb = new int[w * h];
            page.getPixels(argb, 0, w, 0, 0, w, h);
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            // Closing the deflater through try-with-resources finishes the compressed data before
            // rgb is read.
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(rgb)) {
                for (int pixel : argb) {
                    // write(int) keeps only the low 8 bits, so the shifts emit red, green, then
                    // blue, and alpha is dropped. For example, 0xFF336699 is written as 0x33,
                    // 0x66, 0x99.
                    deflate.write(pixel >> 16);
                    deflate.write(pixel >> 8);
                    deflate.write(pixel);
                }
            }
            // DeflaterOutputStream writes zlib data, which is what /FlateDecode expects. Three
            // 8-bit samples per pixel match /DeviceRGB.
            objects.add(stream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", rgb.toByteArray()));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(ascii("%PDF-1.4\n"));
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            // Stores the byte position of this object's "N 0 obj" line for its xref entry.
            offsets[i] = pdf.size();
            pdf.write(ascii((i + 1) + " 0 obj\n"));
            pdf.write(objects.get(i));
            pdf.write(ascii("\nendobj\n"));
        }
        // startxref must give the byte offset at which the "xref" keyword begins.
        int xref = pdf.size();
        // The table has one more entry than there are objects, because entry 0 is the free-list
        // head with generation 65535.
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets) {
            // Each entry is exactly 20 bytes: a 10-digit offset, a space, a 5-digit generation, a
            // space, "n", a space and a newline.
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        pdf.write(ascii(tail.toString()));
        out.write(pdf.toByteArray());
    }

    @Implementation
    protected void close() {
        // Only the finished pages are dropped; current is left as it is.
        pages.clear();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] stream(String dictionary, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The dictionary text carries its own trailing space, so an empty one gives "<< /Length n
        // >>". /Length counts the data bytes only, not the newline before endstream.
        out.write(ascii("<< " + dictionary + "/Length " + data.length + " >>\nstream\n"));
        out.write(data);
        out.write(ascii("\nendstream"));
        return out.toByteArray();
    }
}
