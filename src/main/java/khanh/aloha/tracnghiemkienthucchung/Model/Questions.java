/*
 * Holds one quiz question as six mutable string fields, each exposed through a getter and setter
 * pair; the no-argument constructor leaves every field null until setters fill them.
 */
package khanh.aloha.tracnghiemkienthucchung.Model;

public class Questions {
    /**
     * Package-private, so other classes in this package can read or change these fields without
     * the accessors.
     */
    String chu_thich,dap_an_1,dap_an_2,dap_an_3,dap_an_dung,question;

    public Questions() {
    }

    /**
     * All six parameters are strings, so swapping two still compiles but stores values in the
     * wrong fields; the question text goes last, not first.
     */
    public Questions(String chu_thich, String dap_an_1, String dap_an_2, String dap_an_3, String dap_an_dung, String question) {
        this.chu_thich = chu_thich;
        this.dap_an_1 = dap_an_1;
        this.dap_an_2 = dap_an_2;
        this.dap_an_3 = dap_an_3;
        this.dap_an_dung = dap_an_dung;
        this.question = question;
    }

    public String getChu_thich() {
        return chu_thich;
    }

    public void setChu_thich(String chu_thich) {
        this.chu_thich = chu_thich;
    }

    public String getDap_an_1() {
        return dap_an_1;
    }

    public void setDap_an_1(String dap_an_1) {
        this.dap_an_1 = dap_an_1;
    }

    public String getDap_an_2() {
        return dap_an_2;
    }

    public void setDap_an_2(String dap_an_2) {
        this.dap_an_2 = dap_an_2;
    }

    public String getDap_an_3() {
        return dap_an_3;
    }

    public void setDap_an_3(String dap_an_3) {
        this.dap_an_3 = dap_an_3;
    }

    public String getDap_an_dung() {
        return dap_an_dung;
    }

    public void setDap_an_dung(String dap_an_dung) {
        this.dap_an_dung = dap_an_dung;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
