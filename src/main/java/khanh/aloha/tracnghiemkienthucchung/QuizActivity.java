/*
 * Shows one question from Common.questionsList and turns a tap on one of three answer buttons into
 * a result for DapAnActivity. The question index, score and wrong-answer count arrive as intent
 * extras and leave again in a Bundle under "DATA". Game state therefore travels only in the chain
 * of intents between the two screens.
 */
package khanh.aloha.tracnghiemkienthucchung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import khanh.aloha.tracnghiemkienthucchung.Common.Common;
import khanh.aloha.tracnghiemkienthucchung.Model.Questions;

public class QuizActivity extends AppCompatActivity {
    private TextView txtCauHoi;
    private Button btnDapAn1, btnDapAn2, btnDapAn3;
    private int score;
    private int positionQues;
    private int so_cau_sai;
    private Questions questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_quiz);

        init();

        Intent intent = getIntent();
        // Every extra defaults to 0, so a launch without extras starts at question 0 with score 0
        // and no wrong answers.
        positionQues = intent.getIntExtra(DapAnActivity.EXTRA_POINTER, 0);
        score = intent.getIntExtra(DapAnActivity.EXTRA_SCORE, 0);
        so_cau_sai = intent.getIntExtra(DapAnActivity.EXTRA_SOCAUSAI, 0);

        // Requires the questions to be loaded and positionQues to be below questionsList.size();
        // the screen that sends the index must stop at the end.
        questions = Common.questionsList.get(positionQues);
        txtCauHoi.setText(questions.getQuestion());
        btnDapAn1.setText(questions.getDap_an_1());
        btnDapAn2.setText(questions.getDap_an_2());
        btnDapAn3.setText(questions.getDap_an_3());

        View.OnClickListener traLoi = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three buttons share this listener, and the button's own label is what gets
                // compared, so a match needs the label to equal getDap_an_dung() exactly.
                kiemTraDapAn(((Button) v).getText().toString());
            }
        };
        btnDapAn1.setOnClickListener(traLoi);
        btnDapAn2.setOnClickListener(traLoi);
        btnDapAn3.setOnClickListener(traLoi);
    }

    private void init() {
        txtCauHoi = (TextView) findViewById(R.id.txtCauHoi);
        btnDapAn1 = (Button) findViewById(R.id.btnDapAn1);
        btnDapAn2 = (Button) findViewById(R.id.btnDapAn2);
        btnDapAn3 = (Button) findViewById(R.id.btnDapAn3);
    }

    private void kiemTraDapAn(String dapAn) {
        Bundle b = new Bundle();
        if (dapAn.equals(questions.getDap_an_dung())) {
            b.putString("KETQUA", "Chính xác !");
            // A right answer adds 3 (score 6 becomes 9) and leaves so_cau_sai alone; a wrong one
            // keeps the score and adds 1 to so_cau_sai.
            score += 3;
        } else {
            b.putString("KETQUA", "Không chính xác !");
            so_cau_sai++;
        }
        // The index sent on is still the current question's, not the next one.
        b.putInt("POINTQUES", positionQues);
        b.putInt("SCORE", score);
        b.putInt("SOCAUSAI", so_cau_sai);

        Intent intent = new Intent(QuizActivity.this, DapAnActivity.class);
        intent.putExtra("DATA", b);
        startActivity(intent);
    }
}
