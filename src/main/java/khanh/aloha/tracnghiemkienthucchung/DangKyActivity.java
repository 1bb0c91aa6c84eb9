/*
 * Registers a new player account in the Firebase Realtime Database under the "Users" node. A click
 * runs a fixed chain of checks: network, then whether Common has finished loading users, then
 * empty fields, forbidden key characters and duplicate names. Only after all of these pass does
 * writeNewUser run. The duplicate check reads the shared Common.usersList, so it depends on that
 * list already being loaded and current.
 */
package khanh.aloha.tracnghiemkienthucchung;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import khanh.aloha.tracnghiemkienthucchung.Common.Common;
import khanh.aloha.tracnghiemkienthucchung.Model.Users;

public class DangKyActivity extends AppCompatActivity {
    private EditText edtUsernameDangKy, edtPasswordDangKy;
    private Button btnDangKy;
    private DatabaseReference mDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dang_ky);

        init();

        // The root reference is kept so that writeNewUser can build the path Users/<username>
        // itself.
        mDatabase = FirebaseDatabase.getInstance().getReference();

        btnDangKy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    Toast.makeText(getApplicationContext(), "Vui lòng kiểm tra kết nối mạng để chơi", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A username can be checked once the user data has loaded
                if (Common.usersLoaded) {
                    // Trimming means input made only of spaces counts as empty and fails the check
                    // below.
                    String username = edtUsernameDangKy.getText().toString().trim();
                    String password = edtPasswordDangKy.getText().toString().trim();
                    if (!username.equals("") && !password.equals("")) {
                        if (username.matches(".*[.#$\\[\\]/].*")) {
                            Toast.makeText(getApplicationContext(), "Username không được chứa . # $ [ ] /", Toast.LENGTH_SHORT).show();
                        } else if (!checkUsername(username)) {
                            // The username is passed as both the node key and the stored field, so
                            // later lookups by key and by field agree.
                            writeNewUser(username, username, password);
                            Toast.makeText(getApplicationContext(), "Đăng ký thành công", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Username đã tồn tại. Xin đăng ký Username khác", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Bạn chưa nhập Username hoặc Password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Đang tải dữ liệu...", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void init() {
        edtUsernameDangKy = (EditText) findViewById(R.id.edtUsernameDangKy);
        edtPasswordDangKy = (EditText) findViewById(R.id.edtPasswordDangKy);

        btnDangKy = (Button) findViewById(R.id.btnDangKy);
    }

    /**
     * Compares the name exactly and case-sensitively with every loaded username. It scans the
     * whole list even after a hit and returns false for an empty list. For example, "An" and "an"
     * are treated as different names.
     */
    private boolean checkUsername(String username) {
        boolean result = false;
        for (int i = 0; i < Common.usersList.size(); i++) {
            if (username.equals(Common.usersList.get(i).getUsername())) {
                result = true;
            }
        }
        return result;
    }

    public boolean isNetworkAvailable() {
        return Common.isNetworkAvailable(this);
    }

    private void writeNewUser(String userId, String username, String password) {
        Users users = new Users(username, password, 0);
        mDatabase.child("Users").child(userId).setValue(users);
    }
}
