package com.mitetia.loveasmr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: `mvn -q test -Dtest=AppStart` runs the app against the backend stand-in and shows its main screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends HostedTest {

    /**
     * Waits for the explore grid to fill, so both the text dump and the screenshot show loaded
     * content.
     */
    @Test
    public void start() throws Exception {
        CoreActivity core = startApp();
        ExploreFragment explore = (ExploreFragment) ((FragmentListAdapter) core.pager.getAdapter()).getItem(0);
        await(() -> explore.keywordGrid.getAdapter() != null && explore.keywordGrid.getAdapter().getCount() > 0);
        View screen = core.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("Love ASMR, main screen:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Measured and laid out at exactly the bitmap's 480x800, so the drawing fills the picture
        // whatever the host display is.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory, which is the module root under mvn.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree. Empty texts are left
     * out.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
