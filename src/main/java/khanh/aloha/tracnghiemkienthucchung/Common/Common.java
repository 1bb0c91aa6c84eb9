package khanh.aloha.tracnghiemkienthucchung.Common;

import java.util.ArrayList;
import java.util.List;

import khanh.aloha.tracnghiemkienthucchung.Model.Questions;
import khanh.aloha.tracnghiemkienthucchung.Model.Users;

/**
 * Process-wide mutable state shared by all callers; userLogin stays null until assigned.
 */
public class Common {
    public static Users userLogin;
    public static List<Users> usersList =  new ArrayList<>();
    public static List<Questions> questionsList =  new ArrayList<>();

}
