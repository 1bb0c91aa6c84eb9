/*
 * Shows a leaderboard screen with the names and best scores of up to five users from the shared
 * Common.usersList, plus a banner ad. onCreate inflates the layout, binds the ten TextViews
 * through init, loads the ad and then fills the rows directly from the list. It reads only the
 * in-memory list and never queries the database itself, so it shows whatever the list held when
 * the screen was opened.
 */
package khanh.aloha.tracnghiemkienthucchung;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import khanh.aloha.tracnghiemkienthucchung.Common.Common;

public class BangXepHangActivity extends AppCompatActivity {
    private TextView txtBest1, txtBest2, txtBest3, txtBest4, txtBest5;
    private TextView txtDiem1, txtDiem2, txtDiem3, txtDiem4, txtDiem5;
    private AdView mAdView;
    private int[] highScore;
    private String[] topUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, since Android rejects window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bang_xep_hang);

        // init uses findViewById, so it only finds the views after setContentView has inflated the
        // layout.
        init();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adViewBXH);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both arrays get one slot per user, so with an empty list they have length zero.
        highScore = new int[Common.usersList.size()];
        topUser = new String[Common.usersList.size()];

        // The last entries of the list, up to five, are shown as the top five
        TextView[] txtBest = {txtBest1, txtBest2, txtBest3, txtBest4, txtBest5};
        // Pairing the views in arrays lets one loop address row i's name view and score view by
        // the same index.
        TextView[] txtDiem = {txtDiem1, txtDiem2, txtDiem3, txtDiem4, txtDiem5};
        // Both bounds are needed. With 3 users, i runs 0 to 2 and rows 4 and 5 keep whatever text
        // the layout gives them. With 0 users the loop never runs.
        for (int i = 0; i < 5 && i < Common.usersList.size(); i++) {
            // The index counts back from the end of the list. With 7 users, row 1 reads index 6,
            // row 2 reads index 5, and row 5 reads index 2.
            txtBest[i].setText(Common.usersList.get(Common.usersList.size() - 1 - i).getUsername());
            // Appending an empty string turns the int score into text. Passing the int itself to
            // setText would be read as a string resource id.
            txtDiem[i].setText(Common.usersList.get(Common.usersList.size() - 1 - i).getDiem_cao_nhat() + "");
        }
    }

    private void init() {
        txtBest1 = (TextView) findViewById(R.id.txtBest1);
        txtBest2 = (TextView) findViewById(R.id.txtBest2);
        txtBest3 = (TextView) findViewById(R.id.txtBest3);
        txtBest4 = (TextView) findViewById(R.id.txtBest4);
        txtBest5 = (TextView) findViewById(R.id.txtBest5);
        txtDiem1 = (TextView) findViewById(R.id.txtDiem1);
        txtDiem2 = (TextView) findViewById(R.id.txtDiem2);
        txtDiem3 = (TextView) findViewById(R.id.txtDiem3);
        txtDiem4 = (TextView) findViewById(R.id.txtDiem4);
        txtDiem5 = (TextView) findViewById(R.id.txtDiem5);
    }

    private void createArrayScore() {
        for (int i = 0; i < Common.usersList.size(); i++) {
            highScore[i] = Common.usersList.get(i).getDiem_cao_nhat();
        }
    }

    public void sortDESC(int[] arr) {
        int high = arr[0];
        String str = Common.usersList.get(0).getUsername();
        for (int i = 0; i < arr.length-1; i++) {
            int max = i + 1;
            for (int j = i + 1; j < arr.length; j++) {
                if (arr[i] < arr[j]) {
                    max = arr[j];
                    str = Common.usersList.get(j).getUsername();
                    arr[j] = arr[i];
                    topUser[j] = topUser[i];
                    arr[i] = max;
                    topUser[i] = str;
                }
            }
        }
    }

    private void showHighScore() {
        txtBest1.setText(topUser[0]);
        txtBest2.setText(topUser[1]);
        txtBest3.setText(topUser[2]);
        txtBest4.setText(topUser[3]);
        txtBest5.setText(topUser[4]);

        txtDiem1.setText(highScore[0] + "");
        txtDiem2.setText(highScore[1] + "");
        txtDiem3.setText(highScore[2] + "");
        txtDiem4.setText(highScore[3] + "");
        txtDiem5.setText(highScore[4] + "");
    }
}
