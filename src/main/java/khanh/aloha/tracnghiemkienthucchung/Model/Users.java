/*
 * Plain data holder for one account, filled from a database node through the no-argument
 * constructor and the getter/setter pairs; diem_cao_nhat is the field MainActivity orders users by
 * and the home screen shows as the high score.
 */
package khanh.aloha.tracnghiemkienthucchung.Model;

public class Users {
    String username, password;
    int diem_cao_nhat;

    /**
     * Required by the database mapper, which builds the object first and then sets its fields.
     */
    public Users() {
    }

    public Users(String username, String password, int diem_cao_nhat) {
        this.username = username;
        this.password = password;
        this.diem_cao_nhat = diem_cao_nhat;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDiem_cao_nhat() {
        return diem_cao_nhat;
    }

    public void setDiem_cao_nhat(int diem_cao_nhat) {
        this.diem_cao_nhat = diem_cao_nhat;
    }
}
