/*
 * Home screen for a logged-in player: shows the player's best score, opens the leaderboard or a
 * new quiz, and carries a banner ad. Everything depends on Common.userLogin having been set before
 * this activity starts, which onCreate checks first.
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

import khanh.aloha.tracnghiemkienthucchung.Common.Common;

public class HomeActivity extends AppCompatActivity {
    private Button btnXepHang, btnPlay;
    private TextView txtDiemCaoNhat;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Common.userLogin == null) {
            finish();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_home);

        init();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adViewHome);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The score is read once when the screen is created, from the cached userLogin object. A
        // higher score written to the database afterwards does not appear here until that object
        // changes and the screen is recreated.
        txtDiemCaoNhat.setText("Điểm cao nhất của bạn: " + Common.userLogin.getDiem_cao_nhat());
        btnXepHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, BangXepHangActivity.class);
                startActivity(intent);
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quiz starts with no extras, so QuizActivity receives none of DapAnActivity's
                // keys. Every int it reads that way defaults to 0.
                Intent intent = new Intent(HomeActivity.this, QuizActivity.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        txtDiemCaoNhat = (TextView) findViewById(R.id.txtDiemCaoNhat);
        btnXepHang = (Button) findViewById(R.id.btnXepHang);
        btnPlay = (Button) findViewById(R.id.btnPlay);
    }

    // Back on the home screen closes the whole app
    @Override
    public void onBackPressed() {
        // Killing the process also discards all static state in Common, such as userLogin and the
        // loaded lists, so the next launch starts from an empty Common.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
