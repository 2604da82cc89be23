/*
 * Turns a calculator fragment's on-screen sections into one tall image. Each branch captures the
 * fragment's views as separate bitmaps and creates a new ARGB_8888 bitmap sized from those
 * captures. The width comes from the top section and the height is the sum of every section's
 * height. The captures are then drawn onto that bitmap top to bottom. The plan list is captured
 * through SIPCalc.getScreenshotFromRecyclerView, and every other section goes through
 * AppUtils.fetchViewBitmap. The branches differ only in fragment type, field names and whether a
 * list is present.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.dalrotra.sipcalc.SIPCalc;
import com.dalrotra.sipcalc.common.AppUtils;

import app.ui.EmiFragment;
import app.ui.FdFragment;
import app.ui.PlanFragment;
import app.ui.RdFragment;
import app.ui.SimpleInterestFragment;
import app.ui.SipFragment;
import app.ui.SwpFragment;

import java.util.concurrent.Callable;

/**
 * Runs one of several unrelated jobs chosen by kind. target must have the type that the matching
 * case casts it to, or the cast throws ClassCastException. Any kind outside 5 to 10 falls into the
 * default branch.
 */
public final class ScreenshotTask implements Callable {
    /**
     * Selects the screen layout in call(). It is fixed at construction, so one task instance
     * always renders the same fragment type.
     */
    public final int kind;
    /**
     * The fragment whose view fields are captured. call() reads those fields and passes them to
     * the capture helpers.
     */
    public final Object target;

