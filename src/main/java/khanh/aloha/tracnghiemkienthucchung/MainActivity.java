/*
 * Login screen. It keeps two shared lists in Common in step with the database through live
 * listeners: the users, sorted by their high score, and the questions. Typed credentials are
 * checked against the cached users, with no further database read. Login is refused until the
 * first users snapshot has set Common.usersLoaded. On a match the user is stored in
 * Common.userLogin before HomeActivity starts, so later screens read the logged-in user from
 * there. Register opens DangKyActivity.
 */
package khanh.aloha.tracnghiemkienthucchung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import khanh.aloha.tracnghiemkienthucchung.Common.Common;
import khanh.aloha.tracnghiemkienthucchung.Model.Questions;
import khanh.aloha.tracnghiemkienthucchung.Model.Users;

public class MainActivity extends AppCompatActivity {
    private EditText edtUsername, edtPassword;
    private Button btnDangNhap, btnDangKy;
    private DatabaseReference mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        init();

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Ascending by score: the leaderboard shows the last entries as the best
        mDatabase.child("Users").orderByChild("diem_cao_nhat").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared before refilling because the listener fires again on every
                // change under Users, each time with the whole node; without the clear, every
                // update would duplicate all entries.
                Common.usersList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Common.usersList.add(snapshot.getValue(Users.class));
                }
                // Set after the first snapshot and never cleared; the login button checks it so
                // that an empty list before loading is not read as "no such user".
                Common.usersLoaded = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // No ordering is requested, so questions come in the database's key order, and
        // QuizActivity picks them by position in this list.
        mDatabase.child("Questions").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Common.questionsList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Common.questionsList.add(snapshot.getValue(Questions.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        btnDangNhap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so with no network this message shows even when cached users
                // could match.
                if (!Common.isNetworkAvailable(MainActivity.this)) {
                    Toast.makeText(getApplicationContext(), "Vui lòng kiểm tra kết nối mạng để chơi", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Common.usersLoaded) {
                    String username = edtUsername.getText().toString().trim();
                    String password = edtPassword.getText().toString().trim();
                    // Both fields were trimmed, so input of only spaces counts as empty here.
                    if (!username.equals("") && !password.equals("")) {
                        Users users = findUser(username, password);
                        if (users != null) {
                            Common.userLogin = users;
                            Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Sai Username hoặc Password", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Bạn chưa nhập Username hoặc Password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Đang tải dữ liệu...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnDangKy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DangKyActivity.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        edtUsername = (EditText) findViewById(R.id.edtUsername);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
        btnDangNhap = (Button) findViewById(R.id.btnDangNhap);
        btnDangKy = (Button) findViewById(R.id.btnDangKy);
    }

    /**
     * Scans the cached users in list order and returns the first whose username and password both
     * match exactly, case included; null means no match, which is also the result when the list is
     * empty.
     */
    private Users findUser(String username, String password) {
        for (Users users : Common.usersList) {
            if (username.equals(users.getUsername()) && password.equals(users.getPassword())) {
                return users;
            }
        }
        return null;
    }
}
