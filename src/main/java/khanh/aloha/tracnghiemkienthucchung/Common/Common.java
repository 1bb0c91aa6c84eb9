/*
 * Holds app-wide static state (the logged-in user, user and question lists, and a loaded flag) and
 * provides a connectivity check.
 */
package khanh.aloha.tracnghiemkienthucchung.Common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import khanh.aloha.tracnghiemkienthucchung.Model.Questions;
import khanh.aloha.tracnghiemkienthucchung.Model.Users;

public class Common {
    public static Users userLogin;
    /**
     * Starts empty, not null, so it can be iterated before anything is added.
     */
    public static List<Users> usersList =  new ArrayList<>();
    public static List<Questions> questionsList =  new ArrayList<>();
    public static boolean usersLoaded;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Null means there is no active network, which counts as offline, as does a network that
        // is not yet connected.
        if (ni != null && ni.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

}