    @Override
    public final Object call() {
        // Every branch builds its result the same way: capture the sections, size a bitmap from
        // them, then draw them in order. Only the fragment type, its field names and whether a
        // plan list is included differ.
        switch (this.kind) {
            case 5:
                // Kind 5 captures an EmiFragment. Its list field is planList, while the other
                // list-bearing fragments use planRecycler.
                final EmiFragment emiFragment = (EmiFragment) this.target;
                // Sections are captured in the same top-to-bottom order they are later drawn, so
                // the variable numbering matches the vertical stacking.
                final Bitmap fetchViewBitmap = AppUtils.INSTANCE.fetchViewBitmap(emiFragment.topLayout);
                final Bitmap fetchViewBitmap2 = AppUtils.INSTANCE.fetchViewBitmap(emiFragment.calculateCard);
                final Bitmap fetchViewBitmap3 = AppUtils.INSTANCE.fetchViewBitmap(emiFragment.tagLayout);
                // The plan list goes through SIPCalc.getScreenshotFromRecyclerView instead of
                // fetchViewBitmap. Its image height feeds the total just like the plain views.
                final Bitmap screenshotFromRecyclerView = SIPCalc.getScreenshotFromRecyclerView(emiFragment.planList);
                final Bitmap fetchViewBitmap4 = AppUtils.INSTANCE.fetchViewBitmap(emiFragment.paramInfoText);
                final Bitmap fetchViewBitmap5 = AppUtils.INSTANCE.fetchViewBitmap(emiFragment.graphCard);
                // The width comes from the top section alone. A zero width falls back to 1 because
                // Bitmap.createBitmap throws IllegalArgumentException for a width of 0 or less.
                // Sections of other widths are drawn from x 0 and are not scaled.
                final int n2 = (fetchViewBitmap != null && fetchViewBitmap.getWidth() > 0) ? fetchViewBitmap.getWidth() : 1;
                // Running height of the first two sections, reused as the start of the total
                // below.
                final int n3 = fetchViewBitmap.getHeight() + fetchViewBitmap2.getHeight();
                Canvas canvas = null;
                // The total height is the sum of all six section heights. Example: heights 100,
                // 200, 50, 400, 30 and 300 give 1080 rows. ARGB_8888 uses four bytes per pixel, so
                // a 1080-pixel-wide image needs about 4.7 MB.
                final Bitmap bitmap = Bitmap.createBitmap(n2, n3 + fetchViewBitmap3.getHeight() + screenshotFromRecyclerView.getHeight() + fetchViewBitmap4.getHeight() + fetchViewBitmap5.getHeight(), Bitmap.Config.ARGB_8888);
                // The canvas is created and drawn on only inside this check, and the bitmap is
                // returned whether or not drawing happened.
                if (bitmap != null) {
                    canvas = new Canvas(bitmap);
                    canvas.drawBitmap(fetchViewBitmap, 0.0f, 0.0f, null);
                    // Each y offset is the sum of the heights of every section above it. With the
                    // example heights, the six sections start at rows 0, 100, 300, 350, 750 and
                    // 780.
                    canvas.drawBitmap(fetchViewBitmap2, 0.0f, fetchViewBitmap.getHeight(), null);
                    canvas.drawBitmap(fetchViewBitmap3, 0.0f, fetchViewBitmap.getHeight() + fetchViewBitmap2.getHeight(), null);
                    canvas.drawBitmap(screenshotFromRecyclerView, 0.0f, fetchViewBitmap.getHeight() + fetchViewBitmap2.getHeight() + fetchViewBitmap3.getHeight(), null);
                    // This offset lists the same heights in a different order, which does not
                    // change the sum. Adding, removing or reordering a section means updating this
                    // offset, the later ones and the total height together.
                    canvas.drawBitmap(fetchViewBitmap4, 0.0f, screenshotFromRecyclerView.getHeight() + fetchViewBitmap.getHeight() + fetchViewBitmap2.getHeight() + fetchViewBitmap3.getHeight(), null);
                    // The last section ends exactly at the total height, so nothing is cut off at
                    // the bottom.
                    canvas.drawBitmap(fetchViewBitmap5, 0.0f, fetchViewBitmap4.getHeight() + screenshotFromRecyclerView.getHeight() + fetchViewBitmap.getHeight() + fetchViewBitmap2.getHeight() + fetchViewBitmap3.getHeight(), null);
                }
                // The caller receives the composed Bitmap as the result of call(), and nothing
                // here stores or shares it.
                return bitmap;
            case 6:
                // Kind 6 captures an FdFragment with the same six sections and order as kind 5,
                // reading the list from planRecycler.
                final FdFragment fdFragment = (FdFragment) this.target;
                final Bitmap fetchViewBitmap6 = AppUtils.INSTANCE.fetchViewBitmap(fdFragment.topLayout);
                final Bitmap fetchViewBitmap7 = AppUtils.INSTANCE.fetchViewBitmap(fdFragment.calculateCard);
                final Bitmap fetchViewBitmap8 = AppUtils.INSTANCE.fetchViewBitmap(fdFragment.tagLayout);
                final Bitmap screenshotFromRecyclerView2 = SIPCalc.getScreenshotFromRecyclerView(fdFragment.planRecycler);
                final Bitmap fetchViewBitmap9 = AppUtils.INSTANCE.fetchViewBitmap(fdFragment.paramInfoText);
                final Bitmap fetchViewBitmap10 = AppUtils.INSTANCE.fetchViewBitmap(fdFragment.graphCard);
                // Same width rule: the top section decides the width, with 1 as the floor for a
                // zero width.
                final int n4 = (fetchViewBitmap6 != null && fetchViewBitmap6.getWidth() > 0) ? fetchViewBitmap6.getWidth() : 1;
                final int n5 = fetchViewBitmap6.getHeight() + fetchViewBitmap7.getHeight();
                Canvas canvas2 = null;
                // The height again sums all six captured heights, so the output grows with the
                // length of the plan list image.
                final Bitmap bitmap2 = Bitmap.createBitmap(n4, n5 + fetchViewBitmap8.getHeight() + screenshotFromRecyclerView2.getHeight() + fetchViewBitmap9.getHeight() + fetchViewBitmap10.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap2 != null) {
                    canvas2 = new Canvas(bitmap2);
                    canvas2.drawBitmap(fetchViewBitmap6, 0.0f, 0.0f, null);
                    canvas2.drawBitmap(fetchViewBitmap7, 0.0f, fetchViewBitmap6.getHeight(), null);
                    canvas2.drawBitmap(fetchViewBitmap8, 0.0f, fetchViewBitmap6.getHeight() + fetchViewBitmap7.getHeight(), null);
                    // The list image starts below the first three sections, at the sum of their
                    // heights.
                    canvas2.drawBitmap(screenshotFromRecyclerView2, 0.0f, fetchViewBitmap6.getHeight() + fetchViewBitmap7.getHeight() + fetchViewBitmap8.getHeight(), null);
                    canvas2.drawBitmap(fetchViewBitmap9, 0.0f, screenshotFromRecyclerView2.getHeight() + fetchViewBitmap6.getHeight() + fetchViewBitmap7.getHeight() + fetchViewBitmap8.getHeight(), null);
                    canvas2.drawBitmap(fetchViewBitmap10, 0.0f, fetchViewBitmap9.getHeight() + screenshotFromRecyclerView2.getHeight() + fetchViewBitmap6.getHeight() + fetchViewBitmap7.getHeight() + fetchViewBitmap8.getHeight(), null);
                }
                return bitmap2;
            case 7:
                // Kind 7 captures a PlanFragment, whose top and tag sections are the topView and
                // tagView fields rather than topLayout and tagLayout.
                final PlanFragment planFragment = (PlanFragment) this.target;
                final Bitmap fetchViewBitmap11 = AppUtils.INSTANCE.fetchViewBitmap(planFragment.topView);
                final Bitmap fetchViewBitmap12 = AppUtils.INSTANCE.fetchViewBitmap(planFragment.calculateCard);
                final Bitmap fetchViewBitmap13 = AppUtils.INSTANCE.fetchViewBitmap(planFragment.tagView);
                final Bitmap screenshotFromRecyclerView3 = SIPCalc.getScreenshotFromRecyclerView(planFragment.planRecycler);
                final Bitmap fetchViewBitmap14 = AppUtils.INSTANCE.fetchViewBitmap(planFragment.paramInfoText);
                final Bitmap fetchViewBitmap15 = AppUtils.INSTANCE.fetchViewBitmap(planFragment.graphCard);
                final int n6 = (fetchViewBitmap11 != null && fetchViewBitmap11.getWidth() > 0) ? fetchViewBitmap11.getWidth() : 1;
                final int n7 = fetchViewBitmap11.getHeight() + fetchViewBitmap12.getHeight();
                Canvas canvas3 = null;
                // If every section image were 1 pixel tall, this bitmap would be 6 rows high and
                // the sections would start at rows 0 through 5.
                final Bitmap bitmap3 = Bitmap.createBitmap(n6, n7 + fetchViewBitmap13.getHeight() + screenshotFromRecyclerView3.getHeight() + fetchViewBitmap14.getHeight() + fetchViewBitmap15.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap3 != null) {
                    canvas3 = new Canvas(bitmap3);
                    canvas3.drawBitmap(fetchViewBitmap11, 0.0f, 0.0f, null);
                    canvas3.drawBitmap(fetchViewBitmap12, 0.0f, fetchViewBitmap11.getHeight(), null);
                    canvas3.drawBitmap(fetchViewBitmap13, 0.0f, fetchViewBitmap11.getHeight() + fetchViewBitmap12.getHeight(), null);
                    canvas3.drawBitmap(screenshotFromRecyclerView3, 0.0f, fetchViewBitmap11.getHeight() + fetchViewBitmap12.getHeight() + fetchViewBitmap13.getHeight(), null);
                    canvas3.drawBitmap(fetchViewBitmap14, 0.0f, screenshotFromRecyclerView3.getHeight() + fetchViewBitmap11.getHeight() + fetchViewBitmap12.getHeight() + fetchViewBitmap13.getHeight(), null);
                    // The graph card is always drawn last, at the bottom of the image.
                    canvas3.drawBitmap(fetchViewBitmap15, 0.0f, fetchViewBitmap14.getHeight() + screenshotFromRecyclerView3.getHeight() + fetchViewBitmap11.getHeight() + fetchViewBitmap12.getHeight() + fetchViewBitmap13.getHeight(), null);
                }
                return bitmap3;
            case 8:
                // Kind 8 captures an RdFragment using the same field names as kind 6, with the
                // list in planRecycler.
                final RdFragment rdFragment = (RdFragment) this.target;
                final Bitmap fetchViewBitmap16 = AppUtils.INSTANCE.fetchViewBitmap(rdFragment.topLayout);
                final Bitmap fetchViewBitmap17 = AppUtils.INSTANCE.fetchViewBitmap(rdFragment.calculateCard);
                final Bitmap fetchViewBitmap18 = AppUtils.INSTANCE.fetchViewBitmap(rdFragment.tagLayout);
                final Bitmap screenshotFromRecyclerView4 = SIPCalc.getScreenshotFromRecyclerView(rdFragment.planRecycler);
                final Bitmap fetchViewBitmap19 = AppUtils.INSTANCE.fetchViewBitmap(rdFragment.paramInfoText);
                final Bitmap fetchViewBitmap20 = AppUtils.INSTANCE.fetchViewBitmap(rdFragment.graphCard);
                final int n8 = (fetchViewBitmap16 != null && fetchViewBitmap16.getWidth() > 0) ? fetchViewBitmap16.getWidth() : 1;
                final int n9 = fetchViewBitmap16.getHeight() + fetchViewBitmap17.getHeight();
                Canvas canvas4 = null;
                // As in the other branches, no padding or margin is added between sections, so
                // they touch edge to edge.
                final Bitmap bitmap4 = Bitmap.createBitmap(n8, n9 + fetchViewBitmap18.getHeight() + screenshotFromRecyclerView4.getHeight() + fetchViewBitmap19.getHeight() + fetchViewBitmap20.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap4 != null) {
                    canvas4 = new Canvas(bitmap4);
                    canvas4.drawBitmap(fetchViewBitmap16, 0.0f, 0.0f, null);
                    canvas4.drawBitmap(fetchViewBitmap17, 0.0f, fetchViewBitmap16.getHeight(), null);
                    canvas4.drawBitmap(fetchViewBitmap18, 0.0f, fetchViewBitmap16.getHeight() + fetchViewBitmap17.getHeight(), null);
                    canvas4.drawBitmap(screenshotFromRecyclerView4, 0.0f, fetchViewBitmap16.getHeight() + fetchViewBitmap17.getHeight() + fetchViewBitmap18.getHeight(), null);
                    canvas4.drawBitmap(fetchViewBitmap19, 0.0f, screenshotFromRecyclerView4.getHeight() + fetchViewBitmap16.getHeight() + fetchViewBitmap17.getHeight() + fetchViewBitmap18.getHeight(), null);
                    canvas4.drawBitmap(fetchViewBitmap20, 0.0f, fetchViewBitmap19.getHeight() + screenshotFromRecyclerView4.getHeight() + fetchViewBitmap16.getHeight() + fetchViewBitmap17.getHeight() + fetchViewBitmap18.getHeight(), null);
                }
                return bitmap4;
            case 9:
                // Kind 9 captures a SipFragment through its topLayout, tagLayout and planRecycler
                // fields.
                final SipFragment sipFragment = (SipFragment) this.target;
                final Bitmap fetchViewBitmap21 = AppUtils.INSTANCE.fetchViewBitmap(sipFragment.topLayout);
                final Bitmap fetchViewBitmap22 = AppUtils.INSTANCE.fetchViewBitmap(sipFragment.calculateCard);
                final Bitmap fetchViewBitmap23 = AppUtils.INSTANCE.fetchViewBitmap(sipFragment.tagLayout);
                final Bitmap screenshotFromRecyclerView5 = SIPCalc.getScreenshotFromRecyclerView(sipFragment.planRecycler);
                final Bitmap fetchViewBitmap24 = AppUtils.INSTANCE.fetchViewBitmap(sipFragment.paramInfoText);
                final Bitmap fetchViewBitmap25 = AppUtils.INSTANCE.fetchViewBitmap(sipFragment.graphCard);
                final int n10 = (fetchViewBitmap21 != null && fetchViewBitmap21.getWidth() > 0) ? fetchViewBitmap21.getWidth() : 1;
                final int n11 = fetchViewBitmap21.getHeight() + fetchViewBitmap22.getHeight();
                Canvas canvas5 = null;
                final Bitmap bitmap5 = Bitmap.createBitmap(n10, n11 + fetchViewBitmap23.getHeight() + screenshotFromRecyclerView5.getHeight() + fetchViewBitmap24.getHeight() + fetchViewBitmap25.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap5 != null) {
                    // The Canvas draws directly into the pixels of bitmap5, so the returned bitmap
                    // holds every section once the draw calls below finish.
                    canvas5 = new Canvas(bitmap5);
                    canvas5.drawBitmap(fetchViewBitmap21, 0.0f, 0.0f, null);
                    canvas5.drawBitmap(fetchViewBitmap22, 0.0f, fetchViewBitmap21.getHeight(), null);
                    canvas5.drawBitmap(fetchViewBitmap23, 0.0f, fetchViewBitmap21.getHeight() + fetchViewBitmap22.getHeight(), null);
                    canvas5.drawBitmap(screenshotFromRecyclerView5, 0.0f, fetchViewBitmap21.getHeight() + fetchViewBitmap22.getHeight() + fetchViewBitmap23.getHeight(), null);
                    canvas5.drawBitmap(fetchViewBitmap24, 0.0f, screenshotFromRecyclerView5.getHeight() + fetchViewBitmap21.getHeight() + fetchViewBitmap22.getHeight() + fetchViewBitmap23.getHeight(), null);
                    canvas5.drawBitmap(fetchViewBitmap25, 0.0f, fetchViewBitmap24.getHeight() + screenshotFromRecyclerView5.getHeight() + fetchViewBitmap21.getHeight() + fetchViewBitmap22.getHeight() + fetchViewBitmap23.getHeight(), null);
                }
                return bitmap5;
            case 10:
                // Kind 10 captures a SwpFragment. Besides topView and tagView, its info section is
                // paramInfoView instead of paramInfoText.
                final SwpFragment swpFragment = (SwpFragment) this.target;
                final Bitmap fetchViewBitmap26 = AppUtils.INSTANCE.fetchViewBitmap(swpFragment.topView);
                final Bitmap fetchViewBitmap27 = AppUtils.INSTANCE.fetchViewBitmap(swpFragment.calculateCard);
                final Bitmap fetchViewBitmap28 = AppUtils.INSTANCE.fetchViewBitmap(swpFragment.tagView);
                final Bitmap screenshotFromRecyclerView6 = SIPCalc.getScreenshotFromRecyclerView(swpFragment.planRecycler);
                final Bitmap fetchViewBitmap29 = AppUtils.INSTANCE.fetchViewBitmap(swpFragment.paramInfoView);
                final Bitmap fetchViewBitmap30 = AppUtils.INSTANCE.fetchViewBitmap(swpFragment.graphCard);
                final int n12 = (fetchViewBitmap26 != null && fetchViewBitmap26.getWidth() > 0) ? fetchViewBitmap26.getWidth() : 1;
                final int n13 = fetchViewBitmap26.getHeight() + fetchViewBitmap27.getHeight();
                Canvas canvas6 = null;
                final Bitmap bitmap6 = Bitmap.createBitmap(n12, n13 + fetchViewBitmap28.getHeight() + screenshotFromRecyclerView6.getHeight() + fetchViewBitmap29.getHeight() + fetchViewBitmap30.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap6 != null) {
                    canvas6 = new Canvas(bitmap6);
                    canvas6.drawBitmap(fetchViewBitmap26, 0.0f, 0.0f, null);
                    canvas6.drawBitmap(fetchViewBitmap27, 0.0f, fetchViewBitmap26.getHeight(), null);
                    canvas6.drawBitmap(fetchViewBitmap28, 0.0f, fetchViewBitmap26.getHeight() + fetchViewBitmap27.getHeight(), null);
                    canvas6.drawBitmap(screenshotFromRecyclerView6, 0.0f, fetchViewBitmap26.getHeight() + fetchViewBitmap27.getHeight() + fetchViewBitmap28.getHeight(), null);
                    canvas6.drawBitmap(fetchViewBitmap29, 0.0f, screenshotFromRecyclerView6.getHeight() + fetchViewBitmap26.getHeight() + fetchViewBitmap27.getHeight() + fetchViewBitmap28.getHeight(), null);
                    canvas6.drawBitmap(fetchViewBitmap30, 0.0f, fetchViewBitmap29.getHeight() + screenshotFromRecyclerView6.getHeight() + fetchViewBitmap26.getHeight() + fetchViewBitmap27.getHeight() + fetchViewBitmap28.getHeight(), null);
                }
                return bitmap6;
            default:
                // This branch captures a SimpleInterestFragment, which has no plan list, so only
                // five sections are stacked.
                final SimpleInterestFragment simpleInterestFragment = (SimpleInterestFragment) this.target;
                final Bitmap fetchViewBitmap31 = AppUtils.INSTANCE.fetchViewBitmap(simpleInterestFragment.topLayout);
                final Bitmap fetchViewBitmap32 = AppUtils.INSTANCE.fetchViewBitmap(simpleInterestFragment.calculateCard);
                final Bitmap fetchViewBitmap33 = AppUtils.INSTANCE.fetchViewBitmap(simpleInterestFragment.tagLayout);
                final Bitmap fetchViewBitmap34 = AppUtils.INSTANCE.fetchViewBitmap(simpleInterestFragment.paramInfoText);
                final Bitmap fetchViewBitmap35 = AppUtils.INSTANCE.fetchViewBitmap(simpleInterestFragment.graphCard);
                final int n14 = (fetchViewBitmap31 != null && fetchViewBitmap31.getWidth() > 0) ? fetchViewBitmap31.getWidth() : 1;
                final int n15 = fetchViewBitmap31.getHeight() + fetchViewBitmap32.getHeight();
                Canvas canvas7 = null;
                // The height sums five sections. Example: heights 100, 200, 50, 30 and 300 give
                // 680 rows.
                final Bitmap bitmap7 = Bitmap.createBitmap(n14, n15 + fetchViewBitmap33.getHeight() + fetchViewBitmap34.getHeight() + fetchViewBitmap35.getHeight(), Bitmap.Config.ARGB_8888);
                if (bitmap7 != null) {
                    canvas7 = new Canvas(bitmap7);
                    canvas7.drawBitmap(fetchViewBitmap31, 0.0f, 0.0f, null);
                    canvas7.drawBitmap(fetchViewBitmap32, 0.0f, fetchViewBitmap31.getHeight(), null);
                    canvas7.drawBitmap(fetchViewBitmap33, 0.0f, fetchViewBitmap31.getHeight() + fetchViewBitmap32.getHeight(), null);
                    // Without a list image, the info text sits directly under the tag section, at
                    // the sum of the first three heights, which is row 350 in the example.
                    canvas7.drawBitmap(fetchViewBitmap34, 0.0f, fetchViewBitmap31.getHeight() + fetchViewBitmap32.getHeight() + fetchViewBitmap33.getHeight(), null);
                    // In that example the graph card starts at row 380 and ends at row 680, the
                    // full height.
                    canvas7.drawBitmap(fetchViewBitmap35, 0.0f, fetchViewBitmap34.getHeight() + fetchViewBitmap31.getHeight() + fetchViewBitmap32.getHeight() + fetchViewBitmap33.getHeight(), null);
                }
                return bitmap7;
        }
    }

    /**
     * target comes before kind here, unlike in the BackgroundTask constructor. Both are stored
     * unchecked, so a wrong target type surfaces only when call() casts it.
     */
    public ScreenshotTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
