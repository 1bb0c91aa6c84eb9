/*
 * Robolectric end-to-end tests that drive the real screens by taps and typed text. Each tap is
 * followed by building whatever activity that tap started, so a test walks the app screen by
 * screen. Accounts are made by writing straight to the database, and login always goes through the
 * launcher screen. Common's lists are read directly to find expected answers and stored scores.
 */
package khanh.aloha.tracnghiemkienthucchung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import khanh.aloha.tracnghiemkienthucchung.Common.Common;
import khanh.aloha.tracnghiemkienthucchung.Model.Users;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Starts whichever activity the manifest marks as the launcher rather than naming
     * MainActivity, so the tests follow the app's real entry point.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so only explicit intents work;
        // an implicit one has no component and fails here.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so onCreate has run and its
        // listeners are registered before the activity is returned.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    static Activity click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // Takes the intent this tap started, if any; null means the tap stayed on the same screen,
        // as after a refused login.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads Common.usersList, not the database, so it sees a write only once the Users listener
     * has refilled the list; get() throws if the name is absent.
     */
    static Users user(String username) {
        return Common.usersList.stream().filter(users -> users.getUsername().equals(username)).findFirst().get();
    }

    static Activity login(String username, String password) throws Exception {
        Activity main = launch();
        type(main, R.id.edtUsername, username);
        type(main, R.id.edtPassword, password);
        return click(main, R.id.btnDangNhap);
    }

    /**
     * Skips the registration screen by writing Users/<username> with password "123" directly;
     * login then launches a fresh MainActivity whose listener loads the new account.
     */
    static Activity register(String username, int diem_cao_nhat) throws Exception {
        FirebaseDatabase.getInstance().getReference("Users").child(username).setValue(new Users(username, "123", diem_cao_nhat));
        return login(username, "123");
    }

    /**
     * Taps the first of the three buttons whose label equals (right) or differs from (wrong) the
     * correct answer of question index; index must be the question the screen is showing.
     */
    static Activity answer(Activity quiz, int index, boolean right) throws Exception {
        String dapAnDung = Common.questionsList.get(index).getDap_an_dung();
        for (int id : new int[]{R.id.btnDapAn1, R.id.btnDapAn2, R.id.btnDapAn3}) {
            if (text(quiz, id).equals(dapAnDung) == right) {
                return click(quiz, id);
            }
        }
        throw new AssertionError("no such answer");
    }

    @Test
    public void registersEachUsernameOnce() throws Exception {
        Activity dangKy = click(launch(), R.id.btnDangKy);
        Common.usersList.clear(); // loaded, but with no users, as the shipped database is
        type(dangKy, R.id.edtUsernameDangKy, "an");
        type(dangKy, R.id.edtPasswordDangKy, "123");
        click(dangKy, R.id.btnDangKy);
        assertEquals("Đăng ký thành công", getTextOfLatestToast());
        assertEquals("123", user("an").getPassword());
        assertEquals(0, user("an").getDiem_cao_nhat());

        // The same fields are sent again; "an" now exists, so registration is refused.
        click(dangKy, R.id.btnDangKy);
        assertEquals("Username đã tồn tại. Xin đăng ký Username khác", getTextOfLatestToast());

        type(dangKy, R.id.edtUsernameDangKy, "an.b");
        click(dangKy, R.id.btnDangKy);
        assertEquals("Username không được chứa . # $ [ ] /", getTextOfLatestToast());

        // A password of one space trims to empty, and the empty-field message wins even though
        // "an.b" is still an invalid username.
        type(dangKy, R.id.edtPasswordDangKy, " ");
        click(dangKy, R.id.btnDangKy);
        assertEquals("Bạn chưa nhập Username hoặc Password", getTextOfLatestToast());
    }

    @Test
    public void logsInOnlyWithTheRightPasswordAndHomeShowsTheHighScore() throws Exception {
        Activity home = register("binh", 12);
        assertEquals("binh", Common.userLogin.getUsername());
        assertEquals("Điểm cao nhất của bạn: 12", text(home, R.id.txtDiemCaoNhat));

        // With the wrong password no activity starts, so click returns null.
        assertNull(login("binh", "12"));
        assertEquals("Sai Username hoặc Password", getTextOfLatestToast());

        // With no logged-in user, HomeActivity finishes itself as soon as it is created.
        Common.userLogin = null;
        assertTrue(start(new Intent(home, HomeActivity.class)).isFinishing());
    }

    @Test
    public void thirdWrongAnswerEndsTheGameAndStoresAHigherScore() throws Exception {
        Activity quiz = click(register("dung", 0), R.id.btnPlay);
        Activity dapAn = answer(quiz, 0, true);
        assertEquals("Chính xác !", text(dapAn, R.id.txtKetQua));
        assertEquals("Bạn được cộng 3 điểm", text(dapAn, R.id.txtDapAnDung));

        quiz = click(dapAn, R.id.btnTiepTheo);
        assertEquals(Common.questionsList.get(1).getQuestion(), text(quiz, R.id.txtCauHoi));
        dapAn = answer(quiz, 1, false);
        assertEquals("Không chính xác !", text(dapAn, R.id.txtKetQua));
        assertEquals("Đáp án đúng là: " + Common.questionsList.get(1).getDap_an_dung(), text(dapAn, R.id.txtDapAnDung));

        // Trace: the right answer to question 0 gives score 3, then questions 1, 2 and 3 are
        // wrong. After the second wrong answer the button still reads "Tiếp theo"; after the third
        // it reads "Chơi lại", returns to MainActivity and raises the stored high score from 0 to
        // 3.
        dapAn = answer(click(dapAn, R.id.btnTiepTheo), 2, false);
        assertEquals("Tiếp theo", text(dapAn, R.id.btnTiepTheo));
        dapAn = answer(click(dapAn, R.id.btnTiepTheo), 3, false);
        assertEquals("Chơi lại", text(dapAn, R.id.btnTiepTheo));
        assertTrue(click(dapAn, R.id.btnTiepTheo) instanceof MainActivity);
        assertEquals(3, user("dung").getDiem_cao_nhat());
    }

    @Test
    public void lastQuestionEndsTheGameAndKeepsAHigherHighScore() throws Exception {
        Activity dapAn = answer(click(register("em", 30), R.id.btnPlay), 0, true);
        // Every answer is right at 3 points each; the expected 15 means five questions, and 15 is
        // below the stored 30, so the high score stays.
        for (int i = 1; i < Common.questionsList.size(); i++) {
            dapAn = answer(click(dapAn, R.id.btnTiepTheo), i, true);
        }
        assertEquals("Chúc mừng bạn đã trả lời hết các câu hỏi !\nBạn đạt được: 15 điểm", text(dapAn, R.id.txtDapAnDung));
        assertTrue(click(dapAn, R.id.btnTiepTheo) instanceof MainActivity);
        assertEquals(30, user("em").getDiem_cao_nhat());
    }

    @Test
    public void boardShowsUpToFiveBestHighestFirst() throws Exception {
        Activity home = null;
        // Six users scoring 101 to 106; the board shows five, best first, so top1 with 101 drops
        // off and top2 with 102 is fifth.
        for (int i = 1; i <= 6; i++) {
            home = register("top" + i, 100 + i);
        }
        Activity board = click(home, R.id.btnXepHang);
        assertEquals("top6", text(board, R.id.txtBest1));
        assertEquals("106", text(board, R.id.txtDiem1));
        assertEquals("top2", text(board, R.id.txtBest5));
        assertEquals("102", text(board, R.id.txtDiem5));

        // The list is replaced directly, with no database write, to check a board with fewer than
        // five users: rows without a user stay empty.
        Common.usersList = new ArrayList<>(Arrays.asList(new Users("a", "1", 5), new Users("b", "1", 7)));
        board = start(new Intent(RuntimeEnvironment.getApplication(), BangXepHangActivity.class));
        assertEquals("b", text(board, R.id.txtBest1));
        assertEquals("5", text(board, R.id.txtDiem2));
        assertEquals("", text(board, R.id.txtBest3));
    }
}
