/*
 * Prints each child of the login button's parent as its class name, its text and any hint in
 * brackets; every child must be a TextView, as Button and EditText are, or the cast throws.
 */
package khanh.aloha.tracnghiemkienthucchung;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from the manifest's launcher intent and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ViewGroup screen = (ViewGroup) AppTest.launch().findViewById(R.id.btnDangNhap).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            TextView view = (TextView) screen.getChildAt(i);
            System.out.println(view.getClass().getSimpleName() + ": " + view.getText() + (view.getHint() == null ? "" : "[" + view.getHint() + "]"));
        }
    }
}
