/*
 * Shows the result of one answered quiz question and routes the player onward. QuizActivity hands
 * over a Bundle under "DATA" holding the result text, the question index, the running score and
 * the wrong-answer count. hienThiDapAn turns these into messages and decides whether the game is
 * over. The button's own label then carries that decision into the click handler: it either starts
 * QuizActivity on the next index with the score and wrong count, or saves a new high score and
 * returns to MainActivity.
 */
package khanh.aloha.tracnghiemkienthucchung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import khanh.aloha.tracnghiemkienthucchung.Common.Common;

public class DapAnActivity extends AppCompatActivity {
    /**
     * These extra keys are what the next QuizActivity reads to resume at the following question
     * with the running totals.
     */
    public final static String EXTRA_POINTER = "extraPointer";
    public final static String EXTRA_SCORE = "extraScore";
    public final static String EXTRA_SOCAUSAI = "extraSocausai";
    private String ketQua;
    private TextView txtKetQua, txtDapAnDung, txtChuThich;
    private Button btnTiepTheo;
    private int score;
    private int positionQues;
    private int so_cau_sai;
    private AdView mAdView;
    private DatabaseReference mDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dap_an);

        init();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adViewDapAn);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mDatabase = FirebaseDatabase.getInstance().getReference("Users");

        // getBundleExtra returns the nested Bundle put under "DATA". The four keys below must
        // match what the sender wrote, and an int key that is missing reads as 0.
        Bundle b = getIntent().getBundleExtra("DATA");
        ketQua = b.getString("KETQUA");
        positionQues = b.getInt("POINTQUES");
        score = b.getInt("SCORE");
        so_cau_sai = b.getInt("SOCAUSAI");

        hienThiDapAn();

        btnTiepTheo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared with the one set in hienThiDapAn. It is the only signal of
                // game over, so changing either string without the other sends a finished game on
                // to another question.
                if (btnTiepTheo.getText().equals("Chơi lại")) {
                    updateHighScore();
                    Intent intent = new Intent(DapAnActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DapAnActivity.this, QuizActivity.class);
                    // Passing positionQues + 1 moves to the next question. Score and wrong count
                    // are passed unchanged, since this screen only reports them and never adds to
                    // them.
                    intent.putExtra(EXTRA_POINTER, positionQues + 1);
                    intent.putExtra(EXTRA_SCORE, score);
                    intent.putExtra(EXTRA_SOCAUSAI, so_cau_sai);
                    startActivity(intent);
                }
            }
        });
    }

    private void init() {
        txtKetQua = (TextView) findViewById(R.id.txtKetQua);
        txtDapAnDung = (TextView) findViewById(R.id.txtDapAnDung);
        txtChuThich = (TextView) findViewById(R.id.txtChuThich);
        btnTiepTheo = (Button) findViewById(R.id.btnTiepTheo);
    }

    private void hienThiDapAn() {
        txtKetQua.setText(ketQua);
        // The index indexes Common.questionsList directly, so it must lie within that list's
        // bounds.
        txtChuThich.setText(Common.questionsList.get(positionQues).getChu_thich());
        // Only these two exact result strings are handled. Any other text leaves txtDapAnDung as
        // the layout sets it.
        if (ketQua.equals("Chính xác !")) {
            txtDapAnDung.setText("Bạn được cộng 3 điểm");
        } else if (ketQua.equals("Không chính xác !")) {
            txtDapAnDung.setText("Đáp án đúng là: " + Common.questionsList.get(positionQues).getDap_an_dung());
            txtKetQua.setTextColor(0xFFF11909);
        }

        // Game over after the last question or the third wrong answer
        if (positionQues == Common.questionsList.size() - 1 || so_cau_sai == 3) {
            btnTiepTheo.setText("Chơi lại");
        }

        // These checks run in order and each later setText replaces the earlier one. With 10
        // questions, positionQues 9 and so_cau_sai 3, the player sees the completion message with
        // the score, not the out-of-turns message.
        if (so_cau_sai == 3) {
            txtDapAnDung.setText("Đáp án đúng là: " + Common.questionsList.get(positionQues).getDap_an_dung() + "\nBạn đã hết lượt trả lời câu hỏi");
        }

        if (positionQues == Common.questionsList.size() - 1) {
            txtDapAnDung.setText("Chúc mừng bạn đã trả lời hết các câu hỏi !\nBạn đạt được: " + score + " điểm");
        }
    }

    /**
     * Writes only when the score beats the best score held in Common.userLogin, at
     * Users/<username>/diem_cao_nhat. The in-memory userLogin is not changed here.
     */
    private void updateHighScore() {
        if (score > Common.userLogin.getDiem_cao_nhat())
            mDatabase.child(Common.userLogin.getUsername()).child("diem_cao_nhat").setValue(score);
    }

    @Override
    public void onBackPressed() {
        updateHighScore();
        Intent intent = new Intent(DapAnActivity.this, MainActivity.class);
        startActivity(intent);
    }
}
